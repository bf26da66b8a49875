/*
 * Shows one state of a list area at a time. showError is the single path that stores the type,
 * toggles visibility, swaps spinner and image, and picks the image and text; every setError-style
 * method, dismiss and hide funnel into it. Text and image come from a per-type table, overridden
 * by a caller message or, for type 9 only, by the custom image and text from setImgBg and
 * setNoDataContent. onClick reads the stored type, so the stored value decides whether a tap
 * reaches the layout listener.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.ColorUtils;

/**
 * 列表上方的加载/空/出错状态页。Types: 1 network error, 2 loading, 3 load failed, 4 hidden,
 * 7 and 17 no search result, 9 no data, 10 no comment, 11 nothing followed, 13 no post,
 * 14 no subscription, 18 search start page. Every visible type but loading passes taps to the
 * layout click listener, so callers can retry.
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA = 9;

    /** Theme colour string ("#RRGGBB") that tints the loading spinner; set at start-up. */
    public static String themeColor;

    private final ImageView img;
    private final ProgressBar progressBar;
    private final TextView tv;
    private OnClickListener layoutClickListener;
    /**
     * It starts as HIDE_LAYOUT, so taps are forwarded even before any state is set.
     */
    private int errorType = HIDE_LAYOUT;
    /**
     * Zero means no custom image; only type 9 uses this field and noDataContent.
     */
    private int noDataImg;
    private String noDataContent;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // attachToRoot true adds the inflated views as children, so the findViewById calls below
        // can find them.
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this, true);
        img = findViewById(R.id.img_error_layout);
        progressBar = findViewById(R.id.animProgress);
        tv = findViewById(R.id.tv_error_layout);
        setBackgroundResource(R.color.empty_layout_bg);
        setOnClickListener(this);
        // The image gets the same handler, so a tap on it passes the image view, not the layout,
        // to the listener.
        img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (errorType != NETWORK_LOADING && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    public void setErrorType(int type) {
        showError(type, null);
    }

    /** Shows the state of the given type; a non-empty msg replaces its default text. */
    public void showError(int type, String msg) {
        // The type is stored before the hide check, so hiding also leaves onClick in a non-loading
        // state.
        errorType = type;
        if (type == HIDE_LAYOUT) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean loading = type == NETWORK_LOADING;
        // Loading shows only the spinner; every other state shows only the image.
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        img.setVisibility(loading ? GONE : VISIBLE);
        // The spinner is tinted only when a theme colour string is set; otherwise it keeps its
        // default tint.
        if (loading && !TextUtils.isEmpty(themeColor)) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ColorUtils.parseColor(themeColor)));
        }
        int textRes;
        int imgRes;
        // Type 4 never gets here; 9 and any unlisted number, such as 5, fall to default and get
        // the no-data text and image.
        switch (type) {
            case NETWORK_LOADING:
                textRes = R.string.empty_loading;
                // Zero skips setImageResource below; the image is hidden during loading anyway.
                imgRes = 0;
                break;
            case NETWORK_ERROR:
                textRes = R.string.empty_network_error;
                imgRes = R.drawable.ic_empty_error;
                break;
            case 3:
                textRes = R.string.empty_load_failed;
                imgRes = R.drawable.ic_empty_error;
                break;
            case 7:
            case 17:
                textRes = R.string.empty_search_none;
                imgRes = R.drawable.ic_empty_search;
                break;
            case 10:
                textRes = R.string.empty_no_comment;
                imgRes = R.drawable.ic_empty_no_data;
                break;
            case 11:
                textRes = R.string.empty_no_follow;
                imgRes = R.drawable.ic_empty_no_data;
                break;
            case 13:
                textRes = R.string.empty_no_post;
                imgRes = R.drawable.ic_empty_no_data;
                break;
            case 14:
                textRes = R.string.empty_no_subscribe;
                imgRes = R.drawable.ic_empty_no_data;
                break;
            case 18:
                textRes = R.string.empty_search_start;
                imgRes = R.drawable.ic_empty_search;
                break;
            default:
                textRes = R.string.empty_no_data;
                imgRes = R.drawable.ic_empty_no_data;
                break;
        }
        boolean noData = type == NODATA;
        if (imgRes != 0) {
            // For type 9 a custom image from setImgBg replaces the table image.
            img.setImageResource(noData && noDataImg != 0 ? noDataImg : imgRes);
        }
        // Text precedence is a non-empty msg, then the custom text for type 9, then the table
        // string. For example, after setNoDataContent("none"), setErrorType(9) shows "none",
        // setErrorType(10) shows empty_no_comment, and showError(9, "x") shows "x".
        if (!TextUtils.isEmpty(msg)) {
            tv.setText(msg);
        } else if (noData && !TextUtils.isEmpty(noDataContent)) {
            tv.setText(noDataContent);
        } else {
            tv.setText(textRes);
        }
    }

    /**
     * This and the nine methods below are synonyms that pass type and msg unchanged to showError.
     */
    public void setErrorType(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorMessage(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorInfo(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorTypeWithText(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorTypeWithMsg(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorTypeAndMessage(int type, String msg) {
        showError(type, msg);
    }

    public void setErrorState(int type, String msg) {
        showError(type, msg);
    }

    public void setError(int type, String msg) {
        showError(type, msg);
    }

    public void setEmptyMessage(int type, String msg) {
        showError(type, msg);
    }

    public void setState(int type, String msg) {
        showError(type, msg);
    }

    /** Makes the state set last visible again, e.g. after setErrorMessage while hidden. */
    public void showErrorView() {
        // This changes visibility only: the stored type and texts stay as they were, so after
        // dismiss the type is still 4 and taps keep reaching the listener.
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        // This is the same as hide; both go through showError, so the stored type becomes 4.
        setErrorType(HIDE_LAYOUT);
    }

    public void hide() {
        setErrorType(HIDE_LAYOUT);
    }

    /** Image of the no-data state (type 9); also shown at once. */
    public void setImgBg(int resId) {
        noDataImg = resId;
        // The image is applied at once whatever the current state, so it can replace another
        // state's image until the next showError.
        img.setImageResource(resId);
    }

    /** Text of the no-data state (type 9); also shown at once. */
    public void setNoDataContent(String content) {
        noDataContent = content;
        // As with the image, the text shows at once; the next showError replaces it unless that
        // call is type 9 with no msg.
        tv.setText(content);
    }

    /** Colour resource of the background; 0 removes it. */
    public void setBackgrout(int colorRes) {
        setBackgroundResource(colorRes);
    }

    /** Clears what a recycled row set: listener, custom image and text. */
    public void resetView() {
        // The displayed views and stored type are left as they are; the defaults take effect on
        // the next showError.
        layoutClickListener = null;
        noDataImg = 0;
        noDataContent = null;
    }

    public TextView getTv() {
        return tv;
    }
}
