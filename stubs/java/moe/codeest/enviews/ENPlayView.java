// Stand-in for ENViews' ENPlayView (ships inside GSYVideoPlayer, not served here): a round play/pause button
// that fades between a play triangle and pause bars over the set duration.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int duration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float fraction;

    public ENPlayView(Context context) {
        this(context, null);
    }

    /**
     * The attributes are not read, and the colour is fixed at white with a 4dp stroke. The
     * library's ENPlayView instead takes its line colours and width from XML attributes.
     */
    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void play() {
        animateTo(1f);
    }

    public void pause() {
        animateTo(0f);
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawCircle(w / 2f, h / 2f, r - paint.getStrokeWidth(), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha((int) (255 * (1 - fraction)));
        path.reset();
        path.moveTo(w / 2f - r / 3f, h / 2f - r / 2f);
        path.lineTo(w / 2f + r / 2f, h / 2f);
        path.lineTo(w / 2f - r / 3f, h / 2f + r / 2f);
        path.close();
        canvas.drawPath(path, paint);
        paint.setAlpha((int) (255 * fraction));
        canvas.drawRect(w / 2f - r / 3f, h / 2f - r / 2f, w / 2f - r / 9f, h / 2f + r / 2f, paint);
        canvas.drawRect(w / 2f + r / 9f, h / 2f - r / 2f, w / 2f + r / 3f, h / 2f + r / 2f, paint);
    }
}
