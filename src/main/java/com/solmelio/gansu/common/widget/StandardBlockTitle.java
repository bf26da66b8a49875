package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.GlideImageLoader;

/**
 * Title row of a block: optional logo, title and, at the end, a text with an icon ("更多 >").
 * XML attributes blockTitle, blockRightText and blockRightIcon give the first values.
 */
public class StandardBlockTitle extends LinearLayout {

    private final ImageView logoView;
    private final TextView titleView;
    private final TextView rightView;

    public StandardBlockTitle(Context context) {
        this(context, null);
    }

    public StandardBlockTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_standard_block_title, this, true);
        logoView = findViewById(R.id.block_title_logo);
        titleView = findViewById(R.id.block_title_text);
        rightView = findViewById(R.id.block_title_right);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StandardBlockTitle);
        titleView.setText(a.getString(R.styleable.StandardBlockTitle_blockTitle));
        setRightTextAndIcon(a.getString(R.styleable.StandardBlockTitle_blockRightText),
                a.getDrawable(R.styleable.StandardBlockTitle_blockRightIcon));
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Logo from url, or defaultRes while loading, on failure and when url is empty. */
    public void setLogo(String url, int defaultRes) {
        logoView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(url)) {
            logoView.setImageResource(defaultRes);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, getContext(), logoView, url, defaultRes, defaultRes);
        }
    }

    public void setTitleIcon(String url, int defaultRes) {
        setLogo(url, defaultRes);
    }

    /** Empty text and no icon hide the end part. */
    public void setRightTextAndIcon(String text, Drawable icon) {
        rightView.setText(text);
        rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        rightView.setVisibility(TextUtils.isEmpty(text) && icon == null ? View.GONE : View.VISIBLE);
    }
}
