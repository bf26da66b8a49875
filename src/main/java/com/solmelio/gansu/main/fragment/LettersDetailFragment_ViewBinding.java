/*
 * Binds LettersDetailFragment's views for ButterKnife. The constructor finds each required view by
 * id, casts it and stores it in the target's fields. The back and more buttons get debounced click
 * listeners that forward to target.onClick. unbind reverses all of this and can run only once.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.carousel.CarouselView;

public class LettersDetailFragment_ViewBinding implements Unbinder {
    private LettersDetailFragment target;

    @UiThread
    public LettersDetailFragment_ViewBinding(LettersDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the string describes the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can detach this listener later.
        view6430 = view;
        // DebouncingOnClickListener ignores clicks that follow too closely after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view6500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'mCarouselView'", CarouselView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LettersDetailFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivMore = null;
        target.ivGif = null;
        target.ivBg = null;
        target.mCarouselView = null;
        target.tvContent = null;

        view6430.setOnClickListener(null);
        view6430 = null;
        view6500.setOnClickListener(null);
        view6500 = null;
    }

    /**
     * These hold the two clickable views only until unbind clears their listeners.
     */
    private View view6430;
    private View view6500;
}
