/*
 * Binds one of the user's own comments: the comment text in a folding text view, an expand
 * control, the title of the commented content after "原文：", and the creation time. The expand tap
 * changes both the view and the adapter's list entry, so the expanded state is recorded in the
 * data as well as shown.
 */
package com.solmelio.gansu.me.holder;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class MediaCommentHolder extends BaseItemHolder<MineCommentAdapter, CommonViewHolder, MyMediaComment> {

    public MediaCommentHolder(MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, MyMediaComment comment, int position) {
        holder.getTextView(R.id.tv_flod).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        FolderTextView ftv_title;
        ftv_title = holder.getView(R.id.title_tv);
        ftv_title.setText(comment.getContent());
        // On tap, title_tv is cast to MineExpandTextView and marked changed, and the adapter list
        // entry at the position captured when binding is cast to CommentBean and marked expanded.
        // Both casts must hold, or the tap throws ClassCastException.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(view -> {
            ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true);
            ((CommentBean) getAdapter().getDataList().get(position)).setExpand(true);
        });
        TextView tv_title = holder.itemView.findViewById(R.id.originalTitle_tv);
        tv_title.setText("原文：" + comment.getContentTitle());
        TextView tv_time = holder.itemView.findViewById(R.id.time_tv);
        // If time formatting throws, the error is logged and tv_time is cleared.
        try {
            tv_time.setText(DateUtils2.formatTime(comment.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            tv_time.setText("");
        }

    }


}
