/*
 * Binds a style card whose contents scroll sideways as posters. Each bind sets the card's logo and
 * title, hides the "more" view, and gives the row's RecyclerView a new poster-type
 * HorizontalNewsAdapter filled with the card's content list. Tapping a poster opens that news item
 * together with an AudioBean marked with from type 1. The RecyclerView from the latest bind is
 * kept in a field.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;

public class NewsPosterHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    /**
     * Reassigned on every bind, so with recycled rows it refers only to the last bound row's list.
     */
    RecyclerView recyclerView;
    public NewsPosterHolder(NewsItemAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {

        // A new adapter per bind, so no poster state carries over between items.
        HorizontalNewsAdapter horizontalNewsAdapter = new HorizontalNewsAdapter(holder.getContext());
        // Without a card or content list the method returns early and the recycled views keep
        // whatever they showed last.
        if (newsItemBean.getStyleCardBean()==null||newsItemBean.getStyleCardBean().getContentList()==null){
            return;
        }

        newsItemBean.getStyleCardBean();
        // ic_style_crad_matrix is passed as both fallback drawables for the logo.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT,holder.getContext(),holder.getImageView(R.id.iv_logo),newsItemBean.getStyleCardBean().getLogo(),R.drawable.ic_style_crad_matrix,R.drawable.ic_style_crad_matrix);

        holder.getTextView(R.id.tv_title).setText(newsItemBean.getStyleCardBean().getTitle());

        holder.setVisibility(R.id.tv_more,View.GONE);


        recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Decorations stay on a recycled RecyclerView, so the 14dp / 2.5dp spacing decoration is
        // added only once; adding it on every bind would stack the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14), DensityUtils2.dp2px(2.5f)));
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(horizontalNewsAdapter);
        horizontalNewsAdapter.setItemType(HorizontalNewsAdapter.TYPE_POSTER);
        horizontalNewsAdapter.setData(true, newsItemBean.getStyleCardBean().getContentList());
        // The cast holds because the child adapter was filled with the card's NewsItemBean list. A
        // new AudioBean with from type 1 goes to the router with each tap.
        horizontalNewsAdapter.setItemClickListener((position1, object) -> {
            NewsItemBean newsItemBean1 = (NewsItemBean) object;
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(1);
            AppRouter.openNewsItemWithAudio(newsItemBean1,audioBean);
        });
    }



}
