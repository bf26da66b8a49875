/*
 * Binds a recommendation card of content type 20 as a nested vertical list. A new NewsItemAdapter
 * on each bind shows the card's content list inside a CardView, and its clicks are routed here.
 * Item taps open the news item. The follow, live-share and live-appointment buttons either act
 * directly or post EventBus events. Following and appointments need a logged-in user; otherwise
 * one-key login starts. An empty content list hides the card.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.RecommendAdvanceEvent;
import com.solmelio.gansu.dao.model.events.RecommendSubEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsRecommendHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsRecommendHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        if (newsItemBean.getContentType() == 20) {
            holder.setTextOrHide(R.id.tv_name, holder.getContext().getString(R.string.string_news_recommend));

            CardView mCard = holder.getView(R.id.card);
            List<NewsItemBean> contentList = newsItemBean.getStyleCardBean().getContentList();
            if (contentList.size() > 0) {
                RecyclerView mRecyclerView = holder.getView(R.id.rv_child_style);
                NewsItemAdapter mNewsItemAdapter = new NewsItemAdapter(holder.getContext());
                // Child rows take the outer adapter's item width so they fit inside the card.
                mNewsItemAdapter.setFixedWidth(getAdapter().getItemWidth());
                mNewsItemAdapter.setData(true, contentList);
                // The divider survives recycling, so it is added only once, and only when there
                // are at least two rows to separate.
                if (mRecyclerView.getItemDecorationCount() == 0 && contentList.size() > 1) {
                    mRecyclerView.addItemDecoration(new ListDividerDecoration(holder.getContext()));
                }
                mNewsItemAdapter.setShowCard(true);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                mRecyclerView.setAdapter(mNewsItemAdapter);
                // position1 indexes contentList directly, which matches because the child adapter
                // was given that same list.
                mNewsItemAdapter.setItemClickListener((position1, object) -> {
                    AppRouter.openNewsItemDefault(contentList.get(position1));
                });
                // Button clicks from child rows arrive here with the row index as extraPosition.
                mNewsItemAdapter.setViewClickListener(((baseAdapter, view, extraPosition) -> {
                    if (view.getId() == R.id.follow_btn) {
                        if (UserManager.getInstance().hasUserId()) {
                            MediaBean mMediaBean = contentList.get(extraPosition).getMediaBean();
                            // The event carries the media id and whether it is subscribed now
                            // (isSubScribe 1), while the statistics call records the opposite. For
                            // example, isSubScribe 0 posts false and records true, a follow.
                            EventBus.getDefault().post(new RecommendSubEvent(mMediaBean.getMediaId(), mMediaBean.getIsSubScribe() == 1));
                            StatisticsUtils.recordFollow(!(mMediaBean.getIsSubScribe() == 1), 1, mMediaBean.getMediaId());
                        } else {
                            AppRouter.startOneKeyLogin();
                        }

                    } else if (view.getId() == R.id.tv_live_share) {
                        // Sharing is offered only when that row has a live bean.
                        if (contentList.get(extraPosition).getLiveBean() != null){
                            ShareInfo mShareInfo = ShareInfo.getShareInfo(contentList.get(extraPosition).getLiveBean());
                            ShareDialogManager.getInstance().showShare(holder.getActivity(), mShareInfo,false);
                        }
                    }else if (R.id.tv_live_appointment_state == view.getId()){
                         NewsLiveBean data = contentList.get(extraPosition).getLiveBean();
                         // Login is checked before the live bean is tested for null, so a
                         // logged-out user is sent to login even for a row without a live bean.
                         if (!UserManager.getInstance().hasUserId()){
                             AppRouter.startOneKeyLogin();
                             return;
                         }
                         if (data != null) {
                             EventBus.getDefault().post(new RecommendAdvanceEvent(data));
                         }
                    }
                }));
                mCard.setVisibility(View.VISIBLE);
            } else {
                mCard.setVisibility(View.GONE);
            }
        }
    }

}
