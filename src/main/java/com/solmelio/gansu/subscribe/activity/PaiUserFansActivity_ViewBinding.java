/*
 * Connects PaiUserFansActivity's leftBtn and title fields to views under a source root, and routes
 * leftBtn clicks through a debounced listener to onClick. unbind undoes both and may run only
 * once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class PaiUserFansActivity_ViewBinding implements Unbinder {
    private PaiUserFansActivity target;

    private View viewLeftBtn;

    @UiThread
    public PaiUserFansActivity_ViewBinding(PaiUserFansActivity target) {
        // Roots lookups at the decor view, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaiUserFansActivity_ViewBinding(final PaiUserFansActivity target, View source) {
        this.target = target;

        View view;
        // Uses R.id where the activity's annotations used R2.id; both refer to left_btn, so this
        // lookup matches onClick's R.id check.
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
        viewLeftBtn = view;
        // Debounced, so a rapid second tap on the back button is dropped while the first is being
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaiUserFansActivity target = this.target;
        // A second unbind finds target null and throws instead of touching the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftBtn = null;
        target.title = null;

        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
