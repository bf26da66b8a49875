/*
 * Shows comment text cut to a line limit, ending in an ellipsis and a tappable expand label; when
 * expanded, it shows the full text followed by a smaller time in highlightColor. Callers set the
 * layout width, time, head length and line limit, then call setCloseText. setCloseText measures
 * the text with StaticLayout at layoutWidth minus padding and shortens it until the text, the
 * ellipsis and the label all fit. Tapping the label calls setExpandText, and taps on the body or
 * on the label are reported through ToggleListener.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;

/**
 * 支持展开收起效果的TextView
 */
public class ShrinkTimerTextView extends AppCompatTextView {


    private int collapsedMaxLines = 3;//折叠后的最大行数（若超出该行数则显示收起或展开字符）
    private String fullText;
    private SpannableString expandSpan = null;
    private SpannableString timeSpan = null;
    private String expandLabel = "展开";
    private String collapseLabel = "收起";
    private ToggleListener contentListener;
    /**
     * Length of a leading part of the text that is drawn in highlightColor; 0 means there is none.
     */
    private int headContentLength = 0;
    private int highlightColor = Color.parseColor("#999999");
    /**
     * Time text shown after the content; it is also kept as the suffix of expandLabel.
     */
    private String time = "";
    private boolean showHeightLight = false;
    /**
     * Width used for measuring; it must be set before setCloseText, because the view's own width
     * is not read.
     */
    private int layoutWidth = 0;

    public ShrinkTimerTextView(Context context) {
        super(context);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures text as it would wrap in this view: the width is layoutWidth minus horizontal
     * padding, with no extra font padding.
     */
    private Layout createLayout(String str) {
        // The line-spacing getters exist only from API 16, so older versions measure with default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(str, getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        } else {
            return new StaticLayout(str, getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        }
    }

    /**
     * 创建展开点击字符串
     */
    private void createExpandSpan() {
        final String expandLabelStr = expandLabel;
        expandSpan = new SpannableString(expandLabelStr);
        // Tapping the label reports onExpandClick and then shows the full text.
        ClickSpan contentSpan = new ClickSpan(getContext(), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onExpandClick();
                }
                setExpandText(fullText);
            }
        }, ThemeUtils.getThemeHexColor());
        // The click span covers the whole label, time included.
        expandSpan.setSpan(contentSpan, 0, expandLabelStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the last time.length() characters are shrunk to 70% and tinted; for example, the
        // label 展开10:30 with time 10:30 styles its last 5 characters.
        expandSpan.setSpan(new RelativeSizeSpan(0.7f), expandLabelStr.length() - time.length(), expandLabelStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        expandSpan.setSpan(new ForegroundColorSpan(highlightColor),
                expandLabelStr.length() - time.length(),
                expandLabelStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 创建时间样式
     */
    private void createTimeSpan() {
        final String timeStr = time;
        timeSpan = new SpannableString(timeStr);
        timeSpan.setSpan(new RelativeSizeSpan(0.7f), 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        timeSpan.setSpan(new ForegroundColorSpan(highlightColor), 0,
                timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }


    /**
     * Returns a color resource id, not a color: the theme color when highlighting is on.
     */
    public int getContentColor() {
        return showHeightLight ? ThemeUtils.getThemeColorResId() : R.color.comment_content_color;
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public boolean isShowHeightLight() {
        return showHeightLight;
    }

    /**
     * 当文本长度大于指定是 显示收起或展开
     */
    public void setCloseText(CharSequence content) {

        // Built once and cached until setTime changes the time, so setTime must come before
        // setCloseText for the time to appear in the label.
        if (expandSpan == null) {
            createExpandSpan();
        }

        fullText = content.toString();
        // getMaxLines needs API 16, so earlier versions use the value cached by setMaxLines. A
        // value of -1 means there is no line limit, so the text is never cut.
        int maxLines = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? getMaxLines() : collapsedMaxLines;
        boolean isExpand = false;
        if (maxLines != -1) {
            Layout layout = createLayout(fullText);
            //若是超出限制行数
            if (layout.getLineCount() > maxLines) {
                isExpand = true;
                // The cut falls at the end of the last allowed line; with 3 lines, that is the end
                // of line index 2.
                String subText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                Layout shortenedLayout = createLayout(//
                        fullText.substring(0, layout.getLineEnd(maxLines - 1))//
                                .trim() + "..." + expandSpan);
                // Characters are removed one at a time until the text, the ellipsis and the label
                // fit within maxLines; the label is measured as plain text through its toString.
                while (shortenedLayout.getLineCount() > maxLines) {
                    if (subText.length() == 0) break;
                    subText = subText.substring(0, subText.length() - 1);
                    shortenedLayout = createLayout(subText + "..." + expandSpan);
                }
                // The ellipsis becomes part of the content, and the label is appended after the
                // styled body further down.
                subText += "...";
                content = subText;
            }
        }

        SpannableString spanContent = new SpannableString(content.toString());
        // The whole body is clickable and reports onContentClick.
        spanContent.setSpan(new ClickSpan(getContext(), v -> {
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(getContentColor())), 0, spanContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The highlight is clamped to the possibly shortened content; for example, a head
            // length of 20 on a 15-character cut colors all 15 characters.
            if (headContentLength > 0) {
                if (headContentLength > spanContent.length()) {
                    spanContent.setSpan(new ForegroundColorSpan(highlightColor),
                            0,
                            spanContent.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spanContent.setSpan(new ForegroundColorSpan(highlightColor),
                            0,
                            headContentLength,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        setText(spanContent);
        if (isExpand) {
            append(expandSpan);
        } else {
            // Text that fits gets the time directly after it, styled like the time inside the
            // label.
            SpannableString collapseSpan = new SpannableString(time);
            collapseSpan.setSpan(new RelativeSizeSpan(0.7f), 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            collapseSpan.setSpan(new ForegroundColorSpan(highlightColor), 0,
                    time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            append(collapseSpan);
        }
        // LinkMovementMethod is what delivers taps to the click spans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置了全文内容变化监听器
     */
    public void setContentListener(ToggleListener contentListener) {
        this.contentListener = contentListener;
    }

    /**
     * 展开全部的文本
     */
    public void setExpandText(String expandText) {
        // Calls the parent's setMaxLines directly, so collapsedMaxLines keeps the collapsed limit.
        super.setMaxLines(Integer.MAX_VALUE);
        // Built once; a later setTime clears it so it is built again with the new time.
        if (timeSpan == null) {
            createTimeSpan();
        }
        SpannableString spanContent = new SpannableString(expandText);
        spanContent.setSpan(new ClickSpan(getContext(), v -> {
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(getContentColor())), 0, spanContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (headContentLength > 0) {
            spanContent.setSpan(new ForegroundColorSpan(highlightColor), 0, headContentLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(spanContent);
        append(timeSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHeadContentLength(int headContentLength) {
        this.headContentLength = headContentLength;
    }

    @Override
    public void setMaxLines(int collapsedMaxLines) {
        this.collapsedMaxLines = collapsedMaxLines;
        // Caches the limit for versions without getMaxLines, then applies it.
        super.setMaxLines(collapsedMaxLines);
    }

    public void setShowHeightLight(boolean showHeightLight) {
        this.showHeightLight = showHeightLight;
    }

    public void setTime(String time) {
        // Replaces the label's old time suffix with the new time; for example, 展开10:30 with time
        // 10:30 and new time 11:00 becomes 展开11:00.
        expandLabel = String.format("%s%s", expandLabel.substring(0, expandLabel.length() - this.time.length()), time);
        this.time = time;
        // A recycled row gets a new time, so the cached spans holding the old one are rebuilt.
        expandSpan = null;
        timeSpan = null;
    }

    public interface ToggleListener {
        // 点击正文内容时回调
        void onContentClick();

        // 点击展开时回调
        void onExpandClick();
    }
}
