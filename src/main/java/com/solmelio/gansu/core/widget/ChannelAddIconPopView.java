/*
 * Small popup with two text buttons whose taps are passed to a ChannelAddIconClickListener as
 * onleftClick and onRightClick. When shown at an anchor it is moved left by its own width.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ChannelAddIconPopView extends BasePopupWindow {


    ChannelAddIconClickListener listener;
    TextView leftView;
    TextView rightView;

    public ChannelAddIconPopView(Context context, ChannelAddIconClickListener listener) {
        super(context);
        setContentView(R.layout.pop_channel_add_icon);
        this.listener = listener;
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        bindView();
        setAlignBackground(false);
    }


    /**
     * The listener from the constructor is called without a null check, so it must be non-null
     * whenever a button can be tapped.
     */
    private void bindView() {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.tv_left) {
                    listener.onleftClick();
                } else if (id == R.id.tv_right) {
                    listener.onRightClick();
                }
            }
        }, leftView, rightView);
    }

    @Override
    public void showPopupWindow(View anchor) {
        // The width is read on each show, so the popup lands that many pixels left of where the
        // library would place it at the anchor; the Y offset is reset to 0.
        setOffsetX(-getWidth());
        setOffsetY(0);
        super.showPopupWindow(anchor);
    }


    public interface ChannelAddIconClickListener {
        void onleftClick();
        void onRightClick();
    }

}
