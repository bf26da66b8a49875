/*
 * Shows one challenge: a header with its details, a two-column paged grid of the videos entered in
 * it, and an entry button for recording a new video. The intent gives either a challenge id string
 * or a Parcelable ChallengeBean. The presenter fetches the detail, and handleChallengeDetail binds
 * the header and triggers onRefresh, which loads page 1 of the list into showDetailList. Recording
 * passes through a chain of presenter calls and their handle* callbacks: the login checks, the
 * can-post check, an optional agreement popup with media-id creation, and then runtime
 * permissions. A NestedScrollView listener switches the title bar and status bar between a
 * transparent state and a solid state.
 */
package com.solmelio.gansu.subscribe.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.NewsSmartRefreshLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.pop.PaiPaiPrivacyPop;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.CanPaiPaiMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeDetailListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestChallengeDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.ChallengeDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeDetailBean;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeTaskBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.subscribe.PaiChallengeListResponse;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.subscribe.PaiChallengePresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.wrapper.subscribe.PaiChallengeListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.TakeHandAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen registered under an ARouter path; it implements the PaiChallengeListWrapper.View
 * callbacks, so each presenter response arrives in one of the handle* methods below, and it
 * receives adapter item clicks.
 */
@Route(path = "/subscribe/ChallengeMoreVideoActivity")
public class ChallengeMoreVideoActivity extends BaseActivity<PaiChallengePresenter>
        implements BaseListAdapter.ItemViewClickListener, BaseListAdapter.ItemClickListener,
        PaiChallengeListWrapper.View {
    private static final String TAG = ChallengeMoreVideoActivity.class.getSimpleName();

    /**
     * Created in initData unless setPresenter has already assigned one; every network request goes
     * through it, and onDestroy stops it.
     */
    private PaiChallengePresenter presenter;
    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.short_video_recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.short_video_refresh)
    NewsSmartRefreshLayout refreshLayout;
    @BindView(R2.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    /**
     * Covers only the list area below the header and shows the list's loading, no-data and
     * network-error states.
     */
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    /**
     * Covers the whole page while the challenge detail loads; it is hidden once
     * handleChallengeDetail runs, and it shows the error message if the detail request fails.
     */
    @BindView(R2.id.empty_layout)
    EmptyLayout empty_view;
    @BindView(R2.id.iv_pai_entrance)
    AppCompatImageView ivPaiEntrance;
    /**
     * Shared by the detail request and the list requests: initData sets the challenge id once, and
     * requestDetailList overwrites the page number for each list call.
     */
    ChallengeDetailParams detailParams = new ChallengeDetailParams();
    /**
     * Copy of the current challenge's tasks, refilled in bindChallengeDetail and handed to
     * ChallengeTaskActivity when the task icon is tapped.
     */
    private ArrayList<ChallengeTaskBean> taskList = new ArrayList<>();

    @BindView(R2.id.detail_header)
    AppCompatImageView detailHeader;
    @BindView(R2.id.detail_header_bg)
    AppCompatImageView detailHeaderBg;
    @BindView(R2.id.include_title_bar_search)
    ConstraintLayout layoutSearchTitle;
    @BindView(R2.id.detail_title)
    AppCompatTextView detailTitle;
    @BindView(R2.id.detail_time)
    AppCompatTextView detailTime;
    @BindView(R2.id.detail_tsk)
    ImageView detailTsk;
    @BindView(R2.id.detail_county)
    AppCompatTextView detailCounty;
    @BindView(R2.id.tv_sponsor)
    AppCompatTextView tvSponsor;

    @BindView(R2.id.common_search)
    AppCompatImageView commonSearch;
    @BindView(R2.id.common_right)
    AppCompatImageView commonRight;
    @BindView(R2.id.common_back)
    AppCompatImageView commonBack;


    /**
     * Scroll distance in pixels (200dp, set in initRecyclerView) at which the title bar becomes
     * fully opaque; e.g. at density 3 it is 600px, so a scrollY of 300 gives alpha 0.5 and leaves
     * the current bar state unchanged.
     */
    protected float scrollThreshold;

    protected TakeHandAdapter challengeAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration lRecyclerAdapter;
    private String challengeId;
    /**
     * List mode value, passed both to the adapter and to the video player screen opened from
     * itemClick.
     */
    private int type = 16;
    /**
     * Total item count from the most recent list response.
     */
    private int totalCount;
    private String shareUrl;
    private PaiPaiPrivacyPop privacyPop;
    private Dialog dialog;
    /**
     * Null until the intent supplies it or the detail response arrives; the share action returns
     * early while it is null.
     */
    private ChallengeBean challenge;
    private ChallengeListResponse challengeList;


    /**
     * ButterKnife routes taps on the back, search, share and record-entry views here.
     */
    @OnClick({R2.id.common_back, R2.id.iv_pai_entrance, R2.id.common_search, R2.id.common_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.common_back) {
            finish();
        } else if (view.getId() == R.id.common_search) {
            // Search is scoped to this challenge; it uses the loaded challenge's id if there is
            // one, otherwise the id string from the intent.
            ARouter.getInstance().build("/main/searchActivity")
                    .withString("toolType", "challengeVideo")
                    .withString("challengeId", challenge != null ? challenge.getId() : challengeId)
                    .navigation();

        } else if (view.getId() == R.id.common_right) {
            if (challenge == null) {
                return;
            }
            // Appends shareAppId with "&" when the URL already has a query and with "?" otherwise;
            // e.g. a URL ending in "?a=1" becomes "?a=1&shareAppId=<siteId>".
            String url = challenge.getShareUrl();
            if (url.contains("?")) {
                url += "&shareAppId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
            } else {
                url += "?shareAppId=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
            }

            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(url);
            shareInfo.setShareTitle(challenge.getTitle());
            shareInfo.setShareSummary("");
            shareInfo.setSharePic(challenge.getShareCoverImg());
            shareInfo.setId(challenge.getId());
            ShareDialogManager.getInstance().showShare(this, shareInfo, false);
        } else if (view.getId() == R.id.iv_pai_entrance) {
            // Drops rapid repeated taps so that only one can-post request starts.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // Three cases: with no user id, the one-key login flow opens; with a user id but no
            // login, the phone-binding screen opens; when logged in, the server is asked whether
            // this user may post, and handleCanPaipai receives the answer.
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    CommonParams params = new CommonParams();
                    presenter.requestCanPaiPai(params);
                } else {
                    ARouter.getInstance()
                            .build("/me/bindPhone")
                            .navigation();
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        }

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        if (presenter == null) {
            presenter = new PaiChallengePresenter(this, this);
            presenter.start();
        }
        initRecyclerView();
        iv_back.setOnClickListener(view -> finish());
        empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
        iv_back.setVisibility(View.VISIBLE);

        // Two entry paths. One is a non-empty "id" string extra. The other is a ChallengeBean
        // Parcelable under "challengeId", as put by start(). The Parcelable path sets challenge at
        // once, so share and search work before the detail arrives. With neither extra, the
        // full-page layout shows a network error and no request is made.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            challengeId = getIntent().getStringExtra("id");
            detailParams.setChallengeId(challengeId);
            requestChallengeDetail();
        } else {
            if (getIntent().getParcelableExtra("challengeId") != null) {
                challenge = getIntent().getParcelableExtra("challengeId");
                detailParams.setChallengeId(challenge.getId());
                requestChallengeDetail();
            } else {
                empty_view.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

        // Sizes the list's empty view to the screen height minus 260dp, so it fills the space
        // below the header inside the scroll view.
        emptyView.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils2.getScreenHeight(this) -
                                DensityUtils2.dp2px(260)));
        // Tapping the list's empty or error view shows loading again and reloads from page 1.
        emptyView.setOnClickListener(view -> {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });


        // i1 is the new vertical scroll offset. The bar switches to transparent with white icons
        // at alpha <= 0 and to solid with dark icons at alpha >= 1. Values in between change
        // nothing, so the bar keeps whichever state it last had.
        nestedscrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, i1, i2, i3) -> {
            float alpha = i1 / scrollThreshold;
            setStatusBarAlpha(alpha);
            if (alpha <= 0) {
                layoutSearchTitle.setBackgroundColor(0);
                commonBack.setImageResource(R.drawable.ic_left_back_white);
                commonRight.setImageResource(R.drawable.ic_challenge_share_white);
                commonSearch.setImageResource(R.drawable.ic_challenge_search_white);
                detailTsk.setBackgroundResource(R.drawable.ic_detail_task);
            } else if (alpha >= 1) {
                // The opaque bar color follows night mode: a dark color at night and white
                // otherwise.
                layoutSearchTitle.setBackgroundColor(
                        NightModeHelper.getInstance().isNightMode() ? getResources().getColor(R.color.color_1d1d1e) : getResources().getColor(R.color.white));
                commonBack.setImageResource(R.drawable.ic_left_back_black);
                commonRight.setImageResource(R.drawable.ic_challenge_share_black);
                commonSearch.setImageResource(R.drawable.ic_challenge_search_black);
                detailTsk.setBackgroundResource(R.drawable.ic_detail_task_black);
            }

        });

    }

    /**
     * Requires challenge to be non-null; fills the header from it and stores its title and id in
     * preferences, which onDestroy clears.
     */
    private void bindChallengeDetail() {
        shareUrl = challenge.getShareUrl();
        commonRight.setImageResource(R.drawable.ic_challenge_share_white);
        if (taskList != null)
            taskList.clear();
        // Clearing before adding keeps a second detail response from duplicating the task list.
        taskList.addAll(challenge.getTasks());
        detailTitle.setText(challenge.getTitle());
        detailTime.setText("截止：" + challenge.getEndTime());
        if (!TextUtils.isEmpty(challenge.getSponsor())) {
            tvSponsor.setText("发起单位：" + challenge.getSponsor());
        }
        // The sponsor text is set only when present, and the view is hidden when the sponsor is
        // empty.
        tvSponsor.setVisibility(TextUtils.isEmpty(challenge.getSponsor()) ? View.GONE : View.VISIBLE);
        detailCounty.setText(challenge.getNumberOfWorks() + "作品");

        // The record entry button is shown only while expired is 0.
        ivPaiEntrance.setVisibility(challenge.getExpired() == 0 ? View.VISIBLE : View.GONE);
        SpUtils.putString(this, "challenge_title", challenge.getTitle());
        SpUtils.putString(this, "challenge_id", challenge.getId());

        detailTsk.setOnClickListener(v -> {
            ChallengeTaskActivity.start(this, taskList);
        });
        GlideImageLoader.loadRoundedImage(detailHeaderBg, challenge.getShareCoverImg());
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, this, detailHeader, challenge.getShareCoverImg(), DensityUtils2.dp2px(4));
    }

    /**
     * A first page with no items switches to the no-data state and hides the grid. Otherwise the
     * page is handed to the adapter. In both cases the refresh and load-more indicators stop, and
     * load-more stays enabled while the server's page count exceeds pageNum; e.g. pages 3 and
     * pageNum 2 keep it on, and pageNum 3 turns it off.
     */
    private void showDetailList(NewsContentResult result) {
        if (this.pageNum == 1 && result.getList().size() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            challengeAdapter.notifyDataSetChanged();
            // pageNum is taken from the response rather than from the request, so loadMore asks
            // for the page after the one actually returned.
            this.pageNum = result.getPageNum();
            totalCount = result.getTotal();

            // The first argument is true only when the returned page is page 1, which separates a
            // reload from an appended page.
            challengeAdapter.updateData(this.pageNum == 1, result.getList());

        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(result.getPages() > pageNum);
    }

    /**
     * Looks through the service list of the user's first media account for the code "PAIPAI". Any
     * exception along the way, such as missing user info, an empty media list or a null code,
     * yields false.
     */
    private boolean hasPaiPaiService() {
        try {
            MediaIdListBean mediaIdListBean = (MediaIdListBean) UserManager.getInstance().getUserInfo().getMediaList().get(0);
            List<MediaServiceBean> serviceList = mediaIdListBean.getServiceList();
            for (int i = 0; i < serviceList.size(); i++) {
                MediaServiceBean mediaServiceBean = serviceList.get(i);
                if (mediaServiceBean.getCode().equals("PAIPAI")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    private void requestChallengeDetail() {
        presenter.requestChallengeDetail(detailParams);
    }

    /**
     * The response goes to handlePaiDetailList on success or to handleError under
     * RequestChallengeDetailListLogic on failure.
     */
    private void requestDetailList(int page) {
        detailParams.setPageNum(page);
        presenter.requestChallengeDetailList(detailParams);
    }

    /**
     * Two steps: requestPerssion first shows an explanation dialog for the four permissions, and
     * only its OK button starts the system permission request. Recording starts only when the
     * permissions are granted; cancel and deny do nothing.
     */
    private void requestRecordPermission() {
        requestPerssion(new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onCancle() {

            }

            @Override
            public void onOk() {
                PermissionUtils2.requestPermissions(ChallengeMoreVideoActivity.this, getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Replaces any earlier sticky ChallengeBean with the current one, so that
                        // EventBus subscribers that register later in the recording flow receive
                        // this challenge.
                        EventBus.getDefault().removeStickyEvent(ChallengeBean.class);
                        EventBus.getDefault().postSticky(challenge);

                        // Recording limits are in milliseconds: 180000 is 3 minutes at most and
                        // 3000 is 3 seconds at least, with HD quality and hardware H.264 encoding.
                        AlivcRecordInputParam recordInputParam = new AlivcRecordInputParam.Builder()
                                .setResolutionMode(3)
                                .setRatioMode(2)
                                .setMaxDuration(180000)
                                .setMinDuration(3000)
                                .setVideoRenderingMode(BeautySDKType.DEFAULT)
                                .setVideoQuality(VideoQuality.HD)
                                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                .build();
                        AlivcSvideoRecordActivity.startRecord(mContext, recordInputParam, true, UserManager.getInstance().getUserId());
                    }

                    @Override
                    public void permissionCanceled() {

                    }

                    @Override
                    public void permissionDenied(boolean denied) {
                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Lets content draw behind the status bar. At alpha <= 0 the bar is transparent and
     * StatusBarUtils.setDarkMode is called; at alpha >= 1 it gets a solid color and setLightMode
     * is called. Values in between only reapply the window flags.
     */
    private void setStatusBarAlpha(float alpha) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (alpha <= 0) {
                window.setStatusBarColor(0);
                StatusBarUtils.setDarkMode(this.mActivity);
            } else if (alpha >= 1) {
                StatusBarUtils.setLightMode(this.mActivity);
                window.setStatusBarColor(getResources().getColor(R.color.color_bg_ff_1d1d1e));
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initRecyclerView() {
        // Two-column vertical staggered grid; the spacing decoration is added only when none
        // exists, so running this again does not stack spacing.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            ItemSpacingDecoration decoration = new ItemSpacingDecoration(5);
            recyclerView.addItemDecoration(decoration);
        }
        challengeAdapter = new TakeHandAdapter(this);
        challengeAdapter.setListMode(type);
        challengeAdapter.setItemClickListener(this);
        // With nested scrolling off, the grid scrolls as part of the NestedScrollView, so that
        // view's listener also sees scrolling over the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(challengeAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout2) {
                ChallengeMoreVideoActivity.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout2) {
                loadMore();
            }
        });


        // Starts with a transparent status bar, which matches the white icons shown at scroll
        // offset 0.
        setStatusBarAlpha(0);

        // Because content draws under the status bar, the title bar is pushed down by the status
        // bar height.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutSearchTitle.getLayoutParams();
        lp.setMargins(0, DensityUtils2.getStatusBarHeight(this), 0, 0);
        layoutSearchTitle.setLayoutParams(lp);

        // The header image sits 15dp from the left and 55dp below the status bar, clear of the
        // title bar.
        ConstraintLayout.LayoutParams lpLogo = (ConstraintLayout.LayoutParams) detailHeader.getLayoutParams();
        lpLogo.setMargins(DensityUtils2.dp2px(15), DensityUtils2.getStatusBarHeight(this) +
                DensityUtils2.dp2px(55), 0, 0);
        detailHeader.setLayoutParams(lpLogo);


        scrollThreshold = DensityUtils2.dp2px(200);
    }

    /**
     * 数据加载
     */
    protected void loadMore() {
        // Requests the page after the last page the server returned.
        requestDetailList(this.pageNum + 1);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public boolean isChangeDColor() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_challenge_more;
    }

    /**
     * Stores the bean under the key "challengeId", which the second branch in initData reads back.
     */
    public static void start(Activity activity, ChallengeBean challengeBean) {
        Intent intent = new Intent(activity, ChallengeMoreVideoActivity.class);
        activity.startActivity(intent.putExtra("challengeId", challengeBean));
    }

    @Override
    public void handlePaiList(PaiChallengeListResponse data) {

    }

    /**
     * Updates the works count from the response total before the page is shown.
     */
    @Override
    public void handlePaiDetailList(NewsContentResult data) {
        detailCounty.setText(data.getTotal() + "作品");
        showDetailList(data);
    }

    @Override
    public void handleChallengeDetail(ChallengeDetailBean data) {
        // Replaces any intent-supplied challenge with the server copy. The list is first requested
        // here, so it loads only after the detail succeeds or on a manual refresh.
        challenge = data.getData();
        iv_back.setVisibility(View.GONE);
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bindChallengeDetail();
        onRefresh();
    }

    @Override
    public void itemViewClick(BaseListAdapter adapter, View view, int position) {

    }

    /**
     * Records the item in read history and opens the player screen. The player gets the list
     * loaded so far, the current page, the total, the list mode and the tapped position. The
     * view-count and integral events are posted with the item's id and content type, and the count
     * event also carries the challenge id.
     */
    @Override
    public void itemClick(int position, Object item) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        NewsItemBean newsItemBean = (NewsItemBean) item;
        ReadHistoryCache.getInstance().addRecord(newsItemBean);

        Bundle bundle = new Bundle();
        bundle.putString("challenge_id", challenge.getId());
        bundle.putParcelableArrayList("short_video_list", (ArrayList<? extends Parcelable>) challengeAdapter.getDataList());
        bundle.putInt("page_num", this.pageNum);
        bundle.putInt("pages", totalCount);
        bundle.putInt("type", type);
        bundle.putInt("mPosition", position);
        // A visible floating window is dismissed before the player opens.
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss();
        }
        MediaShortVideoListActivity.startAction(this, bundle);
        AddCountEvent event = new AddCountEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0);
        event.setChallengeId(challenge.getId());
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse data) {
        // Status 200 goes straight to the permission flow. Any other status shows an agreement
        // popup, built once and reused, sized to 3/4 of the screen and loading a page under the
        // stored "domain_url". Its click listener reads a Boolean tag from the clicked view; true
        // requests a media id, whose result reaches handleRegisterMediaId. The popup is dismissed
        // in either case.
        if (data.status == 200) {
            requestRecordPermission();
        } else {
            if (privacyPop == null) {
                privacyPop = new PaiPaiPrivacyPop(mContext, ScreenUtils.getScreenWidth(mContext) * 3 / 4,
                        ScreenUtils.getScreenHeight(mContext) * 3 / 4, SpUtils.getString(mContext, "domain_url") + "/html/paipaiServiceSummary.html");
                privacyPop.setPopupGravity(Gravity.CENTER);
                privacyPop.setOutSideDismiss(false);
                privacyPop.setClickListener(v -> {
                    boolean isOk = (boolean) v.getTag();
                    if (isOk) {
                        //生成媒体号
                        presenter.requestMediaId(new CommonParams());
                    }
                    privacyPop.dismiss();
                });
            }
            // Guards against showing the popup a second time while it is already open.
            if (!privacyPop.isShowing()) {
                privacyPop.showPopupWindow();
            }
        }
    }

    @Override
    public void handleRegistapplyMedia(CommonResponse data) {
        // On status 200, reloads the user's info for the current site, and handleUserInfo then
        // continues to recording.
        if (data.status == 200) {
            UserInfoParams params = new UserInfoParams();
            params.userId = UserManager.getInstance().getUserId();
            params.setSiteId(AppThemeInstance.getInstance().getAppTheme().getSiteId());
            presenter.userInfo(params);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean data) {
        // Caches the fresh user info before asking for permissions.
        UserManager.getInstance().setUserInfo(data);
        requestRecordPermission();
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse data) {

        // Writes the new media id into the cached user info, so later checks see it, then
        // continues to recording.
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        userInfo.setMediaId(data.getMediaId());
        UserManager.getInstance().setUserInfo(userInfo);
        requestRecordPermission();
    }

    @Override
    public void setPresenter(PaiChallengeListWrapper.Presenter presenter) {
        this.presenter = (PaiChallengePresenter) presenter;
    }


    /**
     * Dispatches on the class name of the failed logic. Can-post errors show a toast. List errors
     * stop both indicators and show the network-error state only when no items are loaded, so a
     * failed load-more keeps the items already shown. Detail errors put the message into the
     * full-page layout. Other names are ignored.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (TextUtils.equals(CanPaiPaiMediaLogic.class.getName(), requestLogic)) {
            ToastUtils2.showShort(errorMsg);
        } else if (TextUtils.equals(RequestChallengeDetailListLogic.class.getName(), requestLogic)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (challengeAdapter.getDataList().size() == 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                recyclerView.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals(RequestChallengeDetailLogic.class.getName(), requestLogic)) {
            empty_view.setErrorInfo(9, errorMsg);
        }
    }

    public void onRefresh() {
        // Load-more stays off until showDetailList turns it back on from the response, so a
        // load-more cannot run during the reload.
        refreshLayout.setEnableLoadMore(false);
        pageNum = 1;
        requestDetailList(this.pageNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Stops the presenter, then clears the challenge keys written in bindChallengeDetail
            // along with "challenge_site_id".
            presenter.stop();
        }
        SpUtils.putString(this, "challenge_id", "");
        SpUtils.putString(this, "challenge_title", "");
        SpUtils.putString(this, "challenge_site_id", "");

    }

    /**
     * Runs on the main thread. It updates the praise flag and praise count of every loaded item
     * whose id matches the event and redraws only those rows; the loop goes on after a match, so
     * duplicates are updated too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        if (challengeAdapter.getDataList() != null && challengeAdapter.getDataList().size() > 0) {
            for (int i = 0; i < challengeAdapter.getDataList().size(); i++) {
                NewsItemBean b = (NewsItemBean) challengeAdapter.getDataList().get(i);
                if (b != null && TextUtils.equals(event.getId(), b.getId())) {
                    b.getMediaBean().setIsPraise(event.getIsPraise());
                    b.getMediaBean().setPraiseCount(event.getPraiseCount());
                    challengeAdapter.notifyItemChanged(i);
                }
            }
        }
    }
}
