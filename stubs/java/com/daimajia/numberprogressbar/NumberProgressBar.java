// Stand-in for NumberProgressBar (its served artifact holds only sources, no classes): a plain
// horizontal progress bar from 0 to 100.
package com.daimajia.numberprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
