/*
 * Binds CommunityFragment's annotated view fields and its click handler to views in its layout,
 * and undoes that binding in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the fragment. The street label and the publish image also
 * get debounced click listeners that forward to onViewClicked. Both views are kept so unbind can
 * remove those listeners.
 */
package com.solmelio.gansu.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    private View locationStreetView;

    private View publicImgView;

    @UiThread
    public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the layout lacks the id, so a missing
        // view fails at bind time rather than as a later null field.
        view = Utils.findRequiredView(source, R.id.location_street, "field 'location_street' and method 'onViewClicked'");
        target.location_street = Utils.castView(view, R.id.location_street, "field 'location_street'", TextView.class);
        locationStreetView = view;
        // Debounces quick repeated taps before onViewClicked, which also runs its own fast-click
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.public_img, "field 'public_img' and method 'onViewClicked'");
        target.public_img = Utils.castView(view, R.id.public_img, "field 'public_img'", ImageView.class);
        publicImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.location_street = null;
        target.empty_view = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.public_img = null;

        // Removing the listeners stops these views from holding references back to the fragment.
        locationStreetView.setOnClickListener(null);
        locationStreetView = null;
        publicImgView.setOnClickListener(null);
        publicImgView = null;
    }
}
