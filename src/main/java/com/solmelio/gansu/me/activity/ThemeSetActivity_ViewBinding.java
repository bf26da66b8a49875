/*
 * Binds ThemeSetActivity's back button, title, theme recycler and auto-switch toggle to its
 * fields, and sends back-button clicks to clickView. Only the back button gets a click listener;
 * the other three views are looked up and cast in one call each. unbind nulls all four fields,
 * removes the listener, and throws if it is called again.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.me.R;

public class ThemeSetActivity_ViewBinding implements Unbinder {
  private ThemeSetActivity target;

  /**
   * Holds the back-button view so that unbind can clear its click listener.
   */
  private View leftBtnClickListener;

  @UiThread
  public ThemeSetActivity_ViewBinding(ThemeSetActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeSetActivity_ViewBinding(final ThemeSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'clickView'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnClickListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.themeRecycler = Utils.findRequiredViewAsType(source, R.id.theme_recycler, "field 'themeRecycler'", RecyclerView.class);
    target.myToggleButton = Utils.findRequiredViewAsType(source, R.id.setting_bar_eye_switch, "field 'myToggleButton'", MyToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing views again.
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.themeRecycler = null;
    target.myToggleButton = null;

    leftBtnClickListener.setOnClickListener(null);
    leftBtnClickListener = null;
  }
}
