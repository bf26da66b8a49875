/*
 * RecyclerView view holder that caches child views by id and offers chained setters, each
 * returning this, for text, colors, visibility, backgrounds, click listeners and images. Every
 * setter and typed getter goes through findView, so only the first lookup of an id calls
 * findViewById. Most image loaders pick GlideImageLoader's rounded or default mode from the
 * application-wide round-image flag and choose a loading placeholder by aspect. The constructor's
 * context is used for resources and image loading, and getActivity casts it to FragmentActivity.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled lazily by findView. Storing a null result does not stop repeat searches, because a
     * stored null reads the same as a missing entry, so an absent id is searched for again on each
     * call.
     */
    protected SparseArray<View> views;

    /**
     * Used for resource lookups and image loads; getActivity and the rounded branch of
     * loadImageByRatio require it to be a FragmentActivity.
     */
    protected Context context;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
    }

    /**
     * Free-form tag stored for callers; nothing in this class reads it.
     */
    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }


    /**
     * The cast to T is unchecked, so asking for the wrong view type fails with ClassCastException
     * where the result is assigned, not here.
     */
    public <T extends View> T findView(int viewId) {

        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Assumes the id belongs to a CheckBox under itemView; a missing view throws
     * NullPointerException, as in most setters here.
     */
    public BaseViewHolder setChecked(int viewId, boolean checked) {

        CheckBox view = findView(viewId);
        view.setChecked(checked);
        return this;
    }

    public BaseViewHolder setCheckBoxText(int viewId, String text) {
        CheckBox view = findView(viewId);
        view.setText(text);
        return this;
    }


    /**
     * Null or empty text hides the view with GONE after setting that text; other text shows the
     * view. Only text containing "<font" is parsed as HTML, so "a<b>x</b>" appears with its tags
     * as literal characters.
     */
    public BaseViewHolder setTextOrHide(int viewId, String text) {

        TextView view = findView(viewId);
        if (!TextUtils.isEmpty(text)) {
            //如果包含<font标签，则使用Html.fromHtml处理
            if (!text.contains("<font")) {
                view.setText(text);
            } else {
                view.setText(Html.fromHtml(text));
            }
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The value goes straight to TextView.setTextColor, so it must be a resolved ARGB color, not a
     * resource id. Unlike most setters, a missing view is skipped.
     */
    public BaseViewHolder setTextColor(int viewId, int colorId) {
        TextView view = findView(viewId);
        if (view != null) {
            view.setTextColor(colorId);
        }
        return this;
    }

    /**
     * These typed getters all delegate to findView and only narrow the return type.
     */
    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }


    public EditText getEditText(int viewId) {
        return getView(viewId);
    }

    public ImageButton getImageButton(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public Button getButton(int viewId) {
        return getView(viewId);
    }


    public PdmiVideoPlayer getVideoView(int viewId) {
        return getView(viewId);

    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }


    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Colors only the first occurrence of key in red. For s = "news today" and key = "to", the
     * span covers indices 5 to 7. A null or empty key, or no match, sets the text unstyled.
     */
    public BaseViewHolder setHighlightedText(int textId, String s, String key) {
        TextView textView = findView(textId);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        SpannableString ss = new SpannableString(s);
        if (!TextUtils.isEmpty(key) && s.contains(key)) {
            int start = s.indexOf(key);
            int end = start + key.length();
            ss.setSpan(redSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        textView.setText(ss);
        return this;
    }

    public BaseViewHolder setBackgroundResource(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }


    public BaseViewHolder setBackgroundDrawableRes(int viewId, int colorRes) {
        View view = findView(viewId);
        // The drawable is resolved through the view's own context, not the holder's context field.
        view.setBackground(ContextCompat.getDrawable(view.getContext(), colorRes));
        return this;
    }


    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setSpannableText(int viewId, SpannableString distanceText) {
        TextView textView = findView(viewId);
        textView.setText(distanceText);
        return this;
    }

    /**
     * Always uses circle mode and sets no placeholder or error image.
     */
    public BaseViewHolder loadImageUrl(int viewId, String source) {
        ImageView imageView = findView(viewId);
        GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, context, imageView, source);
        return this;
    }


    /**
     * The single placeholder id serves as both the loading and the error image.
     */
    public BaseViewHolder loadCircleImage(int viewId, String source, int placeholder) {
        ImageView imageView = findView(viewId);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, imageView, source, placeholder, placeholder);
        return this;
    }


    public BaseViewHolder loadImage9x16(int viewId, Object source) {
        ImageView imageView = findView(viewId);
        // The app-wide round-image setting picks MODE_ROUNDED in place of MODE_DEFAULT. The same choice is
        // repeated in the loaders below.
        if (BaseApplication.instance().isRoundImg()) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, context, imageView, source, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, imageView, source, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        }
        return this;
    }

    public BaseViewHolder loadImage3x2(int viewId, Object source) {
        ImageView imageView = findView(viewId);
        if (BaseApplication.instance().isRoundImg()) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, context, imageView, source, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, imageView, source, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        }
        return this;
    }


    public BaseViewHolder loadImageTyped(int type, int viewId, String source, int placeholder) {
        ImageView imageView = findView(viewId);
        GlideImageLoader.displayImage(type, context, imageView, source, placeholder, placeholder);
        return this;
    }

    /**
     * Ratio code 10 picks the 16:9 loading image, 7 the 4:1, 2 the 2:1, and any other value the
     * 3:2. Codes 7 and 10 match the aspect codes used by BaseItemHolder.setViewRatio. The rounded
     * branch passes getActivity() instead of context, so it needs a FragmentActivity context.
     */
    public BaseViewHolder loadImageByRatio(int viewId, Object source, int ratio) {
        int loadingId;
        if (ratio == 10) {
            loadingId = R.drawable.vc_image_loading_16_9;
        } else if (ratio == 7) {
            loadingId = R.drawable.vc_image_loading_4_1;
        } else if (ratio == 2) {
            loadingId = R.drawable.vc_image_loading_2_1;
        } else {
            loadingId = R.drawable.vc_image_loading_3_2;
        }
        ImageView imageView = findView(viewId);
        if (BaseApplication.instance().isRoundImg()) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, getActivity(), imageView, source, loadingId, loadingId);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, imageView, source, loadingId, loadingId);
        }
        return this;
    }

    public BaseViewHolder loadImageWithPlaceholder(int viewId, Object source, int placeholder, int error) {
        ImageView imageView = findView(viewId);
        if (BaseApplication.instance().isRoundImg()) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED, context, imageView, source, placeholder, error);
        } else {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, context, imageView, source, placeholder, error);
        }
        return this;
    }

    /**
     * With an empty source Glide is skipped and ic_circle_replace is set directly; otherwise that
     * drawable is Glide's placeholder.
     */
    public BaseViewHolder loadCircleImage(int viewId, String source) {
        ImageView imageView = findView(viewId);
        if (!TextUtils.isEmpty(source)) {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, context, imageView, source, R.drawable.ic_circle_replace);
        } else {
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_circle_replace));
        }
        return this;
    }

    public BaseViewHolder loadImageByType(int type, int viewId, String source) {
        ImageView imageView = findView(viewId);
        GlideImageLoader.display(type, context, imageView, source);
        return this;
    }


    /**
     * Also forces the view VISIBLE, which undoes an earlier GONE; setImageDrawableRes below leaves
     * visibility unchanged.
     */
    public BaseViewHolder setImageRes(int viewId, int imgRes) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(imgRes);
        }
        return this;
    }

    public BaseViewHolder setImageDrawableRes(int viewId, int imgRes) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), imgRes));
        }
        return this;
    }


    /**
     * setCompoundDrawables draws with the drawable's bounds, so they are set to its minimum size
     * first; without them the icon would have empty bounds. drawableLeft must resolve to a
     * drawable, or setBounds throws.
     */
    public BaseViewHolder setTextWithDrawable(int id, int drawableLeft, int textStringId) {
        TextView textView = getTextView(id);
        textView.setText(context.getResources().getString(textStringId));

        Drawable left = ContextCompat.getDrawable(context, drawableLeft);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        textView.setCompoundDrawables(left, null, null, null);

        return this;
    }

    /**
     * String.valueOf discards any spans on the SpannableString and parses its plain characters as
     * HTML; a null argument becomes the literal text "null".
     */
    public BaseViewHolder setHtmlText(int viewId, SpannableString html) {
        TextView toolTv = findView(viewId);
        toolTv.setText(Html.fromHtml(String.valueOf(html)));
        return this;
    }

    /**
     * Autosizes the text between the sp_17 and sp_24 dimensions before setting it, then applies
     * the same hide-on-empty and "<font" rules as setTextOrHide.
     */
    public BaseViewHolder setSizedHtmlText(int viewId, String html) {
        TextView toolTv = findView(viewId);
        FontSizeUtils.applyAutoSize(toolTv, context.getResources().getDimensionPixelSize(R.dimen.sp_17)
                , context.getResources().getDimensionPixelSize(R.dimen.sp_24));
        if (!TextUtils.isEmpty(html)) {
            //如果包含<font标签，则使用Html.fromHtml处理
            if (!html.contains("<font")) {
                toolTv.setText(html);
            } else {
                toolTv.setText(Html.fromHtml(html));
            }
            toolTv.setVisibility(View.VISIBLE);
        } else {
            toolTv.setText(html);
            toolTv.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Uses the same autosize range, but always shows the view and always parses the text as HTML,
     * with no empty check.
     */
    public BaseViewHolder setSmallHtmlText(int viewId, SpannableString s) {
        TextView toolTv = findView(viewId);

        FontSizeUtils.applyAutoSize(toolTv, context.getResources().getDimensionPixelSize(R.dimen.sp_17)
                , context.getResources().getDimensionPixelSize(R.dimen.sp_24));

        toolTv.setVisibility(View.VISIBLE);
        toolTv.setText(Html.fromHtml(String.valueOf(s)));

        return this;
    }

    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public Context getContext() {
        return context;
    }


    /**
     * Throws ClassCastException when the holder was built with a context that is not a
     * FragmentActivity.
     */
    public FragmentActivity getActivity() {
        return (FragmentActivity) context;
    }


    public View getItemView() {
        return this.itemView;
    }
}
