/*
 * Serves a ranking row type whose content comes entirely from its layout: bindData ignores the
 * data and the position and sets nothing, so the row looks the same wherever it appears.
 */
package com.solmelio.gansu.me.holder;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.adapter.RankAdapter;

public class IntegralRankNoMoreHolder extends BaseItemHolder<RankAdapter, CommonViewHolder, RankResponse> {
    public IntegralRankNoMoreHolder(RankAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, RankResponse data, int position) {

    }
}
