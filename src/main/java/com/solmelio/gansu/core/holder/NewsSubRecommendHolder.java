/*
 * Binds a recommended-subscription card: a title row that opens the card's more-list screen, and a
 * horizontal list of its contents in which each item opens its news item. The holder keeps the
 * inner list and its adapter from the last bind with content, so that setScrollHor can shift the
 * list sideways and setStauts can push a follow change onto the shown items. Both fields are first
 * set by such a bind and stay null before it.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

/**
 * 订阅号推荐卡片：横向滑动的订阅号内容，关注状态变化时由页面调用setStauts同步
 */
public class NewsSubRecommendHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    private RecyclerView recyclerView;
    private HorizontalNewsAdapter contentAdapter;

    public NewsSubRecommendHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int dx) {
        if (recyclerView != null) {
            recyclerView.scrollBy(dx, 0);
        }
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // A card without style data or without a content list binds nothing at all, title
        // included.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        holder.setTextOrHide(R.id.tv_title, styleCardBean.getTitle());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), styleCardBean.getLogo(),
                R.drawable.ic_style_card_topic_pic, R.drawable.ic_style_card_topic_pic);
        holder.getView(R.id.ll_title).setOnClickListener(v -> ARouter.getInstance().build("/main/styleCardMoreActivity")
                .withParcelable("styleCardBean", styleCardBean)
                .navigation());
        recyclerView = holder.getView(R.id.recyclerView);
        // The decoration is added only once per RecyclerView; without the count check, each rebind
        // of a reused row would stack another 14dp by 2.5dp spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is made on every bind and replaces the one in contentAdapter, so setStauts
        // always acts on the card bound last.
        contentAdapter = new HorizontalNewsAdapter(holder.getContext());
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setShowType(1);
        contentAdapter.updateData(true, styleCardBean.getContentList());
        // Each item is cast to NewsItemBean, so the content list must hold only those.
        contentAdapter.setOnItemClickListener((pos, item) -> AppRouter.openNewsItemDefault((NewsItemBean) item));
    }

    /**
     * Copies a follow change of one media account onto every item of this card from that account.
     */
    public void setStauts(String mediaId, int isSubscribe) {
        if (contentAdapter == null) {
            return;
        }
        for (NewsItemBean item : contentAdapter.getDataList()) {
            // TextUtils.equals counts two nulls as equal, so a null mediaId matches items whose
            // media id is also null.
            if (item.getMediaBean() != null && TextUtils.equals(mediaId, item.getMediaBean().getMediaId())) {
                item.getMediaBean().setIsSubScribe(isSubscribe);
            }
        }
        // The whole inner list is refreshed, even when no item matched.
        contentAdapter.notifyDataSetChanged();
    }
}
