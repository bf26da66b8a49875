/*
 * Shows a horizontal strip of linked channels in a popup placed above its anchor. A tap closes the
 * popup, hides any floating window and stops media playback. It then opens a web page or a news
 * item, depending on the tapped bean's sub type. setBeans swaps the list seen by both the adapter
 * and the click handler.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.LinkChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.LinkChannelAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LinkChannelPop extends BasePopupWindow {
    LinkChannelAdapter adapter;
    private List<LinkChannelBean> beans = new ArrayList<>();

    public LinkChannelPop(Context context) {
        super(context);
        setContentView(R.layout.pop_link_channel);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new LinkChannelAdapter(getContext(), beans);
        // The adapter reports a position that is looked up in this.beans, so the field and the
        // adapter's data must be the same list; setBeans replaces both together.
        adapter.setOnItemClickListener(position -> {
            dismiss();
            if (FloatWindowManager.isShowing()) {
                FloatWindowManager.hide();
            }
            MediaPlayerManager.pauseAll();
            MediaPlayerManager.releaseAll();
            LinkChannelBean bean = beans.get(position);
            // Sub type 1 opens the /main/url route with a web bean built from the title and link.
            // Sub type 2 builds a news item from the activity fields. Any other value does nothing
            // once playback has been stopped.
            if (bean.getSubType() == 1){
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(7, bean.getTitle(), bean.getLinkUrl()))
                        .navigation();
            } else if (bean.getSubType() == 2) {
                NewsItemBean itemBean = new NewsItemBean(bean.getActivityId(), bean.getActivityContentType());
                itemBean.setListpattern(bean.getActivityListpattern());
                itemBean.setTitle(bean.getActivityName());
                AppRouter.openNewsItemDefault(itemBean);
            }
        });
        recyclerView.setAdapter(adapter);
        setOutSideDismiss(true);
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.TOP);
    }

    public void setBeans(List<LinkChannelBean> beans) {
        if (adapter != null) {
            this.beans = beans;
            adapter.setDataList(beans);
        }
    }
}
