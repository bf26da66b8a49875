/*
 * Renders a topic item of content type 6 as a header plus one horizontal strip of cover items in
 * the TYPE_TOPIC_LIVE style. Tapping the header opens the topic detail screen through ARouter. It
 * passes the topic's id, detail JSON path, child flag and title, with sharing hidden. Tapping a
 * cover stores the topic id in AppConstants.lastTopicId and opens that cover item.
 */
package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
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

public class TopicStyleLiveHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {
    LRecyclerView lRecyclerView;
    RecyclerView recyclerView;

    public TopicStyleLiveHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean t, int position) {
        // Other content types return early, and so does a missing topic bean; the views keep
        // whatever an earlier bind set.
        if (t.getContentType() != 6) {
            return;
        }

        NewsTopicBean topicBean = t.getTopicBean();
        if (topicBean == null) {
            return;
        }
        TextView tvTitle = holder.getView(R.id.tv_title);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_DEFAULT, holder.getContext(), holder.getImageView(R.id.iv_logo), topicBean.getmTopicIcon(), R.drawable.ic_style_crad_video, R.drawable.ic_style_crad_video);

        String title = topicBean.getTitle();
        // An empty title is set directly, and a non-empty one goes through Html.fromHtml so that
        // markup renders.
        if (TextUtils.isEmpty(topicBean.getTitle())) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText(Html.fromHtml(title));
        }


        // The header skips the default news route and builds the detail-screen navigation by hand
        // from the topic's fields.
        holder.getView(R.id.ll_title).setOnClickListener(v -> {
            ARouter.getInstance().build("/news/TopicDetailActivity")
                    .withString("contentId", topicBean.getId())
                    .withString("detailJsonPath", topicBean.getDetailJsonPath())
                    .withInt("isChild", topicBean.getIschild())
                    .withString("title", topicBean.getTitle())
                    .withBoolean("hideShare", true)
                    .navigation();
        });
        // The row's own item view is disabled, so it does not fire clicks itself; only the header
        // and cover listeners set here react.
        holder.getItemView().setEnabled(false);
        recyclerView = holder.getView(R.id.recyclerView);
        HorizontalNewsAdapter adapter = new HorizontalNewsAdapter(holder.getContext());
        adapter.setItemStyle(HorizontalNewsAdapter.TYPE_TOPIC_LIVE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // The spacing is added once per recycled view; without this check every rebind would add
        // another 14dp/2.5dp gap.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration4(DensityUtils2.dp2px(14.0f), DensityUtils2.dp2px(2.5f)));
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // A new adapter is built on every bind, and the recyclerView field is overwritten each
        // time.
        adapter.setData(true, topicBean.getCoverList());
        adapter.setItemClickListener((pos, t1) -> {
            AppConstants.lastTopicId = topicBean.getId();
            AppRouter.openNewsItemDefault((NewsItemBean) t1);
        });
    }
}
