/*
 * Binds a service style card with a logo, a title bar that opens a service page, and a nested
 * horizontal RecyclerView of service entries. Each bind builds a new HorizontalNewsAdapter in
 * service style and picks a two-row horizontal grid or a single horizontal list from the card's
 * showType. It then fills that adapter with the card's content list. The nested RecyclerView is
 * kept in a field so that setScrollHor can scroll it sideways by a pixel offset.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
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
 * 服务型资源
 */
public class ServiceStyleHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Stays null until the first bind that has content, and setScrollHor does nothing until then.
     */
    private RecyclerView recyclerView;

    public ServiceStyleHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Scrolls only along x, passing 0 for y, so the outer list's vertical position is untouched.
     */
    @Override
    public void setScrollHor(int scrollNum) {
        if (recyclerView != null)
            recyclerView.scrollBy(scrollNum, 0);
    }


    @Override
    public void bindData(CommonViewHolder channelViewHolder, NewsItemBean item, int position) {
        StyleCardBean styleBean = item.getStyleCardBean();
        // Cards without a style bean or a content list return early, leaving a recycled row's
        // views as they were.
        if (styleBean == null || styleBean.getContentList() == null) {
            return;
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT,
                channelViewHolder.getContext(), channelViewHolder.getImageView(R.id.iv_logo), item.getStyleCardBean().getLogo(), R.drawable.ic_style_card_service
                , R.drawable.ic_style_card_service);

        channelViewHolder.setTextOrHide(R.id.tv_title, styleBean.getTitle());
        // Tapping the title bar routes to the service page with the whole item parcelled as
        // "newsItem" and isAnimation set to true. The open and hold animations are passed as the
        // transition.
        channelViewHolder.getView(R.id.ll_title).setOnClickListener(v -> ARouter.getInstance().
                build("/main/activity/ServiceActivity")
                .withParcelable("newsItem", item)
                .withBoolean("isAnimation", true)
                .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                .navigation(channelViewHolder.getActivity()));
        recyclerView = channelViewHolder.getView(R.id.rv_service_content);

        // A fresh adapter is created on every bind, and setAdapter below replaces whatever the
        // recycled view held.
        HorizontalNewsAdapter contentAdapter = new HorizontalNewsAdapter(channelViewHolder.getContext());
        contentAdapter.setShowStyle(HorizontalNewsAdapter.TYPE_SERVICE);
        // TextUtils.equals is safe with a null showType. Only "4" gives a horizontal grid with
        // span count 2, so entries fill two rows and scroll sideways. Any other value gives a
        // single horizontal row.
        if (TextUtils.equals("4", styleBean.getShowType())) {
            GridLayoutManager layoutManager = new GridLayoutManager(channelViewHolder.getContext(), 2, LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(channelViewHolder.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);

            // Item decorations persist on the RecyclerView across binds. This check keeps the
            // spacing decoration from being added again on each rebind.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
            }
        }

        recyclerView.setAdapter(contentAdapter);
        contentAdapter.setData(true, styleBean.getContentList());
        // The clicked object is cast to NewsItemBean, and a service is opened only when that item
        // carries a ServiceBean.
        contentAdapter.setOnItemClickListener((position1, v) -> {
            NewsItemBean itemBean = (NewsItemBean) v;
            if (itemBean.getServiceBean() != null) {
                AppRouter.openService(itemBean.getServiceBean());
            }
        });
    }
}
