/*
 * A FrameLayout with the menu at index 0, below a content FrameLayout. attachToActivity moves the
 * window's views into content. A ViewDragHelper then moves content sideways while
 * onViewPositionChanged slides and fades the menu to match. settle starts an animated move to open
 * or closed and computeScroll drives it frame by frame, then onSettled updates the open flag and
 * calls the opened or closed listener. open changes only in onSettled, so during a slide
 * isMenuShowing still reports the state being left.
 */
package com.solmelio.gansu.core.widget.slide;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drawer behind an activity's content. Dragging the content aside (or toggle) reveals the menu,
 * which is as wide as the screen. Mode 0 opens the menu on the left, 1 on the right. Touch modes:
 * 0 drag from the edge only, 1 drag anywhere, 2 no dragging.
 */
public class SlidingMenu extends FrameLayout {

    private ViewDragHelper dragHelper;
    /**
     * Holds the activity's views and is the only child ever moved by dragging.
     */
    private final FrameLayout content;
    private View menu;
    private int mode;
    /**
     * Both touch modes default to 1, which allows dragging anywhere.
     */
    private int touchModeAbove = 1;
    private int touchModeBehind = 1;
    /**
     * Scales how far the hidden menu sits off to the side: at 1 it slides in fully with the
     * content, and at 0 it stays still behind it.
     */
    private float behindScrollScale = 1f;
    /**
     * Defaults to 0, so the menu stays fully opaque throughout a slide.
     */
    private float fadeDegree;
    private boolean slidingEnabled = true;
    /**
     * Set only in onSettled, once the content has come to rest.
     */
    private boolean open;
    private OnOpenListener onOpenListener;
    private OnOpenedListener onOpenedListener;
    private OnCloseListener onCloseListener;
    private OnClosedListener onClosedListener;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Activity activity) {
        super(activity);
        content = new FrameLayout(activity);
        addView(content);
        // The helper belongs to this layout and moves only content; the callback below decides
        // when it may capture it.
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                if (!slidingEnabled) {
                    return false;
                }
                // The menu itself is never dragged. A touch on an open menu captures content
                // instead, so dragging anywhere on the menu pulls the content back, unless
                // touchModeBehind is 2.
                if (child == menu) {
                    // With the menu open, dragging it moves the content back.
                    if (open && touchModeBehind != 2) {
                        dragHelper.captureChildView(content, pointerId);
                    }
                    return false;
                }
                // Content is captured directly only in touch mode 1; mode 0 captures it through
                // onEdgeDragStarted, and mode 2 never does.
                return child == content && touchModeAbove == 1;
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // The edge comes from setMode: left for mode 0 and right for mode 1.
                if (slidingEnabled && touchModeAbove == 0) {
                    dragHelper.captureChildView(content, pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A range above zero lets the helper treat horizontal moves as drags, even when
                // the touch starts on a clickable child.
                return getWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // The content is kept between closed and one full width toward the menu side. With
                // width 1080 in mode 0, left -50 becomes 0 and 1200 becomes 1080; mode 1 allows
                // -1080 to 0.
                return mode == 1 ? Math.max(-getWidth(), Math.min(left, 0)) : Math.max(0, Math.min(left, getWidth()));
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // Velocity is flipped in mode 1 so that a positive value always means toward open.
                float velocity = mode == 1 ? -xvel : xvel;
                // Any fling toward open opens the menu and any fling back closes it. With no
                // velocity the position decides: at width 1000, left 600 opens and 400 closes.
                boolean toOpen = velocity > 0 || (velocity == 0 && Math.abs(content.getLeft()) > getWidth() / 2);
                settle(toOpen);
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // 0 when the content is closed and 1 when it is fully aside.
                float shown = Math.abs(left) / (float) getWidth();
                if (menu != null) {
                    // Example: mode 0, width 1000, left 250 gives shown 0.25, so the menu is
                    // offset -750 times the scale, and alpha is 1 minus 0.75 times fadeDegree.
                    float hiddenOffset = (mode == 1 ? 1 : -1) * getWidth() * (1 - shown);
                    menu.setTranslationX(hiddenOffset * behindScrollScale);
                    menu.setAlpha(1 - fadeDegree * (1 - shown));
                }
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                if (menu != null) {
                    // Made visible before the content moves, because onSettled hides the menu
                    // whenever it is closed.
                    menu.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_IDLE) {
                    // Idle follows both a released drag and a finished smooth slide, so this is
                    // where the open state catches up.
                    onSettled();
                }
            }
        });
    }

    /**
     * Puts the drawer into the activity: slideStyle 1 moves only the content view, 0 the whole
     * window content including the title bar.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // slideStyle 1 takes android.R.id.content; any other value takes the whole decor view,
        // title bar included.
        ViewGroup host = slideStyle == 1 ? (ViewGroup) activity.findViewById(android.R.id.content) : decor;
        // Index 0 is always taken, so the children land in content in their original order.
        while (host.getChildCount() > 0) {
            View child = host.getChildAt(0);
            host.removeViewAt(0);
            content.addView(child);
        }
        // The host ends up with this drawer as its only child.
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutId) {
        if (menu != null) {
            removeView(menu);
        }
        // Inflated with this layout as parent so the layout params fit, but not attached there; it
        // is added at index 0 so it lies beneath content.
        menu = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(menu, 0);
        // Invisible while closed, matching what onSettled does.
        menu.setVisibility(open ? VISIBLE : INVISIBLE);
    }

    public void setMode(int mode) {
        this.mode = mode;
        // Edge tracking follows the menu side, which onEdgeDragStarted needs for touch mode 0.
        dragHelper.setEdgeTrackingEnabled(mode == 1 ? ViewDragHelper.EDGE_RIGHT : ViewDragHelper.EDGE_LEFT);
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public void setTouchModeBehind(int touchMode) {
        touchModeBehind = touchMode;
    }

    /** How far the menu moves along with the content, 0 to 1. */
    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
    }

    /** How much the menu is faded while it is still hidden, 0 to 1. */
    public void setFadeDegree(float degree) {
        fadeDegree = degree;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isMenuShowing() {
        return open;
    }

    public void toggle() {
        settle(!open);
    }

    private void settle(boolean toOpen) {
        // The open and close listeners fire before the move, and only when the state is actually
        // changing; the opened and closed listeners come later from onSettled.
        if (toOpen && !open && onOpenListener != null) {
            onOpenListener.onOpen();
        } else if (!toOpen && open && onCloseListener != null) {
            onCloseListener.onClose();
        }
        if (menu != null) {
            menu.setVisibility(VISIBLE);
        }
        // The target is one full width right in mode 0, one full width left in mode 1, or 0 to
        // close; with width 1080 and mode 1, opening moves to -1080.
        int target = toOpen ? (mode == 1 ? -getWidth() : getWidth()) : 0;
        // smoothSlideViewTo returns false when content is already at the target, so onSettled runs
        // at once; otherwise computeScroll carries the slide frame by frame.
        if (dragHelper.smoothSlideViewTo(content, target, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            onSettled();
        }
    }

    /** Called when the content comes to rest: reports a change between open and closed. */
    private void onSettled() {
        // The state is read from where the content actually rests, not from the target that was
        // asked for.
        boolean nowOpen = content.getLeft() != 0;
        if (menu != null && !nowOpen) {
            // A hidden menu would show through a content view without its own background.
            menu.setVisibility(INVISIBLE);
        }
        // Settling again into the same state calls no listener.
        if (nowOpen == open) {
            return;
        }
        open = nowOpen;
        if (open && onOpenedListener != null) {
            onOpenedListener.onOpened();
        } else if (!open && onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // A layout pass would put the content back at 0; keep it where dragging left it.
        int left = content.getLeft();
        super.onLayout(changed, l, t, r, b);
        // Example: left 1080 before layout; super puts content back at 0 and this offset moves it
        // to 1080 again. The menu's translation is not affected by layout.
        content.offsetLeftAndRight(left);
    }

    @Override
    public void computeScroll() {
        // Returns true while the slide is still running, so each frame schedules the next until it
        // ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper takes the touch stream from content's children once it sees a drag start.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always returns true, so the rest of each gesture keeps arriving here.
        return true;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }
}
