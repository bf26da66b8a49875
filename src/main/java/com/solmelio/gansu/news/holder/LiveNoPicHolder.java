/*
 * Binds a text-only live-report timeline entry: reporter, creation time and content, with selected
 * highlighting and timeline connectors.
 */
package com.solmelio.gansu.news.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveReportAdapter;

public class LiveNoPicHolder extends BaseItemHolder<LiveReportAdapter, CommonViewHolder, LiveReportBean> {

    public LiveNoPicHolder(LiveReportAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {
        // A null bean leaves the row's views as they were.
        if (bean != null) {
            holder.setText(R.id.tv_name, bean.getReporterName());
            //创建时间
            holder.setText(R.id.tv_date, DateUtils2.formatCreateTime(bean.getCreatetime(),
                    "HH:mm:ss", "MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss"));

            //内容
            holder.setText(R.id.tv_content, bean.getContent());

            // The selected flag is applied to the marker, name and date together so they highlight
            // as one.
            holder.getImageView(R.id.ivMark).setSelected(bean.isSelect());
            holder.getTextView(R.id.tv_name).setSelected(bean.isSelect());
            holder.getTextView(R.id.tv_date).setSelected(bean.isSelect());
            // Position 0 hides the upper connector, and the last position (size - 1) hides the
            // lower one.
            holder.getView(R.id.v_above).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.getView(R.id.v_below).setVisibility(position == getAdapter().getDataList().size() - 1 ?
                    View.GONE : View.VISIBLE);
        }


    }
}
