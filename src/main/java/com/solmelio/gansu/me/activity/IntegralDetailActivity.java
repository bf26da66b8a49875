/*
 * Shows the signed-in user's points page: available points, ranking, level and progress toward the
 * next level, above two tabs for daily tasks and points details. Each onResume checks login. For a
 * logged-in user it sends a presenter request, whose answer comes back through
 * handlePersonalIntegral (which fills the header and computes progress from the grade list) or
 * through handleError. The loaded response is kept in personalIntegral and passed to the ranking
 * screen when the ranking text is tapped. A logged-out user instead sees an empty view with a
 * prompt and a bind-phone bar.
 */
package com.solmelio.gansu.me.activity;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomColorTransitionPagerTitleView;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleData;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.presenter.user.IntegralDetailActivityPresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailActivityWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 积分明细
 */
@Route(path = "/me/activity/IntegralDetailActivity")
public class IntegralDetailActivity extends BaseActivity<IntegralDetailActivityPresenter> implements
        IntegralDetailActivityWrapper.View {
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.integral_rule)
    TextView mTvRule;
    @BindView(R2.id.integral)
    TextView mTvIntegral;
    @BindView(R2.id.tv_level)
    TextView mTvLevel;
    @BindView(R2.id.tv_level_des)
    TextView tvLevelDes;
    @BindView(R2.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R2.id.tv_ranking_des)
    TextView tv_ranking_des;
    @BindView(R2.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.iv_back)
    View ivBack;
    @BindView(R2.id.top_space)
    View top_space;
    @BindView(R2.id.level_progress)
    ProgressBar level_progress;

    @BindView(R2.id.cl_parent)
    ConstraintLayout cl_parent;

    /**
     * Last response received by handlePersonalIntegral. It stays null until the first load
     * succeeds and is passed as-is to the ranking screen by click.
     */
    private PersonalIntegralResponse personalIntegral;
    /**
     * 适配器
     */
    private FragmentTabAdapter pagerAdapter;

    /**
     * Progress band for the current level: levelMinIntegral is the lower bound (0 for the first
     * grade) and nextLevelIntegral is the next grade's threshold. maxLevelIntegral is the highest
     * grade's threshold after sorting. All three are set only in handlePersonalIntegral.
     */
    private int levelMinIntegral;
    private int nextLevelIntegral;
    private int maxLevelIntegral;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    @Override
    public void setPresenter(IntegralDetailActivityWrapper.Presenter presenter) {
        mPresenter = (IntegralDetailActivityPresenter) presenter;

    }

    /**
     * Builds the tab strip and the pager together. Titles and fragments are matched by index, so
     * tab 0 shows /me/IntegralDaysTaskFragment and tab 1 shows /me/activity/IntegralFragment;
     * reordering one list requires reordering the other.
     */
    private void initTabs() {
        final String[] titles = new String[]{"每日任务", "积分明细"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline color follows the current theme color resource.
                LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(ThemeUtils.getThemeColorResId()));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CustomColorTransitionPagerTitleView commonPagerTitleView = new CustomColorTransitionPagerTitleView(context);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.color_center_text_99_66));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.color_text_00_ff));
                commonPagerTitleView.setTextSize(14);
                commonPagerTitleView.setText(titles[index]);
                // Tapping a title moves the pager; ViewPagerHelper.bind below moves the indicator
                // when the pager is swiped.
                commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                commonPagerTitleView.setPadding(DensityUtils2.dp2px(20.0F), 0, DensityUtils2.dp2px(20.0F), 0);
                return commonPagerTitleView;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add((Fragment) ARouter.getInstance().build("/me/IntegralDaysTaskFragment").navigation());
        fragments.add((Fragment) ARouter.getInstance().build("/me/activity/IntegralFragment").navigation());
        // The adapter is built only once. If initTabs runs again, the old adapter and its
        // fragments are kept and the newly routed fragments are discarded.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

        }
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        // Route extras are injected before fields are read, and listeners are wired before the
        // tabs are built.
        ARouter.getInstance().inject(this);
        setupListeners();
        initTabs();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a transparent status bar the content would start underneath it, so top_space is
        // resized to exactly the status bar height to push the layout down. top_space must already
        // be bound here, which means after super.onCreate.
        StatusBarUtil.setTransparentStatusBar(this);
        ViewGroup.LayoutParams layoutParams = top_space.getLayoutParams();
        layoutParams.height = AndroidUtil.getStatusBarHeight(this);
        top_space.setLayoutParams(layoutParams);
        ThemeUtils.applyBackgroundColor(mTvBindPhone);
        // Background tinting applies only to non-default themes; the default theme keeps the
        // layout's own background.
        if (ThemeUtils.isNonDefaultTheme()) {
            cl_parent.setBackground(ThemeUtils.tintWithTheme(cl_parent.getBackground()));
        }

    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        mTvRule.setOnClickListener(v -> {
            AppRouter.openRoute("/me/activity/IntegralRuleActivity");
        });
        ((GradientDrawable) mTvBindPhone.getBackground()).setColor(AppThemeInstance.getInstance().getThemeColorInt());
        mTvBindPhone.setOnClickListener(v -> {
            ARouter.getInstance().build("/me/bindPhone").navigation();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter can still be null for a user who never logged in, because it is created
        // lazily in loadPersonalIntegral or supplied by setPresenter.
        if (mPresenter != null) {
            mPresenter.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from the bind-phone or rule screens refreshes
        // the points header.
        if (UserManager.getInstance().isLoggedIn()) {
            rlBindPhone.setVisibility(View.GONE);
            loadPersonalIntegral();
        } else {
            emptyView.setErrorTypeWithText(EmptyLayout.NODATA, getResources().getString(R.string.bind_phone_prompt));
            rlBindPhone.setVisibility(View.VISIBLE);
        }
    }

    private void loadPersonalIntegral() {
        // Creates the presenter on first use if setPresenter has not supplied one. The result
        // arrives later via handlePersonalIntegral or handleError.
        if (mPresenter == null) {
            mPresenter = new IntegralDetailActivityPresenter(this, this);
        }
        mPresenter.getPersonalIntegral();
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse data) {
        personalIntegral = data;
        mTvIntegral.setText(String.valueOf(data.getAvailableIntegral()));
        tv_ranking_des.setText("当前排名\t\t" + personalIntegral.getCurrentRanking());
        mTvLevel.setText("Lv." + personalIntegral.getGrade() + " " + personalIntegral.getGradeName());
        mTvLevel.setVisibility(View.VISIBLE);
        List<IntegralRuleData> gradeList = data.getGradeList();
        // An absent or empty grade list leaves the progress bar and level text untouched.
        if (gradeList != null && gradeList.size() > 0) {
            //排序
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // Both branches sort the grades ascending by their int name, which is compared
                // against getGrade below. The lambda is used below API 24, where
                // Comparator.comparingInt is unavailable.
                Collections.sort(gradeList, Comparator.comparingInt(IntegralRuleData::getName));
            } else {
                Collections.sort(gradeList, (o1, o2) -> o1.getName() - o2.getName());
            }
            //最高等级积分
            maxLevelIntegral = gradeList.get(gradeList.size() - 1).getIntegral();
            // Worked example: grades named 1, 2 and 3 have thresholds 0, 100 and 300, and the user
            // is at grade 2 with 150 points. The max is 300, so the loop finds i=1, with next=300
            // and min=100. Progress is (150-100)/(300-100)*100 = 25, and the text asks for 150
            // more points. At 300 or above, the else branch shows the top-level message and fills
            // the bar.
            if (personalIntegral.getIntegral() < maxLevelIntegral) {
                //查询下一级，积分
                for (int i = 0; i < gradeList.size(); i++) {
                    if (gradeList.get(i).getName() == personalIntegral.getGrade()) {
                        //获取下一级积分
                        nextLevelIntegral = gradeList.get(i + 1).getIntegral();
                        // For the first grade, the lower bound is forced to 0 whatever that
                        // grade's own threshold is.
                        levelMinIntegral = i == 0 ? 0 : gradeList.get(i).getIntegral();
                        level_progress.setProgress((int) (((double) (personalIntegral.getIntegral() - levelMinIntegral) / (nextLevelIntegral - levelMinIntegral)) * 100));
                        // Clamped at 0 so the remaining-points text never shows a negative number.
                        int needIntegral = Math.max(nextLevelIntegral - personalIntegral.getIntegral(), 0);
                        tvLevelDes.setText("距下一级还需" + needIntegral + "积分");
                        break;
                    }
                }
            } else {
                tvLevelDes.setText("恭喜您，已达成最高等级");
                level_progress.setProgress(100);
            }
        }
    }

    @Override
    public void handleError(boolean hasMore, String has, int page, String message) {
        // Only errors tagged with the personal-integral logic's class name reset the header;
        // errors from other requests are ignored here.
        if (TextUtils.equals(has, PersonalIntegralLogic.class.getName())) {
            mTvIntegral.setText("0");
            mTvLevel.setVisibility(View.GONE);
        }
    }

    /**
     * 页面控件点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R2.id.tv_ranking_des})
    public void click(View view) {
        int id = view.getId();
        // Passes the response, which may still be null, to the ranking screen; that screen shows
        // its no-data state when the extra is null.
        if (R.id.tv_ranking_des == id) {
            //积分排名
            ARouter.getInstance()
                    .build("/me/activity/IntegralRankActivity")
                    .withParcelable("PersonalIntegralResponse", personalIntegral)
                    .navigation();
        }
    }
}
