/*
 * Binds the views of a ReadNewsFragment's layout into the fragment's fields and sends clicks on
 * the back button, the change area and the share button to the fragment's one onViewClicked
 * handler, which receives the clicked view. The constructor looks up each view by id in the source
 * view, and each lookup throws if the view is absent or of the wrong type. It keeps the three
 * clickable views so that unbind can remove their listeners. unbind clears every field it set and
 * may run only once.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

public class ReadNewsFragment_ViewBinding implements Unbinder {
  private ReadNewsFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the two fields below.
   */
  private View viewIvBack;

  private View viewLlChange;

  private View viewIvShare;

  @UiThread
  public ReadNewsFragment_ViewBinding(final ReadNewsFragment target, View source) {
    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // handled the one already taken, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReadPic = Utils.findRequiredViewAsType(source, R.id.iv_read_pic, "field 'ivReadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    viewLlChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadNewsFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here rather than touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.ivBack = null;
    target.tvName = null;
    target.ivReadPic = null;
    target.llChange = null;
    target.ivShare = null;
    target.rec_read = null;

    // Removing the listeners drops the anonymous classes that still refer to the fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlChange.setOnClickListener(null);
    viewLlChange = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
  }
}
