/*
 * Binds a challenge task row, putting the task's title and second title into the title and
 * description views through setTextOrHide.
 */
package com.solmelio.gansu.subscribe.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeTaskBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.ChallengeTaskAdapter;

public class ChallengeTaskItemHolder extends BaseItemHolder<ChallengeTaskAdapter, BaseViewHolder, ChallengeTaskBean> {

    public ChallengeTaskItemHolder(ChallengeTaskAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    /**
     * Only text is bound here; the position is unused and no click handling is attached.
     */
    @Override
    public void bindData(BaseViewHolder holder, ChallengeTaskBean data, int position) {
        holder.setTextOrHide(R.id.task_title, data.getTitle());
        holder.setTextOrHide(R.id.task_des, data.getSecondTitle());
    }
}
