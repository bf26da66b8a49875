/*
 * Attaches debounced click listeners to ll_search and iv_back that call search() and back() on the
 * activity, and detaches them on unbind. No activity fields are written, so unbind() only clears
 * listeners. A second unbind() throws.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class SubscribeMoreActivity_ViewBinding implements Unbinder {
    private SubscribeMoreActivity target;

    private View viewSearch;
    private View viewBack;

    @UiThread
    public SubscribeMoreActivity_ViewBinding(SubscribeMoreActivity target) {
        // Binds against the decor view, so the layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubscribeMoreActivity_ViewBinding(final SubscribeMoreActivity target, View source) {
        this.target = target;

        // Throws if ll_search is absent from the layout, naming the search method in the message.
        View view = Utils.findRequiredView(source, R.id.ll_search, "method 'search'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        // Both views are kept only so their listeners can be removed later.
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // No activity fields need nulling, so the target is checked directly rather than copied to
        // a local.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing both listeners drops the references they hold to the activity.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }

}
