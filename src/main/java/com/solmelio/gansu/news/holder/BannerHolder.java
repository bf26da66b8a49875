/*
 * Builds a single banner row for a RecyclerView list and wires its entry buttons. createView
 * inflates the layout and keeps it in rootView. setSecondLineVisible relies on that view and does
 * nothing while it is still null, so createView must run first. Each call to setSecondLineVisible
 * shows the practice area and sets the click routes. It then shows or hides the second line
 * together with the third entry.
 */
package com.solmelio.gansu.news.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.news.R;

public class BannerHolder {

    private View rootView;
    /**
     * Guards the one-time layout-params swap in setSecondLineVisible; it starts true and is only
     * ever cleared.
     */
    private boolean needsLayoutParams = true;
    private void applyDrawables(Context rootContext) {
        ((TextView) rootView.findViewById(R.id.item_origin))
                .setCompoundDrawablesWithIntrinsicBounds(null, rootContext.getResources().getDrawable(R.drawable.ic_origin), null, null);
        ((TextView) rootView.findViewById(R.id.item_action))
                .setCompoundDrawablesWithIntrinsicBounds(null, rootContext.getResources().getDrawable(R.drawable.ic_action), null, null);
        ((TextView) rootView.findViewById(R.id.item_base_reser))
                .setCompoundDrawablesWithIntrinsicBounds(null, rootContext.getResources().getDrawable(R.drawable.ic_base_reser), null, null);
    }

    public View createView(Context rootContext, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout defaults and the caller's list is
        // left to attach the returned view.
        rootView = LayoutInflater.from(rootContext).inflate(R.layout.news_item_banner,parent, false);
        return rootView;
    }

    public void setSecondLineVisible(boolean visible) {
        if (rootView != null) {
            // Runs on the first call only; later calls keep whatever params the view then has.
            if (needsLayoutParams) {
                needsLayoutParams = false;
                // Full width and content height, typed as RecyclerView.LayoutParams because the
                // row is placed in a RecyclerView.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rootView.setLayoutParams(params);
            }
            rootView.findViewById(R.id.practice_view).setVisibility(View.VISIBLE);
            // setOnClickListener keeps a single listener, so repeated calls replace these handlers
            // rather than stacking them.
            rootView.findViewById(R.id.item_origin).setOnClickListener((v) -> {
                ARouter.getInstance().build("/civilization/treeListActivity").navigation();
            });
            rootView.findViewById(R.id.item_action).setOnClickListener(v -> {
                ARouter.getInstance().build("/civilization/actionListActivity").navigation();
            });
            TextView text = rootView.findViewById(R.id.item_base_reser);
            // Three outcomes: no user id starts one-key login; a user id without a logged-in
            // session opens phone binding; both present opens the subscribe list.
            text.setOnClickListener(v -> {
                // 跳转文明实践
                if (UserManager.getInstance().hasUserId()) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        AppRouter.openRoute("/civilization/subscribeListActivity");
                    } else {
                        AppRouter.openRoute("/me/bindPhone");
                    }
                } else {
                    AppRouter.startOneKeyLogin();
                }
            });
            // The divider and the third entry are toggled as a pair; GONE also removes their
            // space, so the row shrinks when visible is false.
            if (!visible) {
                rootView.findViewById(R.id.view_second_line).setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            } else {
                rootView.findViewById(R.id.view_second_line).setVisibility(View.VISIBLE);
                text.setVisibility(View.VISIBLE);
            }
        }
    }
}
