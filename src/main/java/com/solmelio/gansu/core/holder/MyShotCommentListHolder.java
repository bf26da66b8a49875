/*
 * Binds one comment row: the creation time formatted as a date, the folded comment text, and an
 * "原文:" link to the shot title that appears only when the adapter's showLink flag is set.
 */
package com.solmelio.gansu.core.holder;

import android.view.View;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter2;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.shot.CommentBean;

public class MyShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter2, CommonViewHolder, T> {

    public MyShotCommentListHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, T bean, int position) {
        // The item is cast unchecked, so any T other than CommentBean throws ClassCastException at
        // runtime.
        CommentBean commentBean = (CommentBean) bean;

        String dataformat = "yyyy-MM-dd HH:mm";
        boolean isThisYear = DateUtils2.isThisYear(commentBean.getCreatetime());
        // Dates in the current year drop the year, and older ones keep it.
        if (isThisYear) {
            dataformat = "MM-dd HH:mm";
        }
        String data = DateUtils2.formatDate(commentBean.getCreatetime(), dataformat);
        holder.setTextOrHide(R.id.tv_date, data);

        FolderTextView tvEndContent = holder.itemView.findViewById(R.id.tv_end_content);
        tvEndContent.setText(commentBean.getContent());

        holder.setTextOrHide(R.id.tv_link, "原文: " + commentBean.getShootTitle());
        holder.setVisibility(R.id.tv_link, getAdapter().showLink ? View.VISIBLE : View.GONE);
    }
}
