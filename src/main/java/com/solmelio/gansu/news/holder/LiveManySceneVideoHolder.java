/*
 * Binds one scene of a multi-scene live item: a 16:9 cover, the title, and a state icon with a
 * label chosen from the live type. The selected scene's title takes the theme's search font color,
 * and the others take a fixed color.
 */
package com.solmelio.gansu.news.holder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LiveManySceneAdapter;

public class LiveManySceneVideoHolder extends BaseItemHolder<LiveManySceneAdapter, CommonViewHolder, LiveReportBean> {

    /**
     * Both fields are reassigned on each bind to the views of the row being bound.
     */
    ImageView iv;
    TextView title;

    public LiveManySceneVideoHolder(LiveManySceneAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, final LiveReportBean bean, int position) {

        //图片
        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);

        //中间标题
        title = holder.getTextView(R.id.tv_content);

        //设置图片宽高
        LayoutRatioHelper.getInstance().setImageViewAspectString(holder.getContext(), iv, 1, "16:9", 20, getAdapter().getItemMargin());

        //设置图片
        holder.loadImage(R.id.iv_cell_news_list_pic1, bean.getLiveCover_s());
        // The title view fetched above is this same tv_content view, so the color set below
        // applies to this text.
        holder.setText(R.id.tv_content, bean.getTitle());
        //选中状态
        if (bean.isSelect()) {
            // Color.parseColor throws IllegalArgumentException if the theme string is not a
            // recognised color format.
            title.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getSearchFontColor()));
        } else {
            title.setTextColor(holder.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
        // Types 1, 2 and 3 each set a matching icon background and label. Types 1 and 3 use fixed
        // text and type 2 uses a string resource; other values leave both unchanged.
        if (bean.getLiveType() == 1) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_trail_notice);
            holder.getTextView(R.id.tv_live_state).setText("预告");
        } else if (bean.getLiveType() == 2) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_living);
            holder.getTextView(R.id.tv_live_state).setText(holder.getContext().getString(R.string.string_living));
        } else if (bean.getLiveType() == 3) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_finished);
            holder.getTextView(R.id.tv_live_state).setText("回顾");

        }
    }
}
