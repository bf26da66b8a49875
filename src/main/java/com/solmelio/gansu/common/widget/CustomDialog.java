/*
 * Shows a centred dialog fragment whose content view, size, animation style, outside-touch rule
 * and forced-update mode are set up through the nested Builder. Builder.create stores the Builder
 * itself as a Parcelable in the fragment's arguments. onCreateView reads it back, copies its
 * settings into fields, fires the optional ViewReadyListener and installs the back-key handler,
 * and onActivityCreated later applies those fields to the dialog window. Views inside the layout
 * are wired on the Builder after setView and before create.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.DensityUtils2;

public class CustomDialog extends DialogFragment {
    private int windowAnimStyle;
    private View view;
    private int width;
    private int height;
    private boolean cancelTouchOut;
    /**
     * When true, the dialog can't be cancelled and the back key is swallowed.
     */
    private boolean forciblyUpdate;

    private Builder builder;
    private ViewReadyListener viewReadyListener;

    /**
     * The simple class name is the argument key, and onCreateView reads the Builder back with the
     * same key.
     */
    private static CustomDialog newInstance(Builder builder) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(CustomDialog.class.getSimpleName(), builder);
        final CustomDialog customDialog = new CustomDialog();
        customDialog.setArguments(bundle);
        return customDialog;
    }

    private void bindKeyListener() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Returning true consumes the back press so the dialog stays open; back
                    // without forced update, and any other key, return false and get default
                    // handling.
                    if (forciblyUpdate) {
                        //强制更新检测阻止返回操作
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so the fields copied from the Builder are
     * already set here; if onCreateView dismissed early, they keep their defaults.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        final Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(cancelTouchOut);
        // Forced update also makes the dialog non-cancelable, alongside the key listener.
        getDialog().setCancelable(!forciblyUpdate);
        window.setBackgroundDrawable(new ColorDrawable(0)); //设置window背景
        window.setWindowAnimations(windowAnimStyle);  //设置动画

        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;

        // Both sizes must be positive to take effect; e.g. width 300 with height 0 falls to
        // WRAP_CONTENT on both axes.
        if (width > 0 && height > 0) {
            wlp.height = height;
            wlp.width = width;
        } else {
            wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        window.setAttributes(wlp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A Builder rebuilt through its Parcel constructor has no view, since writeToParcel leaves
        // it out, so that case dismisses here and returns no content.
        builder = getArguments().getParcelable(CustomDialog.class.getSimpleName());
        if (builder == null || builder.view == null) {
            this.dismiss();
            return null;
        }
        this.height = builder.height;
        this.width = builder.width;
        this.cancelTouchOut = builder.cancelTouchOut;
        this.windowAnimStyle = builder.resStyle;
        this.view = builder.view;
        this.forciblyUpdate = builder.isForciblyUpdate;
        // This is the fragment's own listener, set with setViewReadyListener before show; it is
        // separate from the one createWithListener calls.
        if (viewReadyListener != null) {
            viewReadyListener.onViewReady(view);
        }
        bindKeyListener();
        return view;
    }

    /**
     * Only works after onCreateView has set view; before that, view is null.
     */
    public View findView(int viewId) {
        return view.findViewById(viewId);
    }

    public void setViewReadyListener(ViewReadyListener viewReadyListener) {
        this.viewReadyListener = viewReadyListener;
    }

    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, CustomDialog.class.getSimpleName());
    }

    public interface ViewReadyListener {
        void onViewReady(View view);
    }

    public static final class Builder implements Parcelable {
        private int height;
        private int width;
        private boolean cancelTouchOut;
        /**
         * -1 means no style was chosen; create and createWithListener replace it with
         * R.style.CustomProgressDialog.
         */
        private int resStyle = -1;
        private View view;
        private Context context;
        private boolean isForciblyUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setResStyle(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        /**
         * Call this before setClickListener, setText and setVisibility, which all search this
         * view. It is inflated without a parent, so the root's layout width and height are not
         * applied.
         */
        public Builder setView(int viewRes) {
            view = LayoutInflater.from(context).inflate(viewRes, null);
            return this;
        }

        public Builder setWidthRes(int widthRes) {
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            this.width = context.getResources().getDimensionPixelOffset(widthRes);
            return this;
        }

        public Builder setWidthDp(int widthDp) {
            this.width = DensityUtils2.dp2px(widthDp);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setClickListener(int id, View.OnClickListener listener) {
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public CustomDialog create() {
            if (resStyle == -1) {
                setResStyle(R.style.CustomProgressDialog);
            }
            return CustomDialog.newInstance(this);
        }

        /**
         * Calls the listener at once with the inflated view, before the fragment exists; the
         * listener is not kept on the fragment.
         */
        public CustomDialog createWithListener(ViewReadyListener viewReadyListener) {
            if (resStyle == -1) {
                setResStyle(R.style.CustomProgressDialog);
            }
            viewReadyListener.onViewReady(view);
            return CustomDialog.newInstance(this);
        }

        public Builder setCancelTouchOut(boolean cancel) {
            this.cancelTouchOut = cancel;
            return this;
        }

        public Builder setHeightRes(int heightRes) {
            this.height = context.getResources().getDimensionPixelOffset(heightRes);
            return this;
        }

        public Builder setHeightDp(int heightDp) {
            this.height = DensityUtils2.dp2px(heightDp);
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setForciblyUpdate(boolean forciblyUpdate) {
            isForciblyUpdate = forciblyUpdate;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor: height, width, the two flag bytes,
         * then the style.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.height);
            dest.writeInt(this.width);
            dest.writeByte(this.cancelTouchOut ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isForciblyUpdate ? (byte) 1 : (byte) 0);
            dest.writeInt(this.resStyle);
        }


        public Builder setText(int resId, String text) {
            TextView textView = view.findViewById(resId);
            textView.setText(text);
            return this;
        }


        public Builder setVisibility(int resId, int visibility) {
            view.findViewById(resId).setVisibility(visibility);
            return this;
        }

        protected Builder(Parcel in) {
            this.height = in.readInt();
            this.width = in.readInt();
            this.cancelTouchOut = in.readByte() != 0;
            this.isForciblyUpdate = in.readByte() != 0;
            this.resStyle = in.readInt();

        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
