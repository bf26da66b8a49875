/*
 * Plain-text counterpart of the HTML view. collapseText cuts text to the max line count with an
 * ellipsis and expand link, and showExpandedText shows it in full with a collapse link. With
 * addPrize, a leading space is added and covered by a prize icon span, which shifts the content
 * spans by one character. Colours come from resource ids: contentColor for the body,
 * expandEndColor for the links and for the whole body when showHeightLight is set, and spanColor
 * for the first headContentLength characters. The expand link first notifies
 * ContentListener.onExpandClick, then expands with video colours when videoComment is set.
 */
package com.solmelio.gansu.core.widget.comment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShrinkTextView extends AppCompatTextView {
    /**
     * When true, text is prefixed with a space that carries the prize icon.
     */
    private boolean addPrize;

    /**
     * 是否显示选中时的颜色
     */
    private boolean showHeightLight;

    private boolean videoComment;

    public boolean isShowHeightLight() {
        return showHeightLight;
    }

    public boolean isAddPrize() {
        return addPrize;
    }

    public boolean isVideoComment() {
        return videoComment;
    }

    public void setVideoComment(boolean videoComment) {
        this.videoComment = videoComment;
    }

    public void setAddPrize(boolean addPrize) {
        this.addPrize = addPrize;
    }

    public interface ContentListener {
        /**
         * 收起或展开整个内容文本时点击回调
         */
        void onContentClick();

        /**
         * 展开评论
         */
        void onExpandClick();
    }

    private int layoutWidth = 0;

    /**
     * Line limit restored by the collapse link, updated by the setMaxLines override.
     */
    private int collapsedLines = 3;


    private SpannableString expandSpan = null;

    private SpannableString closeSpan = null;

    private String expandLabel = "展开";

    private String closeLabel = "收起";

    /**
     * 折叠系展开显示文本
     */
    private String displayText = null;

    /**
     * 从点击开始到这些位置的文字，颜色为#999999
     */
    private int headContentLength = 0;
    /**
     * 正文文字颜色
     */
    @ColorRes
    private int contentColor = R.color.comment_content_color;

    /**
     * 展开/收起文字的颜色
     */
    @ColorRes
    private int expandEndColor = ThemeUtils.getThemeColorResId();

    /**
     * headText的颜色
     */
    @ColorRes
    private int spanColor = R.color.color_99;

    public void setShowHeightLight(boolean showHeightLight) {
        this.showHeightLight = showHeightLight;
    }

    private ContentListener contentListener;

    public ShrinkTextView(Context context) {
        this(context, null);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the platform's default TextView styling for views built
        // without an explicit style.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures with this view's paint at layoutWidth minus horizontal padding, so setLayoutWidth
     * must come first; line spacing falls back to 1.0 and 0 before API 16.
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

        // expandEndColor is converted when this span is built, which happens on the first
        // collapse, so a later setExpandEndTextColor does not recolour this link.
        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            if (contentListener != null) {
                contentListener.onExpandClick();
            }
            if (videoComment) {
                // Video comments pass video_content_bg as the body colour and color_dd as the head
                // colour instead of the configured ones.
                showExpandedText(displayText, R.color.video_content_bg, R.color.color_dd);
            } else {
                setExpandText(displayText);
            }
        }, ThemeUtils.getHexColor(expandEndColor));

        expandSpan.setSpan(oSpan, 0, viewText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 初始化收起文本
     */
    private void initCloseSpan() {
        String viewText = closeLabel;
        closeSpan = new SpannableString(viewText);

        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            // Calls super so collapsedLines is not overwritten, then re-runs the collapse fit,
            // which reads the limit back through getMaxLines.
            ShrinkTextView.super.setMaxLines(collapsedLines);
            setCloseText(displayText);
        }, ThemeUtils.getHexColor(expandEndColor));

        closeSpan.setSpan(oSpan, 0, viewText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置布局宽度
     */
    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    /**
     * showHeightLight overrides clickedColor, and spanColor is remembered so a later expand or
     * collapse reuses it.
     */
    public void collapseText(CharSequence text, @ColorRes int clickedColor, @ColorRes int spanColor ) {
        this.spanColor = spanColor;
        if (showHeightLight) {
            clickedColor = expandEndColor;
        }
        if (expandSpan == null) {
            initExpandSpan();
        }
        // An AtomicBoolean lets the click lambda below write the flag, since a local captured by a
        // lambda must be effectively final.
        final AtomicBoolean ellipsized = new AtomicBoolean(false);
        displayText = text.toString();
        int lineCount = getMaxLines();
        String viewText = addPrize ? " " + displayText : displayText;

        // -1 means the height is capped in pixels rather than lines, and then the text is shown
        // without fitting.
        if (lineCount != -1) {
            Layout layout = buildLayout(viewText);
            if (layout.getLineCount() > lineCount) {
                String lineText = viewText.substring(0, layout.getLineEnd(lineCount - 1)).trim();
                // Measured with the ellipsis and expand label appended; characters are then
                // removed one at a time until that fits, stopping at an empty string.
                layout = buildLayout(lineText + "..." + expandSpan);

                while (layout.getLineCount() > lineCount) {
                    int end = lineText.length() - 1;
                    if (end == -1) {
                        break;
                    }
                    lineText = lineText.substring(0, end);
                    layout = buildLayout(lineText + "..." + expandSpan);

                }
                ellipsized.set(true);
                // Unlike the HTML view, the ellipsis goes into the text itself, and the expand
                // label is appended after setText.
                viewText = lineText + "...";
            }
        }

        SpannableString ssb = new SpannableString(viewText);
        if (addPrize) {
            final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_prize);
            // The icon is sized 33 by 12 dp and replaces the leading space.
            drawable.setBounds(0, 0, DensityUtils2.dp2px(33.0F), DensityUtils2.dp2px(12.0F));
            CenteredImageSpan span = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //折叠态文本统一点击事件
        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            ellipsized.set(false);
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(clickedColor));
        ssb.setSpan(oSpan, 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (headContentLength > 0) {
            // A head length past the end colours the whole text instead of setting a span beyond
            // it.
            if (headContentLength > ssb.length()) {
                ssb.setSpan(new ForegroundColorSpan(ColorUtils.getColor(getContext(),spanColor)),
                        0,
                        ssb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new ForegroundColorSpan(ColorUtils.getColor(getContext(),spanColor)),
                        0,
                        headContentLength,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        setText(ssb);
        if (ellipsized.get()) {
            append(expandSpan);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setCloseText(CharSequence text) {
        // The body colour is expandEndColor under showHeightLight, else contentColor.
        collapseText(text, showHeightLight ? expandEndColor : contentColor, spanColor);
    }


    public void setContentListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }

    public void setExpandText(String text) {
        showExpandedText(text, showHeightLight ? expandEndColor : contentColor, spanColor);
    }

    /**
     * 展开文案
     *
     * @param text      text
     * @param textColor textColor
     * @param headColor 正文前 xx 个字符的颜色
     */
    public void showExpandedText(String text, @ColorRes int textColor, @ColorRes int headColor) {
        this.spanColor = headColor;
        if (showHeightLight) {
            textColor = expandEndColor;
        }
        // Calls super again, so collapsedLines keeps the collapsed limit.
        super.setMaxLines(Integer.MAX_VALUE);

        if (closeSpan == null) {
            initCloseSpan();
        }

        // An empty or null text keeps the previous displayText, so the links can re-expand the
        // stored text.
        if (!TextUtils.isEmpty(text)) {
            displayText = text;
        }

        String viewText = displayText;
        if (addPrize) {
            // A leading space is the character the icon span below covers; four trailing spaces follow the content.
            viewText = " " + displayText + "    ";
        }
        SpannableString ssb = new SpannableString(viewText);

        if (addPrize) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_prize);
            CenteredImageSpan span = new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            // With addPrize the first character belongs to the icon, so the content spans
            // start at 1.
            ssb.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        ClickSpan oSpan = new ClickSpan(getContext(), view -> {
            if (contentListener != null) {
                contentListener.onContentClick();
            }
        }, ThemeUtils.getHexColor(textColor));
        // The click span starts after the icon when addPrize is set.
        ssb.setSpan(oSpan, addPrize ? 1 : 0, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        if (headContentLength > 0) {
            // E.g. a headContentLength of 5 with the icon colours characters 1 to 6.
            ssb.setSpan(new ForegroundColorSpan(ColorUtils.getColor(getContext(),spanColor)),
                    addPrize ? 1 : 0,
                    addPrize ? headContentLength + 1 : headContentLength,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        setText(ssb);
        // The collapse link is appended after the content spans are set, so it keeps its own click
        // handling.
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

    public void setExpandEndTextColor(@ColorRes int color) {
        this.expandEndColor = color;
    }

    public void setContentColor(@ColorRes int color) {
        this.contentColor = color;
    }

    @Override
    public void setMaxLines(int lineCount) {
        // Recorded so the collapse link can restore this limit later.
        this.collapsedLines = lineCount;
        super.setMaxLines(lineCount);
    }
}
