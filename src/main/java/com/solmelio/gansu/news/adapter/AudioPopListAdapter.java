/*
 * Binds playlist rows that show each item's title, drawn as selected for the playing item. Both a
 * row tap and a tap on its delete button go to one listener with the row's position; the listener
 * tells the two apart by the view it receives.
 */
package com.solmelio.gansu.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.news.R;

import java.util.List;

/**
 * 音频播放列表弹窗的适配器，列表与播放页共用同一个 List，点击条目或删除按钮交给监听者处理
 */
public class AudioPopListAdapter extends BaseListAdapter<NewsItemBean, BaseViewHolder> {
    private OnItemClickListener listener;

    public AudioPopListAdapter(Context context, List<NewsItemBean> data) {
        super(context, data);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The click is set after the base binding, and the position captured is the one the row
        // was bound at.
        holder.getItemView().setOnClickListener(v -> notifyClick(v, position));
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, NewsItemBean item) {
        TextView title = holder.getTextView(R.id.tv_audio_title);
        title.setText(item.getTitle());
        // the playing item is shown in the selected colour
        title.setSelected(item.isSelect());
        holder.getView(R.id.audio_del).setOnClickListener(v -> notifyClick(v, position));
    }

    /**
     * Taps are ignored while no listener is set.
     */
    private void notifyClick(View view, int position) {
        if (listener != null) {
            listener.onClickListener(view, position);
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_audio_pop_list;
    }

    /**
     * Every row uses the single layout from getLayoutRes.
     */
    @Override
    public int getItemType(int position) {
        return 0;
    }

    public interface OnItemClickListener {
        void onClickListener(View view, int position);
    }
}
