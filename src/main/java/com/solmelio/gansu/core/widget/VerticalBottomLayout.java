/*
 * A vertical layout that inflates a bottom detail panel with a title, HTML content, a page label
 * and a media-info row, and lets callers fill or hide each part. Construction reads optional title
 * and content strings from XML attributes and places them as plain text. Later calls replace that
 * text: title and content are parsed as HTML, and the page label is plain. showMedia switches the
 * media row between an avatar form with a link and a text-only form. Other methods collapse
 * sections or convert between dp and px with the screen density.
 */
package com.solmelio.gansu.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.AppRouter;

public class VerticalBottomLayout extends LinearLayout {


    private final String tag = "BottomLayout";
    private TextView titleView;
    private TextView contentView;
    private LinearLayout mediaLayout;
    private ImageView mediaImage;
    private TextView mediaName;
    private TextView mediaTime;
    private FrameLayout showLayout;
    private TextView textName;
    private LinearLayout leftLayout;
    private TextView pageView;
    /**
     * Saved in initView and used later by showMedia to load the avatar image.
     */
    private Context context;
    private LinearLayout outerLayout;
    private int offsetX;
    private final int threshold = 200;
    /**
     * Inflated with attachToRoot true, so this holds the layout itself, and the views are found
     * beneath it.
     */
    private View rootView;
    private float startX = 0f;
    private float startY = 0f;
    private int downCount = 0;
    private int upCount = 0;
    private int scrollX = 0, scrollY = 0;
    private int scrollOffset = 0, marginStart, marginEnd, marginTop, marginBottom, paddingTop, paddingBottom;
    private boolean autoScroll = true;
    private DisplayMetrics displayMetrics;
    private boolean contentSet = false;
    private int mediaState = 0;
    private boolean hideContentFlag = true;


    public VerticalBottomLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public VerticalBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 界面初始化
     *
     * @param context 上下文内容
     * @param attrs   属性
     */
    private void initView(Context context, AttributeSet attrs) {
        // With the one-argument constructor attrs is null, so both strings come back null and the
        // text views start empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.bot_arr);
        String title = attributes.getString(R.styleable.bot_arr_bot_title);
        String content = attributes.getString(R.styleable.bot_arr_bot_content);
        // The TypedArray is recycled right after the two reads, before any other work.
        attributes.recycle();
        rootView = LayoutInflater.from(context).inflate(R.layout.vertical_bottom_phtot_detail, this, true);
        titleView = rootView.findViewById(R.id.tv_title);
        contentView = rootView.findViewById(R.id.tv_content);
        mediaLayout = rootView.findViewById(R.id.media_layout);
        mediaImage = rootView.findViewById(R.id.media_img);
        mediaName = rootView.findViewById(R.id.media_name);
        mediaTime = rootView.findViewById(R.id.media_time);
        showLayout = rootView.findViewById(R.id.isShowLayout);
        textName = rootView.findViewById(R.id.text_name);
        outerLayout = rootView.findViewById(R.id.outer_layout);
        pageView = rootView.findViewById(R.id.tv_page);
        contentView.setText(content);
        titleView.setText(title);
        this.context = context;
    }


    /**
     * Multiplies by density and truncates, e.g. density 2.75 and 10 dp gives 27.5, returned as 27.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp);
    }


    /**
     * Divides by density and truncates, e.g. 27 px at density 2.75 gives 9.81, returned as 9, so a
     * round trip can lose a unit.
     */
    public int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }


    /**
     * 隐藏正文显示区域
     */
    public void hideContent() {
        contentView.setVisibility(GONE);
    }


    public void adjustContentPadding() {
        if (contentView != null) {
            // Sets only a 14 dp top padding; left, right and bottom are reset to zero.
            contentView.setPadding(0, DensityUtils2.dp2px(14f), 0, 0);
        }
    }

    /**
     * 隐藏媒体信息区域
     */
    public void hideMedia() {
        showLayout.setVisibility(GONE);
    }


    /**
     * 显示媒体信息；hasMedia 为 true 时加载头像并可点击跳转
     */
    @SuppressLint("ResourceType")
    public void showMedia(boolean hasMedia, String imageUrl, String name, String time, final String mediaId, final String siteId, final String siteUrl) {
        // The media section is always made visible first. Both branches hide the separate name
        // text view.
        showLayout.setVisibility(VISIBLE);
        if (hasMedia) {
            textName.setVisibility(GONE);
            mediaImage.setVisibility(VISIBLE);
            mediaLayout.setVisibility(VISIBLE);
            mediaName.setText(name);
            mediaTime.setText(time);
            // An empty or null URL shows the circle placeholder directly; otherwise the image
            // loads in circle mode, with the same drawable passed for both extra image arguments.
            if (TextUtils.isEmpty(imageUrl)) {
                mediaImage.setImageResource(R.drawable.ic_circle_replace);
            } else {
                GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, mediaImage, imageUrl, R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            // Tapping the avatar opens the media detail page with the captured media id, site id
            // and site URL.
            mediaImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    AppRouter.openMediaDetailWithSite(mediaId, siteId, siteUrl);
                }
            });
        } else {
            // With no media the avatar is hidden, so any click listener left from an earlier call
            // cannot fire.
            mediaImage.setVisibility(GONE);
            textName.setVisibility(GONE);
            mediaLayout.setVisibility(VISIBLE);
            // Name and time are only overwritten when non-empty, so an empty value keeps the text
            // from a previous call.
            if (!TextUtils.isEmpty(name)) {
                mediaName.setText(name);
            }
            if (!TextUtils.isEmpty(time)) {
                mediaTime.setText(time);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setContent(String text) {
        contentSet = true;
        // A null text becomes an empty string, and any other text is parsed as HTML.
        contentView.setText(text == null ? "" : Html.fromHtml(text));

        hideContentFlag = false;
        // Null or empty text hides the content view. Non-empty text does not change visibility, so
        // a view hidden earlier stays hidden.
        if (TextUtils.isEmpty(text)) {
            contentView.setVisibility(GONE);
        }
    }

    public void setPage(String page) {
        pageView.setText(page);
    }

    public void setTtitle(String title) {
        if (titleView != null) {
            // A null or empty title is ignored, which keeps the previous title, such as the one
            // from the XML attribute.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(Html.fromHtml(title));
            }
        }
    }
}
