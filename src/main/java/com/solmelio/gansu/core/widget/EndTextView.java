package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text folded to setMaxLines lines with a "...展开" tail that unfolds it. The unfolded text ends
 * with the close suffix, which folds it again; an empty suffix keeps it unfolded.
 */
public class EndTextView extends FolderTextView {

    public EndTextView(Context context) {
        this(context, null);
    }

    public EndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        openSuffix = "展开";
        closeSuffix = " 收起";
    }

    /** Width to fold the text to, for use before the view is laid out. */
    public void initWidth(int width) {
        widthLimit = width;
    }

    /** Lines shown while folded; the unfolded text is not limited. */
    @Override
    public void setMaxLines(int maxLines) {
        foldLine = maxLines;
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
    }

    public void setOriginalText(CharSequence text) {
        setText(text);
    }
}
