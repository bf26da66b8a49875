/*
 * Connects PaiSearchSearchActivity's annotated fields to views found under a source root and
 * routes back and clear-history clicks to onViewClicked. The constructor assigns every field and
 * listener, and unbind reverses that and may run only once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.ClearableEditText;
import com.solmelio.gansu.subscribe.R;

public class PaiSearchSearchActivity_ViewBinding implements Unbinder {
    private PaiSearchSearchActivity target;

    private View viewServiceBack;
    private View viewHistoryClear;

    /**
     * Roots lookups at the window's decor view, so the activity's content must be set before
     * binding.
     */
    @UiThread
    public PaiSearchSearchActivity_ViewBinding(PaiSearchSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiSearchSearchActivity_ViewBinding(final PaiSearchSearchActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException if the id is missing or the view has the
        // wrong class. The quoted text names the field in that message.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'searchEditText'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_service_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_service_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can detach the listener later.
        viewServiceBack = view;
        // Debounced: after one click is dispatched, clicks through debounced listeners are ignored
        // until the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", LRecyclerView.class);
        target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'flBodySearch'", FrameLayout.class);
        target.rl_serarch_history = Utils.findRequiredViewAsType(source, R.id.rl_serarch_history, "field 'rl_serarch_history'", RelativeLayout.class);
        // The clear-history view has no field; it is looked up only to attach its click handler.
        view = Utils.findRequiredView(source, R.id.iv_history_clear, "method 'onViewClicked'");
        viewHistoryClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls target first, so a second call throws. Then it drops the field references and detaches
     * both listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        PaiSearchSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEditText = null;
        target.ivBack = null;
        target.recyclerview = null;
        target.flBodySearch = null;
        target.rl_serarch_history = null;

        viewServiceBack.setOnClickListener(null);
        viewServiceBack = null;
        viewHistoryClear.setOnClickListener(null);
        viewHistoryClear = null;
    }
}
