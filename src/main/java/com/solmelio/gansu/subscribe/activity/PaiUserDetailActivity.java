/*
 * Shows a user profile page: a collapsing header with avatar, name and like, fan and following
 * counts, and a tabbed pager of content fragments below it. initData injects userId, pushes views
 * down by the status bar height, wires the app bar listener and the pager, and asks the presenter
 * for the user's details. It then decides whether the profile belongs to the signed-in user, which
 * picks the action buttons and the tab set. The view callbacks handleUerDetail,
 * handleAddSubscribe, handleDelSubscribe and handleError take the replies. The cached userBean is
 * the state that the click handlers and refreshCounts share. Follow changes are posted on
 * EventBus, and login and profile-edit events refresh the view.
 */
package com.solmelio.gansu.subscribe.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.github.jdsjlzx.recyclerview.AppBarStateChangeListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.media.widget.PermissionDialog;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.paiv2.PaiUserDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.params.paiv2.PaiAddSubscribeParams;
import com.solmelio.gansu.dao.model.params.paiv2.PaiUserDetailParams;
import com.solmelio.gansu.dao.model.response.paiv2.PaiUserBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.presenter.paiv2.PaiUserDetailPresenter;
import com.solmelio.gansu.dao.wrapper.paiv2.PaiUserDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through this ARouter path with a "userId" string extra, which the generated injector
 * copies into userId.
 */
@Route(path = "/subscribe/PaiUserDetailActivity")
public class PaiUserDetailActivity extends BaseActivity<PaiUserDetailPresenter> implements PaiUserDetailWrapper.View {
    @BindView(R.id.iv_head_bg_view)
    View iv_head_bg_view;

    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.ic_back)
    ImageView icBack;
    /**
     * Views bound by a literal id only bind when that number equals an id in the inflated layout.
     */
    @BindView(7384)
    TextView detailTitle;
    @BindView(6747)
    ImageView mediaFocusIcon;
    @BindView(6754)
    ImageView mediaShareIcon;
    @BindView(R.id.ll_title_container)
    LinearLayout ll_title_container;


    @BindView(6062)
    LinearLayout mEmptyLayoutContainer;
    @BindView(6065)
    EmptyLayout mEmptyLayout;
    @BindView(5683)
    AppBarLayout mAppBarLayout;
    @BindView(6975)
    Toolbar mToolbar;
    @BindView(6974)
    MagicIndicator mIndicator;
    @BindView(7785)
    ViewPager mViewPager;

    @BindView(6973)
    LinearLayout questionLayout;
    @BindView(R.id.iv_pai_entrance)
    ImageView ivPaiEntrance;

    @BindView(R.id.empty_view_no_service)
    EmptyLayout empty_view_no_service;

    @BindView(R.id.rl_view_pager)
    RelativeLayout rlViewPager;

    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(6968)
    ImageView personalHeadImg;
    @BindView(6970)
    TextView personalName;
    @BindView(7511)
    FolderTextView expandableText;
    @BindView(6683)
    LinearLayout userIntroduction;
    @BindView(7715)
    RecyclerView userDesPicRecycler;
    @BindView(7789)
    ImageView vipImg;
    @BindView(7501)
    TextView tvEmptyTitle;

    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_letters)
    TextView tvLetters;
    @BindView(R.id.tv_edit)
    TextView tvEdit;


    @BindView(R.id.fl_non_public)
    FrameLayout flNonPublic;

    @BindView(R.id.content_info_layout)
    FrameLayout content_info_layout;
    @BindView(R.id.cl_head_container)
    ConstraintLayout cl_head_container;

    /**
     * Created in initViewPager. initTabs later hands it a new fragment list, so initViewPager must
     * run before initTabs.
     */
    private TabFragmentAdapter fragmentAdapter;

    private CommonNavigator commonNavigator;
    /**
     * fragments and titles are kept index-aligned: the navigator reads a title by position, and
     * the adapter serves the fragment at the same position.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<MediaServiceBean> mediaServices = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Set by updateActionVisibility. It picks the tab set, the visible buttons, what the count
     * clicks do, and whether refreshCounts touches the follow button.
     */
    private boolean isOwnProfile;
    /**
     * Latest detail from the presenter. It stays null until handleUerDetail runs, so until then
     * the follow and count-dialog clicks do nothing.
     */
    private PaiUserBean userBean;
    @Autowired
    String userId;

    /**
     * Builds the tab strip from titles. getCount is read again each time initTabs calls
     * notifyDataSetChanged.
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
        public IPagerTitleView getTitleView(Context context, final int index) {
            ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(mActivity, true);
            titleView.setTextSize(16f);
            titleView.setNormalColor(ContextCompat.getColor(mActivity, R.color.color_tit_66_99));
            titleView.setSelectedColor(ContextCompat.getColor(mActivity, R.color.color_tit_22_dd));
            titleView.setText(titles.get(index));
            // Tapping a title jumps straight to that page without the scroll animation.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index, false));
            return titleView;
        }

    };


    /**
     * 设置头部图标颜色
     */
    private void tintHeaderIcons(int color) {
        // color is a color resource id, not a color value; it is resolved through ContextCompat
        // for each icon.
        icBack.setColorFilter(ContextCompat.getColor(mActivity, color));
        mediaFocusIcon.setColorFilter(ContextCompat.getColor(mActivity, color));
        mediaShareIcon.setColorFilter(ContextCompat.getColor(mActivity, color));
    }

    /**
     * Counts from 1 to 999 print as they are. Counts of 1000 or more are divided by 1000 and given
     * one decimal and a K, so 1234 gives 1.2K and 1000 gives 1.0K. Zero and negative counts give
     * "0".
     */
    private String formatCount(int count) {
        if (count < 1000 && count > 0) {
            return String.valueOf(count);
        } else if (count >= 1000) {
            return format((float) count / 1000) + "K";
        }
        return "0";
    }

    /**
     * Rebuilds the tab lists from isOwnProfile. The owner gets three tabs: two PaiFragment page
     * types and the letters fragment. A visitor gets one PaiFragment with pageType 4 and this
     * userId.
     */
    private void initTabs() {
        // Both lists are cleared together so they stay the same length and index-aligned.
        if (titles.size() > 0) {
            titles.clear();
            fragments.clear();
        }
        if (isOwnProfile) {
            titles.add("作品");
            // For a fragment route, navigation() returns a new fragment instance. The cast assumes
            // the route resolves to a BaseFragment.
            fragments.add((BaseFragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                    .withInt("pageType", 3)
                    .navigation());
            titles.add("收藏");
            fragments.add((BaseFragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                    .withInt("pageType", 5)
                    .navigation());
            titles.add("私信");
            fragments.add((BaseFragment) ARouter.getInstance().build("/subscribe/PaiUserLettersFragment")
                    .navigation());
        } else {
            titles.add("作品");
            fragments.add((BaseFragment) ARouter.getInstance().build("/subscribe/PaiFragment")
                    .withInt("pageType", 4)
                    .withString("userId", userId)
                    .navigation());
        }
        // With a single tab the title strip is hidden, as is always the case on a visitor's
        // profile.
        if (fragments.size() <= 1) {
            ll_title_container.setVisibility(View.GONE);
        } else {
            ll_title_container.setVisibility(View.VISIBLE);
        }
        // Uses the adapter and navigator made in initViewPager; if they are still null, this
        // throws.
        fragmentAdapter.setFragments(fragments);
        commonNavigator.notifyDataSetChanged();
    }

    /**
     * Connects navigator, indicator and pager, then links indicator scrolling to pager paging
     * through IndicatorBinder. It starts with whatever fragments holds at that moment.
     */
    private void initViewPager() {
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.setFragments(fragments);
        mViewPager.setAdapter(fragmentAdapter);
        IndicatorBinder.bind(mIndicator, mViewPager);
    }

    private void updateActionVisibility() {
        // A stored user id is required before comparing, so a signed-out viewer never gets the
        // owner view.
        boolean isMine = UserManager.getInstance().hasUserId() && TextUtils.equals(userId, UserManager.getInstance().getUserId());
        this.isOwnProfile = isMine;

        tvFollow.setVisibility(isMine ? View.GONE : View.VISIBLE);
        tvLetters.setVisibility(isOwnProfile ? View.GONE : View.VISIBLE);

        tvEdit.setVisibility(isOwnProfile ? View.VISIBLE : View.GONE);
        ivPaiEntrance.setVisibility(isOwnProfile ? View.VISIBLE : View.GONE);

        // Called from initData and again after login, so the page can switch from visitor to owner
        // layout without a relaunch.
        initTabs();
    }

    private void initHeadBackground() {
        // Sets the default header drawable first, then tints it only when a non-default theme is
        // active.
        cl_head_container.setBackgroundResource(R.drawable.ic_media_bg_theme);
        if (ThemeUtils.isNonDefaultTheme()) {
            cl_head_container.setBackground(ThemeUtils.tintWithTheme(cl_head_container.getBackground()));
        }
    }

    private void requestDetail() {
        // Sends userId as the clip user id. The reply comes back through handleUerDetail, or
        // through handleError if the request fails.
        PaiUserDetailParams params = new PaiUserDetailParams();
        params.setClipsUserId(userId);
        mPresenter.requestUserDetail(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_user_detail;
    }

    @Override
    protected void initData() {
        // Must run first: requestDetail and updateActionVisibility both read userId.
        ARouter.getInstance().inject(this);
        // The empty layout, toolbar and info block are moved down by the status bar height. The
        // toolbar gets a top margin; the other two get top padding.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
        mEmptyLayoutContainer.setPadding(0, statusBarHeight, 0, 0);
        CollapsingToolbarLayout.LayoutParams toolBarLayoutParams = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
        toolBarLayoutParams.topMargin = statusBarHeight;
        mToolbar.setLayoutParams(toolBarLayoutParams);


        // Adds to the layout's existing top padding, and sets the side and bottom padding to zero.
        content_info_layout.setPadding(0, statusBarHeight + content_info_layout.getPaddingTop(), 0, 0);
        initHeadBackground();

        // The pager setup must come before updateActionVisibility, because its initTabs uses
        // fragmentAdapter and commonNavigator.
        initAppBarListener();
        initViewPager();
        requestDetail();
        updateActionVisibility();

    }

    private void initAppBarListener() {
        // onStateChanged gives the expanded header white icons, a hidden title and a transparent
        // toolbar. Any other state shows the name title, tints the icons with the name color and
        // makes the toolbar opaque.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener(){

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                switch (state) {
                    case EXPANDED:
                        tintHeaderIcons(R.color.white);
                        detailTitle.setVisibility(View.GONE);
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    default:
                        tintHeaderIcons(R.color.color_media_detail_name);
                        detailTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_media_detail_name));
                        detailTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.login_register_bg));
                        break;
                }

            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // i is 0 when the bar is fully expanded and goes negative as it collapses, so its
                // magnitude is the distance scrolled.
                int realOffset = Math.abs(i);

                // realOffset is compared with the total range, so only offsets within the range
                // change the status bar.
                if (realOffset <= totalScrollRange) {
                    // offset is the collapsed fraction from 0 to 1; for example, 150 of 300 gives
                    // 0.5. If the range is 0, then 0/0 in float gives NaN, which fails offset>0
                    // and takes the expanded branch.
                    float offset = (float) Math.abs(i) / totalScrollRange;
                    // Even one pixel of collapse switches to the toolbar-colored status bar; only
                    // a fully expanded bar gets the transparent one.
                    if (offset>0) {
                        // setStatusBarColor and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from
                        // API 21, so older devices skip both branches.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
//                  取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            // These layout flags keep content laid out behind the status bar,
                            // which matches the padding added in initData.
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
//                  设置状态栏颜色
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.login_register_bg));
                            StatusBarUtils.setStatusBarLight(mActivity);
                        }
                    }else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
//                  取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
//                  设置状态栏颜色
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // Transparent so the header background shows through behind the status
                            // bar.
                            window.setStatusBarColor(Color.TRANSPARENT);


                            // This branch calls StatusBarUtils.setStatusBarDark, while the
                            // collapsed branch calls setStatusBarLight.
                            StatusBarUtils.setStatusBarDark(mActivity);


                        }
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        updateActionVisibility();
    }

    @Subscribe
    public void onModifyUserInf(ModifyUserInfoEvent event) {
        // Only the owner view copies the edit. The new avatar and name are read from UserManager,
        // not from the event.
        if (isOwnProfile) {
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, mActivity, personalHeadImg, UserManager.getInstance().getUserInfo().getHeadimg(), R.drawable.ic_user_default,
                    R.drawable.ic_user_default);
            personalName.setText(UserManager.getInstance().getUserInfo().getUsername());
            detailTitle.setText(UserManager.getInstance().getUserInfo().getUsername());
        }
    }

    /**
     * Ids with no matching branch below, such as the two literal ids, fall through and do nothing.
     */
    @OnClick({R.id.ic_back, R.id.ic_black_back, R.id.tv_follow, 6065, 6754, R.id.tv_letters, R.id.tv_praise_count, R.id.tv_praise_count_name, R.id.tv_fans_count, R.id.tv_fans_count_name, R.id.tv_follow_count, R.id.tv_follow_count_name, R.id.tv_edit, R.id.iv_pai_entrance})
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back || R.id.ic_black_back == v.getId()) {
            finish();
        } else if (v.getId() == R.id.tv_follow) {
            // Login is checked first. The toggle needs a loaded userBean: isSubScribe of 1 means
            // already following, so the click unfollows; any other value follows.
            if (!AppRouter.needLogin() && userBean != null) {
                PaiAddSubscribeParams params = new PaiAddSubscribeParams();
                params.setSubscribeUserId(userId);
                if (userBean.getIsSubScribe() == 1) {
                    mPresenter.delSubscribe(params);
                } else {
                    mPresenter.addSubscribe(params);
                }
            }
        } else if (v.getId() == R.id.tv_letters) {
            // Opens the letter composer for this user, but only once login is satisfied.
            if (!AppRouter.needLogin()) {
                ARouter.getInstance().build("/subscribe/PaiCreateLetterActivity")
                        .withString("userId",userId)
                        .navigation();
            }
        } else if (v.getId() == R.id.tv_praise_count || v.getId() == R.id.tv_praise_count_name) {
            if (userBean != null) {
                // The %d placeholders need integer getters; a non-integer type would throw at
                // format time.
                showInfoDialog(String.format("“%s”共获得%d个赞", userBean.getUsername(), userBean.getPraiseCount()));
            }
        } else if (v.getId() == R.id.tv_follow_count || v.getId() == R.id.tv_follow_count_name) {
            // The owner opens their own following list; a visitor sees a summary dialog instead.
            if (isOwnProfile) {
                ARouter.getInstance().build("/subscribe/PaiUserFollowListActivity")
                        .navigation();
            } else if (userBean != null) {
                showInfoDialog(String.format("“%s”共关注%d个人", userBean.getUsername(), userBean.getSubScribeCount()));
            }
        } else if (v.getId() == R.id.tv_fans_count || v.getId() == R.id.tv_fans_count_name) {
            // The fans count works the same way: the owner gets the list, a visitor gets a dialog.
            if (isOwnProfile) {
                ARouter.getInstance().build("/subscribe/PaiUserFansActivity")
                        .navigation();
            } else if (userBean != null) {
                showInfoDialog(String.format("“%s”共%d个粉丝", userBean.getUsername(), userBean.getFollowerCount()));
            }
        } else if (v.getId() == R.id.tv_edit) {
            ARouter.getInstance().build("/me/ModifyInfoActivity")
                    .navigation();
        } else if (v.getId() == R.id.iv_pai_entrance) {
            // Three cases. With no stored id, one-key login starts. With a stored id that is not
            // logged in, phone binding opens. A logged-in user goes on to the permission check and
            // recording.
            if (UserManager.getInstance().hasUserId()) {
                if (UserManager.getInstance().isLoggedIn()) {
                    checkPermissionAndRecord();
                } else {
                    ARouter.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                AppRouter.startOneKeyLogin();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses all media players when the page leaves the foreground, including playback started
        // in the tab fragments.
        MediaPlayerManager.pauseAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {

    }

    /**
     * Holds the open info dialog, so opening a new one first dismisses the previous one.
     */
    CommonDialogFragment dialogFragment;

    /**
     * Builds a themed dialog that shows content with an OK button. The button is a rectangle with
     * an 18 dp radius, turned into pixels and filled with the theme color.
     */
    private void showInfoDialog(String content) {
        if (dialogFragment != null){
            dialogFragment.dismiss();
        }
        dialogFragment = new CommonDialogFragment.Builder()
                .layout(R.layout.dialog_pai_user_info)
                .width(243)
                .height(260)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .convertView(v -> {
                    v.findViewById(R.id.root).setBackground(ThemeUtils.getThemeDrawable("dialog_pai_user_info_bg"));
                    TextView tvMsg = v.findViewById(R.id.tv_msg);
                    tvMsg.setText(content);
                    TextView tvOk = v.findViewById(R.id.tv_ok);
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(DensityUtils2.dipToPx(18.0F));
                    shape.setColor(ThemeUtils.getThemeColor());
                    tvOk.setBackground(shape);
                    tvOk.setOnClickListener(v1 -> {
                        // Dismisses through the field, which still points at this dialog because
                        // any newer dialog would have replaced it first.
                        dialogFragment.dismiss();
                    });
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Two stages. requestPerssion shows a PermissionDialog for the camera, audio and storage
     * permissions. Its onOk then asks PermissionUtils2 for the same set, and only when they are
     * granted does the recorder start. Cancel and deny do nothing.
     */
    private void checkPermissionAndRecord() {
        PermissionDialog.OnPermissionClickListener listener = new PermissionDialog.OnPermissionClickListener() {
            @Override
            public void onOk() {
                PermissionUtils2.requestPermissions(PaiUserDetailActivity.this, getString(R.string.string_pai), new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        // Record settings: duration bounds of 3000 and 90000, HD quality and
                        // hardware H.264 encoding.
                        AlivcRecordInputParam recordInputParam = new AlivcRecordInputParam.Builder()
                                .setResolutionMode(3)
                                .setRatioMode(2)
                                .setMaxDuration(90000)
                                .setMinDuration(3000)
                                .setVideoRenderingMode(BeautySDKType.DEFAULT)
                                .setVideoQuality(VideoQuality.HD)
                                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                .build();
                        // Records under the signed-in user's id, not the profile's userId.
                        AlivcSvideoRecordActivity.startRecord(PaiUserDetailActivity.this, recordInputParam, true, UserManager.getInstance().getUserId());
                    }

                    @Override
                    public void permissionDenied(boolean neverAskBefore) {

                    }

                    @Override
                    public void permissionCanceled() {

                    }
                }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onCancle() {

            }
        };
        // The same four permissions as the inner request, so the dialog and the system request
        // cover the same set.
        requestPerssion(listener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the new one.
        setIntent(intent);
    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse) {
        ToastUtils2.showToast(getString(R.string.string_focus));
        if (userBean != null) {
            userBean.setIsSubScribe(1);
            userBean.setFollowerCount(userBean.getFollowerCount() + 1);
            refreshCounts();
        }
        postFollowEvent(1);
    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse) {
        // Mirror of handleAddSubscribe. For example, 1000 fans drops to 999, which shows "999"
        // instead of "1.0K".
        ToastUtils2.showToast(getString(R.string.cancle_focus));
        if (userBean != null) {
            userBean.setIsSubScribe(0);
            userBean.setFollowerCount(userBean.getFollowerCount() - 1);
            refreshCounts();
        }
        postFollowEvent(0);
    }

    private void postFollowEvent(int isFollow) {
        // The event carries this profile's userId and 1 for follow or 0 for unfollow.
        MediaFollowEvent event = new MediaFollowEvent(userId, isFollow, 0);
        EventBus.getDefault().post(event);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (requestLogic.equalsIgnoreCase(GetMediaInfoLogic.class.getName()) || requestLogic.equals(GetMediaInfoByCodeLogic.class.getName()) || requestLogic.equals(PaiUserDetailLogic.class.getName())) {
            mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
        } else if (requestLogic.equals(FollowMediaLogic.class.getName()) || requestLogic.equals(DelFollowMediaLogic.class.getName())) {
            mediaFocusIcon.setEnabled(true);
            ToastUtils2.showToast(errorMsg);
        }
    }

    @Override
    public void setPresenter(PaiUserDetailWrapper.Presenter presenter) {
        // The cast requires the presenter to be a PaiUserDetailPresenter, or it throws
        // ClassCastException.
        mPresenter = (PaiUserDetailPresenter) presenter;
    }

    /**
     * Requires a non-null userBean; every caller checks for it or has just set it. The follow
     * button is updated only on a visitor's profile, where it is visible.
     */
    private void refreshCounts() {
        if (!isOwnProfile) {
            tvFollow.setText(userBean.getIsSubScribe() == 1 ? "已关注" : "关注");
            tvFollow.setBackgroundResource(userBean.getIsSubScribe() == 1 ? R.drawable.shape_pai_user_followed : R.drawable.shape_pai_user_follow);
        }
        tvFansCount.setText(formatCount(userBean.getFollowerCount()));
        tvPraiseCount.setText(formatCount(userBean.getPraiseCount()));
        tvFollowCount.setText(formatCount(userBean.getSubScribeCount()));
    }

    @Override
    public void handleUerDetail(PaiUserBean userBean) {
        this.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        this.userBean = userBean;
        fragments.clear();
        mediaServices.clear();
        titles.clear();
        mEmptyLayoutContainer.setVisibility(View.GONE);
        empty_view_no_service.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (!TextUtils.isEmpty(userBean.getHeadimg()))
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, mActivity, personalHeadImg, userBean.getHeadimg(), R.drawable.ic_user_default, R.drawable.ic_user_default);
        else
            personalHeadImg.setImageResource(R.drawable.ic_user_default);
        personalName.setText(userBean.getUsername());
        detailTitle.setText(userBean.getUsername());
        userDesPicRecycler.setVisibility(View.GONE);
        userIntroduction.setVisibility(View.GONE);

        refreshCounts();
    }

    /**
     * Uses the default locale, so the decimal separator follows it. %.1f rounds half up, so 1250 /
     * 1000 = 1.25 gives "1.3".
     */
    public static String format(double value) {
        return String.format("%.1f", value);
    }

    @Override
    public boolean isEventBus() {
        return true;
    }
}
