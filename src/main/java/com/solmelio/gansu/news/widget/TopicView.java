/*
 * Shows one topic channel as a titled block with a list of its content and a "more" link.
 * setTopicBean fills in the title and rebuilds the LRecyclerView as either a two-column
 * short-video grid or a vertical news list, depending on the channel's group type. It also sets
 * the more link to navigate to the topic channel list screen. setTopicDetail stores a result that
 * the more link sends along; the field is read when the link is tapped, so it can be set before or
 * after setTopicBean.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImgAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicChannelBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;

/**
 * 专题显示View
 */
public class TopicView extends LinearLayout {
    private Context context;
    private TextView titleView;
    private TextView moreView;
    private LRecyclerView recyclerView;
    private TopicDetailResult topicDetail;
    public TopicView(Context context) {
        this(context,null);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.topic_view,this,true);
        titleView = rootView.findViewById(R.id.tv_topic_more_title);
        moreView = rootView.findViewById(R.id.tv_topic_more);
        recyclerView = rootView.findViewById(R.id.rv_topic);
    }


    public void setTopicBean(TopicChannelBean channel){

        titleView.setText(channel.getName());
        // Every decoration is removed first, so calling setTopicBean again on a reused view does
        // not stack a second divider.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Group type 2 gets the grid of short-video cards; every other value, including unknown
        // ones, gets the news list.
        if(channel.getTopicGroupType() == 2){
            // 竖图视频
            GridLayoutManager layoutManager=new GridLayoutManager(context,2);
            recyclerView.setLayoutManager(layoutManager);
            ShortVideoImgAdapter mAdapter = new ShortVideoImgAdapter(context);
            // Both branches wrap their adapter in LRecyclerViewAdapter and turn off
            // pull-to-refresh and load-more, so the block shows only the items from
            // getContentList.
            recyclerView.setAdapter(new LRecyclerViewAdapter(mAdapter));
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            mAdapter.setItemClickListener((position,item)->{
                // Opens the short-video list with every item currently held by this block's
                // adapter and the tapped position.
                ArrayList shortVideos = (ArrayList) mAdapter.getDataList();
                AppRouter.openShortVideoList(shortVideos, position);
            });
            mAdapter.addAll(channel.getContentList());
        }else{
            BaseListAdapter newsAdapter = new NewsItemAdapter(context);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(new LRecyclerViewAdapter(newsAdapter));
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.addItemDecoration(DividerUtils.createDivider(getContext()));
            newsAdapter.setItemClickListener((position,item)->{
                // Every item in getContentList must be a NewsItemBean for this cast to succeed.
                NewsItemBean newsItemBean = (NewsItemBean) item;
                AppRouter.openNewsItemDefault(newsItemBean);
            });
            newsAdapter.addAll(channel.getContentList());

        }

        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name, id, group JSON URL and group type are copied into a new
                // NewsTopicBean; topicDetail is passed as last stored and is null if
                // setTopicDetail was never called.
                NewsTopicBean bean = new NewsTopicBean();
                bean.setTitle(channel.getName());
                bean.setId(channel.getId());
                bean.setGroupJsonUrl(channel.getGroupJsonUrl());
                bean.setTopicGroupType(channel.getTopicGroupType());
                // 跳转到专题频道列表界面
                ARouter.getInstance()
                        .build("/news/topicChannelList")
                        .withParcelable("topicBean",bean)
                        .withParcelable("topicDetail",topicDetail)
                        .navigation();
            }
        });

    }

    public void setTopicDetail(TopicDetailResult detail){
        // Read when the more link is tapped, not when setTopicBean runs.
        this.topicDetail = detail;
    }


}
