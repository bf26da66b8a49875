/*
 * Keeps the real text in fullText and shows either that text or a changed copy, measuring it with
 * StaticLayout at the available width on each refresh. The setters store state and call refresh.
 * refresh picks one of three outputs: the full text, the full text plus closeSuffix, or a cut text
 * plus the tail. show then writes the result through setText, with applying set so that the
 * override does not take it as new content. onTouchEvent maps a touch to a character offset and
 * treats any offset at or after tailStart as a tap on the tail.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to foldLine lines that end in a tappable "...全文" tail. Tapping the tail calls the
 * open listener, or unfolds the text when no listener is set. An unfolded text ends with
 * closeSuffix, when there is one, which folds it again.
 */
public class FolderTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";

    protected int foldLine = 3;
    protected String openSuffix = "全文";
    protected String closeSuffix;
    /** Width the text is folded to; 0 uses the view's own width once it is laid out. */
    protected int widthLimit;
    private CharSequence fullText;
    /**
     * Colours only the suffix word; show starts the span after the "..." part.
     */
    private int tailColor = 0xFF3D7FCC;
    private boolean unfolded;
    /**
     * Offset in the displayed text where the tappable tail starts. It is -1 when the text fits,
     * when width is unknown, or when an unfolded text has no closeSuffix.
     */
    private int tailStart = -1;
    /**
     * Stays false until the constructor body runs, so setText calls made by the super constructor
     * go straight to the base class.
     */
    private boolean ready;
    /**
     * Set only while show writes the rendered text, so that the setText override passes it through
     * without replacing fullText.
     */
    private boolean applying;
    private OnClickOpenListener onClickOpen;

    public interface OnClickOpenListener {
        void onClickOpen();
    }

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Picks up any text the super constructor set from layout attributes, before ready turns
        // on the folding.
        fullText = getText();
        ready = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The super constructor sets the text before this class is ready; the fold runs afterwards.
        if (applying || !ready) {
            super.setText(text, type);
            return;
        }
        // Null becomes empty, and each new text starts folded.
        fullText = text == null ? "" : text;
        unfolded = false;
        refresh();
    }

    /** Shows text unfolded, in full. */
    public void setUnFoldText(String text) {
        fullText = text == null ? "" : text;
        unfolded = true;
        refresh();
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
        refresh();
    }

    public void setTailColor(int tailColor) {
        this.tailColor = tailColor;
        refresh();
    }

    public void setOnClickOpen(OnClickOpenListener listener) {
        onClickOpen = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refolds only when the width really changed and no fixed widthLimit is set. The call is
        // posted so that getWidth already returns the new size.
        if (w != oldw && widthLimit <= 0) {
            post(this::refresh);
        }
    }

    private StaticLayout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void refresh() {
        // For example, with widthLimit 0, a view 300px wide and 16px padding on each side, the
        // text is measured at 268px.
        int width = (widthLimit > 0 ? widthLimit : getWidth()) - getPaddingLeft() - getPaddingRight();
        // Before layout, width is 0 or less and the text is shown in full with no tail. A text
        // that already fits in foldLine lines needs no tail either.
        if (width <= 0 || foldLine <= 0 || layoutOf(fullText, width).getLineCount() <= foldLine) {
            show(fullText, -1);
        } else if (unfolded) {
            boolean canFold = !TextUtils.isEmpty(closeSuffix);
            // tailStart is fullText.length(). For example, with a 120-character text, taps from
            // offset 120 onward hit " 收起" and fold the text again.
            show(canFold ? TextUtils.concat(fullText, closeSuffix) : fullText, canFold ? fullText.length() : -1);
        } else {
            // Cut at the end of the last shown line, then drop characters until the tail fits.
            String tail = ELLIPSIS + openSuffix;
            // getLineEnd(foldLine - 1) is the offset just after the last shown line; with foldLine
            // 3, that is the end of the third line.
            int end = layoutOf(fullText, width).getLineEnd(foldLine - 1);
            CharSequence folded;
            // Each pass builds from the current end and then moves end back by one character. The
            // loop stops at end 0 even if the result still overflows.
            do {
                folded = TextUtils.concat(fullText.subSequence(0, end), tail);
                end--;
            } while (end > 0 && layoutOf(folded, width).getLineCount() > foldLine);
            // tailStart points at the "...". For example, a 60-character result with the
            // 5-character tail "...全文" gives 55, and the colour span then covers "全文" from 58.
            show(folded, folded.length() - tail.length());
        }
    }

    private void show(CharSequence text, int tailStart) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (tailStart >= 0) {
            // The close suffix has no ellipsis, so it is coloured from its first character.
            int colorStart = text.toString().startsWith(ELLIPSIS, tailStart) ? tailStart + ELLIPSIS.length() : tailStart;
            builder.setSpan(new ForegroundColorSpan(tailColor), colorStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // tailStart is stored before setText so that touches always match the text being shown.
        this.tailStart = tailStart;
        applying = true;
        setText(builder);
        applying = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Layout layout = getLayout();
        if (tailStart >= 0 && layout != null) {
            // Converts the touch y to layout coordinates by removing the top padding and adding
            // the scroll offset. A touch below the last line maps to the last line.
            int line = layout.getLineForVertical((int) event.getY() - getTotalPaddingTop() + getScrollY());
            int offset = layout.getOffsetForHorizontal(line, event.getX() - getTotalPaddingLeft());
            if (offset >= tailStart) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onTailClick();
                }
                // Every event on the tail is consumed, including DOWN and MOVE, so the base class
                // does not act on it. Only ACTION_UP triggers the tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * An unfolded text folds again. A folded text calls the listener without refreshing, or
     * unfolds itself when no listener is set.
     */
    private void onTailClick() {
        if (unfolded) {
            unfolded = false;
        } else if (onClickOpen != null) {
            onClickOpen.onClickOpen();
            return;
        } else {
            unfolded = true;
        }
        refresh();
    }
}
