package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;

/**
 * A fragment that inflates getLayoutRes() and hands the new view to initView(View); the
 * subclass binds its views there.
 */
public abstract class BaseFragment2 extends BaseFragment {

    protected Unbinder unbinder;

    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        initView(view);
        return view;
    }

    /**
     * A subclass overrides this or onInitView.
     */
    protected void initView(View view) {
        onInitView(view);
    }

    protected void onInitView(View view) {
    }
}
