/*
 * Shows one subscribed-media content item. It reads a NewsItemBean from the launching intent and
 * asks the presenter for the full MediaBean. When the reply reaches handleContentDetail, it fills
 * the bottom bar, adds MediaNewsDetailFragment to frame_layout or link_frame_layout according to
 * linkType, and installs the scroll listener. Comments come through a separate CommentPresenter,
 * which calls back here with comment pages (split into up to five hot comments and the latest
 * list), new top-level and child comments, and comment praises; loadComments and handleMComments
 * share pageNum, which the handler advances after every page. The shared audio player in
 * MediaPlayerManager reads the text aloud through startVoice and reports back through
 * audioListener, which swaps the headset icon.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ListDividerDecoration;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.ReporterAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.CommentView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticlesTxtInfoBean;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceId;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.MediaNewsDetailFragment;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * Reached through ARouter at this path. It acts as the view for MediaContentDetailPresenter, which
 * returns the content detail, praise, collect and text replies. It also listens for
 * CommentPresenter's comment results and for load-more events from the SmartRefreshLayout that
 * holds the comment lists.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements MediaContentDetailWrapper.View,
        CommentPresenter.CommentActionListener, CommentPresenter.ChildCommentCallback, OnRefreshLoadMoreListener,
        CommentPresenter.CommentDataListener {

    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.rl_news_container)
    RelativeLayout rl_news_container;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;

    @BindView(R.id.rl_special_layout)
    RelativeLayout rlSpecialLayout;

    @BindView(R.id.rl_related_layout)
    RelativeLayout rlRelatedLayout;

    @BindView(R.id.m_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.lrv_about)
    LRecyclerView mLRecyclerViewAbout;

    @BindView(R.id.recycler_view_topic)
    LRecyclerView recyclerViewTopic;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;

    @BindView(R.id.iv_video_close)
    ImageView iv_video_close;

    @BindView(R.id.bottom_bar)
    BottomBar mBottomBar;

    @BindView(R.id.recycler_view_comment)
    LRecyclerView recyclerViewComment;

    @BindView(R.id.scroll_view)
    CustomerScrollView scrollView;

    //最热评论
    @BindView(R.id.hot_recycler)
    LRecyclerView hot_recycler;
    @BindView(R.id.hot_divider)
    View hot_divider;
    @BindView(R.id.ll_comment_layout)
    LinearLayout rlCommentLayout;
    @BindView(R.id.tv_comment_list)
    TextView tv_comment_list;
    @BindView(R.id.tv_comment_hot)
    TextView tv_comment_hot;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;

    @BindView(R.id.rv_reporter)
    RecyclerView mRewardRecycler;

    /* 链接外链 start */
    @BindView(R.id.link_frame_layout)
    FrameLayout linkFrameLayout;
    /* 链接外链 end */

    /*视频区域*/
    @BindView(R.id.video_container)
    CardView video_container;
    @BindView(R.id.ic_audio)
    ImageButton icAudio;

    @BindView(R.id.lav_anim_icon)
    LottieAnimationView lottieAnimationView;

    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    //评论发送相关变量
    private CommentView commentPopup;
    /**
     * Params of the last first-level and child comment sent. A new object is built on every send,
     * and showSensitiveWordDialog reads it back to resend the same text with forcePublish set.
     */
    private MAddFirstCommentParams firstCommentParams;
    private MAddChildCommentParams childCommentParams;
    private CommonDialogFragment confirmDialog;

    /**
     * Arrives through setPresenter. Every content, praise, collect, related-reads and text request
     * goes through it.
     */
    private MediaContentDetailWrapper.Presenter presenter;

    /**
     * Starts as the bean carried by the intent item, which may be null. handleContentDetail
     * replaces it with the server copy. Praise, collect, share and the comment-list shortcut do
     * nothing while it is null.
     */
    private MediaBean mediaBean;

    private int[] scrollLocation = new int[2];
    /**
     * Largest scrollY the scroll listener has seen. onDestroy turns it into a reading-progress
     * fraction for linkType 0 content.
     */
    private double maxScrollY;

    // 相关荐读
    private LRecyclerViewAdapter relatedWrapper;
    private NewsListAdapter relatedAdapter;

    // 频道话题
    private LRecyclerViewAdapter topicWrapper;
    private NewsListAdapter topicAdapter;

    private DividerDecoration listDivider;
    private NewsItemBean newsItem;
    /**
     * Backing list handed to ReporterAdapter once. showDetailFragment clears and refills the same
     * list rather than replacing it.
     */
    private List<ReporterArrBean> reporters = new ArrayList<>();
    private ReporterAdapter rewardAdapter;
    private MediaNewsDetailFragment detailFragment;
    private boolean fragmentShown;

    /**
     * Lets showRelatedSections run only for the first onWebViewPageFinished call.
     */
    private boolean webViewLoaded = false;
    private boolean scrollHandled;

    /* 评论部分变量 */
    private CommentAdapter commentAdapter;
    private LRecyclerViewAdapter commentWrapper;
    private CommentAdapter hotCommentAdapter;
    private LRecyclerViewAdapter hotCommentWrapper;
    /**
     * getIsComment value from the detail. The two comment adapters receive it as their reply mode.
     * Together with isShield, it decides whether load-more and the comment section are enabled.
     */
    private int commentSwitch;
    /**
     * Count shown in the bottom bar. It starts from the detail's getCommentCount and rises by one
     * for each comment added here. It is overwritten by the total returned in onActivityResult.
     */
    private int commentCount;
    /**
     * Chooses between a child reply and a first-level comment in sendComment and in the
     * sensitive-word resend. The reply icons in both lists set it to true, and the bottom bar's
     * submit sets it to false.
     */
    private boolean isChildReply;
    private CommentPresenter commentPresenter;

    /**
     * With 0, the fragment goes into frame_layout inside the scroll view, next to the comment
     * lists. Any other value uses link_frame_layout and hides both the scroll view and the refresh
     * layout.
     */
    private int linkType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_news_detail;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns the full setup and reloads the item it carries. setIntent comes
        // first so that initData reads the new intent; the new item's comments start at page 1,
        // its detail fragment is built anew and gets the video views on the next scroll, and the
        // dividers that the setup adds again replace the previous ones.
        setIntent(intent);
        pageNum = 1;
        if (detailFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(detailFragment).commit();
            detailFragment = null;
        }
        scrollHandled = false;
        // Index 0 on each comment list is the ListDividerDecoration that initCommentViews added,
        // so the rerun ends with exactly one divider per list.
        recyclerViewComment.removeItemDecorationAt(0);
        hot_recycler.removeItemDecorationAt(0);
        // listDivider still refers to the old instance here. initAdapters builds a new one during
        // initData, so the old divider must be removed by reference before that call.
        mLRecyclerViewAbout.removeItemDecoration(listDivider);
        recyclerViewTopic.removeItemDecoration(listDivider);
        initData();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Already registered when onNewIntent runs this again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        rightBtn = findViewById(R.id.right_btn);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        icAudio.setImageResource(R.drawable.vc_headset);
        // Pull-to-refresh is turned off, so the layout serves only load-more paging of the
        // comments.
        mRefreshLayout.setEnableRefresh(false);

        initRewardRecycler();
        // Builds listDivider and the related and topic adapters. setupRelatedList and
        // setupTopicList use them later, after the web page finishes loading.
        initAdapters();

        mBottomBar.setBottomClickListener(new BottomBar.BottomClickListener() {
            @Override
            public void onCommentClick() {
                toggleCommentView();
            }

            @Override
            public void onReplySubmit(String comment) {
                // Text from the bottom bar is always a first-level comment, so any flag a reply
                // icon left set is cleared first.
                isChildReply = false;
                sendComment("", comment, "", false);
            }

            @Override
            public void onCommentLayoutClick() {
            }

            @Override
            public void onCommentDisabledClick() {
                if (mediaBean == null) {
                    return;
                }
                // Opens the full comment list for this item and passes it the locally held count
                // and this page's info.
                CommentActionBean bean = new CommentActionBean();
                bean.setMediaBean(mediaBean);
                bean.setCommentTotal(commentCount);
                AppRouter.openMediaComments(bean, activity, buildPageInfo());
            }

            @Override
            public void onCollectClick(int isCollect) {
                if (mediaBean == null) {
                    return;
                }
                MediaAddCollectParams params = new MediaAddCollectParams();
                params.setUserId(UserManager.getInstance().getUserId());
                params.setContentId(mediaBean.getId());
                params.setMediaId(mediaBean.getMediaId());
                // An isCollect of 1 means the item is collected now, so a click removes the
                // collection. Any other value adds it and records a collect event. The bar itself
                // changes only in handleAddCollect or handleDelCollect.
                if (isCollect != 1) {
                    presenter.mediaAddCollect(params);
                    StatisticsUtils.trackCollect(buildPageInfo());
                } else {
                    presenter.mediaDelCollect(params);
                }
            }

            @Override
            public void share() {
                handleShare();
            }

            @Override
            public void onPraiseClick(int isPraise) {
                togglePraise(isPraise);
            }
        });
        /* 获取数据 */

        loadNewsFromIntent();
        initCommentViews();
    }

    /**
     * Same toggle rule as collecting: an isPraise of 1 removes the praise. Any other value adds
     * it, plays the Lottie animation and posts AddIntegralEvent at once, before the server
     * answers. The praise count and bottom bar change later, in handleAddPraise or handleDelPraise
     * through updatePraiseState. Statistics receive true for an add and false for a removal.
     */
    private void togglePraise(int isPraise) {
        if (mediaBean == null) {
            return;
        }
        AddPraiseParams params = new AddPraiseParams();
        params.setContentId(mediaBean.getId());
        params.setUserId(UserManager.getInstance().getUserId());
        if (isPraise == 1) {
            presenter.mediaDelPraise(params);
        } else {
            presenter.mediaAddPraise(params);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
        }
        StatisticsUtils.trackPraise(isPraise != 1, buildPageInfo());
    }

    /**
     * Checks run in order. Without a user id, one-key login starts. With an id but isLoggedIn
     * false, the phone-binding page opens. Empty text only shows a prompt. Only then is a request
     * built, and mediaBean must be set. replyId and firstCommentId matter only for child replies.
     * forcePublish is true only on resends from the sensitive-word dialog.
     */
    private void sendComment(String replyId, String comment, String firstCommentId, boolean forcePublish) {
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt));
                    return;
                }
                if (isChildReply) {
                    childCommentParams = new MAddChildCommentParams();
                    childCommentParams.setContent(comment);
                    childCommentParams.setContentId(mediaBean.getId());
                    childCommentParams.setReplyId(replyId);
                    childCommentParams.setFirstCommentId(firstCommentId);
                    childCommentParams.setForcePublish(forcePublish);
                    commentPresenter.addChildComment(childCommentParams);
                } else {
                    firstCommentParams = new MAddFirstCommentParams();
                    firstCommentParams.setContent(comment);
                    firstCommentParams.setContentId(mediaBean.getId());
                    firstCommentParams.setForcePublish(forcePublish);
                    commentPresenter.addFirstComment(firstCommentParams);
                }
                StatisticsUtils.trackComment(buildPageInfo());
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppRouter.startOneKeyLogin();
        }
    }

    /**
     * @param baseMNewsCommentResponse 回复
     * @param commentAdapter           最新评论、热门评论
     * @param id                       回复的主评论id
     */
    private void insertChildComment(MNewsCommentResponse baseMNewsCommentResponse,
                                    CommentAdapter commentAdapter, String id) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse comment =
                    (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(comment.getId(), id)) {
                List<MNewsCommentResponse> childComments = comment.getList();
                int count = comment.getChildNum();
                // At most two child previews are kept. When childNum is 2 or more, the entry at
                // index 1 is dropped and the new reply goes to index 0, so previews [a, b] become
                // [new, a] while childNum goes, for example, from 5 to 6. The preview list must
                // therefore hold two entries whenever childNum is 2 or more. Every item whose id
                // matches is updated.
                if (count >= 2) {
                    // 超过两条则移除最后一条
                    childComments.remove(1);
                }
                count += 1;
                // 子评论列表新增
                childComments.add(0, baseMNewsCommentResponse);
                comment.setList(childComments);
                comment.setChildNum(count);
                commentAdapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * State 1 means the comment area is in view, so the toggle scrolls back to the top and sets 0.
     * Otherwise it jumps past the content. For linkType 0 the offset is the frame height plus the
     * related-reads block, so a 2400px frame and a 600px block scroll to y=3000. For link content
     * it is link_frame_layout plus the related list height. Heights are read at the moment of the
     * click.
     */
    private void toggleCommentView() {
        if (mBottomBar.getCommentState() == 1) {
            mBottomBar.setCommentState(0, commentCount);
            scrollView.scrollTo(0, 0);
        } else {
            mBottomBar.setCommentState(1, commentCount);
            scrollView.scrollTo(0, (linkType == 0) ? (frameLayout.getHeight() + rlRelatedLayout.getHeight()) : (linkFrameLayout.getHeight() + (mLRecyclerViewAbout == null ? 0 : mLRecyclerViewAbout.getHeight())));
        }
    }

    /**
     * Loads the animated playing image through Glide, using the dark variant in night mode. The
     * other paths restore the static headset icon.
     */
    private void updateAudioIcon() {
        if (NightModeHelper.getInstance().isNightMode()) {
            GlideImageLoader.display(GlideImageLoader.MODE_THUMBNAIL, activity, icAudio, R.drawable.gif_voice_playing_dark);
        } else {
            GlideImageLoader.display(GlideImageLoader.MODE_THUMBNAIL, activity, icAudio, R.drawable.gif_voice_playing);
        }
    }

    /**
     * The item comes from the "newsItemBean" extra. Its MediaBean, if any, lets bottom-bar actions
     * work before the detail arrives. Without the extra, only the network-error view shows; no
     * request is made and no listener is attached. With it, the detail is requested, and an
     * existing shared audio player starts reporting to audioListener.
     */
    private void loadNewsFromIntent() {
        newsItem = getIntent().getParcelableExtra("newsItemBean");
        if (newsItem != null) {
            mediaBean = newsItem.getMediaBean();
        }
        if (newsItem == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        requestContentDetail();
        if (MediaPlayerManager.getInstance().getAudioPlayer() != null) {
            MediaPlayerManager.getInstance().getAudioPlayer().setListener(audioListener);
        }
    }

    /**
     * Builds a new statistics descriptor on each call; with mediaBean null it returns an empty
     * bean. The parent id comes from the global AppConstants.lastTopicId, not from this item.
     */
    private PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (mediaBean != null) {
            pageInfoBean.setContentId(mediaBean.getId());
            pageInfoBean.setContentType(mediaBean.getContentType());
            pageInfoBean.setTitle(mediaBean.getTitle());
            pageInfoBean.setUrl(mediaBean.getUrl());
            pageInfoBean.setPubTime(mediaBean.getPublishTime());
            pageInfoBean.setMediaId(mediaBean.getMediaId());
            pageInfoBean.setParentId(AppConstants.lastTopicId);
        }
        return pageInfoBean;
    }

    /**
     * Called only with mediaBean set. The related-reads list comes from the detail itself. The
     * topic list is always passed on, and setupTopicList hides its block when the list is null or
     * empty.
     */
    private void showRelatedSections() {
        if (mediaBean.getRelatedContentList() != null && !mediaBean.getRelatedContentList().isEmpty()) {
            setupRelatedList(mediaBean.getRelatedContentList());
        } else {
            rlRelatedLayout.setVisibility(View.GONE);
            mLRecyclerViewAbout.setVisibility(View.GONE);
        }

        setupTopicList(mediaBean.getRelatedTopicList());
    }

    /**
     * 获取详情相关荐读
     */
    private void requestRelatedRecom() {
        // Asks for five recommendations for newsItem's id, identified by site, device and user.
        // The reply arrives in handleRelatedContent, which hands the list to setupRelatedList.
        GetRelatedRecomListParams params = new GetRelatedRecomListParams();
        params.setAppId(AppThemeInstance.getInstance().getSiteId());
        params.setPlatformId("YOUR_PLATFORM_ID");
        params.setDevId(DeviceId.getUniqueId());
        params.setItemNumber(5);
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(newsItem.getId());
        presenter.requestRelatedContent(params);
    }

    private void setupRelatedList(List<NewsItemBean> data) {
        // With rows, shows the block and attaches the wrapper, the shared divider and a vertical
        // layout manager, with load-more and pull-refresh off. Without rows, hides both the block
        // and the list. The adapter receives data in either case, null included.
        if (data != null && data.size() > 0) {
            rlRelatedLayout.setVisibility(View.VISIBLE);
            mLRecyclerViewAbout.setAdapter(relatedWrapper);
            mLRecyclerViewAbout.addItemDecoration(listDivider);
            mLRecyclerViewAbout.setNoMore(true);
            mLRecyclerViewAbout.setPullRefreshEnabled(false);
            mLRecyclerViewAbout.setLayoutManager(new LinearLayoutManager(context));
        } else {
            rlRelatedLayout.setVisibility(View.GONE);
            mLRecyclerViewAbout.setVisibility(View.GONE);
        }
        relatedAdapter.setData(true, data);
    }

    private void setupTopicList(List<NewsItemBean> topicData) {
        // Same pattern as the related list, for the topic block. Only the topic block is hidden on
        // empty; the topic list view keeps its visibility.
        if (topicData != null && topicData.size() > 0) {
            rlSpecialLayout.setVisibility(View.VISIBLE);
            recyclerViewTopic.setAdapter(topicWrapper);
            recyclerViewTopic.addItemDecoration(listDivider);
            recyclerViewTopic.setNoMore(true);
            recyclerViewTopic.setPullRefreshEnabled(false);
            recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
        } else {
            rlSpecialLayout.setVisibility(View.GONE);
        }
        topicAdapter.setData(true, topicData);
    }

    private void initAdapters() {
        // One DividerDecoration shared by the related and topic lists. onNewIntent removes it from
        // both by reference before this method builds a replacement.
        listDivider = new DividerDecoration.Builder(context)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding).setColorResource(R.color.common_line)
                .build();

        // 相关荐读
        relatedAdapter = new NewsListAdapter(context);
        relatedAdapter.showType = 1;
        relatedWrapper = new LRecyclerViewAdapter(relatedAdapter);
        // These lists show all their rows at once, so the wrappers drop their load-more footer.
        relatedWrapper.removeFooterView();
        // Related items carry this page's PageInfoBean into the item they open. Topic items,
        // below, open without it.
        relatedAdapter.setItemClickListener((i, itemBean) -> {
            NewsItemBean bean1 = (NewsItemBean) itemBean;
            bean1.setPageInfoBean(buildPageInfo());
            AppRouter.openNewsItemDefault(bean1);
        });

        // 频道话题
        topicAdapter = new NewsListAdapter(context);
        topicAdapter.showType = 3;
        topicWrapper = new LRecyclerViewAdapter(topicAdapter);
        topicWrapper.removeFooterView();
        topicAdapter.setItemClickListener((i, itemBean) -> {
            NewsItemBean bean1 = (NewsItemBean) itemBean;
            AppRouter.openNewsItemDefault(bean1);
        });
    }

    private void initRewardRecycler() {
        // Horizontal strip over the shared reporters list. A tap opens the reporter's media page
        // only when the reporter has a non-empty media id.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRewardRecycler.setLayoutManager(manager);
        rewardAdapter = new ReporterAdapter(this, reporters);
        mRewardRecycler.setAdapter(rewardAdapter);
        rewardAdapter.setOnReporterClickListener(articleBean -> {
            if (!TextUtils.isEmpty(articleBean.getReporterMediaId())) {
                AppRouter.openMediaDetailById(articleBean.getReporterMediaId());
            }
        });
    }

    private void initCommentViews() {
        /* 新评论界面 */

        //最新评论
        commentAdapter = new CommentAdapter<>(context);
        commentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComment.addItemDecoration(new ListDividerDecoration(activity));
        commentWrapper = new LRecyclerViewAdapter(commentAdapter);
        recyclerViewComment.setAdapter(commentWrapper);
        recyclerViewComment.setPullRefreshEnabled(false);
        recyclerViewComment.setLoadMoreEnabled(false);

        //最新评论
        commentAdapter.setViewClickListener((_adapter, view, position) -> {
            MNewsCommentResponse comment = (MNewsCommentResponse) commentAdapter
                    .getDataList().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                // 回复楼主
                isChildReply = true;
                showCommentPopup(comment.getUserName(), comment.getId(), comment.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                CommentActionBean bean = new CommentActionBean();
                bean.setPosition(position);
                bean.setMediaBean(mediaBean);
                bean.setCommentTotal(commentCount);
                bean.setMNewsCommentResponse(comment);
                AppRouter.openMediaCommentDetail(bean, activity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setId(comment.getId());
                params.setLevel(comment.getLevel());
                commentPresenter.praiseComment(comment.getIsPraise() == 0, params);
            }
        });

        //最热评论
        hotCommentAdapter = new CommentAdapter<>(context);
        hotCommentAdapter.setCommentType(CommentAdapter.TYPE_M_COMMENT);
        hot_recycler.setLayoutManager(new LinearLayoutManager(context));
        hot_recycler.addItemDecoration(new ListDividerDecoration(activity));
        hotCommentWrapper = new LRecyclerViewAdapter(hotCommentAdapter);
        hot_recycler.setAdapter(hotCommentWrapper);
        hot_recycler.setPullRefreshEnabled(false);
        hot_recycler.setLoadMoreEnabled(false);

        // Same handling as the latest list, resolved against the hot list's own data.
        hotCommentAdapter.setViewClickListener((_adapter, view, position) -> {
            MNewsCommentResponse comment = (MNewsCommentResponse) hotCommentAdapter
                    .getDataList().get(position);
            if (R.id.iv_comment_action == view.getId()) {
                // 回复楼主
                isChildReply = true;
                showCommentPopup(comment.getUserName(), comment.getId(), comment.getId());
            } else if (R.id.rlv_child_comment == view.getId()) {
                CommentActionBean bean = new CommentActionBean();
                bean.setPosition(position);
                bean.setMediaBean(mediaBean);
                bean.setCommentTotal(commentCount);
                bean.setMNewsCommentResponse(comment);
                AppRouter.openMediaCommentDetail(bean, activity, buildPageInfo());
            } else if (R.id.tv_comment_praise == view.getId()) {
                MCommentPraiseParams params = new MCommentPraiseParams();
                params.setId(comment.getId());
                params.setLevel(comment.getLevel());
                commentPresenter.praiseComment(comment.getIsPraise() == 0, params);
            }
        });

        // Created after both adapters, because its callbacks update them. This activity receives
        // comment actions, child-comment results and comment pages. The first page is requested
        // right away, using whatever mediaBean the intent supplied.
        commentPresenter = new CommentPresenter(activity);
        commentPresenter.setCommentActionListener(this);
        commentPresenter.setChildCommentCallback(this);
        commentPresenter.setCommentDataListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadComments();
    }

    /**
     * Runs only after the server confirms. mediaBean's count changes through addPraise, the bottom
     * bar is redrawn, and a StateEvent carrying id, count and state is posted on the EventBus.
     */
    private void updatePraiseState(int isPraise, boolean isAdd) {
        mediaBean.addPraise(isAdd);
        mediaBean.setIsPraise(isPraise);
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), isPraise);
        StateEvent event = new StateEvent();
        event.setPraiseCount(mediaBean.getPraiseCount());
        event.setId(mediaBean.getId());
        event.setPraiseState(isPraise);
        EventBus.getDefault().post(event);
    }

    /**
     * A comment may sit in both lists, so both are scanned and every match is updated.
     * getAdapterPosition(false, i) shifts the inner index past the wrapper's header rows. The
     * payload lets the adapter rebind only the praise part of the row.
     */
    private void updateCommentPraise(int praiseNum, String id, int isPraise) {
        for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse data = (MNewsCommentResponse) commentAdapter.getDataList().get(i);
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseNum(praiseNum);
                data.setIsPraise(isPraise);
                commentWrapper.notifyItemChanged(commentWrapper.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
        for (int i = 0; i < hotCommentAdapter.getDataList().size(); i++) {
            MNewsCommentResponse data = (MNewsCommentResponse) hotCommentAdapter.getDataList().get(i);
            if (TextUtils.equals(data.getId(), id)) {
                data.setPraiseNum(praiseNum);
                data.setIsPraise(isPraise);
                hotCommentWrapper.notifyItemChanged(hotCommentWrapper.getAdapterPosition(false, i), CommentAdapter.PAYLOAD_PRAISE_M_COMMENT);
            }
        }
    }

    /**
     * 获取最新评论和热门评论数据
     */
    private void loadComments() {
        // Comments are queried only for a known mediaBean with isShield 0, using the current
        // pageNum and pageSize. Otherwise load-more is switched off and any running refresh is
        // finished. The reply goes to handleMComments, which advances pageNum.
        if (mediaBean != null && mediaBean.getIsShield() == 0) {
            // 最新评论
            MQueryCommentsParams params = new MQueryCommentsParams();
            params.setId(mediaBean.getId());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            commentPresenter.queryComments(params);
        } else {
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishRefresh();
        }
    }

    private void requestContentDetail() {
        // Sends both of newsItem's ids and shows the loading state. The reply lands in
        // handleContentDetail, or in handleError on failure.
        MediaContentDetailParams detailParams = new MediaContentDetailParams();
        detailParams.setContentId(newsItem.getId());
        detailParams.setCId(newsItem.getContentId());
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestContentDetail(detailParams);
    }

    /**
     * 显示评论评论框
     *
     * @param userName       用户名
     * @param commentId      被评论的主评论id
     * @param firstCommentId 所属的主评论id
     */
    private void showCommentPopup(String userName, String commentId, String firstCommentId) {
        // A new popup on each call. Its listener captures commentId and firstCommentId, so the
        // text goes to the comment that was tapped. The caller must set isChildReply first.
        commentPopup = new CommentView(context, userName);
        commentPopup.setReplyListener((v, comment) -> sendComment(commentId, comment, firstCommentId, false));
        commentPopup.showPopupWindow();
    }

    /**
     * Builds the fragment once per item through ARouter, passing both ids and mediaBean. It is
     * added to frame_layout for linkType 0 and to link_frame_layout otherwise, and the two
     * containers are shown or hidden to match. The bottom bar's praise and collect state and the
     * reporter strip are then refreshed from mediaBean, which must be set.
     */
    private void showDetailFragment() {
        if (detailFragment == null) {
            detailFragment = (MediaNewsDetailFragment) ARouter.getInstance()
                    .build("/subscribe/fragment/MediaNewsDetailFragment")
                    .withString("contentId", newsItem.getId())
                    .withString("cId", newsItem.getContentId())
                    //这里需要把 mediaBean 传入 fragment
                    .withParcelable("media_bean", mediaBean).navigation();
        }
        mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
        linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
        getSupportFragmentManager().beginTransaction().add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commit();
        mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean.getIsPraise());
        mBottomBar.setIsCollect(mediaBean.getIsCollect());
        reporters.clear();
        if (mediaBean.getReporterArr() != null && mediaBean.getReporterArr().size() > 0) {
            reporters.addAll(mediaBean.getReporterArr());
            mRewardRecycler.setVisibility(View.VISIBLE);
            rewardAdapter.setData(true, reporters);
        } else {
            mRewardRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 弹出敏感词提示
     */
    private void showSensitiveWordDialog() {
        // Reached on error code -10, with the input still open. Only one dialog exists at a time,
        // so an earlier one is dismissed first. Publishing resends the stored params with
        // forcePublish true, choosing child or first-level params by isChildReply. Editing only
        // closes the dialog.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonDialogFragment.Builder()
                .setLayoutId(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setConvertListener(v -> {
                    //加载布局控件
                    TextView tvTitle = v.findViewById(R.id.tv_title);
                    TextView tvContent = v.findViewById(R.id.tv_content);
                    //设置内容
                    tvTitle.setVisibility(View.GONE);
                    tvContent.setText("发言需谨慎，您的评论含有敏感词");
                    //设置按钮指定控件
                    TextView button = v.findViewById(R.id.tv_left);
                    button.setText("发布");
                    button.setOnClickListener(v1 -> {
                        if (isChildReply) {
                            sendComment(childCommentParams.getReplyId(), childCommentParams.getContent(),
                                    childCommentParams.getFirstCommentId(), true);
                        } else {
                            sendComment("", firstCommentParams.getContent(), "", true);
                        }
                        confirmDialog.dismiss();
                    });
                    TextView cancelButton = v.findViewById(R.id.tv_right);
                    cancelButton.setText("修改");
                    cancelButton.setOnClickListener(v12 -> confirmDialog.dismiss());
                })
                .show(getSupportFragmentManager());
    }

    private void reportPageInfo() {
        // Records a page view for this item. The source is the PageInfoBean that arrived with
        // newsItem, or null when there is none.
        PageInfoBean pageInfoBean = buildPageInfo();
        StatisticsUtils.trackPageView(pageInfoBean, newsItem == null ? null : newsItem.getPageInfoBean());
    }

    /* event Handle */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent followEvent) {
        // A follow change posted anywhere on the EventBus is forwarded to the presenter once it is
        // set. handleFollowMedia does nothing with the reply.
        if (presenter != null) {
            FollowMediaParams params = new FollowMediaParams();
            params.setIsSubscribe(followEvent.getIsSubscribe());
            params.setMediaId(followEvent.getMediaId());
            presenter.notifyFollowMedia(params);
        }
    }

    /**
     * 添加子评论成功
     */
    @Override
    public void addMChildCommentSuccess(String message, String id, MNewsCommentResponse childCommentResponse) {
        // Closes both input popups and counts the reply. The reply is inserted under the parent id
        // in both lists, because the parent may appear in each.
        BasePopupWindow window = commentPopup;
        if (window != null && window.isShowing()) {
            commentPopup.dismiss();
        }
        mBottomBar.dismissCommentPopup();
        ToastUtils2.show(message);
        commentCount++;
        // 更新评论数量
        mBottomBar.setCommentNum(commentCount);
        // 最热评论
        insertChildComment(childCommentResponse, hotCommentAdapter, id);
        // 最新评论
        insertChildComment(childCommentResponse, commentAdapter, id);
    }

    @Override
    public void addMCommentFailure(int errCode, String errMessage) {
        // Code -10 keeps the input open and asks whether to publish anyway. Any other code closes
        // the input and shows the server's message.
        if (errCode == -10) {
            showSensitiveWordDialog();
        } else {
            if (commentPopup != null && commentPopup.isShowing()) {
                commentPopup.dismiss();
            }
            mBottomBar.dismissCommentPopup();
            ToastUtils2.show(errMessage);
        }
    }

    @Override
    public void addMCommentSuccess(String message, MNewsCommentResponse comment) {
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        mBottomBar.dismissCommentPopup();
        ToastUtils2.show(message);
        // With isShield 1, nothing is added or counted. Otherwise the first comment replaces the
        // no-comment text with the list, the new comment goes to the top of the latest list, and
        // the count rises by one.
        if (mediaBean.getIsShield() == 1) {
            return;
        }
        if (commentAdapter == null) {
            return;
        }
        if (commentAdapter.getDataList().isEmpty()) {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
        // 添加到最新评论列表里
        commentAdapter.add(0, comment);
        commentAdapter.notifyDataSetChanged();
        commentCount++;
        mBottomBar.setCommentNum(commentCount);
    }

    @Override
    public void closePop() {
        mBottomBar.dismissCommentPopup();
        if (commentPopup != null) {
            commentPopup.dismiss();
        }
    }

    @Override
    public void delPraiseSuccess(int praiseNum, int level, String id) {
        updateCommentPraise(praiseNum, id, 0);
    }

    @Override
    public void finish() {
        // 当前是否有悬浮窗，有就不销毁
        if (!FloatWindowManager.isShowing()) {
            MediaPlayerManager.release();
        }
        super.finish();
    }

    @Override
    public void handleAddCollect(CommonResponse response) {
        // Called after a successful add. The bar shows the item as collected, and an
        // AddCollectionEvent is posted; removal posts no event.
        mBottomBar.setIsCollect(1);
        ToastUtils2.show(getString(R.string.coll_success));
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean praiseBean) {
        updatePraiseState(1, true);
    }

    @Override
    public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse getArticlesTxtInfoResponse) {
        // Uses only the first entry and joins its title and text with no separator into the text
        // to be read. It expects at least one entry. Reading starts as soon as the text is stored
        // on newsItem.
        String txt = ((ArticlesTxtInfoBean) getArticlesTxtInfoResponse.getList().get(0)).getTitle()
                + ((ArticlesTxtInfoBean) getArticlesTxtInfoResponse.getList().get(0)).getTxt();
        newsItem.setTxt(txt);
        startVoice();
    }

    @Override
    public void handleContentDetail(MediaBean baseResponse) {
        if (baseResponse != null) {
            linkType = baseResponse.getLinkType();
            commentSwitch = baseResponse.getIsComment();
            //是否不可以评论、转发、点赞,且举报后
            mRefreshLayout.setEnableLoadMore(commentSwitch != 0 || baseResponse
                    .getIsShield() != 1);
            // 更新评论状态
            if (commentAdapter != null) {
                // Both lists are redrawn with the new reply mode, because their rows may already
                // be bound from an earlier page.
                commentAdapter.setReplyMode(commentSwitch);
                commentAdapter.notifyDataSetChanged();
            }
            if (hotCommentAdapter != null) {
                hotCommentAdapter.setReplyMode(commentSwitch);
                hotCommentAdapter.notifyDataSetChanged();
            }
            // An item opened without a MediaBean takes the server's, plus its type and id.
            // startVoice later reads these from newsItem.
            if (newsItem.getMediaBean() == null) {
                newsItem.setMediaBean(baseResponse);
                newsItem.setContentType(baseResponse.getContentType());
                newsItem.setId(baseResponse.getId());
            }
            emptyLayout.dismiss();
            rightBtn.setVisibility(View.VISIBLE);

            // From here on, mediaBean is the server copy.
            mediaBean = baseResponse;

            linkType = mediaBean.getLinkType();
            // The headset shows only for non-link content of type 1 or 11, the two types
            // startVoice accepts.
            icAudio.setVisibility(linkType == 0 && (mediaBean.getContentType() == 1 || mediaBean.getContentType() == 11) ? View.VISIBLE : View.GONE);
            scrollView.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
            commentCount = mediaBean.getCommentCount();

            mBottomBar.setPraiseInfo(mediaBean.getPraiseCount(), mediaBean
                    .getIsPraise());
            mBottomBar.setIsCollect(mediaBean.getIsCollect());
            mBottomBar.setCommentInfo(commentCount, linkType == 1, mediaBean.getIsShield(), mediaBean.getIsComment());

            mBottomBar.setContentId(mediaBean.getId());

            // Visible height of the scroll area: the container minus the bottom bar and the app
            // bar, measured when the detail arrives. For example, 2000 - 150 - 120 = 1730px. The
            // listener captures this value.
            int dHeight = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                maxScrollY = Math.max(maxScrollY, scrollY);
                // Only the first scroll event hands the video views to the fragment, and only on
                // API 23 and above. scrollHandled keeps later events from repeating the transfer;
                // every event passes the scroll position on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && detailFragment != null) {
                    if (!scrollHandled) {
                        scrollHandled = true;
                        detailFragment.transferView(video_container, iv_video_close);
                    }
                    detailFragment.onScrollChange(scrollY, dHeight);
                }

                if (linkType == 0) {
                    // For linkType 0, the bar switches to comment mode once the viewport reaches
                    // the end of the content frame. If the frame is taller than the viewport, this
                    // happens when scrollY + dHeight ≥ frame height; with a 5000px frame and
                    // dHeight 1730, that is from scrollY 3270. If the frame is shorter, it happens
                    // once scrollY passes the frame height.
                    if (((scrollY + dHeight) >= frameLayout.getHeight() && frameLayout.getHeight() > dHeight) || (scrollY > frameLayout.getHeight() && frameLayout.getHeight() < dHeight)) {
                        mBottomBar.setCommentState(1, commentCount);
                    } else {
                        mBottomBar.setCommentState(0, commentCount);
                    }
                }
            });
            if (!fragmentShown) {
                showDetailFragment();
            }
            /* 数据上报 */
            reportPageInfo();
            // Brings the headset icon in line with what the shared player is doing now.
            setVoiceState();
        } else {
            // A null reply shows the error state and hides the share button.
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleDelCollect(CommonResponse response) {
        mBottomBar.setIsCollect(0);
        ToastUtils2.show(getString(R.string.coll_cancel));
    }

    @Override
    public void handleDelMedia(CommonResponse response) {
    }

    @Override
    public void handleDelPraise(NewsPraiseBean praiseBean) {
        updatePraiseState(0, false);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only failures of the detail request change the page. Errors reported for other request
        // logics are ignored here.
        if (TextUtils.equals(requestLogic, RequestMediaContentDetailLogic.class.getName())) {
            ToastUtils2.show(errorMsg);
            emptyLayout.setErrorMessage(1, errorMsg);
            emptyLayout.showErrorView();
            rightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleErrorMsg(int code, String message) {
        ToastUtils2.show(message);
    }

    @Override
    public void handleFollowMedia(CommonResponse commonResponse) {

    }

    @Override
    public void handleMChildComments(MNewsCommentListResponse commentListResponse, String id) {

    }

    @Override
    public void handleMComments(MNewsCommentListResponse commentListResponse) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

        // Once the last page is reached, the refresh layout stops offering load-more.
        if (pageNum >= commentListResponse.getPages()) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        if (commentListResponse.getList().size() > 0) {
            tvNoComment.setVisibility(View.GONE);
            if (pageNum == 1) {
                // Only page 1 fills the hot list. Up to five comments with hotSort > 0 are moved
                // out of the page, so none shows twice, and i-- keeps the index on the element
                // that shifted into the freed slot. For example, [h1, a, h2, b] gives hot [h1, h2]
                // and latest [a, b].
                List<MNewsCommentResponse> hotList = new ArrayList<>();
                for (int i = 0; i < commentListResponse.getList().size() && hotList.size() < 5; i++) {
                    MNewsCommentResponse tim = (MNewsCommentResponse) commentListResponse.getList().get(i);
                    if (tim.getHotSort() > 0) {
                        hotList.add(tim);
                        commentListResponse.getList().remove(tim);
                        i--;
                    }
                }
                if (hotList.size() > 0) {
                    hot_recycler.setVisibility(View.VISIBLE);
                    tv_comment_hot.setVisibility(View.VISIBLE);
                    // 更新热门评论
                    hotCommentAdapter.setData(true, hotList);
                }
            }
            // 更新最新评论
            if (commentListResponse.getList().size() > 0) {
                recyclerViewComment.setVisibility(View.VISIBLE);
                commentAdapter.setData(pageNum == 1, commentListResponse.getList());
                tv_comment_list.setVisibility(View.VISIBLE);
            }
            // The divider between the two blocks appears only when both lists have rows.
            if (commentAdapter.getDataList().size() > 0 && hotCommentAdapter.getDataList().size() > 0) {
                hot_divider.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty page leaves the section as it is when earlier pages had rows. Only when
            // both lists are empty is the whole block replaced by the no-comment text.
            if (commentAdapter.getDataList().isEmpty() && hotCommentAdapter.getDataList().isEmpty()) {
                tvNoComment.setVisibility(View.VISIBLE);
                hot_recycler.setVisibility(View.GONE);
                hot_divider.setVisibility(View.GONE);
                tv_comment_hot.setVisibility(View.GONE);
                tv_comment_list.setVisibility(View.GONE);
                recyclerViewComment.setVisibility(View.GONE);
            } else {
                tvNoComment.setVisibility(View.GONE);
            }
        }
        // Advances after every reply, empty ones included, so the next load-more asks for the
        // following page.
        pageNum++;
    }

    @Override
    public void handleRelatedContent(NewsContentResult response) {
        setupRelatedList(response.getList());
    }

    @Override
    public void handleRequestError(String error, int code) {
        // A failed comment request ends the load-more spinner and shows the no-comment text only
        // when nothing is listed.
        mRefreshLayout.finishLoadMore();
        ToastUtils2.show(error);
        if (commentAdapter.getDataList().isEmpty()) {
            tvNoComment.setVisibility(View.VISIBLE);
            recyclerViewComment.setVisibility(View.GONE);
        } else {
            tvNoComment.setVisibility(View.GONE);
            recyclerViewComment.setVisibility(View.VISIBLE);
        }
    }

    public void handleShare() {
        if (mediaBean != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
            // For link content (linkType not 0), false is passed as the dialog's last flag.
            ShareDialogManager.getInstance().showShare(this, shareInfo, mediaBean.getLinkType() == 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评论列表
        if (10001 == requestCode
                && 10002 == resultCode) {
            if (data == null) {
                return;
            }
            CommentActionBean bean = data.getParcelableExtra("comment_article");
            if (bean == null) {
                return;
            }
            commentCount = bean.getCommentTotal();
            if (mediaBean != null) {
                mediaBean.setCommentCount(commentCount);
            }
            if (mBottomBar != null) {
                mBottomBar.setCommentNum(commentCount);
            }
            MNewsCommentResponse childComment = bean
                    .getMNewsCommentResponse();
            if (childComment == null) {
                return;
            }
            // 更新回复评论的数据
            if (childComment.getHotSort() > 0) {
                if (hotCommentAdapter != null && hotCommentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < hotCommentAdapter.getDataList().size(); i++) {
                        MNewsCommentResponse comment = (MNewsCommentResponse) hotCommentAdapter
                                .getDataList().get(i);
                        if (TextUtils.equals(comment.getId(), childComment.getId())) {
                            comment.setList(childComment.getList());
                            comment.setChildNum(childComment.getChildNum());
                            comment.setIsPraise(childComment.getIsPraise());
                            comment.setPraiseNum(childComment.getPraiseNum());
                            hotCommentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            } else {
                if (commentAdapter != null && commentAdapter.getDataList().size() > 0) {
                    for (int i = 0; i < commentAdapter.getDataList().size(); i++) {
                        MNewsCommentResponse comment =
                                (MNewsCommentResponse) commentAdapter.getDataList().get(i);
                        if (TextUtils.equals(comment.getId(), childComment.getId())) {
                            comment.setList(childComment.getList());
                            comment.setChildNum(childComment.getChildNum());
                            comment.setIsPraise(childComment.getIsPraise());
                            comment.setPraiseNum(childComment.getPraiseNum());
                            commentAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Deletes any file at mediaBean's url, releases the comment presenter and detaches from
        // the shared player before leaving. onDestroy deletes the same path again.
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        if (commentPresenter != null) {
            commentPresenter.release();
        }
        audioListener = null;
        if (MediaPlayerManager.getInstance().getAudioPlayer() != null) {
            MediaPlayerManager.getInstance().getAudioPlayer().setListener(null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        int dHeight = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
        double progress = 1;
        if (detailFragment != null) {
            // For linkType 0, progress is the share of the web view seen at the deepest scroll:
            // (maxScrollY + dHeight) / webViewHeight, capped at 1, and 1 when the page fits. For
            // example, 2000 + 1730 over 7460 gives 0.5. Link content asks the fragment instead.
            // Without a fragment, progress stays 1.
            if (linkType == 0) {
                progress = detailFragment.getWebViewHeight() > dHeight ? Math.min(1, (maxScrollY + dHeight) / detailFragment.getWebViewHeight()) : 1d;
            } else {
                progress = detailFragment.getScrollProp();
            }
        }
        StatisticsUtils.trackReadProgress(buildPageInfo(), progress, enterTime);
        if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
            FileUtils.deleteFile(new File(mediaBean.getUrl()));
        }
        super.onDestroy();
        // Pairs with the register in initData. Events stay delivered until super.onDestroy has
        // run.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多评论
        loadComments();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 刷新评论
        pageNum = 1;
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaches audioListener to the shared player each time the page returns. The headset
        // icon is restored unless speech is still running.
        PdmiListAudioPlayer player = MediaPlayerManager.getInstance().getAudioPlayer();
        if (player != null) {
            if (!SpeechManager.getInstance().isSpeaking()) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
            player.setListener(audioListener);
        }
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.ic_audio})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            onBackPressed();
        } else if (R.id.right_btn == id) {
            handleShare();
        } else if (id == R.id.ic_audio) {
            // When the shared player is already on this item, the button toggles playback
            // directly. Otherwise the text is fetched first by "<id>_<contentType>", for example
            // "123_1", and handleArticlesTxtInfo starts reading.
            if (MediaPlayerManager.getInstance().getAudioPlayer() != null &&
                    MediaPlayerManager.getInstance().getAudioPlayer().getCurrentPositionId().equals(newsItem.getId())) {
                startVoice();
            } else {
                GetArticlesTxtInfoParams articlesParams = new GetArticlesTxtInfoParams();
                articlesParams.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
                presenter.requestArticlesTxtInfo(articlesParams);
            }
        }
    }

    public void onWebViewPageFinished() {
        // Related and topic lists are built on the first call only. The comment section's
        // visibility is set on every call, 100 ms later, and it is hidden only when comments are
        // off and the content is shielded.
        if (!webViewLoaded) {
            webViewLoaded = true;
            if (mediaBean != null) {
                showRelatedSections();
            }
        }
        rlCommentLayout.postDelayed(() -> {
            if (rlCommentLayout != null && mediaBean != null) {
                rlCommentLayout.setVisibility(commentSwitch != 0 || mediaBean.getIsShield() != 1 ? View.VISIBLE : View.GONE);
            }
        }, 100);
    }

    @Override
    public void praiseSuccess(int praiseNum, int level, String id) {
        updateCommentPraise(praiseNum, id, 1);
    }

    public void setVoiceState() {
        // The playing icon shows only when speech state is 1 and the player's current list entry
        // has this item's id. Every other case falls through to the headset icon.
        if (SpeechManager.getInstance().getState() == 1 && MediaPlayerManager.getInstance().getAudioPlayer() != null) {
            PdmiListAudioPlayer player = MediaPlayerManager.getInstance().getAudioPlayer();
            MediaPlayerManager.getInstance().getAudioPlayer().setListener(audioListener);
            // The size check keeps getPlayPosition inside the list before the entry is read.
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean subItem = (NewsItemBean) player.getPlayList().get(player.getPlayPosition());
                if (subItem != null && TextUtils.equals(subItem.getId(), mediaBean.getId())) {
                    updateAudioIcon();
                    return;
                }
            }
        }
        icAudio.setImageResource(R.drawable.vc_headset);
    }

    /**
     * Keeps the headset icon in step with the shared player. Stop, completion and pause restore
     * the static icon. Begin and start show the playing image only when the player's current entry
     * is this item.
     */
    PdmiListAudioPlayer.AudioListener audioListener = new PdmiListAudioPlayer.AudioListener() {
        @Override
        public void onStop() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onBegin() {
            if (MediaPlayerManager.getInstance().getAudioPlayer() != null) {
                PdmiListAudioPlayer player = MediaPlayerManager.getInstance().getAudioPlayer();
                if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                    NewsItemBean subItem = (NewsItemBean) player.getPlayList().get(player.getPlayPosition());
                    if (subItem != null && TextUtils.equals(subItem.getId(), mediaBean.getId())) {
                        updateAudioIcon();
                    }
                }
            }
        }

        @Override
        public void onCompleted() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onPause() {
            if (icAudio != null) {
                icAudio.setImageResource(R.drawable.vc_headset);
            }
        }

        @Override
        public void onStart() {
            PdmiListAudioPlayer player = MediaPlayerManager.getInstance().getAudioPlayer();
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean subItem = (NewsItemBean) player.getPlayList().get(player.getPlayPosition());
                if (subItem != null && TextUtils.equals(subItem.getId(), mediaBean.getId())) {
                    updateAudioIcon();
                }
            }
        }
    };

    /**
     * 启动音乐播放控制器
     */
    public void startVoice() {
        // Instance form, using this page's newsItem and listener.
        startVoice(context, newsItem, audioListener);
    }

    /** Reads newsItem aloud in the shared audio player; the article page (/news/webDetail) reads its article here too. */
    public static void startVoice(Context context, NewsItemBean newsItem, PdmiListAudioPlayer.AudioListener audioListener) {
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.hide();
        }
        //如果当前播放的音乐跟要启动播放的音乐不是同一条则重新播放，否则暂停或开启
        List<NewsItemBean> playList = new ArrayList<>();
        // Only readable items go on: type 1 articles with linkType 0 and a zero pay amount, or
        // type 11 media with linkType 0 and price 0. Anything else returns without touching either
        // player.
        if ((newsItem.getContentType() == 1
                && newsItem.getArticleBean() != null && newsItem.getArticleBean().getLinkType() == 0 && newsItem.getArticleBean().getPayAmount() == 0.00) ||
                (newsItem.getContentType() == 11
                        && newsItem.getMediaBean() != null && newsItem.getMediaBean().getLinkType() == 0 && newsItem.getMediaBean().getPrice() == 0)) {
            playList.add(newsItem);
        } else {
            return;
        }
        // Any video player is released and cleared before speech starts.
        if (MediaPlayerManager.getInstance().getVideoPlayer() != null) {
            MediaPlayerManager.getInstance().getVideoPlayer().releaseVideos();
            MediaPlayerManager.getInstance().setVideoPlayer(null);
        }
        if (MediaPlayerManager.getInstance().getAudioPlayer() != null) {
            PdmiListAudioPlayer player = MediaPlayerManager.getInstance().getAudioPlayer();
            if (player.getPlayList() != null && player.getPlayList().size() > player.getPlayPosition()) {
                NewsItemBean subItem = (NewsItemBean) player.getPlayList().get(player.getPlayPosition());
                // The same item is already loaded, so the listener is reattached and the player's
                // start button is clicked instead of restarting playback.
                if (subItem != null && TextUtils.equals(subItem.getId(), newsItem.getId())) {
                    MediaPlayerManager.getInstance().getAudioPlayer().setListener(audioListener);
                    player.getStartButton().performClick();
                    return;
                }
            }
            // For another item, the one-entry list replaces the player's list and playback starts
            // at index 0.
            player.setPlayList(playList, 0);
            player.play(MediaType2.voice, newsItem.getId());
        } else {
            // With no player yet, a new one is created, stored in MediaPlayerManager, and the
            // floating window is shown after a delay. context must be a BaseActivity for the cast.
            PdmiListAudioPlayer player = new PdmiListAudioPlayer(context);
            player.setListener(audioListener);
            player.setPlayList(playList, 0);
            player.play(MediaType2.voice, newsItem.getId());
            MediaPlayerManager.getInstance().setAudioPlayer(player);
            ((BaseActivity) context).showFloatWindowDelay();
        }
    }

    @Override
    public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void addMCommentSuccess(String message) {
        // Variant without the new comment: it closes the input and shows the message, leaving both
        // lists and the count unchanged.
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        mBottomBar.dismissCommentPopup();
        ToastUtils2.show(message);
    }
}
