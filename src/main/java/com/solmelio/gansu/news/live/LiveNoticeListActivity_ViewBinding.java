/*
 * Binds the three title-bar views of LiveNoticeListActivity into its fields and clears them again
 * on unbind.
 */
package com.solmelio.gansu.news.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class LiveNoticeListActivity_ViewBinding implements Unbinder {
    private LiveNoticeListActivity target;

    @UiThread
    public LiveNoticeListActivity_ViewBinding(LiveNoticeListActivity target) {
        // Without an explicit root, lookups run from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveNoticeListActivity_ViewBinding(LiveNoticeListActivity target, View view) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the requested
        // type.
        target.back_view = Utils.findRequiredViewAsType(view, R.id.left_btn, "field 'back_view'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.title_divider = Utils.findRequiredView(view, R.id.title_divider, "field 'title_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveNoticeListActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_view = null;
        target.titleTv = null;
        target.title_divider = null;
    }
}
