/*
 * Binds a comment row for CommentAdapter2, filling a circular avatar, the user name, a formatted
 * date and the body in a FolderTextView. The link label appears only when the adapter's showLink
 * flag is set. The reply button forwards clicks with the row position to the adapter's item
 * listener, when one exists.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter2;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentResult;

//评论list的holder
public class MediaCommentListHolder extends BaseItemHolder<CommentAdapter2, BaseViewHolder, MediaCommentResult> {
    /**
     * Reassigned on every bind, so it refers to the avatar of the last bound row.
     */
    ImageView iv;

    public MediaCommentListHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(BaseViewHolder holder, MediaCommentResult result, final int position) {
        iv = holder.getImageView(R.id.iv_logo);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), iv, result.getUserPortrait(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, result.getUserName());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatDate(result.getCreateTime(),true));
        // The body goes straight to setText, without the header prefix the other comment holders
        // build.
        FolderTextView tv_content = holder.itemView.findViewById(R.id.tv_end_content);
        tv_content.setText(result.getContent());
        holder.setVisibility(R.id.tv_link,getAdapter().showLink? View.VISIBLE : View.GONE);
        if (getAdapter().getOnItemViewClickListener() != null) {
            holder.getView(R.id.tv_reply).setOnClickListener(view -> {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), view, position);
            });
        }
    }
}
