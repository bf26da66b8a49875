/*
 * Binds a topic item as a three-image mosaic with one large square cover and two smaller 3:2
 * covers, an optional title and a bottom info row. bindData first applies the theme colors and
 * sizes the three images from the screen width. It then loads the covers with rounded corners and
 * fills the bottom row last. The bottom row carries the tally, pin badge, close button, source,
 * paywall marker and time. For content types 6 and 7 the row collapses when none of its info
 * children are visible.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class TopicThreePicHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    public TopicThreePicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }


    /**
     * Fills the tally, pin badge, close button, source, paywall marker and time, and decides
     * whether the bottom container is shown.
     */
    private void setBottomInfo(CommonViewHolder holder, NewsItemBean t, int position) {
        if (t.getContentType() != 22 || t.getContentType() != 23
                || t.getContentType() != 26 || t.getContentType() != 27) {
            holder.setTextOrHide(R.id.tv_news_special, t.getTally());

            if (t.getIsTop() == 0) {//是否置顶
                holder.setVisibility(R.id.tv_top, View.GONE);
                // For an unpinned item, the close button shows only when the outer adapter's
                // listMode is 107; a pinned item shows the badge and never the close button.
                holder.setVisibility(R.id.iv_news_close, getAdapter().listMode == 107 ? View.VISIBLE : View.GONE);
            } else {
                holder.setVisibility(R.id.tv_top, View.VISIBLE);
                holder.setVisibility(R.id.iv_news_close, View.GONE);
            }

            // Clicks on the close button go to the outer adapter's view-click listener with this
            // row's position.
            setOnItemViewClickListener(holder.getImageView(R.id.iv_news_close), position);
            holder.setTextOrHide(R.id.tv_news_source, t.getSourceName());

            // The paywall marker shows only for items that are not audio and have a pay amount
            // above zero.
            holder.getView(R.id.iv_paywall).setVisibility(!t.isAudio() && t.getPayAmount() > 0 ? View.VISIBLE : View.GONE);

            // Types 6 and 7 hide the time. The bottom container then shows only if at least one
            // child of ll_news_info is still visible, so an empty row takes no space.
            if (t.getContentType() == 6 || t.getContentType() == 7) {
                holder.setVisibility(R.id.tv_news_time, View.GONE);
                LinearLayout llInfo = holder.getView(R.id.ll_news_info);
                boolean visible = false;
                // If the info layout is missing, nothing counts as visible and the container is
                // hidden.
                if (llInfo != null) {
                    int childCount = llInfo.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View view = llInfo.getChildAt(i);
                        if (view.getVisibility() == View.VISIBLE) {
                            visible = true;
                            break;
                        }
                    }
                }
                holder.setVisibility(R.id.ll_bottom_container, visible ? View.VISIBLE : View.GONE);
            } else {
                // All other types always show the container and fill in the formatted publish
                // time.
                holder.setVisibility(R.id.ll_bottom_container, View.VISIBLE);
                String publishTime = DateUtils2.formatTime(t.getPublishTime(), false);
                holder.setTextOrHide(R.id.tv_news_time, publishTime);
            }
        }
    }


    /**
     * Writes the width and height into the view's existing layout params, so margins and other
     * fields from the layout file are kept.
     */
    private void setImageViewSize(ImageView imageView, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
    }

    /**
     * Tints the tally and the pin label with the theme color, sets the voice-broadcast icon, and
     * places the pin icon at the left of the pin label.
     */
    private void setTheme(CommonViewHolder holder) {
        TextView textTop = holder.getTextView(R.id.tv_top);
        holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);
        if (holder.getView(R.id.tv_news_special) != null) {
            holder.setTextColor(R.id.tv_news_special, ThemeUtils.getThemeColor());
        }
        if (textTop != null) {
            textTop.setTextColor(ThemeUtils.getThemeColor());
        }
        Drawable drawableTop = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        if (textTop != null) {
            textTop.setCompoundDrawables(drawableTop, null, null, null);
        }
    }

    /**
     * Sends the view's clicks to the outer adapter's view-click listener, if one is set, with the
     * given position.
     */
    protected void setOnItemViewClickListener(View view, int position) {
        view.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        setTheme(holder);
        NewsTopicBean topicBean = t.getTopicBean();

        String cover1 = topicBean.getmCoverImg1_s();
        String cover2 = topicBean.getmCoverImg2_s();
        String cover3 = topicBean.getmCoverImg3_s();

        ImageView ivNewsPic1 = holder.getView(R.id.iv_news_pic1);
        ImageView ivNewsPic2 = holder.getView(R.id.iv_news_pic2);
        ImageView ivNewsPic3 = holder.getView(R.id.iv_news_pic3);

        int space = DensityUtils2.dp2px(5.0f);
        // minSize is 2/7 of the screen width less 28dp and two 5dp gaps. So bigSize plus one gap
        // plus maxSize spans the screen less 28dp, and bigSize equals two minSize heights plus one
        // gap. Example at 3x on 1080px: 84 and 15px, (1080-84-30)*2/7=276, maxSize 414, bigSize
        // 567, and 567+15+414=996=1080-84. Integer division can leave a row a few pixels short.
        int minSize = ((DensityUtils2.getScreenWidth(holder.getContext()) - DensityUtils2.dp2px(28.0f)) - space * 2) * 2 / 7;
        int maxSize = minSize * 3 / 2;
        int bigSize = minSize * 2 + space;

        setImageViewSize(ivNewsPic1, bigSize, bigSize);
        setImageViewSize(ivNewsPic2, maxSize, minSize);
        setImageViewSize(ivNewsPic3, maxSize, minSize);

        //1:1
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), ivNewsPic1, cover1, 3.0f, null, R.drawable.vc_image_loading_1_1, R.drawable.vc_image_loading_1_1);
        //3:2
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), ivNewsPic2, cover2, 3.0f, null, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), ivNewsPic3, cover3, 3.0f, null, R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);

        // The title is shown only when the topic's titleDisplay is 1; any other value hides it.
        if (t.getTopicBean().getTitleDisplay() == 1) {
            holder.setSizedHtmlText(R.id.tv_news_title, t.getTitle());
        } else {
            holder.setVisibility(R.id.tv_news_title, View.GONE);
        }
        setBottomInfo(holder, t, position);

    }

}
