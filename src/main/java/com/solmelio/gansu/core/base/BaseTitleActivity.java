package com.solmelio.gansu.core.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solmelio.gansu.core.R;

/**
 * A screen of one fragment under a title bar with a back button and an optional right button
 * (usually search). The title and the fragment are taken after initData, so a subclass can read
 * its intent there first.
 */
public abstract class BaseTitleActivity extends BaseActivity {

    protected ImageView rightButton;

    protected abstract Fragment getFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_title;
    }

    @Override
    protected void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        rightButton = findViewById(R.id.right_btn);
        boolean enabled = isSearchEnabled() || isTitleEnabled() || isOptionEnabled();
        int icon = getSearchIconRes() != 0 ? getSearchIconRes() : getRightIconRes() != 0 ? getRightIconRes() : getRightIcon();
        rightButton.setVisibility(enabled && icon != 0 ? View.VISIBLE : View.GONE);
        if (icon != 0) {
            rightButton.setImageResource(icon);
        }
        rightButton.setOnClickListener(v -> {
            navigateToSearch();
            onSearchClick();
            onRightIconClick();
        });
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_tv)).setText(getTitleText());
        if (savedInstanceState == null) {
            replaceFragment(R.id.fl_container, getFragment());
        }
    }

    /** Whether the right button shows; subclasses override whichever of the three fits. */
    protected boolean isSearchEnabled() {
        return false;
    }

    protected boolean isTitleEnabled() {
        return false;
    }

    protected boolean isOptionEnabled() {
        return false;
    }

    /** The right button's icon, 0 for none, under the three names the subclasses use. */
    protected int getSearchIconRes() {
        return 0;
    }

    protected int getRightIconRes() {
        return 0;
    }

    protected int getRightIcon() {
        return 0;
    }

    /** A tap on the right button calls each of these; a subclass overrides one. */
    protected void navigateToSearch() {
    }

    protected void onSearchClick() {
    }

    protected void onRightIconClick() {
    }
}
