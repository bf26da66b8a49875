/*
 * A personal-center screen: a header with the user's avatar, name, media switcher, points, grade
 * badge and a seven-day sign-in strip, plus a banner and a menu list whose entries route to other
 * screens, many of them only after login and a bound phone. onCreateView binds the views and calls
 * initData, which injects router arguments, creates the LoginPresenter and asks for site info and
 * banner data. onResume calls refreshUserView, which redraws the header from UserManager and then
 * rebuilds the menu through initView; for a logged-in user it also asks for the unread-message
 * count and points. Results return through the LoginWrapper.View handle callbacks, and EventBus
 * events trigger further redraws. Scan results from onActivityResult open mini apps, either at
 * once or after a server version check.
 */
package com.solmelio.gansu.me.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.common.util.DigestUtils;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.CodeUtils;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.banner.NewsBannerAdapter;
import com.solmelio.gansu.core.utils.LocationHelper;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.utils.MiniAppManager;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.FeatureFlagUtils;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.SpaceItemDecoration4;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaCheckEvent;
import com.solmelio.gansu.dao.model.events.MiniAppEvent;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.events.RefreshUserInfoEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.params.news.AddIntegralParam;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.user.ThirdLoginParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleData;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ServiceBean;
import com.solmelio.gansu.dao.model.response.user.SigninContinuous;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.activity.MeActivity;
import com.solmelio.gansu.me.adapter.MeAdapter;
import com.solmelio.gansu.me.adapter.SignInAdapter;
import com.solmelio.gansu.me.model.SignInItem;
import com.solmelio.gansu.me.widget.MediaChangePopup;
import com.solmelio.module_uar.statistic.StatisticManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the fragment under this ARouter path; the generated injector fills fromActivity from
 * the same arguments that route delivers.
 */
@Route(path = "/me/meFragment")
public class MeFragment extends BaseFragment implements LoginWrapper.View {

    /**
     * Read only after ARouter.inject in initData; true makes the back arrow visible so the host
     * activity can be finished from here.
     */
    @Autowired(name = "FROM_ACTIVITY")
    boolean fromActivity;

    @BindView(R2.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R2.id.iv_user_logo_warning)
    ImageView ivUserLogoWarning;
    @BindView(R2.id.tv_username)
    TextView tvUsername;
    @BindView(R2.id.iv_change_media_id)
    ImageView ivChangeMedia;
    @BindView(R2.id.ll_collect)
    TextView llCollect;
    @BindView(R2.id.ll_comment)
    TextView llComment;
    @BindView(R2.id.ll_subscribe)
    TextView llSubscribe;
    @BindView(R2.id.me_recycle)
    RecyclerView me_recycle;
    @BindView(R2.id.ll_score)
    LinearLayout llScore;
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.logo_border)
    View logo_border;
    @BindView(R2.id.tv_use_integral)
    TextView tv_use_integral;
    @BindView(R2.id.tv_use_integral_level)
    TextView tv_use_integral_level;
    @BindView(R2.id.iv_integral_bg)
    ImageView ivIntegralBac;
    @BindView(R2.id.rl_read_history)
    TextView rl_read_history;
    @BindView(R2.id.iv_modify_info)
    ImageView ivPersonal;
    @BindView(R2.id.tv_person_auth)
    ImageView ivPersonalAuth;
    /**
     * Unread-message dot: handleUnReadMsgCount shows it only for a count above zero, and
     * onCreateView tints it under a non-default theme.
     */
    @BindView(6476)
    ImageView ivMessageUnRead;
    @BindView(R2.id.iv_header_bg)
    ImageView ivHeaderBg;
    @BindView(R2.id.iv_pattern)
    ImageView ivPattern;

    /**
     * Made visible only by handleBannerResult when the list is non-empty; onCreateView attaches it
     * to this fragment's lifecycle before any data arrives.
     */
    @BindView(5725)
    Banner banner;
    @BindView(R2.id.system_settings)
    ImageView rl_my_terms;
    /**
     * 签到相关
     **/
    @BindView(R2.id.signin_recycler_view)
    RecyclerView signInRecyclerView;

    /**
     * Taken from UserManager in initData; when it is empty the presenter fetches site info.
     */
    private String mediaId;
    /**
     * Taken from UserManager in initData alongside mediaId.
     */
    private String userId;
    /**
     * 自定义media 选择弹窗
     */
    private MediaChangePopup mediaChangePopup;
    /**
     * Set by openMiniApp from the scanned string and read back in handleMiniAppVersion when the
     * version response arrives, so a second scan before that response replaces the id the first
     * one will open.
     */
    private String miniAppId;
    /**
     * Holds the last scanned mini-app string so that a later scan result whose text is empty can
     * open it again.
     */
    private String pendingScanResult;
    /**
     * Filled from a requestCode 1002 result whose pasted text contains "code=", after that marker
     * is removed and the rest passed through CodeUtils.parse.
     */
    private String pasteCode;

    @BindView(R2.id.tv_integral_prompt)
    TextView tvIntegralPrompt;

    @BindView(R2.id.tv_sign)
    TextView tvSignIn;
    @BindView(R2.id.tv_sign_count)
    TextView tvSignInCount;

    /**
     * Last sign-in state from handlePersonalIntegral; initView reads it to pick the grey or
     * gradient style of the sign button.
     */
    private SigninContinuous signinContinuous;
    /**
     * The seven day items built in initView, shared by reference with SignInAdapter;
     * handlePersonalIntegral marks them signed in place and then notifies the adapter.
     */
    private List<SignInItem> signInDays = new ArrayList<>();
    /**
     * Created once per RecyclerView in initView; handlePersonalIntegral assumes it already exists
     * when it calls notifyDataSetChanged.
     */
    private SignInAdapter signInAdapter;
    /**
     * The currently shown pattern dialog; the pattern click removes an earlier one before creating
     * the next, so at most one sits in the child fragment manager.
     */
    private PatternChangeDialog patternDialog;
    /**
     * Host captured in onAttach; used as the context for Glide, adapters, the popup and finish().
     */
    private Activity activity;
    /**
     * Snapshot of the stored user, reloaded by refreshUserView; handlePersonalIntegral writes the
     * grade's highFlag into it and saves it back.
     */
    private UserInfoBean userInfo;
    /**
     * Profile assembled from third-party authorization data in umAuthListener.onComplete.
     */
    private UserInfoBean thirdPartyUserInfo;
    private LocalDataManager localDataManager;

    /**
     * Created in initData unless setPresenter supplied one earlier; stopped in onDestroy, so it
     * outlives a destroyed view.
     */
    private LoginWrapper.Presenter presenter;

    /**
     * Returns a fragment without an arguments Bundle.
     */
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * Two asynchronous requests whose answers arrive in handleUnReadMsgCount and
     * handlePersonalIntegral, or in handleError for a points failure.
     */
    private void refreshPersonalData() {
        presenter.requestUnReadMsgCount();
        presenter.getPersonalIntegral();
    }

    /**
     * Rebuilds the header for the logged-out or logged-in state and always finishes with initView,
     * so the menu list and sign-in strip are rebuilt on each call.
     */
    private void refreshUserView() {
        // The pattern icon follows the global FontSizeUtils.patternMode flag, so it picks up a
        // change made in the pattern dialog on the next refresh.
        ivPattern.setImageResource(FontSizeUtils.patternMode ? ThemeUtils.getThemeDrawableId("ic_pattern_old") : ThemeUtils.getThemeDrawableId("ic_pattern_normal"));
        userInfo = UserManager.getInstance().getUserInfo();
        // Logged out means no stored user or a user with an empty id.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getId())) {
            // Dropping the popup makes the media-switch click return early until a logged-in
            // refresh creates a new one.
            mediaChangePopup = null;
            logo_border.setVisibility(View.GONE);
            ivChangeMedia.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
            ivPersonal.setVisibility(View.GONE);
            ivPersonalAuth.setVisibility(View.GONE);
            ivIntegralBac.setVisibility(View.GONE);
            tvUsername.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.shape_me_login));
            ThemeUtils.applyTextBackground(tvUsername);
            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_me_small_arrow_left);
            // setCompoundDrawables draws nothing without bounds, so the arrow gets an explicit 7
            // by 10 dp size.
            drawable.setBounds(0, 0, DensityUtils2.dp2px(7.0F), DensityUtils2.dp2px(10.0F));
            tvUsername.setCompoundDrawables(null, null, drawable, null);
            tvUsername.setTextColor(getResources().getColor(R.color.white));
            tvUsername.setText(getResources().getString(R.string.me_login_register));
            ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_circle_replace));
            llScore.setVisibility(View.GONE);
            ivUserLogoWarning.setVisibility(View.GONE);
        } else {
            // First guess from the stored user's highFlag; handlePersonalIntegral may overwrite it
            // with the flag of the user's current grade.
            logo_border.setVisibility(userInfo.getHighFlag()==1? View.VISIBLE:View.GONE);
            // The token is saved from the current mediaId on each logged-in refresh.
            UserManager.getInstance().saveToken(userInfo.getMediaId());
            if (TextUtils.isEmpty(userInfo.getMediaId())) {
                ivPersonal.setVisibility(View.GONE);
            } else {
                ivPersonal.setVisibility(View.VISIBLE);
            }
            ivPersonalAuth.setVisibility(View.VISIBLE);
            // The switch icon is shown only when the media list exists, its size is not exactly 1
            // and a current mediaId is set.
            if (UserManager.getInstance().getUserInfo().getMediaList() == null || UserManager.getInstance().getUserInfo().getMediaList().size() == 1 || TextUtils.isEmpty(userInfo.getMediaId())) {
                ivChangeMedia.setVisibility(View.GONE);
            } else {
                ivChangeMedia.setVisibility(View.VISIBLE);
            }
            tvUsername.setBackground(null);
            tvUsername.setText(userInfo.getUsername());
            tvUsername.setTextColor(getResources().getColor(R.color.color_text_00_dd));
            // A resource id of 0 means no drawable, so the warning icon appears on the right of
            // the name only when violationsUserName is 1.
            tvUsername.setCompoundDrawablesWithIntrinsicBounds(0, 0, userInfo.getViolationsUserName() == 1 ? R.drawable.vc_warning : 0, 0);
            ivUserLogoWarning.setVisibility(userInfo.getViolationsHead() == 1 ? View.VISIBLE : View.GONE);
            llScore.setVisibility(View.VISIBLE);
            //头像加载
            if (TextUtils.isEmpty(userInfo.getHeadimg())) {
                // Clearing first stops an earlier avatar request still in flight from replacing
                // the placeholder.
                GlideImageLoader.clear(activity, ivUserLogo);
                ivUserLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_circle_replace));
            } else {
                GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, getContext(), ivUserLogo, userInfo.getHeadimg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            }
            //自定义media 选择弹窗
            mediaChangePopup = new MediaChangePopup(activity, mediaIdListBean -> {
                // Each selection closes the popup; picking the media already in use does nothing
                // further.
                mediaChangePopup.dismiss();
                //点击的新的mediaId
                if (!TextUtils.equals(mediaIdListBean.getMediaId(), UserManager.getInstance().getUserInfo().getMediaId())) {
                    UserInfoBean user = UserManager.getInstance().getUserInfo();
                    // The chosen media becomes the current one in the stored user and in the saved
                    // token, and LoginSuccessEvent then tells subscribers to reload for it.
                    user.setCurrentChangeMediaId(mediaIdListBean.getMediaId());
                    UserManager.getInstance().setUserInfo(user);
                    UserManager.getInstance().saveToken(mediaIdListBean.getMediaId());
                    EventBus.getDefault().post(new LoginSuccessEvent());
                }
            });
            // Points and unread count are requested only in the logged-in branch.
            refreshPersonalData();
        }
        // Reached in both branches, so the menu reflects the login state just drawn.
        initView();
    }

    private void openMiniApp(String scanResult) {
        // Location lookup starts before either branch opens the mini app.
        LocationHelper.getInstance().startLocating(getContext());
        int queryIndex = scanResult.indexOf("?");
        // With no "?" the id runs to the end of the string.
        miniAppId = scanResult.substring(scanResult.indexOf("/__UNI") + 1, queryIndex < 0 ? scanResult.length() : queryIndex);
        Uri uri = Uri.parse(scanResult);
        String path = uri.getQueryParameter("path");
        String args = uri.getQueryParameter("arguments");
        String url = uri.getQueryParameter("wgturl");
        // This variant downloads from the wgturl query value after CodeUtils.parse, with version
        // "0.0.0" and no server check.
        if (scanResult.contains("#uni小程序_dep")) {
            MiniAppManager.create(getActivity()).downloadAndOpenWithOptions(CodeUtils.parse(url), miniAppId, "0.0.0", args, path);
            MiniAppManager.create(getActivity()).registerCallbacks();
        } else {
            int pos = scanResult.lastIndexOf("#");
            String name = scanResult.substring(pos + 1, scanResult.indexOf(":"));
            // A null installed version is sent as "", so the server sees the app as not installed.
            String localVersion = MiniAppManager.create(getActivity()).getAppName(miniAppId);
            CheckVersionParams versionParams = new CheckVersionParams();
            versionParams.setName(name);
            versionParams.setAppId(miniAppId);
            versionParams.extraData = args;
            versionParams.path = path;
            versionParams.setType("pro");
            versionParams.setVersion(localVersion == null ? "" : localVersion);
            // The answer arrives in handleMiniAppVersion, which reuses miniAppId and the path and
            // extra data carried in these params.
            presenter.requestMiniAppVersion(versionParams);
        }

    }

    /**
     * The profile comes back through handleUserInfo.
     */
    private void requestUserInfoDetail(String id) {
        UserInfoParams userInfoParams = new UserInfoParams();
        userInfoParams.userId = id;
        presenter.getUserInfoDetail(userInfoParams);
    }

    private void applyHeaderBackground() {
        // Inside MeActivity the settings icon's top margin is doubled, e.g. 12px becomes 24px;
        // this runs once per created view because onCreateView is its only caller.
        if (getActivity() instanceof MeActivity) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rl_my_terms.getLayoutParams();
            params.topMargin = 2 * params.topMargin;
            rl_my_terms.setLayoutParams(params);
        }

        // Both branches apply the integral header style; outside special mode the header image is
        // then replaced by the night, themed or default background.
        if (AppThemeInstance.getInstance().isSpecialMode()) {
            applyIntegralHeaderStyle();
        } else {
            applyIntegralHeaderStyle();
            if (NightModeHelper.getInstance().isNightMode()) {
                ivHeaderBg.setImageResource(R.drawable.bac_me_night);
            } else if (ThemeUtils.isNonDefaultTheme()) {
                ivHeaderBg.setImageResource(ThemeUtils.getThemeDrawableId("bac_me"));
            } else {
                ivHeaderBg.setImageResource(R.drawable.bac_me);
            }
        }

    }

    private void initData() {
        // Must run before fromActivity is read below, or the field keeps its default false.
        ARouter.getInstance().inject(this);
        // A presenter from setPresenter or from an earlier view of this fragment is kept.
        if (presenter == null) {
            presenter = new LoginPresenter(getContext(), this);
        }
        if (fromActivity) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        mediaId = UserManager.getInstance().getMediaId();
        userId = UserManager.getInstance().getUserId();
        // Site info is fetched only when no mediaId is stored; the answer lands in
        // handleSiteInfoResult.
        if (TextUtils.isEmpty(mediaId)) {
            presenter.requestSiteInfo();
        }
        // The carousel request for the personal-center channel is answered in handleBannerResult.
        CarouseListParams params = new CarouseListParams();
        params.setCarouselJsonPath("https://portal.example/json/carousel/personalcenter.carouseljson");
        params.setChannelCode("personalcenter");
        presenter.requestBannerResult(params);
    }


    /**
     * Hosts whose class simple name ends in "MainActivity" get the festive or party header when
     * those modes are on; any other host gets the themed "bac_me" image.
     */
    private void applyIntegralHeaderStyle() {
        if (requireActivity().getClass().getSimpleName().endsWith("MainActivity")) {
            if (AppThemeInstance.getInstance().isFestiveMode()) {
                ivHeaderBg.setImageResource(R.drawable.personal_jubilation_bg);
            } else if (AppThemeInstance.getInstance().isPartyMode()) {
                ivHeaderBg.setImageResource(R.drawable.personal_party_bg);
            } else {
                ivHeaderBg.setImageResource(ThemeUtils.getThemeDrawableId("bac_me"));
            }
        } else {
            ivHeaderBg.setImageResource(ThemeUtils.getThemeDrawableId("bac_me"));
        }
        Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.ic_me_score);
        // Bounds come from the drawable's minimum size so setCompoundDrawables can draw it.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvIntegralPrompt.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        List<NewsItemBean> list = newsContentResult.getList();
        // An empty list leaves the banner's visibility as it already was.
        if (!list.isEmpty()) {
            banner.setVisibility(View.VISIBLE);
            // 使用RectangleIndicator
            banner.setIndicator(new RectangleIndicator(getContext()));
            //设置小点位置
            banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
            // The adapter uses the "me" style so items render for this screen.
            NewsBannerAdapter bannerAdapter = new NewsBannerAdapter(newsContentResult.getList());
            bannerAdapter.setStyle(NewsBannerAdapter.STYLE_ME);
            banner.setAdapter(bannerAdapter);

        }
    }

    /*====================LoginWrapper.View===================*/
    @Override
    public void handleLoginResult(LoginResult result) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse response) {

    }


    /*=========================================================*/

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {
        // Only a successful third-party login continues, by fetching the full profile; a failed
        // result is dropped without feedback.
        if (result._success) {
            requestUserInfoDetail(result.getUser().getId());
        }
    }

    @Override
    public void handleError(boolean isReLogin, String apiName, int code, String msg) {
        // A failed points request is recognised by its API name equalling the
        // PersonalIntegralLogic class name and only hides the points views; every other failure
        // shows its message as a toast.
        if (apiName.equals(PersonalIntegralLogic.class.getName())) {
            tv_use_integral.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {
        // Saved before redrawing because refreshUserView reads the user back from UserManager.
        UserManager.getInstance().setUserInfo(userInfo);
        refreshUserView();
        // The event carries the user id so subscribers can tell which user logged in.
        EventBus.getDefault().post(new LoginSuccessEvent(userInfo.getId()));
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter loginWrapper) {
        this.presenter = loginWrapper;
    }

    @Override
    protected void initView() {
        // Icons and labels are two parallel resource arrays; the same index must refer to the same
        // entry in both.
        TypedArray array = getResources().obtainTypedArray(R.array.me_array_icon_item);
        String[] text_items = getResources().getStringArray(R.array.me_array_text_item);
        ArrayList<MeItemBean> list = new ArrayList<>();
        for (int i = 0; i < text_items.length; i++) {
            // Each label is compared with a resource string; the live entry needs both the live
            // service and its feature flag, the appointment entry needs its flag, and all others
            // are always added.
            if (text_items[i].equals(getResources().getString(R.string.me_pai))) {
                MeItemBean meItemBean = new MeItemBean();
                meItemBean.setItem_txt(text_items[i]);
                meItemBean.setItem_pic(array.getResourceId(i, 0));
                list.add(meItemBean);
            } else if (text_items[i].equals(getResources().getString(R.string.me_show))) {
                if (UserManager.getInstance().hasLiveService() && FeatureFlagUtils.isLiveEnabled()) {
                    MeItemBean meItemBean = new MeItemBean();
                    meItemBean.setItem_txt(text_items[i]);
                    meItemBean.setItem_pic(array.getResourceId(i, 0));
                    list.add(meItemBean);
                }
            } else if (text_items[i].equals(getResources().getString(R.string.me_appointment))) {
                if (FeatureFlagUtils.isAppointmentEnabled()) {
                    MeItemBean meItemBean = new MeItemBean();
                    meItemBean.setItem_txt(text_items[i]);
                    meItemBean.setItem_pic(array.getResourceId(i, 0));
                    list.add(meItemBean);
                }
            } else {
                MeItemBean meItemBean = new MeItemBean();
                meItemBean.setItem_txt(text_items[i]);
                meItemBean.setItem_pic(array.getResourceId(i, 0));
                list.add(meItemBean);
            }
        }
        // The TypedArray is returned to the system after all icon ids are read.
        array.recycle();
        MeAdapter me_adapter = new MeAdapter(activity, list);
        me_recycle.setAdapter(me_adapter);
        // Clicks are dispatched by the item's label, not its position, so labels must match the
        // resource strings compared below.
        me_adapter.setItemClickListener((position, view) -> {
            String str = ((MeItemBean) me_adapter.getDataList().get(position)).getItem_txt();
            // Rapid repeat taps are dropped after the label is read and before any navigation.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (str.equals(getResources().getString(R.string.me_entry))) {
                //我的跳转
                if (UserManager.getInstance().isLoggedIn()) {
                    // Entries that need a phone follow one pattern: logged out opens one-key
                    // login, logged in without a phone opens phone binding with BIND_PHONE false,
                    // otherwise the target opens.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        AppRouter.openRoute("/me/MyEntryActivity");
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }

            } else if (str.equals(getResources().getString(R.string.me_appointment))) {
                AppRouter.navigateActivityIfLoggedIn("/civilization/calendarActivity", activity);
            } else if (str.equals(getResources().getString(R.string.me_answer))) {
                AppRouter.openRoute("/me/AnswerActivity");
            } else if (str.equals(getResources().getString(R.string.me_bursts))) {
                //爆料
                if (UserManager.getInstance().isLoggedIn()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        AppRouter.openRoute("/me/burstActivity");
                    }
                } else {
                    // 未登录
                    AppRouter.startOneKeyLogin();
                }

            } else if (str.equals(getResources().getString(R.string.me_pai))) {
                //派
                if (UserManager.getInstance().isLoggedIn()) {
                    // Without a user id the user is sent to phone binding instead of the profile
                    // page.
                    if (UserManager.getInstance().hasUserId()) {
                        ARouter.getInstance().build("/subscribe/PaiUserDetailActivity")
                                .withString("userId", UserManager.getInstance().getUserId())
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/me/bindPhone").navigation();
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }
            } else if (str.equals(getResources().getString(R.string.me_pri_msg))) {
                //留言
                AppRouter.openRoute("/me/LeaveMessageActivity");
            } else if (str.equals(getResources().getString(R.string.me_show))) {
                //直播
                ARouter.getInstance().build("/allive/AlMeLiveListActivity").navigation();
            } else if (str.equals(getResources().getString(R.string.me_promotion))) {
                if (UserManager.getInstance().isLoggedIn()) {
                    // Promotion opens only when the user has an invite code; otherwise a toast
                    // explains why.
                    if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getMyInviteCode())) {
                        AppRouter.openRoute("/me/PromotionActivity");
                    } else {
                        ToastUtils2.show(getString(R.string.no_inviteCode_prompt));
                    }
                } else {// 未登录
                    AppRouter.startOneKeyLogin();
                }
            } else if (str.equals(getResources().getString(R.string.me_my_invite_code))) {
                if (UserManager.getInstance().isLoggedIn()) {
                    AppRouter.openRoute("/me/activity/InviteCodeActivity");
                } else {// 未登录
                    AppRouter.startOneKeyLogin();
                }
            } else if (str.equals(getResources().getString(R.string.security_center))) {
                //安全中心
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(4, getResources().getString(R.string.security_center), AppThemeInstance.getInstance().getSafeCenterUrl()))
                        .withBoolean("getHtmlTitle", true)
                        .navigation(activity);
            } else if (str.equals(getResources().getString(R.string.m_string_feedback))) {
                //问题反馈界面
                if (UserManager.getInstance().isLoggedIn()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        AppRouter.openRoute("/me/FeedBackActivity");
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }

            } else if (str.equals(getResources().getString(R.string.user_auth))) {
                //注册认证
                if (UserManager.getInstance().isLoggedIn()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        AppRouter.openRoute("/mc/activity/RegisterCertificationActivity");
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }
            } else if (str.equals("积分商城")) {
                //积分商城
                if (UserManager.getInstance().isLoggedIn()) {
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("BIND_PHONE", false);
                        AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                    } else {
                        // The mall is a mini app: its home-page string is wrapped in a ServiceBean
                        // and posted as MiniAppEvent for a subscriber to open.
                        ServiceBean serviceBean = new ServiceBean();
                        serviceBean.setMiniProgramHomePage("#uni小程序://积分商城/__UNI__51E804E?autoLogin=true");
                        EventBus.getDefault().post(new MiniAppEvent(serviceBean));
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }
            } else if (str.equals(getResources().getString(R.string.service))) {
                //服务
                NewsItemBean newsItemBean = new NewsItemBean();
                // The immersion screen gets a card titled "服务" to show as its header.
                StyleCardBean bean = new StyleCardBean();
                bean.setTitle("服务");
                newsItemBean.setStyleCardBean(bean);
                ARouter.getInstance().build("/main/activity/ImmersionActivity").withParcelable("newsItemBean", newsItemBean)
                        .withBoolean("isAnimation", true)
                        .withBoolean("showLeft", true)
                        .withTransition(com.solmelio.gansu.core.R.anim.activity_open, com.solmelio.gansu.core.R.anim.activity_un_anim).navigation(getActivity());
            } else if (str.equals(getResources().getString(R.string.questions))) {
                //答题
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(7, null, "https://exam.example/"))
                        .withBoolean("getHtmlTitle", true)
                        .navigation(activity);

            } else if (str.equals(getResources().getString(R.string.me_report))) {
                //年度报告
                ARouter.getInstance().build("/main/yearReportActivity")
                        .withParcelable("web_bean", new WebBean(4, "", "https://portal.example/webplugins/traceReport/index.html"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation(activity);
            } else if (str.equals(getResources().getString(R.string.me_my_subscribe))) {
                //我的订阅
                AppRouter.openRoute("/news/activity/SubscribeChannelActivity");
            } else if (str.equals(getResources().getString(R.string.me_theme_set))) {
                //主题设置
                AppRouter.openRoute("/me/activity/ThemeSetActivity");
            } else if (str.equals(getString(R.string.mini_scan))) {
                // Camera permission is requested through CameraPermissionListener before scanning.
                requestPermission(new CameraPermissionListener(this), Manifest.permission.CAMERA);
            }
        });
        // initView runs on every refresh, so the strip is built only the first time or when the
        // RecyclerView no longer holds this adapter, as after the view is recreated.
        if (signInAdapter == null || signInRecyclerView.getAdapter() != signInAdapter) {
            signInRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            // Cleared so a rebuild does not append a second week of days.
            signInDays.clear();
            // Seven days: index 0 is "今天", index 1 becomes "2连签" and index 6 becomes "7连签".
            for (int i = 0; i < 7; i++) {
                SignInItem item = new SignInItem();
                if (i == 0) {
                    item.stateText = "今天";
                } else {
                    item.stateText = String.format("%d连签", i + 1);
                }
                signInDays.add(item);
            }
            // The decoration is added only while fewer than two exist, so rebuilds cannot stack
            // spacing endlessly.
            if (signInRecyclerView.getItemDecorationCount() < 2) {
                SpaceItemDecoration4 spaceItemDecoration = new SpaceItemDecoration4(DensityUtils2.dp2px(12.0F), DensityUtils2.dp2px(6.0F));
                signInRecyclerView.addItemDecoration(spaceItemDecoration);
            }

            signInAdapter = new SignInAdapter(requireContext(), signInDays);
            signInRecyclerView.setAdapter(signInAdapter);
        }

        // A finished sign-in (completed above 0) gets a flat grey pill with grey text; otherwise a
        // left-to-right teal gradient with light text.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(DensityUtils2.dp2px(10.0F));
        if (signinContinuous != null && signinContinuous.getCompleted() > 0) {
            gradientDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.color_f2f4f5));
            tvSignIn.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_center_text_99_66));
        } else {
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            gradientDrawable.setColors(new int[]{
                    Color.parseColor("#0CD1C4"), Color.parseColor("#39E8AF")
            });
            tvSignIn.setTextColor(ContextCompat.getColor(requireContext(), R.color.login_register_bg));
        }
        tvSignIn.setBackground(gradientDrawable);
    }

    /**
     * An installed version equal to a non-null server version opens locally with the saved path
     * and extra data; any other case downloads from linkUrl and opens with the server version.
     */
    @Override
    public void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse response) {
        String version = response.data.version;
        // miniAppId is the field set by the openMiniApp call that sent this request.
        String localVersion = MiniAppManager.create(activity).getAppName(miniAppId);
        if (version != null && TextUtils.equals(localVersion, version)) {
            MiniAppManager.create(getActivity()).openMiniAppWithData(miniAppId, params.path, params.extraData);
        } else {
            MiniAppManager.create(getActivity()).downloadAndOpenWithOptions(response.data.linkUrl, miniAppId, version, params.extraData, params.path);
        }
        // Callbacks are registered after either path.
        MiniAppManager.create(activity).registerCallbacks();
    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse response) {
        if (response != null) {
            // Available points are shown through NumberFormatUtils.format.
            tv_use_integral.setText(NumberFormatUtils.format(response.getAvailableIntegral()));
            tv_use_integral.setVisibility(View.VISIBLE);
            tv_use_integral_level.setVisibility(View.VISIBLE);

            // A grade icon replaces the "lv." text badge; without one the text badge is shown
            // instead.
            if (!TextUtils.isEmpty(response.getGradeIco())) {
                ivIntegralBac.setVisibility(View.VISIBLE);
                tv_use_integral_level.setVisibility(View.GONE);
                BitmapImageViewTarget target = new BitmapImageViewTarget(ivIntegralBac) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        ViewGroup.LayoutParams layoutParams = ivIntegralBac.getLayoutParams();//取控件当前的布局参数 width和height
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // 缩放后的宽高
                        if (width > height * 2) {
                            layoutParams.width = layoutParams.height * 2;
                            ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            ivIntegralBac.setScaleType(ImageView.ScaleType.FIT_START);
                        }
                        ivIntegralBac.setLayoutParams(layoutParams);
                        ivIntegralBac.setImageBitmap(resource);
                    }
                };
                Glide.with(this).asBitmap().load(response.getGradeIco()).into(target);
            } else {
                ivIntegralBac.setVisibility(View.GONE);
                tv_use_integral_level.setVisibility(View.VISIBLE);
                // Grade 3 gives "lv.3".
                tv_use_integral_level.setText("lv." + response.getGrade());
            }
            List<?> gradeList = response.getGradeList();
            // Finds the first rule whose name equals the current grade and copies its highFlag to
            // the avatar border and the saved user; if none matches both stay unchanged.
            for (int i = 0; i < gradeList.size(); i++) {
                IntegralRuleData integralRuleData = (IntegralRuleData) gradeList.get(i);
                if (response.getGrade() == integralRuleData.getName()) {
                    logo_border.setVisibility(integralRuleData.getHighFlag()==1? View.VISIBLE:View.GONE);
                    // Writes through the userInfo field, which refreshUserView set before
                    // requesting points.
                    userInfo.setHighFlag(integralRuleData.getHighFlag());
                    UserManager.getInstance().setUserInfo(userInfo);
                    break;
                }
            }

            boolean isSigned = false;
            signinContinuous = response.getSigninContinuous();
            if (signinContinuous != null) {
                isSigned = signinContinuous.getCompleted() > 0;
                int completedCount = signinContinuous.getCompletedCount();
                // 0 days asks the user to sign, 1 day reports the first sign-in, and 5 days shows
                // "已连续签到5天" with the 5 in the theme color.
                if (completedCount == 0) {
                    tvSignInCount.setText("签到领积分");
                } else if (completedCount == 1) {
                    tvSignInCount.setText("你已获得首签");
                } else {
                    tvSignInCount.setText(Html.fromHtml(
                            String.format("已连续签到<font color='" + ThemeUtils.getThemeHexColor() + "'>%d</font>天", completedCount)
                    ));
                }
                // The first completedCount days are marked signed, capped by the seven items, e.g.
                // 3 marks indexes 0 to 2 and 9 marks all seven.
                for (int i = 0; i < signInDays.size(); i++) {
                    if (i + 1 <= completedCount) {
                        // 连续签到7天之内
                        signInDays.get(i).signed = true;
                        signInDays.get(i).stateText = "已签";
                    }
                }
                // Needs signInAdapter from initView, which refreshUserView always runs before
                // requesting points.
                signInAdapter.notifyDataSetChanged();
            }
            tvSignIn.setText(isSigned ? "已签到" : "签到");
            // A finished sign-in also makes the button unclickable.
            tvSignIn.setClickable(!isSigned);
            // Repeats the grey style initView uses, so the button turns grey at once without
            // waiting for the next initView.
            if (isSigned) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(DensityUtils2.dp2px(10.0F));
                gradientDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.color_f2f4f5));
                tvSignIn.setBackground(gradientDrawable);
                tvSignIn.setTextColor(ContextCompat.getColor(requireContext(),
                        R.color.color_center_text_99_66));
            }

        } else {
            // A null response hides both points views.
            tv_use_integral.setVisibility(View.GONE);
            tv_use_integral_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleSignIn(AddIntegralResponse addIntegralResponse) {
        //签到成功更新用户积分
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // Adds the awarded points to the stored user's total, e.g. 120 plus 5 becomes 125, then
        // saves it.
        userInfo.setIntegral(userInfo.getIntegral() + addIntegralResponse.getIntegral());
        UserManager.getInstance().setUserInfo(userInfo);
        // Re-requests points so the strip and sign button show the new state.
        refreshPersonalData();
    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {
        // Site URLs and the PaiPai switch are stored in AppThemeInstance for other screens to
        // read.
        AppThemeInstance.getInstance().setPrivacyStatementUrl(result.getPrivacyStatementUrl());
        AppThemeInstance.getInstance().setAgreementUrl(result.getAgreementUrl());
        AppThemeInstance.getInstance().setIsOpenPaiPai(result.getIsOpenPaiPai());
    }

    @Override
    public void handleUnReadMsgCount(UnReadMsgResponse unReadMsgResponse) {
        // A null response or a count of 0 hides the dot.
        if (unReadMsgResponse != null && unReadMsgResponse.getCount() > 0) {
            // 有未读信息
            ivMessageUnRead.setVisibility(View.VISIBLE);
        } else {
            // 没有未读信息
            ivMessageUnRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity; a non-Activity context would throw here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Views must be bound before the banner call and initData, which both touch bound views.
        unbinder = ButterKnife.bind(this, view);
        banner.addBannerLifecycleObserver(this);//添加生命周期观察者
        initData();
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        applyHeaderBackground();
        // A non-default theme recolors the points texts, draws a themed outline around the level
        // badge and swaps icons to themed drawables.
        if (ThemeUtils.isNonDefaultTheme()) {
            ivMessageUnRead.setColorFilter(ThemeUtils.getThemeColor());
            tv_use_integral_level.setTextColor(ThemeUtils.getThemeColor());
            tv_use_integral.setTextColor(Color.WHITE);
            tvIntegralPrompt.setTextColor(Color.WHITE);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(getResources().getDimension(R.dimen.dimen15));
            gradientDrawable.setStroke(1, ThemeUtils.getThemeColor());
            tv_use_integral_level.setBackground(gradientDrawable);
            ivPersonalAuth.setBackgroundResource(ThemeUtils.getThemeDrawableId("ic_personal_auth"));
            ivPersonal.setBackgroundResource(ThemeUtils.getThemeDrawableId("ic_personal"));
            ThemeUtils.setTopDrawable(llCollect, "ic_me_collect");
            ThemeUtils.setTopDrawable(llComment, "ic_me_comment");
            ThemeUtils.setTopDrawable(rl_read_history, "ic_me_read_history");
            ThemeUtils.setTopDrawable(llSubscribe, "ic_me_subscribe");
            ThemeUtils.setBackgroundFromName(llScore, "ic_score_bac");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is stopped when the fragment itself is destroyed, not with its view.
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and the EventBus registration made in onCreateView.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResume() {
        // Records a resume for statistics each time the fragment is shown.
        StatisticManager.getInstance().recordResume();
    }

    @Subscribe
    public void onModifyUserInf(ModifyUserInfoEvent modifyUserInfoEvent) {
        // No thread mode is given, so this runs on whichever thread posts the event.
        refreshUserView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is redrawn on each resume, picking up login, media or profile changes made on
        // other screens, and any playing media is paused.
        refreshUserView();
        MediaPlayerManager.pauseAll();
    }

    // 点击事件响应
    @OnClick({R2.id.iv_user_logo,//用户头像
            R2.id.ll_collect,//我的收藏
            R2.id.ll_comment,//我的评论
            R2.id.ll_subscribe,//我的订阅
            R2.id.system_settings,//系统设置
            R2.id.iv_modify_info,
            R2.id.iv_back,//返回
            R2.id.iv_change_media_id,//切换media
            R2.id.ll_integral,//积分
            R2.id.rl_read_history,//浏览历史
            R2.id.tv_username,//用户名
            R2.id.iv_message,
            R2.id.iv_pattern,
            R2.id.tv_person_auth,
            R2.id.tv_sign
    })
    @SuppressLint("InvalidR2Usage")
    public void onViewClicked(View view) {
        // The modify-info and auth buttons are handled before the fast-click check, so they are
        // not debounced.
        if (view.getId() == R.id.iv_modify_info) {
            if (UserManager.getInstance().hasUserId()) {
                ARouter.getInstance().build("/subscribe/PaiUserDetailActivity")
                        .withString("userId", UserManager.getInstance().getUserId())
                        .navigation();
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else if (view.getId() == R.id.tv_person_auth) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getPhone())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BIND_PHONE", false);
                    AppRouter.openRouteWithBundle("/me/bindPhone", bundle);
                } else {
                    AppRouter.openRoute("/mc/activity/RegisterCertificationActivity");
                }
            } else {// 未登录
                AppRouter.startOneKeyLogin();
            }
        } else {
            // Every other id is ignored when tapped again too quickly.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (view.getId() == R.id.tv_username) {
                // A logged-in user tapping the name gets no action.
                if (!UserManager.getInstance().isLoggedIn()) {
                    //没有登录跳转到未登录界面
                    AppRouter.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.iv_user_logo) {
                if (UserManager.getInstance().isLoggedIn()) {
                    //跳转到修改用户资料页面
                    AppRouter.openRoute("/me/ModifyInfoActivity");
                } else {
                    //没有登录跳转到未登录界面
                    AppRouter.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.ll_collect) {
                //我的收藏
                AppRouter.openRoute("/me/MyCollectActivity");
            } else if (view.getId() == R.id.ll_comment) {
                //我的评论
                if (UserManager.getInstance().isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isComment", true);
                    AppRouter.openRouteWithBundle("/me/MyCollectActivity", bundle);
                } else {
                    //没有登录跳转到未登录界面
                    AppRouter.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.ll_subscribe) {
                //我的订阅
                if (UserManager.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation();
                } else {
                    //没有登录跳转到未登录界面
                    AppRouter.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.system_settings) {
                //系统设置
                AppRouter.openRoute("/me/activity/SettingActivity");
            } else if (view.getId() == R.id.iv_back) {
                // Finishes the host; the arrow is only visible when fromActivity is true.
                activity.finish();
            } else if (view.getId() == R.id.iv_change_media_id) {
                //切换media
                if (mediaChangePopup == null) {
                    // The popup is null while logged out or before the first logged-in refresh.
                    return;
                }
                // The popup opens only while the switch icon is visible.
                if (ivChangeMedia.getVisibility() == View.VISIBLE) {
                    mediaChangePopup.showAsDropDown(ivChangeMedia);
                }
            } else if (R.id.ll_integral == view.getId()) {
                //积分
                AppRouter.openRoute("/me/activity/IntegralDetailActivity");
            } else if (R.id.rl_read_history == view.getId()) {
                //浏览历史记录
                AppRouter.openRoute("/me/HistoryActivity");
            } else if (R.id.iv_message == view.getId()) {
                //消息
                if (UserManager.getInstance().isLoggedIn()) {
                    ARouter.getInstance().build("/me/activity/UserMsgActivity").navigation();
                } else {
                    //没有登录跳转到未登录界面
                    AppRouter.startOneKeyLogin();
                }
            } else if (R.id.iv_pattern == view.getId()) {
                // An earlier dialog is dismissed and removed with commitAllowingStateLoss, which
                // tolerates a saved state, before a fresh one is shown.
                if (patternDialog != null) {
                    patternDialog.dismiss();
                    getChildFragmentManager().beginTransaction()
                            .remove(patternDialog)
                            .commitAllowingStateLoss();
                    patternDialog = null;
                }
                patternDialog = new PatternChangeDialog();
                patternDialog.show(getChildFragmentManager(), "PatternChangeDialogFragment");
            } else if (view.getId() == R.id.tv_sign) {
                //签到
                if (UserManager.getInstance().hasUserId()) {
                    // Without a user id the tap does nothing; otherwise the "signinContinuous"
                    // sign-in is sent and answered in handleSignIn.
                    AddIntegralParam addIntegralParam = new AddIntegralParam();
                    addIntegralParam.setUserId(UserManager.getInstance().getUserId());
                    addIntegralParam.setCode("signinContinuous");
                    presenter.signIn(addIntegralParam);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Builds a signed query string: non-empty values are sorted, concatenated and digested; e.g.
     * {a:"1", b:"2", apiSign:"x", c:""} digests "12x" and yields a, b and signature as key=value
     * pairs joined by "&".
     */
    public String param(Map<String, String> paramMap) {
        Map<String, String> map = new HashMap<>();
        List<String> nutParamList = new ArrayList<String>();
        if (paramMap != null && !paramMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                //获取key
                String key = entry.getKey();
                //获取value
                String valueString = entry.getValue();
                if (!TextUtils.isEmpty(valueString)) {
                    // apiSign is kept out of the output pairs, but its value still takes part in
                    // the signature.
                    if (!key.equals("apiSign")) {//不为apiSign再放到map中
                        map.put(key, valueString);
                    }
                    // Empty or null values are left out of both the pairs and the signature.
                    nutParamList.add(valueString);
                }
            }
        }

        if (!nutParamList.isEmpty()) {
            //参数值升序排序
            Collections.sort(nutParamList);
        }
        StringBuffer sb = new StringBuffer();
        String signas = "";
        //应用签名参数加密，需要对参数值进行升序排序
        for (String str : nutParamList) {
            sb.append(str);
        }
        signas = sb.toString();
        // Runs even with no values, on the concatenation of an empty list.
        String signature = DigestUtils.digest(signas);


        // The signature pair is added only for a non-empty digest.
        if (!TextUtils.isEmpty(signature)) {
            map.put("signature", signature);
        }
        StringBuilder builder = new StringBuilder();
        int i = 0;
        // Pairs come out in HashMap iteration order and values are appended without URL encoding.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Only the first pair is written without a leading "&".
            int tag = i++ == 0 ? 0 : 1;
            if (tag == 0) {
                builder.append(key).append("=").append(value);
            } else {
                builder.append("&").append(key).append("=").append(value);
            }
        }
        return builder.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Both scan request codes share this handling; the scanned text comes in the "text"
            // extra.
            if (requestCode == 10001 || requestCode == 10002) {
                String scanResult = data.getStringExtra("text");
                if (!TextUtils.isEmpty(scanResult)) {
                    // Only strings with the "#uni小程序" marker are mini apps; they are remembered
                    // and opened now only when AppRouter reports login with a phone, and any other
                    // code shows a toast.
                    if (scanResult.contains("#uni小程序")) {
                        pendingScanResult = scanResult;
                        if (AppRouter.isLoggedInWithPhone()) {
                            openMiniApp(scanResult);
                        }
                    } else {
                        ToastUtils2.show(getString(R.string.qrcode_unused));
                    }
                } else {
                    // A result with empty text reopens the last remembered mini-app scan.
                    if (!TextUtils.isEmpty(pendingScanResult)) {
                        openMiniApp(pendingScanResult);
                    }
                }
            }
            if (requestCode == 1002) {
                String pasteString = data.getStringExtra("pasteString");
                LogUtils.debug("revceive data paste string " + pasteString);
                if (!TextUtils.isEmpty(pasteString)) {
                    if (pasteString.contains("code=")) {
                        // replace removes every "code=", not only a leading one, e.g. "code=ABC"
                        // becomes "ABC" before parsing.
                        pasteCode = pasteString.replace("code=", "");
                        pasteCode = CodeUtils.parse(pasteCode);
                    }
                }
            }
        }
    }

    /**
     * Receives third-party authorization results and turns the returned profile into a third-party
     * login request.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //拿到用户信息后直接判断是哪个平台，然后绑定就可以了
            Context context = getContext();
            // Stops when the fragment is no longer attached.
            if (context == null) {
                return;
            }
            String nickname = data.get("name");
            String picUrl = data.get("iconurl");
            String refreshToken = data.get("refreshToken");
            String accessToken = data.get("accessToken");
            String genderString = data.get("gender");
            int gender = 0;
            // "男" maps to 1, "女" to 2 and anything else, including a missing value, to 0.
            if ("男".equals(genderString)) {
                gender = 1;
            } else if ("女".equals(genderString)) {
                gender = 2;
            }
            String openid = data.get("uid"), type = "";
            // WeChat, QQ and Weibo map to "wx", "qq" and "wb"; any other platform sends an empty
            // type.
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = "wx";
            } else if (platform == SHARE_MEDIA.QQ) {
                type = "qq";
            } else if (platform == SHARE_MEDIA.SINA) {
                type = "wb";
            }
            thirdPartyUserInfo = new UserInfoBean();
            thirdPartyUserInfo.setSex(gender);
            thirdPartyUserInfo.setUsername(nickname);
            thirdPartyUserInfo.setHeadimg(picUrl);
            ThirdLoginParams params = new ThirdLoginParams();
            params.setHeadimg(picUrl);
            params.setSex(gender + "");
            params.setUsername(nickname);
            params.setOpenid(openid);
            params.setType(type);
            String deviceToken = AppThemeInstance.getInstance().getGtClintId();
            params.setDeviceToken(deviceToken);
            params.setRefreshToken(refreshToken);
            params.setAccessToken(accessToken);
            // Only QQ logins also send the QQ app id from ConfigUtils.
            if (platform == SHARE_MEDIA.QQ) {
                params.setOauthConsumerKey(ConfigUtils.get("QQ_APPID"));
            }

            // The answer goes to handleThirdLoginResult, which on success fetches the profile and
            // reaches handleUserInfo.
            presenter.loginByThirdParty(params);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.d(TAG, t.getMessage());
            // The failure reason is shown to the user as well as logged.
            ToastUtils2.show("授权登录失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils2.show("取消了");
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // Events without a user id are ignored; otherwise the profile is refetched on the main
        // thread.
        if (!TextUtils.isEmpty(event.getUserId())) {
            requestUserInfoDetail(event.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(MediaCheckEvent event) {
        // Only the RELOAD_USER_UI type redraws the header; other types are ignored.
        if (event.getType() == MediaCheckEvent.RELOAD_USER_UI) {
            refreshUserView();
        }

    }

}
