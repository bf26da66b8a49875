/*
 * Installs touch and click handling on Android views. bindClickAndLongPress tells a click from a
 * long press by posting a delayed Runnable on the given Handler. makeDraggable moves a view up and
 * down inside its parent and still lets a plain tap reach the view's click listener. bindClick
 * forwards clicks to a listener. Each helper replaces whatever listener of the same kind the view
 * had before.
 */
package com.solmelio.gansu.core.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;

/**
 * 实现点击和长按事件
 */
public class TouchUtils {

    /**
     * Each press posts the long-press Runnable to run after longPressTime milliseconds, and a
     * release, a cancel, or a move of more than touchSlop pixels removes it. Example: with
     * longPressTime 500, holding still for 600 ms fires onLongClick and the release fires no
     * click, while releasing at 300 ms fires onClick. Moving beyond the slop only cancels the long
     * press, so the release still clicks.
     */
    public static void bindClickAndLongPress(Handler handler, View view, final long longPressTime,final View.OnLongClickListener longListener, final View.OnClickListener clickListener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            // 是否触发了长按事件
            private boolean longPressed = false;
            // Coordinates are relative to the view and cut down to int.
            private int downX, downY;
            private int touchSlop = 50; // 过滤掉由抖动引发长按
            // 用于修改longPressed的变量
            private Runnable longPressRunnable = () -> {
                // With no long-press listener, longPressed stays false, so holding and then
                // releasing gives a normal click.
                if (longListener != null) {
                    longPressed = true;
                    longListener.onLongClick(view);
                }
            };


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                switch (event.getAction()) {
                    // 按下事件
                    case MotionEvent.ACTION_DOWN:
                        // Removes any Runnable left over from an earlier press before posting a
                        // new one, so only one is pending at a time.
                        handler.removeCallbacks(longPressRunnable);
                        downX = x;
                        downY = y;
                        handler.postDelayed(longPressRunnable, longPressTime);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop) {
                            handler.removeCallbacks(longPressRunnable);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.removeCallbacks(longPressRunnable);
                        if (!longPressed) {
                            // clickListener is called without a null check, so it must not be
                            // null.
                            clickListener.onClick(view);
                        }
                        // Reset so the next gesture starts without the long-press flag.
                        longPressed = false;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        handler.removeCallbacks(longPressRunnable);
                        longPressed = false;
                        break;
                    default:
                        break;
                }
                // Returning true for every action consumes the whole gesture, so the view's own
                // click and long-click handling are never reached.
                return true;
            }
        });
    }

    /**
     * Moves the view up and down, keeping it within the screen width and the parent's height, and
     * uses the screen height when the parent reports 0. onTouch returns false on press and true
     * only after a move with a nonzero delta. An unmoved tap therefore falls through to the view's
     * click handling and calls listener, while a drag consumes the release and suppresses the
     * click.
     */
    public static void makeDraggable(View view, View.OnClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private int lastX, lastY;
            private boolean onMove = false; // 滑动 disable了点击事件
            private boolean touch = false; // 触发了触摸时间
            // The screen size is read once, when the listener is created; screenHeight is later
            // replaced by the parent height whenever that is nonzero.
            int screenWidth = DensityUtils2.getScreenWidth(AppContext.getContext());
            int screenHeight = DensityUtils2.getScreenHeight(AppContext.getContext());
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onMove = false;
                        touch = false;
                        // 获取相对屏幕的坐标，即以屏幕左上角为原点
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the previous event, because lastX and lastY are
                        // reset at the end of each move.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;
                        if (onMove) {
                            touch = true;
                        } else {
                            if (dx == 0 && dy == 0) {
                                onMove = false;
                            } else {
                                onMove = true;
                                touch = true;
                            }
                        }
                        // left takes no dx, so sideways motion is not applied, though dx still
                        // marks the gesture as a drag.
                        int left = view.getLeft() ;
                        int top = view.getTop() + dy;
                        int right = view.getWidth() + left ;
                        int bottom = view.getHeight() + top;
                        // 限制在屏幕和父布局范围内
                        if (left < 0) {
                            left = 0;
                            right = view.getWidth() + left;
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - view.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = view.getHeight() + top;
                        }
                        ViewParent parents = view.getParent();
                        if (parents!= null){
                            // The parent is cast to ViewGroup, so it must be one.
                            int viewGroupH = ((ViewGroup)parents).getHeight();
                            if (viewGroupH!=0){
                                screenHeight = viewGroupH;
                            }
                        }
                        // Example: a 100 px tall view in an 800 px parent, with top moved to 750,
                        // gives bottom 850, which is clamped to bottom 800 and top 700.
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - view.getHeight();
                        }
                        // Positions the view directly through layout rather than through its
                        // layout params.
                        view.layout(left, top, right, bottom);
                        // 重新获取开始坐标
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    default:
                        break;
                }
                // 触发move时禁用点击事件
                return touch;
            }
        });
        // 添加点击监听
        view.setOnClickListener(view1 -> {listener.onClick(view1);});
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        // The listener is used only when a click happens, so a null listener fails at that point
        // and not here.
        view.setOnClickListener(view1 -> listener.onClick(view1));
    }
}
