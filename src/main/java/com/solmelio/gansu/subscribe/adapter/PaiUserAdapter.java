/*
 * Binds PaiUserBean rows into item_pai_user: a circular avatar, the user name, and a follow button
 * whose state comes from the subscription flag. Taps on the button go to the base adapter's view
 * click listener with the row position. The summary text is always hidden, and every row uses view
 * type 0.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.subscribe.R;

public class PaiUserAdapter extends BaseListAdapter<PaiUserBean, BaseViewHolder> {

    public PaiUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, PaiUserBean item) {

        Context context = holder.getContext();
        ImageView iconView = holder.getImageView(R.id.iv_logo);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context,iconView,item.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        holder.getTextView(R.id.tv_name).setText(item.getUsername());
        holder.setVisibility(R.id.tv_summary,View.GONE);
        FollowButton btnSubs = holder.getView(R.id.btn_subs);
        // Only the value 1 counts as followed; any other value shows the unfollowed state.
        btnSubs.setFollowed(item.getIsSubScribe()==1);

        // The listener is read when the click happens rather than at bind time, so one set later
        // still receives clicks. The position reported is the one captured when this row was
        // bound.
        holder.setOnClickListener(R.id.btn_subs, view -> {
            if(getViewClickListener()!=null){
                getViewClickListener().itemViewClick(this,view,position);
            }
        });


    }

    @Override
    public int getItemType(int position) {
        return 0;
    }


    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_pai_user;
    }
}
