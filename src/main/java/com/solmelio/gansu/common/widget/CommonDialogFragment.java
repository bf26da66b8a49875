/*
 * A DialogFragment configured entirely by a Builder. build stores the builder in the new fragment;
 * onCreate applies its theme and cancelability; onCreateView inflates its layout, wires click
 * listeners by view id and passes the view to the ViewBinder; and onStart sizes and places the
 * window. The fragment keeps a reference to the builder itself, so changing the builder after
 * build, or building twice from one builder, changes every fragment made from it. A fragment
 * created without build sees a default builder whose layout id is 0.
 */
package com.solmelio.gansu.common.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 通用对话框：布局、尺寸、位置和回调都由 Builder 给出。
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * A default instance with layoutId 0; only build replaces it, which is how onCreateView tells
     * a system-recreated fragment apart.
     */
    private Builder builder = new Builder();

    /** Receives the inflated layout once, to look up and fill its views. */
    public interface ViewBinder {
        void bind(View view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before DialogFragment builds the dialog; a style left
        // at 0 keeps DialogFragment's own theme.
        setStyle(STYLE_NO_TITLE, builder.style);
        setCancelable(builder.cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated by the system after a rotation or restore: the builder with its layout and
        // callbacks is not kept, so the dialog closes itself.
        if (builder.layoutId == 0) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(builder.layoutId, container, false);
        for (int i = 0; i < builder.clickListeners.size(); i++) {
            // Each registered id must exist in the inflated layout, because the looked-up view is
            // used without a null check.
            view.findViewById(builder.clickListeners.keyAt(i)).setOnClickListener(builder.clickListeners.valueAt(i));
        }
        if (builder.binder != null) {
            // The binder runs after the click listeners, so it can replace a listener set for the
            // same view.
            builder.binder.bind(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Outside touches cancel only when the dialog is cancelable at all; setCancelable(false)
        // wins over setCanceledOnTouchOutside(true).
        getDialog().setCanceledOnTouchOutside(builder.cancelable && builder.cancelOutside);
        Window window = getDialog().getWindow();
        if (builder.transparentBackground) {
            // Colour 0 is fully transparent, which removes the theme's window background so the
            // layout's own corners and margins show.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = builder.gravity;
        params.y = builder.offsetY;
        // Width precedence is dp, then px, then wrap content; 280dp at density 3 gives 840px. The
        // px test is != 0, so negative constants such as MATCH_PARENT pass through.
        params.width = builder.widthDp > 0 ? (int) (builder.widthDp * metrics.density + 0.5F)
                : builder.width != 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Height precedence is dp, then px, then percent of screen height, then wrap content; 60
        // percent of a 2400px screen gives 1440px.
        params.height = builder.heightDp > 0 ? (int) (builder.heightDp * metrics.density + 0.5F)
                : builder.height != 0 ? builder.height
                : builder.heightPercent > 0 ? metrics.heightPixels * builder.heightPercent / 100
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // A negative dimAmount, the builder's default, keeps the dim the theme sets.
        if (builder.dimAmount >= 0) {
            params.dimAmount = builder.dimAmount;
        }
        if (builder.animStyle != 0) {
            params.windowAnimations = builder.animStyle;
        }
        // onStart runs each time the dialog becomes visible again, so these window settings are
        // reapplied then.
        window.setAttributes(params);
    }

    public CommonDialogFragment show(FragmentManager manager) {
        // The tag joins the class name and the identity hash, so two dialogs shown at once get
        // different tags.
        show(manager, getClass().getSimpleName() + hashCode());
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager);
    }

    /** Dismisses only when shown, also after the state was saved. */
    public void safeDismiss() {
        // isAdded guards against a fragment that was never shown or is already removed; allowing
        // state loss means no exception after onSaveInstanceState.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        /**
         * 0 means no layout and makes onCreateView dismiss the dialog.
         */
        private int layoutId;
        private int style;
        /**
         * Pixel sizes; 0 means unset, and any other value, negative LayoutParams constants
         * included, is used as given when no dp size is set.
         */
        private int width;
        private int height;
        /**
         * Dp sizes win over pixel sizes when above 0.
         */
        private int widthDp;
        private int heightDp;
        private int heightPercent;
        private int gravity = Gravity.CENTER;
        private int offsetY;
        private int animStyle;
        /**
         * -1 is a sentinel that keeps the theme's dim; a value from 0 to 1 sets it.
         */
        private float dimAmount = -1F;
        private boolean cancelable = true;
        private boolean cancelOutside = true;
        private boolean transparentBackground;
        private ViewBinder binder;
        /**
         * Keyed by view id; adding a listener for an id already present replaces the old one.
         */
        private final SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setLayoutRes(int layoutId) {
            return setLayoutId(layoutId);
        }

        public Builder layout(int layoutId) {
            return setLayoutId(layoutId);
        }

        /** Theme of the dialog window. */
        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }

        /** Window width in px. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /** Window height in px. */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Window width in dp. */
        public Builder width(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        /** Window height in dp. */
        public Builder height(int heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        /** Window height as a percentage of the screen height, used when no height is set. */
        public Builder setMarginPercent(int percent) {
            this.heightPercent = percent;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setShowCenter(boolean center) {
            // false leaves the gravity already set; it does not reset it.
            return center ? setGravity(Gravity.CENTER) : this;
        }

        /** Vertical offset of the window in px, from the edge its gravity names. */
        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        /** false removes the dim behind the window; true keeps the theme's dim. */
        public Builder setDimEnabled(boolean dimEnabled) {
            // Setting a dim amount afterwards overrides this, as both write the same field.
            this.dimAmount = dimEnabled ? -1F : 0F;
            return this;
        }

        public Builder setTransparentBackground(boolean transparent) {
            this.transparentBackground = transparent;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.cancelOutside = cancel;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setCancelOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setOutCancel(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setCancelableOutside(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder setOutsideCancelable(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        /** Click listener for the view with this id in the layout. */
        public Builder addOnClickListener(int viewId, View.OnClickListener listener) {
            clickListeners.put(viewId, listener);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            return addOnClickListener(viewId, listener);
        }

        public CommonDialogFragment build() {
            return build(null);
        }

        public CommonDialogFragment build(ViewBinder binder) {
            // The binder is stored on the builder, so build() with no binder clears one set by an
            // earlier build from the same builder.
            this.binder = binder;
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.builder = this;
            return fragment;
        }

        public CommonDialogFragment create(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment convertView(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment setConvertListener(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment setBindListener(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment setOnViewCreated(ViewBinder binder) {
            return build(binder);
        }

        public CommonDialogFragment setViewBinder(ViewBinder binder) {
            return build(binder);
        }
    }
}
