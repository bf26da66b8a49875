/*
 * Binds one media row in the subscribe-more list: a circular logo, the name, a verified badge and
 * a follow button. When the adapter holds a search keyword, the name is shown with that keyword
 * highlighted in the color_4385f4 resource; otherwise it is shown plain. Taps on the follow button
 * are not handled here. They are forwarded to the adapter's view click listener with the row
 * position, leaving the follow logic to whoever registered that listener.
 */
package com.solmelio.gansu.subscribe.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter;

public class FollowMoreItemHolder extends BaseItemHolder<SubscribeMoreAdapter, BaseViewHolder, SubscribeBean> {

    private SubscribeMoreAdapter adapter;

    public FollowMoreItemHolder(SubscribeMoreAdapter baseListAdapter) {
        super(baseListAdapter);
        adapter = baseListAdapter;
    }

    @Override
    public void bindData(BaseViewHolder holder, SubscribeBean data, int position) {
        Context context = holder.getContext();
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, holder.getImageView(R.id.iv_logo),
                data.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        TextView titleTextView = holder.getTextView(R.id.tv_name);
        // An empty or null keyword falls back to the plain name.
        if (!TextUtils.isEmpty(getAdapter().getKeyword())) {
            titleTextView.setText(NumberFormatUtils.highlightKeyword(ContextCompat.getColor(holder.getContext(),
                    R.color.color_4385f4), data.getName(), getAdapter().getKeyword()));
        } else {
            titleTextView.setText(data.getName());
        }
        // The summary view is hidden for every row this holder binds.
        holder.setVisibility(R.id.tv_summary, View.GONE);
        holder.setVisibility(R.id.iv_logo_v, data.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton followButton = holder.getView(R.id.btn_subs);
        // Only isSubscribe == 1 shows the followed state; any other value shows not followed.
        followButton.setFollowed(data.getIsSubscribe() == 1);
        holder.setOnClickListener(R.id.btn_subs, v -> {
            // The listener is looked up at tap time, so one registered after binding still gets
            // the click; position is the value captured when the row was bound.
            if (((SubscribeMoreAdapter) getAdapter()).getViewClickListener() != null) {
                ((SubscribeMoreAdapter) getAdapter()).getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }
}
