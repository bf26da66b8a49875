/*
 * Shows a studio's detail page. The header comes straight from the launching intent, and the media
 * info request then decides the tabs. Tab titles and pages live in two parallel lists that the
 * navigator adapter and the pager adapter both read, so handleMediaInfo refills them together and
 * then notifies. Media from another site swaps the whole page for a routed fragment, and a failed
 * or impossible request shows a full-screen error that retries when tapped.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.TabFragmentAdapter;
import com.solmelio.gansu.subscribe.fragment.MediaNewsListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 工作室详情: the header shows the title, cover and summary passed by the list; the tabs are the
 * services of the studio's media account ("mediaId").
 */
@Route(path = "/subscribe/MediaOfficeDetailActivity")
public class MediaOfficeDetailActivity extends BaseActivity<GetMediaInfoPresenter> implements GetMediaInfoWarpper.View {
    @BindView(R2.id.qa_personal_titles)
    MagicIndicator mIndicator;
    @BindView(R2.id.viewpager)
    ViewPager mViewPager;
    @BindView(R2.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.ic_back)
    ImageView icBack;
    @BindView(R2.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.empty_container)
    LinearLayout mEmptyLayoutContainer;
    @BindView(R2.id.qa_personal_img)
    ImageView personalHeadImg;
    @BindView(R2.id.qa_personal_name)
    TextView personalName;
    @BindView(R2.id.tv_expandable_content)
    EndTextView expandableText;
    @BindView(R2.id.title)
    TextView detailTitle;
    @BindView(R2.id.qa_personal_toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.ll_title_container)
    LinearLayout ll_title_container;
    @BindView(R2.id.empty_view_no_service)
    EmptyLayout empty_view_no_service;
    @BindView(R2.id.tv_empty_title)
    TextView tvEmptyTitle;
    @BindView(R2.id.fl_non_public)
    FrameLayout flNonPublic;
    @BindView(R2.id.rl_view_pager)
    RelativeLayout rlViewPager;
    @BindView(R2.id.cl_head_container)
    FrameLayout cl_head_container;
    @BindView(R2.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R2.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R2.id.iv_head_bg_view)
    View iv_head_bg_view;

    /**
     * Read from the "mediaId" extra in initData; an empty value means no request is sent.
     */
    private String mediaId;
    /**
     * Index i of fragments and index i of titles describe the same tab, since both lists are
     * cleared together and filled in the same loop step.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;
    private CommonNavigator commonNavigator;

    /**
     * Counts and labels are read from titles at call time, so the tab strip follows each refill
     * once commonNavigator is notified.
     */
    private final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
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
        public IPagerTitleView getTitleView(Context context, int index) {
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context, true);
            titleView.setTextSize(16);
            titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_tit_66_99));
            titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_tit_22_dd));
            titleView.setText(titles.get(index));
            // Tapping a title jumps to its page without the scroll animation.
            titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index, false));
            return titleView;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_office_detail;
    }

    @Override
    protected void initData() {
        // The toolbar and the error container are pushed down by the status bar height so that
        // their content starts below the status bar.
        int statusHeight = ScreenUtils.getStatusBarHeight(context);
        mEmptyLayoutContainer.setPadding(0, statusHeight, 0, 0);
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
        lp.topMargin = statusHeight;
        mToolbar.setLayoutParams(lp);
        // The header and both adapters are set up, with empty lists, before the request is sent,
        // so the response only has to refill the lists and notify.
        initHeader();
        initAppBarListener();
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        IndicatorBinder.bind(mIndicator, mViewPager);
        mediaId = getIntent().getStringExtra("mediaId");
        requestMediaInfo();
    }

    private void initHeader() {
        cl_head_container.setBackgroundResource(R.drawable.ic_media_bg_theme);
        // With a non-default theme, the header background is tinted with the theme colour.
        if (ThemeUtils.isNonDefaultTheme()) {
            cl_head_container.setBackground(ThemeUtils.tintWithTheme(cl_head_container.getBackground()));
        }
        String title = getIntent().getStringExtra("title");
        String coverImg = getIntent().getStringExtra("coverImg");
        String summary = getIntent().getStringExtra("summary");
        personalName.setText(title);
        detailTitle.setText(title);
        // The avatar is drawn as a circle and falls back to the default user image.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, personalHeadImg, coverImg, R.drawable.ic_user_default, R.drawable.ic_user_default);
        // The background image and its overlay view appear only when there is a cover.
        if (!TextUtils.isEmpty(coverImg)) {
            GlideImageLoader.loadRoundedImage(ivHeadBg, coverImg);
        }
        iv_head_bg_view.setVisibility(TextUtils.isEmpty(coverImg) ? View.GONE : View.VISIBLE);
        expandableText.setTailColor(ThemeUtils.getThemeColor());
        // An empty summary hides the text. Otherwise the summary is parsed as HTML and passed
        // through NumberFormatUtils.formatSpanned before it is shown.
        expandableText.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(summary)) {
            expandableText.setOriginalText(NumberFormatUtils.formatSpanned(Html.fromHtml(summary)));
        }
    }

    private void initAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state counts as expanded. Any other state shows the
                // small title, the darker back icon and the filled toolbar.
                boolean expanded = state == State.EXPANDED;
                icBack.setColorFilter(ContextCompat.getColor(context, expanded ? R.color.white : R.color.color_media_detail_name));
                detailTitle.setVisibility(expanded ? View.GONE : View.VISIBLE);
                mToolbar.setBackgroundColor(expanded ? Color.TRANSPARENT : ContextCompat.getColor(context, R.color.login_register_bg));
            }
        });
    }

    private void requestMediaInfo() {
        // Without a media id, the closed message is shown and nothing is requested; a retry tap
        // lands here again.
        if (TextUtils.isEmpty(mediaId)) {
            mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
            return;
        }
        // Hides any earlier error before the new request, so a retry starts from a clear page.
        mEmptyLayoutContainer.setVisibility(View.GONE);
        GetMediaInfoParams params = new GetMediaInfoParams();
        params.mediaId = mediaId;
        params.userId = UserManager.getInstance().getUserId();
        presenter.getMediaInfo(params);
    }

    @Override
    public void handleMediaInfo(MediaBean info) {
        // Clearing first keeps a repeated response from adding the same tabs twice.
        fragments.clear();
        titles.clear();
        // A null info or a null service list leaves both lists empty, which leads to the
        // no-service state below.
        List<MediaServiceBean> services = info == null ? null : info.getServiceList();
        if (services != null) {
            for (MediaServiceBean bean : services) {
                // Services with these four codes get no tab. For example, three services where one
                // has code LIVE yield two tabs.
                if (Arrays.asList("QUESTION", "MESSAGE", "LIVE", "XCLIVE").contains(bean.getCode())) {
                    continue;
                }
                // Each remaining service becomes a news list page keyed by the media id and the
                // service id, with the service's name as its tab title.
                fragments.add(MediaNewsListFragment.newInstance(0, info.getId(), bean.getId()));
                titles.add(bean.getName());
            }
        }
        // The tab strip shows only from two tabs up; a single service fills the page without tabs.
        ll_title_container.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        if (fragments.isEmpty()) {
            empty_view_no_service.setErrorType(EmptyLayout.NODATA);
        } else {
            empty_view_no_service.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // The pager is handed the refilled list first, and then the navigator is rebuilt from
        // titles.
        pagerAdapter.setFragments(fragments);
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void handleOtherSiteMedia(MediaBean bean) {
        // Media from another site hides the header and the pager and shows the routed non-public
        // fragment for its site id instead. If routing returns no fragment, the container stays
        // empty.
        flNonPublic.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
        rlViewPager.setVisibility(View.GONE);
        Fragment f = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", bean.getSiteId()).withInt("type", 2).navigation();
        if (f != null) {
            replaceFragment(R.id.fl_non_public, f);
        }
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // The studio name already shown in the header is copied into the error screen's title.
        tvEmptyTitle.setText(personalName.getText());
        tvEmptyTitle.setVisibility(View.VISIBLE);
        mEmptyLayout.showError(EmptyLayout.NETWORK_ERROR, errorMsg);
        mEmptyLayoutContainer.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.ic_back, R2.id.empty_view, R2.id.ic_black_back})
    public void onClick(View view) {
        // Tapping the error layout retries the request; both back icons close the page.
        if (view.getId() == R.id.empty_view) {
            requestMediaInfo();
        } else {
            finish();
        }
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
    }

    @Override
    public void handleAddSubscribe(CommonResponse response) {
    }

    @Override
    public void handleDelSubscribe(CommonResponse response) {
    }
}
