/*
 * Binds one comment received on the user's media content: the comment text in a folding view with
 * an expand control, the commenter's round portrait and name, the commented content's title after
 * "原文：", and the creation time. It fills the same layout ids as the own-comment rows, and makes
 * the portrait and name views visible on every bind.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ImageLoadUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class MediaReceivedCommentHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, MediaCommentListResponse> {

    public MediaReceivedCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, MediaCommentListResponse data, int position) {
        holder.getTextView(R.id.tv_flod).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        FolderTextView ftv_title;
        ftv_title = holder.getView(R.id.title_tv);
        ftv_title.setText(data.getContent());
        // The tap marks title_tv as changed and sets expand on the adapter list entry at the
        // position captured when binding. title_tv must be a MineExpandTextView and that entry
        // must be a CommentBean, or the tap throws ClassCastException.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(view2 -> {
            ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true);
            ((CommentBean) getAdapter().getDataList().get(position)).setExpand(true);
        });
        ImageView head = holder.getView(R.id.received_img);
        head.setVisibility(View.VISIBLE);
        // The portrait loads in circle mode, with ic_circle_replace given for both fallback
        // drawables.
        ImageLoadUtils.loadImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), head, data.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView name = holder.getView(R.id.received_name);
        name.setVisibility(View.VISIBLE);
        name.setText(data.getUserName());
        TextView tv_title = holder.itemView.findViewById(R.id.originalTitle_tv);
        tv_title.setText("原文：" + data.getContentTitle());
        TextView tv_time = holder.itemView.findViewById(R.id.time_tv);
        // If time formatting throws, the error is logged and tv_time is cleared.
        try {
            tv_time.setText(DateUtils2.formatTime(data.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            tv_time.setText("");
        }

    }
}
