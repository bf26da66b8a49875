/*
 * Assigns the title-bar and foot-nav stub views found in a source view to a YouChildFragment's
 * fields, and clears them again on unbind. unbind may run only once and throws afterwards.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

/**
 * @FileName: com.solmelio.gansu.main.fragment.YouChildFragment_ViewBinding.java
 */
public class YouChildFragment_ViewBinding implements Unbinder {
    private YouChildFragment target;

    @UiThread
    public YouChildFragment_ViewBinding(YouChildFragment target, View source) {
        this.target = target;

        // findRequiredView fails if source lacks this id, naming the field in its error.
        target.titleBarStub = Utils.findRequiredView(source, R.id.title_bar_stub, "field 'titleBarStub'");
        target.footNavStub = Utils.findRequiredView(source, R.id.foot_nav_stub, "field 'footNavStub'");
    }

    @Override
    @CallSuper
    public void unbind() {
        YouChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.titleBarStub = null;
        target.footNavStub = null;
    }
}
