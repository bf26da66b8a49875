/*
 * Binds one comment received on a news item from a CommentBean: the comment text in a folding view
 * with an expand control, the commenter's round head image and user name, the original article
 * title after "原文：", and the creation time. Its flow matches the media received-comment rows; only
 * the bean type and the getters it reads differ.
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
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;
import com.solmelio.gansu.me.widget.MineExpandTextView;

public class NewsReceivedCommentHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, CommentBean> {

    public NewsReceivedCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final CommonViewHolder holder, final CommentBean commentBean, final int position) {
        holder.getTextView(R.id.tv_flod).setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
        FolderTextView ftv_title;
        ftv_title = holder.getView(R.id.title_tv);
        ftv_title.setText(commentBean.getTxt());
        // The anonymous listener captures the holder and the position through the final
        // parameters. A tap marks title_tv, which must be a MineExpandTextView, as changed, and
        // flags the adapter list entry at that position as expanded.
        holder.itemView.findViewById(R.id.expand_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MineExpandTextView) holder.itemView.findViewById(R.id.title_tv)).setChanged(true);
                ((CommentBean) getAdapter().getDataList().get(position)).setExpand(true);

            }
        });
       ImageView head=holder.getView(R.id.received_img);
       head.setVisibility(View.VISIBLE);
        // The head image loads in circle mode, with ic_circle_replace given for both fallback
        // drawables.
        ImageLoadUtils.loadImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), head, commentBean.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

        TextView name=holder.getView(R.id.received_name);
        name.setVisibility(View.VISIBLE);
        name.setText(commentBean.getUsername());
        TextView tv_title = holder.itemView.findViewById(R.id.originalTitle_tv);
        tv_title.setText("原文：" + commentBean.getOriginalTitle());
        TextView tv_time = holder.itemView.findViewById(R.id.time_tv);
        // If time formatting throws, the error is logged and tv_time is cleared.
        try {
            tv_time.setText(DateUtils2.formatTime(commentBean.getCreateTime(), false));
        } catch (Exception e) {
            e.printStackTrace();
            tv_time.setText("");
        }

    }
}
