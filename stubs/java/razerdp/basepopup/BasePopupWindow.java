// Stand-in for BasePopup's BasePopupWindow (razerdp, not served here): content shown in a full-screen
// PopupWindow over a dimmed background, placed by gravity on the screen or next to an anchor view. Back
// press and taps outside the content dismiss it unless turned off.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Hosts the content in a match-parent PopupWindow whose Root draws the dim, lays the content out
 * beside an anchor when there is one, and turns taps outside it into a dismiss. Without an anchor
 * the content is placed by FrameLayout gravity and shifted by the offsets as translation. Closing
 * runs through closeWindow, which sets selfDismiss so the overridden PopupWindow.dismiss lets it
 * pass; a dismiss the window starts on its own is sent to onBackPressed instead.
 */
public class BasePopupWindow implements PopupWindow.OnDismissListener {

    /** How the popup gravity is read when shown at an anchor: TOP puts it above the anchor, LEFT to its left. */
    public enum GravityMode {
        RELATIVE_TO_ANCHOR
    }

    private final Context context;
    private final int width;
    private final int height;
    private final Root root;
    private final PopupWindow window;
    private View contentView;
    private View anchor;
    private int gravity = Gravity.NO_GRAVITY;
    private int layoutGravity;
    private int offsetX;
    private int offsetY;
    private boolean alignBackground;
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean selfDismiss;
    private Animation showAnimation;
    private Animation dismissAnimation;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.width = width;
        this.height = height;
        root = new Root(context);
        window = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {
            @Override
            public void dismiss() {
                // Our own dismiss goes straight through; the window closes itself only on back press.
                if (selfDismiss) {
                    super.dismiss();
                } else {
                    onBackPressed();
                }
            }
        };
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(this);
    }

    public void setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, root, false);
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (width > 0) {
            lp.width = width;
        }
        if (height > 0) {
            lp.height = height;
        }
        // A layout_gravity on the content's root places it when no popup gravity is set.
        layoutGravity = ((FrameLayout.LayoutParams) lp).gravity;
        root.removeAllViews();
        root.addView(contentView, lp);
    }

    public View getContentView() {
        return contentView;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public Context getContext() {
        return context;
    }

    /** Width of the content, measured before it is shown when needed. */
    public int getWidth() {
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp.width > 0) {
            return lp.width;
        }
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return contentView.getMeasuredWidth();
    }

    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * The mode is ignored in this stub, so gravity is always read relative to the anchor; the
     * library's GravityMode also has ALIGN_TO_ANCHOR_SIDE, which lines the popup up with the
     * anchor's edges instead.
     */
    public void setPopupGravity(GravityMode mode, int gravity) {
        this.gravity = gravity;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /** With an anchor, true dims only the screen below the anchor instead of all of it. */
    public void setAlignBackground(boolean alignBackground) {
        this.alignBackground = alignBackground;
    }

    public void setBackPressEnable(boolean backPressEnable) {
        this.backPressEnable = backPressEnable;
    }

    public void setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
    }

    /** Lets the soft keyboard resize the popup so content at the bottom stays above it. */
    public void setKeyboardAdaptive(boolean adaptive) {
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(adaptive ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    public void setPopupAnimationStyle(int animationStyle) {
        window.setAnimationStyle(animationStyle);
    }

    public void setShowAnimation(Animation animation) {
        showAnimation = animation;
    }

    public void setDismissAnimation(Animation animation) {
        dismissAnimation = animation;
    }

    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void showPopupWindow() {
        show(null);
    }

    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        anchor = anchorView;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (anchor != null) {
            lp.gravity = Gravity.NO_GRAVITY;
        } else if (gravity != Gravity.NO_GRAVITY) {
            lp.gravity = gravity;
        } else {
            lp.gravity = layoutGravity > 0 ? layoutGravity : Gravity.CENTER;
        }
        contentView.setTranslationX(anchor != null ? 0 : offsetX);
        contentView.setTranslationY(anchor != null ? 0 : offsetY);
        window.showAtLocation(anchor != null ? anchor : hostView(), Gravity.NO_GRAVITY, 0, 0);
        if (showAnimation != null) {
            contentView.startAnimation(showAnimation);
        }
    }

    private View hostView() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return ((Activity) c).getWindow().getDecorView();
    }

    public void dismiss() {
        dismiss(true);
    }

    /** With animateDismiss and a dismiss animation set, the window closes when the animation ends. */
    public void dismiss(boolean animateDismiss) {
        if (!window.isShowing()) {
            return;
        }
        if (animateDismiss && dismissAnimation != null) {
            contentView.startAnimation(dismissAnimation);
            contentView.postDelayed(this::closeWindow, dismissAnimation.getDuration());
        } else {
            closeWindow();
        }
    }

    private void closeWindow() {
        selfDismiss = true;
        window.dismiss();
        selfDismiss = false;
    }

    /** Returns true when the back press was handled; by default it dismisses if back press is enabled. */
    public boolean onBackPressed() {
        if (backPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDismiss() {
    }

    /** Full-screen holder: draws the dim, places the content at the anchor and catches outside taps. */
    private class Root extends FrameLayout {
        private final Paint dim = new Paint();

        Root(Context context) {
            super(context);
            setWillNotDraw(false);
            dim.setColor(0x8F000000);
        }

        private Rect anchorBounds() {
            int[] a = new int[2];
            int[] r = new int[2];
            anchor.getLocationOnScreen(a);
            getLocationOnScreen(r);
            int left = a[0] - r[0];
            int top = a[1] - r[1];
            return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int top = alignBackground && anchor != null ? anchorBounds().bottom : 0;
            canvas.drawRect(0, top, getWidth(), getHeight(), dim);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            if (anchor == null || contentView == null) {
                return;
            }
            Rect a = anchorBounds();
            int w = contentView.getMeasuredWidth();
            int h = contentView.getMeasuredHeight();
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x;
            if (horizontal == Gravity.LEFT) {
                x = a.left - w;
            } else if (horizontal == Gravity.RIGHT) {
                x = a.right;
            } else if (horizontal == Gravity.CENTER_HORIZONTAL || vertical != 0) {
                x = a.centerX() - w / 2;
            } else {
                x = a.left;
            }
            int y;
            if (vertical == Gravity.TOP) {
                y = a.top - h;
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                y = a.centerY() - h / 2;
            } else {
                y = a.bottom;
            }
            x = Math.max(0, Math.min(x + offsetX, getWidth() - w));
            y = Math.max(0, Math.min(y + offsetY, getHeight() - h));
            contentView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean outside = contentView == null || event.getX() < contentView.getLeft() || event.getX() > contentView.getRight()
                    || event.getY() < contentView.getTop() || event.getY() > contentView.getBottom();
            if (event.getAction() == MotionEvent.ACTION_UP && outside && outSideDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
