/*
 * Binds NewsItemBean entries to banner pages. The look comes from one style that applies to the
 * whole adapter, not to each item. getItemViewType returns that style, so onCreateHolder picks the
 * layout and onBindView picks the image field, loading drawable and title handling from the same
 * value. Tapping any page stores the item's id in the shared AppConstants.lastTopicId and then
 * opens the item through AppRouter.
 */
package com.solmelio.gansu.core.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewsBannerAdapter extends BannerAdapter<NewsItemBean, BaseViewHolder> {

    public static final int STYLE_1 = 1;
    public static final int STYLE_2 = 2;
    public static final int STYLE_3 = 3;
    public static final int STYLE_4 = 4;
    public static final int STYLE_5 = 5;
    public static final int STYLE_ME = 6;
    public static final int STYLE_TOPIC = 7;
    /**
     * The one-argument constructor leaves the style at STYLE_1. STYLE_2 to STYLE_5 get the STYLE_1
     * layout and the default bind branch.
     */
    private int style = STYLE_1;

    public NewsBannerAdapter(List<NewsItemBean> datas) {
        super(datas);
    }

    public NewsBannerAdapter(List<NewsItemBean> datas, int style) {
        super(datas);
        this.style = style;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, @IntRange(from = 1, to = 5)
            int viewType) {
        View inflate = null;
        // viewType always equals the adapter's style, since getItemViewType returns it for every
        // position. Only STYLE_ME and STYLE_TOPIC have their own layout; every other style uses the
        // STYLE_1 layout.
        switch (viewType) {
            case STYLE_1:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_style_1, parent, false);
                break;
            case STYLE_ME:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_style_me, parent, false);
                break;
            case STYLE_TOPIC:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_style_topic, parent, false);
                break;
            default:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_style_1, parent, false);
                break;
        }
        return new BaseViewHolder(parent.getContext(), inflate);
    }

    @Override
    public void onBindView(BaseViewHolder holder, NewsItemBean data, int position, int size) {
        // This runs first for every style. The STYLE_ME and STYLE_TOPIC branches then hide the
        // title again, whatever setTextOrHide decided.
        holder.setTextOrHide(R.id.tv_title, data.getTitle());
        if (style == STYLE_ME) {
            holder.setVisibility(R.id.tv_title, View.GONE);
            // STYLE_ME loads the carousel image with the 4:1 loading drawable.
            GlideImageLoader.displayImage(
                    0,
                    holder.getContext(),
                    holder.getImageView(R.id.iv_cover),
                    data.getMCarouselImg_s(),
                    R.drawable.vc_image_loading_4_1,
                    R.drawable.vc_image_loading_4_1
            );
        } else if (style == STYLE_TOPIC) {
            holder.setVisibility(R.id.tv_title, View.GONE);
            // The topic tag gets its text, is made visible and gets the shape_tv_tag background.
            // Unlike the other branches, this one loads getMCoverImg_s() instead of the carousel
            // image.
            holder.setTextOrHide(R.id.tv_pic_tag, "专题");
            holder.setVisibility(R.id.tv_pic_tag, View.VISIBLE);
            holder.setBackgroundDrawableRes(R.id.tv_pic_tag, R.drawable.shape_tv_tag);
            GlideImageLoader.displayImage(
                    0,
                    holder.getContext(),
                    holder.getImageView(R.id.iv_cover),
                    data.getMCoverImg_s(),
                    R.drawable.vc_image_loading_4_1,
                    R.drawable.vc_image_loading_4_1
            );
        } else {
            // Every other style keeps the title and loads the carousel image with the 16:9 loading
            // drawable.
            GlideImageLoader.displayImage(
                    0,
                    holder.getContext(),
                    holder.getImageView(R.id.iv_cover),
                    data.getMCarouselImg_s(),
                    R.drawable.vc_image_loading_16_9,
                    R.drawable.vc_image_loading_16_9
            );
        }

        // This is applied for every style, including those whose title is hidden. Both sizes are
        // pixel values read from the sp_19 and sp_24 dimensions.
        FontSizeUtils.applyTextSize(
                holder.getTextView(R.id.tv_title),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_19),
                holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24)
        );

        // The listener captures this bind's data, so a recycled page gets a listener for its new
        // item each time it is bound.
        holder.itemView.setOnClickListener(v -> {
            AppConstants.lastTopicId = data.getId();
            AppRouter.openNewsItemDefault(data);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one view type, so the banner never mixes layouts.
        return style;
    }

    /**
     * This changes both the layout choice and the bind branch, but it sends no change
     * notification. The adapter must be refreshed before pages that are already bound change.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
