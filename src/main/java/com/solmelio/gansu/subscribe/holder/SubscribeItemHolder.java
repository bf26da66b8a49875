/*
 * Fills one row of a subscription list with an account's logo, name, verification badge and follow
 * state, and forwards follow-button taps to the adapter's item-view listener. Binding only
 * proceeds for items of content type 46 that carry a subscribe entry. For anything else the method
 * returns before touching any view, so a recycled row keeps whatever it showed before.
 */
package com.solmelio.gansu.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.SubscribeMoreAdapter2;

public class SubscribeItemHolder extends BaseItemHolder<SubscribeMoreAdapter2, BaseViewHolder, NewsItemBean>{


    private SubscribeMoreAdapter2 adapter;

    public SubscribeItemHolder(SubscribeMoreAdapter2 adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    @Override
    public void bindData(final BaseViewHolder holder, NewsItemBean baseModel, final int i) {
        if (baseModel.getContentType() != 46) {
            return;
        }
        SubscribeBean subscribeBean = baseModel.getSubscribeBean();
        if (subscribeBean == null) {
            return;
        }

        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, AppContext.getContext(), holder.getImageView(R.id.iv_logo),
                subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        final TextView tvName = holder.getTextView(R.id.tv_name);
        // A non-empty source id from the adapter is used as the keyword to highlight inside the
        // name, coloured with the current theme colour; otherwise the plain name is shown.
        if (!TextUtils.isEmpty(getAdapter().getSourceId())) {
            final int resId = ThemeUtils.getThemeColorResId();
            tvName.setText(NumberFormatUtils.highlightKeyword(ContextCompat.getColor(holder.getContext(), resId), subscribeBean.getName(), getAdapter().getSourceId()));
        }else{
            tvName.setText(subscribeBean.getName());
        }
        holder.setVisibility(R.id.tv_summary, View.GONE);
        // The badge and the follow state both treat exactly 1 as true; any other value leaves the
        // badge hidden and the button unfollowed.
        holder.setVisibility(R.id.iv_logo_v,(subscribeBean.getIsVipAuthentication() == 1)?View.VISIBLE:View.GONE);
        final FollowButton followButton = holder.getView(R.id.btn_subs);
        followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        holder.setOnClickListener(R.id.btn_subs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after binding still
                // receives taps, and a tap with no listener does nothing; the index passed on is
                // the position captured when the row was bound.
                if (SubscribeItemHolder.this.getAdapter().getOnItemViewClickListener() != null) {
                    SubscribeItemHolder.this.getAdapter().getOnItemViewClickListener().itemViewClick(SubscribeItemHolder.this.getAdapter(), v, i);
                }
            }
        });
    }
}
