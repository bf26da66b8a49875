/*
 * Pairs the requests a comment screen makes with the handlers that receive their results, for two
 * comment systems side by side: Normal methods cover news comments and M methods cover
 * media-account comments. A screen implements View and drives a Presenter, and each Presenter call
 * has a View handler of like name for its outcome. Add and praise handlers also take params, a
 * comment id or a level, so the screen can find which list row a response belongs to.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryChildCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

/**
 * 评论 契约接口：新闻评论（Normal）与媒体号评论（M）
 */
public interface CommentWrapper {
    /**
     * View is typed with this file's Presenter, which ties a comment screen to the matching
     * request side.
     */
    interface View extends IBaseView<Presenter> {
        //媒体号评论点赞，level 为评论层级
        void handleAddMCommentPraise(CommentPraiseBean bean, int level, String id);

        /**
         * Counterpart of handleAddMCommentPraise for a removed praise; the same level and id pick
         * the row to update.
         */
        void handleDelMCommentPraise(CommentPraiseBean bean, int level, String id);

        //新闻评论点赞
        void handleNormalPraise(CommentPraiseBean bean, String commentId);

        void handleNormalDelPraise(CommentPraiseBean bean, String commentId);

        //发表评论
        void handleNormalAddComment(CommentBean comment, AddCommentParams params);

        /**
         * Receives a new top-level media comment together with params of the type addMComment
         * takes.
         */
        void handleAddMComment(MNewsCommentResponse comment, MAddFirstCommentParams params);

        void handleAddMChildComment(MNewsCommentResponse comment, MAddChildCommentParams params);

        //评论列表
        void handleNormalComments(CommentListResult result);

        /**
         * Reply lists share CommentListResult with the top-level list, so only the handler called
         * tells the two apart.
         */
        void handleNormalChildComments(CommentListResult result);

        void handleMComments(MNewsCommentListResponse response);

        //commentId 为一级评论 id
        void handleMChildComments(MNewsCommentListResponse response, String commentId);
    }

    interface Presenter extends IBasePresenter {
        void requestNormalComments(GetFirstCommentListParams params);

        void requestNormalChildComments(GetChildCommentListParams params);

        /**
         * Its outcome reaches handleNormalAddComment, which takes the same AddCommentParams type
         * beside the new CommentBean.
         */
        void addNormalComment(AddCommentParams params);

        void addNormalPraise(NormalCommentPraiseParams params);

        void delNormalPraise(NormalCommentPraiseParams params);

        void addMCommentPraise(MCommentPraiseParams params);

        void delMCommentPraise(MCommentPraiseParams params);

        void addMComment(MAddFirstCommentParams params);

        void addMChildComment(MAddChildCommentParams params);

        void requestMComments(MQueryCommentsParams params);

        void requestMChildComments(MQueryChildCommentsParams params);
    }
}
