/*
 * Binds a live-report timeline entry with four pictures arranged two by two. Each picture is sized
 * to half the row width using the list ratio from the app theme, gets its thumbnail, and opens the
 * report viewer at its own index when tapped. The reporter, time and content text, the selected
 * highlighting and the timeline connectors are handled as in the other live-report rows.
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

public class LiveFourPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * The four picture views of the row being bound, reassigned on every bind. They appear in the
     * same order as the report's images.
     */
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;

    public LiveFourPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {

        //图片
        iv1 = holder.getImageView(R.id.iv_cell_news_list_pic1);
        iv2 = holder.getImageView(R.id.iv_cell_news_list_pic2);
        iv3 = holder.getImageView(R.id.iv_cell_news_list_pic3);
        iv4 = holder.getImageView(R.id.iv_cell_news_list_pic4);

        // Read from the app theme on each bind, so a theme change applies to rows bound
        // afterwards.
        String radio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        // Each view gets half the available width, minus the adapter's item margin, with its
        // height taken from the theme ratio.
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv1, radio, getAdapter().getItemMargin());
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv2, radio, getAdapter().getItemMargin());
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv3, radio, getAdapter().getItemMargin());
        LayoutRatioHelper.getInstance().setImageViewHalfWidthRatio(holder.getContext(), iv4, radio, getAdapter().getItemMargin());

        // Thumbnail variants for the list; the full images are collected below in the same order.
        holder.loadImage(R.id.iv_cell_news_list_pic1, bean.getReportImg1_s());
        holder.loadImage(R.id.iv_cell_news_list_pic2, bean.getReportImg2_s());
        holder.loadImage(R.id.iv_cell_news_list_pic3, bean.getReportImg3_s());
        holder.loadImage(R.id.iv_cell_news_list_pic4, bean.getReportImg4_s());

        holder.setText(R.id.tv_name, bean.getReporterName());
        //创建时间
        holder.setText(R.id.tv_date, DateUtils2.formatCreateTime(bean.getCreatetime(),
                "HH:mm:ss", "MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));

        //内容
        holder.setText(R.id.tv_content, bean.getContent());

        // Full-size image URLs in the order 1 to 4, matching the picture views.
        List<String> list = new ArrayList<>();
        list.add(bean.getReportImg1());
        list.add(bean.getReportImg2());
        list.add(bean.getReportImg3());
        list.add(bean.getReportImg4());

        // Each picture passes its own index from 0 to 3, so tapping the third picture opens the
        // viewer at index 2. The tap is then forwarded to the row root.
        iv1.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 0);
            holder.getView(R.id.root).performClick();
        });
        iv2.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 1);
            holder.getView(R.id.root).performClick();
        });
        iv3.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 2);
            holder.getView(R.id.root).performClick();
        });
        iv4.setOnClickListener(view -> {
            AppRouter.openLiveReport(bean, 3);
            holder.getView(R.id.root).performClick();
        });

        holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
        holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
        // The first row hides the upper connector, and the last row (position equal to size - 1)
        // hides the lower one.
        holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ?
                View.GONE : View.VISIBLE);

    }


}
