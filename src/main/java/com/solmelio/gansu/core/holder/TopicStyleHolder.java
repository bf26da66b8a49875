/*
 * Renders a topic item of content type 6 as a header with an icon and a title, plus a list of
 * covers whose layout depends on the topic's cover style. Style 1 builds a vertical LRecyclerView
 * of news items over a background image. Styles 2 and 3 build a horizontal strip and differ only
 * in the item style given to HorizontalNewsAdapter. Both the header tap and every cover tap store
 * the topic id in AppConstants.lastTopicId before opening an item. Any other cover style value
 * leaves the list view untouched.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.HorizontalNewsAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

public class TopicStyleHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    LRecyclerView lRecyclerView;
    RecyclerView recyclerView;

    public TopicStyleHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        // Only content type 6 is handled; any other type returns with the views left as an earlier
        // bind set them.
        if (t.getContentType() != 6) {
            return;
        }
        NewsTopicBean topicBean = t.getTopicBean();

        if (topicBean == null) {
            return;
        }


        TextView tvTitle = holder.getView(R.id.tv_title);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), topicBean.getmTopicIcon(), R.drawable.ic_style_card_topic_no_pic, R.drawable.ic_style_card_topic_no_pic);
        String title = topicBean.getTitle();
        // An empty title is set as it is, and a non-empty one is parsed with Html.fromHtml so that
        // markup in it renders.
        if (TextUtils.isEmpty(topicBean.getTitle())) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(Html.fromHtml(title));
        }
        // Tapping the header stores the topic id and then opens the topic item itself.
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            AppConstants.lastTopicId = topicBean.getId();
            AppRouter.openNewsItemDefault(t);
        });
        //竖版
        if (topicBean.getCoverStyle() == 1) {
            // Style 1 builds a vertical nested list of full news items.
            lRecyclerView = holder.getView(R.id.recyclerView);
            NewsItemAdapter adapter = new NewsItemAdapter(holder.getContext());
            // The nested items get the outer adapter's item width minus the margin that
            // recountMargin returns for this holder and list.
            adapter.setFixedWidth(getAdapter().getItemWidth() - recountMargin(holder, lRecyclerView));
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            lRecyclerView.setLayoutManager(layoutManager);
            // The divider is added only on the first bind of a view, so rebinding a recycled view
            // does not stack dividers.
            if (lRecyclerView.getItemDecorationCount() == 0) {
                lRecyclerView.addItemDecoration(new DividerDecoration.Builder(holder.getContext()).setHeight(R.dimen.lrecyclerview_divider_height).setPadding(R.dimen.lrecyclerview_divider_padding).setColor(holder.getContext().getResources().getColor(R.color.color_line_f2_313136)).build());
            }
            lRecyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
            // The nested list shows only the topic's cover list, so load-more and pull-to-refresh
            // are both turned off.
            lRecyclerView.setLoadMoreEnabled(false);
            lRecyclerView.setPullRefreshEnabled(false);
            adapter.setShowCard(true);
            adapter.setData(true, topicBean.getCoverList());
            adapter.setShowCard(true);
            adapter.setItemClickListener((pos, t1) -> {
                AppConstants.lastTopicId = topicBean.getId();
                AppRouter.openNewsItemDefault((NewsItemBean) t1);
            });

            // Child-view clicks inside nested items are forwarded to the outer adapter's
            // view-click listener, if one is set. The call passes the outer adapter but the
            // position within the nested list.
            adapter.setViewClickListener((baseHolder, view, pos) -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), view, pos);
                }
            });
            // The background image is shown and loaded only in this branch; the horizontal branch
            // never touches it.
            holder.setVisibility(R.id.iv_topic_background, View.VISIBLE);
            GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_topic_background), topicBean.getTopicBackground_s(), R.drawable.ic_vertical_topic_background, R.drawable.ic_vertical_topic_background);
        } else if (topicBean.getCoverStyle() == 2 || topicBean.getCoverStyle() == 3) {
            // Styles 2 and 3 share the same horizontal strip; only the item style passed to the
            // adapter differs (TYPE_TOPIC for 2, TYPE_TOPIC_TXT for 3).
            recyclerView = holder.getView(R.id.recyclerView);
            HorizontalNewsAdapter adapter = new HorizontalNewsAdapter(holder.getContext());
            if (topicBean.getCoverStyle() == 2) {
                adapter.setItemStyle(HorizontalNewsAdapter.TYPE_TOPIC);
            } else if (topicBean.getCoverStyle() == 3) {
                adapter.setItemStyle(HorizontalNewsAdapter.TYPE_TOPIC_TXT);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            // The same one-time spacing guard as the other strips (14dp and 2.5dp), so recycled
            // views do not collect extra gaps.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setData(true, topicBean.getCoverList());
            // A tapped cover stores the topic id first and then opens that cover item.
            adapter.setItemClickListener((pos, t1) -> {
                AppConstants.lastTopicId = topicBean.getId();
                AppRouter.openNewsItemDefault((NewsItemBean) t1);
            });
        }
    }
}
