/*
 * Binds a live-report entry that has a single large picture, laid out as one node of a vertical
 * timeline. The picture is sized to 16:9, its thumbnail is loaded, and the reporter, time and
 * content text are set. The selected flag highlights the marker, name and date together. The
 * connector lines above and below are hidden at the two ends of the list.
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

public class LiveBigPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bind to the picture view of the row currently being bound.
     */
    ImageView iv;

    public LiveBigPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {

        //图片
        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);

        //设置图片宽高
        LayoutRatioHelper.getInstance().setImageViewAspectString(holder.getContext(), iv, 1, "16:9", 0, getAdapter().getItemMargin());

        // Loads the small-image variant for the list; tapping the picture opens the report viewer.
        holder.loadImage(R.id.iv_cell_news_list_pic1, bean.getReportImg1_s());

        holder.setText(R.id.tv_name, bean.getReporterName());
        //创建时间
        holder.setText(R.id.tv_date, DateUtils2.formatCreateTime(bean.getCreatetime(),
                "HH:mm:ss", "MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));

        //内容
        holder.setText(R.id.tv_content, bean.getContent());

        // Opens the report viewer at picture index 0, then forwards the tap to the row root so
        // that any click handling on the root also runs.
        holder.getView(R.id.iv_cell_news_list_pic1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRouter.openLiveReport(bean, 0);
                holder.getView(R.id.root).performClick();
            }
        });

        holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
        // In a list of 3 items, position 0 hides the upper connector and position 2 (size - 1)
        // hides the lower one, so the timeline starts and ends cleanly.
        holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ?
                View.GONE : View.VISIBLE);
    }


}
