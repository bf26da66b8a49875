/*
 * Shows a two-column, pull-to-refresh grid of short-video items and lets the user start recording
 * one. onViewCreated binds the views and calls initEvent, which reads the launch bundle, creates
 * the presenter and fires the first refresh. The presenter answers through the handle* callbacks,
 * which fill the adapter and advance the shared pageNum counter that paging and the refresh layout
 * depend on. A tap on the entrance icon runs account checks, then asks the presenter whether
 * recording is allowed, possibly through a privacy popup and media id registration, before
 * permissions and the recorder. EventBus events keep loaded items in step with changes made
 * elsewhere.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListByUserIdLogic;
import com.solmelio.gansu.dao.logic.paiv2.RequestPaiListLogic;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PaiRefreshEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.events.UnPublicPaiPaiEvent;
import com.solmelio.gansu.dao.model.params.main.LinkChannelParams;
import com.solmelio.gansu.dao.model.params.paiv2.RequestPaiListParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.LinkChannelResponse;
import com.solmelio.gansu.dao.model.response.paiv2.RequestPaiListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.CanPaiPaiResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaIdCreateResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.paiv2.PaiListPresenterV2;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiListWrapperV2;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.activity.MediaShortVideoListActivity;
import com.solmelio.gansu.subscribe.adapter.PaiMediaAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/PaiFragmentV2")
public class NewPaipaiFragmentV2 extends BasePresenterFragment<PaiListPresenterV2> implements
        PaiMediaAdapter.MediaItemClickListener, PaiMediaAdapter.MediaItemViewClickListener, PaiListWrapperV2.View,
        View.OnClickListener {


    /**
     * Filled from the "keyword" argument by ARouter injection in onViewCreated, then overwritten
     * in initEvent when the nested "bundle" argument exists. A non-empty keyword keeps the
     * entrance icon hidden and picks empty-state type 7 instead of 9 after a delete.
     */
    @Autowired
    String keyword;
    /**
     * Reused across requests only for list type 209; every other list type builds fresh params on
     * each load.
     */
    private RequestPaiListParams requestParams;
    private PaiListWrapperV2.Presenter paiListPresenter;
    private PaiMediaAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private String mediaId;
    /**
     * Read from the bundle before setupRecyclerView passes it to the adapter; stays 0 when no
     * bundle is given.
     */
    private int listType;
    private String channelId;
    private String channelAlias;
    /**
     * Adapter position where the latest page was appended, used for the range-insert notification.
     */
    int insertStart = 0;
    /**
     * Total item count from the last list response; loading stops once the adapter holds this many
     * items, and it is also handed on as "pages" when opening the video list.
     */
    private int total;
    private ImageView entranceIcon, challengeIcon;
    private EmptyLayout emptyLayout;
    private PaiPaiPrivacyPop privacyPop;
    private ChannelBean channel;
    private boolean isPaipai;
    private LinkChannelBean linkChannel;
    /**
     * Set from the reused params' timestamp each time a type-209 list is requested.
     */
    private long lastRequestTime;


    /**
     * Asks for link channel data only on a channel opened with the "paipai" tag; the answer
     * arrives in handleLinkChannel, which can therefore rely on channel being set.
     */
    private void requestLinkChannel() {
        if (channel != null && isPaipai) {
            LinkChannelParams linkChannelParams = new LinkChannelParams();
            linkChannelParams.setChannelId(channel.getId());
            linkChannelParams.setChannelBuoyJsonPath(channel.getChannelBuoyJsonPath());
            paiListPresenter.requestLinkChannel(linkChannelParams);
        }
    }

    /**
     * Requests the page held in pageNum: onRefresh resets it to 1 first, while load-more relies on
     * handlePaiList having already advanced it. Type 209 goes to the per-user request with the
     * shared params, any other type to the general request with a new params object carrying the
     * keyword.
     */
    private void loadPaiList() {
        if (listType == 209) {
            lastRequestTime = requestParams.getCurrentTimeMillis();
            requestParams.setPageNum(pageNum);
            if (null != paiListPresenter) {
                paiListPresenter.requestUserPaiList(requestParams);
            }
        } else {
            RequestPaiListParams requestParams = new RequestPaiListParams();
            requestParams.setKeyword(keyword);
            requestParams.setPageNum(pageNum);
            if (null != paiListPresenter) {
                paiListPresenter.requestPaiList(requestParams);
            }
        }
    }

    /**
     * Keeps the list and the empty layout mutually exclusive: passing VISIBLE hides the list, any
     * other visibility shows it.
     */
    private void showEmptyState(int visibility, int type, String msg) {
        emptyLayout.setErrorState(type, msg);
        emptyLayout.setVisibility(visibility);
        recyclerView.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Two gates before recording: the app's own permission dialog, then on OK the system request
     * for camera, microphone and storage. Only the permissionGranted callback opens the recorder,
     * with a 90000 ms maximum (1000 * 90) and a 3000 ms minimum clip length, tagged with the
     * current user id. Cancel and denial end the flow with no feedback.
     */
    private void startRecordWithPermission() {
        showPermissionDialog(new PermissionDialog.OnPermissionClickListener() {
              @Override
              public void onOk() {
                  PermissionUtils2.requestPermissions(requireActivity(), getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                      @Override
                      public void permissionApplyed() {

                      }

                      @Override
                      public void permissionGranted() {
                          AlivcRecordInputParam param = new AlivcRecordInputParam.Builder()
                                  .setResolutionMode(3)
                                  .setRatioMode(2)
                                  .setMaxDuration(1000 * 90)
                                  .setMinDuration(3000)
                                  .setVideoRenderingMode(BeautySDKType.DEFAULT)
                                  .setVideoQuality(VideoQuality.HD)
                                  .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                  .build();

                          AlivcSvideoRecordActivity.startRecord(requireActivity(), param, true, UserManager.getInstance().getUserId());
                      }

                      @Override
                      public void permissionDenied(boolean b) {

                      }
                  }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
              }

              @Override
              public void onCancle() {
              }
          }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Reads the launch configuration, then wires the presenter, the list and the first load.
     * Without a nested "bundle" argument only mediaId is set, from the signed-in user, and
     * listType stays 0. Inside the bundle, an empty "mediaId" falls back to the top-level argument
     * of the same name.
     */
    private void initEvent() {
        if (getArguments() != null && getArguments().getBundle("bundle") != null) {
            Bundle bundle = getArguments().getBundle("bundle");
            mediaId = bundle.getString("mediaId");
            if (TextUtils.isEmpty(mediaId)) {
                mediaId = getArguments().getString("mediaId");
            }
            listType = bundle.getInt("type");
            channelId = bundle.getString("channelId");
            channelAlias = bundle.getString("channel_alias");
            jsonPath = bundle.getString("json_path");
            keyword = bundle.getString("keyword");
            // True only for the exact tag "paipai"; it gates requestLinkChannel.
            isPaipai = TextUtils.equals(bundle.getString("tag"), "paipai");
            channel = bundle.getParcelable("channel");
        } else {
            mediaId = UserManager.getInstance().getMediaId();
        }
        // A search keyword keeps the recording entrance hidden from the start, matching the scroll
        // listener's rule.
        if(!TextUtils.isEmpty(keyword)){
            entranceIcon.setVisibility(View.GONE);
        }
        entranceIcon.setImageResource(R.mipmap.ic_pai_entrance_theme);
        entranceIcon.setOnClickListener(this);
        challengeIcon.setOnClickListener(this);
        // The presenter and params must exist before onRefresh. requestLinkChannel calls the
        // presenter without a null check, and type 209 reads the params field.
        paiListPresenter = new PaiListPresenterV2(getContext(), this);
        paiListPresenter.start();
        requestParams = new RequestPaiListParams();
        // The empty layout with type 2 stays up until the first response arrives; handlePaiList or
        // handleError then replaces it.
        showEmptyState(View.VISIBLE, 2, "");
        // Must precede onRefresh because the list callbacks write into the adapter created here,
        // and must follow the bundle read because the adapter takes listType.
        setupRecyclerView();
        onRefresh();
        // Tapping the empty view retries: it resets the empty state and reloads page 1.
        emptyLayout.setOnClickListener(v -> {
            showEmptyState(View.VISIBLE, 2, "");
            onRefresh();
        });
        // Placed after setupRecyclerView, since the adapter does not exist before it.
        adapter.setItemViewClickListener(this);
    }

    /**
     * Restarts paging at page 1 and refreshes the challenge icon; the old items are cleared in
     * handlePaiList when the page-1 response arrives, not here.
     */
    private void onRefresh() {
        pageNum = 1;
        loadPaiList();
        requestLinkChannel();
    }

    private void setupRecyclerView() {
        // Two columns; GAP_HANDLING_NONE stops the layout from moving items between columns to
        // fill gaps, and the null item animator disables item animations, including those for the
        // notifyItemChanged calls made by the events below.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ItemSpacingDecoration(5));
        // The entrance button is only shown while the list is idle and no keyword search is active
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE && TextUtils.isEmpty(keyword)) {
                    entranceIcon.setVisibility(View.VISIBLE);
                } else {
                    entranceIcon.setVisibility(View.GONE);
                }
            }
        });
        adapter = new PaiMediaAdapter(new ArrayList<>());
        adapter.setItemClickListener(this);
        adapter.setType(listType);
        recyclerView.setAdapter(adapter);

        // Load-more calls loadPaiList directly so the current pageNum is requested;
        // pull-to-refresh goes through onRefresh, which resets it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadPaiList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NewPaipaiFragmentV2.this.onRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pai_list_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyUserPermission(LoginSuccessEvent event) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void setPresenter(PaiListWrapperV2.Presenter presenter) {

    }

    /**
     * Applies one page. A page-1 response clears the list first; items are appended with a range
     * insert, then the header or footer is finished with or without more data by comparing the
     * item count to total. Example: total 25 and page 1 returns 10 items, so they insert at 0, 10
     * < 25 finishes the refresh normally and pageNum becomes 2; a later page of 5 that brings the
     * count to 25 finishes load-more with no more data.
     */
    @Override
    public void handlePaiList(RequestPaiListResponse response) {
        total = response.getTotal();
        if (pageNum == 1) {
            adapter.getDataList().clear();
            adapter.notifyDataSetChanged();
        }
        if (response.getList().size() > 0) {
            insertStart = adapter.getItemCount();
            adapter.getDataList().addAll(response.getList());
            adapter.notifyItemRangeInserted(insertStart, response.getList().size());
        }
        if (adapter.getDataList().size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            recyclerView.setVisibility(View.GONE);
        }
        if (adapter.getDataList().size() >= total) {
            if (pageNum == 1) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (pageNum == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

        // pageNum advances only after a non-empty page, so an empty response leaves the next
        // load-more on the same page.
        if (response.getList().size() > 0) {
            pageNum++;
        }

    }

    /**
     * Only failures of the two list requests touch the list UI: the error empty state (type 3)
     * shows when the adapter is empty, otherwise the list stays, and both refresh and load-more
     * are marked failed. Every error, list or not, is shown as a toast.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (TextUtils.equals(RequestPaiListByUserIdLogic.class.getName(), requestLogic)
                || TextUtils.equals(RequestPaiListLogic.class.getName(), requestLogic)) {
            showEmptyState(adapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE,
                    3, errorMsg);
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
        ToastUtils2.showShort(errorMsg);
    }

    /**
     * Status 200 means recording may start; if the user record has no media id yet, the one from
     * the response is stored first. Any other status shows the privacy popup, built once at three
     * quarters of the screen in each dimension (1080 x 1920 gives 810 x 1440) and loading the page
     * under the saved domain_url.
     */
    @Override
    public void handleCanPaipai(CanPaiPaiResponse response) {
        if (response.status == 200) {
            if (TextUtils.isEmpty(UserManager.getInstance().getMediaId())) {
                UserInfoBean currentUser = UserManager.getInstance().getUserInfo();
                currentUser.setMediaId(response.getMediaId());
                UserManager.getInstance().setUserInfo(currentUser);
            }
            startRecordWithPermission();
        } else {
            if (privacyPop == null) {
                privacyPop = new PaiPaiPrivacyPop(requireActivity(),
                        ScreenUtils.getScreenWidth(requireActivity()) * 3 / 4,
                        ScreenUtils.getScreenHeight(requireActivity()) * 3 / 4,
                        SpUtils.getString(requireContext(), "domain_url") + "/html/paipaiServiceSummary.html");
                privacyPop.setPopupGravity(Gravity.CENTER);
                privacyPop.setOutSideDismiss(false);
                privacyPop.setClickListener(v -> {
                    // The clicked view's tag is read as a Boolean; true requests a media id, whose
                    // result lands in handleRegisterMediaId. The popup closes either way.
                    if ((Boolean) v.getTag()) {
                        paiListPresenter.requestMediaId(new CommonParams());
                    }
                    privacyPop.dismiss();
                });
            }
            // The isShowing check keeps repeated entrance taps from showing the same popup twice.
            if (!privacyPop.isShowing()) {
                privacyPop.showPopupWindow();
            }
        }
    }

    /**
     * Stores the newly created media id on the current user, then continues into the permission
     * and recording flow.
     */
    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse response) {
        UserInfoBean currentUser = UserManager.getInstance().getUserInfo();
        currentUser.setMediaId(response.getMediaId());
        UserManager.getInstance().setUserInfo(currentUser);
        startRecordWithPermission();
    }

    /**
     * Opens the full-screen video list at the tapped item, handing over every loaded item plus
     * pageNum, total and listType. FLAG_me is true only when the host activity's class name ends
     * with MyPaiListActivity. Any floating window is dismissed first, and an AddIntegralEvent is
     * posted for the opened item.
     */
    @Override
    public void itemClick(int position) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        MediaBean mediaBean = (MediaBean) adapter.getDataList().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putString("channel_alias", channelAlias);
        bundle.putString("mediaId", mediaId);
        bundle.putParcelableArrayList("short_video_list", (ArrayList<? extends Parcelable>) adapter.getDataList());
        bundle.putInt("page_num", pageNum);
        bundle.putInt("pages", total);
        bundle.putInt("type", listType);
        bundle.putInt("mPosition", position);
        bundle.putBoolean("FLAG_me", requireActivity().getClass().getName().endsWith("MyPaiListActivity"));
        if (FloatWindowManager.isShowing()) {
            FloatWindowManager.dismiss();
        }
        MediaShortVideoListActivity.startAction(context, bundle);
        EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), mediaBean.getContentType(), 0));
    }

    /**
     * Scrolls to the top and auto-refreshes only when this fragment is initialized and visible and
     * its parent, if any, is also user-visible; under a hidden parent the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        if (isViewInitialized && isVisible() && getUserVisibleHint()) {
            Fragment fragment = getParentFragment();
            if (fragment != null && fragment.getUserVisibleHint()) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            } else if (fragment == null) {
                recyclerView.scrollToPosition(0);
                refreshLayout.autoRefresh(100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(PaiRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(UnPublicPaiPaiEvent event) {
        onRefresh();
    }

    /**
     * Updates praise state and count on every item whose id matches, not only the first, redrawing
     * each changed row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MediaBean bean = (MediaBean) adapter.getDataList().get(i);
                if (bean != null && TextUtils.equals(event.getId(), bean.getId())) {
                    bean.setIsPraise(event.getIsPraise());
                    bean.setPraiseCount(event.getPraiseCount());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Same matching as the praise event, but only the collect flag changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiCollect(PaiCollectEvent event) {
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                MediaBean bean = (MediaBean) adapter.getDataList().get(i);
                if (bean != null && TextUtils.equals(event.getId(), bean.getId())) {
                    bean.setIsCollect(event.getState());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Only the empty state is recalculated here: it shows when the adapter is empty, with type 9
     * when no keyword is set and 7 during a search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiDelete(PaiDeleteEvent event) {
        showEmptyState(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE,
                TextUtils.isEmpty(keyword) ? 9 : 7, "");
    }

    /**
     * Shows the challenge icon for the first item that matches this channel with type 2 and isshow
     * 1, and keeps that item for onClick. Each non-matching item checked before a match hides the
     * icon, so with no match it stays hidden. channel is read without a null check because
     * requestLinkChannel only sends the request when channel is set.
     */
    @Override
    public void handleLinkChannel(LinkChannelParams params, LinkChannelResponse response) {
        if (response.getList() == null || response.getList().isEmpty()) {
            challengeIcon.setVisibility(View.GONE);
        } else {
            for (LinkChannelBean bean : response.getList()) {
                if (TextUtils.equals(channel.getId(), bean.getChannelId())
                        && bean.getType() == 2 && bean.getIsshow() == 1) {
                    challengeIcon.setVisibility(View.VISIBLE);
                    linkChannel = bean;
                    GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getContext(), challengeIcon, bean.getIconUrl());
                    break;
                } else {
                    challengeIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Marks every item whose id equals the published media id with state 3, which itemViewClick
     * maps to the reviewed title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PublishSuccessEvent event) {
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            MediaBean bean = (MediaBean) adapter.getDataList().get(i);
            if (TextUtils.equals(event.getMediaId(), bean.getId())) {
                bean.setState(3);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Only the edit icon reacts: it opens a dialog titled by the item's state (2, 3 and 5 have
     * their own strings, any other state gets the under-line string) with the audit text as body.
     */
    @Override
    public void itemViewClick(View view, int position) {
        MediaBean mediaBean = adapter.getItem(position);
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            String content = "";
            switch (mediaBean.getState()) {
                case 2:
                    content = getString(R.string.string_state_un_reviewed);
                    break;
                case 3:
                    content = getString(R.string.string_state_reviewed);
                    break;
                case 5:
                    content = getString(R.string.string_state_not_pass);
                    break;
                default:
                    content = getString(R.string.string_state_under_line);
                    break;
            }
            builder.setTitle(content);
            builder.setContent(mediaBean.getAuditMind());
            PromptDialogFragment.newInstance(builder)
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Compared with the host activity's class name; any other host raises the entrance icon by
     * dimen50.
     */
    private static final String MAIN_ACTIVITY_NAME = "com.solmelio.gansu.main.activity.MainActivity";

    /**
     * Injection runs first so keyword is set before initEvent may override it; initEvent comes
     * last because it uses every view bound above.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);

        entranceIcon = view.findViewById(R.id.iv_pai_entrance);
        if (!TextUtils.equals(MAIN_ACTIVITY_NAME, requireActivity().getClass().getName())) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) entranceIcon.getLayoutParams();
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dimen50);
            entranceIcon.setLayoutParams(layoutParams);
        }
        challengeIcon = view.findViewById(R.id.iv_challenge);
        emptyLayout = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshFooter(new MyClassicsFooter(requireActivity()));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(requireActivity()));
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setDragRate(.2f);
        initEvent();
    }

    /**
     * Fast repeated taps are dropped. The challenge icon opens the challenge screen with the
     * stored linkChannel. The entrance icon routes by account state: no user id opens one-key
     * login, a user id without login opens phone binding, and a logged-in user triggers
     * requestCanPaiPai, answered in handleCanPaipai.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (challengeIcon == view) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("challengeConfig", linkChannel);
            AppRouter.openRouteWithBundle("/subscribe/PPChallengeActivity", bundle);
        } else if (entranceIcon == view) {
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    paiListPresenter.requestCanPaiPai(new CommonParams());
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

    /**
     * Set from the bundle's "json_path" entry in initEvent.
     */
    private String jsonPath;
}
