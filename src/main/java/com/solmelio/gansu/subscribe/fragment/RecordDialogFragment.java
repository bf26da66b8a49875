/*
 * Shows a two-button dialog built from a layout and reports a single yes/no outcome to a
 * registered DismissListener. The cancel and confirm views set the confirmed flag and then call
 * dismiss(), which passes the flag on. A back press or outside touch goes through onCancel
 * instead, which forces false. Callers create it with newInstance(), attach a listener with
 * setListener() and show it with show(FragmentManager), which uses TAG as the fragment tag.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.subscribe.R;

public class RecordDialogFragment extends DialogFragment {

    public static final String TAG = "RecordDialogFragment";
    private DismissListener listener;
    /**
     * Outcome handed to the listener; it starts false and each button handler sets it just before
     * calling dismiss(), so it reflects the last button tapped.
     */
    private boolean confirmed = false;

    public static RecordDialogFragment newInstance() {

        return new RecordDialogFragment();
    }

    @Override
    public void dismiss() {
        // The dialog is torn down before the listener runs; with no listener set, the result is
        // simply dropped.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss(confirmed);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling never counts as confirmation, even if an earlier tap left confirmed true.
        confirmed = false;
        if (listener != null) {
            listener.onDismiss(confirmed);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_record_dialog, container);
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            confirmed = false;
            dismiss();
        });
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            confirmed = true;
            dismiss();
        });
        return root;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }


    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDismiss(boolean confirmed);
    }
}
