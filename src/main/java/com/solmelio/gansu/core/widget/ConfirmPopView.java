/*
 * Confirm popup whose texts all come from its layout; the left and right buttons report taps to a
 * ConfirmPopClickListener, and showing it at an anchor moves it left by its own width. It does not
 * change the back-press or outside-tap settings, unlike the two titled confirm popups.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopView extends BasePopupWindow {

  ConfirmPopClickListener listener;
  TextView leftView;
  TextView rightView;

  public ConfirmPopView(Context context, ConfirmPopClickListener l) {
    super(context);
    setContentView(R.layout.pop_confirm);
    listener = l;
    leftView = findViewById(R.id.tv_left);
    rightView = findViewById(R.id.tv_right);
    bindView();
    setAlignBackground(false);
  }


  private void bindView() {
    setViewClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
          // The listener is called without a null check, so it must be non-null when a button can
          // be tapped.
          listener.onleftClick();
        } else if (id == R.id.tv_right) {
          listener.onRightClick();
        }
      }}, leftView, rightView);
  }

  @Override
  public void showPopupWindow(View anchor) {
    setOffsetX(-getWidth());
    setOffsetY(0);
    super.showPopupWindow(anchor);
  }


  public interface ConfirmPopClickListener {
    void onleftClick();
    void onRightClick();
  }
}
