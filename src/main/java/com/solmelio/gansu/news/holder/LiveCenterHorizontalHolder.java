/*
 * Binds one live or video item in a horizontal list whose look depends on the adapter's selected
 * view type. For type 0 it shows the live cover plus either a live-state badge or a tag layout,
 * chosen by the item's live type. For any other type it shows the formatted duration and the video
 * cover. The selected item is marked with a "living" label and a title in the theme color.
 */
package com.solmelio.gansu.news.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.MultiLiveAdapter;

public class LiveCenterHorizontalHolder extends BaseItemHolder<MultiLiveAdapter, CommonViewHolder, LiveReportBean> {

    public LiveCenterHorizontalHolder(MultiLiveAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {

        //选中状态
        if (bean.isSelect()) {
            holder.setVisibility(R.id.tv_living, View.VISIBLE);
            // Selected items get the theme color resolved at bind time. Unselected items get a
            // fixed color, and their label is hidden so recycled rows lose it.
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(holder.getContext(), ThemeUtils.getThemeColorResId()));
        } else {
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(holder.getContext(), R.color.color_tit_22_dd));
            holder.setVisibility(R.id.tv_living, View.GONE);
        }
        // View type 0 starts by showing the state badge and hiding the tag layout; live type 2
        // then swaps them.
        if (getAdapter().getSelectedViewType() == 0) {
            holder.getView(R.id.tv_live_state).setVisibility(View.VISIBLE);
            holder.getView(R.id.tag_layout).setVisibility(View.GONE);
            // Live types 1 and 3 each set a badge background and text; other values keep the badge
            // visible with its existing content.
            if (bean.getLiveType() == 1) {
                holder.getView(R.id.tv_live_state).setBackground(holder.getContext().getDrawable(R.drawable.ic_live_trail_notice));
                holder.setText(R.id.tv_live_state, holder.getContext().getString(R.string.string_trail_notice));
            } else if (bean.getLiveType() == 2) {
                holder.getView(R.id.tv_live_state).setVisibility(View.GONE);
                holder.getView(R.id.tag_layout).setVisibility(View.VISIBLE);
            } else if (bean.getLiveType() == 3) {
                holder.getView(R.id.tv_live_state).setBackground(holder.getContext().getDrawable(R.drawable.ic_live_finished));
                holder.setText(R.id.tv_live_state, holder.getContext().getString(R.string.string_review));
            }
            // Prefers the small cover and falls back to the full cover when the small one is
            // empty.
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), holder.getImageView(R.id.iv_cover),
                    TextUtils.isEmpty(bean.getLiveCover_s()) ? bean.getLiveCover() : bean.getLiveCover_s());
        } else {
            // Here the badge text becomes a duration string instead of a live-state label.
            holder.setText(R.id.tv_live_state, DateUtils2.formatDuration(bean.getDuration()));
            // Same small-then-full fallback as above, applied to the video covers.
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.getContext(), holder.getImageView(R.id.iv_cover),
                    TextUtils.isEmpty(bean.getVideoCover_s()) ? bean.getVideoCover() : bean.getVideoCover_s());
        }

        holder.setText(R.id.tv_title, bean.getTitle());
    }
}
