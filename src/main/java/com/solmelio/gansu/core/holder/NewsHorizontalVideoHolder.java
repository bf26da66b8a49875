/*
 * Binds one video card in a horizontal news list. It picks the text colors and card background
 * from night mode and from BaseApplication's round-image setting. It then loads the cover, title,
 * publish time and source, and grays the title when the item's id appears in ReadHistoryCache. The
 * styling runs before the null check, so a null item receives styling only.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.ReadHistoryBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;

import java.util.List;

public class NewsHorizontalVideoHolder extends BaseItemHolder<HorizontalNewsAdapter, BaseViewHolder, NewsItemBean> {

    /**
     * Assigned from the bound view on each bindData call; it is used only in that call, to set the
     * cover's corner radius to 0.
     */
    OvalImageView iv;

    public NewsHorizontalVideoHolder(HorizontalNewsAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean item, int position) {
        iv = holder.getView(R.id.iv_pic);
        holder.setLabel(AppThemeInstance.getInstance().getThemeColor());
        TextView tvTitle = holder.getTextView(R.id.tv_title);
        TextView tvPublishTime = holder.getTextView(R.id.tv_time);
        TextView tvSource = holder.getTextView(R.id.tv_source);
        boolean isNightMode = NightModeHelper.getInstance().isNightMode();
        // Day title color by default; night mode swaps it. It is applied only at the end, and only
        // to unread items.
        int colorTitle = R.color.color_22;
        if (isNightMode) {
            colorTitle = R.color.color_dd;
            tvPublishTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
            // With round images off, the cover radius is set to 0 and a square-cornered background
            // is used; otherwise the rounded background for the current mode is used.
            if (!BaseApplication.instance().isRoundImg()){
                iv.setRadius(0);
                holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_no_round_bg_night);
            }else {
                holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.horizontal_video_bg_night);
            }
        } else {
            tvPublishTime.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            if (!BaseApplication.instance().isRoundImg()){
                iv.setRadius(0);
                holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_no_round_bg);
            }else {
                holder.getView(R.id.recommend_layout).setBackgroundResource(R.drawable.shape_horizontal_video_bg);
            }
        }
        if (item != null) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_pic),
                    item.getMCoverImg_s(), R.drawable.vc_image_loading_3_2, R.drawable.vc_image_loading_3_2);
            tvTitle.setText(item.getTitle());
            // The publish time goes through DateUtils2.formatPublishTime with false as its second
            // argument.
            tvPublishTime.setText(DateUtils2.formatPublishTime(item.getPublishTime(), false));
            holder.setTextOrHide(R.id.tv_source, item.getSourceName());
            // Scans every read-history record for a content id equal to the item id; a single
            // match anywhere in the list marks the item as read.
            boolean isRead = false;
            List<ReadHistoryBean> historyBeans = ReadHistoryCache.getInstance().getRecords();
            if (!historyBeans.isEmpty()) {
                for (int i = 0; i < historyBeans.size(); i++) {
                    if (TextUtils.equals(historyBeans.get(i).getContentId(), item.getId())) {
                        isRead = true;
                    }
                }
            }
            // A read title uses color_99 in both day and night mode; an unread title uses the
            // mode's title color chosen above.
            if (isRead) {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(R.color.color_99));
            } else {
                tvTitle.setTextColor(tvTitle.getContext().getResources().getColor(colorTitle));
            }
        }
    }
}
