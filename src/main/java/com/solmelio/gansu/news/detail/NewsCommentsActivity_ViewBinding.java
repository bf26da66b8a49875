/*
 * Connects the activity's annotated view fields to views found under a root view, and routes
 * clicks on the back button and the comment bar to target.click. The constructor must run after
 * the layout is set. unbind then clears every bound field and both listeners, and it can succeed
 * only once.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsCommentsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private NewsCommentsActivity target;

    /**
     * Views holding click listeners, kept so unbind can detach them.
     */
    private View leftButtonView;
    private View commentButtonView;
    @UiThread
    public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the string names
        // the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, "field 'mRelativeLayout'", RelativeLayout.class);
        target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        // left_btn is both a field and a click target, so it is looked up once and then cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
        target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
        leftButtonView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
        target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
        target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
        target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
        // tv_comment has no field, only the click binding.
        view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
        commentButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local and cleared before the fields are reset, so a repeated call fails fast
        // instead of resetting twice.
        NewsCommentsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvPraiseNum = null;
        target.mRecyclerView = null;
        target.mRelativeLayout = null;
        target.rlComment = null;
        target.mEmptyLayout = null;
        target.tvTitle = null;
        target.left_btn = null;
        target.tv_comment_hot = null;
        target.tv_comment_list = null;
        target.hot_recycler = null;
        target.hot_divider = null;

        // Listeners are removed so the views no longer hold a path back to the activity.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        commentButtonView.setOnClickListener(null);
        commentButtonView = null;
    }
}
