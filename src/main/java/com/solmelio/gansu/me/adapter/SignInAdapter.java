/*
 * Builds the sign-in strip from SignInItem entries: each day shows a normal or signed icon, a
 * double badge at two fixed positions, and its state text.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.model.SignInItem;

import java.util.List;

public class SignInAdapter extends BaseListAdapter<SignInItem, BaseViewHolder> {

    public SignInAdapter(Context context, List<SignInItem> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutRes(int i) {
        return R.layout.item_sign_in_item;
    }

    @Override
    public int getItemType(int position) {
        // Returns the position, so every row reports a distinct type; getLayoutRes ignores the
        // type and inflates the same layout for all of them.
        return position;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, SignInItem item) {
        // the 4th and 7th days give double points
        boolean doubleIntegral = position == 3 || position == 6;
        // Every other position hides the badge with GONE, so it takes no space.
        holder.setVisibility(R.id.iv_integral_double, doubleIntegral ? View.VISIBLE : View.GONE);
        boolean signed = item.signed;
        holder.getImageView(R.id.iv_integral).setImageResource(signed ? R.drawable.ic_signed_in_integral : R.drawable.ic_sign_in_integral);
        // The badge image follows the signed flag even at positions where the badge is hidden.
        holder.getImageView(R.id.iv_integral_double).setImageResource(signed ? R.drawable.ic_signed_in_integral_double : R.drawable.ic_sign_in_integral_double);
        holder.setTextOrHide(R.id.tv_state, item.stateText);
    }
}
