/*
 * Binds one subscribable media account into a row. The row shows its name, a circular logo and a
 * follow button. The button's look comes from both login state and the bean's subscribe flag. Taps
 * on the button are sent to the adapter's view click listener with the row position, so the follow
 * action itself is handled by the adapter's owner.
 */
package com.solmelio.gansu.news.holder;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.SubscribeMediaAdapter;

public class SubscribeMediaHolder extends BaseItemHolder<SubscribeMediaAdapter, CommonViewHolder, SubscribeBean> {

    public SubscribeMediaHolder(SubscribeMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, SubscribeBean bean, int position) {
        holder.setTextOrHide(R.id.item_subscribe_name, bean.getName());
        FollowButton followButton = holder.getView(R.id.item_subscribe_follow);

        // Forwarded only when a listener is set; otherwise the follow button does nothing on tap.
        followButton.setOnClickListener(v -> {
            if(getAdapter().getViewClickListener() != null){
                getAdapter().getViewClickListener()
                        .itemViewClick(getAdapter(), v, position);
            }
        });

        // Login is checked first: a logged-out user always sees the unfollowed state, e.g.
        // getIsSubscribe() == 1 still gives false without login.
        final boolean isSub = UserManager.getInstance().isLoggedIn() &&  bean.getIsSubscribe() == 1;
        // The two drawables are passed for the unfollowed and followed looks, and isSub picks
        // which one updateState applies.
        followButton.updateState(isSub, com.solmelio.gansu.core.R.drawable.shape_media_unfollow_bg_red, com.solmelio.gansu.core.R.drawable.shape_media_followed_bg);
        followButton.setTvFollowSize(12);
        // The add icon gets 2dp of right padding, converted to pixels, to separate it from the
        // follow text.
        followButton.getIvAdd().setPadding(0,0, DensityUtils2.dp2px(2.0F),0);
        // The logo is drawn in circle mode with the same drawable for placeholder and error, so a
        // missing logo still shows a round image.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), holder.getImageView(R.id.item_subscribe_header), bean.getLogo(), R.drawable.ic_circle_replace_sub, R.drawable.ic_circle_replace_sub);
    }


}
