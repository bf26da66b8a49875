/*
 * Delays building the presenter and running initData until the fragment is actually shown. Two
 * signals drive this: setUserVisibleHint goes through tryLoadData, and onHiddenChanged goes
 * through tryLoadDataOnShow. Both gates end in initView, set isDataLoaded, then push the load down
 * to child fragments of this same base type, so nested pages load top-down. Parent and child
 * instances read each other's isVisibleToUser and isHidden flags, and onDestroyView clears
 * isDataLoaded so a recreated view can load again.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * des:基类Fragment
 */
public abstract class BaseLazyPresenterFragment<P extends BasePresenter> extends BaseFragment {
    /**
     * Built from the base class name rather than getClass(), so every subclass logs under the same
     * tag.
     */
    public final String TAG = BaseLazyPresenterFragment.class.getName();

    /**
     * Stays null until the first load passes the gate in tryLoadData or tryLoadDataOnShow. If
     * reflection fails, it stays null for the fragment's whole life.
     */
    protected P presenter;
    protected View rootView;
    protected Unbinder unbinder;

    /**
     * Set in onActivityCreated and cleared in onDestroy; tryLoadData refuses to load while it is
     * false.
     */
    private boolean isViewCreated;//组件是否创建
    /**
     * Holds the last setUserVisibleHint value; children read it through isParentVisible and the
     * parent reads it in tryLoadChildrenData.
     */
    private boolean isVisibleToUser;//Fragment 是否可见
    /**
     * Cleared in onDestroyView and onDestroy so the gates open again; being protected, subclasses
     * can also clear it to force a reload.
     */
    protected boolean isDataLoaded;//数据是否已经加载过

    /**
     * Each call builds and starts a new presenter and replaces whatever the field held, so it runs
     * again on every pass of a load gate.
     */
    @Keep
    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(this.getClass());
            if (constructor != null) {
                // The argument order (activity, then this fragment) must match the constructor
                // that ReflectUtils finds for this class. Any failure here is rethrown.
                presenter = (P) constructor.newInstance(new Object[]{activity, this});
                presenter.start();
            } else {
                // With no matching constructor the field keeps its earlier value and only a log
                // line is written.
                LogUtils.log("BaseLazyPresenterFragment reflect constructor error");
            }
        } catch (Exception e) {
            throw new RuntimeException("BaseLazyPresenterFragment presenter construction error", e);
        }
    }

    /**
     * The presenter is created before initData so initData can use it; tryLoadData and
     * tryLoadDataOnShow call this after passing their gates.
     */
    @Override
    protected void initView() {
        startPresenter();
        initData();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        // On a later view creation this restarts the presenter that onDestroyView stopped; on the
        // first creation the field is still null.
        if (presenter != null) {
            presenter.start();
        }
        return rootView;
    }

    /**
     * 在 Fragment 内部使用 FragmentManager().add 和 @FragmentTransaction().hide 方式加载fragment时使用这个方法
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Children read this through isParentHidden, and the parent reads it in
        // tryLoadShownChildrenData.
        isHidden = hidden;
        // Only showing triggers a load; hiding just records the flag.
        if (!hidden) {
            tryLoadDataOnShow();
        }
    }

    /**
     * Starts true, so a child that never received onHiddenChanged is skipped by
     * tryLoadShownChildrenData and counts as a hidden parent for its own children.
     */
    private boolean isHidden = true;//Fragment 是否已经隐藏

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marked here rather than in onCreateView, so the first gate check happens once both the
        // view and the activity exist.
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void onDestroy() {
        LogUtils.log(TAG + " onDestroy");
        // Views are unbound in onDestroy, not in onDestroyView.
        if (null != unbinder) {
            unbinder.unbind();
        }
        isViewCreated = false;
        isVisibleToUser = false;
        isDataLoaded = false;
        isHidden = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.log(TAG + "onDestroyView");
        // Reset so that when a new view reaches onActivityCreated, tryLoadData loads again if the
        // fragment is still visible.
        isDataLoaded = false;
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * 是否需要重新加载数据初始化
     *
     * @return true-有更新,需要重新初始化
     */
    protected boolean isNeedReload() {
        // Returning true makes every pass of either gate rerun initView, which builds a new
        // presenter and calls initData again.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        //setUserVisibleHint 方法执行时Fragment组件可能未创建
        tryLoadData();
    }

    /**
     * 加载数据
     */
    public void tryLoadData() {
        if (getParentFragment() != null) {
            LogUtils.log("parentFragment " + getParentFragment().getClass().getName());
        }
        LogUtils.log("\n\n" + TAG);
        LogUtils.log("isViewCreated " + isViewCreated);
        LogUtils.log("isVisibleToUser " + isVisibleToUser);
        LogUtils.log("isParentVisible " + isParentVisible());
        LogUtils.log("isNeedReload " + isNeedReload());
        LogUtils.log("isDataLoaded " + isDataLoaded);
        //父布局可见，当前布局可见，有更新,数据没有加载过才会分加载数据
        if (isViewCreated && isVisibleToUser && isParentVisible() && (isNeedReload() || !isDataLoaded)) {
            // E.g. view created, hint true, parent visible and isDataLoaded false reach here; a
            // second true hint with isNeedReload false then finds isDataLoaded true and does
            // nothing.
            initView();
            // Set after initView, so if presenter construction throws, the flag stays false.
            isDataLoaded = true;
            // Runs while isVisibleToUser is true, so each child's isParentVisible sees this
            // fragment as a visible parent.
            tryLoadChildrenData();// 加载子fragment
        }
    }


    /**
     * 让未隐藏的子 Fragment 通过 tryLoadDataOnShow 加载数据
     */
    private void tryLoadShownChildrenData() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseLazyPresenterFragment) {
                if (!((BaseLazyPresenterFragment) fragment).isHidden) {
                    ((BaseLazyPresenterFragment) fragment).tryLoadDataOnShow();
                }
            }
        }
    }

    /**
     * 让对用户可见的子 Fragment 通过 tryLoadData 加载数据
     */
    private void tryLoadChildrenData() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof BaseLazyPresenterFragment) {
                if (((BaseLazyPresenterFragment) fragment).isVisibleToUser) {
                    ((BaseLazyPresenterFragment) fragment).tryLoadData();
                }
            }
        }
    }

    /**
     * With no parent, the parent counts as not hidden. A parent that is not a lazy fragment counts
     * as hidden, so tryLoadDataOnShow never loads under it.
     */
    private boolean isParentHidden() {
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return false;
        }
        if (fragment instanceof BaseLazyPresenterFragment) {
            return ((BaseLazyPresenterFragment) fragment).isHidden;
        }
        return true;
    }

    /**
     * Unlike isParentHidden, a missing parent and a parent outside this base both count as
     * visible; only a lazy parent's isVisibleToUser can block tryLoadData.
     */
    private boolean isParentVisible() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof BaseLazyPresenterFragment) {
            return ((BaseLazyPresenterFragment) fragment).isVisibleToUser;
        }
        return true;
    }

    /**
     * Gate for the hide/show path: it checks only the parent's hidden state and the load flags,
     * not isViewCreated or isVisibleToUser.
     */
    public void tryLoadDataOnShow() {
        if (!isParentHidden()) {
            if (isNeedReload() || !isDataLoaded) {
                initView();
                isDataLoaded = true;
                tryLoadShownChildrenData();
            }
        }
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Return true to register in onCreateView; the isRegistered guard there keeps a recreated view
     * from registering twice.
     */
    public boolean isEventBus() {
        return false;
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();
}
