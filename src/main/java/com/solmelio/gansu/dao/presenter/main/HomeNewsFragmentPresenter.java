/*
 * Extends the general news presenter with vote and topic finance handling for the home news
 * screen. A vote detail request stores the caller's vote item list in voteItems under the hash
 * code of the vote id, plus a list position on the params; when the detail reply arrives, matching
 * items in that stored list are updated in place before the view is told. The lookup in
 * handleSuccessReply depends on requestVoteDetail having stored that list first. Vote results and
 * topic finance info are cast and forwarded to the view.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.NewsVoteDetailLogic;
import com.solmelio.gansu.dao.logic.news.NewsVoteLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopicFinanceInfoLogic;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.wrapper.news.HomeNewsFragmentWrapper;

import java.util.List;

public class HomeNewsFragmentPresenter extends NewsFragmentPresenter implements HomeNewsFragmentWrapper.Presenter{
    /**
     * Created on the first requestVoteDetail; it holds the very list objects the view passed in,
     * so the updates below change the view's own items.
     */
    private SparseArray<List<VoteItemBean>> voteItems;
    public HomeNewsFragmentPresenter(Context context, HomeNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestCode, T response, P params) {
        // The parent handles its own request codes first; the checks below only add the three
        // codes this class sends.
        super.handleSuccessReply(requestCode, response, params);
        if (NewsVoteLogic.class.getName().equals(requestCode)) {
            // A vote reply with _responseCode 309 is turned into an error through handleError,
            // with isRequest false and the fixed message, and the view's vote result handler is
            // not called for it.
            if (response._responseCode == 309) {
                handleError(false, requestCode, 309, "验证用户信息，请退出重新登录后尝试。");
            } else {
                ((HomeNewsFragmentWrapper.View) mView).handleVoteResult((CommonResponse) response);
            }
        } else if (NewsVoteDetailLogic.class.getName().equals(requestCode)) {
            VoteDetailListBean detailListBean = (VoteDetailListBean) response;
            NewsVoteParams params1 = (NewsVoteParams) params;
            // Same key as stored in requestVoteDetail, so this gets the list given for this vote
            // id.
            List<VoteItemBean> itemBeans = voteItems.get(params1.getVoteId().hashCode());
            if (null != itemBeans && null != detailListBean.getList()) {//替换人气值
                // For each reply item, the first local item with the same id gets its amountShow
                // and voteId copied; userJoinVote becomes true on every matched item when
                // getVoteUserTimes is above zero. Example: reply ids A and B against local A, B
                // and C update A and B and leave C unchanged.
                for (VoteItemBean voteItemBean : detailListBean.getList()) {
                    for (VoteItemBean voteBean : itemBeans) {
                        if (TextUtils.equals(voteItemBean.getId(), voteBean.getId())) {
                            voteBean.setAmountShow(voteItemBean.getAmountShow());
                            voteBean.setVoteId(voteItemBean.getVoteId());
                            voteBean.setUserJoinVote(detailListBean.getVoteUserTimes() > 0);
                            break;
                        }
                    }
                }
            }
            ((HomeNewsFragmentWrapper.View) mView).handleVoteDetail(detailListBean, params1.getPosition());
        } else if (RequestTopicFinanceInfoLogic.class.getName().equals(requestCode)) {
            NewsContentResult result = (NewsContentResult) response;
            TopicInfoParams topicInfoParams = (TopicInfoParams) params;
            ((HomeNewsFragmentWrapper.View) mView).handleTopicFinanceResult(result, topicInfoParams.getP());
        }
    }

    @Override
    public void requestTopicFinanceInfo(TopicInfoParams params) {
        request(params, RequestTopicFinanceInfoLogic.class);
    }

    @Override
    public void requestVoteDetail(NewsVoteParams params, List<VoteItemBean> voteItemBeans, int position) {
        if (null == voteItems) {
            voteItems = new SparseArray<>();
        }
        // A second request for the same vote id replaces the stored list with the newer one.
        voteItems.put(params.getVoteId().hashCode(), voteItemBeans);
        // The position travels on the params because handleSuccessReply reads it back from them.
        params.setPosition(position);
        request(params, NewsVoteDetailLogic.class);
    }

    @Override
    public void requestVoteResult(NewsVoteIdsParams params) {
        request(params, NewsVoteLogic.class);
    }
}
