/*
 * Modal confirm popup that back press and outside taps cannot close, with an optional title, a
 * content text and up to two buttons whose taps go to a ConfirmPopTitleClickListener. The title
 * and each button are removed with GONE when their text is null or empty, and non-empty content is
 * rendered as HTML.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPopTitleView extends BasePopupWindow {

  ConfirmPopTitleClickListener listener;
  TextView titleView;
  TextView leftView;
  TextView rightView;

  public ConfirmPopTitleView(Context context, String title,String content,String left, String right,
      ConfirmPopTitleClickListener l) {
    super(context);
    setContentView(R.layout.pop_confirm_title);
    listener = l;
    setBackPressEnable(false);
    setOutSideDismiss(false);
    RelativeLayout rootView = findViewById(R.id.root_view);
    rootView.setClickable(false);
    TextView contentView =  findViewById(R.id.tv_content);
    titleView = findViewById(R.id.tv_title);
    leftView = findViewById(R.id.tv_left);
    rightView = findViewById(R.id.tv_right);
    // Null or empty content is set as is; anything else goes through Html.fromHtml, so tags such
    // as <b> show as formatting, not as text.
    if(TextUtils.isEmpty(content)) {
      contentView.setText(content);
    } else {
      contentView.setText(Html.fromHtml(content));
    }
    titleView.setText(title);
    titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    leftView.setText(left);
    leftView.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
    rightView.setText(right);
    rightView.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
    bindView();
    setAlignBackground(false);
  }


  private void bindView() {
    setViewClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
          // Called without a null check, so the listener given to the constructor must be
          // non-null.
          listener.onleftClick();
        } else if (id == R.id.tv_right) {
          listener.onRightClick();
        }
      }}, leftView, rightView);
  }

  @Override
  public void showPopupWindow(View anchor) {
    // Same placement as the other confirm popups: moved left by its own width, Y offset reset to
    // 0.
    setOffsetX(-getWidth());
    setOffsetY(0);
    super.showPopupWindow(anchor);
  }


  public interface ConfirmPopTitleClickListener {
    void onleftClick();
    void onRightClick();
  }
}
