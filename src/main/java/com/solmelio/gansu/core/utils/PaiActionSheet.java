/*
 * Builds a white bottom sheet from an optional grey title and four rows (edit, delete, publish and
 * cancel), using the row builder of DeleteConfirmSheet. The first three rows pass the tap to a
 * listener read at tap time, so the listener may be set after construction. Cancel closes the
 * sheet itself; none of the listener rows dismisses it, so the listener decides when it closes.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

/**
 * Bottom sheet for one of the user's own short videos that is not yet public: edit, delete or
 * publish it. The video's title heads the sheet.
 */
public class PaiActionSheet {
    private final BottomSheetDialog dialog;
    private PaiActionListener actionListener;

    public interface PaiActionListener {
        void onEdit();

        void onDelete();

        void onPublish();
    }

    public PaiActionSheet(Activity activity, MediaBean media) {
        dialog = new BottomSheetDialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // The title row is left out when media is null or its title is null or empty, and the
        // sheet then starts with the edit row.
        if (media != null && !TextUtils.isEmpty(media.getTitle())) {
            TextView title = new TextView(activity);
            title.setText(media.getTitle());
            title.setTextColor(Color.GRAY);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            title.setGravity(Gravity.CENTER);
            // A long title stays on one line and ends in an ellipsis; 12dp of padding on every
            // side (e.g. 36px at density 3) keeps it off the edges.
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    activity.getResources().getDisplayMetrics());
            title.setPadding(padding, padding, padding, padding);
            content.addView(title);
        }
        DeleteConfirmSheet.addItem(content, "编辑", Color.BLACK, v -> {
            if (actionListener != null) {
                actionListener.onEdit();
            }
        });
        DeleteConfirmSheet.addItem(content, "删除", Color.parseColor("#FFE34D4D"), v -> {
            if (actionListener != null) {
                actionListener.onDelete();
            }
        });
        DeleteConfirmSheet.addItem(content, "发布", Color.BLACK, v -> {
            if (actionListener != null) {
                actionListener.onPublish();
            }
        });
        DeleteConfirmSheet.addItem(content, "取消", Color.DKGRAY, v -> dismiss());
        dialog.setContentView(content);
    }

    public void setActionListener(PaiActionListener listener) {
        this.actionListener = listener;
    }

    public void showSheet() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
