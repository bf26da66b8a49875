/*
 * Binds a news-list row that shows a style card's matrix entries as a horizontal list. Each bind
 * builds a new MatrixAdapter of view type 2 over the card's matrix list. Tapping an entry opens
 * the daily detail page with that entry's id and title. Rows without a card or matrix list only
 * get the more link hidden and the row disabled.
 */
package com.solmelio.gansu.core.holder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

/**
 * 新闻阵列
 */

public class NewsMediaMatrixHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    MatrixAdapter mAdapter;
    RecyclerView recyclerView;

    public NewsMediaMatrixHolder(NewsItemAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean entity, int position) {
        holder.setVisibility(R.id.tv_more, View.GONE);
        // Without a card or matrix list, the title and list keep whatever a previous bind set on
        // them.
        if (entity.getStyleCardBean() != null && entity.getStyleCardBean().getMatrixlist() != null) {
            holder.setBackgroundResource(R.id.iv_logo, R.drawable.ic_style_card_topic_pic);
            holder.getTextView(R.id.tv_title).setText(entity.getStyleCardBean().getTitle());
            recyclerView = holder.getView(R.id.recyclerView);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppContext.getContext());
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            // The decoration is added only once per RecyclerView; recycled rows reuse the view, so
            // adding it on every bind would stack the spacing.
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14), DensityUtils2.dp2px(2.5f)));
            mAdapter = new MatrixAdapter(holder.getContext());
            mAdapter.setViewType(2);
            mAdapter.setData(true, entity.getStyleCardBean().getMatrixlist());
            recyclerView.setAdapter(mAdapter);
            mAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
                @Override
                public void itemClick(int itemPos, Object o) {
                    // The entry is looked up by position in the same list given to the adapter, so
                    // the tapped index matches.
                    MatrixBean bean = entity.getStyleCardBean().getMatrixlist().get(itemPos);
                    Bundle bundle = new Bundle();
                    bundle.putString("matrixId", bean.getId());
                    bundle.putString("title", bean.getTitle());
                    AppRouter.openRouteWithBundle("/subscribe/GSDailyDetailActivity", bundle);
                }
            });
        }

        // Runs for every row, with or without a card, so the row itself is disabled and only its
        // inner views take taps.
        holder.getItemView().setEnabled(false);
    }
}
