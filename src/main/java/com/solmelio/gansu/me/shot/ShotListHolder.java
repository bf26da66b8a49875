/*
 * Binds a shot into a list row: its title and its creation time formatted by
 * DateUtils2.formatDateTime, each passed to setTextOrHide. Unlike MyShotHolder, it leaves any
 * status view untouched and writes the time to the plain date view.
 */
package com.solmelio.gansu.me.shot;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

/**
 * A row of the shot list: title and date.
 */
public class ShotListHolder extends BaseItemHolder<BurstShotAdapter, CommonViewHolder, ShotBean> {

    public ShotListHolder(BurstShotAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, ShotBean entry, int position) {
        holder.setTextOrHide(R.id.tv_title, entry.getTitle());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatDateTime(entry.getCreatetime(), false));
    }
}
