/*
 * Runs two families of comment operations, news comments and media comments, through the inherited
 * request method, pairing each set of params with a logic class. Successful replies come back to
 * handleSuccessReply, which picks a branch by matching the tag against those logic class names and
 * hands the cast result to the view. Praise state is kept on the device: a successful praise sets
 * a flag in LocalDataManager under a prefixed comment-id key, and a successful unpraise clears it.
 * Every comment list that loads reads those keys back into each item's isPraise. Errors pass
 * straight through to the view.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.GetFirstCommentListLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentChildLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentDelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddChildCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddFirstCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MDelCommentPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MQueryChildCommentsLogic;
import com.solmelio.gansu.dao.logic.subscribe.MQueryCommentsLogic;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.news.AddCommentResponse;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.CommentWrapper;

import java.util.List;

/**
 * 评论
 */

public class CommentPresenter extends BasePresenter implements CommentWrapper.Presenter {

    private CommentWrapper.View mView;
    private LocalDataManager localDataManager;
    /**
     * These two key prefixes keep news comment ids and media comment ids apart in
     * LocalDataManager, even when the two kinds share an id: id "42" becomes "news_comment42" or
     * "media_comment42".
     */
    private final String NEWS = "news_comment";
    private final String MEDIA = "media_comment";

    public CommentPresenter(Context context, CommentWrapper.View view) {

        super(context);
        // The LocalDataManager is built from the same context as the presenter and holds the
        // praise flags for every comment this presenter handles.
        localDataManager = new LocalDataManager(context);
        this.mView = view;
    }

    /**
     * Gives this presenter to the view, then runs the inherited onStart with the stored context;
     * stop mirrors it with onStop.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Each request method below only forwards its params together with the logic class for that
     * call. The matching branches in handleSuccessReply compare the tag with those same class
     * names.
     */
    @Override
    public void requestNormalComments(GetFirstCommentListParams params) {
        request(params, GetFirstCommentListLogic.class);
    }

    @Override
    public void requestNormalChildComments(GetChildCommentListParams params) {
        request(params, NormalCommentChildLogic.class);
    }

    @Override
    public void addNormalComment(AddCommentParams params) {
        request(params, AddCommentLogic.class);
    }

    @Override
    public void addNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentPraiseLogic.class);
    }

    @Override
    public void delNormalPraise(NormalCommentPraiseParams params) {
        request(params, NormalCommentDelPraiseLogic.class);
    }

    @Override
    public void addMCommentPraise(MCommentPraiseParams params) {
        request(params, MAddCommentPraiseLogic.class);
    }

    @Override
    public void delMCommentPraise(MCommentPraiseParams params) {
        request(params, MDelCommentPraiseLogic.class);
    }

    @Override
    public void addMComment(MAddFirstCommentParams params) {
        request(params, MAddFirstCommentLogic.class);
    }

    @Override
    public void addMChildComment(MAddChildCommentParams params) {
        request(params, MAddChildCommentLogic.class);
    }

    @Override
    public void requestMComments(MQueryCommentsParams params) {
        request(params, MQueryCommentsLogic.class);
    }

    @Override
    public void requestMChildComments(MQueryChildCommentsParams params) {
        request(params, MQueryChildCommentsLogic.class);
    }

    /**
     * Errors are not interpreted here; the override flag, tag, code and message reach the view
     * unchanged.
     */
    @Override
    public void handleError(boolean override, String tag, int code, String message) {
        mView.handleError(override, tag, code, message);
    }

    /**
     * Each branch casts the response and the parcelable to the types that belong to its tag, so a
     * tag must arrive with its own response type and params type. A tag that matches no branch is
     * ignored, and TextUtils.equals tolerates a null tag.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P parcelable) {
        if (TextUtils.equals(tag, MAddCommentPraiseLogic.class.getName())) {
            CommentPraiseBean commentPraiseBean = (CommentPraiseBean) response;
            MCommentPraiseParams params = (MCommentPraiseParams) parcelable;
            // Marks this media comment as praised on the device before the view is told. The key
            // uses the comment id from the request params, not from the response.
            localDataManager.setFlag(meidiaKey(params.getId()));
            // A count of zero or less from the server is shown as 1, because this comment has just
            // been praised: 0 becomes 1, and 5 stays 5.
            commentPraiseBean.setPraiseNum(commentPraiseBean.getPraiseNum() > 0 ? commentPraiseBean.getPraiseNum() : 1);
            mView.handleAddMCommentPraise(commentPraiseBean, params.getLevel(), params.getId());
        } else if (TextUtils.equals(tag, MDelCommentPraiseLogic.class.getName())) {
            MCommentPraiseParams params = (MCommentPraiseParams) parcelable;
            // Unpraise clears the same media key that praise set. The returned count is passed on
            // as it came, with no floor.
            localDataManager.clearFlag(meidiaKey(params.getId()));
            CommentPraiseBean bean = (CommentPraiseBean) response;
            mView.handleDelMCommentPraise(bean, params.getLevel(), params.getId());
        } else if (TextUtils.equals(tag, NormalCommentPraiseLogic.class.getName())) {
            CommentPraiseBean commentPraiseBean = (CommentPraiseBean) response;
            NormalCommentPraiseParams params = (NormalCommentPraiseParams) parcelable;
            // News comment praise follows the same scheme under the news prefix, keyed by
            // getCommentId. It applies the same floor of 1 to the count.
            localDataManager.setFlag(newsKey(params.getCommentId()));
            commentPraiseBean.setPraiseNum(commentPraiseBean.getPraiseNum() > 0 ? commentPraiseBean.getPraiseNum() : 1);
            mView.handleNormalPraise(commentPraiseBean, params.getCommentId());
        } else if (TextUtils.equals(tag, NormalCommentDelPraiseLogic.class.getName())) {
            NormalCommentPraiseParams params = (NormalCommentPraiseParams) parcelable;
            // Clears the news key set by the praise branch, so later list loads read this comment
            // as not praised.
            localDataManager.clearFlag(newsKey(params.getCommentId()));
            mView.handleNormalDelPraise((CommentPraiseBean) response, params.getCommentId());
        } else if (TextUtils.equals(tag, AddCommentLogic.class.getName())) {
            AddCommentResponse addCommentResponse = (AddCommentResponse) response;
            // A reply can succeed and still carry no comment. That case goes to the view as an
            // error with override set, using msg, or the raw _response text when msg is null or
            // empty.
            if (addCommentResponse.getComment() != null) {
                mView.handleNormalAddComment(addCommentResponse.getComment(), (AddCommentParams) parcelable);
            } else {
                mView.handleError(true, tag, addCommentResponse._responseCode,
                        TextUtils.isEmpty(addCommentResponse.msg) ? addCommentResponse._response : addCommentResponse.msg);
            }
        } else if (TextUtils.equals(tag, MAddFirstCommentLogic.class.getName())) {
            AddMCommentResponse addMComment = (AddMCommentResponse) response;
            // Same empty-comment check as for news comments, here for a top-level media comment.
            if (addMComment.getComment() != null) {
                mView.handleAddMComment(addMComment.getComment(), (MAddFirstCommentParams) parcelable);
            } else {
                mView.handleError(true, tag, addMComment._responseCode,
                        TextUtils.isEmpty(addMComment.msg) ? addMComment._response : addMComment.msg);
            }
        } else if (TextUtils.equals(tag, MAddChildCommentLogic.class.getName())) {
            AddMCommentResponse addMChildComment = (AddMCommentResponse) response;
            // Same check again for a child media comment, reported under this tag.
            if (addMChildComment.getComment() != null) {
                mView.handleAddMChildComment(addMChildComment.getComment(), (MAddChildCommentParams) parcelable);
            } else {
                mView.handleError(true, tag, addMChildComment._responseCode,
                        TextUtils.isEmpty(addMChildComment.msg) ? addMChildComment._response : addMChildComment.msg);
            }
        } else if (TextUtils.equals(tag, MQueryChildCommentsLogic.class.getName())) {
            MNewsCommentListResponse listResponse = (MNewsCommentListResponse) response;
            MQueryChildCommentsParams params = (MQueryChildCommentsParams) parcelable;
            List<MNewsCommentResponse> list = listResponse.getList();
            // The null-or-empty guard skips the loop when no items arrive. Each remaining item
            // takes its isPraise from the media key stored on this device, which overwrites
            // whatever the reply held for that field.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse bean = list.get(i);
                    bean.setIsPraise(localDataManager.getInt(meidiaKey(bean.getId())));
                }
            }
            // Child media comments go to the view together with the id from the request params.
            mView.handleMChildComments(listResponse, params.getId());
        } else if (TextUtils.equals(tag, NormalCommentChildLogic.class.getName())) {
            CommentListResult listResult = (CommentListResult) response;
            List<CommentBean> list = listResult.getList();
            // News child comments take their praise state from the news keys. Unlike the media
            // branch, no request id is passed on with them.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean bean = list.get(i);
                    bean.setIsPraise(localDataManager.getInt(newsKey(bean.getId())));
                }
            }
            mView.handleNormalChildComments(listResult);
        } else if (TextUtils.equals(tag, GetFirstCommentListLogic.class.getName())) {
            CommentListResult listResult = (CommentListResult) response;
            List<CommentBean> list = listResult.getList();
            // Top-level news comments get the same local praise lookup as the news child comments.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    CommentBean bean = list.get(i);
                    bean.setIsPraise(localDataManager.getInt(newsKey(bean.getId())));
                }
            }
            mView.handleNormalComments(listResult);
        } else if (TextUtils.equals(tag, MQueryCommentsLogic.class.getName())) {
            MNewsCommentListResponse listResponse = (MNewsCommentListResponse) response;
            List<MNewsCommentResponse> list = listResponse.getList();
            // Top-level media comments read the media keys, like the media child branch.
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    MNewsCommentResponse bean = list.get(i);
                    bean.setIsPraise(localDataManager.getInt(meidiaKey(bean.getId())));
                }
            }
            mView.handleMComments(listResponse);
        }
    }

    /**
     * The prefix and the id are joined with no separator, so the key is exactly the prefix
     * followed by the id.
     */
    private String newsKey(String id) {
        return NEWS + id;
    }

    private String meidiaKey(String id) {
        return MEDIA + id;
    }
}
