/*
 * Abstract base for frameless, non-cancelable dialogs whose content comes from a subclass layout.
 * onCreate sets the style, onCreateDialog builds and stores the Dialog, onCreateView inflates
 * getLayoutRes and binds views with ButterKnife, onViewCreated calls initView, and onStart centers
 * the window at getDialogWidth with wrapped height. The stored dialog field is what dismiss,
 * dismissDialog and onStart act on, and is cleared once the dialog is closed.
 */
package com.solmelio.gansu.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solmelio.gansu.common.R;

/**
 * 弹窗
 * <p/>
 * 子类必须添加默认构造方法
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected Dialog dialog = null;
    Unbinder unbinder;

    public String tag = BaseDialogFragment.class.getSimpleName();

    @Override
    public void dismiss() {
        // Closes only the stored Dialog and clears the reference, so a second call does nothing
        // and onStart later skips window setup.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置对话框为无边框的
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_style);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Keeping the Dialog lets onStart size its window and lets dismiss close it without going
        // through the superclass.
        dialog = super.onCreateDialog(savedInstanceState);
        // 设置对话框 点击边框 弹出框不会消失
        dialog.setCanceledOnTouchOutside(false);
        // 设置对话框 点击返回建 弹出框不会消失
        dialog.setCancelable(false);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 引入布局
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder exists only after onCreateView, so this relies on that view having been
        // created.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Window attributes are set here, since the window is attached to the dialog only by the
        // time the dialog is started.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置 layout_gravity 属性
                params.gravity = Gravity.CENTER;
                // 设置 layout_width 属性
                params.width = getDialogWidth();
                // 设置 layout_height 属性
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract void initView();

    protected abstract int getLayoutRes();

    protected void dismissDialog() {
        try {
            // Closes only a showing dialog; exceptions from dismiss are caught and printed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 对话框宽度，子类可重写
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commit();
        // Running pending transactions at once means the fragment is attached and its dialog
        // created by the time show returns.
        manager.executePendingTransactions();
    }

}
