/*
 * Shows a two-page pager of the user's favourites, or of the user's comments when the isComment
 * extra is true, with a title strip kept in step with the pager. initData first requests the
 * user's details through a LoginPresenter. The pages and titles are built only when that request
 * returns: in handleUserInfo, which also stores the user, posts ModifyUserInfoEvent and may show a
 * comment-ban notice, or in handleError when the failure comes from UserInfoLogic. Page changes
 * reset edit mode, and the edit button toggles a CollectionFragment or CollectionMediaFragment
 * page between normal and edit mode. The remaining LoginWrapper.View callbacks are empty.
 */
package com.solmelio.gansu.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.events.ModifyUserInfoEvent;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.news.AddIntegralResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.user.LoginResult;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.ThirdLoginResult;
import com.solmelio.gansu.dao.model.response.user.UnReadMsgResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.user.LoginPresenter;
import com.solmelio.gansu.dao.wrapper.user.LoginWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.FragmentListAdapter;
import com.solmelio.gansu.me.adapter.TitleNavigatorAdapter;
import com.solmelio.gansu.me.fragment.CollectionFragment;
import com.solmelio.gansu.me.fragment.CollectionMediaFragment;

import java.util.Arrays;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/MyCollectActivity")
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener, LoginWrapper.View {

    /**
     * Intent extra read in initData; when it is absent, the field's default of false is kept.
     */
    private static final String IS_COMMENT_KEY = "isComment";
    @BindView(R2.id.edit_ll)
    LinearLayout edit_ll;
    @BindView(R2.id.mIndicatorTitle)
    MagicIndicator mIndicatorTitle;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;
    @BindView(R2.id.left_back_iv)
    ImageView left_back_iv;
    @BindView(R2.id.llChild_edit)
    ImageView llChildEdit;
    @BindView(R2.id.right_comment)
    ImageView right_comment;


    @BindView(R2.id.ll_comment_prompt)
    LinearLayout ll_comment_prompt;
    @BindView(R2.id.tv_comment_prompt)
    TextView tv_comment_prompt;
    private FragmentListAdapter pagerAdapter;
    private Fragment[] fragments;

    private boolean isComment;
    /**
     * Whether the current page is in edit mode; reset to false whenever a page is selected.
     */
    private boolean editing;

    /**
     * Last page reported by the pager; passed as selectType when the received-comments screen is
     * opened.
     */
    private int currentPage = 0;
    private LoginWrapper.Presenter presenter;

    private void initViewPager() {
        // Each branch builds exactly two pages, 0 and 1. onPageSelected depends on this through
        // its 1 - position index.
        if (isComment) {
            fragments = new Fragment[] {AppRouter.getFragment("/me/activity/NewsCommentFragment"), AppRouter.getFragment("/me/activity/MediaCommentFragment")};
        } else {
            fragments = new Fragment[] {AppRouter.getFragment("/me/activity/CollectionFragment"), AppRouter.getFragment("/me/activity/CollectionMediaFragment")};
        }


        // Arrays.asList returns a list backed by the fragments array rather than a copy.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), Arrays.asList(fragments));
        mViewPager.setAdapter(pagerAdapter);
        // The activity forwards scroll events to mIndicatorTitle and tracks currentPage.
        mViewPager.addOnPageChangeListener(this);
    }

    private void initTitle() {
        llChildEdit.setBackgroundResource(R.drawable.ic_collect_edit);
        // Both modes use the same string array, so comment mode shows the same tab titles as
        // collection mode.
        String[] collectTitles = getResources().getStringArray(R.array.collection_item_title);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(
                new TitleNavigatorAdapter(Arrays.asList(collectTitles), (position) -> {
                    mViewPager.setCurrentItem(position);
                }, this));
        mIndicatorTitle.setNavigator(commonNavigator);

    }

    public void changeState(boolean showEditBtn) {
        // GONE rather than INVISIBLE, so the edit row takes no space while hidden.
        edit_ll.setVisibility(showEditBtn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleError(boolean show, String url, int code, String message) {
        // Only a failed user-info request builds the pages, so the list still appears, without any
        // ban notice; other errors are ignored.
        if(TextUtils.equals(url,UserInfoLogic.class.getName())) {
            initTitle();
            initViewPager();
        }
    }

    @Override
    public void handleUserInfo(UserInfoBean bean) {
        // The fresh details are stored and announced to EventBus subscribers before the ban notice
        // is decided.
        UserManager.getInstance().setUserInfo(bean);
        EventBus.getDefault().post(new ModifyUserInfoEvent());

        long currentTimeMillis = System.currentTimeMillis();
        // The ban notice needs forbiddenState 1 and a start day already reached. If neither holds,
        // the prompt keeps its layout visibility.
        if (bean.getForbiddenState() == 1) {
            if (currentTimeMillis >=
                    DateUtils2.dateToMillis(bean.getForbiddenStartTime(), "yyyy-MM-dd")) {
                ll_comment_prompt.setVisibility(View.VISIBLE);
                // forbiddenTerm 1 means a permanent ban, so no end day is checked.
                if (bean.getForbiddenTerm() == 1) {
                    tv_comment_prompt.setText("亲爱的用户，很抱歉由于您的评论违反法律法规，被永久禁言");
                } else {
                    String currentTime = DateUtils2.millisToDate(currentTimeMillis, "yyyy-MM-dd");
                    int compareResult = (currentTime.compareTo(bean.getForbiddenEndTime()));
                    // Zero-padded yyyy-MM-dd strings compare in date order, so an end day equal to
                    // today gives 0 and the notice is still shown. A later today hides the prompt.
                    if (compareResult <= 0) {
                        String forbiddenEndTime =
                                DateUtils2.convertDateFormat(bean.getForbiddenEndTime(), "yyyy-MM-dd", "yyyy年MM月dd日");
                        String content =
                                "亲爱的用户，很抱歉由于您的评论违反法律法规，被禁止发表评论，禁言截止时间：" + forbiddenEndTime +
                                        "24时";
                        tv_comment_prompt.setText(content);
                    } else {
                        ll_comment_prompt.setVisibility(View.GONE);
                    }
                }
            }
        }
        // The pages and titles are built only here, after the details are stored.
        initTitle();
        initViewPager();
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        isComment = getIntent().getBooleanExtra(IS_COMMENT_KEY, isComment);
        if (isComment) {
            // Comment mode has no edit button and shows the received-comments button instead.
            llChildEdit.setVisibility(View.GONE);
            right_comment.setVisibility(View.VISIBLE);
        } else {
            llChildEdit.setVisibility(View.VISIBLE);
        }
        // Built directly rather than through setPresenter, which is empty.
        presenter = new LoginPresenter(this,this);
        UserInfoParams params = new UserInfoParams();
        params.userId = UserManager.getInstance().getUserId();
        // The pages wait for this request's answer in handleUserInfo or handleError.
        presenter.getUserInfoDetail(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mIndicatorTitle.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mIndicatorTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // onPageScrolled reports the left visible page, so during a swipe currentPage can still be
        // the page being left.
        currentPage = position;
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        mIndicatorTitle.onPageSelected(position);
        // Selecting a page ends edit mode: the icon goes back to edit, and the page just left is
        // told to leave edit mode.
        editing = false;
        llChildEdit.setBackgroundResource(R.drawable.ic_collect_edit);
        // With two pages, 1 - position is the page just left: selecting 0 resets page 1, and
        // selecting 1 resets page 0. A null slot is refilled from the router, and the adapter is
        // notified before the reset call.
        if (pagerAdapter.getItem(1 - position) instanceof CollectionFragment) {
            if (fragments[1 - position] == null) {
                fragments[1 - position] = AppRouter.getFragment("/me/activity/CollectionFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionFragment) fragments[1 - position]).handleEditState(false);
        } else if (pagerAdapter.getItem(1 - position) instanceof CollectionMediaFragment) {
            if (fragments[1 - position] == null) {
                fragments[1 - position] = AppRouter.getFragment("/me/activity/CollectionMediaFragment");
                pagerAdapter.notifyDataSetChanged();
            }
            ((CollectionMediaFragment) fragments[1 - position]).handleEditState(false);
        }
    }

    @OnClick(value = {R2.id.edit_ll, R2.id.left_back_iv,R2.id.right_comment})
    public void onViewClick(View view) {
        if (view.getId() == R.id.edit_ll) {
            // The type is checked on the adapter's item, but the call goes to the fragments slot
            // for the current page. Pages of other types get no call, yet editing and the icon
            // still flip.
            if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionFragment) {
                ((CollectionFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editing);
            } else if (pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof CollectionMediaFragment) {
                ((CollectionMediaFragment) fragments[mViewPager.getCurrentItem()]).handleEditState(!editing);
            }
            editing = !editing;
            if (editing) {
                llChildEdit.setBackgroundResource(R.drawable.ic_collect_complete);
            } else {
                llChildEdit.setBackgroundResource(R.drawable.ic_collect_edit);
            }

        } else if (view.getId() == R.id.left_back_iv) {
            onBackPressed();
        } else if (view.getId() == R.id.right_comment) {
            Bundle bundle = new Bundle();
            // currentPage picks the tab the received-comments screen opens on, for example 1 when
            // the second page was showing.
            bundle.putInt("selectType", currentPage);
            AppRouter.openRouteWithBundle("/me/ReceivedCommentActivity", bundle);
        }
    }

    @Override
    public void setPresenter(LoginWrapper.Presenter presenter) {

    }

    @Override
    public void handleSiteInfoResult(RequestSiteInfoResult result) {

    }

    @Override
    public void handleBannerResult(NewsContentResult result) {

    }

    @Override
    public void handleLoginResult(LoginResult result) {

    }

    @Override
    public void handleSendCodeResult(CommonResponse result) {

    }

    @Override
    public void handleUnReadMsgCount(UnReadMsgResponse unReadMsgResponse) {

    }

    @Override
    public void handleMiniAppVersion(CheckVersionParams params, CheckVersionResponse checkVersionResponse) {

    }

    @Override
    public void handleThirdLoginResult(ThirdLoginResult result) {

    }

    @Override
    public void handleSignIn(AddIntegralResponse integralResponse) {

    }

    @Override
    public void handlePersonalIntegral(PersonalIntegralResponse integralResponse) {

    }
}
