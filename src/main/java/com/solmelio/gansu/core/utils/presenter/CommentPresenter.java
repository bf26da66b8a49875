/*
 * Connects the dao-level comment presenter, which reports every answer through a single
 * CommentWrapper.View, to five separate listener interfaces. Each request method forwards to the
 * requests presenter. The private ResultView receives each answer and routes it by kind to the
 * matching listener field, and drops it when that field is null. Listeners may be set at any time,
 * because they are read only when an answer arrives. release stops the requests and clears all
 * five fields.
 */
package com.solmelio.gansu.core.utils.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.GetFirstCommentListLogic;
import com.solmelio.gansu.dao.logic.news.NormalCommentChildLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddChildCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MAddFirstCommentLogic;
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
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.wrapper.news.CommentWrapper;

/**
 * Comments of the news pages (CommentBean) and of the media pages (MNewsCommentResponse) for
 * screens that take the results through listeners. Requests and praise flags are handled by the
 * comment presenter of dao.presenter.news; its view here hands each result to the listener of
 * its kind. Method names differ between the screens; each set does the same request.
 */
public class CommentPresenter {
    /**
     * Sent to the listeners only when an add comes back with the added comment. On the
     * accepted-for-review path in handleError, the listeners get the server's own message instead.
     */
    private static final String ADD_SUCCESS = "评论成功";

    /**
     * Praise results and errors, for both kinds of comments.
     */
    public interface ChildCommentCallback {
        /**
         * level is always 0 for news comments. For media comments, it is the value the request
         * layer passes back with the praise result.
         */
        void praiseSuccess(int praiseNum, int level, String commentId);

        void delPraiseSuccess(int praiseNum, int level, String commentId);

        void handleRequestError(String msg, int code);

        /**
         * Empty by default, so an implementer sees only the list errors unless it overrides this.
         * It receives the errors of every request other than the four list queries and the three
         * add requests.
         */
        default void handleErrorMsg(int code, String msg) {
        }
    }

    /**
     * Result of adding a news comment. The one-argument success means the comment was accepted
     * without being published yet; -10 as failure code means it contains sensitive words.
     */
    public interface CommentListCallback {
        void addCommentSuccess(String msg);

        /**
         * replyId comes from the params of the add request, not from the server answer.
         */
        void addCommentSuccess(String msg, CommentBean comment, String replyId);

        void addCommentFailure(int code, String msg);

        /**
         * On every success path, closePop is called before the success method. It is never called
         * on failure.
         */
        void closePop();
    }

    /**
     * News comment lists.
     */
    public interface CommentCallback {
        void handleNormalComments(CommentListResult result);

        void handleNormalChildComments(CommentListResult result);
    }

    /**
     * Result of adding a media comment or reply, as in CommentListCallback.
     */
    public interface CommentActionListener {
        void addMCommentSuccess(String msg);

        void addMCommentSuccess(String msg, MNewsCommentResponse comment);

        /**
         * firstCommentId is taken from the request params, so it is the parent id the caller sent.
         */
        void addMChildCommentSuccess(String msg, String firstCommentId, MNewsCommentResponse comment);

        void addMCommentFailure(int code, String msg);

        void closePop();
    }

    /**
     * Media comment lists.
     */
    public interface CommentDataListener {
        void handleMComments(MNewsCommentListResponse response);

        void handleMChildComments(MNewsCommentListResponse response, String commentId);
    }

    /**
     * All five listener fields are null until their setter is called and null again after release.
     * ResultView checks each one before using it.
     */
    private ChildCommentCallback childCommentCallback;
    private CommentListCallback commentListCallback;
    private CommentCallback commentCallback;
    private CommentActionListener actionListener;
    private CommentDataListener dataListener;
    /**
     * Built once with this object's ResultView, so every answer of every request comes back
     * through the inner class.
     */
    private final com.solmelio.gansu.dao.presenter.news.CommentPresenter requests;

    public CommentPresenter(Context context) {
        // ResultView is an inner class, so it reads the current listener fields of this object
        // when each answer arrives.
        requests = new com.solmelio.gansu.dao.presenter.news.CommentPresenter(context, new ResultView());
    }

    public void setChildCommentCallback(ChildCommentCallback callback) {
        childCommentCallback = callback;
    }

    public void setCommentListCallback(CommentListCallback callback) {
        commentListCallback = callback;
    }

    public void setCommentCallback(CommentCallback callback) {
        commentCallback = callback;
    }

    public void setCommentActionListener(CommentActionListener listener) {
        actionListener = listener;
    }

    public void setActionListener(CommentActionListener listener) {
        setCommentActionListener(listener);
    }

    public void setCommentDataListener(CommentDataListener listener) {
        dataListener = listener;
    }

    public void setDataListener(CommentDataListener listener) {
        setCommentDataListener(listener);
    }

    // 新闻评论

    public void addComment(AddCommentParams params) {
        requests.addNormalComment(params);
    }

    public void sendComment(AddCommentParams params) {
        addComment(params);
    }

    public void requestFirstCommentList(GetFirstCommentListParams params) {
        requests.requestNormalComments(params);
    }

    public void getFirstCommentList(GetFirstCommentListParams params) {
        requestFirstCommentList(params);
    }

    public void loadFirstComments(GetFirstCommentListParams params) {
        requestFirstCommentList(params);
    }

    public void requestCommentList(GetFirstCommentListParams params) {
        requestFirstCommentList(params);
    }

    public void getChildCommentList(GetChildCommentListParams params) {
        requests.requestNormalChildComments(params);
    }

    /**
     * @param praise true adds the praise, false withdraws it
     */
    public void praiseComment(boolean praise, NormalCommentPraiseParams params) {
        // A successful add is reported by handleNormalPraise and a successful withdrawal by
        // handleNormalDelPraise. Both report level 0.
        if (praise) {
            requests.addNormalPraise(params);
        } else {
            requests.delNormalPraise(params);
        }
    }

    public void praise(boolean praise, NormalCommentPraiseParams params) {
        praiseComment(praise, params);
    }

    public void togglePraise(boolean praise, NormalCommentPraiseParams params) {
        praiseComment(praise, params);
    }

    // 媒体号评论

    public void queryComments(MQueryCommentsParams params) {
        requests.requestMComments(params);
    }

    public void queryChildComments(MQueryChildCommentsParams params) {
        requests.requestMChildComments(params);
    }

    public void addFirstComment(MAddFirstCommentParams params) {
        requests.addMComment(params);
    }

    public void addChildComment(MAddChildCommentParams params) {
        requests.addMChildComment(params);
    }

    /**
     * Media praise results return through handleAddMCommentPraise and handleDelMCommentPraise,
     * with the level given by the request layer.
     */
    public void praiseComment(boolean praise, MCommentPraiseParams params) {
        if (praise) {
            requests.addMCommentPraise(params);
        } else {
            requests.delMCommentPraise(params);
        }
    }

    public void praise(boolean praise, MCommentPraiseParams params) {
        praiseComment(praise, params);
    }

    /**
     * Stops the requests and drops the listeners; replies that still arrive go nowhere.
     */
    public void release() {
        // Only the fields are cleared; ResultView stays attached to requests. A listener set after
        // this call will still receive any answer that arrives later.
        requests.stop();
        childCommentCallback = null;
        commentListCallback = null;
        commentCallback = null;
        actionListener = null;
        dataListener = null;
    }

    public void destroy() {
        release();
    }

    /**
     * Compares the tag with the fully qualified class name, such as
     * "com.solmelio.gansu.dao.logic.news.AddCommentLogic". A null tag matches no class, so it
     * falls through to the last branch of handleError.
     */
    private static boolean is(String tag, Class<?> logic) {
        return TextUtils.equals(tag, logic.getName());
    }

    private class ResultView implements CommentWrapper.View {

        /**
         * Left empty because the outer class already holds the presenter in requests.
         */
        @Override
        public void setPresenter(CommentWrapper.Presenter presenter) {
        }

        /**
         * For an added comment, a server answer with code 200 but no comment means it was accepted
         * for review. Failed list requests go to handleRequestError, all others to handleErrorMsg.
         */
        @Override
        public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
            // A reply counts as accepted only when both conditions hold. For example, isSuccess
            // true with code 500 goes to addCommentFailure.
            boolean accepted = isSuccess && errorCode == 200;
            if (is(requestLogic, AddCommentLogic.class)) {
                // Returns here so that add errors never reach childCommentCallback, even when no
                // add listener is set.
                if (commentListCallback == null) {
                    return;
                }
                if (accepted) {
                    commentListCallback.closePop();
                    commentListCallback.addCommentSuccess(errorMsg);
                } else {
                    commentListCallback.addCommentFailure(errorCode, errorMsg);
                }
            } else if (is(requestLogic, MAddFirstCommentLogic.class) || is(requestLogic, MAddChildCommentLogic.class)) {
                if (actionListener == null) {
                    return;
                }
                if (accepted) {
                    actionListener.closePop();
                    actionListener.addMCommentSuccess(errorMsg);
                } else {
                    actionListener.addMCommentFailure(errorCode, errorMsg);
                }
            } else if (childCommentCallback != null) {
                // Failures of the news and media list queries go here. Note that
                // handleRequestError takes (msg, code) while handleErrorMsg takes (code, msg).
                if (is(requestLogic, GetFirstCommentListLogic.class) || is(requestLogic, NormalCommentChildLogic.class)
                        || is(requestLogic, MQueryCommentsLogic.class) || is(requestLogic, MQueryChildCommentsLogic.class)) {
                    childCommentCallback.handleRequestError(errorMsg, errorCode);
                } else {
                    childCommentCallback.handleErrorMsg(errorCode, errorMsg);
                }
            }
        }

        @Override
        public void handleAddMCommentPraise(CommentPraiseBean bean, int level, String id) {
            if (childCommentCallback != null) {
                // Passes the praise count returned by the server, not a count worked out on the
                // device.
                childCommentCallback.praiseSuccess(bean.getPraiseNum(), level, id);
            }
        }

        @Override
        public void handleDelMCommentPraise(CommentPraiseBean bean, int level, String id) {
            if (childCommentCallback != null) {
                childCommentCallback.delPraiseSuccess(bean.getPraiseNum(), level, id);
            }
        }

        @Override
        public void handleNormalPraise(CommentPraiseBean bean, String commentId) {
            if (childCommentCallback != null) {
                // News comments have no level, so 0 is passed to share the same callback as media
                // comments.
                childCommentCallback.praiseSuccess(bean.getPraiseNum(), 0, commentId);
            }
        }

        @Override
        public void handleNormalDelPraise(CommentPraiseBean bean, String commentId) {
            if (childCommentCallback != null) {
                childCommentCallback.delPraiseSuccess(bean.getPraiseNum(), 0, commentId);
            }
        }

        @Override
        public void handleNormalAddComment(CommentBean comment, AddCommentParams params) {
            if (commentListCallback != null) {
                // Same order as the accepted path: the input pop-up is closed first, then the new
                // comment is handed over for the list.
                commentListCallback.closePop();
                commentListCallback.addCommentSuccess(ADD_SUCCESS, comment, params.getReplyId());
            }
        }

        @Override
        public void handleAddMComment(MNewsCommentResponse comment, MAddFirstCommentParams params) {
            if (actionListener != null) {
                actionListener.closePop();
                actionListener.addMCommentSuccess(ADD_SUCCESS, comment);
            }
        }

        @Override
        public void handleAddMChildComment(MNewsCommentResponse comment, MAddChildCommentParams params) {
            if (actionListener != null) {
                actionListener.closePop();
                // The parent id comes from the params because the answer holds only the new reply.
                actionListener.addMChildCommentSuccess(ADD_SUCCESS, params.getFirstCommentId(), comment);
            }
        }

        @Override
        public void handleNormalComments(CommentListResult result) {
            if (commentCallback != null) {
                // List results are passed on unchanged; paging and empty results are left to the
                // listener.
                commentCallback.handleNormalComments(result);
            }
        }

        @Override
        public void handleNormalChildComments(CommentListResult result) {
            if (commentCallback != null) {
                commentCallback.handleNormalChildComments(result);
            }
        }

        @Override
        public void handleMComments(MNewsCommentListResponse response) {
            if (dataListener != null) {
                dataListener.handleMComments(response);
            }
        }

        @Override
        public void handleMChildComments(MNewsCommentListResponse response, String commentId) {
            if (dataListener != null) {
                dataListener.handleMChildComments(response, commentId);
            }
        }
    }
}
