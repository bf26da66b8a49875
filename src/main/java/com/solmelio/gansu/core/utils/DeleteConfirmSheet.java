/*
 * Builds a white bottom sheet with two stacked rows. The cancel row closes the sheet itself. The
 * red delete row only passes the tap to the listener and leaves the sheet open, so the listener
 * must call dismiss. addItem is also used by PaiActionSheet, which builds its rows the same way.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet with "删除" and "取消". Delete only reports to the listener; the caller confirms
 * and dismisses the sheet.
 */
public class DeleteConfirmSheet {
    private final BottomSheetDialog dialog;
    private OnDeleteListener onDeleteListener;

    public interface OnDeleteListener {
        void onDelete();
    }

    public DeleteConfirmSheet(Activity activity) {
        dialog = new BottomSheetDialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The lambda reads onDeleteListener at tap time, not at build time, so a listener set
        // after construction still gets the tap; with none set, the tap does nothing.
        addItem(content, "删除", Color.parseColor("#FFE34D4D"), v -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
        });
        addItem(content, "取消", Color.DKGRAY, v -> dismiss());
        dialog.setContentView(content);
    }

    /**
     * One full-width row of the sheets in this package.
     */
    static void addItem(LinearLayout parent, String text, int color, View.OnClickListener listener) {
        TextView item = new TextView(parent.getContext());
        item.setText(text);
        item.setTextColor(color);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        // Row height is 50dp converted to pixels for the screen, e.g. 150px at a density of 3; the
        // width matches the parent.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                parent.getResources().getDisplayMetrics());
        item.setOnClickListener(listener);
        parent.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public void showSheet() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
