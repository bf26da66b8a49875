/*
 * Binds the views of YouFragment's layout to its fields and wires the add and search icons to its
 * click(View) method through debouncing listeners. Every lookup is a required one and throws if
 * the id is missing, so it must run after the layout is inflated. unbind nulls every field and
 * detaches both listeners, and it may run only once.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YouFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind and null afterwards; unbind also uses it to tell whether it has already
     * run.
     */
    private YouFragment target;

    /**
     * The add and search views are kept here so unbind can detach their listeners after the
     * target's fields are nulled.
     */
    private View viewIvAdd;
    private View viewIvSearch;

    @UiThread
    public YouFragment_ViewBinding(final YouFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        target.ivLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'ivLink'", ImageView.class);

        View view;
        // Looked up as a plain View so the same instance can be cast into the field and also given
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'click'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewIvAdd = view;
        // The debouncing listener drops rapid repeat taps. Both icons call the same click method,
        // which must tell them apart by the view it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'click'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        target.flGuide = Utils.findRequiredViewAsType(source, R.id.fl_guide, "field 'flGuide'", FrameLayout.class);
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyLayout = null;
        target.ivLink = null;
        target.ivAdd = null;
        target.ivSearch = null;
        target.flGuide = null;
        target.ivGuide = null;

        // Listeners are removed through the saved views because the target's fields are already
        // null at this point.
        viewIvAdd.setOnClickListener(null);
        viewIvAdd = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
