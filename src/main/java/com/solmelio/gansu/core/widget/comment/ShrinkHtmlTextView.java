/*
 * Shows an HTML comment collapsed to a line limit with a trailing ellipsis and an expand link, or
 * in full with a collapse link. The two links call setExpandText and setCloseText on each other,
 * so the view can toggle any number of times. Line fitting runs on the raw HTML string through
 * StaticLayout at layoutWidth, which setLayoutWidth must provide, and only the fitted string is
 * parsed with Html.fromHtml. The first headContentLength characters are coloured grey, and a tap
 * on the body calls HtmlContentListener.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;

public class ShrinkHtmlTextView extends AppCompatTextView {

    /**
     * Width used for all line measurement instead of the view's own measured width; zero until
     * setLayoutWidth is called.
     */
    private int layoutWidth = 0;

    /**
     * Line limit restored by the collapse link, kept in step by the setMaxLines override.
     */
    private int collapsedLines = 5;

    private SpannableString expandSpan = null;

    private SpannableString closeSpan = null;

    private String expandLabel = "展开";

    private String closeLabel = "收起";

    /**
     * 折叠系展开显示文本
     */
    private String displayText = null;

    private static final String NBSP = "&nbsp;";

    /**
     * 从点击开始到这些位置的文字，颜色为#999999
     */
    private int headContentLength = 0;
    public interface HtmlContentListener {
        /**
         * 点击回调
         */
        void onContentClick();
    }

    private HtmlContentListener contentListener;

    public ShrinkHtmlTextView(Context context) {
        super(context);
        initExpandSpan();
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExpandSpan();
    }

    public ShrinkHtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initExpandSpan();
    }

    /**
     * 获取指定字符串出现的次数
     *
     * @param srcText  源字符串
     * @param findText 要查找的字符串
     */
    private int countOccurrences(String srcText, String findText) {
        int count = 0;

        int index = 0;

        // Counts non-overlapping matches, e.g. "a&nbsp;&nbsp;b" gives 2; findText must be
        // non-empty or index never advances.
        while ((index = srcText.indexOf(findText, index)) != -1) {
            index = index + findText.length();
            count++;
        }

        return count;
    }


    /**
     * Measures text with this view's paint at layoutWidth minus horizontal padding; from API 16 it
     * uses the view's own line spacing, which older releases cannot report, so those fall back to
     * 1.0 and 0.
     */
    private Layout buildLayout(String viewText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(viewText, getPaint(), layoutWidth - getPaddingLeft()
                    - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(viewText, getPaint(), layoutWidth - getPaddingLeft()
                    - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
    }

    /**
     * 初始化展开文本
     */
    private void initExpandSpan() {
        String viewText = expandLabel;
        expandSpan = new SpannableString(viewText);

        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            // Calls super so the override does not overwrite collapsedLines with
            // Integer.MAX_VALUE, because the collapse link needs the old limit back.
            ShrinkHtmlTextView.super.setMaxLines(Integer.MAX_VALUE);
            setExpandText(displayText);
        }, ThemeUtils.getThemeHexColor());

        expandSpan.setSpan(oSpan, 0, viewText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 初始化收起文本
     */
    private void initCloseSpan() {
        String viewText = closeLabel;
        closeSpan = new SpannableString(viewText);

        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            // Restores the recorded limit before re-running the collapse fit, because setCloseText
            // reads the limit through getMaxLines.
            ShrinkHtmlTextView.super.setMaxLines(collapsedLines);
            setCloseText(displayText);
        }, ThemeUtils.getThemeHexColor());

        closeSpan.setSpan(oSpan, 0, viewText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置布局宽度
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setCloseText(String text) {
        if (expandSpan == null) {
            initExpandSpan();
        }
        displayText = text;
        int lineCount = 0;
        // getMaxLines exists from API 16; earlier releases use the recorded collapsedLines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            lineCount = getMaxLines();
        } else {
            lineCount = collapsedLines;
        }
        String viewText = displayText;
        boolean ellipsized = false;
        // getMaxLines gives -1 when the height is capped in pixels rather than lines, and then no
        // fitting is done.
        if (lineCount != -1) {
            Layout layout = buildLayout(viewText);
            if (layout.getLineCount() > lineCount) {
                // Line ends are measured on the raw HTML, where each &nbsp; entity takes six
                // characters for one rendered space, so the cut moves back one line per entity
                // found. E.g. a limit of 5 with 2 entities cuts after the third line.
                String lineText = viewText.substring(0, layout.getLineEnd(lineCount - 1)).trim();
                int countOccurrences = Math.min(countOccurrences(lineText, NBSP), lineCount - 1);
                lineText = viewText.substring(0, layout.getLineEnd(lineCount - (1 + countOccurrences))).trim();
                // Re-counts entities in the shortened lineText and measures the cut with the
                // ellipsis and expand label appended, since those can push it past the limit.
                layout = buildLayout(viewText.substring(0,
                        layout.getLineEnd(lineCount - (1 + Math.min(countOccurrences(lineText, NBSP), lineCount - 1)))).trim()
                        + "..." + expandSpan);

                // 递减lineText字符串直至计算出带有...文字后的正确高度
                while ((layout.getLineCount() > lineCount)) {
                    // Drops one character per pass; an empty string stops the loop even if the
                    // label alone still overflows.
                    int end = lineText.length() - 1;
                    if (end == -1) {
                        break;
                    }
                    lineText = lineText.substring(0, end);
                    layout = buildLayout(lineText.trim() + "..." + expandSpan);

                }
                ellipsized = true;
                // The ellipsis is left off here and appended after HTML parsing, so it lands after
                // the rendered text rather than inside markup.
                viewText = lineText.trim();
            }
        }


        SpannableStringBuilder ssb2 = (SpannableStringBuilder) Html.fromHtml(viewText);
        // Html.fromHtml can end with newlines from block tags; they are stripped so the ellipsis
        // and link follow the last visible character.
        while (ssb2.toString().endsWith("\n")) {
            ssb2 = ssb2.replace(ssb2.length() - 1, ssb2.length(), "");
        }
        if (ellipsized) {
            ssb2.append("...");
        }
        SpannableString ssb = new SpannableString(ssb2);
        // A head length past the end colours the whole text instead of setting a span beyond it.
        if (headContentLength > ssb.length()) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    ssb.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    headContentLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //折叠态文本统一点击事件
        ClickSpan oSpan = new ClickSpan(getContext(), view -> {

            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(R.color.comment_content_color));
        // The content click span covers only the body; the expand link appended afterwards keeps
        // its own click span.
        ssb.setSpan(oSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
        if (ellipsized) {
            append(expandSpan);
        }
        // LinkMovementMethod is what delivers taps to clickable spans in the text.
        setMovementMethod(LinkMovementMethod.getInstance());
    }


    public void setContentListener(HtmlContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setExpandText(String text) {
        if (closeSpan == null) {
            initCloseSpan();
        }

        // Comparing line counts with and without the collapse label shows whether the label would
        // wrap; if it would, a newline puts it on its own line.
        Layout viewLayout = buildLayout(text);
        Layout layout = buildLayout(text + closeLabel);

        SpannableStringBuilder ssb2 = (SpannableStringBuilder) Html.fromHtml(displayText);
        while (ssb2.toString().endsWith("\n")) {
            ssb2 = ssb2.replace(ssb2.length() - 1, ssb2.length(), "");
        }
        SpannableString ssb = new SpannableString(ssb2);

        if (headContentLength > 0) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    0,
                    Math.min(headContentLength, ssb.length()),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(R.color.comment_content_color));
        ssb.setSpan(oSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ssb);
        if (layout.getLineCount() > viewLayout.getLineCount()) {
            append("\n");
        }
        append(closeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置从点击开始算起的前N个文字颜色
     *
     * @param headContentLength 前N个文字
     */
    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }


    @Override
    public void setMaxLines(int lineCount) {
        // Recorded so the collapse link can restore this limit after expanding to
        // Integer.MAX_VALUE.
        this.collapsedLines = lineCount;
        super.setMaxLines(lineCount);
    }
}
