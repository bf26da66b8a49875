/*
 * Modal confirm popup that back press and outside taps cannot close, showing caller-supplied
 * content and left and right button labels and passing button taps to a
 * ConfirmTitlePopClickListener.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmTitlePopView extends BasePopupWindow {

  ConfirmTitlePopClickListener listener;
  TextView leftView;
  TextView rightView;

  public ConfirmTitlePopView(Context context, String content,String left, String right,
      ConfirmTitlePopClickListener l) {
    super(context);
    setContentView(R.layout.pop_title_confirm);
    listener = l;
    setBackPressEnable(false);
    setOutSideDismiss(false);
    TextView contentView =  findViewById(R.id.tv_content);
    leftView = findViewById(R.id.tv_left);
    rightView = findViewById(R.id.tv_right);
    // Texts are set as plain strings and no visibility is changed, so an empty label leaves its
    // button as the layout defines it, unlike ConfirmPopTitleView.
    contentView.setText(content);
    leftView.setText(left);
    rightView.setText(right);
    bindView();
    setAlignBackground(false);
  }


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
      }}, leftView, rightView);
  }

  @Override
  public void showPopupWindow(View anchor) {
    // Moved left by its own width from the anchor, with the Y offset reset to 0, as in the other
    // confirm popups.
    setOffsetX(-getWidth());
    setOffsetY(0);
    super.showPopupWindow(anchor);
  }


  public interface ConfirmTitlePopClickListener {
    void onleftClick();
    void onRightClick();
  }
}
