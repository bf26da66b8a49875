package com.solmelio.gansu.me.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelio.gansu.core.widget.FolderTextView;

/**
 * Folded comment text of the user centre lists. setChanged(true) shows it in full; the next text
 * set on it is folded again, so a recycled row starts folded.
 */
public class MineExpandTextView extends FolderTextView {

    private final int foldedLines = foldLine;
    private boolean changing;

    public MineExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChanged(boolean changed) {
        changing = true;
        setFoldLine(changed ? Integer.MAX_VALUE : foldedLines);
        changing = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // foldedLines is still 0 while the super constructor sets the first text.
        if (!changing && foldedLines > 0) {
            foldLine = foldedLines;
        }
        super.setText(text, type);
    }
}
