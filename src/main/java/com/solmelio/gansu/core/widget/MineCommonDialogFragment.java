/*
 * A dialog fragment with a title, a message and cancel and confirm buttons. A caller fills a
 * DialogBuilder and passes it to newInstance, which stores it as a Parcelable in the arguments
 * bundle, then calls show. onCreateView reads the builder back out and inflates the layout, and
 * initView fills in the texts and wires the buttons. The texts travel in the arguments and are
 * restored with them; listeners are plain instance fields that must be set on each instance.
 */
package com.solmelio.gansu.core.widget;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.core.R;

/**
 * 通用样式对话框
 */
public class MineCommonDialogFragment extends DialogFragment {

    /**
     * Key under which newInstance stores the builder and onCreateView reads it back.
     */
    private static final String BUNDLE_KEY = "MineCommonDialogFragment";

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    private DialogBuilder builder;

    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private View rootView;

    /**
     * Needs rootView and builder set, which onCreateView does just before calling it. A null or
     * empty title or content leaves whatever text the layout declares.
     */
    private void initView() {
        contentView = rootView.findViewById(R.id.tv_content);
        titleView = rootView.findViewById(R.id.tv_title);
        cancelView = rootView.findViewById(R.id.tv_cancel);
        confirmView = rootView.findViewById(R.id.tv_confirm);

        if (!TextUtils.isEmpty(builder.getTitle())) {
            titleView.setText(builder.getTitle());
        }

        if (!TextUtils.isEmpty(builder.getContent())) {
            contentView.setText(builder.getContent());
        }
        cancelView.setOnClickListener(view -> {
            dismiss();
        });
        // The dialog is dismissed before the confirm callback runs. With no listener set, confirm
        // just closes the dialog.
        confirmView.setOnClickListener(view -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * Use this factory rather than the constructor so the builder lands in the arguments, where
     * onCreateView looks for it.
     */
    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY, builder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragmen_common_dialog, container, false);
        // Arguments are missing only when the fragment was not created through newInstance;
        // builder then stays null.
        if (getArguments() != null) {
            builder = getArguments().getParcelable(BUNDLE_KEY);
        }
        initView();
        return rootView;
    }

    public void show(FragmentManager fragmentManager) {
        // The class name serves as the fragment tag.
        show(fragmentManager, MineCommonDialogFragment.class.getName());
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Build工具类
     */
    public static class DialogBuilder implements Parcelable {
        /**
         * Both fields may stay null, in which case the dialog keeps the layout's default texts.
         */
        private String title;
        private String content;

        public DialogBuilder() {
        }

        /**
         * Equivalent to the no-argument constructor, for chains such as
         * create().setTitle(t).setContent(c).
         */
        public static DialogBuilder create() {
            return new DialogBuilder();
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor: title
            // first, then content.
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        protected DialogBuilder(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

        /**
         * Creator that Bundle.getParcelable uses to rebuild the builder from a parcel.
         */
        public static final Creator<DialogBuilder> CREATOR = new Creator<DialogBuilder>() {
            @Override
            public DialogBuilder createFromParcel(Parcel source) {
                return new DialogBuilder(source);
            }

            @Override
            public DialogBuilder[] newArray(int size) {
                return new DialogBuilder[size];
            }
        };
    }

    /**
     * 对话框取消回调
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * 对话框确认回调
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
