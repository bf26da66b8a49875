/*
 * Renders the empty placeholder row of the subscribe media list. It pushes the empty view down by
 * a fixed top margin. It then sets the view's state with a message and routes taps on it to the
 * adapter's view click listener together with the row position.
 */
package com.solmelio.gansu.news.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.SubscribeMediaAdapter;

public class SubscribeMediaEmptyHolder extends BaseItemHolder<SubscribeMediaAdapter, CommonViewHolder, SubscribeBean> {

    public SubscribeMediaEmptyHolder(SubscribeMediaAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, SubscribeBean bean, int position) {
        // The cast assumes the empty view's params are RecyclerView.LayoutParams, meaning it is
        // the row's root in the list; the 80dp top margin is converted to pixels for the screen
        // density.
        EmptyLayout emptyLayout = holder.getView(R.id.empty_view);
        ((RecyclerView.LayoutParams)emptyLayout.getLayoutParams()).topMargin = DensityUtils2.dp2px(80.0F);
        // The click is passed on only when the adapter has a listener set; with none, taps are
        // ignored.
        emptyLayout.setOnLayoutClickListener(v -> {
            if(getAdapter().getViewClickListener() != null){
                getAdapter().getViewClickListener()
                        .itemViewClick(getAdapter(), v, position);
            }
        });

        // The state code and message are handed to EmptyLayout, which decides how the empty state
        // is drawn.
        emptyLayout.setState(11,"暂时没有推荐哦～");

    }


}
