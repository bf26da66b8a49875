/*
 * Binds the my-pai screen's media bar, title bar and divider onto the activity, and sends taps
 * from the media bar, the media change icon, back and search to its single onClick handler. Every
 * lookup is required, so a missing or mistyped view fails at construction. unbind clears the six
 * fields and the four listeners and may be called once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

public class MyPaiListActivity_ViewBinding implements Unbinder {
  private MyPaiListActivity target;

  /**
   * The four saved views exist only so unbind can remove their listeners after the fields are
   * cleared.
   */
  private View viewPaiMediaContainer;

  private View viewLeftBtn;

  private View viewRightBtn;

  private View viewMediaChange;

  @UiThread
  public MyPaiListActivity_ViewBinding(MyPaiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaiListActivity_ViewBinding(final MyPaiListActivity target, View source) {
    this.target = target;

    View view;
    // The media bar is both a field, whose visibility initData changes, and a click source that
    // toggles the popup.
    view = Utils.findRequiredView(source, R.id.ll_my_pai_list, "field 'llPaiMediaContainer' and method 'onClick'");
    target.llPaiMediaContainer = Utils.castView(view, R.id.ll_my_pai_list, "field 'llPaiMediaContainer'", RelativeLayout.class);
    viewPaiMediaContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMediaName = Utils.findRequiredViewAsType(source, R.id.tv_media_name, "field 'tvMediaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.v_divider, "field 'divider'");
    // The change icon has no field in the activity, so it is looked up only to attach the listener
    // and is saved here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_media_change, "method 'onClick'");
    viewMediaChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaiListActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaiMediaContainer = null;
    target.tvMediaName = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.titleTextView = null;
    target.divider = null;

    // Detaching the listeners drops each anonymous listener's hold on the activity through target.
    viewPaiMediaContainer.setOnClickListener(null);
    viewPaiMediaContainer = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewMediaChange.setOnClickListener(null);
    viewMediaChange = null;
  }
}
