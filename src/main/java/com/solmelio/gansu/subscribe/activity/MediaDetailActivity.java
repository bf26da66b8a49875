/*
 * Shows a media account's detail page. The header holds the account's logo, name, rank, signature,
 * follower count, pictures and description; below it, a tabbed pager holds one content list per
 * service the account offers. initData sizes views around the status bar, wires the collapsing app
 * bar and the tab indicator, and then reads the id from a deep-link URI or from intent extras. It
 * asks GetMediaInfoPresenter for the media by id, or by code for doctor details. Results return
 * through the GetMediaInfoWarpper.View callbacks, which fill the header and rebuild the parallel
 * fragments and pageTitles lists behind the pager. Follow and unfollow go through the presenter,
 * update fansCount and SubscribeCache, and post a MediaFollowEvent on EventBus.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.ScaleTransitionPagerTitleView;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.IndicatorBinder;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.CustomLinePageIndicator;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.core.widget.SpaceItemDecoration3;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaInfoLogic;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;
import com.solmelio.gansu.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.adapter.TabFragmentAdapter;
import com.solmelio.gansu.subscribe.adapter.UserDesPicAdapter;
import com.solmelio.gansu.subscribe.fragment.MediaLiveListFragment;
import com.solmelio.gansu.subscribe.fragment.MediaNewsListFragment;
import com.solmelio.gansu.subscribe.fragment.QueryQuestionByMediaFragment;
import com.solmelio.gansu.subscribe.fragment.ServicePrivateLettersFragment;

import java.util.ArrayList;
import java.util.Iterator;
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

@Route(path = "/subscribe/MediaDetailActivity")
public class MediaDetailActivity extends BaseActivity<GetMediaInfoPresenter> implements GetMediaInfoWarpper.View {
    @BindView(R2.id.ll_title_container)
    LinearLayout ll_title_container;
    @BindView(R2.id.cl_head_container)
    ConstraintLayout cl_head_container;
    @BindView(R2.id.empty_view_no_service)
    EmptyLayout empty_view_no_service;
    @BindView(R2.id.detail_title)
    TextView detailTitle;
    @BindView(R2.id.tv_empty_title)
    TextView tvEmptyTitle;
    @BindView(R2.id.fl_non_public)
    FrameLayout flNonPublic;
    @BindView(R2.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R2.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R2.id.ic_back)
    ImageView icBack;
    @BindView(R2.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R2.id.personal_head_img)
    ImageView personalHeadImg;
    @BindView(R2.id.personal_name)
    TextView personalName;
    @BindView(R2.id.personal_rank)
    TextView personalRank;
    @BindView(R2.id.qa_personal_question)
    TextView personaQuestionBtn;
    @BindView(R2.id.qa_personal_letters)
    TextView personalLetters;
    @BindView(R2.id.user_introduction)
    LinearLayout userIntroduction;
    @BindView(R2.id.photo_recycler)
    RecyclerView userDesPicRecycler;
    @BindView(R2.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(7590)
    TextView tvPersonalSign;
    @BindView(R2.id.question_layout)
    LinearLayout questionLayout;
    @BindView(R2.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    @BindView(R2.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @BindView(R2.id.empty_layout_container)
    LinearLayout mEmptyLayoutContainer;
    @BindView(R2.id.iv_head_bg_view)
    View iv_head_bg_view;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.et_describe)
    FolderTextView expandableText;
    @BindView(R2.id.media_focus_icon)
    ImageView mediaFocusIcon;
    @BindView(R2.id.media_share_icon)
    ImageView mediaShareIcon;
    @BindView(R2.id.vip_img)
    ImageView vipImg;
    @BindView(R2.id.rl_view_pager)
    RelativeLayout rlViewPager;
    @BindView(R2.id.content_info_layout)
    FrameLayout content_info_layout;
    /**
     * Created anew on each handleMediaInfo call that has at least one picture, so it only exists
     * after a media response with pictures has arrived.
     */
    private UserDesPicAdapter picAdapter;

    /**
     * Starts as the ARouter-injected value and is overwritten from the intent URI or extras. After
     * a successful load it is replaced by the id in the server response, so follow requests, cache
     * updates and events all use the server's id.
     */
    @Autowired
    String mediaId;
    /**
     * Holds the "MESSAGE" intent extra; when it equals "MESSAGE" and the media offers a message
     * service, setupFragments opens the last tab.
     */
    private String messageSource;
    @Autowired
    int bizType;
    /**
     * Kept in step with pageTitles: the title at index i labels the fragment at index i. Both
     * lists are cleared in handleMediaInfo before setupFragments appends to them.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private TabFragmentAdapter pagerAdapter;
    /**
     * Null until handleMediaInfo accepts a response. The share and follow clicks check it first,
     * because setupFragments and shareMedia dereference it.
     */
    private MediaBean mediaBean;
    /**
     * Set from UserManager.hasMedia for the loaded id. Once it is true and a user id exists, the
     * follow, question and letter buttons are hidden, and the service fragments receive 1 instead
     * of 0.
     */
    private boolean isSubscribed;
    /**
     * Used instead of mediaId only when the intent marks a doctor detail; requestMediaInfo then
     * queries by code rather than by id.
     */
    private String doctorMediaCode;
    private boolean isDoctorDetail;
    /**
     * Local follower count, seeded from the response's subscribe count. It is adjusted by one on
     * each follow change and never goes below zero.
     */
    private int fansCount;
    /**
     * 微服务列表
     */
    private List<MediaServiceBean> serviceList = new ArrayList<>();

    /**
     * 是否有私信服务
     */
    private boolean hasMessageService;
    /**
     * Created in initMagicIndicator; setupFragments calls notifyDataSetChanged on it so the tabs
     * re-read pageTitles.
     */
    private CommonNavigator commonNavigator;

    /**
     * Feeds navigatorAdapter, so the number of tabs always equals this list's size at the last
     * notifyDataSetChanged.
     */
    private List<String> pageTitles = new ArrayList<>();

    /**
     * Builds the tab strip straight from pageTitles: one title view per entry, plus a single line
     * indicator in the theme color.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new CustomLinePageIndicator(context);
            indicator.setColors(ThemeUtils.getThemeColor());
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Title views use the activity's context field rather than the context argument, with
            // fixed 16sp text and resource colors for the normal and selected states.
            ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(MediaDetailActivity.this.context, true);
            simplePagerTitleView.setTextSize(16.0f);
            simplePagerTitleView.setNormalColor(ContextCompat.getColor(MediaDetailActivity.this.context, R.color.color_tit_66_99));
            simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MediaDetailActivity.this.context, R.color.color_tit_22_dd));
            simplePagerTitleView.setText(pageTitles.get(index));
            // Tapping a title jumps the pager to that index without a page animation; index is
            // final so the lambda can capture it.
            simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index, false));
            return simplePagerTitleView;
        }
    };

    /**
     * Takes a color resource id, not a color value, and resolves it once per icon for the back,
     * follow and share icons.
     */
    private void tintIcons(int color) {
        icBack.setColorFilter(ContextCompat.getColor(context, color));
        mediaFocusIcon.setColorFilter(ContextCompat.getColor(context, color));
        mediaShareIcon.setColorFilter(ContextCompat.getColor(context, color));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_detail;
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
        // The cast assumes the presenter passed in is a GetMediaInfoPresenter; any other Presenter
        // implementation throws ClassCastException.
        this.presenter = (GetMediaInfoPresenter) presenter;
    }


    /**
     * Chooses the id source by intent shape. A data URI wins and uses its "id" query parameter,
     * leaving isDoctorDetail false. Otherwise the extras are read; if neither is present, no
     * request is made and the page stays empty.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            mediaId = intent.getData().getQueryParameter("id");

            requestMediaInfo();
        } else if (intent != null && intent.getExtras() != null) {
            mediaId = intent.getStringExtra("mediaId");
            String source = intent.getStringExtra("MESSAGE");
            messageSource = source;

            String doctorStr = intent.getStringExtra("doctor_detail");
            // The doctor flag is set only when the "doctor_detail" extra holds exactly the text
            // "doctor_detail"; null or any other value counts as not a doctor detail.
            isDoctorDetail = TextUtils.equals("doctor_detail", doctorStr);
            if (isDoctorDetail) {
                // In doctor mode the same "mediaId" extra is treated as a media code and stored
                // separately, so requestMediaInfo sends it to the by-code lookup.
                doctorMediaCode = intent.getStringExtra("mediaId");
            } else {
                mediaId = intent.getStringExtra("mediaId");
            }
            // Defaults to -1 when the caller passes no position; the value is only carried along
            // in the MediaFollowEvent that saveFollowState posts.
            mediaPosition = intent.getIntExtra("media_position", -1);
            requestMediaInfo();
        }
    }

    /**
     * Position of this media in the caller's list, echoed back in follow events so a listening
     * list can update the matching row.
     */
    private int mediaPosition;

    /**
     * Turns serviceList into tabs. It must run after handleMediaInfo has set mediaBean, filled
     * serviceList and cleared both fragments and pageTitles, and after initMagicIndicator has
     * created pagerAdapter and commonNavigator. It returns early on an empty id, adding nothing.
     */
    private void setupFragments(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        if (pageTitles.size() > 0) {
            pageTitles.clear();
        }
        // Collects the codes of services that count toward the extra "推荐" tab. XCLIVE and MESSAGE
        // are never added, and LIVE is added even when its fragment is skipped for an other-site
        // media.
        List<String> codes = new ArrayList<>();
        boolean hasPicTxt = false;
        //遍历服务
        for (MediaServiceBean bean : serviceList) {
            //问答code
            if (TextUtils.equals("QUESTION", bean.getCode())) {
                codes.add(bean.getCode());
                // Question lists use the fixed source value 111, which is also sent from the
                // question button and with the live and vertical video lists.
                fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaId));
                pageTitles.add(bean.getName());
            } else if (TextUtils.equals("LIVE", bean.getCode())) {
                codes.add(bean.getCode());
                // Live, XCLIVE and message tabs are only built when fromSameSite reports true; a
                // service from another site adds no tab.
                if (mediaBean.fromSameSite()) {
                    fragments.add(MediaLiveListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), bean.getId(), 111));
                    pageTitles.add(bean.getName());
                }
            } else if (TextUtils.equals("XCLIVE", bean.getCode())) {
                if (mediaBean.fromSameSite()) {
                    // XCLIVE uses the "/allive/AlMediaLiveFragment" route, and the routed object
                    // is cast to BaseFragment; navigation returning null or a non-BaseFragment
                    // breaks here.
                    BaseFragment liveFragment = (BaseFragment) ARouter.getInstance().build("/allive/AlMediaLiveFragment")
                            .withString("mediaId", mediaBean.getId()).navigation();
                    fragments.add(liveFragment);
                    pageTitles.add(bean.getName());
                }
            } else if (TextUtils.equals("MESSAGE", bean.getCode())) {
                // Recorded even when no tab is added, because the later check of messageSource
                // only needs to know that the service exists.
                this.hasMessageService = true;
                // The private letters tab appears only for subscribed users on same-site media;
                // otherwise the service still sets hasMessageService but gets no page.
                if (isSubscribed && mediaBean.fromSameSite()) {
                    fragments.add(ServicePrivateLettersFragment.newInstance());
                    pageTitles.add(bean.getName());
                }
            } else if (TextUtils.equals("verticalVideo", bean.getCode())) {
                codes.add(bean.getCode());
                fragments.add(MediaNewsListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), bean.getId(), 111));
                pageTitles.add(bean.getName());
            } else {
                codes.add(bean.getCode());
                if (TextUtils.equals("picTxt", bean.getCode())) {
                    hasPicTxt = true;
                }
                // Every unrecognised code, picTxt included, becomes a news list for that service
                // id. It uses the overload without the extra 111 argument that the vertical video
                // branch passes.
                fragments.add(MediaNewsListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), bean.getId()));
                pageTitles.add(bean.getName());

            }
        }

        // Hides the tab strip when there are no pages, or when the single page is the picTxt list.
        // For example, services [picTxt] give one fragment with hasPicTxt true, so the strip is
        // hidden; services [picTxt, QUESTION] give two fragments, so it shows.
        if ((hasPicTxt && fragments.size() == 1) || fragments.size() == 0) {
            ll_title_container.setVisibility(View.GONE);
        } else {
            ll_title_container.setVisibility(View.VISIBLE);
        }

        // With more than one counted code, a combined news list is put first with an empty service
        // id and Integer.MAX_VALUE. For example, QUESTION plus picTxt gives the tabs "推荐", the
        // question tab and the picTxt tab.
        if (codes.size() > 1) {
            pageTitles.add(0, "推荐");
            fragments.add(0, MediaNewsListFragment.newInstance(isSubscribed ? 1 : 0, mediaBean.getId(), "", Integer.MAX_VALUE));
        }

        // The adapter is handed the rebuilt list and the navigator is refreshed together, so the
        // tab count and the page count match.
        pagerAdapter.setFragments(fragments);
        commonNavigator.notifyDataSetChanged();

        if (hasMessageService) {
            if (TextUtils.equals(this.messageSource, "MESSAGE")) {
                // Picks the last tab, computed after "推荐" may have been inserted, so the index
                // counts the combined tab too.
                int currentIndex = pageTitles.size() - 1;
                mViewPager.setCurrentItem(currentIndex);
            }
        }
    }

    /**
     * Builds a share payload from a fresh MediaBean rather than the loaded one, using the visit
     * URL, name, media id and media type. It only runs after the click handler has checked that
     * mediaBean is not null.
     */
    private void shareMedia() {
        MediaBean bean = new MediaBean();
        bean.setUrl(mediaBean.getVisitUrl());
        bean.setTitle(mediaBean.getName());
        bean.setId(mediaBean.getMediaId());
        bean.setMediaId(mediaBean.getMediaId());
        bean.setContentType(mediaBean.getMediaType());
        // The description is the two share strings with the app name between them, joined with no
        // separators.
        String shareContent = String.format("%s%s%s", getString(R.string.string_media_share_describe1), getString(R.string.app_name), getString(R.string.string_media_share_describe2));
        bean.setDescription(shareContent);
        ShareInfo shareInfo = ShareInfo.getShareInfo(bean);
        ShareDialogManager.getInstance().showShare(activity, shareInfo, false);

    }


    /**
     * Must run before any response arrives. It creates the navigator and the pager adapter that
     * setupFragments updates, and binds the indicator to the pager so swipes and tab taps stay in
     * step.
     */
    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        IndicatorBinder.bind(mIndicator, mViewPager);
    }

    /**
     * Starts with the default header drawable and, for non-default themes, replaces it with a
     * tinted copy; both question buttons share the red shape background.
     */
    private void initHeadStyle() {
        cl_head_container.setBackgroundResource(R.drawable.ic_media_bg_theme);
        //如果是非默认皮肤,将背景改为主题色
        if (ThemeUtils.isNonDefaultTheme()) {
            cl_head_container.setBackground(ThemeUtils.tintWithTheme(cl_head_container.getBackground()));
        }

        personaQuestionBtn.setBackgroundResource(R.drawable.shape_qa_question_bg_red);
        personalLetters.setBackgroundResource(R.drawable.shape_qa_question_bg_red);

    }

    /**
     * Validates the id for the active mode first; an empty id shows the media-closed state instead
     * of sending a request. Otherwise it sends one request, whose result comes back through
     * handleMediaInfo, handleOtherSiteMedia or handleError.
     */
    private void requestMediaInfo() {
        if (isDoctorDetail) {
            if (TextUtils.isEmpty(doctorMediaCode)) {
                mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        }

        // Both request types carry the current user id from UserManager alongside the media id or
        // media code.
        if (isDoctorDetail) {
            GetMediaInfoByCodeParams params = new GetMediaInfoByCodeParams();
            params.mediaCode = doctorMediaCode;
            params.userId = UserManager.getInstance().getUserId();
            presenter.getMediaInfoByCode(params);
        } else {
            GetMediaInfoParams params = new GetMediaInfoParams();
            params.mediaId = mediaId;
            params.userId = UserManager.getInstance().getUserId();
            presenter.getMediaInfo(params);
        }


    }

    /**
     * Shared tail of a successful follow or unfollow. It re-enables the icon that the click
     * handler disabled, updates SubscribeCache, and posts an event carrying the id, the new state
     * and mediaPosition.
     */
    private void saveFollowState(int isSubscribe) {
        mediaFocusIcon.setEnabled(true);
        if (isSubscribe == 1) {
            SubscribeCache.getInstance().addFollowed(mediaId);
        } else {
            SubscribeCache.getInstance().removeFollowed(mediaId);
        }
        //发送订阅回调事件
        EventBus.getDefault().post(new MediaFollowEvent(mediaId, isSubscribe, mediaPosition));
    }

    /**
     * Success callback for addSubscribe. It marks the bean as followed and swaps the icon before
     * recording the new state through saveFollowState.
     */
    @Override
    public void handleAddSubscribe(CommonResponse response) {
        ToastUtils2.showToast(getString(R.string.string_focus));
        if (mediaBean != null) {
            mediaBean.setIsSubScribe(1);
        }
        mediaFocusIcon.setImageResource(R.drawable.ic_media_focus);
        // Adds one follower locally instead of reloading the count from the server.
        fansCount++;
        tvFansCount.setText(fansCount + "粉丝");
        saveFollowState(1);
    }

    /**
     * Success callback for delSubscribe, mirroring handleAddSubscribe with the unfollowed icon and
     * state 0.
     */
    @Override
    public void handleDelSubscribe(CommonResponse response) {
        ToastUtils2.showToast(getString(R.string.cancle_focus));
        if (mediaBean != null) {
            mediaBean.setIsSubScribe(0);
        }
        mediaFocusIcon.setImageResource(R.drawable.ic_media_un_focus);
        // The count is clamped at zero: fansCount 5 becomes 4, while fansCount 1 or 0 fails the
        // test because 0 > 0 is false, so it is set to 0 and shows "0" before the fans label.
        if (fansCount - 1 > 0) {
            fansCount--;
            tvFansCount.setText(fansCount + getString(R.string.string_fans));
        } else {
            fansCount = 0;
            tvFansCount.setText("0" + getString(R.string.string_fans));
        }
        saveFollowState(0);
    }

    /**
     * Routes errors by the class name of the failing request logic: media lookups show the closed
     * page, and follow or unfollow failures restore the icon. Errors from any other logic are
     * ignored here.
     */
    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        if (requestLogic.equalsIgnoreCase(GetMediaInfoLogic.class.getName()) || requestLogic.equals(GetMediaInfoByCodeLogic.class.getName())) {
            mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
            // If the user's own media list holds an entry whose id matches mediaId, that entry's
            // name is shown above the closed message. When several entries match, the last one's
            // name is the one left showing.
            List<MediaIdListBean> mediaIdListBeans = UserManager.getInstance().getUserInfo().getMediaList();
            if (mediaIdListBeans != null) {
                for (int i = 0; i < mediaIdListBeans.size(); i++) {
                    MediaIdListBean bean = mediaIdListBeans.get(i);
                    if (TextUtils.equals(mediaId, bean.getMediaId())) {
                        tvEmptyTitle.setText(bean.getName());
                        tvEmptyTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
        } else if (requestLogic.equals(FollowMediaLogic.class.getName()) || requestLogic.equals(DelFollowMediaLogic.class.getName())) {
            // Re-enabled here because saveFollowState never runs after a failed follow request.
            mediaFocusIcon.setEnabled(true);
            ToastUtils2.showToast(errorMsg);
        }
    }

    /**
     * Called for media that belongs to another site. It hides the app bar, the pager and the empty
     * state, and fills fl_non_public with the routed "/news/NonPublicFragment", passing the site
     * id and type 2.
     */
    @Override
    public void handleOtherSiteMedia(MediaBean bean) {
        flNonPublic.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
        mEmptyLayoutContainer.setVisibility(View.GONE);
        rlViewPager.setVisibility(View.GONE);
        Fragment f = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", bean.getSiteId()).withInt("type", 2).navigation();
        replaceFragment(R.id.fl_non_public, f);
    }

    /**
     * Main success path. A null response or status 10404 shows the closed state; otherwise the
     * bean is kept, the id is replaced, and the lists are reset. Then the header is filled,
     * serviceList is rebuilt, and setupFragments creates the tabs.
     */
    @Override
    public void handleMediaInfo(MediaBean info) {
        if (info == null) {
            mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
        } else {
            if (info.status == 10404) {
                mEmptyLayout.showError(EmptyLayout.NODATA, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
            mediaBean = info;
            mediaId = info.getId();

            // Subscription state comes from the UserManager lookup on the server's id, not from
            // the response's own isSubScribe flag.
            isSubscribed = UserManager.getInstance().hasMedia(mediaId);
            UserManager.getInstance().saveToken(mediaId);
            // Clearing all three lists here is what lets setupFragments append without producing
            // duplicate tabs when a second response arrives.
            fragments.clear();

            serviceList.clear();
            pageTitles.clear();
            mEmptyLayoutContainer.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(info.getLogo())) {
                GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, personalHeadImg,
                        info.getLogo(), R.drawable.ic_user_default, R.drawable.ic_user_default);
            } else {
                personalHeadImg.setImageResource(R.drawable.ic_user_default);
            }
            personalName.setText(info.getName());
            detailTitle.setText(info.getName());
            if (!TextUtils.isEmpty(info.getRank())) {
                personalRank.setText(info.getRank());
            } else {
                personalRank.setText("");
            }
            tvPersonalSign.setText(!TextUtils.isEmpty(info.getPersonnalSign()) ? info.getPersonnalSign() : "");
            // The response's follow flag only sets the icon when UserManager does not list the
            // media; otherwise the icon keeps its current image.
            if (!isSubscribed) {
                mediaFocusIcon.setImageResource(info.getIsSubScribe() == 0 ? R.drawable.ic_media_un_focus : R.drawable.ic_media_focus);
            }
            vipImg.setVisibility(info.getIsVipAuthentication() == 0 ? View.GONE : View.VISIBLE);
            List<String> picSetList = info.getPicSetList();
            // Each picture response builds a new horizontal adapter with a 6-unit spacing
            // decoration and shows the strip. With no pictures, the strip is hidden, which also
            // affects the userIntroduction check below.
            if (picSetList != null && info.getPicSetList().size() > 0) {
                userDesPicRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                userDesPicRecycler.addItemDecoration(new SpaceItemDecoration3(this, 6));
                picAdapter = new UserDesPicAdapter(this);
                userDesPicRecycler.setAdapter(picAdapter);
                userDesPicRecycler.setVisibility(View.VISIBLE);
                picAdapter.setData(true, info.getPicSetList());
                picAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
                    @Override
                    public void itemClick(int position, Object value) {
                        // Opens the photo viewer with every picture URL joined by commas and the
                        // tapped position as the starting index.
                        ARouter.getInstance().build("/news/photoDetail")
                                .withString("picString", list2str(info.getPicSetList()))
                                .withInt("photo_index", position)
                                .withBoolean("isBottomNumShow", true)
                                .navigation();
                    }
                });

            } else {
                userDesPicRecycler.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(info.getDescription())) {
                expandableText.setVisibility(View.GONE);
            } else {
                expandableText.setVisibility(View.VISIBLE);
                // The text is set at once, and then set again from a posted task queued on the
                // view's message queue. Both passes convert the HTML description through
                // NumberFormatUtils.formatSpanned.
                expandableText.setText(NumberFormatUtils.formatSpanned(Html.fromHtml(info.getDescription())));
                boolean isDoctor = false;
                // A media counts as a doctor when any group has the code "yiliaozhuanjia"; the
                // loop stops at the first match.
                if (mediaBean.getGroups().size() > 0) {
                    for (int i = 0; i < mediaBean.getGroups().size(); i++) {
                        MediaInfoGroupsBean groupsBean = mediaBean.getGroups().get(i);
                        if (TextUtils.equals("yiliaozhuanjia", groupsBean.getCode())) {
                            isDoctor = true;
                            break;
                        }
                    }
                }
                boolean finalIsDoctor = isDoctor;
                // Queued with post, so it runs on a later main-thread pass. Doctor media get the
                // plain-string unfold text, while others get the spanned text again.
                expandableText.post(() -> {
                    if (finalIsDoctor) {
                        expandableText.setUnFoldText(NumberFormatUtils.formatSpanned(Html.fromHtml(info.getDescription())).toString());
                    } else {
                        expandableText.setText(NumberFormatUtils.formatSpanned(Html.fromHtml(info.getDescription())));
                    }
                });
            }

            // The introduction block shows if either the description or the picture strip is
            // visible, and is hidden only when both are gone.
            if (expandableText.getVisibility() == View.VISIBLE || userDesPicRecycler.getVisibility() == View.VISIBLE) {
                userIntroduction.setVisibility(View.VISIBLE);
            } else {
                userIntroduction.setVisibility(View.GONE);
            }
            fansCount = info.getSubscribeCount();
            tvFansCount.setText(fansCount + getString(R.string.string_fans));
            // This local list shadows the serviceList field; the loop below copies each entry into
            // the field, which setupFragments reads.
            List<MediaServiceBean> serviceList = info.getServiceList();

            if (serviceList != null && serviceList.size() > 0) {
                ll_title_container.setVisibility(View.VISIBLE);
                if (userIntroduction.getVisibility() == View.INVISIBLE) {
                    userIntroduction.setVisibility(View.GONE);
                }
                empty_view_no_service.setVisibility(View.GONE);
                for (MediaServiceBean bean : serviceList) {

                    String code = bean.getCode();
                    this.serviceList.add(bean);
                    if (TextUtils.equals(code, "QUESTION")) {
                        personaQuestionBtn.setVisibility(View.VISIBLE);
                        // Only the QUESTION service is scanned for rules. The price comes from
                        // rules coded "questionPrice", and if several match, the last one wins.
                        if (bean.getRule().size() > 0) {
                            for (int i = 0; i < bean.getRule().size(); i++) {
                                RuleBean bean1 = bean.getRule().get(i);
                                if (bean1.getCode().equals("questionPrice")) {
                                    questionPrice = bean1.getPrice();
                                }
                            }
                        }
                    } else if (code.equalsIgnoreCase("MESSAGE")) {
                        personalLetters.setVisibility(View.VISIBLE);
                    }
                }
                // The button row is hidden only when both buttons are GONE at this point; that
                // check runs before the subscription check below hides them.
                if (personalLetters.getVisibility() == View.GONE && personaQuestionBtn.getVisibility() == View.GONE) {
                    questionLayout.setVisibility(View.GONE);
                } else {
                    questionLayout.setVisibility(View.VISIBLE);
                }
                // The bean is given the field list itself, so later changes to serviceList are
                // also seen through mediaBean.
                mediaBean.setServiceList(this.serviceList);
                // Tabs are built only when at least one service exists; with none, the strip is
                // hidden and the no-service empty view is shown instead.
                setupFragments(info.getId());

                //判断登录状态和订阅状态
                if (UserManager.getInstance().hasUserId() && isSubscribed) {
                    //如果已经订阅，不展示关注、提问、私信
                    mediaFocusIcon.setVisibility(View.GONE);
                    personaQuestionBtn.setVisibility(View.GONE);
                    personalLetters.setVisibility(View.GONE);
                } else {
                    mediaFocusIcon.setVisibility(View.VISIBLE);
                    //非本站的媒体号不显示问答和私信
                    if (!info.fromSameSite()) {
                        personaQuestionBtn.setVisibility(View.GONE);
                        personalLetters.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_title_container.setVisibility(View.GONE);
                empty_view_no_service.setErrorType(EmptyLayout.NODATA);
            }
            // A custom background replaces the default head icon with a rounded image; with no
            // background URL, both views stay as the layout left them.
            if (!TextUtils.isEmpty(info.getBackgroundPic())) {
                iv_head_bg_view.setVisibility(View.VISIBLE);
                ivHeadIcon.setVisibility(View.GONE);
                GlideImageLoader.loadRoundedImage(ivHeadBg, info.getBackgroundPic());
            }
        }
    }


    /**
     * The order matters: insets and listeners first, then the indicator and adapter, and only then
     * the intent read that can trigger a request whose callbacks use them.
     */
    @Override
    protected void initData() {
        // The status bar height is added as top padding or margin to the empty container, the
        // toolbar and the content block, so none of them is drawn under the status bar.
        int statusHeight = ScreenUtils.getStatusBarHeight(context);
        mEmptyLayoutContainer.setPadding(0, statusHeight, 0, 0);
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mToolbar.getLayoutParams();
        lp.topMargin = statusHeight;
        mToolbar.setLayoutParams(lp);
        content_info_layout.setPadding(0, content_info_layout.getPaddingTop() + statusHeight, 0, 0);
        initHeadStyle();
        initAppBarListener();
        initMagicIndicator();
        initIntentData();
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Receives follow changes on the main thread and compares the event's id with this page's id
     * first, so events for any other media do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent message) {
        if (!TextUtils.equals(this.mediaId, message.getMediaId())) {
            return;
        }
        if (isAlive()) {
            return;
        }
        // Applies the same icon and count updates as the direct follow callbacks, including the
        // zero clamp on unfollow.
        if (message.getIsSubscribe() == 1) {
            if (mediaBean != null) {
                mediaBean.setIsSubScribe(1);
            }
            mediaFocusIcon.setImageResource(R.drawable.ic_media_focus);
            ++fansCount;
            tvFansCount.setText(fansCount + "粉丝");
        } else {
            if (mediaBean != null) {
                mediaBean.setIsSubScribe(0);
            }
            mediaFocusIcon.setImageResource(R.drawable.ic_media_un_focus);
            if (fansCount - 1 > 0) {
                --fansCount;
                tvFansCount.setText(fansCount + getString(R.string.string_fans));
            } else {
                fansCount = 0;
                tvFansCount.setText(0 + getString(R.string.string_fans));
            }
        }
    }

    /**
     * 监听扩展区域的配置
     */
    private void initAppBarListener() {
        // Listens to the app bar's scroll offset to switch the status bar, and to its expand state
        // to restyle the toolbar icons and title.
        mAppBarLayout.addOnOffsetChangedListener(new com.github.jdsjlzx.recyclerview.AppBarStateChangeListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Offsets are zero or negative while collapsing, so the absolute value is the
                // distance scrolled, and scale is that distance as a fraction of the full range.
                int scrollRange = appBarLayout.getTotalScrollRange();
                int distance = Math.abs(verticalOffset);
                if (distance <= scrollRange) {
                    // With range 300 and offset -150, scale is 0.5, so the opaque branch runs. Any
                    // movement away from fully expanded counts as opaque, and only a distance of
                    // exactly 0 is transparent. If the range is 0, 0/0 gives NaN, and NaN > 0 is
                    // false, so it stays transparent.
                    float scale = (float) distance / scrollRange;
                    if (scale > 0) {
                        // Both branches set the same window flags so content stays drawn behind
                        // the status bar; they differ only in the bar color and the StatusBarUtils
                        // style applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            //取消设置透明状态栏
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            //内容延伸到状态栏下方
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            //添加 Flag 把状态栏设为可绘制模式
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            //设置状态栏背景色
                            window.setStatusBarColor(ContextCompat.getColor(context, R.color.login_register_bg));
                            StatusBarUtils.setOpaqueStyle(context);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            //取消设置透明状态栏
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            //内容延伸到状态栏下方
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            //添加 Flag 把状态栏设为可绘制模式
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            //设置状态栏背景色
                            window.setStatusBarColor(Color.TRANSPARENT);
                            StatusBarUtils.setTransparentStyle(context);
                        }
                    }
                }
            }

            // Only EXPANDED gets white icons, a hidden title and a transparent toolbar. Every
            // other state, collapsed or in between, takes the default branch.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, com.github.jdsjlzx.recyclerview.AppBarStateChangeListener.State state) {
                switch (state) {
                    case EXPANDED:
                        //展开状态
                        tintIcons(R.color.white);
                        detailTitle.setVisibility(View.GONE);
                        mToolbar.setBackgroundColor(Color.TRANSPARENT);
                        break;
                    default: {
                        tintIcons(R.color.color_media_detail_name);
                        detailTitle.setTextColor(ContextCompat.getColor(context, R.color.color_media_detail_name));
                        detailTitle.setVisibility(View.VISIBLE);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
                    }
                }
            }

        });
    }

    @OnClick({R2.id.ic_back, R2.id.ic_black_back, R2.id.media_focus_icon, R2.id.qa_personal_question, R2.id.empty_layout, R2.id.media_share_icon, R2.id.qa_personal_letters})
    public void onClick(View view) {
        // Both back buttons finish the activity.
        if (view.getId() == R.id.ic_back || R.id.ic_black_back == view.getId()) {
            finish();
        } else if (view.getId() == R.id.media_focus_icon) {
            if (UserManager.getInstance().hasUserId()) {
                if (mediaBean != null) {
                    // The icon is disabled until the request ends, which stops repeated taps from
                    // sending overlapping follow requests. saveFollowState or handleError turns it
                    // back on.
                    mediaFocusIcon.setEnabled(false);
                    FollowMediaParams params = new FollowMediaParams();
                    params.mediaId = mediaId;
                    // The direction is chosen from the bean's current flag: 0 follows, and any
                    // other value unfollows.
                    if (mediaBean.getIsSubScribe() == 0) {
                        presenter.addSubscribe(params);
                    } else {
                        presenter.delSubscribe(params);
                    }

                    // Logged right after the request is sent, before any response. The first
                    // argument is true for a follow attempt, read from the same flag used to
                    // choose the request.
                    StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() == 0, 1, mediaId);
                }
            } else {

                // Logged-out users are sent to one-key login instead of getting a request.
                AppRouter.startOneKeyLogin();
            }
        } else if (view.getId() == R.id.qa_personal_question) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                // Passes along the price taken from the QUESTION rules; it stays null if no
                // "questionPrice" rule was seen.
                bundle.putString("questionPrice", questionPrice);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("questionFrom", 111);
                AppRouter.openRouteWithBundle("/subscribe/InputQuestionActivity", bundle);
            } else {
                AppRouter.startOneKeyLogin();
            }
        } else if (view.getId() == R.id.qa_personal_letters) {
            if (UserManager.getInstance().hasUserId()) {
                Bundle bundle = new Bundle();
                bundle.putString("mediaId", mediaId);
                // Opens the message screen for this media with the fixed type 211.
                bundle.putInt("type", 211);
                AppRouter.openRouteWithBundle("/subscribe/SendAndReplyMsgActivity", bundle);
            } else {
                AppRouter.startOneKeyLogin();
            }
        } else if (view.getId() == R.id.media_share_icon) {
            // Sharing needs the loaded bean; before any successful response, the tap does nothing.
            if (mediaBean == null) {
                return;
            }
            shareMedia();
        }
    }

    /**
     * Joins the strings with commas by appending a comma after each item and then cutting off the
     * last character. For example, ["a","b"] becomes "a,b," and then "a,b". The only caller passes
     * the non-empty picture list.
     */
    private String list2str(List<String> data) {
        Iterator<String> iterator = data.iterator();
        String result = "";
        while (iterator.hasNext()) {
            String str = iterator.next();
            result = result + str + ",";
        }
        result = result.substring(0, result.length() - 1);
        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only swaps the stored intent, so later getIntent calls see the new one; nothing here
        // reads it again or sends a new request.
        setIntent(intent);
    }

    /**
     * 咨询金额
     */
    private String questionPrice;

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every player tracked by MediaPlayerManager whenever the page leaves the
        // foreground.
        MediaPlayerManager.pauseAll();
    }
}
