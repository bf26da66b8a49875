/*
 * Shows a two-row, sideways-scrolling channel list whose source depends on the route arguments
 * injected by ARouter. With a level bean and index 2, it loads an area list, builds a tab strip
 * with one child RftChannelFragment per area, and shows the selected child; with a level bean and
 * any other index, it pages channels by code with keyword search; with only an area bean, it loads
 * that region's channels. Requests go through the presenter, which answers through the handle*
 * callbacks. The first load runs only after onCreateView has bound the views and injected the
 * arguments.
 */
package com.solmelio.gansu.rft.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ListUtils;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaBean;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.presenter.rtf.RftChannelFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChannelFragmentWrapper;
import com.solmelio.gansu.rft.R;
import com.solmelio.gansu.rft.adapter.RftChannelAdapter;
import com.solmelio.gansu.common.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * The route path is the one handleChannelInArea uses to build each per-area child, so children are
 * instances of this same class running in region mode.
 */
@Route(path = "/rft/RftChannelFragment")
public class RftChannelFragment extends BaseFragment implements RftChannelFragmentWrapper.View {

    @BindView(R.id.ll_rft_channel)
    LinearLayout llRFTChannel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_smart_refresh)
    LinearLayout llSmartRefresh;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.empty_view)
    LinearLayout emptyLayout;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    /**
     * Injected in initView; used only when rtfChannelLevelBean is null, which is the case for
     * every per-area child.
     */
    @Autowired
    public GanSuAreaBean ganSuAreaBean;

    @Autowired
    public RtfChannelLevelBean rtfChannelLevelBean;

    /**
     * Value 2 switches to the area tab strip, and value 0 lets the first page auto-select and play
     * its first channel; children receive the parent's value unchanged.
     */
    @Autowired
    public int index;

    @Autowired
    public int type;

    private RftChannelFragmentWrapper.Presenter presenter;
    /**
     * Overwritten by the page number the server returns in handleChannelListByCode, not by the
     * value that was requested.
     */
    private int pageNum;
    private int pageSize = 10;
    private String keyword;
    /**
     * Remembered even while the list is empty, so every later list response can re-mark the
     * playing row.
     */
    private RtfChannelBean playingChannel;
    /**
     * Holds the first page of the last load made without a keyword; the clear icon restores it
     * without a new request.
     */
    private List<RtfChannelBean> channels = new ArrayList<>();
    /**
     * Backs the navigator adapter's count and titles; replaced wholesale by each area response.
     */
    private List<GanSuAreaBean> areas = new ArrayList<>();
    private RftChannelAdapter channelAdapter;
    View rootView;
    DividerDecoration dividerDecoration;
    Unbinder unbinder;
    /**
     * Filled from R.array.child_channel; unselected tab backgrounds cycle through it by tab index.
     */
    List<Integer> colors = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Updated when a tab is fully entered, and used after an area reload to choose which child to
     * show.
     */
    private int selectedPosition = 0;
    private List<Fragment> fragments;
    private Fragment currentFragment;

    /**
     * A presenter is created lazily, so one already supplied through setPresenter is kept. The
     * area branch sends only the type, ignoring pageNum and keyword; the region branch fixes level
     * at 3. With neither bean set, nothing is requested.
     */
    private void loadChannels(int pageNum) {
        if (presenter == null) {
            presenter = new RftChannelFragmentPresenter(getContext(), this);
        }
        if (rtfChannelLevelBean != null) {
            if (index == 2) {
                llArea.setVisibility(View.VISIBLE);
                // 区域频道
                initNavigator();
                GetChannelInAreaParams params = new GetChannelInAreaParams();
                params.setType(type);
                presenter.requestChannelInArea(params);
            } else {
                RtfChannelByCodeParams params = new RtfChannelByCodeParams();
                params.setChannelType(type);
                params.setCode(rtfChannelLevelBean.getCode());
                params.setPageNum(pageNum);
                params.setPageSize(pageSize);
                params.setKeyword(keyword);
                presenter.requestChannelListByCode(params);
            }
        } else if (ganSuAreaBean != null) {
            GetRftChannelListByRegionParams params = new GetRftChannelListByRegionParams();
            params.setAreaId(ganSuAreaBean.getId());
            params.setType(type);
            params.setLevel(3);
            presenter.requestChannelListByRegion(params);
        }
    }

    /**
     * Runs once per inflated root, because onCreateView calls initView only when rootView is new.
     * The null checks keep the adapter and divider from being attached twice.
     */
    private void initData() {
        if (channelAdapter == null) {
            channelAdapter = new RftChannelAdapter(getContext());
            // A span count of 2 with horizontal orientation gives two rows that scroll sideways.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(channelAdapter);
        }
        if (dividerDecoration == null) {
            dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.common_line), DensityUtils2.dp(0.5f));
            recyclerView.addItemDecoration(dividerDecoration);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The keyword follows every edit, but nothing reloads until the search key is
                // pressed. The clear icon tests the untrimmed text, so "  " shows the icon while
                // keyword is empty.
                keyword = editable.toString().trim();
                if (TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // A search always restarts from page 1. Returning false for the search action leaves it
        // unconsumed, while every other action is reported as handled.
        etSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etSearch.clearFocus();
                keyword = etSearch.getText().toString().trim();
                pageNum = 1;
                loadChannels(pageNum);
                return false;
            }
            return true;
        });

        // Tapping the empty view retries the first page with the current keyword.
        emptyLayout.setOnClickListener(view -> {
            pageNum = 1;
            loadChannels(pageNum);
        });

        pageNum = 1;
        loadChannels(pageNum);
    }

    /**
     * getIndicator returns null, so there is no underline; selection is shown only through each
     * title's background.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return areas.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            GanSuAreaBean areaBean = areas.get(index);
            CustomColorTransitionPagerTitleView titleView = new CustomColorTransitionPagerTitleView(context) {

                // Acts only once the title is fully entered (enterPercent reaches 1). It layers a
                // rounded rectangle in the theme color under a check icon, and pins the icon to
                // the right only on API 23 and up, where setLayerGravity exists.
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    if (enterPercent < 1) {
                        return;
                    }
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(DensityUtils2.dp(3));
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    gradientDrawable.setColor(ContextCompat.getColor(context, ThemeUtils.getThemeColorResId()));
                    Drawable[] drawables = new Drawable[2];
                    drawables[0] = gradientDrawable;
                    drawables[1] = ContextCompat.getDrawable(context, R.drawable.ic_channel_selected);
                    LayerDrawable layerDrawable = new LayerDrawable(drawables);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        layerDrawable.setLayerGravity(1, Gravity.RIGHT);
                    setBackground(layerDrawable);
                }

                // Swaps the layered selected background for a plain rounded rectangle in a color
                // picked by tab index; a plain background already in place is just retinted. With
                // 5 colors, tab 7 gets colors.get(2).
                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    if (leavePercent < 1) {
                        return;
                    }
                    super.onLeave(index, totalCount, leavePercent, leftToRight);
                    if (getBackground() == null || getBackground() instanceof LayerDrawable) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(DensityUtils2.dp(3));
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setColor(colors.get(index % colors.size()));
                        setBackground(gradientDrawable);
                    } else {
                        getBackground().setTint(colors.get(index % colors.size()));
                    }
                }
            };
            titleView.setPadding(DensityUtils2.dp(12), DensityUtils2.dp(8), DensityUtils2.dp(12), DensityUtils2.dp(8));
            titleView.setTextSize(12);
            titleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.color_center_text_66_dd));
            titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.white));
            titleView.setText(areaBean.getName());
            // No ViewPager drives this indicator, so a click swaps the child fragment itself and
            // then feeds the indicator a selection and a zero-offset scroll to redraw the titles.
            titleView.setOnClickListener(view -> {
                // 切换fragment
                if (fragments != null && fragments.size() > index) {
                    showFragment(fragments.get(index));
                }
                magicIndicator.onPageSelected(index);
                magicIndicator.onPageScrolled(index, 0.0f, 0);  // 手动调用刷新
            });
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    };

    /**
     * Built once; the onEnter override records the fully entered tab in selectedPosition.
     * loadChannels calls this before requesting areas, so commonNavigator exists when
     * handleChannelInArea runs.
     */
    private void initNavigator() {
        if (commonNavigator == null) {
            commonNavigator = new CommonNavigator(getContext()) {
                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    super.onEnter(index, totalCount, enterPercent, leftToRight);
                    selectedPosition = index;
                }
            };
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);
        }
    }

    /**
     * Replaces whatever occupies fl_channel. Exceptions, such as a commit after the state is
     * saved, are logged rather than thrown.
     */
    protected void showFragment(Fragment fragment) {
        try {
            if (fragment != null) {
                currentFragment = fragment;
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fl_channel, fragment);
                ft.commit();
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    /**
     * A null list leaves the old tabs and children untouched. Each area gets a child that carries
     * only the area bean, so the child takes the region branch of loadChannels.
     */
    @Override
    public void handleChannelInArea(GanSuAreaListResponse response) {

        List<GanSuAreaBean> list = response.getList();
        if (list != null) {
            fragments = new ArrayList<>();
            this.areas = list;
            for (GanSuAreaBean bean : list) {
                RftChannelFragment channelFragment = (RftChannelFragment) ARouter.getInstance().build("/rft/RftChannelFragment").withParcelable("ganSuAreaBean", bean).withInt("type", type).withInt("index", index).navigation();
                fragments.add(channelFragment);
            }
            commonNavigator.notifyDataSetChanged();

            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            // A ColorDrawable made with no arguments is transparent, so the divider only adds 12dp
            // of space between titles.
            titleContainer.setDividerDrawable(new ColorDrawable() {
                @Override
                public int getIntrinsicWidth() {
                    return UIUtil.dip2px(getContext(), 12.0);
                }
            });

            // The previous selection is clamped to the new size: selectedPosition 4 with 3 areas
            // shows child 2.
            if (!fragments.isEmpty()) {
                switchFragment(fragments.get(Math.min(selectedPosition, fragments.size() - 1)));
            }
        }
    }

    /**
     * The first argument to setData is true only for page 1 or lower. Page 1 without a keyword
     * also refreshes the channels cache that the clear icon restores.
     */
    @Override
    public void handleChannelListByCode(RtfChannelListResponse response) {
        pageNum = response.getPageNum();
        List<RtfChannelBean> list = response.getList();
        if (list == null) {
            list = new ArrayList<>();
        }
        channelAdapter.setData(pageNum <= 1, list);

        if (TextUtils.isEmpty(keyword)) {
            if (pageNum == 1) {
                channels.clear();
                channels.addAll(list);
            }
            // On the first unfiltered page with index 0, the first channel is marked and handed to
            // a GansuRFTFragment parent, but only if that parent has no channel yet.
            if (index == 0 && pageNum == 1 && !ListUtils.isEmpty(list)) {
                if (getParentFragment() != null && getParentFragment() instanceof GansuRFTFragment
                        && ((GansuRFTFragment) getParentFragment()).rtfChannelBean == null) {
                    list.get(0).setSelected(true);
                    ((GansuRFTFragment) getParentFragment()).setVideoPlayer(list.get(0));
                }
            }

            llRFTChannel.setVisibility(channelAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            // The search bar appears only for larger lists: a total of 49 hides it and 50 shows
            // it.
            llSearch.setVisibility((response.getTotal() < 50) ? View.GONE : View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            llSmartRefresh.setVisibility(View.VISIBLE);
        } else {
            llRFTChannel.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.VISIBLE);
            if (channelAdapter.getItemCount() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                llSmartRefresh.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.GONE);
                llSmartRefresh.setVisibility(View.VISIBLE);
            }
        }
        // Reapplied after every load, so the playing row stays marked across pages and searches.
        if (playingChannel != null) {
            updatePlayingChannel(playingChannel);
        }
    }

    @Override
    public void handleChannelListByRegion(RtfChannelListResponse data) {
        // An empty or null region list clears the adapter instead of keeping stale rows.
        List<RtfChannelBean> list = data.getList();
        if (list == null || list.isEmpty()) {
            channelAdapter.clearData();
            return;
        }
        channelAdapter.setData(true, list);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    /**
     * initData is called only after the bind and the inject: it starts the first load, which reads
     * the injected beans and the bound views. The colors are read afterwards, before any tab is
     * created from an area response.
     */
    @Override
    protected void initView() {
        super.initView();
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        initData();
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.child_channel);
        for (int i = 0; i < obtainTypedArray.length(); i++) {
            colors.add(obtainTypedArray.getColor(i, 0));
        }
        obtainTypedArray.recycle();
    }

    /**
     * setText("") fires afterTextChanged, which resets keyword and hides the icon. The cached
     * unfiltered page is shown without a network call.
     */
    @OnClick(R.id.iv_clear)
    public void onClick(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        channelAdapter.setData(true, channels);
        llSmartRefresh.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * The inflated root is kept across view re-creation, so binding, injection and the first load
     * happen only once per fragment instance.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_rft_channel, container, false);
            initView();
        }
        return rootView;
    }

    /**
     * Releases the view bindings and stops the presenter when the fragment itself is destroyed,
     * not when its view is.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Rows whose id matches are selected and all others deselected, and only rows whose flag
     * actually changes are redrawn. TextUtils.equals compares the ids null-safely.
     */
    public void updatePlayingChannel(RtfChannelBean data) {
        playingChannel = data;
        if (data == null) {
            return;
        }
        if (channelAdapter == null || ListUtils.isEmpty(channelAdapter.getDataList())) {
            return;
        }
        for (RtfChannelBean playBackBean : channelAdapter.getDataList()) {
            if (data != null) {
                if (TextUtils.equals(data.getId(), playBackBean.getId())) {
                    if (!playBackBean.isSelected()) {
                        playBackBean.setSelected(true);
                        channelAdapter.notifyItemChanged(channelAdapter.getDataList().indexOf(playBackBean));
                    }
                } else {
                    if (playBackBean.isSelected()) {
                        playBackBean.setSelected(false);
                        channelAdapter.notifyItemChanged(channelAdapter.getDataList().indexOf(playBackBean));
                    }
                }
            }
        }
    }

    /**
     * Once a child is showing, later switches go through showFragment's replace. The hide/show/add
     * path runs only for the first child, which is added if new or shown if already added.
     */
    protected void switchFragment(Fragment fragment) {
        if (currentFragment != null) {
            showFragment(fragment);
            return;
        }

        try {
            if (null != fragment) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (fragment.isAdded()) {
                    if (currentFragment != null) {
                        ft.hide(currentFragment).show(fragment);
                    } else {
                        ft.show(fragment);
                    }
                } else {
                    if (currentFragment != null) {
                        ft.hide(currentFragment).add(R.id.fl_channel, fragment);
                    } else {
                        ft.add(R.id.fl_channel, fragment);
                    }
                }
                currentFragment = fragment;
                ft.commit();
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    @Override
    public void setPresenter(RftChannelFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
