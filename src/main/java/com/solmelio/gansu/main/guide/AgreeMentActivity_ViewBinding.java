/*
 * Binds the back button, title text and web view of the agreement screen into AgreeMentActivity's
 * fields. The one-argument constructor searches the window's decor view. Lookups are required
 * ones, so a missing id fails at bind time. unbind nulls the three fields and may run only once.
 */
package com.solmelio.gansu.main.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.main.R;

public class AgreeMentActivity_ViewBinding implements Unbinder {

    private AgreeMentActivity target;

    @UiThread
    public AgreeMentActivity_ViewBinding(AgreeMentActivity target) {
        // The decor view as search root covers the whole window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreeMentActivity_ViewBinding(AgreeMentActivity target, View source) {
        this.target = target;

        target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreeMentActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.leftBtn = null;
        target.titleTv = null;
        target.tvContent = null;
    }
}
