/*
 * Keeps at most one overlay window, held in the static field current. Builder.build destroys any
 * previous window, registers a one-time activity lifecycle counter and creates the new instance.
 * The new instance moves the caller's view into a root FrameLayout, or a DragLayout when movable
 * with move type 2. The root is not added to the WindowManager until show. The static setShown,
 * hide, destroy and close methods act on current and do nothing when it is null.
 */
package com.solmelio.gansu.core.widget.floatUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 小窗管理：the one floating window (the small-window player) over the app's screens, a WindowManager
 * overlay; callers ask for the overlay permission first. with(context)...build() makes it, replacing any
 * earlier one, and get().show() puts it on screen. Unless desktopShow is set it is hidden while none of
 * the app's activities is started.
 */
public class FloatWindowManager {
    /** Move type that lets the window be dragged and stay where it is dropped. */
    private static final int MOVE_ACTIVE = 2;

    private static FloatWindowManager current;
    private static boolean lifecycleRegistered;
    /**
     * The counter starts at 1 and is process-wide; it is never reset when a new window is built.
     */
    private static int startedActivities = 1;

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final FrameLayout root;
    private final boolean desktopShow;
    /**
     * added means the root is attached to the WindowManager; shown means the caller wants it
     * visible. A shown window can still be GONE while no activity is started.
     */
    private boolean added;
    private boolean shown;

    private FloatWindowManager(Builder builder) {
        windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
        desktopShow = builder.desktopShow;
        params = new WindowManager.LayoutParams();
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Because the window is not focusable, key input stays with the app below. Because it is
        // not touch modal, touches outside its bounds pass through.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;
        // START|TOP gravity makes x and y offsets from the top-left corner, which DragLayout
        // changes while dragging.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = builder.width;
        params.height = builder.height;
        params.x = builder.x;
        params.y = builder.y;
        root = builder.movable && builder.moveType == MOVE_ACTIVE ? new DragLayout(builder.context) : new FrameLayout(builder.context);
        // setView must have been called before build, or this line fails on a null view. A view
        // with a parent is detached first, because addView rejects a view that already has one.
        ViewGroup oldParent = (ViewGroup) builder.view.getParent();
        if (oldParent != null) {
            oldParent.removeView(builder.view);
        }
        // The content uses the same width and height as the window, so WRAP_CONTENT or fixed sizes
        // apply to both.
        root.addView(builder.view, new FrameLayout.LayoutParams(builder.width, builder.height));
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static FloatWindowManager get() {
        return current;
    }

    public void show() {
        // The root is added to the WindowManager only once, so repeated show calls only change
        // visibility.
        if (!added) {
            windowManager.addView(root, params);
            added = true;
        }
        shown = true;
        // Without desktopShow the window stays GONE while no activity is started, until
        // onActivityStarted makes it visible.
        root.setVisibility(desktopShow || startedActivities > 0 ? View.VISIBLE : View.GONE);
    }

    private void remove() {
        if (added) {
            // The root is removed at once rather than on a later pass, so a window built right
            // afterwards does not overlap it.
            windowManager.removeViewImmediate(root);
            added = false;
        }
        shown = false;
    }

    public static boolean isShowing() {
        return current != null && current.shown;
    }

    public static boolean isFloatShowing() {
        return isShowing();
    }

    public static boolean isFloatWindowShowing() {
        return isShowing();
    }

    public static boolean hasFloatWindow() {
        return current != null;
    }

    /** Shows or hides the window; a hidden one stays built. */
    public static void setShown(boolean shown) {
        if (current == null) {
            return;
        }
        if (shown) {
            current.show();
        } else {
            // Clearing shown also stops onActivityStarted from making the window visible again.
            current.shown = false;
            current.root.setVisibility(View.GONE);
        }
    }

    public static void hide() {
        setShown(false);
    }

    /** Takes the window off the screen for good. */
    public static void destroy() {
        if (current != null) {
            // The window is taken off the screen before current is cleared, so the static query
            // methods report no window afterwards.
            current.remove();
            current = null;
        }
    }

    public static void dismiss() {
        destroy();
    }

    public static void close() {
        destroy();
    }

    /** Closes for good, or only hides when destroy is false. */
    public static void close(boolean destroy) {
        if (destroy) {
            destroy();
        } else {
            hide();
        }
    }

    private static void trackForeground(Context context) {
        // The callbacks are registered once per process and never removed. They always act on
        // whatever current is at that moment.
        if (lifecycleRegistered) {
            return;
        }
        lifecycleRegistered = true;
        // Built from a tap, so one activity is started when counting begins.
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
                // Only a window the caller still wants shown becomes visible again; a hidden one
                // stays GONE.
                if (current != null && current.shown) {
                    current.root.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // With desktopShow the window stays on screen even while no activity of the app is
                // started.
                if (startedActivities <= 0 && current != null && !current.desktopShow) {
                    current.root.setVisibility(View.GONE);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Drags the window once a touch moves past the slop; shorter touches reach the content. */
    private class DragLayout extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private int startX;
        private int startY;

        DragLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        /**
         * The down event is recorded and passed on to the content. A later move further than the
         * touch slop from it is intercepted, so taps reach the content and longer moves drag the
         * window. With slop 24, a move of (20, 15) is 25 away and starts a drag.
         */
        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getRawX();
                downY = ev.getRawY();
                // These are the window's coordinates at the start of the touch; each move adds the
                // total raw displacement to them.
                startX = params.x;
                startY = params.y;
                return false;
            }
            return ev.getAction() == MotionEvent.ACTION_MOVE
                    && Math.hypot(ev.getRawX() - downX, ev.getRawY() - downY) > touchSlop;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE && added) {
                // Raw screen coordinates are used because the layout moves together with the
                // window. A start at x 100, down at raw 500 and a move to raw 560 gives x 160.
                params.x = startX + (int) (event.getRawX() - downX);
                params.y = startY + (int) (event.getRawY() - downY);
                windowManager.updateViewLayout(this, params);
            }
            // Every event that reaches this method is consumed, so once a drag starts the rest of
            // the gesture stays with the window.
            return true;
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        /**
         * By default a built window is movable with MOVE_ACTIVE, so it gets a DragLayout and can
         * be dragged.
         */
        private int moveType = MOVE_ACTIVE;
        private boolean movable = true;
        private boolean desktopShow;

        Builder(Context context) {
            // Only the application context is kept, so the builder and the window do not refer to
            // the calling activity.
            this.context = context.getApplicationContext();
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /**
         * setType is the same as setMoveType.
         */
        public Builder setType(int moveType) {
            return setMoveType(moveType);
        }

        public Builder setMovable(boolean movable) {
            this.movable = movable;
            return this;
        }

        public Builder setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public void build() {
            // The previous window is destroyed before the new one is made, so at most one exists.
            destroy();
            trackForeground(context);
            current = new FloatWindowManager(this);
        }
    }
}
