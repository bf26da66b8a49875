/*
 * Binds an image card in a horizontal news strip. The picture is sized to 16:9 from the screen
 * width. The title, time and source colours and the card background are picked by night mode. The
 * carousel image is then loaded with the 3:2 loading drawable as placeholder, the texts are
 * filled, and the play icon and bottom layout are hidden.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 横向滑动的图文条目
 */
public class TopicHorizontalItemHolder extends BaseItemHolder<HorizontalNewsAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Reassigned to the bound row's image view on every bind, so it refers to the most recently
     * bound row only.
     */
    OvalImageView iv;

    public TopicHorizontalItemHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {

        iv = channelViewHolder.getView(R.id.iv_pic);
        // The image view's size is derived from "16:9" and the full screen width before the image
        // is loaded into it.
        LayoutRatioHelper.getInstance().setImageViewAspectString(channelViewHolder.getContext(), iv, 2, "16:9", 40, ScreenUtils.getScreenWidth(channelViewHolder.getContext()));

        TextView tv_title = channelViewHolder.getTextView(R.id.tv_title);
        TextView tv_time = channelViewHolder.getTextView(R.id.tv_time);
        TextView tv_source = channelViewHolder.getTextView(R.id.tv_source);
        //动态修改样式
        if (NightModeHelper.getInstance().isNightMode()) {
            // 需要换成夜间模式
            tv_title.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_dd));
            // In night mode the time and source text use color_66 and the title uses color_dd. The
            // day branch uses color_99 and color_22 instead.
            tv_time.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_66));
            tv_source.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_66));
            // The card background follows the same night-mode choice as the text colours.
            channelViewHolder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.horizontal_video_bg_night);
        } else {
            tv_title.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_22));
            tv_time.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_99));
            tv_source.setTextColor(ContextCompat.getColor(channelViewHolder.getContext(),R.color.color_99));
            channelViewHolder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        }

        // The play icon is hidden on every bind, so a recycled row never keeps it visible.
        channelViewHolder.setVisibility(R.id.iv_play, View.GONE);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, channelViewHolder.getContext(),
                channelViewHolder.getImageView(R.id.iv_pic), item.getCarouselImgUrl(), R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);

        channelViewHolder.setTextOrHide(R.id.tv_title, item.getTitle());
        // The publish time is formatted by DateUtils2.formatPublishTime with false as its second
        // argument.
        channelViewHolder.setTextOrHide(R.id.tv_time, DateUtils2.formatPublishTime(item.getPublishTime(), false));
        channelViewHolder.setTextOrHide(R.id.tv_source, item.getSourceName());
        if (NightModeHelper.getInstance().isNightMode()) {
            channelViewHolder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.horizontal_video_bg_night);
        } else {
            channelViewHolder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_horizontal_video_bg);
        }

        // The bottom layout is hidden on every bind.
        channelViewHolder.setVisibility(R.id.bottom_layout, View.GONE);

    }
}
