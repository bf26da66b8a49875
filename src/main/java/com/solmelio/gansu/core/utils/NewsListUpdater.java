/*
 * Finds the rows of a news list adapter that show a given subscription account or article, and
 * tells the adapter to redraw them. Both methods walk the adapter's data list by position and look
 * inside topic rows (contentType 6) at their cover items. For subscriptions they also look inside
 * card rows (contentType 20 with card type 8) at their content items. notifyItemChanged is always
 * called with the outer row position.
 */
package com.solmelio.gansu.core.utils;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;

import java.util.List;

public class NewsListUpdater {

    /**
     * 订阅/取消订阅 后 更新列表状态
     *
     * @param mediaId 订阅号id
     */
    public static void updateSubscribeState(String mediaId,
                                            boolean isSubscribe,
                                            BaseListAdapter mAdapter) {
        // Every item in the data list must be a NewsItemBean, and mediaId must be non-null; an
        // empty or missing list returns without doing anything.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) mAdapter.getDataList().get(i);
            // Matching media beans are changed in place, 1 for subscribed and 0 for not, so the
            // redraw shows the new state; a row with several matching inner items is notified once
            // per match.
            if (newsItemBean.isSubscribe()) {
                MediaBean bean = newsItemBean.getMediaBean();
                if (mediaId.equals(bean.getMediaId())) {
                    bean.setIsSubScribe(isSubscribe ? 1 : 0);
                    mAdapter.notifyItemChanged(i);
                }
            }else if(newsItemBean.getContentType() == 6){
                NewsTopicBean topicBean =newsItemBean.getTopicBean();
                if(topicBean != null){
                    if(topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()){
                        for(NewsItemBean topicItem : topicBean.getCoverList()){
                            if(topicItem.isSubscribe()){
                                MediaBean bean = topicItem.getMediaBean();
                                if(mediaId.equals(bean.getMediaId())){
                                    bean.setIsSubScribe(isSubscribe ? 1: 0);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }else if(newsItemBean.getContentType() == 20){
                if (newsItemBean.getStyleCardBean() != null) {
                    // Only card type 8 holds subscribable content items here; other card types are
                    // skipped.
                    if (newsItemBean.getStyleCardBean().getCardType() == 8) {
                        List<NewsItemBean> newsBeans = newsItemBean.getStyleCardBean().getContentList();
                        for (NewsItemBean cardItem : newsBeans) {
                            if (cardItem.isSubscribe()) {
                                MediaBean bean = cardItem.getMediaBean();
                                if (mediaId.equals(bean.getMediaId())) {
                                    bean.setIsSubScribe(isSubscribe ? 1: 0);
                                    mAdapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static void refreshItemsById(String newsId,
                                 BaseListAdapter mAdapter) {
        // Changes no data: it only redraws rows whose item, or for topic rows one of whose cover
        // items, has the id newsId, so it shows changes already made to those beans.
        if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
            return;
        }
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) mAdapter.getDataList().get(i);
            // A topic row is matched only by its cover items, never by its own id.
            if(newsItemBean.getContentType() == 6){
                NewsTopicBean topicBean =newsItemBean.getTopicBean();
                if(topicBean != null && topicBean.getCoverList() != null && !topicBean.getCoverList().isEmpty()) {
                    for(NewsItemBean topicItem : topicBean.getCoverList()){
                        if(newsId.equals(topicItem.getId())){
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }else if(newsId.equals(newsItemBean.getId())){
                mAdapter.notifyItemChanged(i);
            }
        }
    }
}
