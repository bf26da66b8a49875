/*
 * Binds one of the user's shots into the tip-off row layout: the title and the formatted creation
 * time. The time goes to the date-area view rather than a plain date view.
 */
package com.solmelio.gansu.me.shot;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

/**
 * One of the user's own shots, in the tip-off row layout: title and date, no handling state.
 */
public class MyShotHolder extends BaseItemHolder<BurstShotAdapter, CommonViewHolder, ShotBean> {

    public MyShotHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ShotBean entry, int position) {
        holder.setTextOrHide(R.id.tv_title, entry.getTitle());
        holder.setTextOrHide(R.id.tv_date_area, DateUtils2.formatDateTime(entry.getCreatetime(), false));
        // Null is set on purpose, because shots carry no handling state.
        holder.setTextOrHide(R.id.tv_status, null);
    }
}
