/*
 * Inflates a tag layout off-screen and writes the text into its first TextView. It then measures
 * and lays out the tag at its natural size and draws it into a bitmap, wrapped as a drawable with
 * the host's resources. Nothing is attached to a window, and each call builds a new view and
 * bitmap.
 */
package com.solmelio.gansu.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Renders a small tag layout (e.g. icon_vote_tag, the hot-list position badges) with a text into a
 * drawable that titles show through an image span. The caller sets the bounds.
 */
public class TagDrawableUtils {

    public static Drawable createTagDrawable(TextView host, int layoutRes, String text) {
        View tag = LayoutInflater.from(host.getContext()).inflate(layoutRes, null, false);
        TextView label = findTextView(tag);
        if (label != null) {
            label.setText(text);
        }
        // UNSPECIFIED on both axes lets the tag take its content size; because it was inflated
        // with a null root, the root's own layout_width and layout_height are not applied.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tag.measure(unspecified, unspecified);
        // A zero measure is raised to 1 because Bitmap.createBitmap rejects a zero width or
        // height.
        int width = Math.max(1, tag.getMeasuredWidth());
        int height = Math.max(1, tag.getMeasuredHeight());
        tag.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        tag.draw(new Canvas(bitmap));
        return new BitmapDrawable(host.getResources(), bitmap);
    }

    public static Drawable createPositionDrawable(TextView host, int layoutRes, String position) {
        return createTagDrawable(host, layoutRes, position);
    }

    private static TextView findTextView(View view) {
        // Searches depth-first in child order, and the first TextView found wins; a layout without
        // one keeps its text unset.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
