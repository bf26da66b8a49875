/*
 * Gives screens a fragment base that inflates and binds the layout, can join the default EventBus,
 * and builds a presenter by reflection for each created view, stopping it when that view goes.
 * Loading data waits until BaseFragment reports first visibility, when initData runs. By then the
 * presenter is already started, because it is built inside onCreateView. Subclasses supply the
 * layout and initData, and return true from isEventBus to receive events.
 */
package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment whose presenter (named by the type argument, built with (context, this)) is built
 * with its view, and whose data are set up only when it first becomes visible.
 */
public abstract class LazyPresenterFragment<P extends BasePresenter> extends BaseFragment {

    /**
     * presenter and mPresenter always hold the same instance, since they are set and cleared
     * together, so subclasses may use either name.
     */
    protected P presenter;
    protected P mPresenter;
    protected Unbinder unbinder;

    protected abstract int getLayoutRes();

    protected abstract void initData();

    public boolean isEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check matters because onCreateView runs again each time the view is
        // rebuilt while the fragment lives on, and EventBus throws on a second register of the
        // same object; unregistering waits for onDestroy.
        if (isEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startPresenter();
        return view;
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initData();
    }

    /** Builds and starts the presenter once per view; screens may use it from onViewCreated on. */
    private void startPresenter() {
        if (presenter == null) {
            try {
                Constructor constructor = ReflectUtils.reflectConstructor(getClass());
                if (constructor != null) {
                    presenter = mPresenter = (P) constructor.newInstance(context, this);
                    presenter.start();
                }
            } catch (Exception e) {
                // A failed lookup or construction is only logged and presenter stays null, so
                // subclass code must cope with a null presenter.
                LogUtils.log(TAG + " presenter: " + e);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // This stop pairs with the start in onCreateView; clearing both fields lets the next
            // view build a fresh presenter through startPresenter.
            presenter.stop();
            presenter = mPresenter = null;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
