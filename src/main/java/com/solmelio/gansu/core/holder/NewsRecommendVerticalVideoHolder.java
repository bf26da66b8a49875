/*
 * Binds a style-card row whose title bar opens the card's "more" route and whose inner strip shows
 * videos in the vertical-video item style. Like the horizontal variant, each bind creates a new
 * HorizontalNewsAdapter and stores the inner RecyclerView so setScrollHor can scroll it. Unlike
 * that variant, it copies the outer adapter's image mode into the strip. A tap hands the whole
 * list and the tapped position to AppRouter.openShortVideoFromStyleCard.
 */
package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;

public class NewsRecommendVerticalVideoHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    /**
     * Set during bindData; setScrollHor does nothing while it is still null.
     */
    RecyclerView recyclerView;

    public NewsRecommendVerticalVideoHolder(NewsItemAdapter adapter) {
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
        HorizontalNewsAdapter adapter = new HorizontalNewsAdapter(holder.getContext());
        // Copies the outer list's image mode so the strip's images follow the same setting.
        adapter.setImageMode(getAdapter().getImageMode());
        holder.setText(R.id.tv_title, bean.getStyleCardBean().getTitle());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), styleCardBean.getLogo(),
                R.drawable.ic_style_crad_video, R.drawable.ic_style_crad_video);
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            ARouter.getInstance().build("/main/styleCardMoreActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        recyclerView = holder.getView(R.id.recyclerView);

        // The view is recycled, so the decoration is added only on the first bind; otherwise the
        // spacing would pile up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // Only the item presentation changes: the strip itself still uses the horizontal layout
        // manager set above.
        adapter.setShowType(HorizontalNewsAdapter.TYPE_VERTICAL_VIDEO);
        adapter.updateData(true, bean.getStyleCardBean().getContentList());
        adapter.setOnItemClickListener((v, data) -> {
            // The listener's first argument is the tapped position here; it and the adapter's full
            // list are passed on so the short-video screen can start at that item. The cast
            // requires getDataList to return an ArrayList.
            ArrayList<NewsItemBean> lists = (ArrayList<NewsItemBean>) adapter.getDataList();
            int currentIndex = v;
            AppRouter.openShortVideoFromStyleCard(styleCardBean, lists, currentIndex);
        });
    }
}
