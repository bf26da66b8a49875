/*
 * An image view that adds nothing to AppCompatImageView: its constructors chain down to the
 * three-argument form, which passes everything to the superclass.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PImageView extends AppCompatImageView {
    public PImageView(Context context) {
        this(context, null);
    }

    public PImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
