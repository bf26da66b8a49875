/*
 * Shows the radio and on-demand screen for one content type. It has a row of channel-level tabs,
 * each with its own child fragment, a looping carousel of radio channels under a now-playing
 * title, and an on-demand program list. onViewCreated binds the views and calls initData, which
 * injects the type argument, wires listeners and then sends three presenter requests. The
 * presenter answers through the handle* callbacks, which fill the lists, build the child fragments
 * and set up paging. The server's isCategory reply decides whether the on-demand list is
 * categorized, and that choice picks both the layout and the request. setVideoPlayer starts
 * playback and syncs the title and the current child fragment, while updatePlayState only
 * refreshes the title.
 */
package com.solmelio.gansu.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.core.widget.VolumeView;
import com.solmelio.gansu.core.widget.media.BaseListPlayer;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.RadioChannelPlayEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.params.CommonListParams;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.LiveListResult;
import com.solmelio.gansu.dao.model.response.rtf.ProgramBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.presenter.rtf.RtfListPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RtfListWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.activity.RftLiveDetailActivity;
import com.solmelio.gansu.rft.activity.RftVodDetailActivity;
import com.solmelio.gansu.rft.adapter.ProgramListAdapter;
import com.solmelio.gansu.rft.adapter.RadioChannelAdapter;
import com.solmelio.gansu.rft.adapter.VodClassificationAdapter;
import com.solmelio.gansu.rft.widget.LooperLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under /rft/RadioFragment. The int type argument arrives through the route and is
 * copied in by ARouter injection in initViews, so it stays 0 until then.
 */
@Route(path = "/rft/RadioFragment")
public class RadioFragment extends BaseFragment implements RtfListWrapper.View {

    /**
     * Content type read from the fragment arguments. It is sent in every list request, picks the
     * detail screen on clicks and filters incoming channel events.
     */
    @Autowired
    int type;

    /**
     * TYPE_VOD and TYPE_RADIO are the values of type that decide which detail screen a non-live
     * program click opens.
     */
    private static final int TYPE_VOD = 1;

    private static final int TYPE_RADIO = 2;

    /**
     * True between onViewCreated and onDestroyView; handleError checks it so that error callbacks
     * arriving after the view is gone touch nothing.
     */
    private boolean viewCreated;

    private EmptyLayout emptyView;
    private EmptyLayout vodEmptyView;
    private LRecyclerView vodRecyclerView;
    private LinearLayout vodFootView;
    private RefreshLayout refreshLayout;
    private CustomerScrollView scrollView;

    /**
     * Created lazily by initData or the load methods, replaceable through setPresenter, and
     * stopped in onDestroyView.
     */
    private RtfListWrapper.Presenter presenter;

    /**
     * Both adapters are built by setupRecyclerView, but only the one matching isCategory is
     * wrapped into the list. updateEmptyState needs both to be non-null before it can hide the
     * list.
     */
    private ProgramListAdapter programAdapter;

    private VodClassificationAdapter classificationAdapter;

    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter recyclerWrapperAdapter;

    private TextView vodMore;

    // 子栏目
    private MagicIndicator magicIndicator;
    private LinearLayout childChannelLayout;

    private FrameLayout channelContainer;

    // 广播频道
    private RecyclerView channelRecyclerView;
    private TextView titleView;
    private VolumeView playingView;

    // 解析返回数据-点播是否分类
    private int isCategory;

    /**
     * channelLevels and channelFragments are parallel lists: the fragment at index i belongs to
     * the level at index i, and tab i shows that level's name.
     */
    private List<RtfChannelLevelBean> channelLevels = new ArrayList<>();
    private List<Fragment> channelFragments = new ArrayList<>();
    /**
     * Child fragment shown in fl_channel. It is null until the first level result, and that null
     * decides whether the first fragment is added or replaced.
     */
    private Fragment currentChannelFragment;

    /**
     * Order matters here. initViews must run first because it injects type, which every request
     * below reads, and it creates radioChannelAdapter, which handleRadioChannelList fills.
     */
    protected void initData() {
        initViews();
        // A presenter left from an earlier view is kept rather than rebuilt.
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        loadChannelLevels();
        loadVodIsClassification();
        loadRadioChannels();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio, container, false);
        // Registration happens here but removal only in onDestroy, so the fragment stays
        // subscribed while its view is destroyed and recreated. The check prevents a second
        // registration when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the playing bean, so a later showChannelFragment passes null until a channel is
        // chosen again.
        if (presenter != null) {
            presenter.stop();
        }
        viewCreated = false;
        rtfChannelBean = null;
        super.onDestroyView();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // All views must be bound before initData, because initViews and the result callbacks
        // dereference them directly.
        emptyView = view.findViewById(R.id.empty_view);
        vodEmptyView = view.findViewById(R.id.vod_empty_view);
        vodRecyclerView = view.findViewById(R.id.vod_recyclerview);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refreshLayout);
        vodFootView = view.findViewById(R.id.ll_vod_foot_view);
        scrollView = view.findViewById(R.id.scrollView);
        vodMore = view.findViewById(R.id.vod_more);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        childChannelLayout = view.findViewById(R.id.ll_child_channel);
        channelContainer = view.findViewById(R.id.fl_channel);
        channelRecyclerView = view.findViewById(R.id.recycler_view_channels);
        titleView = view.findViewById(R.id.tv_title);
        playingView = view.findViewById(R.id.view_playing);
        initData();
    }

    /**
     * 点播列表-未分类
     */
    private void loadVodNoCategoryList(int pageNum) {
        // Uses the inherited pageSize, unlike the categorized request, which asks for 3 items per
        // page.
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setType(type);
        presenter.requestVodNoCategoryList(params);
    }

    /**
     * 点播列表-根据是否分类设置布局和适配器
     */
    private void setupRecyclerView() {
        // Both adapters are always created so that updateEmptyState can count both. isCategory 1
        // wraps the classification adapter in a one-column list; any other value wraps
        // programAdapter in a two-column grid.
        classificationAdapter = new VodClassificationAdapter(getContext());
        classificationAdapter.setType(type);
        programAdapter = new ProgramListAdapter(getContext());

        LinearLayoutManager gridLayoutManager;

        if (1 == isCategory) {
            gridLayoutManager = new LinearLayoutManager(getContext());
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vodRecyclerView.setLayoutManager(gridLayoutManager);
            recyclerWrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(classificationAdapter);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            vodRecyclerView.setLayoutManager(gridLayoutManager);
            recyclerWrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(programAdapter);
        }
        // Only programAdapter gets this click handler. A program flagged as living opens the live
        // detail whatever the type. Otherwise type 1 opens the on-demand detail, type 2 opens the
        // radio program screen, and other types open nothing.
        programAdapter.setOnItemClickListener((view, object) -> {
            ProgramBean programBean = (ProgramBean) object;
            if (1 == programBean.getIsLiving()) {
                RftLiveDetailActivity.startAction(getContext(), programBean.getChannelId(), type);
            } else {
                if (type == TYPE_VOD) {
                    RftVodDetailActivity.startAction(getContext(), programBean.getChannelId(), programBean.getId(), type, programBean.getProgramName(), programBean.getCover(), programBean.getShareUrl());
                } else if (type == TYPE_RADIO) {
                    RadioProgramActivity.startAction(getContext(), programBean);
                }
            }
            // A count event is posted on every click, with code 27 when type is 2 and 26
            // otherwise. For example, a living program with type 1 opens the live detail and posts
            // 26.
            if (2 == type) {
                EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
            }
        });
        vodRecyclerView.setAdapter(recyclerWrapperAdapter);
        vodRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * 点播列表-分类
     */
    private void loadVodClassificationList(int pageNum) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(pageNum);
        // Asks for 3 per page. Later load-more requests follow the page number that comes back in
        // the response.
        params.setPageSize(3);
        params.setType(type);
        presenter.requestVodClassificationList(params);
    }

    /**
     * @describe 获取点播是否分类
     */
    private void loadVodIsClassification() {
        // The reply lands in handleVodIsClassification, which only then builds the list and loads
        // page 1.
        LiveListParams params = new LiveListParams();
        params.setType(type);
        presenter.requestVodIsClassification(params);
    }

    /**
     * 电台
     */
    private RadioChannelAdapter radioChannelAdapter;
    private List<RtfChannelBean> radioChannels = new ArrayList<>();

    /**
     * 加载广播列表
     */
    private void loadRadioChannels() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        CommonListParams params = new CommonListParams();
        // Only this single page of up to 100 channels is ever requested for the carousel.
        params.setPageNum(1);
        params.setPageSize(100);
        presenter.requestRadioChannelList(params);
    }

    /**
     * @describe 频道分类
     */
    private void loadChannelLevels() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        // The reply arrives in handleChannelLevelResult. A failure is recognised in handleError by
        // the RequestRTFChannelLevelLogic class name.
        presenter.requestChannelLevel();
    }

    /**
     * Hides the list container only when both adapters exist, both are empty and isLoading is
     * false. The result handlers pass true, so only handleError can hide it. When either adapter
     * is still null the container is forced visible; in every other case nothing changes.
     */
    private void updateEmptyState(boolean isLoading) {
        if (refreshLayout == null) {
            return;
        }
        if (programAdapter != null && classificationAdapter != null) {
            if (programAdapter.getItemCount() == 0 && classificationAdapter.getItemCount() == 0 && !isLoading) {
                refreshLayout.getLayout().setVisibility(View.GONE);
            }
        } else {
            refreshLayout.getLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // pageNum comes from the response rather than the request, so the load-more listener asks
        // for this value plus one.
        pageNum = result.getPageNum();
        // The flag passed is true only when the response is page 1.
        classificationAdapter.addData(1 == pageNum, result.getList());
        if (classificationAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        // resetNoMoreData clears any earlier no-more state before load more is switched on or off
        // below.
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        // Load more is turned off on the last page. For example, pageNum 3 with pages 3 disables
        // it, and pageNum 2 with pages 3 keeps it on.
        if (pageNum == result.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateEmptyState(true);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<ProgramBean> datas = result.getList();
        pageNum = result.getPageNum();
        programAdapter.addData(pageNum == 1, datas);
        // The footer belongs to the uncategorized list; handleVodIsClassification hides it for the
        // categorized case.
        vodFootView.setVisibility(View.VISIBLE);
        if (programAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        refreshLayout.finishRefresh();
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore();
        if (pageNum == result.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateEmptyState(true);
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {

    }

    @Override
    public void handleRadioChannelList(RtfChannelListResponse result) {
        // A null list leaves the carousel and title as they were. An empty list clears the
        // carousel but keeps the old title.
        if (result.getList() != null) {
            radioChannels.clear();
            radioChannels.addAll(result.getList());
            radioChannelAdapter.setDataList(radioChannels);
            radioChannelAdapter.notifyDataSetChanged();

            // 在同一tag中 播放该界面栏目
            BaseListPlayer player = MediaPlayerManager.getInstance().getPlayer();
            // If the shared player holds a radio channel (its tag starts with the radioChannel
            // media name), the title shows that channel instead of this list's first entry.
            if (player != null) {
                String playTag = MediaPlayerManager.getInstance().getPlayTag();
                if (!TextUtils.isEmpty(playTag) && playTag.startsWith(MediaType2.radioChannel.name())) {
                    RtfChannelBean model = (RtfChannelBean) player.getPlayItem();
                    int state = player.getCurrentState();
                    // State 2 gets the listening text and the playing indicator; any other state
                    // shows the paused text.
                    if (state == 2) {
                        titleView.setText(String.format("正在收听：%s", model.getChannelName()));
                        playingView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setText(String.format("暂停播放：%s", model.getChannelName()));
                        playingView.setVisibility(View.GONE);
                    }
                    // Returning here skips the default below, which would otherwise overwrite the
                    // title with the first channel.
                    return;
                }
            }
            // With no radio playback active, the first channel is shown as paused and nothing
            // starts playing.
            if (radioChannels.size() > 0) {
                RtfChannelBean model = radioChannels.get(0);
                titleView.setText(String.format("暂停播放：%s", model.getChannelName()));
                playingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        if (result != null) {
            // isCategory must be stored before setupRecyclerView, which reads it to choose the
            // layout and adapter. A null result leaves the list unbuilt until the empty view is
            // tapped.
            isCategory = result.getIsCategory();
            setupRecyclerView();
            if (1 == result.getIsCategory()) {
                vodFootView.setVisibility(View.GONE);
                loadVodClassificationList(1);
            } else {
                vodFootView.setVisibility(View.VISIBLE);
                loadVodNoCategoryList(1);
            }
        }
    }

    @Override
    public void handleChannelLevelResult(RtfChannelLevelListResponse result) {
        // Both lists are emptied first, so a repeated request rebuilds every tab and child
        // fragment from scratch.
        channelLevels.clear();
        channelFragments.clear();

        // With no levels the section is hidden, and the notify at the end redraws the indicator
        // with zero tabs.
        if (result.getList() == null || result.getList().isEmpty()) {
            childChannelLayout.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
        } else {
            childChannelLayout.setVisibility(View.VISIBLE);
            channelLevels.addAll(result.getList());

            for (RtfChannelLevelBean channelLevelBean : channelLevels) {
                // Each child fragment receives its level, the type and its position. indexOf
                // returns the first equal element, so two equal levels would receive the same
                // index.
                RftChannelFragment fragment = (RftChannelFragment) ARouter.getInstance().build("/rft/RftChannelFragment")
                        .withParcelable("rtfChannelLevelBean", channelLevelBean)
                        .withInt("type", type)
                        .withInt("index", channelLevels.indexOf(channelLevelBean))
                        .navigation();
                channelFragments.add(fragment);
            }

            magicIndicator.setVisibility(View.VISIBLE);
            // On the first result nothing is shown yet, so the first fragment is added with
            // switchChildFragment. On later results, for example after an empty-view retry, it is
            // shown with replace, which also drops the previously displayed fragment from the
            // container.
            if (currentChannelFragment != null) {
                // 显示fragment
                showChannelFragment(channelFragments.get(0));
            } else {
                switchChildFragment(channelFragments.get(0));
            }
        }
        // Runs in both branches so that the tabs always match channelLevels.
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleError(boolean isCache, String apiCode, int errorCode, String msg) {
        // Ignored after onDestroyView, because the views below would no longer belong to a live
        // layout.
        if (!viewCreated) {
            return;
        }
        // apiCode carries the class name of the failing request logic and is compared
        // case-insensitively.
        if (apiCode.equalsIgnoreCase(RequestRTFChannelLevelLogic.class.getName())) {
            childChannelLayout.setVisibility(View.GONE);
        } else if (apiCode.equalsIgnoreCase(RequestVodIsCategoryLogic.class.getName())) {
            // If the category check fails, setupRecyclerView uses the current isCategory, which is
            // 0 unless an earlier reply set it, so the list becomes the uncategorized grid.
            setupRecyclerView();
            loadVodNoCategoryList(0);
        }
        // Passing false lets updateEmptyState hide the list when both adapters are empty.
        updateEmptyState(false);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    protected void initViews() {
        // Copies the type argument into this fragment through the generated injector; every
        // request made after this depends on it.
        ARouter.getInstance().inject(this);
        // Both gestures start disabled; the paging handlers enable load more only when the
        // returned page is not the last one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        // Load more continues from the page number of the last response, on whichever list
        // isCategory selected.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (1 == isCategory) {
                loadVodClassificationList(pageNum + 1);
            } else {
                loadVodNoCategoryList(pageNum + 1);
            }
        });
        // Retrying from the page-level empty view reloads the levels and the category check, which
        // in turn reloads page 1. It does not reload the radio channels.
        emptyView.setOnLayoutClickListener(v -> {
            loadChannelLevels();
            loadVodIsClassification();
            refreshLayout.getLayout().setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        });
        // The list's own empty view only reloads page 1 in the current list mode.
        vodEmptyView.setOnLayoutClickListener(v -> {
            if (1 == isCategory) {
                loadVodClassificationList(1);
            } else {
                loadVodNoCategoryList(1);
            }
        });


        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Horizontal looping carousel. The snap helper below centres one channel at a time, and
        // the snapped channel is the one that gets played.
        channelRecyclerView.setLayoutManager(new LooperLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        radioChannelAdapter = new RadioChannelAdapter(getContext(), radioChannels);
        DensityUtils2.init(getContext());
        int space = DensityUtils2.dp2px(8.0F);
        channelRecyclerView.addItemDecoration(new SpaceItemDecoration4(space, space));

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(channelRecyclerView);

        channelRecyclerView.setAdapter(radioChannelAdapter);
        radioChannelAdapter.setOnChannelClickListener(position -> {});
        channelRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Position of the last played channel. Because it starts at 0, settling on the first
            // item never starts playback by itself.
            private int lastPosition;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Work happens only once scrolling stops, so channels passed during a fling are
                // not played.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View view = snapHelper.findSnapView(layoutManager);
                    // When no view is snapped the position falls back to 0, which equals the
                    // initial lastPosition, so an empty carousel with no earlier selection never
                    // reads radioChannels.
                    int position = 0;
                    if (view != null) {
                        position = layoutManager.getPosition(view);
                    }
                    if (position != lastPosition) {
                        lastPosition = position;
                        setVideoPlayer(radioChannels.get(position));
                    }
                }
            }
        });
    }

    /**
     * Builds the tab strip from channelLevels. The count and titles are read on each notify, so
     * the list must be filled before navigatorAdapter.notifyDataSetChanged runs.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {

        @Override
        public int getCount() {
            return channelLevels.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // The indicator line takes the current theme colour.
            indicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context, true);
            titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_det_time_22_66));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_center_text_66_dd));
            titleView.setTextSize(14);
            titleView.setText(channelLevels.get(index).getName());
            // Tapping a tab shows the child fragment at the same index, guarded against the two
            // lists being out of step. It then moves the indicator by hand, because no ViewPager
            // drives it.
            titleView.setOnClickListener(v -> {

                if (channelFragments != null && channelFragments.size() > index) {
                    // 显示fragment
                    showChannelFragment(channelFragments.get(index));
                }
                // 显示
                magicIndicator.onPageSelected(index);
                magicIndicator.onPageScrolled(index, 0.0f, 0);
            });
            return titleView;
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only when the view is initialised, the fragment is visible and its user-visible
        // hint is set, and then only if there is no parent or the parent's hint is also set. In
        // that case it scrolls to the top and requests a refresh after a 100 ms delay.
        if (isViewInitialized && isVisible()) {
            if (getUserVisibleHint()) {
                Fragment parentFragment = getParentFragment();
                // 父Fragment可见或不存在时，当前Fragment才处理
                if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                    scrollView.scrollTo(0, 0);
                    refreshLayout.autoRefresh(100);
                } else if (parentFragment == null) {
                    scrollView.scrollTo(0, 0);
                    refreshLayout.autoRefresh(100);
                }
            }
        }
    }

    /**
     * Keeps child fragments alive: the current one is hidden and the target is shown, or added to
     * fl_channel on first use.
     */
    protected void switchChildFragment(Fragment fragment) {
        if (fragment != null) {
            try {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment.isAdded()) {
                    if (currentChannelFragment != null) {
                        transaction.hide(currentChannelFragment).show(fragment);
                    } else {
                        transaction.show(fragment);
                    }
                } else {
                    if (currentChannelFragment != null) {
                        transaction.hide(currentChannelFragment).add(R.id.fl_channel, fragment);
                    } else {
                        transaction.add(R.id.fl_channel, fragment);
                    }
                }
                // currentChannelFragment is updated before commit, so it changes even if commit
                // throws into the catch.
                currentChannelFragment = fragment;
                transaction.commit();
            } catch (Exception e) {
                // Transaction failures, such as committing after state has been saved, are logged
                // rather than thrown.
                LogUtils.logException(e);
            }
        }
    }

    /**
     * 显示指定的频道Fragment
     */
    protected void showChannelFragment(Fragment fragment) {
        // Unlike switchChildFragment, replace removes whatever sits in fl_channel, so only the
        // target remains. The playing bean, which may be null after onDestroyView, is handed over
        // first so the child can mark it.
        if (fragment != null) {
            try {
                currentChannelFragment = fragment;
                ((RftChannelFragment) fragment).updatePlayingChannel(rtfChannelBean);

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_channel, fragment);
                transaction.commit();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Channel most recently sent to the player from this screen. It is cleared in onDestroyView
     * and compared by reference in changeRtfChannel.
     */
    public RtfChannelBean rtfChannelBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRtfChannel(RtfChannelBean model) {
        if (model != null) {
            if (model != rtfChannelBean && model.getType() == type) {
                setVideoPlayer(model);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRadioPlayState(RadioChannelPlayEvent model) {
        if (model != null) {
            updatePlayState(model);
        }
    }

    /**
     * Updates only the title and the playing indicator; rtfChannelBean and the child fragment are
     * left unchanged. The event must carry a channel bean.
     */
    private void updatePlayState(RadioChannelPlayEvent model) {
        int state = model.getState();
        RtfChannelBean radioChannelBean = model.getRtfChannelBean();

        if (state == 2) {
            titleView.setText(String.format("正在收听：%s", radioChannelBean.getChannelName()));
            playingView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(String.format("暂停播放：%s", radioChannelBean.getChannelName()));
            playingView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the listening text before playback starts, without waiting for a state event. The
     * channel is wrapped in a one-element list and played at index 0 as a radio channel, and the
     * current child fragment then marks it.
     */
    public void setVideoPlayer(RtfChannelBean model) {
        this.rtfChannelBean = model;
        titleView.setText(String.format("正在收听：%s", model.getChannelName()));
        playingView.setVisibility(View.VISIBLE);
        List<RtfChannelBean> listVideo = new ArrayList<>();
        listVideo.add(model);
        // activity comes from the base class and must be a BaseActivity for this cast.
        MediaPlayerManager.getInstance().play(((BaseActivity) activity), listVideo, 0, MediaType2.radioChannel);

        if (currentChannelFragment != null) {
            ((RftChannelFragment) currentChannelFragment).updatePlayingChannel(model);
        }
    }
}
