/*
 * Wires the shake news dialog's eight view fields to the views found in the source layout. The
 * scanning and close views also get click listeners that call onViewClicked. Those two views are
 * kept in fields so that unbind can detach their listeners after it nulls every view field. A
 * second unbind throws.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class ShakeNewsDialogFragment_ViewBinding implements Unbinder {
  private ShakeNewsDialogFragment target;

  private View scanningView;

  private View closeView;

  @UiThread
  public ShakeNewsDialogFragment_ViewBinding(final ShakeNewsDialogFragment target, View source) {
    this.target = target;

    target.shakeNewsCover = Utils.findRequiredViewAsType(source, R.id.shake_news_cover, "field 'shakeNewsCover'", AppCompatImageView.class);
    target.shakeNewsTag = Utils.findRequiredViewAsType(source, R.id.shake_news_tag, "field 'shakeNewsTag'", AppCompatImageView.class);
    target.shakeNewsTitle = Utils.findRequiredViewAsType(source, R.id.shake_news_title, "field 'shakeNewsTitle'", AppCompatTextView.class);
    View view;
    // Looks up the plain View first, because the same object is needed both as the typed field and
    // as the click target. The message names the field and the method in case the view is missing.
    view = Utils.findRequiredView(source, R.id.shake_news_scanning, "field 'shakeNewsScanning' and method 'onViewClicked'");
    target.shakeNewsScanning = Utils.castView(view, R.id.shake_news_scanning, "field 'shakeNewsScanning'", AppCompatTextView.class);
    scanningView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the detail
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shakeNewsCard = Utils.findRequiredViewAsType(source, R.id.shake_news_card, "field 'shakeNewsCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.shake_news_close, "field 'shakeNewsClose' and method 'onViewClicked'");
    target.shakeNewsClose = Utils.castView(view, R.id.shake_news_close, "field 'shakeNewsClose'", AppCompatImageView.class);
    closeView = view;
    // Both buttons go to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.shakeNewsRoot = Utils.findRequiredViewAsType(source, R.id.shake_news_root, "field 'shakeNewsRoot'", ConstraintLayout.class);
    target.shakeNewsLayout = Utils.findRequiredViewAsType(source, R.id.shake_news_layout, "field 'shakeNewsLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeNewsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail.
    this.target = null;

    target.shakeNewsCover = null;
    target.shakeNewsTag = null;
    target.shakeNewsTitle = null;
    target.shakeNewsScanning = null;
    target.shakeNewsCard = null;
    target.shakeNewsClose = null;
    target.shakeNewsRoot = null;
    target.shakeNewsLayout = null;

    // The listeners are anonymous classes that reference the fragment, so they are removed to stop
    // the views keeping the fragment reachable.
    scanningView.setOnClickListener(null);
    scanningView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
