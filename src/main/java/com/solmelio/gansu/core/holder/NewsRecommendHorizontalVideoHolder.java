/*
 * Binds a style-card row with a title bar (logo and title) above a horizontally scrolling strip of
 * videos. bindData builds a fresh HorizontalNewsAdapter, fills it from the card's content list and
 * keeps the inner RecyclerView in a field so the owning list can later shift it sideways through
 * setScrollHor. A tap on the title bar opens the card's "more" route through ARouter. A tap on a
 * strip item either goes through AppRouter's default opener or, for content types 4 and 14, starts
 * VideoSwitchActivity and adds the item to the read history.
 */
package com.solmelio.gansu.core.holder;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.activity.VideoSwitchActivity;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;

public class NewsRecommendHorizontalVideoHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Reassigned on every bindData and null until the first bind, which is why setScrollHor checks
     * it.
     */
    RecyclerView recyclerView;

    public NewsRecommendHorizontalVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean bean, int position) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // A new inner adapter is made on every bind, so a recycled row never keeps the previous
        // card's items.
        HorizontalNewsAdapter adapter = new HorizontalNewsAdapter(holder.getContext());

        holder.setText(R.id.tv_title, bean.getStyleCardBean().getTitle());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), styleCardBean.getLogo(),
                R.drawable.ic_style_crad_video, R.drawable.ic_style_crad_video);
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            ARouter.getInstance().build("/main/styleCardMoreActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        recyclerView = holder.getView(R.id.recyclerView);

        // The RecyclerView is reused across binds, so without this count check every rebind would
        // stack one more spacing decoration and the gaps would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }

        // A new horizontal layout manager replaces the old one on each bind; it is built from the
        // application context rather than the row's context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setShowType(HorizontalNewsAdapter.TYPE_HORIZONTAL_VIDEO);
        adapter.updateData(true, bean.getStyleCardBean().getContentList());
        adapter.setOnItemClickListener((v, data) -> {
            NewsItemBean itemBean = (NewsItemBean) data;
            // Types 4 and 14 open the swipeable video screen; every other type goes to the default
            // opener.
            if ((itemBean.getContentType() != 4) && (itemBean.getContentType() != 14)) {
                AppRouter.openNewsItemDefault(itemBean);
            } else {
                // The channel name is written onto the item before it is put in the intent, so the
                // video screen receives it with the item.
                itemBean.setChannelCode(getAdapter().getChannelName());
                Intent intent = new Intent(holder.getActivity(), VideoSwitchActivity.class);
                intent.putExtra("data", itemBean);
                intent.putExtra("styleCard", styleCardBean);
                // Sent as the string "1" when the outer adapter shows a banner and "0" otherwise.
                intent.putExtra("isHome", getAdapter().getShowBanner() ? "1" : "0");
                holder.getActivity().startActivity(intent);
                // Passing 0 for both arguments turns off the enter and exit animations for this
                // launch.
                holder.getActivity().overridePendingTransition(0, 0);
                ReadHistoryCache.getInstance().addRecord(itemBean);
            }
        });
    }
}
