/*
 * Shows a title and an optional body in one scrollable TextView for the bottom bar of a photo
 * gallery. setContent picks one of two paths. With the AI flag, it builds text on a posted task
 * that starts with an inline badge image, followed by the title enlarged in white and the body in
 * a muted color. Without the flag, setViewText styles the same title and body without the badge.
 * In both paths an empty body leaves only the title.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.news.R;

/**
 * 图集底部布局
 */
public class PhotoBottomLayout extends LinearLayout {
    private TextView contentView;
    private View rootView;
    private Context context;

    public PhotoBottomLayout(Context context) {
        super(context);
        initView(context,null);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public PhotoBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }
    private void initView(Context context,AttributeSet attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.phtoto_bottom_layout,this, true);
        contentView = rootView.findViewById(R.id.tv_content);
        contentView.setMovementMethod(new ScrollingMovementMethod());
        // Stored after inflation; the span-building code uses it to load drawables and colors.
        this.context = context;

    }

    public void setContent(String title,String content,boolean isAI){
        if(isAI){
            // This branch is posted and the other is not, so a plain setContent call made right
            // after an AI one is overwritten when this block runs.
            contentView.post(()->{
                // 创建 SpannableStringBuilder
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
                if(TextUtils.isEmpty(content)){
                    // The badge span over [0,1) replaces the first of the two spaces on screen;
                    // the second space keeps a gap before the title.
                    spannableBuilder.append("  " + title);
                    Drawable aiDrawable = ContextCompat.getDrawable(context, R.drawable.ic_photp_ai);
                    // In this branch the badge bounds start at 0, while the branch with a body
                    // starts them 1 dp lower.
                    aiDrawable.setBounds(0, 0, DensityUtils2.dp2px(45), DensityUtils2.dp2px(19)); // 可选：设置图片大小
                    spannableBuilder.setSpan(new CenteredImageSpan(aiDrawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    contentView.setText(spannableBuilder);
                    return;
                }
                // The title spans cover [2, title.length()+3), which is the title plus the newline
                // after it. For title "ab", the text is "  ab\nbody", the title spans run from 2
                // to 5 and the body span runs from 5 to the end.
                spannableBuilder.append("  " + title +"\n"+content);

                // 在开头添加AI标签（占位符）
                Drawable aiDrawable = ContextCompat.getDrawable(context, R.drawable.ic_photp_ai);
                aiDrawable.setBounds(0, DensityUtils2.dp2px(1), DensityUtils2.dp2px(45), DensityUtils2.dp2px(19)); // 可选：设置图片大小
                spannableBuilder.setSpan(new CenteredImageSpan(aiDrawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



                // 标题样式
                spannableBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                        2,
                        title.length()+3,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                spannableBuilder.setSpan(
                        new RelativeSizeSpan(1.2f),
                        2,
                        title.length()+3,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                // 正文样式
                spannableBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)),
                        title.length()+3,
                        spannableBuilder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );

                // 设置文本
                contentView.setText(spannableBuilder);
            });



            return;

        }
        setViewText(title,content);

    }

    private void setViewText(String title,String content){
        // An empty or null body shows the title alone, with no styling.
        if(TextUtils.isEmpty(content)){
            contentView.setText(title);
            contentView.setMovementMethod(new ScrollingMovementMethod());
            return;
        }

        // 可以单独设置不同部分的样式
        SpannableString spannable = new SpannableString(title+"\n"+content);
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_bb)),
                spannable.length()-content.length(),
                spannable.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),
                0,
                title.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new RelativeSizeSpan(1.2f),
                0,
                title.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        contentView.setText(spannable);
        // The movement method is set again after each setText, in addition to the one set in
        // initView.
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }

}
