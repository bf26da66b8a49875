/*
 * Binds a channel style card. For content type 20 it shows the card's title and logo, hides
 * tv_more, and lists the card's channels in a horizontal RecyclerView. Tapping a channel opens the
 * news screen for it through ARouter. bindData leaves items of any other content type untouched.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ChannelAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;

import java.util.List;

public class ChannelStyleCardHolder extends AdapterViewHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {


    public ChannelStyleCardHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, NewsItemBean bean, int position) {
        if (bean.getContentType() == 20) {
            StyleCardBean styleCardBean = bean.getStyleCardBean();

            holder.setTextOrHide(R.id.tv_title, bean.getStyleCardBean().getTitle());
            holder.setVisibility(R.id.tv_more, View.GONE);
            GlideImageLoader.displayImage(
                    GlideImageLoader.MODE_DEFAULT,
                    holder.getContext(),
                    holder.getImageView(R.id.iv_logo),
                    bean.getStyleCardBean().getLogo(),
                    R.drawable.ic_style_card_channel,
                    R.drawable.ic_style_card_channel
            );

            List<ChannelBean> dataBeans = styleCardBean.getChannelList();

            // Each bind gives the list a new layout manager and a new ChannelAdapter over
            // getChannelList(). This replaces whatever the reused view showed before.
            RecyclerView mRecyclerViewMenu = holder.getView(R.id.rv_child_channel);
            mRecyclerViewMenu.setLayoutManager(new LinearLayoutManager(holder.getContext(), RecyclerView.HORIZONTAL, false));
            final ChannelAdapter channelAdapter = new ChannelAdapter(holder.getContext(), dataBeans);
            mRecyclerViewMenu.setAdapter(channelAdapter);
            // The clicked model is cast to ChannelBean and passed as the parcelable extra
            // "channel" to the /main/NewsActivity route.
            channelAdapter.setItemClickListener((itemPosition, model) -> ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", (ChannelBean) model).navigation());

        }
    }

}
