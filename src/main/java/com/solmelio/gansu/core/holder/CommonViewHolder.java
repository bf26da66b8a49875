package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.solmelio.gansu.common.util.GlideImageLoader;

/**
 * The view holder every multi-type list binds through: BaseViewHolder plus the setters the item
 * holders use.
 */
public class CommonViewHolder extends BaseViewHolder {

    public CommonViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * Like setTextOrHide, text holding "<font" is read as HTML, but the view is never hidden.
     */
    public CommonViewHolder setTitleText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text != null && text.contains("<font") ? Html.fromHtml(text) : text);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setVectorDrawable(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageDrawable(AppCompatResources.getDrawable(context, resId));
        return this;
    }

    public View getLayout(int viewId) {
        return findView(viewId);
    }

    /**
     * Stores the theme's highlight colour the same way setLabel does.
     */
    public void setThemeColor(String color) {
        setLabel(color);
    }

    public CommonViewHolder loadImage(int viewId, String url) {
        loadImage3x2(viewId, url);
        return this;
    }

    public CommonViewHolder loadImage(int mode, int viewId, String url, int placeholder) {
        ImageView view = findView(viewId);
        GlideImageLoader.displayImage(mode, context, view, url, placeholder, placeholder);
        return this;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        loadImage3x2(viewId, url);
        return this;
    }

    /**
     * The list pattern picks the placeholder ratio, as in loadImageByRatio.
     */
    public CommonViewHolder loadPatternImage(int viewId, String url, int pattern) {
        loadImageByRatio(viewId, url, pattern);
        return this;
    }
}
