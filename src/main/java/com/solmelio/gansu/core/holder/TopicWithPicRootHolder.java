/*
 * Binds a style-card item as a header (logo and title) plus a horizontal strip of the card's
 * content list in the TYPE_TOPIC_PIC style. The header opens the card's listing screen through
 * ARouter, and each strip entry opens through the default news route. The bound list is kept so
 * that setScrollHor can scroll it later.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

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

public class TopicWithPicRootHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Set by bindData; it stays null until a bind passes the guard, so setScrollHor does nothing
     * before then.
     */
    private RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Scrolls the strip horizontally by scrollX pixels.
     */
    @Override
    public void setScrollHor(int scrollX) {
        if (recyclerView != null) {
            recyclerView.scrollBy(scrollX, 0);
        }
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        // Cards with no style card or no content list are skipped, and the views keep their prior
        // state.
        if (t.getStyleCardBean() == null || t.getStyleCardBean().getContentList() == null) {
            return;
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), t.getStyleCardBean().getLogo(), R.drawable.ic_style_card_topic_pic, R.drawable.ic_style_card_topic_pic);
        holder.setTextOrHide(R.id.tv_title, t.getStyleCardBean().getTitle());
        holder.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The style card is read from t again at click time, not from a value captured at
                // bind.
                StyleCardBean styleCardBean = t.getStyleCardBean();
                ARouter.getInstance().build("/news/TopicStyleCardActivity")
                        .withString("title", styleCardBean.getTitle())
                        .withString("styleCardId", styleCardBean.getId())
                        .navigation();

            }
        });

        recyclerView = holder.getView(R.id.rv_topic);
        HorizontalNewsAdapter adapter = new HorizontalNewsAdapter(holder.getContext());
        adapter.setItemStyle(HorizontalNewsAdapter.TYPE_TOPIC_PIC);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only on the first bind of a recycled view, so repeated
        // binds do not stack gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }
        recyclerView.setAdapter(adapter);
        // A new adapter is filled with the card's content list on every bind.
        adapter.setData(true, t.getStyleCardBean().getContentList());
        adapter.setItemClickListener((pos, t1) -> AppRouter.openNewsItemDefault((NewsItemBean) t1));
    }

}
