/*
 * Shows the detail screen for one matrix item, which is read from the launching intent as a
 * MatrixBean stored under the key "response_flag". initData sets the toolbar margin and then runs
 * initHeader, initAppBarListener and initViewPager in that order. initHeader must come first
 * because it sets the shared matrix field that the pager, the share click and the header text all
 * read. The header shows the title, avatar and optional summary, and the pager holds a single
 * daily-news child fragment with its title strip hidden. AppBar scroll callbacks change the status
 * bar colour and the icon tint, and the share button builds a share link from the matrix's site id
 * and id.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.TabFragmentAdapter;
import com.solmelio.gansu.subscribe.fragment.MatrixDailyNewsChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @decs: 栏目矩阵详情
 */
@Route(path = "/subscribe/MediaMatrixDetailActivity")
public class MediaMatrixDetailActivity extends BaseActivity<GetMediaInfoPresenter> {

    @BindView(R2.id.qa_personal_titles)
    MagicIndicator mIndicator;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.ic_back)
    ImageView icBack;
    @BindView(R2.id.media_share_icon)
    ImageView media_share_icon;
    @BindView(R2.id.qa_personal_img)
    ImageView personalHeadImg;
    @BindView(R2.id.qa_personal_name)
    TextView personalName;
    @BindView(R2.id.tv_expandable_content)
    FolderTextView expandableText;
    @BindView(R2.id.title)
    TextView detailTitle;
    @BindView(R2.id.qa_personal_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ll_title_container)
    LinearLayout ll_title_container;
    @BindView(R2.id.rl_view_pager)
    RelativeLayout rlViewPager;
    @BindView(R2.id.cl_head_container)
    FrameLayout cl_head_container;
    @BindView(R2.id.ctl)
    CollapsingToolbarLayout ctl;

    /**
     * Set only in initHeader and read afterwards by initViewPager and onClick, so it is null until
     * initHeader has run.
     */
    private MatrixBean matrix;
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;

    private List<String> titles = new ArrayList<>();
    private CommonNavigator commonNavigator;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_matrix_detail;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);

        // The cast assumes the toolbar's direct parent is a CollapsingToolbarLayout; with any
        // other parent it throws ClassCastException.
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
        // Pushes the toolbar down by half the status bar height, so a 48px status bar gives a top
        // margin of 24px.
        params.topMargin = ScreenUtils.getStatusBarHeight(mActivity) / 2;
        mToolbar.setLayoutParams(params);

        expandableText.setTailColor(ThemeUtils.getThemeColor());

        // Order matters: initHeader assigns matrix, and initViewPager then calls matrix.getId(),
        // so swapping these two calls would dereference null.
        initHeader();
        initAppBarListener();
        initViewPager();
    }

    private void initViewPager() {
        // Both lists are cleared first so that calling this method again rebuilds one page instead
        // of appending a duplicate.
        fragments.clear();
        titles.clear();

        // There is only one page, so the tab strip is hidden and its single title is left empty.
        ll_title_container.setVisibility(View.GONE);
        fragments.add(MatrixDailyNewsChildFragment.instance(matrix.getId()));
        titles.add("");

        commonNavigator = new CommonNavigator(mActivity);
        // navigatorAdapter is a field initializer, so it already exists when initData runs; it
        // reads titles on each call, so the indicator sees whatever the list holds when it lays
        // out.
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);

        IndicatorBinder.bind(mIndicator, mViewPager);
    }

    /**
     * Supplies the tab strip: the page count comes from titles, each indicator uses the theme
     * colour, and each title view jumps to its page when tapped.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            CustomLinePageIndicator indicator = new CustomLinePageIndicator(context);
            indicator.setColors(ThemeUtils.getThemeColor());
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            // Builds the view with mActivity rather than the context passed in, so its resources
            // and colours come from this activity.
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(mActivity);
            titleView.setTextSize(16);
            titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_tit_66_99));
            titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.color_tit_22_dd));
            titleView.setText(titles.get(index));
            // Passing false switches pages at once, with no smooth-scroll animation.
            titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index, false));
            return titleView;
        }
    };

    private void initHeader() {
        // The drawable is set first because the themed branch reads back getBackground() and
        // replaces it with a tinted copy.
        cl_head_container.setBackgroundResource(R.drawable.ic_media_bg_theme);
        if (ThemeUtils.isNonDefaultTheme()) {
            cl_head_container.setBackground(ThemeUtils.tintWithTheme(cl_head_container.getBackground()));
        }

        // Precondition: the intent must carry a MatrixBean under this key, because the lines below
        // dereference it without a null check.
        matrix = getIntent().getParcelableExtra("response_flag");
        personalName.setText(matrix.getTitle());
        detailTitle.setText(matrix.getTitle());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, mActivity, personalHeadImg, matrix.getCoverImg(), R.drawable.ic_user_default, R.drawable.ic_user_default);

        // A null or empty summary hides the collapsible text entirely, so no blank block is left
        // in the header.
        if (TextUtils.isEmpty(matrix.getSummary())) {
            expandableText.setVisibility(View.GONE);
        } else {
            expandableText.setVisibility(View.VISIBLE);
            expandableText.setText(NumberFormatUtils.format(matrix.getSummary()));
            // The fold text is set again through post, so it runs on a later main-thread turn
            // after the setText call above and any layout it triggered.
            expandableText.post(() -> expandableText.setUnFoldText(NumberFormatUtils.format(matrix.getSummary())));
        }
    }

    private void initAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                int maxOffset = appBarLayout.getTotalScrollRange();
                // The fraction of the header that is scrolled away; for example, offset -150 with
                // a range of 300 gives 0.5. If the range is 0 and the offset is 0, float division
                // gives NaN, and the percent > 0 test below then fails.
                float percent = (float) Math.abs(offset) / maxOffset;

                int offsetAbs = Math.abs(offset);
                // The window flags are re-applied on every offset callback while the offset is
                // within the scroll range, so the content always draws behind a status bar with a
                // settable colour.
                if (offsetAbs <= maxOffset) {
                    Window window = getWindow();
                    // 设置状态栏透明
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                    // Any collapse at all, even 1px, switches to the opaque background colour with
                    // light-mode icons; only offset 0, fully expanded, gives a transparent bar
                    // with dark-mode icons.
                    if (percent > 0) {
                        window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.login_register_bg));
                        StatusBarUtils.setLightMode(mActivity);
                    } else {
                        window.setStatusBarColor(Color.TRANSPARENT);
                        StatusBarUtils.setDarkMode(mActivity);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                // Only EXPANDED shows white icons, a transparent toolbar and no title; every other
                // state shows the coloured toolbar with the title visible.
                switch (state) {
                    case EXPANDED:
                        tintIcons(R.color.white);

                        detailTitle.setVisibility(View.GONE);
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    default:
                        tintIcons(R.color.color_media_detail_name);

                        detailTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_media_detail_name));
                        detailTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.login_register_bg));
                        break;
                }
            }
        });
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it before tinting both toolbar
     * icons.
     */
    private void tintIcons(int color) {
        icBack.setColorFilter(ContextCompat.getColor(mActivity, color));
        media_share_icon.setColorFilter(ContextCompat.getColor(mActivity, color));
    }

    @OnClick({R2.id.ic_back, R2.id.media_share_icon})
    public void onClick(View view) {
        if (view.getId() == R.id.ic_back) {
            finish();
        } else if (view.getId() == R.id.media_share_icon) {
            ShareInfo shareInfo = new ShareInfo();
            // The site id and matrix id are appended as query parameters to a fixed page address;
            // they are concatenated directly, with no URL encoding.
            shareInfo.setShareUrl("https://news.example/html/matrix/matrixPage.html?siteId=" + matrix.getSiteId() + "&matrixId=" + matrix.getId());
            shareInfo.setShareTitle(matrix.getTitle());
            shareInfo.setShareSummary("示例资讯-示例新闻客户端");
            ShareDialogManager.getInstance().showShare(mActivity, shareInfo, false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent, so later getIntent calls return the new one; the header
        // and pager are not rebuilt here.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses all media players when the screen loses focus, so playback started from the child
        // fragment stops too.
        MediaPlayerManager.pauseAll();
    }
}
