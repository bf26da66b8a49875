/*
 * Binds a card that holds a four-column grid of entries and, beneath it, a vertical list showing
 * the topic contents of the selected grid entry. Each bind selects index 0 and fills the child
 * list from the first entry's topic, if it has one. Tapping another grid entry moves the highlight
 * through FinanceMediumAdapter.updateSelection and replaces the child list data, and tapping a
 * child opens it through AppRouter. While the style card is flagged as loading, the adapter's
 * listener is asked to fetch the card's data and the flag is cleared.
 */
package com.solmelio.gansu.core.holder;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.StandardBlockTitle;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.FinanceChildAdapter;
import com.solmelio.gansu.core.adapter.FinanceMediumAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFianceMediumRootHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {
    private static String TAG = NewsFianceMediumRootHolder.class.getSimpleName();

    /**
     * Index of the grid entry selected when a card binds. Each card then tracks its own selection,
     * and clicks compare against it to skip reselecting the same entry.
     */
    private int lastP = 0;

    public NewsFianceMediumRootHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean item, int position) {
        // Resets the field so each newly bound card starts with the first grid entry selected,
        // which matches the child list that is filled below.
        if (lastP != 0) {
            lastP = 0;
        }
        // A one-element array lets the click lambda update the selection; it is local to this
        // bind, so each card's clicks compare against their own value.
        final int[] selectedP = {lastP};
        StyleCardBean styleCardBean = item.getStyleCardBean();
        RecyclerView rvMedium = holder.getView(R.id.item_news_finance_medium);
        RecyclerView rvChild = holder.getView(R.id.item_news_finance_medium_child_list);

        StandardBlockTitle blockTitle = holder.getView(R.id.item_news_finance_title);
        blockTitle.setTitle(item.getTitle());
        blockTitle.setLogo(styleCardBean.getLogo(), R.mipmap.ic_item_title_finance_medium);

        rvMedium.setLayoutManager(new GridLayoutManager(holder.getContext(), 4));
        // New grid and child adapters are created on every bind, so no selection or child data
        // carries over from the row this view showed before.
        FinanceMediumAdapter mediumAdapter = new FinanceMediumAdapter(holder.context, styleCardBean.getContentList());
        rvMedium.setAdapter(mediumAdapter);

        NewsTopicBean bean = null;
        // An empty content list leaves bean null and the child list empty; otherwise the child
        // list starts with entry 0's topic contents.
        if (!styleCardBean.getContentList().isEmpty()) {
            bean = styleCardBean.getContentList().get(0).getTopicBean();
        }
        FinanceChildAdapter childAdapter = new FinanceChildAdapter(holder.context, new ArrayList<>());
        rvChild.setLayoutManager(new LinearLayoutManager(holder.getContext()));
        rvChild.setAdapter(childAdapter);
        if (bean != null) {
            childAdapter.setData(true, bean.getContentList());
        }

        mediumAdapter.setItemClickListener((BaseListAdapter.OnItemClickListener<NewsItemBean>) (position1, bean1) -> {
            // Tapping the entry that is already selected returns early, which skips a redundant
            // reload of the child list.
            if (selectedP[0] == position1) {
                return;
            }
            mediumAdapter.updateSelection(selectedP[0], position1);
            // An entry without a topic clears the child list with an empty list instead of leaving
            // the previous entry's items in place.
            List<NewsItemBean> _beans = new ArrayList<>();
            if (bean1.getTopicBean() != null) {
                _beans =  bean1.getTopicBean().getContentList();
            }
            childAdapter.setData(true, _beans);
            // Stored only after updateSelection, because that call needs the old index and the new
            // one.
            selectedP[0] = position1;
        });

        childAdapter.setItemClickListener((position1, bean1) -> {
            AppRouter.openNewsItemDefault((NewsItemBean) bean1);
        });

        // Clearing the flag after the request stops later rebinds of this card from requesting
        // again. The request carries the card id and this row position.
        if (getAdapter().getListener() != null && styleCardBean.isLoadingData()) {
            getAdapter().getListener().requestFinanceStyle(styleCardBean.getId(), position);
            styleCardBean.setLoadingData(false);
        }
    }
}
