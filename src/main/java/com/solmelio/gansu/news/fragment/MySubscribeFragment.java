/*
 * Hosts the home "my subscriptions" area and picks the child fragment that fills it. initData
 * creates and starts the presenter, then requests the user's followed media. Both the success
 * callback and the error callback (which passes a blank result) go to showSubscribeContent. That
 * method weighs the response, SubscribeCache and the login state to choose between the subscribed
 * list and the recommendation page, then swaps the choice in with switchFragment. A
 * ChannelMediaEvent delivered on the main thread repeats the request, and onDestroy stops the
 * presenter. currentFragment tracks which child was last placed in the container.
 */
package com.solmelio.gansu.news.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.dao.api.SubscribeCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.ChannelMediaEvent;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.subscribe.FollowMediaListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.solmelio.gansu.news.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 我的订阅 Fragment
 */
@Route(path = "/news/fragment/MySubscribeFragment")
public class MySubscribeFragment extends BasePresenterFragment<FollowMediaListPresenter> implements FollowMediaListWrapper.View {
    private FollowMediaListPresenter subscribePresenter;
    private Fragment currentFragment;
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 根据订阅情况设置内容区
     */
    private void showSubscribeContent(SubscribeRecommendListResult data) {
        // A response with a null or empty list clears the cached followed state, so a later cache
        // check reads it as cleared. This includes the blank result from handleError if its list
        // is null or empty.
        if (data.getList() == null || data.getList().size() <= 0) {
            SubscribeCache.getInstance().clearFollowed();
        }
        // Followed state requires a logged-in user, plus either a cached follow or entries in this
        // response.
        boolean hasFollowed = UserManager.getInstance().hasUserId() && (SubscribeCache.getInstance().hasFollowed() || (data.getList() != null && data.getList().size() > 0));
        // Unlike hasFollowed, this check ignores login and reads only the cached channel list,
        // which must not be null.
        boolean hasSubscribe = SubscribeCache.getInstance().getChannelList().getList() != null && SubscribeCache.getInstance().getChannelList().getList().size() > 0;
        // If the list child is already shown and still applies, the method returns so the child is
        // not rebuilt. A logged-out user with cached channels misses this check and gets a new
        // list child on every response.
        if (currentFragment != null && currentFragment instanceof HomeSubscribeListFragment && UserManager.getInstance().hasUserId() && (hasFollowed || hasSubscribe)) {
            return;
        }
        // ARouter builds a fresh fragment instance for the chosen route on each call.
        Fragment contentFragment = (Fragment) ARouter.getInstance()
                .build(hasFollowed || hasSubscribe ? "/news/fragment/HomeSubscribeListFragment" :
                        "/news/fragment/HomeSubscribeFragment").navigation();
        switchFragment(R.id.subscribe_container, contentFragment);
    }

    /**
     * 得到订阅
     */
    private void loadFollowMediaList() {
        FollowMediaListParams params = new FollowMediaListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setUserId(UserManager.getInstance().getUserId());
        // subscribePresenter must already exist; initData creates it before its first call here.
        subscribePresenter.requestFollowMediaList(params);
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
        // Errors are shown as an empty result, so the choice then rests on the cache and login
        // state.
        showSubscribeContent(new SubscribeRecommendListResult());
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult data) {
        showSubscribeContent(data);
    }

    @Override
    protected void initData() {
        if (null == subscribePresenter) {
            subscribePresenter = new FollowMediaListPresenter(requireContext(), this);
            // start() runs only for a presenter created here, and is paired with stop() in
            // onDestroy.
            subscribePresenter.start();
        }
        loadFollowMediaList();
    }

    @Override
    public boolean isEventBus() {
        // Returning true opts this fragment into event bus delivery, which refreshMediaChannel
        // relies on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_subscribe;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != subscribePresenter) {
            subscribePresenter.stop();
        }
    }

    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        // The cast throws a ClassCastException for any presenter that is not a
        // FollowMediaListPresenter.
        subscribePresenter = (FollowMediaListPresenter) presenter;
    }

    /**
     * 刷新关注的媒体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMediaChannel(ChannelMediaEvent event) {
        loadFollowMediaList();
    }

    /**
     * 切换显示
     */
    protected void switchFragment(int containerId, Fragment fragment) {

        // Any exception is logged and swallowed, leaving the previous child on screen; this
        // includes requireActivity throwing when the fragment is detached.
        try {
            if (fragment == null) {
                return;
            }

            if (requireActivity().isFinishing()) {
                return;
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // With a previous child, it is removed and the new one is added in either branch.
            // Without one, an already-added fragment is shown and a new one is added.
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                    transaction.add(containerId, fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                    transaction.add(containerId, fragment);
                } else {
                    transaction.add(containerId, fragment);
                }
            }
            // currentFragment is set only after the commit, so it still points at the shown fragment
            // if the commit throws.
            transaction.commit();
            currentFragment = fragment;
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    /**
     * 更换显示内容
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        // Unlike switchFragment, this does not update currentFragment, so the early return in
        // showSubscribeContent cannot see fragments placed this way.
        try {
            if (fragment == null) {
                return;
            }

            if (requireActivity().isFinishing()) {
                return;
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment);
            transaction.commit();
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }
}
