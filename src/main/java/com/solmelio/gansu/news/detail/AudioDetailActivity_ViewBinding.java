/*
 * Assigns AudioDetailActivity's empty_view and root_container fields by looking them up as
 * required views, either under the window's decor view or under a given source view. unbind clears
 * those fields and the stored activity reference. A second call to unbind throws
 * IllegalStateException, so each binding can be cleared once only.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class AudioDetailActivity_ViewBinding implements Unbinder {
    private AudioDetailActivity target;

    @UiThread
    public AudioDetailActivity_ViewBinding(AudioDetailActivity target) {
        // The decor view is used as the lookup root, so the activity's content must already be set
        // when this runs, or the required views will not be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudioDetailActivity_ViewBinding(AudioDetailActivity target, View source) {
        this.target = target;

        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mRootViewGroup = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootViewGroup'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioDetailActivity target = this.target;
        // target is set to null on the first unbind, so this check turns a repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyLayout = null;
        target.mRootViewGroup = null;
    }
}
