/*
 * Shows one video news item: a player on top, then title and source line, an expandable HTML
 * description and reporters. Below come related items, hot and regular comment lists, and a bottom
 * bar for collect, praise, comment and share. initData reads the target from the intent, where a
 * passed NewsItemBean overrides the injected contentId and contentType; it may start the player
 * from that item, then asks NewsDetailPresenter for the detail. handleNewsDetailResult stores it
 * in articleDetail, which the bottom-bar actions require, and chains related content and the first
 * comment page. Comment pages come back through CommentPresenter callbacks and are counted by
 * pageNum, and lifecycle methods pause, resume or release the shared media player.
 */
package com.solmelio.gansu.news.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.ShareTextUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ItemDividerDecoration;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.ReporterAdapter;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.utils.DeviceId;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestCommentListLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registered at /news/videoDetail for ARouter; the intent read here may carry the contentId,
 * contentType, newsItemBean and signId extras.
 */
@Route(path = "/news/videoDetail")
public class VideoDetailActivity extends BaseActivity<NewsDetailPresenter>
        implements DetailWrapper.View, CommentPresenter.CommentListCallback, CommentPresenter.CommentCallback,
        CommentPresenter.ChildCommentCallback, VideoAllCallBack {
    @BindView(R2.id.scrollView)
    CustomerScrollView scrollView;
    /**
     * Covers the content with a loading, error or hidden state; tapping it restarts comments at
     * page 1 and fetches the detail again.
     */
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    //左上角返回
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    /**
     * Set up by initVideoPlayer, either from the intent's item or from the fetched detail, and
     * only once per article thanks to isVideoInitialized.
     */
    @BindView(R2.id.videoPlayer)
    PdmiVideoPlayer videoPlayer;

    /**
     * Hidden for paid content (payAmount > 0) in handleNewsDetailResult; its click goes to
     * handleShare.
     */
    @BindView(R2.id.iv_audio_detail_share)
    ImageView iv_audio_detail_share;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tvAuthor)
    TextView tvAuthor;
    /**
     * Visible only when the detail's isAiGenerated is 1.
     */
    @BindView(R2.id.tvAI)
    TextView tvAI;
    /**
     * Shows the HTML description collapsed to four lines; its layout width is given after the view
     * has been measured.
     */
    @BindView(R2.id.tv_desc)
    ShrinkHtmlTextView tvDesc;
    /**
     * Header of the related list; it is shown and hidden together with recyclerviewAbout.
     */
    @BindView(R2.id.tvRelatedContent)
    LinearLayout tvRelatedContent;
    @BindView(R2.id.recyclerviewAbout)
    LRecyclerView recyclerviewAbout;

    /**
     * Horizontal list of the detail's reporters, gone when the detail has none.
     */
    @BindView(R2.id.mRewardRecycler)
    RecyclerView mRewardRecycler;

    //所有评论
    @BindView(R2.id.recyclerViewComment)
    LRecyclerView recyclerViewComment;
    /**
     * Shown when no comments can be listed: shielded article, failed list request, or all lists
     * empty.
     */
    @BindView(R2.id.noComment)
    TextView noComment;

    //热点评论
    @BindView(R2.id.tv_comment_hot)
    TextView tv_comment_hot;
    /**
     * Holds up to five comments with hotSort > 0 moved out of the first comment page.
     */
    @BindView(R2.id.hot_recycler)
    LRecyclerView hot_recycler;



    /**
     * Made visible only when both the hot and the regular list hold items.
     */
    @BindView(R2.id.hot_divider)
    View hot_divider;

    @BindView(R2.id.tv_comment_list)
    TextView tv_comment_list;

    //bottomBar
    @BindView(R2.id.bottomBar)
    BottomBar mBottomBar;

    /**
     * Pull refresh is disabled in initRefresh; load-more asks for the comment page in pageNum.
     */
    @BindView(R2.id.refresh_Layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Hidden 100 ms after related content or a comment page arrives when commenting is off
     * (isComment 0) and the article is shielded (isShield 1).
     */
    @BindView(R2.id.llCommentContainer)
    LinearLayout llCommentContainer;
    private ReporterAdapter rewardAdapter;
    private LRecyclerViewAdapter hotCommentWrapperAdapter;

    /**
     * Filled by ARouter injection, then replaced by the NewsItemBean's id when one is passed; used
     * by every request and event for this item.
     */
    @Autowired()
    String contentId;
    /**
     * Injected like contentId and overridden by the passed item's content type; sent with the
     * detail request and the floating player.
     */
    @Autowired()
    int contentType;

    String webUrl;

    /**
     * Built by initParams from the final contentId and reused for every collect request;
     * cancelCollectParams is its counterpart.
     */
    private AddCollectParams addCollectParams;
    private CancelCollectParams cancelCollectParams;

    private NewsListAdapter relatedNewsAdapter;
    private DividerDecoration recyclerAdapter;
    private LRecyclerViewAdapter relatedWrapperAdapter;
    private LRecyclerViewAdapter commentWrapperAdapter;
    /**
     * Shared by add and cancel praise requests; only the id is set.
     */
    private NewsAddPraiseParams praiseParams;
    /**
     * Holds the last submitted comment so the sensitive-word dialog can send it again with
     * forcePublish true.
     */
    private AddCommentParams addCommentParams;
    private CommentPresenter commentPresenter;
    /**
     * The input popup from the latest showCommentPopup call; closed on success, on a non-sensitive
     * failure and by closePop.
     */
    private CommentView commentView;
    /**
     * Copied from the passed item; when true the player gets setShowSmall(false), otherwise
     * setShowSmall(true).
     */
    private boolean videoSwitch;
    private CommentAdapter commentAdapter;


    /**
     * Made visible and played on each add-praise tap, before the server answers.
     */
    @BindView(R2.id.lottieAnimationView)
    LottieAnimationView lottieAnimationView;


    /**
     * True once the player was set up from the intent's item, so handleNewsDetailResult does not
     * set it up again; onNewIntent clears it.
     */
    private boolean isVideoInitialized;

    /**
     * Records page entry with this detail's page info plus, when the screen was opened from a list
     * item, the page info that item carried.
     */
    private void reportPageInfo() {
        PageInfoBean pageInfoBean = buildPageInfo();
        StatisticsUtils.trackPageEnter(pageInfoBean, newsItem != null ? newsItem.getPageInfoBean() : null);
    }

    /**
     * state 1 means the article is already praised, so the tap cancels; any other value adds a
     * praise. The add path plays the animation and posts the count and integral events at once,
     * while the bottom bar and article count change only when handleAddPraise or
     * handleCancelPraise runs. The statistic receives true for an add and false for a cancel.
     */
    private void togglePraise(int state) {
        if (state == 1) {//取消
            mPresenter.cancelPraise(praiseParams);
        } else {//点赞
            mPresenter.addPraise(praiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddCountEvent(contentId, 0, AddCountEvent.OPT_PRAISE));
            EventBus.getDefault().post(new AddIntegralEvent(contentId, 0, AddIntegralEvent.OPT_PRAISE));
        }
        if (articleDetail != null) {
            //点赞统计
            StatisticsUtils.trackPraise(state != 1, buildPageInfo());
        }
    }

    /**
     * Without a user id one-key login opens; with an id but isLoggedIn false the phone-binding
     * route opens. Empty text stops with a toast. replyId and firstCommentId are empty for a
     * top-level comment, and forcePublish is true only on the resend from the sensitive-word
     * dialog.
     */
    private void addComment(String replyId, String txt, String firstCommentId, boolean forcePublish) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.showShort(getString(R.string.comment_empty_prompt));
                    return;
                }
                // Stored in the field rather than a local because showSensitiveWordDialog reads it
                // back for the forced resend.
                addCommentParams = new AddCommentParams();
                addCommentParams.setTxt(txt);
                // Uses the fetched detail's id, not contentId, so the detail must already be
                // loaded.
                addCommentParams.setContentId(articleDetail.getId());
                addCommentParams.setReplyId(replyId);
                addCommentParams.setFirstCommentId(firstCommentId);
                addCommentParams.setForcePublish(forcePublish);
                commentPresenter.addComment(addCommentParams);
                StatisticsUtils.trackComment(buildPageInfo());
            } else {
                ARouter.getInstance()
                        .build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }


    /**
     * Puts a new reply at the front of its parent's preview list in this adapter. With two or more
     * children the preview entry at index 1 is dropped first, so a two-item preview stays two:
     * children [A,B], childNum 2, new C gives [C,A] and childNum 3. Called once for the hot list
     * and once for the regular list.
     */
    private void insertChildComment(CommentBean commentBean, CommentAdapter adapter) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            CommentBean parentComment = (CommentBean) adapter.getDataList().get(i);
            if (TextUtils.equals(parentComment.getId(), commentBean.getFirstCommentId())) {
                int num = parentComment.getChildNum();
                if (num >= 2) {
                    parentComment.getList().remove(1);
                }
                num = num + 1;
                parentComment.getList().add(0, commentBean);
                parentComment.setChildNum(num);
                adapter.notifyItemChanged(i);
            }
        }
    }

    private Disposable disposable;
    /**
     * Runs only when the intent carries a signId. Five seconds later, on the main thread, it shows
     * a toast, sends buryPoint with the signId and the item's id, and disposes the timer; without
     * a NewsItemBean the tick does nothing.
     */
    private void scheduleReadReward() {
        final String signId = getIntent().getStringExtra("signId");
        if (!TextUtils.isEmpty(signId)) {
            disposable = Flowable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (newsItem != null) {
                            ToastUtils2.showShort("阅读红包完成");
                            BuryPointParams params = new BuryPointParams();
                            params.setSignId(signId);
                            params.setArticleId(newsItem.getId());
                            mPresenter.buryPoint(params);
                            disposable.dispose();
                        }
                    });
        }
    }

    /**
     * Sets the praise flag and count on each comment with the given id and refreshes its row. The
     * wrapper can put header rows before the data, so getAdapterPosition(false, i) turns the data
     * index into the wrapper position; the change is sent with payload 1.
     */
    private void updatePraiseState(String commentId, int praiseNum, int praiseState, CommentAdapter adapter, LRecyclerViewAdapter wrapperAdapter) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            CommentBean comment = (CommentBean) adapter.getDataList().get(i);
            if (TextUtils.equals(comment.getId(), commentId)) {
                comment.setIsPraise(praiseState);
                comment.setPraiseNum(praiseNum);
                wrapperAdapter.notifyItemChanged(wrapperAdapter.getAdapterPosition(false, i), Integer.valueOf(1));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }


    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
        mPresenter = (NewsDetailPresenter) presenter;
    }

    /**
     * Also rerun by onNewIntent. Injection must come before initArticleFromIntent, which may
     * overwrite the injected values, and initAboutList must create the adapters before any request
     * can answer. The presenter gets content type 1 whatever the injected contentType is.
     */
    @Override
    protected void initData() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        ARouter.getInstance().inject(this);
        mPresenter.setContentType(1);
        initAboutList();
        initArticleFromIntent();
        initRefresh();
        // Retry restarts comments at page 1 and fetches the detail again.
        emptyView.setOnLayoutClickListener(v -> {
            pageNum = 1;
            requestDetail();
        });
        //点击事件
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int collectState) {
                if (articleDetail == null) {
                    return;
                }
                // collectState 0 means not collected yet, so the tap adds; any other value
                // cancels.
                if (collectState == 0) {
                    mPresenter.addCollect(addCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo());
                } else {
                    mPresenter.cancelCollect(cancelCollectParams);
                }
            }

            @Override
            public void onPopupDismiss() {

            }

            @Override
            public void onPraiseClick(int praiseState) {
                if (articleDetail == null) {
                    return;
                }
                togglePraise(praiseState);
            }

            @Override
            public void onCommentClick() {
                if (articleDetail == null) {
                    return;
                }
                // Empty name and ids make the new comment top-level.
                showCommentPopup("", "", "");
            }

            @Override
            public void onSendComment(String commentContent) {
                if (articleDetail == null) {
                    return;
                }
                addComment("", commentContent, "", false);
            }

            @Override
            public void onCommentPopupShow() {

            }

            @Override
            public void share() {
                handleShare();
            }
        });
        // Started after initArticleFromIntent so the timer's tick can read newsItem.
        scheduleReadReward();
    }

    //显示评论输入
    private void showCommentPopup(String name, String replyId, String commentId) {
        commentView = new CommentView(mContext, name);
        commentView.setReplyListener((view, text) -> {
            addComment(replyId, text, commentId, false);
        });
        commentView.showPopupWindow();
    }

    private NewsItemBean newsItem;
    private void initArticleFromIntent() {
        // Null when launched with ids only, as through startAction or plain routing.
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        NewsArticleBean articleBean = null;
        if (newsItem != null) {
            articleBean = newsItem.getArticleBean();
            contentId = newsItem.getId();
            contentType = newsItem.getContentType();
            videoSwitch = newsItem.isVideoSwitch();
        }
        initParams();
        // Plays at once only for a free item with a video path, feeding the player a minimal
        // ArticleDetailResult with just cover and path. Both branches still fetch the full detail.
        if (newsItem != null && articleBean != null && !TextUtils.isEmpty(articleBean.getMoVideoPath()) && !(articleBean.getPayAmount() > 0.0)) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            tvTitle.setText(ShareTextUtils.formatText(articleBean.getLongTitle()));
            // The source name and two spaces come before the time, or only the time is shown when
            // there is no source.
            tvTime.setText((TextUtils.isEmpty(articleBean.getSourceName()) ? "" : articleBean.getSourceName() + "  ") +
                    DateUtils2.formatDate(articleBean.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
            ArticleDetailResult data = new ArticleDetailResult();
            data.setMCoverImg_s(articleBean.getCoverImg_s());
            data.setMoVideoPath(articleBean.getMoVideoPath());
            initVideoPlayer(data);
            isVideoInitialized = true;
            requestDetail();
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            requestDetail();
        }
    }

    /**
     * Also calls requestComments at once; on first load articleDetail is still null there, so that
     * call only shows the empty-comment state and ends refresh. bindBottomBar asks for the real
     * page once the detail arrives.
     */
    private void requestDetail() {
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setContentType(contentType);
        mPresenter.requestNewsDetailResult(params);
        requestComments();
    }

    /**
     * Asks for a page only when the detail is loaded and not shielded (isShield 0). Otherwise it
     * shows the no-comment text, ends any refresh or load-more in progress and hides the list.
     */
    private void requestComments() {
        if (articleDetail != null && articleDetail.getIsShield() == 0) {
            GetFirstCommentListParams params = new GetFirstCommentListParams();
            params.setId(contentId);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.requestCommentList(params);
        } else {
            noComment.setVisibility(View.VISIBLE);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            recyclerViewComment.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the first detail response; the bottom-bar actions and handleShare check it.
     */
    private ArticleDetailResult articleDetail;

    /**
     * Before the detail arrives this returns an empty PageInfoBeanEx, so statistics taken then
     * carry no article fields. A new object is built on every call.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBeanEx pageInfo = new PageInfoBeanEx();
        if (articleDetail != null) {
            pageInfo.setChannelId(articleDetail.getChannelId());
            pageInfo.setContentId(articleDetail.getId());
            pageInfo.setTitle(articleDetail.getTitle());
            pageInfo.setUrl(articleDetail.getUrl());
            pageInfo.setPublishTime(articleDetail.getPublishTime());
            pageInfo.setContentType(articleDetail.getContentType());
            pageInfo.setPageName(AppConstants.PAGE_VIDEO_DETAIL);
            pageInfo.setTally(articleDetail.getTally());
            pageInfo.setAuthor(articleDetail.getAuthor());
        }
        return pageInfo;
    }

    /**
     * Runs after the passed item may have replaced contentId, so collect, cancel and praise
     * requests target the item actually shown.
     */
    private void initParams() {
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(contentId);
        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(contentId);
        praiseParams = new NewsAddPraiseParams();
        praiseParams.setId(contentId);
    }

    //相关推荐
    private void initAboutList() {
        // The related list never pages or refreshes: no-more is set, pull refresh is off and the
        // footer is removed. A tapped item opens with this page's info attached as its source.
        relatedNewsAdapter = new NewsListAdapter(mContext);
        relatedNewsAdapter.showType = 2;
        relatedWrapperAdapter = new LRecyclerViewAdapter(relatedNewsAdapter);
        recyclerviewAbout.setAdapter(relatedWrapperAdapter);
        recyclerviewAbout.addItemDecoration(DividerUtils.getDivider(this));
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(mContext));
        relatedWrapperAdapter.removeFooterView();

        relatedNewsAdapter.setItemClickListener((position, item) -> {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            newsItemBean.setPageInfoBean(buildPageInfo());
            AppRouter.openNewsItemDefault(newsItemBean);
        });
        // Comment adapters and the CommentPresenter are created here so that they exist before any
        // comment request.
        initCommentAdapters();
    }


    /**
     * Shared by the regular and hot lists. Paging comes from mRefreshLayout, so each list's own
     * load-more and refresh are off. The action icon opens a reply to the tapped comment, the
     * child area opens the comment detail screen, and the praise view adds a praise when isPraise
     * is 0 and removes it otherwise.
     */
    private void setupCommentList(CommentAdapter adapter, LRecyclerView recyclerView, LRecyclerViewAdapter hotCommentWrapperAdapter) {
        adapter.setCommentType(11);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new ItemDividerDecoration(mActivity));
        recyclerView.setAdapter(hotCommentWrapperAdapter);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setViewClickListener((viewHolder, view, postion) -> {
            CommentBean commentBean = (CommentBean) adapter.getDataList().get(postion);
            if (R.id.iv_comment_action == view.getId()) {
                // The comment's id is both the reply target and the first-comment id.
                showCommentPopup(commentBean.getUsername(), commentBean.getId(), commentBean.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                // Carries the list position, the article and its comment total to the comment
                // detail screen; its result comes back in onActivityResult.
                CommentActionBean actionBean = new CommentActionBean();
                actionBean.setPosition(postion);
                actionBean.setArticleDetailResult(articleDetail);
                actionBean.setCommentTotal(articleDetail.getCommentCount());
                actionBean.setCommentBean(commentBean);
                AppRouter.openNewsCommentDetail(actionBean, mActivity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                NormalCommentPraiseParams params = new NormalCommentPraiseParams();
                params.setCommentId(commentBean.getId());
                commentPresenter.praiseComment(commentBean.getIsPraise() == 0, params);
            }
        });
    }

    /**
     * With refresh disabled only onLoadMore fires in practice, asking for page pageNum; onRefresh
     * would restart at page 1.
     */
    private void initRefresh() {
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestComments();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestComments();
            }
        });
    }

    private CommonDialogFragment dialogFragment;
    /**
     * Closes any dialog still open before building a new one. The left button resends the stored
     * addCommentParams with forcePublish true; the right one only closes, so the input popup stays
     * for editing.
     */
    private void showSensitiveWordDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setOutCancel(true)
                .build(view -> {
                    // The dialog's title is hidden; only the content text and the two buttons are
                    // used.
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setVisibility(View.GONE);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tv_left = view.findViewById(R.id.tv_left);
                    tv_left.setText("发布");
                    tv_left.setOnClickListener(view1 -> {
                        addComment(addCommentParams.getReplyId(), addCommentParams.getTxt(), addCommentParams.getFirstCommentId(), true);
                        dialogFragment.dismiss();
                    });
                    TextView tv_right = view.findViewById(R.id.tv_right);
                    tv_right.setText("修改");
                    tv_right.setOnClickListener(v -> dialogFragment.dismiss());
                });
        dialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Does nothing before the detail arrives.
     */
    private void handleShare() {
        if (articleDetail != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(articleDetail);
            ShareDialogManager.getInstance().showShare(this, shareInfo, false);
        }
    }

    /**
     * Error code -10 keeps the input popup open and offers the forced resend; any other code
     * closes both popups and shows the server message.
     */
    @Override
    public void addCommentFailure(int errCode, String errorMsg) {
        if (errCode == -10) {
            showSensitiveWordDialog();
        } else {
            if (commentView != null && commentView.isShowing()) {
                commentView.dismiss();
            }
            mBottomBar.dismissCommentPopup();
            ToastUtils2.showShort(errorMsg);
        }
    }

    /**
     * Used when no comment object is returned, so the lists and count stay as they are.
     */
    @Override
    public void addCommentSuccess(String successMsg) {
        if (commentView != null && commentView.isShowing()) {
            commentView.dismiss();
        }
        mBottomBar.dismissCommentPopup();
        ToastUtils2.showShort(successMsg);
    }

    /**
     * Starts from the detail's count, grows by one for each new comment added here, and takes the
     * total returned by the comment detail screen.
     */
    private int commentCount;
    /**
     * Updates the lists locally instead of fetching them again. Shielded articles (isShield 1)
     * stop after the toast, so their count is not raised. A reply (non-empty firstCommentId) goes
     * under its parent in both lists; a top-level comment goes to the top of the regular list,
     * which is made visible first if it was empty.
     */
    @Override
    public void addCommentSuccess(String successMsg, CommentBean comment, String clearFirst) {
        if (commentView != null && commentView.isShowing()) {
            commentView.dismiss();
        }
        mBottomBar.dismissCommentPopup();
        ToastUtils2.showShort(successMsg);
        showLoading(false);
        if (articleDetail != null && articleDetail.getIsShield() == 1) {
            return;
        }
        commentCount++;
        mBottomBar.setCommentNum(commentCount);
        if (!TextUtils.isEmpty(comment.getFirstCommentId())) {
            insertChildComment(comment, hotCommentAdapter);
            insertChildComment(comment, commentAdapter);
        } else {
            if (commentAdapter.getDataList().size() == 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                noComment.setVisibility(View.GONE);
            }
            commentAdapter.add(0, comment);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void closePop() {
        if (commentView != null) {
            commentView.dismiss();
        }
    }

    /**
     * Clears the praise flag and sets the new count in whichever list holds the comment.
     */
    @Override
    public void delPraiseSuccess(int praiseCount, int isPraise, String commentId) {
        updatePraiseState(commentId, praiseCount, 0, commentAdapter, commentWrapperAdapter);
        updatePraiseState(commentId, praiseCount, 0, hotCommentAdapter, hotCommentWrapperAdapter);
    }

    /**
     * The collect click checks articleDetail first, so it is set when this runs;
     * AddCollectionEvent is posted on EventBus afterwards.
     */
    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        mBottomBar.setIsCollect(1);
        articleDetail.setIsCollect(1);
        ToastUtils2.showShort(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    /**
     * The server confirmed the praise: the article's count goes through addPraise(true) and the
     * state becomes 1.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseLocal(1, true);
    }

    @Override
    public void handleCancelCollect(CommonResponse commonResponse) {
        mBottomBar.setIsCollect(0);
        articleDetail.setIsCollect(0);
        ToastUtils2.showShort(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(contentId));
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        updatePraiseLocal(0, false);

    }

    /**
     * Chooses a reaction by the failing logic's class name. A detail failure shows the network
     * error layer, whose tap retries; collect, comment and praise failures show the message; a
     * comment-list failure shows the no-comment text; other logic names are ignored.
     */
    @Override
    public void handleError(boolean showErrorMsg, String logicName, int code, String msg) {
        if (logicName.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(logicName) || CancelCollectLogic.class.getName().equalsIgnoreCase(logicName)
                || AddCommentLogic.class.getName().equalsIgnoreCase(logicName) || logicName.equalsIgnoreCase(NewsAddPraiseLogic.class.getName()) ||
                logicName.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.showShort(msg);
        } else if (logicName.equalsIgnoreCase(RequestCommentListLogic.class.getName())) {
            noComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleErrorMsg(int status, String msg) {
        ToastUtils2.showShort(msg);
    }

    /**
     * Runs on every detail response, also after a retry. It stores the detail and count, fills the
     * bottom bar, reporters, related content and text fields, and starts the player if not yet
     * done. It then hides the loading layer, sets praise state and calls bindBottomBar, which
     * requests comments now that articleDetail is set, and finally records page entry.
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
       articleDetail = result.getArticleDetailResult();
        commentCount = articleDetail.getCommentCount();
        mBottomBar.setCommentInfo(commentCount,false,articleDetail.getIsShield(),articleDetail.getIsComment());
        mBottomBar.setContentId(articleDetail.getId());
        initReporterRecycler();
        loadRelatedContent();
        //显示文章内容
        tvTitle.setText(articleDetail.getLongTitle());
        tvTime.setText((TextUtils.isEmpty(articleDetail.getSourceName()) ? "" : articleDetail.getSourceName() + "  ") +
                DateUtils2.formatDate(articleDetail.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
        tvAI.setVisibility(articleDetail.getIsAiGenerated() == 1 ? View.VISIBLE : View.GONE);
        // The text is set inside post() so getWidth() returns the laid-out width instead of 0;
        // right alignment is rewritten to end alignment first.
        if (!TextUtils.isEmpty(articleDetail.getHtmlDescription())) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setMaxLines(4);
            tvDesc.post(() -> {
                tvDesc.setLayoutWidth(tvDesc.getWidth());
                tvDesc.setCloseText(articleDetail.getHtmlDescription().replace("text-align: right", "text-align: end"));
            });
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        // Skipped when initArticleFromIntent already started playback, so the video does not
        // restart.
        if (!isVideoInitialized) {
            initVideoPlayer(articleDetail);
        }
        //付费内容不显示分享图标
        if (articleDetail.getPayAmount() > 0) {
            iv_audio_detail_share.setVisibility(View.GONE);
        } else {
            iv_audio_detail_share.setVisibility(View.VISIBLE);
        }

        if (articleDetail.getDuration() != 0) {
            articleDetail.getLinkType();
        }
        // From here on the loading or error layer no longer covers the content.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mBottomBar.updatePraiseState(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), articleDetail.getIsPraise());
        bindBottomBar();
        reportPageInfo();
    }


    /**
     * Rebuilt on each detail response; tapping a reporter with a media id opens that media page,
     * others ignore taps.
     */
    private void initReporterRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRewardRecycler.setLayoutManager(layoutManager);

        if (articleDetail.getReporterArr() != null && articleDetail.getReporterArr().size() > 0) {
            mRewardRecycler.setVisibility(View.VISIBLE);
            rewardAdapter = new ReporterAdapter(mActivity, articleDetail.getReporterArr());
            mRewardRecycler.setAdapter(rewardAdapter);
            rewardAdapter.setOnReporterClickListener((bean) -> {
                if (!TextUtils.isEmpty(bean.getReporterMediaId())) {
                    AppRouter.openMediaDetailById(bean.getReporterMediaId());
                }
            });
        } else {
            mRewardRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only after the server confirms. It updates the article and the bottom bar, then posts a
     * StateEvent with id, count and state on EventBus; it does nothing without a detail.
     */
    private void updatePraiseLocal(int praiseState, boolean isPraise) {
        if (articleDetail != null) {
            articleDetail.addPraise(isPraise);
            articleDetail.setIsPraise(praiseState);
            mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), praiseState);
            StateEvent stateEvent = new StateEvent();
            stateEvent.setPraiseCount(articleDetail.getPraiseCount());
            stateEvent.setId(articleDetail.getId());
            stateEvent.setPraiseState(praiseState);
            EventBus.getDefault().post(stateEvent);
        }
    }

    /**
     * Uses relateNews from the detail when it is non-empty. Otherwise it requests five
     * recommendations for this content, site, device and user, and the answer arrives in
     * handleRelatedContent.
     */
    private void loadRelatedContent() {
        if (articleDetail.getRelateNews() != null && !articleDetail.getRelateNews().isEmpty()) {
            showRelatedContent(articleDetail.getRelateNews());
        } else {
            GetRelatedRecomListParams params = new GetRelatedRecomListParams();
            params.setAppId(AppThemeInstance.getInstance().getSiteId());
            params.setPlatformId("YOUR_PLATFORM_ID");
            params.setDevId(DeviceId.getUniqueId());
            params.setItemNumber(5);
            params.setUserId(UserManager.getInstance().getUserId());
            params.setContentId(contentId);
            mPresenter.requestRelatedContent(params);
        }
    }

    /**
     * setData receives true here. Whatever the list holds, the delayed check repeats the
     * comment-container visibility rule also applied after each comment page.
     */
    private void showRelatedContent(List<NewsItemBean> list) {
        //显示相关文章
        if (list != null && list.size() > 0) {
            tvRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            relatedNewsAdapter.setData(true, list);
        } else {
            tvRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }

        llCommentContainer.postDelayed(() -> {
            if (llCommentContainer != null && articleDetail != null) {
                llCommentContainer.setVisibility(articleDetail.getIsComment() == 0 && articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
            }
        }, 100);
    }

    @Override
    public void handleNormalChildComments(CommentListResult commentListResult) {
    }

    /**
     * Called only from handleNewsDetailResult, after articleDetail is set, so this requestComments
     * call is the one that loads the first real page.
     */
    private void bindBottomBar() {
        mBottomBar.setIsCollect(articleDetail.getIsCollect());
        mBottomBar.setCommentNum(commentCount);
        requestComments();
        showLoading(false);
    }

    /**
     * Applies the article's reply mode to both adapters and stops load-more. When pageNum reaches
     * the page total, load-more is finished and disabled. pageNum grows by one at the end of every
     * call, even for an empty page.
     */
    @Override
    public void handleNormalComments(CommentListResult commentListResult) {
        if (articleDetail != null) {
            commentAdapter.setReplyMode(articleDetail.getIsComment());
            hotCommentAdapter.setReplyMode(articleDetail.getIsComment());
        }
        mRefreshLayout.finishLoadMore();
        if (pageNum >= commentListResult.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        // The label lets the empty branch leave early when earlier pages already show comments,
        // skipping the code that hides the lists; execution continues after the block.
        hasData:
        if (commentListResult.getList() != null && commentListResult.getList().size() > 0) {
            noComment.setVisibility(View.GONE);
            if (pageNum == 1) {
                //第一页中取出最多5条热门评论
                List<CommentBean> list = new ArrayList<>();
                for (int i = 0; i < commentListResult.getList().size(); i++) {
                    if (list.size() < 5) {
                        CommentBean commentBean = (CommentBean) commentListResult.getList().get(i);
                        if (commentBean.getHotSort() > 0) {
                            list.add(commentBean);
                            commentListResult.getList().remove(commentBean);
                            // i-- keeps the scan on the element that moved into slot i. Example
                            // with hotSort values [3,0,2]: 3 moves, 0 stays, 2 moves, so the hot
                            // list gets [3,2] and the regular list [0].
                            i--;
                        }
                    } else {
                        break;
                    }
                }
                if (list.size() > 0) {
                    hot_recycler.setVisibility(View.VISIBLE);
                    tv_comment_hot.setVisibility(View.VISIBLE);
                    hotCommentAdapter.setData(true, list);
                }
                // Refresh is finished only for page 1.
                mRefreshLayout.finishRefresh();
            }
            // Page 1 may contain only hot comments, leaving nothing for the regular list, which
            // then keeps its current state. setData's first argument is true only for page 1.
            if (commentListResult.getList().size()>0){
                recyclerViewComment.setVisibility(View.VISIBLE);
                tv_comment_list.setVisibility(View.VISIBLE);
                commentAdapter.setData(pageNum == 1, commentListResult.getList());
            }
            if (commentAdapter.getDataList().size()>0&&hotCommentAdapter.getDataList().size()>0){
                hot_divider.setVisibility(View.VISIBLE);
            }
        } else {//所有评论为空
            // Earlier pages or the hot list already show comments, so an empty later page keeps
            // them on screen.
            if (!commentAdapter.getDataList().isEmpty() || !hotCommentAdapter.getDataList().isEmpty()) {
                noComment.setVisibility(View.GONE);
                break hasData;
            }
            noComment.setVisibility(View.VISIBLE);
            hot_recycler.setVisibility(View.GONE);
            hot_divider.setVisibility(View.GONE);
            tv_comment_hot.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.GONE);
        }

        llCommentContainer.postDelayed(() -> {
            if (llCommentContainer != null && articleDetail != null) {
                llCommentContainer.setVisibility(articleDetail.getIsComment() == 0 && articleDetail.getIsShield() == 1 ? View.GONE : View.VISIBLE);
            }
        }, 100);
        // Advanced here rather than on request, so a failed request asks for the same page again.
        pageNum++;
    }

    @Override
    public void handleRelatedContent(NewsContentResult result) {
        showRelatedContent(result.getList());
    }

    /**
     * Ends refresh and load-more and shows the message. The no-comment text appears only when
     * neither list has items; otherwise the regular list stays visible.
     */
    @Override
    public void handleRequestError(String string, int code) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils2.showShort(string);
        if (commentAdapter.getItemCount() <= 0&&hotCommentAdapter.getItemCount()<=0) {
            hot_divider.setVisibility(View.GONE);
            hot_recycler.setVisibility(View.GONE);
            hot_divider.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.GONE);
            noComment.setVisibility(View.VISIBLE);
        } else {
            noComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the player UI to normal when playback ends and shows the total duration in the
     * total-time view.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        videoPlayer.changeUiToNormal();
        videoPlayer.getTvTotalTime().setText(videoPlayer.getTotal().getText());
        videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    /**
     * When the player's current state is 6 on leaving fullscreen, the onComplete handling is
     * applied as well.
     */
    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        int currentState = videoPlayer.getCurrentState();
        if (currentState == 6) {
            onComplete(url, objects);
        }
    }

    /**
     * Same reset as onAutoComplete: normal UI and the total time shown.
     */
    @Override
    public void onComplete(String url, Object... objects) {
        videoPlayer.changeUiToNormal();
        videoPlayer.getTvTotalTime().setText(videoPlayer.getTotal().getText());
        videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    /**
     * Hot list's adapter; its rows are matched by comment id just like those of commentAdapter.
     */
    private CommentAdapter hotCommentAdapter;
    /**
     * Each list has its own CommentAdapter inside an LRecyclerViewAdapter, and the wrappers are
     * kept for the position mapping in updatePraiseState. One CommentPresenter delivers list, add
     * and child callbacks, all to this activity.
     */
    private void initCommentAdapters() {
        commentAdapter = new CommentAdapter<>(mContext);
        commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
        setupCommentList(commentAdapter, recyclerViewComment, commentWrapperAdapter);
        hotCommentAdapter = new CommentAdapter<>(mContext);
        hotCommentWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
        setupCommentList(hotCommentAdapter, hot_recycler, hotCommentWrapperAdapter);
        commentPresenter = new CommentPresenter(mActivity);
        commentPresenter.setCommentListCallback(this);
        commentPresenter.setCommentCallback(this);
        commentPresenter.setChildCommentCallback(this);
    }

    /**
     * Applies changes made on the comment detail screen, but only for requestCode 10001 with
     * resultCode 10002 and a non-null CommentActionBean. The returned total replaces commentCount.
     * The comment's children, child count and praise are copied onto the matching row, in the hot
     * list when its hotSort > 0, otherwise in the regular list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (10001 == requestCode && 10002 == resultCode) {
            if (data == null) {
                return;
            }
            CommentActionBean result = data.getParcelableExtra("comment_article");
            if (result == null) {
                return;
            }
            commentCount = result.getCommentTotal();
            articleDetail.setCommentCount(commentCount);
            mBottomBar.setCommentNum(commentCount);
            CommentBean commentBean = result.getCommentBean();
            int hotSort = commentBean.getHotSort();
            if (hotSort > 0) {
                if (hotCommentAdapter != null && hotCommentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getDataList().size(); i++) {
                        CommentBean commentBean_ = (CommentBean) hotCommentAdapter.getDataList().get(i);
                        if (TextUtils.equals(commentBean_.getId(), commentBean.getId())) {
                            commentBean_.setList(commentBean.getList());
                            commentBean_.setChildNum(commentBean.getChildNum());
                            commentBean_.setIsPraise(commentBean.getIsPraise());
                            commentBean_.setPraiseNum(commentBean.getPraiseNum());
                            hotCommentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }else{
                if (commentAdapter != null && commentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                        CommentBean commentBean_ = (CommentBean) commentAdapter.getDataList().get(i);
                        if (TextUtils.equals(commentBean_.getId(), commentBean.getId())) {
                            commentBean_.setList(commentBean.getList());
                            commentBean_.setChildNum(commentBean.getChildNum());
                            commentBean_.setIsPraise(commentBean.getIsPraise());
                            commentBean_.setPraiseNum(commentBean.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is paused in onPause and resumed here, through the shared MediaPlayerManager.
        MediaPlayerManager.resumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.pauseVideo();
    }

    /**
     * Records page exit with the entry time. The shared player is released unless a floating
     * window exists, which the small-window button creates. The comment presenter is released and
     * the read timer disposed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsUtils.trackPageExit(buildPageInfo(), 1.0, enterTime);

        if (!FloatWindowManager.hasFloatWindow()) {
            MediaPlayerManager.releaseAllVideos();
        }
        if (commentPresenter != null) {
            commentPresenter.release();
            commentPresenter = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Back and share icons share one handler; share does nothing until the detail is loaded.
     */
    @OnClick({R2.id.left_btn, R2.id.iv_audio_detail_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            onBackPressed();
        } else if (R.id.iv_audio_detail_share == id) {
            handleShare();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData injects and reads the item from getIntent(), so the new intent is set first.
        // The new article's comments start at page 1 and its player is set up afresh; the previous
        // read timer stops, and the dividers that initData adds again replace the previous ones.
        setIntent(intent);
        pageNum = 1;
        isVideoInitialized = false;
        if (disposable != null) {
            disposable.dispose();
        }
        recyclerviewAbout.removeItemDecorationAt(0);
        recyclerViewComment.removeItemDecorationAt(0);
        hot_recycler.removeItemDecorationAt(0);
        initData();
    }

    /**
     * If MediaPlayerManager leaves a window fullscreen, the activity stays. Otherwise players are
     * released unless a floating window keeps one, then the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (MediaPlayerManager.backFromWindowFull(this)) {
            return;
        }
        if (!FloatWindowManager.hasFloatWindow()) {
            MediaPlayerManager.releaseAllVideos();
        }
        super.onBackPressed();
    }

    /**
     * When CoreApplication's stored content id equals this one, the floating window is destroyed
     * here, and later in this method the start position comes from
     * CoreApplication.getCurrentPosition(). Player and cover are sized 16:9 to the screen width.
     * setUpLazy sets the URL and startPlayLogic starts playback at once.
     */
    private void initVideoPlayer(ArticleDetailResult data) {
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId())
                &&CoreApplication.instance().getContentId().equals(contentId)) {
            FloatWindowManager.destroy();
        }
        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, videoPlayer, 1, "16:9", 0.0F, ScreenUtils.getScreenWidth(this));
        LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, videoPlayer.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        videoPlayer.loadCoverImage(data.getMCoverImg_s(), R.drawable.vc_image_loading_16_9);
        videoPlayer.setUpLazy(data.getMoVideoPath(), true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        if (videoSwitch) {
            videoPlayer.setShowSmall(false);
        } else {
            videoPlayer.setShowSmall(true);
        }
        videoPlayer.setShowPauseCover(true);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        // Only when PermissionUtils2.checkFloatPermission passes, it releases the players and
        // builds a 224×126 dp floating player that continues from the current position. It places
        // it at the bottom right, shows it and closes this screen. On a 1080×2340 px screen at
        // density 3 the window is 672 px wide, at x = 1080 − 672 = 408 and y = 2340 − 678 = 1662.
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils2.checkFloatPermission(videoPlayer.getContext())) {
                    MediaPlayerManager.releaseAllVideos();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    floatPlayerView.setVideoInfo(data.getMoVideoPath(), contentId, contentType, data.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    FloatWindowManager.with(AppContext.getContext()).setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });
        // Resume point for playback handed back from the floating window with the same content id.
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance().getContentId().equals(contentId)) {
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
        }
        //视频自动播放
        videoPlayer.startPlayLogic();
    }

    /**
     * Launches with ids only, so there is no NewsItemBean and initArticleFromIntent waits for the
     * detail before playing.
     */
    public static void startAction(Context context, String url, String articleId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("contentId", articleId);
        context.startActivity(intent);
    }


    /**
     * The first argument is passed on as the comment's praise count; both lists get praise state
     * 1.
     */
    @Override
    public void praiseSuccess(int commentCount, int pos, String commentId) {
        updatePraiseState(commentId, commentCount, 1, commentAdapter, commentWrapperAdapter);
        updatePraiseState(commentId, commentCount, 1, hotCommentAdapter, hotCommentWrapperAdapter);
    }

}
