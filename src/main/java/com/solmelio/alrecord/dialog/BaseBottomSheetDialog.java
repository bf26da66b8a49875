/*
 * Gives bottom-sheet dialogs a transparent theme and a content view sized to a fraction of the
 * screen height, then hands the inflated view to the subclass. Subclasses supply the layout
 * through getLayoutRes and wire it up in initView, which runs inside onCreateDialog, so
 * heightRatio must be set before calling super there.
 */
package com.solmelio.alrecord.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solmelio.alrecord.R;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    protected float heightRatio = 0.7f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), getLayoutRes(), null);
        // Layout params are read only after setContentView, because a view inflated with a null
        // parent has none until it is attached.
        dialog.setContentView(view);
        View layout = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        layout.setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * heightRatio);
        view.setLayoutParams(layoutParams);
        initView(view);
        return dialog;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view);
}
