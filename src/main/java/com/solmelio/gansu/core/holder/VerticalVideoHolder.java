/*
 * Fills one news card with a 9:16 cover layout. It loads a center-cropped cover image and sets the
 * title. It hides the visit and praise counts, and shows a paywall marker for paid items. It then
 * switches between a pinned badge and the tally and close icon according to the item's top flag.
 * Clicks on the close icon go to the adapter's view click listener along with the item position.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

public class VerticalVideoHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    public VerticalVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }


    /**
     * The listener is looked up when the click happens, not when it is attached, so a listener set
     * on the adapter after binding still receives the click. The position is the one captured by
     * the latest bindData call.
     */
    protected void setOnItemViewClickListener(View view, final int position) {
        view.setOnClickListener(clicked -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), clicked, position);
            }
        });
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_pic);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CENTER_CROP,
                holder.getContext(), imageView, newsItemBean.getMCoverImg_s(),
                R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        holder.setSizedHtmlText(R.id.tv_title, newsItemBean.getTitle());
        holder.getView(R.id.tv_visit_count).setVisibility(View.GONE);
        holder.getView(R.id.tv_praise_count).setVisibility(View.GONE);
        // Any positive amount shows the paywall icon. The else branch is needed because a recycled
        // row may still show the icon from a previous paid item.
        if (newsItemBean.getPayAmount() > 0) {
            holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        holder.setTextColor(R.id.tv_news_special, ThemeUtils.getThemeColor());

        ImageView closeIv = holder.getImageView(R.id.iv_news_close);
        // The close icon shows only in list mode 107. The pinned branch below may hide it again.
        holder.setVisibility(R.id.iv_news_close, 107 == getAdapter().getListMode() ? View.VISIBLE : View.GONE);
        //置顶
        if (newsItemBean.getIsTop() == 0) {
            holder.setVisibility(R.id.tv_top, View.GONE);
            // For non-pinned items, the tally row shows only when the tally text is present.
            holder.setTextOrHide(R.id.tv_news_special, newsItemBean.getTally());
        } else {
            // Any top value other than 0 counts as pinned. The pinned branch hides the tally and
            // the close icon, overriding the list-mode visibility set above.
            holder.setVisibility(R.id.tv_top, View.VISIBLE);
            holder.setVisibility(R.id.tv_news_special, View.GONE);
            holder.setVisibility(R.id.iv_news_close, View.GONE);
        }

        holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(newsItemBean.getPublishTime(), false));
        holder.setTextOrHide(R.id.tv_news_source, newsItemBean.getSourceName());
        // The close click is wired even when the icon is hidden, so it only fires in layouts where
        // the icon is visible.
        setOnItemViewClickListener(closeIv, position);
    }
}
