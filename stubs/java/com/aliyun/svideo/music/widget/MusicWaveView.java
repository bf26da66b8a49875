// Stand-in for MusicWaveView of Aliyun's short-video UI kit (not served): a bar pattern as wide as the whole
// track when the screen width shows the display time.
package com.aliyun.svideo.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MusicWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int displayTime;
    private int totalTime;
    private int musicLayoutWidth;

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setDisplayTime(int displayTime) {
        this.displayTime = displayTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Works out the width from the two times, e.g. 30 s shown 10 s per 1080 px screen gives 3240 px.
     */
    public void layout() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        musicLayoutWidth = displayTime > 0 ? (int) ((long) screenWidth * totalTime / displayTime) : 0;
        requestLayout();
    }

    public int getMusicLayoutWidth() {
        return musicLayoutWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(musicLayoutWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 4 * getResources().getDisplayMetrics().density;
        float mid = getHeight() / 2f;
        for (int i = 0; i * step < getWidth(); i++) {
            float h = mid * (0.3f + 0.6f * Math.abs((float) Math.sin(i * 0.7)));
            canvas.drawRect(i * step, mid - h, i * step + step / 2, mid + h, paint);
        }
    }
}
