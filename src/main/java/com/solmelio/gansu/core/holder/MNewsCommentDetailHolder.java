/*
 * Binds a single top-level comment in a detail view. It fills the avatar, the user name with an
 * optional prize icon, the date, the praise count and icon, a highlight border, and the body in a
 * ShrinkTextView. Bodies whose level is not 2 are prefixed with a reply header naming both users,
 * and the header's length is passed to the view. The action icon and the praise count forward
 * clicks to the adapter's item listener with the row position.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

public class MNewsCommentDetailHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, MNewsCommentResponse> {


    public MNewsCommentDetailHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MNewsCommentResponse result, final int position) {
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(),holder.getImageView(R.id.iv_head), result.getUserPortrait(), R.drawable.ic_circle_replace,R.drawable.ic_circle_replace);
        holder.getImageView(R.id.iv_comment_action).setVisibility(getAdapter().isShowCommentAction() ? View.VISIBLE : View.GONE);
        // An empty name makes the view INVISIBLE, which keeps its space, and skips the prize icon.
        if (TextUtils.isEmpty(result.getUserName())) {
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            holder.setTextOrHide(R.id.tv_user_name, result.getUserName());
            holder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0, result.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatDate(result.getCreateTime(), true));
        String content = result.getContent();
        TextView tv_praise = holder.findView(R.id.tv_comment_praise);
        tv_praise.setText(NumberFormatUtils.formatCount(result.getPraiseNum()));
        Drawable praiseDrawable;
        //是否点赞
        if (result.getIsPraise() == 1) {
            tv_praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        } else {
            tv_praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        }
        tv_praise.setCompoundDrawablesWithIntrinsicBounds(praiseDrawable
                , null, null, null);
        tv_praise.setCompoundDrawablePadding(4);
        holder.setVisibility(R.id.logo_border,result.getHighFlag()==1?View.VISIBLE:View.GONE);
        ShrinkTextView tv_content = holder.getView(R.id.tv_comment_content);
        tv_content.setShowHeightLight(result.getHighFlag()==1);
        String head = "";
        // For a comment by A replying to B, head is A, tab, the reply string, tab, B and "：". That
        // makes the header length 5 plus the reply string's length. Level 2 leaves the body
        // unchanged, with a header length of 0.
        if (result.getLevel() != 2) {
            head = String.format("%s%s%s%s", result.getUserName() + "\t",
                    holder.getContext().getString(R.string.string_comment_reply) + "\t",
                    result.getBeCommentName(),
                    "："
            );
            content = String.format("%s%s", head, content);
        }
        if (TextUtils.isEmpty(head)) {
            tv_content.setHeadContentLength(0);
        } else {
            tv_content.setHeadContentLength(head.length());
        }
        final String finalContent = content;
        // The width is read in a posted runnable, after layout, because during binding it can
        // still be 0. This holder always shows the text collapsed.
        tv_content.post(() -> {
            tv_content.setLayoutWidth(tv_content.getWidth());
            tv_content.setCloseText(finalContent);
        });
        // Without an item listener, no click handlers are set on the action icon or the praise
        // count.
        if (getAdapter().getOnItemViewClickListener() != null) {
            holder.getView(R.id.iv_comment_action).setOnClickListener(v -> {
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
            tv_praise.setOnClickListener(v -> {
                    getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }
}
