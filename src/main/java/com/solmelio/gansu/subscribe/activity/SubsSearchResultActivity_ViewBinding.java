/*
 * Binds SubsSearchResultActivity's list, back button and title views from a view tree. It also
 * attaches a debounced click on the back button that calls cancel(). unbind() nulls those three
 * fields and detaches the listener, and throws if it is called a second time.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.subscribe.R;

public class SubsSearchResultActivity_ViewBinding implements Unbinder {
    private SubsSearchResultActivity target;

    private View viewLeftBtn;

    @UiThread
    public SubsSearchResultActivity_ViewBinding(SubsSearchResultActivity target) {
        // Uses the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsSearchResultActivity_ViewBinding(final SubsSearchResultActivity target, View source) {
        this.target = target;

        target.rv_subs = Utils.findRequiredViewAsType(source, R.id.rv_subs, "field 'rv_subs'", LRecyclerView.class);
        // left_btn is both a field and a click target, so it is found once and then cast to
        // ImageButton.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'cancel'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        // Held only so unbind() can detach the click listener.
        viewLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubsSearchResultActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_subs = null;
        target.left_btn = null;
        target.tvTitle = null;

        // Detaching the listener releases the anonymous class's reference to the activity.
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
