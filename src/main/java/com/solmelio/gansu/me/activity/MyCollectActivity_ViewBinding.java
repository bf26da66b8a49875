/*
 * Binds MyCollectActivity's view fields to the views with matching ids under a root view, and
 * sends clicks on the edit, back and comment views to the activity's onViewClick. The constructor
 * looks up each id and casts the view to the field's type. For each of the three clickable views,
 * it also keeps the view in a field of its own so unbind can detach the listener later. unbind
 * nulls the activity's fields and removes those listeners. It must follow the constructor and may
 * run only once, because a second call finds target null and throws.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Held only so unbind can detach the edit view's listener; view6595 and view7038 do the same for
   * the back and comment views.
   */
  private View view7172;

  private View view6595;

  private View view7038;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_title, "field 'mIndicatorTitle'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView fails with an error naming the quoted field and method when edit_ll is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.edit_ll, "field 'edit_ll' and method 'onViewClick'");
    target.edit_ll = Utils.castView(view, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
    view7172 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back_iv, "field 'left_back_iv' and method 'onViewClick'");
    target.left_back_iv = Utils.castView(view, R.id.left_back_iv, "field 'left_back_iv'", ImageView.class);
    view6595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llChildEdit = Utils.findRequiredViewAsType(source, R.id.ll_child_edit, "field 'llChildEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_comment, "field 'right_comment' and method 'onViewClick'");
    target.right_comment = Utils.castView(view, R.id.right_comment, "field 'right_comment'", ImageView.class);
    view7038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ll_comment_prompt = Utils.findRequiredViewAsType(source, R.id.ll_comment_prompt, "field 'll_comment_prompt'", LinearLayout.class);
    target.tv_comment_prompt = Utils.findRequiredViewAsType(source, R.id.tv_comment_prompt, "field 'tv_comment_prompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above instead of touching
    // the activity again.
    this.target = null;

    target.mIndicatorTitle = null;
    target.mViewPager = null;
    target.edit_ll = null;
    target.left_back_iv = null;
    target.llChildEdit = null;
    target.right_comment = null;
    target.ll_comment_prompt = null;
    target.tv_comment_prompt = null;

    view7172.setOnClickListener(null);
    view7172 = null;
    view6595.setOnClickListener(null);
    view6595 = null;
    view7038.setOnClickListener(null);
    view7038 = null;
  }
}
