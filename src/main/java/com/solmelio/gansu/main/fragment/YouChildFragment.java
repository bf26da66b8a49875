/*
 * Hosts one channel's content fragment inside the fl_content container and styles the title bar
 * and foot nav around it. onCreateView inflates the layout and then runs initView. initView
 * injects channelBean from the arguments, then shows a child fragment: one restored by the child
 * FragmentManager if present, otherwise a new one built from the channel. currentFragment tracks
 * the visible child across switchFragment and replaceFragment.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;

@Route(path = "/main/YouChildFragment")
public class YouChildFragment extends BaseFragment {


    @Autowired
    ChannelBean channelBean;
    @BindView(R2.id.title_bar_stub)
    View titleBarStub;
    @BindView(R2.id.foot_nav_stub)
    View footNavStub;

    /**
     * Child fragment currently shown in fl_content; switchFragment hides it before showing
     * another.
     */
    Fragment currentFragment;

    Unbinder unbinder;
    View rootView;

    @Override
    protected void initView() {
        super.initView();
        // Must run before channelBean is read below, since injection fills that field from the
        // arguments.
        ARouter.getInstance().inject(this);
        // On first creation this is null; after recreation the child FragmentManager may already
        // hold a restored fragment in fl_content, which is reused instead of building a duplicate.
        if (currentFragment == null) {
            currentFragment = getChildFragmentManager().findFragmentById(R.id.fl_content);
        }
        if (currentFragment == null) {
            // The factory's result may be null, in which case switchFragment does nothing and
            // fl_content stays empty.
            switchFragment(ChannelFragmentFactory.createFragment(channelBean));
        } else {
            replaceFragment(currentFragment);
        }

        // Depends on rootView, so initView must only run after onCreateView has inflated it.
        titleBarStub = rootView.findViewById(R.id.title_bar_stub);
        footNavStub = rootView.findViewById(R.id.foot_nav_stub);
        // channelBean must be non-null here or this throws, so the "channelBean" argument is
        // required.
        String alias = channelBean.getAlias();
        // Channels aliased "ssp" or "xsp" lose the title bar and get a black foot nav. Other
        // channels check party mode before festive mode, so party wins when both are on.
        if (TextUtils.equals(alias, "ssp") || TextUtils.equals(alias, "xsp")) {
            titleBarStub.setVisibility(View.GONE);
            footNavStub.setBackgroundColor(getResources().getColor(R.color.black));
        } else {
            if (AppThemeInstance.getInstance().isPartyMode()) {
                titleBarStub.setBackgroundResource(R.drawable.status_bar_party_bg);
            } else if (AppThemeInstance.getInstance().isFestiveMode()) {
                titleBarStub.setBackgroundResource(R.drawable.status_bar_bg);
            } else {
                titleBarStub.setBackgroundColor(getResources().getColor(R.color.color_bg_F8F9FA_1d1d1e));
            }
            footNavStub.setBackgroundColor(getResources().getColor(R.color.color_bg_F8F9FA_1d1d1e));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_child_you, container, false);
        unbinder = ButterKnife.bind(rootView);
        // initView is called from here rather than from the base class, so its view lookups see
        // the freshly inflated rootView.
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field makes a repeated onDestroyView skip unbinding.
            unbinder = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as not handled by this fragment.
        return false;
    }

    /**
     * Show the target fragment and hide the current fragment
     *
     * @param fragment The target fragment
     */
    protected void switchFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

            // An already added fragment is only shown, while a new one is added to fl_content. For
            // example, the first call with currentFragment null just adds the fragment.
            if (fragment.isAdded()) {
                if (null != currentFragment) {
                    transaction.hide(currentFragment).show(fragment);
                } else {
                    transaction.show(fragment);
                }
            } else {
                if (null != currentFragment) {
                    transaction.hide(currentFragment).add(R.id.fl_content, fragment);
                } else {
                    transaction.add(R.id.fl_content, fragment);
                }
            }
            // Updated before commit, which runs asynchronously, so the field names the target as
            // soon as this returns.
            currentFragment = fragment;
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Replace the target fragment
     *
     * @param fragment The target fragment
     */
    protected void replaceFragment(Fragment fragment) {
        if (null == fragment) {
            return;
        }
        try {
            // Replace removes whatever else sits in fl_content, so unlike switchFragment no hide
            // step is needed.
            currentFragment = fragment;
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fl_content, fragment);
            transaction.commit();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
