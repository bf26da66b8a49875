/*
 * Binds EntryDetailFragment's views from an inflated layout and sends clicks on the left and right
 * buttons to its onViewClicked. The constructor looks up each required view by id, casts it to the
 * field's type and keeps the two clickable views so that unbind can remove their listeners. unbind
 * sets every bound field and both listeners to null, and a second call throws
 * IllegalStateException.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;

public class EntryDetailFragment_ViewBinding
  implements Unbinder
{
  private EntryDetailFragment target;
  private View leftBtnView;
  private View rightBtnView;

  @UiThread
  public EntryDetailFragment_ViewBinding(final EntryDetailFragment target, View source)
  {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout; the description string only
    // names the field and method in that error.
    View view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    this.leftBtnView = view;
    // The debouncing listener drops a click that follows too soon after another, so onViewClicked
    // does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    this.rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The fl_video container that the fragment fills with the full-screen video view.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Kept in a local so the field can be cleared first and the fields nulled through the local.
    EntryDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftBtn = null;
    target.appbar_layout = null;
    target.rightBtn = null;
    target.emptyView = null;
    target.progressBar = null;
    target.mLayout = null;

    this.leftBtnView.setOnClickListener(null);
    this.leftBtnView = null;
    this.rightBtnView.setOnClickListener(null);
    this.rightBtnView = null;
  }
}
