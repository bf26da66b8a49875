/*
 * Binds one live report into a vertical list row. The row shows a cover image, reporter name, time
 * and text, and mirrors the report's selection state. The adapter's data list decides which edge
 * views are hidden: the first row drops the view above it and the last row drops the view below.
 * Tapping the image or the play icon opens the report through AppRouter at index 0.
 */
package com.solmelio.gansu.news.holder;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveVerticalHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {
    LiveReportAdapter adapter;

    public LiveVerticalHolder(LiveReportAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(CommonViewHolder holder, LiveReportBean bean, int position) {
        // The same drawable serves as placeholder while loading and as the error image if the load
        // fails.
        RequestOptions options =  new RequestOptions().error(R.drawable.vc_image_loading_9_12).placeholder(R.drawable.vc_image_loading_9_12);
        // Report type 6 takes its picture from the video cover fields, and every other type takes
        // the first report image. In both cases the _s field is used when non-empty, else the
        // plain field.
        if (bean.getReportType() == 6) {
            Glide.with(holder.getContext())
                    .load(TextUtils.isEmpty(bean.getVideoCover_s()) ? bean.getVideoCover() : bean.getVideoCover_s())
                    .apply(options).into(holder.getImageView(R.id.iv_cell_news_list_pic1));
        } else {
            Glide.with(holder.getContext())
                    .load(TextUtils.isEmpty(bean.getReportImg1_s()) ? bean.getReportImg1() : bean.getReportImg1_s())
                    .apply(options).into(holder.getImageView(R.id.iv_cell_news_list_pic1));
        }
        holder.setTextOrHide(R.id.tv_name, bean.getReporterName());
        // Three output patterns are handed to DateUtils2.formatTime, which decides which of them
        // applies to this timestamp.
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatTime(bean.getCreatetime(), "HH:mm:ss", "MM-dd HH:mm:ss","yyyy-MM-dd HH:mm:ss"));
        holder.setTextOrHide(R.id.tv_content, bean.getContent());
        // The mark, name and date all take the same selected flag, so any selector drawables or
        // colours on them switch together.
        holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
        // Edge example: with three items, row 0 hides v_above and row 2 hides v_below; a
        // single-item list hides both.
        holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(view -> AppRouter.openLiveReport(bean, 0));
        // The play icon appears only for type 6, matching the cover choice above; its click does
        // the same thing as the image click.
        holder.setVisibility(R.id.iv_play, bean.getReportType() == 6 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_play).setOnClickListener(view -> AppRouter.openLiveReport(bean, 0));
    }
}
