/*
 * Adds a presenter, built reflectively with (context, this fragment), to the list fragment base;
 * the presenter is started inside initData and stopped in onDestroyView.
 */
package com.solmelio.gansu.core.base;

import androidx.annotation.Keep;

import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.utils.ReflectUtils;

import java.lang.reflect.Constructor;

public abstract class BasePresenterRvFragment<P extends BasePresenter, T, K extends BaseViewHolder> extends BaseRecyclerViewFragment<T, K> {

    protected P presenter;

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
            throw new RuntimeException("BasePresenterRvFragment presenter construction error", e);
        }
    }

    /**
     * The presenter is built before super.initData creates and wires the adapter; the list base
     * calls initData from onCreateView only while isDataInitialized is false.
     */
    @Override
    protected void initData() {
        startPresenter();
        super.initData();
    }

    @Override
    public void onDestroyView() {
        // Stopped before the base class shuts down its network watcher.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();

    }
}
