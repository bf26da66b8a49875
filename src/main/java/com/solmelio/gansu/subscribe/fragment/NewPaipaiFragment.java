/*
 * Shows a two-column staggered list of pai items whose data source is chosen by pageType and
 * listType, and reloads or pages it through PaiListPresenter. onViewCreated finds the views and
 * then calls initEvent, which injects arguments, reads the nested "bundle", creates the presenter
 * and adapter and starts the first load. The presenter answers through the handle* callbacks:
 * handlePaiList appends pages and advances pageNum, handleError ends the refresh indicators, and
 * handleLinkChannel shows the challenge button. EventBus handlers patch loaded items in place or
 * reload from page 1. Tapping the entrance button runs login checks, an optional server permission
 * check and privacy popup, then runtime permissions before opening the video recorder.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.adapter.ItemSpacingDecoration;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.widget.MyClassicsFooter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.pop.PaiPaiPrivacyPop;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.paiv2.RequestCollectListLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListByUserIdLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListLogic;
import com.solmelio.gansu.dao.logic.record.GetMyPaipaiListLogic;
import com.solmelio.gansu.dao.logic.subscribe.ObtainAllPaiLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaChangeEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PaiRefreshEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.UnPublicPaiPaiEvent;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.alrecord.PaiListPresenter;
import com.solmelio.gansu.dao.utils.ReadHistoryCache;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.PaiNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 派派
 */
@Route(path = "/subscribe/PaiFragment")
public class NewPaipaiFragment extends BasePresenterFragment<PaiListPresenter> implements PaiNewsAdapter.NewsItemClickListener, PaiNewsAdapter.NewsItemViewClickListener, PaiListWrapper.View, View.OnClickListener {
    /**
     * Compared with the hosting activity's class name in onViewCreated; any other host gets the
     * entrance button raised by dimen50.
     */
    private static final String MAIN_ACTIVITY_CLASS = "com.solmelio.gansu.main.activity.MainActivity";

    private long requestTime;

    /**
     * Built on the first non-200 can-pai response and reused afterwards, so its click listener is
     * attached only once.
     */
    private PaiPaiPrivacyPop privacyPopup;
    /**
     * One params object reused for every page of the list-type 209 request; loadPaiList refreshes
     * its page number and media id before each call, and mediaChange also updates the media id.
     */
    private GetMyPaipaiParams myPaipaiParams;
    /**
     * Set in initEvent; loadPaiList sends no request while it is null.
     */
    private PaiListWrapper.Presenter paiListPresenter;
    private EmptyLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PaiNewsAdapter adapter;
    /**
     * entranceView leads to recording and userPaiView to the user's own detail page; the scroll
     * listener hides both during scrolling and brings them back only for page type 2.
     */
    private ImageView entranceView, userPaiView;
    /**
     * 判断是否属于“派派”频道，用来判断是否请求PK挑战入口
     */
    private boolean isPaipaiTag;
    private String channelId;
    private String channelAlias;
    /**
     * Read from the nested bundle's "type"; passed to the adapter, chooses between the own list
     * and the all list in loadPaiList's last branch, and makes mediaChange reload when it is 209.
     */
    private int listType;
    /**
     * Filled by the injector from the "userId" argument and sent as the clips user id only for
     * page types 2 and 4.
     */
    @Autowired
    String userId;
    /**
     * Taken from the nested bundle, then from the top-level "mediaId" argument if that is empty,
     * or from UserManager when there is no nested bundle.
     */
    private String mediaId;
    /**
     * Total reported by the last list response; handlePaiList stops load-more once the adapter
     * holds at least this many items, and itemClick passes it on as "pages".
     */
    private int totalCount;
    private ImageView challengeView;
    /**
     * Parcelable from the nested bundle; loadLinkChannel needs it together with isPaipaiTag, and
     * handleLinkChannel matches entries against its id.
     */
    private ChannelBean channel;
    /**
     * First entry accepted by handleLinkChannel, handed to the challenge screen when challengeView
     * is tapped.
     */
    private LinkChannelBean linkChannel;
    /**
     * Injected from the arguments, but replaced by the nested bundle's "keyword" whenever that
     * bundle exists; a non-empty keyword keeps both floating buttons hidden.
     */
    @Autowired
    String keyword;
    @Autowired
    int pageType = 0;
    /**
     * Adapter size before a page is appended, used as the start index for notifyItemRangeInserted.
     */
    int previousCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pai_list_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entranceView = (ImageView) view.findViewById(R.id.iv_pai_entrance);
        userPaiView = (ImageView) view.findViewById(R.id.iv_user_pai);
        // The cast requires the entrance view's parent to be a RelativeLayout.
        if (!TextUtils.equals(MAIN_ACTIVITY_CLASS, requireActivity().getClass().getName())) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) entranceView.getLayoutParams();
            params.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dimen50);
            entranceView.setLayoutParams(params);
        }
        challengeView = (ImageView) view.findViewById(R.id.iv_challenge);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new MyClassicsFooter(requireActivity()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(requireActivity()));
        // Auto load-more fires onLoadMore when the list nears its end; a drag rate of 0.2 moves
        // the header a fifth of the finger's drag distance.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setDragRate(0.2f);
        // Runs last because initEvent uses every view found above.
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Injection comes first so pageType, keyword and userId are set before the nested bundle
        // is read; that bundle's "keyword" then overrides the injected value, even with null.
        ARouter.getInstance().inject(this);
        if (getArguments() != null && getArguments().getBundle("bundle") != null) {
            Bundle bundle = getArguments().getBundle("bundle");
            mediaId = bundle.getString("mediaId");
            if (TextUtils.isEmpty(mediaId)) {
                mediaId = getArguments().getString("mediaId");
            }
            listType = bundle.getInt("type");
            channelId = bundle.getString("channelId");
            channelAlias = bundle.getString("channel_alias");
            keyword = bundle.getString("keyword");
            // True only when the tag equals "paipai"; a missing tag gives false, so no challenge
            // entry is requested.
            isPaipaiTag = TextUtils.equals(bundle.getString("tag"), "paipai");
            channel = bundle.getParcelable("channel");
        } else {
            mediaId = UserManager.getInstance().getMediaId();
        }
        // Page type 2 shows the user button at once; the keyword check below runs after and hides
        // it again when a keyword is present.
        if (pageType == 2) {
            userPaiView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(keyword)) {
            entranceView.setVisibility(View.GONE);
            userPaiView.setVisibility(View.GONE);
        }
        entranceView.setImageResource(R.mipmap.ic_pai_entrance_theme);
        entranceView.setOnClickListener(this);
        userPaiView.setOnClickListener(this);
        challengeView.setOnClickListener(this);
        // The presenter must exist before onRefresh, because loadPaiList skips every request while
        // paiListPresenter is null. The adapter is created in initRecyclerView for the same reason: page
        // type 3 and the listener below both use it.
        paiListPresenter = new PaiListPresenter(getContext(), this);
        paiListPresenter.start();
        myPaipaiParams = new GetMyPaipaiParams();
        // Shows the empty layout with error type 2 and hides the list until the first response
        // arrives.
        showEmptyState(View.VISIBLE, 2, "");
        initRecyclerView();
        onRefresh();
        // Tapping the empty layout shows the same state again and retries from page 1.
        emptyLayout.setOnClickListener(v -> {
            showEmptyState(View.VISIBLE, 2, "");
            onRefresh();
        });
        adapter.setItemClickListener(this);
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        // Resetting pageNum to 1 makes handlePaiList clear the adapter before appending; the
        // challenge entry is requested again on every refresh.
        pageNum = 1;
        loadPaiList();
        loadLinkChannel();
    }

    /**
     * 获取派派挑战入口列表
     */
    private void loadLinkChannel() {
        // Sends the request only for a "paipai"-tagged channel with a parcelable channel;
        // otherwise challengeView keeps its layout visibility.
        if (channel != null && isPaipaiTag) {
            LinkChannelParams params = new LinkChannelParams();
            params.setChannelId(channel.getId());
            params.setChannelBuoyJsonPath(channel.getChannelBuoyJsonPath());
            paiListPresenter.requestLinkChannel(params);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 一行两列
        StaggeredGridLayoutManager staggeredGridLayoutManager=new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between spans to close gaps, so
        // items keep their column when the list changes.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // With no item animator, the notifyItemChanged calls from the praise, collect and publish
        // events redraw items without an animation.
        recyclerView.setItemAnimator(null);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(5);
        recyclerView.addItemDecoration(decoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only an idle list with no keyword can show the buttons again, and only for page
                // type 2; dragging or settling, or any keyword, hides both. With page type 3, for
                // example, the first scroll hides the entrance for good.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && TextUtils.isEmpty(keyword)) {
                    if (pageType == 2) {
                        entranceView.setVisibility(View.VISIBLE);
                        userPaiView.setVisibility(View.VISIBLE);
                    }
                } else {
                    entranceView.setVisibility(View.GONE);
                    userPaiView.setVisibility(View.GONE);
                }
            }
        });
        adapter = new PaiNewsAdapter(new ArrayList<>());
        adapter.setItemViewClickListener(this);
        // Page type 3 replaces this with 209 on every loadPaiList call.
        adapter.setType(listType);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NewPaipaiFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current pageNum, which handlePaiList has already advanced
                // after the last non-empty page.
                loadPaiList();
            }
        });
    }

    private void loadPaiList() {
        // For example, pageType 4 with pageNum 3 requests the third page of pageSize items
        // filtered by keyword and userId.
        if (pageType == 2 || pageType == 4) {
            RequestPaiListParams params = new RequestPaiListParams();
            params.setKeyword(keyword);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            params.setClipsUserId(userId);
            if (paiListPresenter != null) {
                paiListPresenter.requestPaiList(params);
            }
        } else if (pageType == 3) {//获取用户列表
            RequestPaiListParams params = new RequestPaiListParams();
            params.setKeyword(keyword);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            if (paiListPresenter != null) {
                paiListPresenter.requestUserPaiList(params);
            }
            // Set after the request is sent, on every call in this branch, so the adapter shows
            // user-list items as type 209.
            adapter.setType(209);
        } else if (pageType == 5) {//获取收藏列表
            // The collect list sends only page number and size; keyword and userId are not
            // applied.
            RequestPaiListParams params = new RequestPaiListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            if (paiListPresenter != null) {
                paiListPresenter.requestCollectList(params);
            }
        } else {
            // For the remaining page types, list type 209 uses the shared myPaipaiParams with
            // mediaId; any other list type builds new ObtainAllPaiParams with keyword and page
            // number but no page size.
            if (listType == 209) {
                requestTime = myPaipaiParams.getCurrentTimeMillis();
                myPaipaiParams.setPageNum(pageNum);
                myPaipaiParams.setMediaId(mediaId);
                if (paiListPresenter != null) {
                    paiListPresenter.requestMyPaiList(myPaipaiParams);
                }
            } else {
                ObtainAllPaiParams params = new ObtainAllPaiParams();
                params.setKeyword(keyword);
                params.setPageNum(pageNum);
                requestTime = params.getCurrentTimeMillis();
                if (paiListPresenter != null) {
                    paiListPresenter.requestAllPaiList(params);
                }
            }
        }

    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse canPaiPaiResponse) {
        // Status 200 stores the returned media id only when the user has none yet, then goes
        // straight to the permission and recording flow.
        if (canPaiPaiResponse.status == 200) {
            if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
                userInfoBean.setMediaId(canPaiPaiResponse.getMediaId());
                UserManager.getInstance().setUserInfo(userInfoBean);
            }
            startRecordWithPermission();
        } else {
            if (privacyPopup == null) {
                // The popup is three quarters of the screen in each direction, e.g. 810 x 1755
                // pixels on a 1080 x 2340 screen, and loads a page under the stored "domain_url".
                privacyPopup = new PaiPaiPrivacyPop(requireActivity(),
                        ScreenUtils.getScreenWidth(requireActivity()) * 3 / 4,
                        ScreenUtils.getScreenHeight(requireActivity()) * 3 / 4
                        , SpUtils.getString(requireContext(), "domain_url") + "/html/paipaiServiceSummary.html");
                privacyPopup.setPopupGravity(Gravity.CENTER);
                privacyPopup.setOutSideDismiss(false);
                privacyPopup.setClickListener(v -> {
                    // The clicked view's tag must hold a Boolean; true requests a media id, whose
                    // reply reaches handleRegisterMediaId and starts recording, and the popup
                    // closes either way.
                    if ((Boolean) v.getTag()) {
                        paiListPresenter.requestMediaId(new CommonParams());
                    }
                    privacyPopup.dismiss();
                });
            }
            // Keeps a second non-200 reply from showing the same popup twice.
            if (!privacyPopup.isShowing()) {
                privacyPopup.showPopupWindow();
            }
        }
    }

    /**
     * emptyLayout and recyclerView always get opposite visibility here.
     */
    private void showEmptyState(int visibility, int errorType, String errorMsg) {
        emptyLayout.showError(errorType, errorMsg);
        emptyLayout.setVisibility(visibility);
        recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取权限后开始录制
     */
    private void startRecordWithPermission() {
        // showPermissionDialog gets the same four permissions as the system request; only its onOk
        // goes on to ask for them through PermissionUtils2.
        showPermissionDialog(new PermissionDialog.OnPermissionClickListener() {
                    @Override
                    public void onOk() {
                        PermissionUtils2.requestPermissions(requireActivity(), getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                            @Override
                            public void permissionGranted() {
                                AlivcRecordInputParam recordParam;
                                // Recording is limited to between 3,000 ms and 90,000 ms, that is
                                // 3 to 90 seconds, with HD quality and the hardware H.264 encoder.
                                recordParam = new AlivcRecordInputParam.Builder()
                                        .setResolutionMode(3)
                                        .setRatioMode(2)
                                        .setMaxDuration(90 * 1000)
                                        .setMinDuration(3 * 1000)
                                        .setVideoRenderingMode(BeautySDKType.DEFAULT)
                                        .setVideoQuality(VideoQuality.HD)
                                        .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                        .build();
                                // Opens the recorder with the logged-in user's id.
                                AlivcSvideoRecordActivity.startRecord(requireActivity(), recordParam, true, UserManager.getInstance().getUserId());
                            }

                            // Denial and cancel leave the screen as it is and show no message.
                            @Override
                            public void permissionDenied(boolean isNeverAskAgain) {
                            }

                            @Override
                            public void onCancel() {

                            }
                        }, Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }

                    @Override
                    public void onCancle() {
                    }
                }, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Only errors from the list requests can show the error state, and only while the adapter
        // holds no items. Every error is shown as a toast.
        if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), requestLogic) ||
                TextUtils.equals(ObtainAllPaiLogic.class.getName(), requestLogic) ||
                TextUtils.equals(RequestPaiListLogic.class.getName(), requestLogic) ||
                TextUtils.equals(RequestPaiListByUserIdLogic.class.getName(), requestLogic) ||
                TextUtils.equals(RequestCollectListLogic.class.getName(), requestLogic)) {
            showEmptyState(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE, 3, errorMsg);
        }
        // Both indicators are finished because the failed request may have come from a refresh or
        // a load-more; pageNum is not advanced, so the next attempt asks for the same page.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils2.show(errorMsg);
    }

    @Override
    public void handleLinkChannel(LinkChannelParams requestParams, LinkChannelResponse response) {
        // A null or empty list hides the challenge button.
        if (response.getList() == null || response.getList().isEmpty()) {
            challengeView.setVisibility(View.GONE);
            return;
        }
        // The first entry for this channel with type 2 and isshow 1 shows the button, stores
        // linkChannel and loads its icon; each earlier non-matching entry sets GONE, so the button
        // ends up visible only when a match exists.
        for (LinkChannelBean linkChannelBean : response.getList()) {
            if (TextUtils.equals(channel.getId(), linkChannelBean.getChannelId())
                    && linkChannelBean.getType() == 2 && linkChannelBean.getIsshow() == 1) {
                challengeView.setVisibility(View.VISIBLE);
                linkChannel = linkChannelBean;
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), challengeView, linkChannelBean.getIconUrl());
                break;
            }
            challengeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        // Worked trace with total 25 and pages of 20: page 1 clears, inserts items 0 to 19,
        // finishes the refresh and sets pageNum to 2; page 2 inserts 5 items at index 20, reaches
        // 25 and ends load-more with no more data, setting pageNum to 3.
        totalCount = result.getTotal();
        if (pageNum == 1) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        if (result.getList().size() > 0) {
            previousCount = adapter.getItemCount();
            adapter.getDataList().addAll(result.getList());
            adapter.notifyItemRangeInserted(previousCount, result.getList().size());
        }
        // An empty result sets error type 9 and makes emptyLayout visible.
        if (adapter.getDataList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // When everything fits in the first page, both the refresh and load-more are finished with
        // the no-more-data state.
        if (adapter.getDataList().size() >= totalCount) {
            if (pageNum == 1) {
                refreshLayout.finishRefreshWithNoMoreData();
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (pageNum == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // An empty page leaves pageNum unchanged, so the next load-more repeats the same page.
        if (result.getList().size() > 0) {
            pageNum++;
        }
    }

    /**
     * 点赞、取消赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        // Matches on the media bean id, not the item id, skips items without a media bean and
        // updates every matching item, duplicates included.
        if (adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (newsItemBean.getMediaBean() == null) {
                continue;
            }
            if (TextUtils.equals(event.getId(), newsItemBean.getMediaBean().getId())) {
                newsItemBean.getMediaBean().setIsPraise(event.getIsPraise());
                newsItemBean.getMediaBean().setPraiseCount(event.getPraiseCount());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {
        // Unlike handleCanPaipai, this stores the returned media id even if one is already set.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserInfo();
        userInfoBean.setMediaId(response.getMediaId());
        UserManager.getInstance().setUserInfo(userInfoBean);
        startRecordWithPermission();
    }

    @Override
    public void itemClick(int mPosition) {
        // Fast repeated taps are ignored so the detail screen opens only once.
        if (ClickUtils.isFastClick()) {
            return;
        }
        NewsItemBean newsItemBean = adapter.getDataList().get(mPosition);
        ReadHistoryCache.getInstance().addRecord(newsItemBean);
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putString("channel_alias", channelAlias);
        bundle.putString("mediaId", mediaId);
        // The cast requires the adapter's list to be an ArrayList; the whole loaded list goes
        // along with the next pageNum and totalCount.
        bundle.putParcelableArrayList("short_video_list", (ArrayList<NewsItemBean>) adapter.getDataList());
        bundle.putInt("page_num", pageNum);
        bundle.putInt("pages", totalCount);
        bundle.putInt("type", listType);
        bundle.putInt("mPosition", mPosition);
        // FLAG_me is true only when the hosting activity's class name ends with
        // "MyPaiListActivity".
        bundle.putBoolean("FLAG_me", requireActivity().getClass().getName().endsWith("MyPaiListActivity"));
        // The receiving screen always gets page type 2, whatever this fragment's pageType is.
        bundle.putInt("pageType", 2);
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.hide();
        }
        MediaShortVideoListActivity.startAction(context, bundle);
        // Posts AddIntegralEvent with the item's id, its content type and 0 after the screen is
        // opened.
        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(),
                0));
    }

    @Override
    public void itemViewClick(View view, int position) {
        NewsItemBean bean = adapter.getItem(position);
        // Only the edit icon reacts: states 2, 3 and 5 get their own title, and any other state
        // uses the under-line title, with the audit remark as the message.
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            String message;
            switch (bean.getMediaBean().getState()) {
                case 2:
                    message = getString(R.string.string_state_un_reviewed);
                    break;
                case 3:
                    message = getString(R.string.string_state_reviewed);
                    break;
                case 5:
                    message = getString(R.string.string_state_not_pass);
                    break;
                default:
                    message = getString(R.string.string_state_under_line);
                    break;
            }
            builder.setTitle(message);
            builder.setMessage(bean.getMediaBean().getAuditMind());
            PromptDialogFragment.newInstance(builder).show(getChildFragmentManager());
        }
    }

    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserPermission(LoginSuccessEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediaChange(MediaChangeEvent event) {
        // Only list type 209 follows a media change; both the field and the reused params get the
        // new id before reloading from page 1.
        if (209 == listType) {
            mediaId = event.getMediaId();
            myPaipaiParams.setMediaId(mediaId);
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PublishSuccessEvent event) {
        // Matches on the item id, not the media bean id, and marks each match with state 3.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean item = adapter.getDataList().get(i);
            if (TextUtils.equals(event.getMediaId(), item.getId())) {
                item.getMediaBean().setState(3);
                adapter.notifyItemChanged(i);
            }
        }
    }

    // 刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Reloads only while the view exists and this fragment is shown to the user, and, when
        // nested, while its parent is user-visible too; autoRefresh starts after 100 ms and
        // reaches onRefresh through the refresh listener.
        if (isViewCreated && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }else if (parentFragment == null){
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(PaiRefreshEvent event) {
        // Reloads from page 1 and requests the challenge entry again.
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(UnPublicPaiPaiEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiCollect(PaiCollectEvent event) {
        // Same matching as handlePaiPraise, but copies the collect state.
        if (adapter.getDataList() == null || adapter.getDataList().size() <= 0) {
            return;
        }
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            NewsItemBean newsItemBean = adapter.getDataList().get(i);
            if (newsItemBean.getMediaBean() == null) {
                continue;
            }
            if (TextUtils.equals(event.getId(), newsItemBean.getMediaBean().getId())) {
                newsItemBean.getMediaBean().setIsCollect(event.getState());
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiDelete(PaiDeleteEvent event) {
        // A list in the event replaces the adapter's content and its page number becomes pageNum;
        // otherwise every item with the event's id is removed.
        if (event.getList() != null) {
            pageNum = event.getPageNo();
            adapter.updateList(true, event.getList());
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsItemBean item = adapter.getDataList().get(i);
                if (TextUtils.equals(item.getId(), event.getId())) {
                    adapter.removeItem(i);
                    // Stepping i back re-checks the item that shifted into the removed slot;
                    // deleting b from [a, b, b, c] removes both b items before c is checked.
                    i--;
                }
            }
        }
        // An emptied list shows error type 9 without a keyword and 7 with one.
        showEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE, TextUtils.isEmpty(keyword) ? 9 : 7, "");
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // challengeView is matched by reference and the user button by view id; the challenge
        // screen receives linkChannel under "challengeConfig".
        if (challengeView == v) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("challengeConfig", linkChannel);
            AppRouter.openRouteWithBundle("/subscribe/PPChallengeActivity", bundle);
        } else if (entranceView == v) {
            // No user id opens one-key login, a user id without login opens phone binding, and a
            // logged-in user records directly on page type 2; any other page type first asks the
            // server, and the reply reaches handleCanPaipai.
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    if (pageType == 2) {
                        startRecordWithPermission();
                    } else {
                        paiListPresenter.requestCanPaiPai(new CommonParams());
                    }
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        } else if (v.getId() == R.id.iv_user_pai) {
            // Same login checks as the entrance button, then opens the detail page for the
            // logged-in user's own id.
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/subscribe/PaiUserDetailActivity").withString("userId", UserManager.getInstance().getUserId()).navigation();
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        }
    }
}
