/*
 * Binds one row of a points ranking: the rank marker, an optional highlight ring around the
 * avatar, the round avatar image, the user name and the point total. The rank comes from the
 * adapter position, not from the data, so the displayed rank is only as right as the order of the
 * list.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.RankResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.RankAdapter;

public class IntegralRankHolder extends BaseItemHolder<RankAdapter, CommonViewHolder, RankResponse> {
    public IntegralRankHolder(RankAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, RankResponse data, int position) {
        ImageView ivRank = holder.getImageView(R.id.iv_rank);
        TextView rankPosition = holder.getTextView(R.id.rank_position);
        // Positions 0 to 2 show the ic_rank_1 to ic_rank_3 images and hide the number. From
        // position 3 on, the number text shows position + 1, so position 3 reads "4". Both views
        // are set in every branch so that recycled rows switch cleanly.
        if (position == 0) {
            ivRank.setImageResource(R.mipmap.ic_rank_1);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else if (position == 1) {
            ivRank.setImageResource(R.mipmap.ic_rank_2);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else if (position == 2) {
            ivRank.setImageResource(R.mipmap.ic_rank_3);
            ivRank.setVisibility(View.VISIBLE);
            rankPosition.setVisibility(View.GONE);
        } else {
            rankPosition.setText(String.valueOf(position + 1));
            rankPosition.setVisibility(View.VISIBLE);
            ivRank.setVisibility(View.GONE);
        }
        // The ring shows only when highFlag is 1.
        holder.setVisibility(R.id.logo_border, (data.getHighFlag() == 1) ? View.VISIBLE : View.GONE);
        holder.loadCircleImage(R.id.iv_user_logo, data.getHeadimg());
        holder.setTextOrHide(R.id.rank_user_name, data.getUsername());
        holder.setTextOrHide(R.id.tv_integral, String.valueOf(data.getIntegral()));
    }
}
