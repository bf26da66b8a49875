package com.solmelio.gansu.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.media.widget.PermissionDialog;

/**
 * Base fragment that tracks whether it is really visible to the user (resumed, not hidden, its
 * page selected and its parent visible) and reports the changes through onFragmentFirstVisible,
 * onFragmentResume and onFragmentPause.
 */
public abstract class BaseFragment extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    protected Context mContext;
    protected Context context;
    protected Activity activity;
    protected int pageNum = 1;
    protected int pageSize = 10;
    /** The page number under the other names some lists use for it. */
    protected int page = 1;
    protected int currentPage = 1;
    /** True between onViewCreated and onDestroyView; the three names are one state. */
    protected boolean isViewCreated;
    protected boolean isPrepared;
    protected boolean isViewInitialized;

    private boolean supportVisible;
    private boolean firstVisible = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = this.context = context;
        activity = getActivity();
    }

    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = isPrepared = isViewInitialized = true;
    }

    /**
     * A page visible from the start is reported visible here, before subclasses (whose
     * onActivityCreated calls this first) load their first page.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isViewCreated && isResumed()) {
            dispatchUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchUserVisibleHint(!hidden);
        }
    }

    /**
     * Visibility is first reported here, after the subclass has set up its views.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchUserVisibleHint(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = isPrepared = isViewInitialized = false;
        firstVisible = true;
        supportVisible = false;
    }

    public void dispatchUserVisibleHint(boolean visible) {
        if ((visible && isLocked()) || supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            setMediaVisible(true);
        } else {
            setMediaVisible(false);
            onFragmentPause();
        }
    }

    /**
     * True while the parent fragment is not visible, so this one cannot become visible either.
     */
    public boolean isLocked() {
        Fragment parent = getParentFragment();
        return parent instanceof BaseFragment && !((BaseFragment) parent).isSupportVisible();
    }

    /**
     * Passes the visibility on to the visible child fragments.
     */
    public void setMediaVisible(boolean visible) {
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                ((BaseFragment) child).dispatchUserVisibleHint(visible);
            }
        }
    }

    /**
     * Whether the fragment handled the back key itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    public void onFragmentFirstVisible() {
    }

    public void onFragmentResume() {
    }

    public void onFragmentPause() {
    }

    /**
     * With every permission granted the listener's onOk runs at once; otherwise the explanation
     * dialog asks first.
     */
    public void showPermissionDialog(PermissionDialog.OnPermissionClickListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionDialog.show(requireContext(), listener);
                return;
            }
        }
        listener.onOk();
    }

    public void requestPermission(PermissionDialog.OnPermissionClickListener listener, String... permissions) {
        showPermissionDialog(listener, permissions);
    }
}
