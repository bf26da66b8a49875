/*
 * Binds views from a CoverEditActivity's layout into that activity's fields and wires up two click
 * handlers, then undoes both on unbind. The constructor looks up each required view by id under
 * the source view, which is the window's decor view by default, and assigns it to a field on the
 * target. It attaches debounced listeners to iv_left and iv_right that both call onViewClicked.
 * unbind may run only once: it nulls the target reference, the fields and the listeners.
 */
package com.solmelio.alrecord.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.alrecord.R;

public class CoverEditActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value marks the bindings as already cleared.
     */
    private CoverEditActivity target;

    /**
     * Kept only so unbind can detach this view's click listener, since the activity holds no field
     * for it.
     */
    private View ivLeft;
    private View ivRight;

    @UiThread
    public CoverEditActivity_ViewBinding(CoverEditActivity target) {
        // Searches from the decor view so any view in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoverEditActivity_ViewBinding(final CoverEditActivity target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent under source, and the quoted string
        // names the field in that error.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.ttv_editor_cover, "field 'mTextureView'", TextureView.class);
        target.mThumbnailList = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail_list, "field 'mThumbnailList'", LinearLayout.class);
        target.mIvIndiator = Utils.findRequiredViewAsType(source, R.id.indiator, "field 'mIvIndiator'", ImageView.class);
        target.clCrop = Utils.findRequiredView(source, R.id.cl_crop, "field 'clCrop'");
        target.groupCrop = Utils.findRequiredViewAsType(source, R.id.group_crop, "field 'groupCrop'", Group.class);
        target.flBac = Utils.findRequiredViewAsType(source, R.id.fl_bac, "field 'flBac'", FrameLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeft = view;
        // The debouncing listener ignores repeat clicks until the current one has been handled, so
        // a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share this handler, so onViewClicked must tell them apart by the id
                // of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRight = view;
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
        CoverEditActivity target = this.target;
        // A second unbind call fails here instead of dereferencing the views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextureView = null;
        target.mThumbnailList = null;
        target.mIvIndiator = null;
        target.clCrop = null;
        target.groupCrop = null;
        target.flBac = null;
        target.clRoot = null;

        // Removing the listeners drops the views' references to the anonymous classes, which
        // capture target.
        ivLeft.setOnClickListener(null);
        ivLeft = null;
        ivRight.setOnClickListener(null);
        ivRight = null;
    }
}
