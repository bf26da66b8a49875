/*
 * Binds a subscription-account row with two linked views over the same matrix list: a ViewPager2
 * banner of view type 3 and a horizontal thumbnail RecyclerView of view type 1. Selecting a banner
 * page marks the matching thumbnail, and tapping a thumbnail moves the banner to that page. The
 * title area opens the office style-card page. The page callback is kept as a tag on the banner so
 * the next bind can unregister it before registering its own.
 */
package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

/**
 * 订阅号
 */

public class NewsMediaOfficeHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    ViewPager2 banner;
    RecyclerView recyclerView;
    MatrixAdapter mAdapter;
    MatrixAdapter imageAdapter;

    public NewsMediaOfficeHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean entity, int position) {
        if (entity.getStyleCardBean() != null && entity.getStyleCardBean().getMatrixlist() != null) {
            holder.setBackgroundResource(R.id.iv_logo, R.drawable.ic_style_crad_office);
            holder.getTextView(R.id.tv_title).setText(entity.getStyleCardBean().getTitle());
            holder.getView(R.id.ll_title).setOnClickListener(view -> {
                ARouter.getInstance().build("/subscribe/StyleCardOfficeActivity").navigation();
            });
            banner = holder.getView(R.id.banner);
            // ViewPager2 accepts only a positive limit or its default value here, so this relies
            // on a non-empty matrix list. Every page is kept alive off-screen.
            banner.setOffscreenPageLimit(entity.getStyleCardBean().getMatrixlist().size());
            imageAdapter = new MatrixAdapter(holder.getContext());
            imageAdapter.setData(true, entity.getStyleCardBean().getMatrixlist());
            imageAdapter.setViewType(3);
            banner.setAdapter(imageAdapter);
            // The thumbnail adapter is set further down in this bind. The callback reads it from
            // this row's list only when a page is selected.
            Object oldCallback = banner.getTag(R.id.banner);
            // Removes the callback from an earlier bind of this recycled banner; without this,
            // callbacks would pile up and each page change would run once per earlier bind.
            if (oldCallback instanceof ViewPager2.OnPageChangeCallback) {
                banner.unregisterOnPageChangeCallback((ViewPager2.OnPageChangeCallback) oldCallback);
            }
            ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                // Page index and thumbnail index match one-to-one because both adapters are given
                // the same matrix list.
                @Override
                public void onPageSelected(int position) {
                    ((MatrixAdapter) ((RecyclerView) holder.getView(R.id.recycler_view)).getAdapter()).setSelectedPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            // The tag, keyed by the banner id, holds this callback so the next bind can find and
            // remove it.
            banner.setTag(R.id.banner, pageCallback);
            banner.registerOnPageChangeCallback(pageCallback);

            recyclerView = holder.getView(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // Added only once, because recycled rows keep their earlier decorations.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(10), DensityUtils2.dp2px(4f)));
            }
            mAdapter = new MatrixAdapter(AppContext.getContext());
            mAdapter.setViewType(1);
            mAdapter.setData(true, entity.getStyleCardBean().getMatrixlist());
            recyclerView.setAdapter(mAdapter);
            // A thumbnail tap moves the banner, and when the page changes this fires
            // onPageSelected, which updates the thumbnail selection.
            mAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
                @Override
                public void itemClick(int itemPos, Object o) {
                    ((ViewPager2) holder.getView(R.id.banner)).setCurrentItem(itemPos);
                }
            });
            // The row is disabled only when a card was bound. Rows without a card keep their
            // previous enabled state.
            holder.getItemView().setEnabled(false);
        }

    }
}
