/*
 * Shows one self-media video and its comments. ARouter injects a MediaBean and column id, which
 * drive a detail request through the presenter. handleContentDetail then fills the header, bottom
 * bar and player, shows related items and topics, and starts the first comment page. Comments come
 * through a separate CommentPresenter, whose callbacks split the first page into up to five hot
 * comments and a main list, and later pages are appended whenever the refresh layout asks for
 * more. pageNum is shared by the retry, refresh, load-more and comment handlers. Praise, collect,
 * follow and comment actions update local state when their presenter reports back, posting
 * EventBus events so other screens can sync.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.AddCommentLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceId;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 自媒体视频详情
 */
@Route(path = "/subscribe/videoDetailActivity")
public class MediaVideoDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements
        MediaContentDetailWrapper.View,
        CommentPresenter.CommentActionListener,
        CommentPresenter.CommentDataListener,
        CommentPresenter.ChildCommentCallback,
        OnRefreshLoadMoreListener {
    
    @BindView(R2.id.videoPlayer)
    PdmiVideoPlayer videoPlayer;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.tvDesc)
    FolderTextView tvDesc;
    @BindView(R2.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R2.id.bottombar)
    BottomBar mBottomBar;
    @BindView(R2.id.rlRelatedContent)
    RelativeLayout rlRelatedContent;
    @BindView(R2.id.rl_special_layout)
    RelativeLayout rlSpecialLayout;
    @BindView(R2.id.llCommentContainer)
    LinearLayout llCommentContainer;
    @BindView(R2.id.tvNoComment)
    TextView tvNoComment;
    @BindView(R2.id.iv_subscribe_logo)
    ImageView iv_subscribe_logo;
    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.follow_btn)
    FollowButton follow_btn;
    @BindView(R2.id.recyclerview_about)
    LRecyclerView recyclerviewAbout;
    @BindView(R2.id.recycler_view_topic)
    LRecyclerView recyclerViewTopic;
    @BindView(R2.id.recycler_view_comment)
    LRecyclerView recyclerViewComment;
    /**
     * Drives comment paging: its refresh and load-more callbacks are this activity's onRefresh and
     * onLoadMore.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.tv_subscribe_name)
    TextView tv_subscribe_name;
    @BindView(R2.id.tv_subscribe_sign)
    TextView tv_subscribe_sign;
    @BindView(R2.id.ll_subscribe_info)
    LinearLayout ll_subscribe_info;
    // 添加Vip标识
    @BindView(R2.id.iv_vip_logo)
    ImageView mIvVipLogo;
    @BindView(R2.id.scroller_view)
    CustomerScrollView scrollView;
    @BindView(R2.id.lottie_animation_view)
    LottieAnimationView lottieAnimationView;
    @BindView(R2.id.hot_recycler)
    LRecyclerView hot_recycler;
    @BindView(R2.id.hot_divider)
    View hot_divider;
    @BindView(R2.id.tv_comment_hot)
    TextView tv_comment_hot;
    @BindView(R2.id.tv_comment_list)
    TextView tv_comment_list;
    
    /**
     * ARouter fills this from the intent, and it must at least hold the content id.
     * handleContentDetail replaces it with the full server copy, and many handlers dereference it
     * directly.
     */
    @Autowired(name = "live_media_bean")
    MediaBean mediaBean;
    
    /**
     * Sent as the column id with the detail request.
     */
    @Autowired(name = "cId")
    String columnId;
    
    /**
     * Its inverse is passed to the player's setShowSmall when the detail is shown.
     */
    @Autowired(name = "isVideoSwitch")
    boolean videoSwitch;
    
    /**
     * Chooses, at submit time, between a child reply and a first-level comment. Each entry point
     * sets it before opening the popup or sending, because the popup listener reads it only when
     * the user actually sends.
     */
    private boolean isReplyMode;
    /**
     * Local comment total. It is seeded from the detail, raised by one for each child reply posted
     * here, and replaced by the total returned through onActivityResult. It is also handed to the
     * comment detail page and shown on the bottom bar.
     */
    private int commentCount;
    private NewsListAdapter aboutAdapter;
    private NewsListAdapter topicAdapter;
    private CommentPresenter commentPresenter;
    private LRecyclerViewAdapter aboutWrapper;
    private LRecyclerViewAdapter topicWrapper;
    /**
     * One divider instance shared by the topic, comment and hot-comment lists; it is removed from
     * them before setup runs again so it is not stacked.
     */
    private com.github.jdsjlzx.ItemDecoration.DividerDecoration listDivider;
    private CommentAdapter commentAdapter;
    /**
     * Holds up to five comments with a positive hot sort taken from the first page; commentAdapter
     * holds the rest.
     */
    private CommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter commentWrapper;
    private LRecyclerViewAdapter hotCommentWrapper;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_video_detail;
    }
    
    /**
     * Runs on creation and again from onNewIntent, rebuilding adapters and reloading the detail
     * each time.
     */
    @Override
    protected void initData() {
        // The loading state shows first; it is replaced by the content or by the network error
        // layout once the detail request finishes.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Injection must come before initAdapters and loadContentDetail, since loadContentDetail
        // reads mediaBean and columnId, which stay null until ARouter fills them from the extras.
        ARouter.getInstance().inject(this);
        initAdapters();
        loadContentDetail();
        // Tapping the error layout retries the whole detail load and restarts comments at page 1.
        emptyView.setOnLayoutClickListener(v -> {
            pageNum = 1;
            loadContentDetail();
        });
        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
            @Override
            public void onCollectClick(int collectState) {
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setUserId(UserManager.getInstance().getUserId());
                params.setContentId(mediaBean.getId());
                params.setMediaId(mediaBean.getMediaId());
                // State 0 means not collected yet, so the tap reports and adds a collection; any
                // other value removes it. The bar itself changes only in handleAddCollect or
                // handleDelCollect, after the server answers.
                if (collectState == 0) {
                    StatisticsUtils.reportCollect(buildPageInfo());
                    mPresenter.mediaAddCollect(params);
                } else {
                    mPresenter.mediaDelCollect(params);
                }
            }
            
            @Override
            public void onPraiseClick(int status) {
                togglePraise(status);
            }
            
            @Override
            public void onPopupDismiss() {
            
            }
            
            @Override
            public void onCommentPopupShow() {
            
            }
            
            @Override
            public void onCommentClick() {
                // A bottom-bar comment is always first-level, so reply mode is cleared and the
                // popup gets no user name or ids.
                isReplyMode = false;
                showCommentDialog("", "","");
            }
            
            @Override
            public void onSendComment(String content) {
                // Text typed into the bar's own input is sent at once as a first-level comment,
                // without opening the popup.
                isReplyMode = false;
                submitComment("", content,"");
            }
            
            @Override
            public void share() {
                handleShare();
            }
        });
        // Refresh and load-more gestures on the layout both come back here to reload or extend the
        // comments.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }
    
    private void handleShare() {
        // Without a content bean there is nothing to build share info from, so the tap is ignored.
        if (mediaBean != null) {
            ShareInfo mediaShareInfo = ShareInfo.getShareInfo(mediaBean);
            ShareDialogManager.getInstance().showShare(this, mediaShareInfo, false);
        }
    }
    
    private void loadContentDetail() {
        // Requests the detail for the current content id and column; the result arrives in
        // handleContentDetail or, on failure, in handleError.
        MediaContentDetailParams params = new MediaContentDetailParams();
        params.setContentId(mediaBean.getId());
        params.setCId(columnId);
        mPresenter.requestContentDetail(params);
    }
    
    private PageInfoBean buildPageInfo() {
        // If mediaBean is null an empty PageInfoBean is returned rather than null, so every report
        // call still receives an object.
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setPubTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setContentType(mediaBean.getContentType());
        }
        return pageInfoBean;
    }
    
    private void loadRelatedContent() {
        GetRelatedRecomListParams params = new GetRelatedRecomListParams();
        params.setAppId(AppThemeInstance.getInstance().getSiteId());
        params.setPlatformId("YOUR_UAR_PLATFORM_ID");
        params.setDevId(DeviceId.getUniqueId());
        params.setItemNumber(5);
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(mediaBean.getId());
        mPresenter.requestRelatedContent(params);
    }
    
    private void initAdapters() {
        // Divider height, padding and colour come from resources; the about list is the one list
        // that gets no divider.
        listDivider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColorResource(R.color.common_line)
                .build();
        aboutAdapter = new NewsListAdapter(mContext);
        aboutAdapter.columnCount = 2;
        aboutWrapper = new LRecyclerViewAdapter(aboutAdapter);
        recyclerviewAbout.setAdapter(aboutWrapper);
        // Each of these lists is static: no pull-to-refresh, no footer, and marked as having no
        // more. Paging for the page is handled by mRefreshLayout instead.
        recyclerviewAbout.setNoMore(true);
        recyclerviewAbout.setPullRefreshEnabled(false);
        recyclerviewAbout.setLayoutManager(new LinearLayoutManager(mContext));
        aboutWrapper.removeFooterView();
        // Tapping a related item opens it through the default news router.
        aboutAdapter.setItemClickListener((position, data) -> AppRouter.openNewsItemDefault((NewsItemBean) data));
        topicAdapter = new NewsListAdapter(mContext);
        topicAdapter.columnCount = 2;
        topicWrapper = new LRecyclerViewAdapter(topicAdapter);
        recyclerViewTopic.setAdapter(topicWrapper);
        recyclerViewTopic.addItemDecoration(listDivider);
        recyclerViewTopic.setNoMore(true);
        recyclerViewTopic.setPullRefreshEnabled(false);
        recyclerViewTopic.setLayoutManager(new LinearLayoutManager(mContext));
        topicWrapper.removeFooterView();
        topicAdapter.setItemClickListener((position, data) -> AppRouter.openNewsItemDefault((NewsItemBean) data));
        commentAdapter = new CommentAdapter(mContext);
        // Both comment lists use the self-media comment row type.
        commentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(this));
        commentWrapper = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(commentWrapper);
        recyclerViewComment.setPullRefreshEnabled(false);
        // The comment list does not page by itself; onLoadMore on mRefreshLayout calls
        // loadComments instead.
        recyclerViewComment.setLoadMoreEnabled(false);
        recyclerViewComment.addItemDecoration(listDivider);
        commentAdapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            
            @Override
            public void itemViewClick(BaseListAdapter adapter, View view, int position) {
                // position indexes the adapter's own data list, so the row is read straight from
                // it, and the id of the tapped child view picks the action.
                MNewsCommentResponse response = (MNewsCommentResponse) commentAdapter.getDataList().get(position);
                if (R.id.iv_comment_action == view.getId()) {
                    isReplyMode = true;
                    // Replying to a top-level comment passes its id both as the reply target and
                    // as the first-level comment id, with its author name as the popup hint.
                    showCommentDialog(response.getUserName(), response.getId(), response.getId());
                } else if (R.id.rlv_child_comment == view.getId()) {
                    CommentActionBean commentActionBean = new CommentActionBean();
                    commentActionBean.setPosition(position);
                    commentActionBean.setMediaBean(mediaBean);
                    commentActionBean.setCommentTotal(commentCount);
                    commentActionBean.setMNewsCommentResponse(response);
                    // Opens the comment detail page with the row index, the content and the
                    // current total; changes made there come back through onActivityResult.
                    AppRouter.openMediaCommentDetail(commentActionBean, mActivity, buildPageInfo());
                } else if (R.id.tv_comment_praise == view.getId()) {
                    MCommentPraiseParams prseParam = new MCommentPraiseParams();
                    prseParam.setLevel(response.getLevel());
                    prseParam.setId(response.getId());
                    // An isPraise of 0 means not yet praised, so the tap adds a praise; otherwise
                    // it removes one. The new count returns through praiseSuccess or
                    // delPraiseSuccess.
                    commentPresenter.praiseComment((response.getIsPraise() == 0), prseParam);
                }
            }
        });
        hotCommentAdapter = new CommentAdapter(mContext);
        hotCommentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        hot_recycler.setLayoutManager(new LinearLayoutManager(this));
        hotCommentWrapper = new LRecyclerViewAdapter(hotCommentAdapter);
        hot_recycler.setAdapter(hotCommentWrapper);
        hot_recycler.addItemDecoration(listDivider);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);
        // Same three actions as the main list, but rows are read from the hot adapter.
        hotCommentAdapter.setViewClickListener(new BaseListAdapter.ItemViewClickListener() {
            
            @Override
            public void itemViewClick(BaseListAdapter adapter, View view, int position) {
                MNewsCommentResponse response = (MNewsCommentResponse) hotCommentAdapter.getDataList().get(position);
                if (R.id.iv_comment_action == view.getId()) {
                    isReplyMode = true;
                    showCommentDialog(response.getUserName(), response.getId(), response.getId());
                } else if (R.id.rlv_child_comment == view.getId()) {
                    CommentActionBean commentActionBean = new CommentActionBean();
                    commentActionBean.setPosition(position);
                    commentActionBean.setMediaBean(mediaBean);
                    commentActionBean.setCommentTotal(commentCount);
                    commentActionBean.setMNewsCommentResponse(response);
                    AppRouter.openMediaCommentDetail(commentActionBean, mActivity, buildPageInfo());
                } else if (R.id.tv_comment_praise == view.getId()) {
                    MCommentPraiseParams prseParam = new MCommentPraiseParams();
                    prseParam.setLevel(response.getLevel());
                    prseParam.setId(response.getId());
                    commentPresenter.praiseComment((response.getIsPraise() == 0), prseParam);
                }
            }
        });
        // This presenter is separate from mPresenter. Its action results, comment pages and
        // child-comment results reach this activity through the three listeners set below.
        commentPresenter = new CommentPresenter(mActivity);
        commentPresenter.setCommentActionListener(this);
        commentPresenter.setCommentDataListener(this);
        commentPresenter.setChildCommentCallback(this);
    }
    
    /**
     * The wrapper hands over its presenter here, and it is cast to the concrete type that serves
     * every detail request.
     */
    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        mPresenter = (MediaContentDetailPresenter) presenter;
    }
    
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Errors are routed by the name of the logic class that made the request, compared without
        // case. A detail failure shows the retryable error layout; collect, comment and praise
        // failures only show the server message; other requests are ignored.
        if (requestLogic.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else if (AddCollectLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (CancelCollectLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (AddCommentLogic.class.getName().equalsIgnoreCase(requestLogic)) {
            ToastUtils2.show(errorMsg);
        } else if (requestLogic.equalsIgnoreCase(NewsAddPraiseLogic.class.getName())) {
            ToastUtils2.show(errorMsg);
        } else if (requestLogic.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.show(errorMsg);
        }
    }
    
    @Override
    public void handleContentDetail(MediaBean detailBean) {
        // The empty layout is hidden as soon as any detail arrives, and the server copy replaces
        // the injected bean for all later actions.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mediaBean = detailBean;
        // Load-more is enabled only if the comment container is visible at this moment; its
        // visibility is set again after a 100 ms delay further down.
        mRefreshLayout.setEnableLoadMore(llCommentContainer.getVisibility() == View.VISIBLE);
        StatisticsUtils.reportPageView(buildPageInfo());
        commentCount = mediaBean.getCommentCount();
        // The follow button appears only when fromSameSite is true, and the VIP badge only when
        // the authentication flag is 1.
        follow_btn.setVisibility(detailBean.fromSameSite() ? View.VISIBLE : View.GONE);
        mIvVipLogo.setVisibility(mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        follow_btn.setFollowed(mediaBean.getIsSubScribe() == 1);
        // 设置底部收藏状态
        mBottomBar.setIsCollect(mediaBean.getIsCollect());
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise());
        // The bar receives the comment total together with the shield and comment flags, which it
        // uses for its comment entry.
        mBottomBar.setCommentInfo(commentCount, false, mediaBean.getIsShield(), mediaBean.getIsComment());
        mBottomBar.setContentId(mediaBean.getId());
        ll_subscribe_info.setVisibility(View.VISIBLE);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, mContext, iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        tv_subscribe_name.setText(mediaBean.getSourceName());
        tv_subscribe_sign.setText(mediaBean.getPublishTime());
        tvTitle.setText(mediaBean.getLongTitle());
        tvDesc.setText(mediaBean.getDescription());
        tvDesc.setVisibility(TextUtils.isEmpty(mediaBean.getDescription()) ? View.GONE : View.VISIBLE);
        // The player and its cover both receive a 16:9 ratio string with the screen width, so a
        // 1080 px wide screen implies a height of about 607 px.
        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(mContext, videoPlayer, 1, "16:9", 0.0f, ScreenUtils.getScreenWidth(this));
        LayoutRatioHelper.getInstance().setImageViewAspectString(mContext, videoPlayer.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(this));
        videoPlayer.setShowSmall(!videoSwitch);
        videoPlayer.loadCoverImage(mediaBean.getCoverImg_s(), R.drawable.vc_image_loading_2_1);
        // setUpLazy only takes the video path; playback begins later in startPlayLogic, after any
        // seek position from a floating window has been set.
        videoPlayer.setUpLazy(mediaBean.getMoVideoPath(), true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getShareImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleShare();
            }
        });
        videoPlayer.getShareImg().setVisibility(View.VISIBLE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon is hidden while in fullscreen; the return-normal listener set
                // below shows it again.
                videoPlayer.getShareImg().setVisibility(View.GONE);
                videoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });
        //是否自动全屏
        videoPlayer.setAutoFullWithSize(true);
        //暂停时显示封面
        videoPlayer.setShowPauseCover(true);
        // Losing audio focus does not release the player, the fullscreen switch is animated, and
        // setIsTouchWiget is turned off.
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        //小窗
        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先检查是否有悬浮窗权限
                if (PermissionUtils2.hasFloatWindowPermission(videoPlayer.getContext())) {
                    // With permission granted, every player is released and a floating player
                    // takes over at the current position; without permission the tap does nothing.
                    MediaPlayerManager.releaseAllVideos();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    floatPlayerView.setPlayInfo(mediaBean.getMoVideoPath(), mediaBean.getId(), mediaBean.getContentType(), mediaBean.getTitle(), videoPlayer.getGSYVideoManager().getCurrentPosition());
                    // 实例化
                    FloatWindowManager.with(AppContext.getContext())
                            .setView(floatPlayerView)
                            .setWidth(DensityUtils2.dp2px(224.0F))
                            .setHeight(DensityUtils2.dp2px(126.0F))
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    // The window is 224 by 126 dp, placed flush with the right edge with its top
                    // 226 dp above the screen bottom, leaving 100 dp below it. At density 3 on a
                    // 1080 px screen, x is 1080 - 672 = 408 px. The activity then finishes,
                    // leaving playback to the window.
                    FloatWindowManager.get().show();
                    finish();
                }
            }
        });
        
        //存在正在播放的详情播放器或者小窗播放中，需要先隐藏
        if (!TextUtils.isEmpty(CoreApplication.instance().getContentId()) && CoreApplication.instance().getContentId().equals(mediaBean.getId())) {
            // When the floating window shows this same content, it is closed and the inline player
            // seeks to the position CoreApplication holds, so playback resumes here. This must run
            // before startPlayLogic.
            FloatWindowManager.destroy();
            videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
        }
        videoPlayer.startPlayLogic();
        follow_btn.setFollowed(mediaBean.getIsSubScribe() == 1);
        // The total-time label shows only for a non-zero duration with link type 0, formatted by
        // DateUtils2; otherwise it is hidden.
        if (mediaBean.getDuration() != 0 && mediaBean.getLinkType() == 0) {
            videoPlayer.getTvTotalTime().setText(DateUtils2.formatDuration(mediaBean.getDuration()));
            videoPlayer.getTvTotalTime().setVisibility(View.VISIBLE);
        } else {
            videoPlayer.getTvTotalTime().setVisibility(View.GONE);
        }
        // Leaving fullscreen brings the share icon back.
        videoPlayer.setReturnNormalListener(() -> videoPlayer.getShareImg().setVisibility(View.VISIBLE));
        // 展示相关内容
        if (detailBean.getRelatedContentList() != null && !detailBean.getRelatedContentList().isEmpty()) {
            // With related items, showRelatedContent schedules the comment container check;
            // without them, the else branch schedules the same check.
            showRelatedContent(detailBean.getRelatedContentList());
        } else {
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
            // The container is hidden only when commenting is off (isComment 0) and comments are
            // shielded (isShield 1). The null checks guard against the view or bean being cleared
            // before the 100 ms post runs.
            llCommentContainer.postDelayed(() -> {
                if (llCommentContainer != null && mediaBean != null) {
                    llCommentContainer.setVisibility(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1 ? View.GONE : View.VISIBLE);
                }
            }, 100);
        }
        //展示相关专题
        showRelatedTopics(detailBean.getRelatedTopicList());
        // Comments load only after the detail, because loadComments reads the shield flag from the
        // server copy.
        loadComments();
    }
    
    /**
     * Handles the page for the current pageNum and always advances pageNum by one at the end,
     * whatever the page held.
     */
    @Override
    public void handleMComments(MNewsCommentListResponse commentResponse) {
        if (mediaBean != null) {
            commentAdapter.setReplyMode(mediaBean.getIsComment());
        }
        mRefreshLayout.finishLoadMore();
        // The last page turns load-more off. For example, with 3 pages, the response for pageNum 3
        // disables it and pageNum then becomes 4.
        if (pageNum >= commentResponse.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setEnableLoadMore(false);
        }
        if (commentResponse.getList() != null && commentResponse.getList().size() > 0) {
            tvNoComment.setVisibility(View.GONE);
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh();
                List<MNewsCommentResponse> hots = new ArrayList<>();
                // On page 1, up to five comments with a positive hotSort move to the hot list. A
                // removal shifts the rest left, so i steps back to reread the same index. For
                // [A(0), B(2), C(1)], B moves at i = 1, i returns to 1 and finds C, giving hots
                // [B, C] and main [A].
                for (int i = 0; i < commentResponse.getList().size() && hots.size() < 5; i++) {
                    MNewsCommentResponse comment = (MNewsCommentResponse) commentResponse.getList().get(i);
                    if (comment.getHotSort() > 0) {
                        hots.add(comment);
                        commentResponse.getList().remove(comment);
                        i--;
                    }
                }
                if (hots.size() > 0) {
                    hot_divider.setVisibility(View.VISIBLE);
                    tv_comment_hot.setVisibility(View.VISIBLE);
                    hot_recycler.setVisibility(View.VISIBLE);
                    // The hot list's data is replaced, not appended, since it is filled only from
                    // a first page.
                    hotCommentAdapter.setData(true, hots);
                }
            }
            if (commentResponse.getList().size() > 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                // The remaining comments replace the main list on page 1 and are appended on later
                // pages.
                commentAdapter.setData(pageNum == 1, commentResponse.getList());
                tv_comment_list.setVisibility(View.VISIBLE);
            }
            if (commentAdapter.getDataList().size() > 0 && hotCommentAdapter.getDataList().size() > 0) {
                hot_divider.setVisibility(View.VISIBLE);
            }
        } else if (commentAdapter.getDataList().size() == 0 && hotCommentAdapter.getDataList().size() == 0) {
            // An empty page while both lists are empty shows the no-comment text and hides every
            // comment section; an empty later page keeps the lists as they are.
            tvNoComment.setVisibility(View.VISIBLE);
            hot_recycler.setVisibility(View.GONE);
            tv_comment_hot.setVisibility(View.GONE);
            hot_divider.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
        }
        pageNum++;
    }
    
    /**
     * A confirmed add raises the count by one and sets the praised state to 1; a confirmed removal
     * lowers it and sets 0.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        applyPraiseChange(true, 1);
    }
    
    @Override
    public void handleDelPraise(NewsPraiseBean newsPraiseBean) {
        applyPraiseChange(false, 0);
    }
    
    /**
     * Status 1 means already praised, so the tap removes the praise. Any other status adds one,
     * plays the Lottie animation and posts an AddIntegralEvent. The report gets true for an add.
     * Counts change only in applyPraiseChange, once the presenter confirms.
     */
    private void togglePraise(int status) {
        AddPraiseParams addPraiseParams = new AddPraiseParams();
        addPraiseParams.setContentId(mediaBean.getId());
        addPraiseParams.setUserId(UserManager.getInstance().getUserId());
        if (status == 1) {
            mPresenter.mediaDelPraise(addPraiseParams);
        } else {
            mPresenter.mediaAddPraise(addPraiseParams);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
        }
        StatisticsUtils.reportPraise(status != 1, buildPageInfo());
    }
    
    /**
     * Updates the bean's count and state and the bottom bar, then posts a StateEvent with id,
     * count and state so listeners showing this content can match it.
     */
    private void applyPraiseChange(boolean increase, int newState) {
        mediaBean.addPraise(increase);
        mediaBean.setIsPraise(newState);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), newState);
        StateEvent stateEvent = new StateEvent();
        stateEvent.setPraiseCount(mediaBean.getPraiseCount());
        stateEvent.setId(mediaBean.getId());
        stateEvent.setPraiseState(newState);
        EventBus.getDefault().post(stateEvent);
    }
    
    @Override
    public void handleRelatedContent(NewsContentResult newsContentResult) {
        // Related items delivered by the presenter take the same display path as those embedded in
        // the detail.
        showRelatedContent(newsContentResult.getList());
    }
    
    @Override
    public void handleFollowMedia(CommonResponse commonResponse) {
        // Confirms a follow. onViewClicked already flipped the bean's flag before the request; the
        // button changes only here.
        mediaBean.setIsSubScribe(1);
        follow_btn.setFollowed(true);
    }
    
    @Override
    public void handleDelMedia(CommonResponse commonResponse) {
        mediaBean.setIsSubScribe(0);
        follow_btn.setFollowed(false);
    }
    
    @Override
    public void handleAddCollect(CommonResponse commonResponse) {
        //设置当前状态为已经收藏
        mBottomBar.setIsCollect(1);
        // The bar is marked as collected before the toast, and an AddCollectionEvent tells
        // listeners elsewhere to refresh.
        ToastUtils2.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }
    
    @Override
    public void handleDelCollect(CommonResponse commonResponse) {
        mBottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
        // The cancel event carries the content id so listeners can drop that one entry.
        EventBus.getDefault().post(new CancelCollectionEvent(mediaBean.getId()));
    }
    
    @Override
    public void handleRequestError(String error, int errorCode) {
        // Both refresh and load-more are finished so neither spinner keeps running; the no-comment
        // state then depends on what the two lists already hold.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        ToastUtils2.show(error);
        if (commentAdapter.getDataList().size() == 0 && hotCommentAdapter.getDataList().size() == 0) {
            tvNoComment.setVisibility(View.VISIBLE);
            hot_recycler.setVisibility(View.GONE);
            tv_comment_hot.setVisibility(View.GONE);
            hot_divider.setVisibility(View.GONE);
            tv_comment_list.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
    
    }
    
    @Override
    public void handleMChildComments(MNewsCommentListResponse response, String commentId) {
    
    }
    
    @Override
    public void addMCommentSuccess(String successMessage) {
        ToastUtils2.show(successMessage);
    }
    
    @Override
    public void closePop() {
        // Closes the bottom bar's comment popup when the comment presenter asks for it.
        mBottomBar.dismissCommentPopup();
    }
    
    private void showRelatedContent(List<NewsItemBean> list) {
        // The about section follows the list: a null or empty list hides it without touching the
        // adapter's data.
        if (list != null && list.size() > 0) {
            rlRelatedContent.setVisibility(View.VISIBLE);
            recyclerviewAbout.setVisibility(View.VISIBLE);
            aboutAdapter.setData(true, list);
        } else {
            rlRelatedContent.setVisibility(View.GONE);
            recyclerviewAbout.setVisibility(View.GONE);
        }
        // Same delayed comment-container check as in handleContentDetail.
        llCommentContainer.postDelayed(() -> {
            if (llCommentContainer != null && mediaBean != null) {
                llCommentContainer.setVisibility(mediaBean.getIsComment() == 0 && mediaBean.getIsShield() == 1 ? View.GONE : View.VISIBLE);
            }
        }, 100);
    }
    
    private void showRelatedTopics(List<NewsItemBean> list) {
        if (list != null && list.size() > 0) {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            // With topics, the adapter, divider and layout manager are set again, and the divider
            // is removed before being added so repeated calls keep one. The list is passed to the
            // adapter in both branches.
            recyclerViewTopic.setAdapter(topicWrapper);
            recyclerViewTopic.removeItemDecoration(listDivider);
            recyclerViewTopic.addItemDecoration(listDivider);
            recyclerViewTopic.setNoMore(true);
            recyclerViewTopic.setPullRefreshEnabled(false);
            recyclerViewTopic.setLayoutManager(new LinearLayoutManager(this));
        } else {
            rlSpecialLayout.setVisibility(View.GONE);
        }
        topicAdapter.setData(true, list);
    }
    
    @Override
    public void onBackPressed() {
        // In fullscreen, back first returns the player to normal and the page stays. Otherwise all
        // players are released and the stay time since enterTime is reported before leaving.
        if (MediaPlayerManager.backFromWindowFull(this)) {
            return;
        }
        MediaPlayerManager.releaseAllVideos();
        StatisticsUtils.reportPageStay(buildPageInfo(), 1.0, enterTime);
        super.onBackPressed();
    }
    
    @Override
    protected void onDestroy() {
        // Players are released on destroy only when no floating window exists, so a floating
        // player started from this page is not stopped by finish.
        super.onDestroy();
        if (commentPresenter != null) {
            commentPresenter.release();
        }
        if (!FloatWindowManager.hasFloatWindow()) {
            MediaPlayerManager.releaseAllVideos();
        }
    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page; the previous page's handler has already advanced pageNum.
        loadComments();
    }
    
    private void loadComments() {
        // Comments are requested only for unshielded content. Otherwise the no-comment text is
        // shown and both refresh states are ended, so the layout does not stay loading.
        if (mediaBean != null && mediaBean.getIsShield() == 0) {
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setId(mediaBean.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.queryComments(params);
        } else {
            tvNoComment.setVisibility(View.VISIBLE);
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
        
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the whole setup again, which reloads the detail. setIntent comes first so that the
        // injection reads the new extras; the new item's comments start at page 1, and the
        // dividers that initAdapters adds again replace the previous ones.
        setIntent(intent);
        pageNum = 1;
        recyclerViewTopic.removeItemDecoration(listDivider);
        recyclerViewComment.removeItemDecoration(listDivider);
        hot_recycler.removeItemDecoration(listDivider);
        initData();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused and resumed with the activity through MediaPlayerManager.
        MediaPlayerManager.onPause();
    }
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts comments from page 1; the detail itself is not reloaded.
        pageNum = 1;
        loadComments();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        MediaPlayerManager.onResume();
    }
    
    @OnClick({R2.id.left_btn, R2.id.follow_btn, R2.id.iv_subscribe_logo})
    public void onViewClicked(View view) {
        int i = view.getId();
        // left_btn acts like system back, including leaving fullscreen first.
        if (i == R.id.left_btn) {
            onBackPressed();
        } else if (R.id.follow_btn == i) {
            // When needLogin returns true the tap stops here without changing any state.
            if (AppRouter.needLogin()) {
                return;
            }
            if (mediaBean == null) {
                return;
            }
            FollowMediaParams params = new FollowMediaParams();
            params.mediaId = mediaBean.getMediaId();
            // The bean's flag flips before the request, so the report below already sees the new
            // state: following passes false, unfollowing passes true. handleFollowMedia and
            // handleDelMedia update the button once the server answers.
            if (mediaBean.getIsSubScribe() == 0) {
                mPresenter.requestFollowMedia(params);
                mediaBean.setIsSubScribe(1);
            } else {
                mediaBean.setIsSubScribe(0);
                mPresenter.requestDelMedia(params);
            }
            //点击订阅后自媒体上报
            StatisticsUtils.reportSubscribe(mediaBean.getIsSubScribe() == 0, 1, mediaBean.getMediaId());
        } else if (R.id.iv_subscribe_logo == i) {
            // Tapping the avatar opens the media's own page by id and source type.
            AppRouter.openMediaDetailWithType(mediaBean.getMediaId(), mediaBean.getSourceType());
        }
    }
    
    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse bean) {
        ToastUtils2.show(message);
        // Comments on shielded content are not listed, so only the toast appears.
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            recyclerViewComment.setVisibility(View.VISIBLE);
            tvNoComment.setVisibility(View.GONE);
        }
        // The new first-level comment goes to the top of the main list; if the list was empty, the
        // empty state is cleared first.
        commentAdapter.add(0, bean);
        commentAdapter.notifyDataSetChanged();
        showLoading(false);
    }
    
    @Override
    public void praiseSuccess(int praiseNum, int level, String commentId) {
        // Praise results update the comment in both lists, since rows are matched by id and either
        // list may hold it.
        updatePraiseState(commentId, praiseNum, 1, commentAdapter, commentWrapper);
        updatePraiseState(commentId, praiseNum, 1, hotCommentAdapter, hotCommentWrapper);
    }
    
    @Override
    public void delPraiseSuccess(int praiseNum, int level, String commentId) {
        updatePraiseState(commentId, praiseNum, 0, commentAdapter, commentWrapper);
        updatePraiseState(commentId, praiseNum, 0, hotCommentAdapter, hotCommentWrapper);
    }
    
    @Override
    public void addMCommentFailure(int statusCode, String message) {
        ToastUtils2.show(message);
    }
    
    @Override
    public void handleErrorMsg(int statusCode, String message) {
        ToastUtils2.show(message);
    }
    
    /**
     * Finds every row whose id equals commentId, sets its praise state and count, and notifies the
     * wrapper at the translated adapter position with the praise payload.
     */
    private void updatePraiseState(String commentId, int praiseNum, int status, CommentAdapter commentAdapter, LRecyclerViewAdapter wrapper) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse dataBean = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(dataBean.getId(), commentId)) {
                dataBean.setIsPraise(status);
                dataBean.setPraiseNum(praiseNum);
                wrapper.notifyItemChanged(wrapper.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result code pair is handled; the result carries a
        // CommentActionBean under the comment_article extra.
        if (10001 == requestCode && 10002 == resultCode) {
            if (data == null) {
                return;
            }
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean == null) {
                return;
            }
            // The returned total replaces the local count, the bean's count and the bar's number
            // even when no comment is attached.
            commentCount = commentActionBean.getCommentTotal();
            mediaBean.setCommentCount(commentCount);
            mBottomBar.setCommentNum(commentCount);
            MNewsCommentResponse response = commentActionBean.getMNewsCommentResponse();
            if (response == null) {
                return;
            }
            // A positive hotSort means the comment sits in the hot list, so only that adapter is
            // searched. The matched row takes the returned children, child count and praise data.
            if (response.getHotSort() > 0) {
                if (hotCommentAdapter == null || hotCommentAdapter.getDataList().size() <= 0) {
                    return;
                }
                for (int i = 0; i < hotCommentAdapter.getDataList().size(); i++) {
                    MNewsCommentResponse response1 = (MNewsCommentResponse) hotCommentAdapter.getDataList().get(i);
                    if (TextUtils.equals(response1.getId(), response.getId())) {
                        response1.setList(response.getList());
                        response1.setChildNum(response.getChildNum());
                        response1.setIsPraise(response.getIsPraise());
                        response1.setPraiseNum(response.getPraiseNum());
                        hotCommentAdapter.notifyItemChanged(i);
                    }
                }
            } else {
                if (commentAdapter == null || commentAdapter.getDataList().size() <= 0) {
                    return;
                }
                for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                    MNewsCommentResponse response2 = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
                    if (TextUtils.equals(response2.getId(), response.getId())) {
                        response2.setList(response.getList());
                        response2.setChildNum(response.getChildNum());
                        response2.setIsPraise(response.getIsPraise());
                        response2.setPraiseNum(response.getPraiseNum());
                        commentAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        
    }
    
    private void submitComment(String replyId, String content, String firstCommentId) {
        // Posting needs a user id, then a logged-in state, then non-empty text. No id opens
        // one-key login, an id without login opens phone binding, and empty text only shows a
        // prompt.
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                } else {
                    // isReplyMode, not the ids, picks the request type; a first-level comment
                    // sends only the content and the content id.
                    if (isReplyMode) {
                        MAddChildCommentParams childCommentParams = new MAddChildCommentParams();
                        childCommentParams.setContent(content);
                        childCommentParams.setContentId(mediaBean.getId());
                        childCommentParams.setReplyId(replyId);
                        childCommentParams.setFirstCommentId(firstCommentId);
                        commentPresenter.addChildComment(childCommentParams);
                    } else {
                        MAddFirstCommentParams firstCommentParams = new MAddFirstCommentParams();
                        firstCommentParams.setContent(content);
                        firstCommentParams.setContentId(mediaBean.getId());
                        commentPresenter.addFirstComment(firstCommentParams);
                    }
                    // The comment is reported as soon as the request is sent, before any server
                    // answer.
                    StatisticsUtils.reportComment(buildPageInfo());
                }
            } else {
                //  绑定手机号
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }
    
    private void showCommentDialog(String replyDefaultUserName, String replyId, String firstCommentId) {
        // The user name is only the reply hint; the ids are captured by the listener and sent with
        // whatever text the user submits.
        CommentView commentView = new CommentView(mContext, replyDefaultUserName);
        commentView.setReplyListener((popupWindow, commentContent) -> submitComment(replyId, commentContent, firstCommentId));
        commentView.showPopupWindow();
    }
    
    /**
     * Adds a new reply to the preview of the top-level comment with id topId, newest first. When
     * childNum is 2 or more, index 1 is dropped first, so a preview [X, Y] with childNum 2 becomes
     * [N, X] with childNum 3.
     */
    private void insertChildComment(String topId, MNewsCommentResponse mNewsCommentResponse, CommentAdapter adapter) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MNewsCommentResponse mNewsCommentResponse1 = (MNewsCommentResponse) adapter.getDataList().get(i);
            if (TextUtils.equals(mNewsCommentResponse1.getId(), topId)) {
                List<MNewsCommentResponse> list = mNewsCommentResponse1.getList();
                int childNum = mNewsCommentResponse1.getChildNum();
                if (childNum >= 2) {
                    list.remove(1);
                }
                childNum = childNum + 1;
                list.add(0, mNewsCommentResponse);
                mNewsCommentResponse1.setList(list);
                mNewsCommentResponse1.setChildNum(childNum);
                adapter.notifyItemChanged(i);
            }
        }
    }
    
    @Override
    public void addMChildCommentSuccess(String message, String topId, MNewsCommentResponse bean) {
        ToastUtils2.show(message);
        // A posted reply raises the total by one and is inserted in both lists, because its parent
        // may be in either.
        commentCount = commentCount + 1;
        mBottomBar.setCommentNum(commentCount);
        insertChildComment(topId, bean, commentAdapter);
        insertChildComment(topId, bean, hotCommentAdapter);
    }
}
