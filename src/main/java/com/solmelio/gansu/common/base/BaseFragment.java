/*
 * Base fragment that inflates getLayoutRes into rootView and calls initView before the view is
 * returned, so initView can use findView. showIn displays it as a dialog under a fixed tag.
 */
package com.solmelio.gansu.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 基类Fragment
 */

public abstract class BaseFragment extends DialogFragment {
    protected View rootView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutRes(), container, false);
        initView();
        return rootView;
    }

    protected abstract void initView();

    /**
     * Subclasses must override this; resource 0 is not a valid layout, so inflate fails with the
     * default.
     */
    protected int getLayoutRes() {
        return 0;
    }

    public View findView(int id) {
        return rootView.findViewById(id);
    }


    public void showIn(FragmentManager fragment) {
        this.show(fragment, BaseFragment.class.getSimpleName());
    }
}
