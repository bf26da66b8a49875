/*
 * A DialogFragment that inflates dialog_comment_input and puts the hint from newInstance into its
 * text field. When the send view is tapped, it passes the trimmed, non-empty text to the
 * OnSendListener. onStart stretches the dialog window across the screen, pins it to the bottom and
 * asks for the keyboard. The dialog neither clears the text nor dismisses itself on send; that is
 * left to the listener.
 */
package com.solmelio.gansu.core.widget.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.core.R;

/**
 * The comment input bar shown at the bottom of the screen over the keyboard; the hint names the
 * comment being replied to.
 */
public class CommentInputDialog extends DialogFragment {

    /**
     * The listener receives the tapped send view and the trimmed text.
     */
    public interface OnSendListener {
        void onSend(View view, String content);
    }

    private OnSendListener onSendListener;

    /**
     * The hint is stored in the arguments Bundle, so it survives the fragment being recreated. The
     * listener set through setOnSendListener is a plain field and is null in a recreated instance.
     */
    public static CommentInputDialog newInstance(String hint) {
        CommentInputDialog dialog = new CommentInputDialog();
        Bundle args = new Bundle();
        args.putString("hint", hint);
        dialog.setArguments(args);
        return dialog;
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_input, container, false);
        EditText input = view.findViewById(R.id.et_comment);
        // A missing arguments Bundle leaves the field with no hint.
        input.setHint(getArguments() == null ? null : getArguments().getString("hint"));
        view.findViewById(R.id.tv_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // Whitespace-only input trims to empty and is ignored, and so is a tap before any
            // listener is set.
            if (!TextUtils.isEmpty(content) && onSendListener != null) {
                onSendListener.onSend(v, content);
            }
        });
        // Focus goes to the field so the keyboard requested in onStart types into it.
        input.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and then the window is
        // left as it is.
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // SOFT_INPUT_STATE_VISIBLE opens the keyboard when the window takes focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
