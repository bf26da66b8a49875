package com.solmelio.gansu.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.widget.CenteredImageSpan;

/**
 * 在TextView中混排图标与文字：用 Html 解析文本后，将首个占位字符替换为带垂直居中的ImageSpan
 */
public class HtmlIconUtil {

    /**
     * 构建带图标 + 文本的 SpannableString，可在 TextView 中 setText(result)
     *
     * @param context     上下文
     * @param text        文本内容
     * @param iconTagSrc  本地 drawable 资源 ID
     * @return SpannableString 带图标+文字
     */
    public static SpannableString buildTextWithIcon(Context context, String text, int iconTagSrc) {
        // 先建立占位，随后替换为图标
        String html = "/&#8197;" + text; // &#8197; 为间隔符

        // fromHtml 解析占位文本
        Spanned spanned = Html.fromHtml(html, null, new SizeTagHandler());

        // Spans are set on this copy of the parsed text.
        SpannableString spannableString = new SpannableString(spanned);

        // 直接获取 drawable 并替换为 CenteredImageSpan，保证对齐
        Drawable drawable = ContextCompat.getDrawable(context, iconTagSrc);
        // Bounds come from the drawable's minimum size; without bounds the image would draw at
        // zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // 此处将“/”对应的那个字符替换
        int placeholderStart = 0;
        int placeholderEnd = 1;
        // The span covers index 0 only, which is the leading "/" of the HTML above. This relies on
        // "/" still being the first parsed character; the spacing entity after it stays as text.
        spannableString.setSpan(new CenteredImageSpan(drawable), placeholderStart, placeholderEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

}
