/*
 * Connects ShortVideoCommitActivity's view fields to views in its layout and routes clicks on ten
 * views to the activity's single onViewClicked(View) method. The constructor looks up each view by
 * id, casts it where the activity keeps a field, and attaches a debouncing listener. unbind later
 * nulls the fields and detaches every listener. Because every click arrives at one method, the
 * activity has to tell the sources apart by the clicked view.
 */
package com.solmelio.alrecord.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.alrecord.R;
import com.solmelio.gansu.core.widget.SettingBar;

public class ShortVideoCommitActivity_ViewBinding implements Unbinder {
  private ShortVideoCommitActivity target;

  /**
   * Kept only so unbind can detach listeners; iv_back, tv_change_cover, tv_change_cover_h and
   * ll_pos_layout have no activity field, so these are their only handles.
   */
  private View ivFileImageView;
  private View ivFileImageHView;
  private View channelLayoutView;
  private View publishBarRangeView;
  private View tvSaveView;
  private View tvSubmitView;
  private View ivBackView;
  private View tvChangeCoverView;
  private View tvChangeCoverHView;
  private View llPosLayoutView;

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(ShortVideoCommitActivity target) {
    // Uses the decor view as root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommitActivity_ViewBinding(final ShortVideoCommitActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast to the field's type, stored, then
    // given a listener.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an EditText, so a
    // layout change that drops or retypes this view fails at bind time rather than later.
    target.edFileName = Utils.findRequiredViewAsType(source, R.id.ed_file_name, "field 'edFileName'", EditText.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cd_file_preview, "field 'mCardView'", CardView.class);
    target.mCardView_h = Utils.findRequiredViewAsType(source, R.id.cd_file_preview_h, "field 'mCardView_h'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_file_image, "field 'ivFileImage' and method 'onViewClicked'");
    target.ivFileImage = Utils.castView(view, R.id.iv_file_image, "field 'ivFileImage'", ImageView.class);
    ivFileImageView = view;
    // While an earlier click's reset is still pending on the main thread, clicks on any such
    // listener are ignored, so a fast double tap on the preview reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file_image_h, "field 'ivFileImage_h' and method 'onViewClicked'");
    target.ivFileImage_h = Utils.castView(view, R.id.iv_file_image_h, "field 'ivFileImage_h'", ImageView.class);
    ivFileImageHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edFileDesc = Utils.findRequiredViewAsType(source, R.id.ed_file_desc, "field 'edFileDesc'", EditText.class);
    // Here and at publish_bar_range the found view is cast to SettingBar, so the layout must use
    // that class for both ids.
    view = Utils.findRequiredView(source, R.id.ll_channel_layout, "field 'mChannelLayout' and method 'onViewClicked'");
    target.mChannelLayout = Utils.castView(view, R.id.ll_channel_layout, "field 'mChannelLayout'", SettingBar.class);
    channelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_bar_range, "field 'publishBarRange' and method 'onViewClicked'");
    target.publishBarRange = Utils.castView(view, R.id.publish_bar_range, "field 'publishBarRange'", SettingBar.class);
    publishBarRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on the views are needed only for their clicks; the description names no field
    // because the activity stores none.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cover, "method 'onViewClicked'");
    tvChangeCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_cover_h, "method 'onViewClicked'");
    tvChangeCoverHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pos_layout, "method 'onViewClicked'");
    llPosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
   public void unbind() {
    ShortVideoCommitActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references into the view tree.
    target.edFileName = null;
    target.mCardView = null;
    target.mCardView_h = null;
    target.ivFileImage = null;
    target.ivFileImage_h = null;
    target.edFileDesc = null;
    target.mChannelLayout = null;
    target.publishBarRange = null;
    target.tvDescCount = null;
    target.tvTitleCount = null;
    target.tvSave = null;
    target.tvSubmit = null;
    target.tvLocation = null;
    target.tvTitle = null;

    // Each listener holds the activity, so removing them ends that hold after unbind; the stored
    // views are needed for this and are nulled only after setOnClickListener(null).
    ivFileImageView.setOnClickListener(null);
    ivFileImageView = null;
    ivFileImageHView.setOnClickListener(null);
    ivFileImageHView = null;
    channelLayoutView.setOnClickListener(null);
    channelLayoutView = null;
    publishBarRangeView.setOnClickListener(null);
    publishBarRangeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeCoverView.setOnClickListener(null);
    tvChangeCoverView = null;
    tvChangeCoverHView.setOnClickListener(null);
    tvChangeCoverHView = null;
    llPosLayoutView.setOnClickListener(null);
    llPosLayoutView = null;
  }
}
