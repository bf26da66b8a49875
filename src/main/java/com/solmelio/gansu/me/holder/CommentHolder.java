/*
 * Binds one of the user's comments for MineCommentAdapter: the comment text in a folding text
 * view, the commented article's title after the 原文： ("original") prefix, and the formatted
 * creation time. Tapping expand_ll marks both the view and the adapter's CommentBean as expanded,
 * so the expanded flag is kept on the list data.
 */
package com.solmelio.gansu.me.holder;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

/**
 * 评论
 */
public class CommentHolder extends BaseItemHolder<MineCommentAdapter, CommonViewHolder, CommentBean> {

    public CommentHolder(MineCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, CommentBean entry, int position) {
        // The fold label is tinted color_f54d42 on every bind.
        holder.getTextView(R.id.tv_flod).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        ((FolderTextView)holder.getView(R.id.title_tv)).setText(entry.getTxt());
        // The listener captures position at bind time and writes setExpand(true) on the adapter
        // item at that index.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // title_tv is cast to FolderTextView above and to MineExpandTextView here, so its
                // view type must satisfy both casts.
                MineExpandTextView contet_tv = holder.itemView.findViewById(R.id.title_tv);
                contet_tv.setChanged(true);
                ((CommentBean) getAdapter().getDataList().get(position)).setExpand(true);
            }
        });
        ((TextView)holder.itemView.findViewById(R.id.originalTitle_tv)).setText("原文："+entry.getOriginalTitle());
        // Formatting failures are caught so the rest of the row stays bound. time_tv is then
        // cleared.
        try {
            ((TextView)holder.itemView.findViewById(R.id.time_tv)).setText(DateUtils2.formatDateTime(entry.getCreateTime(),false));
        } catch (Exception e) {
            e.printStackTrace();
            ((TextView)holder.itemView.findViewById(R.id.time_tv)).setText("");
        }


    }
}
