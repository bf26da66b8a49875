/*
 * Connects PrivateLettersDetailActivity to its views. The constructor finds each required view by
 * id under a root, casts it and stores it in the matching activity field. left_btn, right_tv,
 * empty_view and tv_service_detail_edit get debounced listeners that all call the activity's
 * single onClick, which dispatches on the view id. Those four views are also kept here so unbind
 * can detach their listeners after nulling the activity's fields. A missing view or wrong type
 * throws during binding, and the message names the field or method involved.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateLettersDetailActivity_ViewBinding implements Unbinder {
  private PrivateLettersDetailActivity target;

  private View leftBtnView;

  private View rightTvView;

  private View emptyView;

  private View editView;

  @UiThread
  public PrivateLettersDetailActivity_ViewBinding(PrivateLettersDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateLettersDetailActivity_ViewBinding(final PrivateLettersDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The same local is reused for each clickable view; the per-view fields below keep the
    // references unbind needs.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    // right_tv is bound and made clickable even while it is hidden. The activity only shows it
    // once the current user holds the message's media.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivQuestImg = Utils.findRequiredViewAsType(source, R.id.iv_quest_img, "field 'ivQuestImg'", ImageView.class);
    target.tvQuestName = Utils.findRequiredViewAsType(source, R.id.tv_quest_name, "field 'tvQuestName'", TextView.class);
    target.tvQuestSign = Utils.findRequiredViewAsType(source, R.id.tv_quest_sign, "field 'tvQuestSign'", TextView.class);
    target.tvQuestTime = Utils.findRequiredViewAsType(source, R.id.tv_quest_time, "field 'tvQuestTime'", TextView.class);
    target.tvQuestContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestContent'", TextView.class);
    target.ivReplyImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_img, "field 'ivReplyImg'", ImageView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvReplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_reply_department, "field 'tvReplyDepartment'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.qaDetailList = Utils.findRequiredViewAsType(source, R.id.qa_detail_list, "field 'qaDetailList'", RecyclerView.class);
    // The empty layout is both a field and a click target, so tapping its error state reaches
    // onClick and triggers a retry.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.praiseCount = Utils.findRequiredViewAsType(source, R.id.praise_count, "field 'praiseCount'", TextView.class);
    target.llReplayParent = Utils.findRequiredViewAsType(source, R.id.ll_replay_parent, "field 'llReplayParent'", LinearLayout.class);
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'llEditContainer'", LinearLayout.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    target.detailAnswer = Utils.findRequiredViewAsType(source, R.id.detail_answer, "field 'detailAnswer'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_service_detail_edit has no activity field and is only bound for clicks, yet it is still
    // required: a layout without it throws here.
    view = Utils.findRequiredView(source, R.id.tv_service_detail_edit, "method 'onClick'");
    editView = view;
    // Like the other three listeners, this one passes the clicked view to onClick, which tells the
    // sources apart by view id.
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
    PrivateLettersDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's view references. Any activity code that
    // touches these fields after unbind will hit null.
    target.leftBtn = null;
    target.title = null;
    target.right_tv = null;
    target.ivQuestImg = null;
    target.tvQuestName = null;
    target.tvQuestSign = null;
    target.tvQuestTime = null;
    target.tvQuestContent = null;
    target.ivReplyImg = null;
    target.tvReplyName = null;
    target.tvReplyDepartment = null;
    target.tvReplyTime = null;
    target.qaDetailList = null;
    target.mEmptyLayout = null;
    target.praiseCount = null;
    target.llReplayParent = null;
    target.llEditContainer = null;
    target.triangle = null;
    target.detailAnswer = null;
    target.refreshLayout = null;

    // Listeners are removed from the kept views so none of them can call onClick on an activity
    // whose fields are already null.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    emptyView.setOnClickListener(null);
    emptyView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
