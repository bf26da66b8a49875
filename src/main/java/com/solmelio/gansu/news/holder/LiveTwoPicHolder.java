/*
 * Binds a live-report timeline entry with two side-by-side pictures, each half the row width at
 * the theme's list ratio. Tapping a picture opens the report viewer at that picture's index and
 * forwards the tap to the row root. Text, selected highlighting and connectors follow the other
 * live-report rows.
 */
package com.solmelio.gansu.news.holder;

import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveTwoPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Picture views of the row being bound, reassigned on every bind.
     */
    ImageView iv1;
    ImageView iv2;

    public LiveTwoPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {

        //图片
        iv1 = holder.getImageView(R.id.iv_cell_news_list_pic1);
        iv2 = holder.getImageView(R.id.iv_cell_news_list_pic2);

        // The list ratio is read from the app theme on each bind.
        String radio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        // Each picture gets half the available width minus the adapter's item margin, with its
        // height taken from the ratio.
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv1, radio, getAdapter().getItemMargin());
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv2, radio, getAdapter().getItemMargin());

        // Thumbnail variants; the full images are gathered below in the same order.
        holder.loadImage(R.id.iv_cell_news_list_pic1, bean.getReportImg1_s());
        holder.loadImage(R.id.iv_cell_news_list_pic2, bean.getReportImg2_s());

        holder.setText(R.id.tv_name, bean.getReporterName());
        //内容
        holder.setText(R.id.tv_content, bean.getContent());
        //创建时间
        holder.setText(R.id.tv_date, DateUtils2.formatCreateTime(bean.getCreatetime(),
                "HH:mm:ss", "MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));

        List<String> list = new ArrayList<>();
        list.add(bean.getReportImg1());
        list.add(bean.getReportImg2());


        // The first picture opens the viewer at index 0 and the second at index 1, matching the
        // order of the images.
        iv1.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 0);
            holder.getView(R.id.root).performClick();
        });

        iv2.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 1);
            holder.getView(R.id.root).performClick();
        });

        holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
        // With two items, position 0 hides only the upper connector and position 1 only the lower
        // one. A single item hides both.
        holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ?
                View.GONE : View.VISIBLE);

    }


}
