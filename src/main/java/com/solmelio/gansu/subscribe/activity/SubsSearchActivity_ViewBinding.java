/*
 * Connects a SubsSearchActivity to its views and click handlers, then undoes that connection on
 * unbind. The constructor looks up each required view by id and stores it in the activity's
 * fields. It also attaches debounced listeners that call delete() and cancel(). The two clicked
 * views are kept so unbind() can detach their listeners. unbind() may run once per binding;
 * afterwards the activity's bound fields are null.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class SubsSearchActivity_ViewBinding implements Unbinder {
    private SubsSearchActivity target;

    private View viewSource;
    private View viewSearch;

    @UiThread
    public SubsSearchActivity_ViewBinding(SubsSearchActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsSearchActivity_ViewBinding(final SubsSearchActivity target, View source) {
        this.target = target;

        target.searchkey = Utils.findRequiredViewAsType(source, R.id.searchkey, "field 'searchkey'", EditText.class);
        // findRequiredView throws if the id is absent, and the description string is used in that
        // error message.
        View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'delete_key' and method 'delete'");
        target.delete_key = Utils.castView(view, R.id.iv_clear, "field 'delete_key'", ImageView.class);
        // Kept only so unbind() can clear this listener; the local variable is reused for the
        // search view below.
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
        // The tv_search view triggers cancel(), and no activity field is set for it.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'cancel'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubsSearchActivity target = this.target;
        // A second unbind() throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchkey = null;
        target.delete_key = null;
        target.rv_subs = null;
        target.emptyLayout = null;
        target.rl_container = null;

        // Clearing the listeners drops the anonymous classes' references to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }

}
