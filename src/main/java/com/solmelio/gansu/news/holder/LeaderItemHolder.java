/*
 * Binds one leader entry. It loads the head portrait, using the same loading drawable as both
 * placeholder and error image, then sets the name and the administrative level.
 */
package com.solmelio.gansu.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.leader.LeaderBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.LeaderListAdapter;

public class LeaderItemHolder extends BaseItemHolder<LeaderListAdapter, CommonViewHolder, LeaderBean> {

    public LeaderItemHolder(LeaderListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, LeaderBean bean, int position) {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_PLAIN, commonViewHolder.getContext(),
                commonViewHolder.getImageView(R.id.iv_leader_head), bean.getLeaderIcon(),
                R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);
        commonViewHolder.setText(R.id.tv_name, bean.getLeaderName());
        // The divider line is shown only when the administrative level is non-empty, so an entry
        // without a level shows the name alone.
        commonViewHolder.setVisibility(R.id.view_line, TextUtils.isEmpty(bean.getAdministrativeLevel()) ? View.GONE : View.VISIBLE);
        ((TextView) commonViewHolder.getView(R.id.tv_desc)).setText(bean.getAdministrativeLevel());
    }

}
