/*
 * Shows a 16:9 live player above a row of channel-level tabs, each backed by a child channel
 * fragment, and a list of on-demand programs below. onCreateView binds views, registers on
 * EventBus and sizes the player box, then initData runs setupViews (ARouter injection and
 * attaching the shared player) before asking the presenter for channel levels and for whether
 * on-demand content is grouped by category. The presenter's handle callbacks fill the tabs and
 * choose between a categorized vertical list and a two-column grid, and load-more repeats the same
 * request type with the next page. EventBus events switch the playing channel, trigger a refresh
 * and toggle the small-window cover, while rftType filters the on-demand requests and decides
 * which channel events this fragment acts on.
 */
package com.solmelio.gansu.rft.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiRFTPlayer;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelLevelLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestVodIsCategoryLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.events.RefreshEvent;
import com.solmelio.gansu.dao.model.others.WebBean;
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
import com.solmelio.gansu.rft.R2;
import com.solmelio.gansu.rft.activity.RadioProgramActivity;
import com.solmelio.gansu.rft.activity.RftLiveDetailActivity;
import com.solmelio.gansu.rft.activity.RftVodDetailActivity;
import com.solmelio.gansu.rft.adapter.VodClassificationAdapter;
import com.solmelio.gansu.rft.adapter.VodProgramAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/rft/GansuRftFragment")
public class GansuRFTFragment extends BaseFragment implements RtfListWrapper.View {


    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.vodRecyclerView)
    LRecyclerView vodRecyclerView;
    @BindView(R2.id.vodEmptyView)
    EmptyLayout vodEmptyView;
    /**
     * Stays 0 until ARouter.inject runs in setupViews. It is compared against 1 (TYPE_VOD) and 2
     * (TYPE_RADIO) across the class, and the value 2 also shows the two link icons and hides the
     * player surface on resume.
     */
    @Autowired(name = "type")
    int rftType;
    @BindView(R2.id.mRefreshLayout)
    com.scwang.smart.refresh.layout.api.RefreshLayout mRefreshLayout;
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;
    @BindView(R2.id.scrollView)
    CustomerScrollView scrollView;
    @BindView(R2.id.mTvMore)
    TextView mTvMore;
    @BindView(R2.id.iv_link)
    ImageView ivLink;
    @BindView(R2.id.iv_yunting)
    ImageView ivYunTing;
    @BindView(R2.id.video_framelayout)
    FrameLayout video_framelayout;
    @BindView(R2.id.ll_vod)
    LinearLayout ll_vod;
    @BindView(R2.id.fl_parent)
    FrameLayout fl_parent;
    @BindView(R2.id.ll_child_channel)
    LinearLayout llChildChannel;
    @BindView(R2.id.rl_small_cover)
    RelativeLayout rlSmallCover;
    @BindView(R2.id.fl_fullscreen)
    FrameLayout frameLayout;

    /**
     * Shared player taken from MediaPlayerManager and keyed by this fragment's hashCode. It is
     * null until attachVideoPlayer runs from setupViews, so any code that touches it must run
     * after that.
     */
    PdmiRFTPlayer rftPlayer;
    /**
     * Channel currently loaded into the player. changeRtfChannel compares against it by identity,
     * and each channel fragment receives it so it can mark the playing channel. onDestroyView
     * clears it.
     */
    public RtfChannelBean rtfChannelBean;
    /**
     * Set by both showChannelFragment and addChannelFragment. addChannelFragment hides it before
     * showing or adding the next fragment.
     */
    private Fragment currentFragment; // 当前显示的Fragment
    private static final int TYPE_VOD = 1;
    private static final int TYPE_RADIO = 2;
    private LRecyclerViewAdapter wrapAdapter;
    private CommonNavigator commonNavigator;
    private List<RtfChannelLevelBean> channelLevelList = new ArrayList<>();
    private List<Fragment> channelFragments = new ArrayList<>();

    private VodClassificationAdapter classificationAdapter;
    private VodProgramAdapter programAdapter;
    private RtfListWrapper.Presenter presenter;
    /**
     * A value of 1 selects the categorized list, and any other value, including the default 0,
     * selects the flat grid. handleVodIsClassification sets it from the server result.
     */
    private int isCategory;
    /**
     * True from onCreateView until onDestroyView, so handleError can ignore callbacks that arrive
     * after the bound views are gone.
     */
    private boolean isViewAlive;
    private Unbinder unbinder;

    /**
     * setupViews must come first because it injects rftType and attaches the player, and both
     * requests and their callbacks depend on these. The presenter is created lazily so that one
     * supplied through setPresenter is kept.
     */
    protected void initData() {
        setupViews();
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        requestChannelLevels();
        //是否按分类查询
        requestIsClassification();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gansu_rft, container, false);
        unbinder = ButterKnife.bind(this, view);
        isViewAlive = true;
        // The guard avoids registering a second time when the view is re-created for the same
        // fragment instance, because EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sizes the player container to the full screen width and a 16:9 height. For example, a
        // width of 1080 gives 1080 * 9 / 16 = 607 px, because integer division drops the .5.
        int width = ScreenUtils.getScreenWidth(requireActivity());
        ViewGroup.LayoutParams parent_layoutParams = fl_parent.getLayoutParams();
        parent_layoutParams.width = width;
        parent_layoutParams.height = width * 9 / 16;
        fl_parent.setLayoutParams(parent_layoutParams);

        // Runs after ButterKnife.bind so that every @BindView field is set before setupViews uses
        // it.
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();


        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before the presenter stops, so a callback that is still in flight returns early
        // from handleError. rtfChannelBean is reset so that the next channel event on a new view
        // counts as a change.
        isViewAlive = false;
        if (presenter != null) {
            presenter.stop();
        }

        rtfChannelBean = null;
        unbinder.unbind();
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // For rftType 2, with a player and a loaded channel, the player's surface container is
        // hidden every time the fragment resumes.
        if (rftPlayer != null && rtfChannelBean != null && 2 == rftType) {
            rftPlayer.getSurface_container().setVisibility(View.GONE);
        }
    }

    @OnClick({R2.id.iv_link, R2.id.iv_yunting})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_link) {
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(7, "喜马拉雅", "http://open.ximalaya.com/new-site/#/index/339/YOUR_XIMALAYA_APP_KEY"))
                    .navigation();
        } else if (i == R.id.iv_yunting) {
            ARouter.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(7, "云听", "https://ytweb.radio.cn/web/webtp/#/index/148"))
                    .navigation();
        }
    }

    /**
     * The tab count follows channelLevelList. No pager is bound to this navigator, so clicking a
     * title swaps the child fragment and then calls onPageSelected and onPageScrolled on the
     * indicator itself to move the highlight.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return channelLevelList.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            // The indicator line takes the color of the current theme.
            indicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context, true);
            titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_det_time_22_66));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_center_text_66_dd));
            titleView.setTextSize(14);
            titleView.setText(channelLevelList.get(index).getName());
            titleView.setOnClickListener(view -> {
                // handleChannelLevelResult fills channelFragments together with channelLevelList,
                // and the size check keeps a click from indexing past the fragment list.
                if (channelFragments != null && channelFragments.size() > index) {
                    showChannelFragment(channelFragments.get(index));
                }
                magicIndicator.onPageSelected(index);
                magicIndicator.onPageScrolled(index, 0, 0);
            });
            return titleView;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only when the fragment is prepared and visible. When it is nested, the parent must
        // also be visible. It scrolls back to the top and starts the refresh animation after a 100
        // ms delay.
        if (isPrepared && isVisible() && getUserVisibleHint()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                //因为Fragment嵌套的话，必须判断父fragment是否显示
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            } else if (parentFragment == null) {
                //正常刷新
                scrollView.scrollTo(0, 0);
                mRefreshLayout.autoRefresh(100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeRtfChannel(RtfChannelBean channelBean) {
        if (channelBean != null && channelBean != rtfChannelBean) {
            if (channelBean.getType() == rftType) {
                if (FloatWindowManager.isShowing()) {
                    FloatWindowManager.dismiss();
                }
                if (rlSmallCover != null) {
                    rlSmallCover.setVisibility(View.GONE);
                }
                setVideoPlayer(channelBean);
            }
        }
    }

    /**
     * 设置视频播放器
     */
    public void setVideoPlayer(RtfChannelBean channelBean) {
        // Stored first so that later events and the channel fragments see the new channel even if
        // the URL turns out to be empty.
        rtfChannelBean = channelBean;
        rftPlayer.setVisibility(View.VISIBLE);
        // The info overlay is visible when the URL is empty or autoPlay is false, and hidden only
        // for a URL that will play immediately.
        rftPlayer.showRtfInfo(TextUtils.isEmpty(channelBean.getUrl()) || !channelBean.isAutoPlay() ? View.VISIBLE : View.GONE, channelBean.getChannelName(), channelBean.getUrl());
        // The tag takes the form "isPlayAudioBackground=<value>" and carries the channel's
        // background-audio flag into the player.
        rftPlayer.setPlayTag("isPlayAudioBackground" + "=" + channelBean.getIsPlayAudioBackground());
        // Releases every existing player before this one is configured for the new channel.
        MediaPlayerManager.releaseAll();

//        播放器比例
        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(getContext(), rftPlayer, 1, "16:9", 0, ScreenUtils.getScreenWidth(requireActivity()));

        // With no URL the player keeps its 16:9 size and info overlay, but gets no cover,
        // fullscreen, small-window or cast handlers.
        if (TextUtils.isEmpty(channelBean.getUrl())) {
            return;
        }

//        封面
        LayoutRatioHelper.getInstance().setImageViewAspectString(getContext(), rftPlayer.getmCoverImage(), 1, "16:9", 0, ScreenUtils.getScreenWidth(requireActivity()));
        if (!TextUtils.isEmpty(channelBean.getCoverImg_s())) {
            rftPlayer.loadCoverImage(channelBean.getCoverImg_s(), R.drawable.vc_image_loading_2_1);
        }

        rftPlayer.setRtfChannel(channelBean);
        rftPlayer.setLive(true);
        //隐藏返回
        rftPlayer.getBackButton().setVisibility(View.INVISIBLE);

        rftPlayer.getFullscreenButton().setOnClickListener(v -> {
            rftPlayer.startWindowFullscreen(getContext(), false, true);
        });


        rftPlayer.setAutoFullWithSize(true);
        rftPlayer.setShowPauseCover(true);
        rftPlayer.setReleaseWhenLossAudio(false);
        rftPlayer.setShowFullAnimation(true);
        //设置拖动
        rftPlayer.setIsTouchWiget(false);
        rftPlayer.setShowSmall(true);
        //设置小窗播放
        setupSmallWindowClick(channelBean);

        // The player is registered as current before a start-button click is simulated, so
        // playback begins through the player's own start path.
        if (channelBean.isAutoPlay()) {
            MediaPlayerManager.instance().setCurrentPlayer(rftPlayer);
            rftPlayer.getStartButton().performClick();
        }
        rftPlayer.getIvTVCast().setOnClickListener(v -> {
            // Casting passes the channel URL together with the current playback position.
            AppRouter.openLeCastDevice(channelBean.getUrl(), rftPlayer.getGSYVideoManager().getCurrentPosition());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSmallVideo(NotifyItemChangedEvent ev) {
        if (rtfChannelBean == null) return;
        if (TextUtils.equals(ev.getContentId(), rtfChannelBean.getId())) {
            if (rlSmallCover != null) {
                rlSmallCover.setVisibility(FloatWindowManager.isShowing() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Without the float-window permission the click does nothing. Otherwise it releases all
     * players, stores the channel in CoreApplication so setupViews can restore it on a later view,
     * and starts a floating player.
     */
    private void setupSmallWindowClick(final RtfChannelBean channelBean) {
        rftPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtils2.checkFloatWindowPermission(rftPlayer.getContext())) {
                    return;
                }
                MediaPlayerManager.releaseAll();
                FloatPlayerView floatView = new FloatPlayerView(AppContext.getContext());
                CoreApplication.instance().setRtfChannelBean(channelBean);
                floatView.startPlay(channelBean.getUrl(), channelBean.getId(), 22, channelBean.getChannelName(), 0, true);
                floatView.getVideoPlayer().floatHiddenView.setVisibility(View.GONE);
                // The window is 224 by 126 dp, a 16:9 box. X = screenWidth - 224 dp puts its right
                // edge on the screen edge, and Y = screenHeight - 226 dp leaves 226 - 126 = 100 dp
                // below its bottom edge.
                FloatWindowManager.with(AppContext.getContext()).setView(floatView).setWidth(DensityUtils2.dp2px(224)).setHeight(DensityUtils2.dp2px(126)).setX(DensityUtils2.getScreenWidth(AppContext.getContext()) - DensityUtils2.dp2px(224)).setY(DensityUtils2.getScreenHeight(AppContext.getContext()) - DensityUtils2.dp2px(226)).setMoveType(2).setDesktopShow(false).build();
                FloatWindowManager.get().show();
            }
        });
    }


    /**
     * 显示频道fragment
     */
    protected void showChannelFragment(Fragment fragment) {
        // replace removes whatever child is in fl_channel, unlike addChannelFragment, which hides
        // it. The cast throws for any fragment that is not an RftChannelFragment, and that
        // exception is caught and logged, so nothing is committed in that case.
        if (fragment != null) {
            try {
                currentFragment = fragment;
                ((RftChannelFragment) fragment).updatePlayingChannel(rtfChannelBean);

                androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_channel, fragment);
                transaction.commit();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * 添加频道fragment
     */
    protected void addChannelFragment(Fragment fragment) {
        // Keeps earlier children added but hidden, so their state survives. A fragment that is
        // already added is only shown, which avoids adding it twice.
        if (fragment != null) {
            try {
                androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment.isAdded()) {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).show(fragment);
                    } else {
                        transaction.show(fragment);
                    }
                } else {
                    if (currentFragment != null) {
                        transaction.hide(currentFragment).add(R.id.fl_channel, fragment);
                    } else {
                        transaction.add(R.id.fl_channel, fragment);
                    }
                }
                currentFragment = fragment;
                transaction.commit();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }


    /**
     * Injection runs first so that rftType is set before the link icons are shown or hidden.
     * Refresh and load-more start disabled, and a list result enables load-more only while more
     * pages remain.
     */
    protected void setupViews() {
        ARouter.getInstance().inject(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        SmartRefreshHeaderView2 refreshHeaderView = new SmartRefreshHeaderView2(getContext());
        mRefreshLayout.setRefreshHeader(refreshHeaderView);
        // Load-more repeats the request type chosen by isCategory for the inherited currentPage +
        // 1, which the last result set.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (1 == isCategory) {
                requestClassificationList(currentPage + 1);
            } else {
                requestNoCategoryList(currentPage + 1);
            }
        });


        // Retrying from the page-level empty view issues both initial requests again and shows the
        // refresh layout that updateRefreshVisibility may have hidden.
        emptyView.setOnLayoutClickListener(view -> {
            requestChannelLevels();
            //是否按分类查询
            requestIsClassification();
            mRefreshLayout.getLayout().setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        });

        vodEmptyView.setOnLayoutClickListener(view -> {
            if (1 == isCategory) {
                requestClassificationList(1);
            } else {
                requestNoCategoryList(1);
            }
        });

        commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ivLink.setVisibility(2 == rftType ? View.VISIBLE : View.GONE);
        ivYunTing.setVisibility(2 == rftType ? View.VISIBLE : View.GONE);
        attachVideoPlayer();

        // Restores a floating window left from an earlier view. autoPlay is set to false first so
        // setVideoPlayer loads the channel without starting it, since the floating window is
        // already playing. The info overlay is then hidden again.
        if (FloatWindowManager.isShowing()) {//是否需要显示小窗内容
            RtfChannelBean lastRtfChannelBean = CoreApplication.instance().getRtfChannelBean();
            if (lastRtfChannelBean != null) {
                lastRtfChannelBean.setAutoPlay(false);
                setVideoPlayer(CoreApplication.getGsInstance().getRtfChannelBean());
                rlSmallCover.setVisibility(View.VISIBLE);
                rftPlayer.showRtfInfo(View.GONE, lastRtfChannelBean.getChannelName(), lastRtfChannelBean.getUrl());
            }
        }
    }

    @Override
    public void setPresenter(RtfListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Creates the presenter when needed, because the empty-view retry can call this outside
     * initData.
     */
    private void requestChannelLevels() {
        if (presenter == null) {
            presenter = new RtfListPresenter(getContext(), this);
        }
        presenter.requestChannelLevel();
    }

    /**
     * 精品点播（是否按分类查询）
     */
    private void requestIsClassification() {
        LiveListParams params = new LiveListParams();
        params.setType(rftType);
        presenter.requestVodIsClassification(params);
    }

    /**
     * 点播非分类
     */
    private void requestNoCategoryList(int page) {
        // The page size comes from the inherited pageSize field.
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(page);
        params.setPageSize(pageSize);
        params.setType(rftType);
        presenter.requestVodNoCategoryList(params);
    }

    /**
     * 请求分类点播列表
     */
    private void requestClassificationList(int page) {
        ChoiceListParams params = new ChoiceListParams();
        params.setPageNum(page);
        // The categorized list uses a fixed page size of 3, independent of pageSize.
        params.setPageSize(3);
        params.setType(rftType);
        presenter.requestVodClassificationList(params);
    }

    @Override
    public void handleVodClassificationResult(VodProgramBaseResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        currentPage = result.getPageNum();
        classificationAdapter.setData(currentPage == 1, result.getList());
        if (classificationAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        mRefreshLayout.finishRefresh();
        // Clears any no-more-data state before load-more is enabled or disabled for the new page
        // count.
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishLoadMore();
        if (currentPage == result.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        updateRefreshVisibility(true);
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<ProgramBean> list = result.getList();
        currentPage = result.getPageNum();
        // Same paging rules as the categorized handler. In addition, ll_vod is shown, because the
        // flat grid lives inside it.
        programAdapter.setData(currentPage == 1, list);
        ll_vod.setVisibility(View.VISIBLE);
        if (programAdapter.getItemCount() > 0) {
            vodEmptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            vodEmptyView.setErrorType(EmptyLayout.NODATA);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishLoadMore();
        if (currentPage == result.getPages()) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        updateRefreshVisibility(true);
    }

    @Override
    public void handleRadioChannelList(RtfChannelListResponse response) {

    }

    @Override
    public void handleChannelLevelResult(RtfChannelLevelListResponse result) {
        channelLevelList.clear();
        channelFragments.clear();
        if (result.getList() == null || result.getList().isEmpty()) {
            llChildChannel.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
        } else {
            llChildChannel.setVisibility(View.VISIBLE);
            channelLevelList.addAll(result.getList());
            for (RtfChannelLevelBean rtfChannelLevelBean : channelLevelList) {
                final RftChannelFragment fragment = (RftChannelFragment) ARouter.getInstance()
                        .build("/rft/RftChannelFragment")
                        .withParcelable("rtfChannelLevelBean", rtfChannelLevelBean)
                        .withInt("type", rftType)
                        .withInt("index", channelLevelList.indexOf(rtfChannelLevelBean))
                        .navigation();
                fragment.updatePlayingChannel(rtfChannelBean);
                channelFragments.add(fragment);
            }
            magicIndicator.setVisibility(View.VISIBLE);
            // If a child is already displayed, as on a retry, the first tab's fragment replaces
            // it. Otherwise it is added.
            if (currentFragment != null) {
                showChannelFragment(channelFragments.get(0));
            } else {
                addChannelFragment(channelFragments.get(0));
            }
        }
        // Runs in both branches so the tab strip's count matches channelLevelList, including when
        // it drops to zero.
        navigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleLiveListResult(LiveListResult result) {

    }

    @Override
    public void handleError(boolean isSaveData, String tag, int errorCode, String errorMsg) {
        if (!isViewAlive) {
            return;
        }
        if (tag.equalsIgnoreCase(RequestRTFChannelLevelLogic.class.getName())) {
            if (llChildChannel != null) {
                llChildChannel.setVisibility(View.GONE);
            }
        } else if (tag.equalsIgnoreCase(RequestVodIsCategoryLogic.class.getName())) {
            setupVodRecycler();
            requestNoCategoryList(0);
        }
        // Passing false hides the refresh layout when neither adapter has items, which leaves the
        // page-level empty view to offer a retry.
        updateRefreshVisibility(false);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();

    }

    @Override
    public void handleVodIsClassification(VodIsClassificationResult result) {
        if (result != null) {
            isCategory = result.getIsCategory();
            setupVodRecycler();
            if (1 == isCategory) {
                ll_vod.setVisibility(View.GONE);
                requestClassificationList(1);
            } else {
                ll_vod.setVisibility(View.VISIBLE);
                requestNoCategoryList(1);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void setupVodRecycler() {
        // Both adapters are recreated on every call, so results that arrive earlier are lost. Only
        // one adapter is wrapped and attached: a vertical list for categorized mode and a
        // two-column grid otherwise.
        classificationAdapter = new VodClassificationAdapter(getContext());
        classificationAdapter.setType(rftType);
        programAdapter = new VodProgramAdapter(getContext());
        if (1 == isCategory) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerView.setLayoutManager(layoutManager);
            wrapAdapter = new LRecyclerViewAdapter(classificationAdapter);
        } else {
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            vodRecyclerView.setLayoutManager(layoutManager);
            wrapAdapter = new LRecyclerViewAdapter(programAdapter);
        }

        programAdapter.setItemClickListener((position, entity) -> {
            ProgramBean data = (ProgramBean) entity;
            // Live programs open the live detail page. Other programs open the on-demand or radio
            // page according to rftType, and any other type opens nothing. A count event is posted
            // in every case.
            if (1 == data.getIsLiving()) {
                RftLiveDetailActivity.startAction(getContext(), data.getChannelId(), rftType);
            } else {
                if (rftType == TYPE_VOD) {
                    RftVodDetailActivity.startAction(getContext(), data.getChannelId(), data.getId(), rftType, data.getProgramName(), data.getCover(), data.getShareUrl());
                } else if (rftType == TYPE_RADIO) {
                    RadioProgramActivity.startAction(getContext(), data);
                }
            }
            if (2 == rftType) {
                EventBus.getDefault().post(new AddCountEvent(data.getId(), 27, 0));
            } else {
                EventBus.getDefault().post(new AddCountEvent(data.getId(), 26, 0));
            }
        });
        vodRecyclerView.setAdapter(wrapAdapter);
        vodRecyclerView.setVisibility(View.VISIBLE);
    }

    private void updateRefreshVisibility(boolean isSuccess) {
        // After setupVodRecycler has created both adapters, the layout is hidden only when a
        // request failed and both lists are empty, and this branch never shows it again. Before
        // the adapters exist, the layout is made visible.
        if (programAdapter != null && classificationAdapter != null && mRefreshLayout != null) {
            if (programAdapter.getItemCount() == 0 && classificationAdapter.getItemCount() == 0) {
                if (!isSuccess) {
                    mRefreshLayout.getLayout().setVisibility(View.GONE);
                }
            }
        } else {
            if (mRefreshLayout.getLayout() != null) {
                mRefreshLayout.getLayout().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 粘贴播放器
     */
    private void attachVideoPlayer() {
        // The player is shared and keyed by this fragment's hashCode. It is detached from any
        // previous parent before being added, because a View can have only one parent. The title
        // and back button are hidden and the info overlay is shown until a channel loads.
        MediaPlayerManager.instance();
        rftPlayer = MediaPlayerManager.getRftPlayer(hashCode(), requireActivity());
        ViewGroup parent = (ViewGroup) rftPlayer.getParent();
        if (parent != null) parent.removeAllViews();
        video_framelayout.removeAllViews();
        video_framelayout.addView(rftPlayer, video_framelayout.getLayoutParams());
        rftPlayer.getTitleTextView().setVisibility(View.GONE);
        rftPlayer.getBackButton().setVisibility(View.GONE);
        rftPlayer.showRtfInfo(View.VISIBLE, null, null);
        rftPlayer.setPageTag(this.hashCode());
        rftPlayer.setShowTVCast(true);
        rftPlayer.setVisibility(View.VISIBLE);
    }

}
