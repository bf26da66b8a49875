/*
 * Binds one live video report into a list row. The cover image is sized to a 16:9 ratio against
 * the adapter's item width, and the name, time, content and selection state are filled in. The
 * views above and below the row are hidden on the first and last positions. A click on the real
 * view opens the report and then forwards a click to the row's root view.
 */
package com.solmelio.gansu.news.holder;

import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveVideoHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {
    LiveReportAdapter adapter;
    /**
     * Reassigned on every bind, so it only refers to the image of the row bound most recently.
     */
    ImageView iv;

    public LiveVideoHolder(LiveReportAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean bean, int position) {
        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);
        // Fixes the image to 16:9 against getAdapter().getItemWidth(), so the cover height follows
        // the adapter's chosen item width.
        LayoutRatioHelper.getInstance().setImageViewAspectString(holder.getContext(), iv, 1, "16:9", 0, getAdapter().getItemWidth());
        // Only the _s video cover is loaded here, with no fallback to another field.
        holder.loadImage3x2(R.id.iv_cell_news_list_pic1, bean.getVideoCover_s());
        holder.setTextOrHide(R.id.tv_name, bean.getReporterName());
        // Three output patterns go to DateUtils2.formatTime, which picks the one used for this
        // timestamp.
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatTime(bean.getCreatetime(), "HH:mm:ss", "MM-dd HH:mm:ss","yyyy-MM-dd HH:mm:ss"));
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
        holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // On the last index (size − 1) v_below is hidden; with one item, row 0 hides both edge
        // views.
        holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.real).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.openLiveReport(bean, 0);
                // Runs after the report is opened, so any click listener attached to the root view
                // also fires for this tap.
                holder.getView(R.id.root).performClick();
            }
        });
    }
}
