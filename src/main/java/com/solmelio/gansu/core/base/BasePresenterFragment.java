/*
 * Builds its presenter and runs initData eagerly in every onCreateView, and tears both down in
 * onDestroyView. Setup runs inflate, view binding, optional EventBus registration, presenter, then
 * initData. Teardown stops the presenter, unbinds views and unregisters before calling super.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

import org.greenrobot.eventbus.EventBus;

/**
 * @des:基类Fragment
 */
public abstract class BasePresenterFragment<P extends BasePresenter> extends BaseFragment {

    /**
     * Replaced by a new instance on every onCreateView; null if ReflectUtils found no constructor.
     */
    protected P presenter;
    protected View rootView;
    protected Unbinder unbinder;

    /**
     * The presenter is built reflectively with (context, this fragment). If no constructor is found
     * it stays null, and onDestroyView skips it; a construction failure is rethrown with its cause.
     */
    @Keep
    private void startPresenter() {
        try {
            Constructor constructor = ReflectUtils.reflectConstructor(this.getClass());
            if (constructor != null) {
                presenter = (P) constructor.newInstance(new Object[]{getContext(), this});
                presenter.start();
            } else {
                LogUtils.log("BasePresenterFragment reflect constructor error");
            }
        } catch (Exception e) {
            throw new RuntimeException("BasePresenterFragment presenter construction error", e);
        }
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
        // The presenter comes before initData so subclasses can use it there, but they must allow
        // for null when no constructor was found.
        startPresenter();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.stop();
        }
        if (null != unbinder) {
            unbinder.unbind();
        }
        // Matches the registration in onCreateView, so the subscription lasts only while a view
        // exists.
        if (isEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroyView();
    }

    /**
     * @des:初始化数据
     */
    protected abstract void initData();

    /**
     * Return true to receive events between onCreateView and onDestroyView.
     */
    public boolean isEventBus() {
        return false;
    }

    /**
     * @des:获取布局id
     */
    protected abstract int getLayoutId();

}
