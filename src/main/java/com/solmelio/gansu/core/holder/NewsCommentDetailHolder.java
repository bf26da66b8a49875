/*
 * Binds one top-level comment row. It shows the circular avatar, an action icon that appears only
 * in reply mode, the name with a prize icon, the date, a highlight border and the praise count
 * styled by praise state. The content uses txt before content and gains a "name 回复 name：" prefix
 * when replyId differs from firstCommentId. It is always rendered collapsed after a post, once the
 * view's width can be read. Action and praise taps go to the adapter's view-click listener only
 * when one is set.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

public class NewsCommentDetailHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, CommentBean> {

    public NewsCommentDetailHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, CommentBean info, int position) {
        Context context = holder.getContext();

        // The same circle drawable serves as both the placeholder and the error image for the
        // avatar.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, holder.getImageView(R.id.iv_head), info.getHeadImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        holder.getImageView(R.id.iv_comment_action).setVisibility(getAdapter().isReplyMode() ? View.VISIBLE : View.GONE);
        //若昵称为空，隐藏控件
        if (TextUtils.isEmpty(info.getUsername())) {
            // INVISIBLE keeps the name's space, so the date and other views do not shift.
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, info.getUsername());
            TextView tvUser = holder.getTextView(R.id.tv_user_name);
            // A resource id of 0 clears the right-hand icon, so only winning comments show the
            // prize drawable.
            tvUser.setCompoundDrawablesWithIntrinsicBounds(0, 0, info.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(info.getCreateTime(), true));
        holder.setVisibility(R.id.logo_border, info.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        String content = "";
        if (TextUtils.isEmpty(info.getTxt())) {
            content = info.getContent();
        } else {
            content = info.getTxt();
        }
        TextView tvPraise = holder.findView(R.id.tv_comment_praise);
        tvPraise.setText(NumberFormatUtils.formatCount(info.getPraiseNum()));
        Drawable drawable;
        // A praise flag of 1 gets the red colour and the filled icon. Any other value gets gray
        // with the outline icon.
        if (info.getIsPraise() == 1) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding value is in pixels, since setCompoundDrawablePadding takes pixels.
        tvPraise.setCompoundDrawablePadding(4);

        ShrinkTextView tvCommentContent = holder.getView(R.id.tv_comment_content);
        tvCommentContent.setShowHeightLight(info.getHighFlag() == 1);

        String userName = "";
        // When replyId equals firstCommentId, no prefix is added. The name already shows in the
        // separate name view.
        if (!TextUtils.equals(info.getReplyId(), info.getFirstCommentId())) {
            //若回复的id与当前评论的cid不相同，格式为 评论人 回复 回复人 ：评论内容
            userName = String.format("%s%s%s%s", info.getUsername() + "\t", context.getString(R.string.string_comment_reply) + "\t", info.getReplyUsername(), "：");
            //拼接人名
            content = String.format("%s%s", userName, content);
        }

        // With no prefix, the head length is 0. Otherwise it is the prefix's character count, tabs
        // and "：" included.
        if (TextUtils.isEmpty(userName)) {
            tvCommentContent.setHeadContentLength(0);
        } else {
            tvCommentContent.setHeadContentLength(userName.length());
        }
        String finalContent = content;
        // The detail row always renders collapsed once the width is known, unlike the child
        // holder.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(finalContent);
        });
        // Both listeners pass the clicked view and position, so the receiver can tell the action
        // icon from the praise tap. No listeners are set when the adapter has none.
        if (getAdapter().getViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            tvPraise.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }
}
