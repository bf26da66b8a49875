/*
 * Shows the politics home screen: a carousel banner, a top-three ranking strip, a tabbed pager of
 * three list pages, and an add button that opens three submission shortcuts. onCreateView binds
 * the views and calls initView, which builds the tabs and calls loadData. The presenter then
 * fetches carousel and ranking data and reports back through handlePoliticCarouses,
 * handleQaIndexList or handleError, and a failed request hides its section. Pull-to-refresh reruns
 * loadData and also refreshes the visible list page. Bound view fields become null once
 * onDestroyView unbinds them, so the presenter callbacks check them before use.
 */
package com.solmelio.module_politics.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.refreshHeader.SmartRefreshHeaderView2;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.politics.GetPoliticCarousesLogic;
import com.solmelio.gansu.dao.logic.politics.GetQaIndexListLogic;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.presenter.politics.NewPoliticPresenter;
import com.solmelio.gansu.dao.wrapper.politics.NewPoliticWrapper;
import com.solmelio.gansu.dao.wrapper.politics.PoliticListWrapper;
import com.solmelio.module_politics.R;
import com.solmelio.module_politics.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter registers this fragment under the path, so other modules can build it by that string
 * without a compile-time reference.
 */
@Route(path = "/politics/newPoliticFragment")
public class NewPoliticFragment extends BaseFragment implements NewPoliticWrapper.View {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.iv_question)
    ImageView ivQuestion;
    @BindView(R2.id.iv_letter)
    ImageView ivLetter;

    /**
     * Created lazily by loadData on first use, or replaced through setPresenter.
     */
    private NewPoliticPresenter presenter;
    /**
     * The three list pages are created once in initTabs and kept across view recreation, so their
     * order (politicType 1, 2, 3) matches the tab order.
     */
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter pagerAdapter;
    /**
     * Last carousel response; loadBanner reads it to decide whether the banner is shown.
     */
    private NewsContentResult carouselResult;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.tv_my_politic)
    TextView tvMyPolitic;
    @BindView(R2.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R2.id.tv_name_2nd)
    TextView tvName2nd;
    @BindView(R2.id.tv_index_2nd)
    TextView tvIndex2nd;
    @BindView(R2.id.tv_name_1st)
    TextView tvName1st;
    @BindView(R2.id.tv_index_1st)
    TextView tvIndex1st;
    @BindView(R2.id.tv_name_3nd)
    TextView tvName3nd;
    @BindView(R2.id.tv_index_3rd)
    TextView tvIndex3rd;
    @BindView(R2.id.ll_politic_idx)
    LinearLayout llPoliticIdx;
    @BindView(R2.id.iv_politic_add)
    ImageView ivPoliticAdd;
    @BindView(R2.id.iv_politic_letter)
    ImageView ivPoliticLetter;
    @BindView(R2.id.iv_politic_consult)
    ImageView ivPoliticConsult;
    @BindView(R2.id.iv_politic_complain)
    ImageView ivPoliticComplain;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.tv_politic_title)
    TextView tvPoliticTitle;
    @BindView(R2.id.iv_rank_first)
    ImageView ivRankFirst;
    @BindView(R2.id.iv_rank_second)
    ImageView ivRankSecond;
    @BindView(R2.id.iv_politic_idx3)
    ImageView ivRankThird;

    /**
     * 加载轮播图
     */
    private void loadBanner() {
        // A null response, a null list or an empty list hides the banner entirely instead of
        // showing an empty pager.
        if (carouselResult == null || carouselResult.getList() == null || carouselResult.getList().isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Rectangle indicator placed at the left; the adapter is set last, after indicator setup,
        // and only then is the banner made visible.
        banner.setIndicator(new RectangleIndicator(getContext()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.LEFT);
        banner.setAdapter(new NewsBannerAdapter(carouselResult.getList()));
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleError(boolean isNetWorkError, String apiName, int code, String msg) {
        // apiName is compared with the fully qualified class names of the two logic classes, and
        // errors from any other API are ignored here.
        if (GetPoliticCarousesLogic.class.getName().equals(apiName)) {
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        } else if (GetQaIndexListLogic.class.getName().equals(apiName)) {
            if (llPoliticIdx != null) {
                llPoliticIdx.setVisibility(View.GONE);
            }
            // Only the ranking request ends the refresh animation, so a carousel failure alone
            // leaves the spinner running until the ranking result or error arrives.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void handlePoliticCarouses(NewsContentResult data) {
        // Stored before the null check; when banner is already unbound the result is kept but not
        // drawn.
        carouselResult = data;
        if (banner != null) {
            loadBanner();
        }
    }

    @Override
    public void handleQaIndexList(GetQaIndexListResponse data) {
        // A response can arrive after onDestroyView has nulled the bound fields, so it is dropped
        // then.
        if (refreshLayout == null || llPoliticIdx == null) {
            return;
        }
        // The ranking result is what ends the refresh animation, whether or not the strip is
        // shown.
        refreshLayout.finishRefresh();
        // The strip needs at least three entries: a list of 2 hides it, a list of 3 shows all
        // three slots, and loadData asks for exactly 3.
        if (data.getList() == null || data.getList().size() <= 2) {
            llPoliticIdx.setVisibility(View.GONE);
            return;
        }

        llPoliticIdx.setVisibility(View.VISIBLE);
        // Each slot takes the item at its own index; a null item leaves that slot's earlier text
        // in place.
        if (data.getList().size() > 0) {
            GetQaIndexListResponse.PoliticIndexBean item1 = data.getList().get(0);
            if (null != item1) {
                tvIndex1st.setText(String.valueOf(item1.getQaIndex()));
                tvName1st.setText(item1.getUnitName());
            }
        }
        if (data.getList().size() > 1) {
            GetQaIndexListResponse.PoliticIndexBean item2 = data.getList().get(1);
            if (null != item2) {
                tvIndex2nd.setText(String.valueOf(item2.getQaIndex()));
                tvName2nd.setText(item2.getUnitName());
            }
        }
        if (data.getList().size() > 2) {
            GetQaIndexListResponse.PoliticIndexBean item3 = data.getList().get(2);
            if (null != item3) {
                tvIndex3rd.setText(String.valueOf(item3.getQaIndex()));
                tvName3nd.setText(item3.getUnitName());
            }
        }
    }

    @Override
    protected void initView() {
        // Decorations for the title (left and right) and for the first-place index; each is drawn
        // at its intrinsic size.
        Drawable leftDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_politic_left);
        Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_politic_right);
        Drawable indexDrawable = ContextCompat.getDrawable(mContext, R.mipmap.ic_politic_index);
        tvPoliticTitle.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
        tvIndex1st.setCompoundDrawablesWithIntrinsicBounds(indexDrawable, null, null, null);
        // Hidden until handleQaIndexList confirms there are enough entries to fill it.
        llPoliticIdx.setVisibility(View.GONE);
        ivPoliticAdd.setImageResource(R.mipmap.ic_politic_add_red);
        // Tabs are built before loadData so the pager and its pages exist before any refresh can
        // ask the current page to reload.
        initTabs();
        loadData();
        //通过CoordinatorLayout.Behavior设置AppBarLayout.Behavior
        appBarLayout.post(() -> {
            // Posted so the layout params already carry the AppBarLayout behavior; if it is still
            // null nothing is set, and a callback returning true lets the app bar itself be
            // dragged to scroll.
            AppBarLayout.Behavior mBehavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
            if (mBehavior != null) {
                mBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
        // The custom header is drawn while loadData runs again on a pull.
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView2(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                // Both the header data and the page currently shown in the pager reload; other
                // pages are not refreshed.
                if (fragments.get(viewPager.getCurrentItem()) != null) {
                    ((NewPoliticListFragment) fragments.get(viewPager.getCurrentItem())).onRefresh();
                }
            }
        });
    }

    /**
     * Supplies an empty argument bundle so getArguments is non-null for callers that read it.
     */
    public static NewPoliticFragment newInstance() {
        NewPoliticFragment fragment = new NewPoliticFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_politic, container, false);
        // Binding must come before initView, which reads the bound fields; the returned Unbinder
        // is kept for onDestroyView.
        binder = ButterKnife.bind(this, view);
        // Ties the banner's autoplay to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this);
        initView();
        return view;
    }

    /**
     * 初始化tab切换
     */
    private void initTabs() {
        // Pages and adapter are built only on the first view; later views reuse them but still set
        // the adapter on the new ViewPager.
        if (fragments == null) {
            fragments = new ArrayList<>();
            // Each page is built through ARouter with politicType 1, 2 or 3 and cast to Fragment.
            for (int i = 1; i <= 3; i++) {
                fragments.add((Fragment) ARouter.getInstance().build("/politics/NewPoliticListFragment")
                        .withInt("politicType", i).navigation(mContext));
            }
        }
        if (pagerAdapter == null) {
            // Uses the child fragment manager because the pages are nested inside this fragment.
            pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        // Tab count comes from this string array, not from the page list, so the array length and
        // the three pages must agree.
        String[] titles = getResources().getStringArray(R.array.politic_string_array_add);
        //指示器
        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CustomLinePageIndicator(context);
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CustomColorTransitionPagerTitleView colorTransitionPagerTitleView =
                        new CustomColorTransitionPagerTitleView(context) {
                            @Override
                            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
                                // These overrides keep the base behavior and add fake-bold text,
                                // turning it on in onEnter and off in onLeave.
                                super.onEnter(index, totalCount, percent, leftToRight);
                                // Called after super so the colour transition still runs, then the
                                // selected title is made bold.
                                getPaint().setFakeBoldText(true);
                            }

                            @Override
                            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
                                super.onLeave(index, totalCount, percent, leftToRight);
                                getPaint().setFakeBoldText(false);
                            }
                        };
                // Unselected titles use news_related_title and the selected title uses
                // common_title, so swiping blends between the two.
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.news_related_title));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.common_title));
                colorTransitionPagerTitleView.setText(titles[index]);
                //点击标题切换页面
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return colorTransitionPagerTitleView;
            }
        });
        // Binding to the pager keeps the indicator line and title colours in step with swipes.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void loadData() {
        // The presenter is created once and reused on every refresh.
        if (null == presenter) {
            presenter = new NewPoliticPresenter(getContext(), this);
        }
        // The carousel request and the ranking request are sent independently, and each result
        // returns through its own handler.
        presenter.getPoliticCarouses();

        // 政务指数排名榜
        GetQaIndexListParams params = new GetQaIndexListParams();
        // First page, three items, one for each slot of the ranking strip.
        params.setPageNum(1);
        params.setPageSize(3);
        presenter.getQaIndexList(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which the presenter callbacks check before use.
        binder.unbind();
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        // The presenter is replaced by casting the given PoliticListWrapper.Presenter to
        // NewPoliticPresenter.
        this.presenter = (NewPoliticPresenter) presenter;
    }

    /**
     * Whether the three submission buttons are shown; starts false and flips on each toggleMenu
     * call.
     */
    private boolean menuOpen;

    @OnClick({R2.id.iv_question, R2.id.iv_letter, R2.id.tv_my_politic, R2.id.tv_check_all, R2.id.iv_politic_add,
            R2.id.iv_politic_complain, R2.id.iv_politic_consult, R2.id.iv_politic_letter})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the annotation lists R2 ids while the comparisons
        // use R ids.
        int vid = view.getId();
        if (vid == R.id.iv_question) {
            // The question icon opens common questions with type 1 and the letter icon with type
            // 2.
            openCommonQuestions(1);
        } else if (vid == R.id.iv_letter) {
            openCommonQuestions(2);
        } else if (vid == R.id.tv_my_politic) {
            openMyPolitics();
        } else if (vid == R.id.tv_check_all) {
            openRankList();
        } else if (vid == R.id.iv_politic_add) {
            toggleMenu();
        } else if (vid == R.id.iv_politic_complain) {
            // Complain, consult and letter each open the add screen with type 2, 1 and 3
            // respectively and reply false, after a login check; the menu collapses only when the
            // screen is opened, and without a user id the login flow starts and the menu stays
            // open.
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putBoolean("reply", false);
                AppRouter.openRouteWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleMenu();
            } else {
                AppRouter.startOneKeyLogin();
            }

        } else if (vid == R.id.iv_politic_consult) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putBoolean("reply", false);
                AppRouter.openRouteWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleMenu();
            } else {
                AppRouter.startOneKeyLogin();
            }

        } else if (vid == R.id.iv_politic_letter) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putBoolean("reply", false);
                AppRouter.openRouteWithBundle("/politics/PoliticAddQaActivity", bundle);
                toggleMenu();
            } else {
                AppRouter.startOneKeyLogin();
            }

        }
    }

    /**
     * 展开/收起 菜单
     */
    private void toggleMenu() {
        // Flips the flag and sets all three buttons from it, so from closed one call shows all
        // three and a second call hides them again.
        menuOpen = !menuOpen;
        ivPoliticComplain.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        ivPoliticConsult.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        ivPoliticLetter.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * 我的留言
     */
    private void openMyPolitics() {
        // Opens the user's own messages only when a user id is present.
        if (UserManager.getInstance().hasUserId()) {
            //跳转我的留言
            ARouter.getInstance().build("/politics/MyPoliticsActivity")
                    .navigation();
        } else {
            // Login starts only while the fragment still has a context.
            if (null != getContext()) {
                AppRouter.startOneKeyLogin();
            }
        }
    }

    /**
     * 打开排行榜
     */
    private void openRankList() {
        // Opens the full ranking screen, which the three-slot strip only previews.
        ARouter.getInstance().build("/politics/PoliticsRankListActivity").navigation();
    }

    /**
     * 跳转常见问题列表
     */
    private void openCommonQuestions(int politicType) {
        // The type value passed in, 1 or 2 from onViewClicked, goes on as the "type" extra.
        ARouter.getInstance().build("/politics/PoliticsCommonQuestionsActivity")
                .withInt("type", politicType).navigation();
    }

    /**
     * Handled on the main thread because it touches banner views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {
        // On a pattern change the banner items are redrawn by the existing adapter, if the banner
        // is bound and has one.
        if (null != banner && null != banner.getAdapter()) {
            banner.getAdapter().notifyDataSetChanged();
        }
    }

}
