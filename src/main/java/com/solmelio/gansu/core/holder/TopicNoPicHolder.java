/*
 * Binds a style-card news item into a block with a logo, a title, and a horizontal list of the
 * card's content items. Tapping the title opens the card's listing screen with its title and id.
 * The inner list gets a new adapter on every bind. The bound RecyclerView is kept in a field so
 * that setScrollHor can shift it sideways afterwards.
 */
package com.solmelio.gansu.core.holder;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.TopicNewsAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

public class TopicNoPicHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Holds the list from the most recent bind that passed the guard; it stays null until then, so
     * setScrollHor does nothing before the first such bind.
     */
    private RecyclerView recyclerView;
    private TopicNewsAdapter styleRecyclerAdapter;

    public TopicNoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Scrolls the inner list horizontally by scrollX pixels.
     */
    @Override
    public void setScrollHor(int scrollX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollX, 0);
        }

    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        StyleCardBean styleCardBean = t.getStyleCardBean();
        // Items with no style card or no content list return early, and the views keep whatever an
        // earlier bind put in them.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), styleCardBean.getLogo(), R.drawable.ic_style_card_topic_no_pic, R.drawable.ic_style_card_topic_no_pic);
        holder.setTextOrHide(R.id.tv_title, styleCardBean.getTitle());
        // The lambda captures this bind's bean, so the screen it opens gets the title and id of
        // the card bound at that time.
        holder.setOnClickListener(R.id.ll_title, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", styleCardBean.getTitle());
            bundle.putString("styleCardId", styleCardBean.getId());
            AppRouter.openRouteWithBundle("/news/TopicStyleCardActivity", bundle);
        });

        recyclerView = holder.getView(R.id.rv_topic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Recycled views keep their decorations, so the 14dp/2.5dp spacing is added only once;
        // without this guard each bind would stack another gap.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }
        // A new adapter is created on every bind over the card's content list; a tapped entry is
        // opened through the default news route.
        styleRecyclerAdapter = new TopicNewsAdapter(styleCardBean.getContentList());
        recyclerView.setAdapter(styleRecyclerAdapter);

        styleRecyclerAdapter.setTopicClickListener(AppRouter::openNewsItemDefault);


    }

}
