/*
 * Binds and releases the fragment's view fields. The constructor finds each view by id in source
 * and assigns it to the matching field on target; it fails with the given field description if a
 * view is missing or of the wrong type. unbind sets those fields to null and drops target, so a
 * second unbind throws IllegalStateException.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;

public class SubscribeMoreFragment_ViewBinding implements Unbinder {
    private SubscribeMoreFragment target;

    @UiThread
    public SubscribeMoreFragment_ViewBinding(SubscribeMoreFragment target, View source) {
        this.target = target;

        target.lv_title = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lv_title'", LRecyclerView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source,R.id.empty_view ,"field 'emptyLayout'", EmptyLayout.class);
        // dividerView is looked up without a type check, as a plain View.
        target.dividerView = Utils.findRequiredView(source, R.id.v_vertical_divider, "field 'dividerView'");
        target.emptyViewChild=Utils.findRequiredViewAsType(source,R.id.empty_view_child,"field 'emptyViewChild'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeMoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.lv_title = null;
        target.rv_list = null;
        target.emptyLayout= null;
        target.dividerView = null;
        target.emptyViewChild = null;
    }
}
