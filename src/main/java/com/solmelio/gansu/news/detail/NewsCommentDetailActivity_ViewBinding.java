/*
 * Connects NewsCommentDetailActivity to its layout. The constructor looks up each view by id in
 * the source view, casts it and assigns it to the activity field. It also puts debouncing
 * listeners on four views, and each listener forwards to the activity's click(View). unbind()
 * reverses this once: it clears the fields and removes the listeners, and a second call throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsCommentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses it to detect a repeated call.
     */
    private NewsCommentDetailActivity target;

    /**
     * These four views are kept only so unbind() can remove their click listeners.
     */
    private View viewCommentPraise;
    private View viewLeftBtn;
    private View viewCommentAction;
    private View viewComment;

    @UiThread
    public NewsCommentDetailActivity_ViewBinding(NewsCommentDetailActivity target) {
        // Searches the whole window's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsCommentDetailActivity_ViewBinding(final NewsCommentDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view has the wrong type. The
        // message names the field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
        // findRequiredView and castView are split here because the same view also needs a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
        target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
        viewCommentPraise = view;
        // DebouncingOnClickListener drops a click that arrives too soon after an earlier one, then
        // passes the view to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
        target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
        viewLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
        target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", ImageView.class);
        viewCommentAction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
        // tv_comment has no field; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
        viewComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Fields are set to null and listeners removed, so the views no longer refer back to the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewsCommentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvCommentContent = null;
        target.tvPraiseNum = null;
        target.mRecyclerView = null;
        target.mEmptyLayout = null;
        target.leftButton = null;
        target.tvCommentDate = null;
        target.rlComment = null;
        target.tvTitle = null;
        target.iv_comment_action = null;
        target.logo_border = null;

        viewCommentPraise.setOnClickListener(null);
        viewCommentPraise = null;
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
        viewCommentAction.setOnClickListener(null);
        viewCommentAction = null;
        viewComment.setOnClickListener(null);
        viewComment = null;
    }
}
