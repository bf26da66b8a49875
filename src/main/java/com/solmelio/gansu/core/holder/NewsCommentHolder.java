/*
 * Binds one top-level comment row: circular avatar, name, date, praise count and state, a nested
 * list of child comments, and a collapsible body. The owning adapter's expanded flag picks between
 * two colour palettes. The same flag is passed on to the child adapter and to the body view. Each
 * bind builds a fresh CommentAdapter for the child list. When the comment has more children than
 * are loaded, the bind also puts a tappable summary item in the third slot. Taps on the action
 * icon, the praise count, that summary item and a child's reply go to the owning adapter's view
 * click listener with this row's position.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

public class NewsCommentHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, CommentBean> {

    public NewsCommentHolder(CommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, CommentBean data, final int position) {

        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE,
                holder.getContext(),
                holder.getImageView(R.id.iv_head),
                data.getHeadImg(),
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace);

        ImageView iv_comment_action = holder.getImageView(R.id.iv_comment_action);
        // The icon is visible only in reply mode, but its click handler is attached below whenever
        // the adapter has a view click listener.
        iv_comment_action.setVisibility(getAdapter().isReplyMode() ? View.VISIBLE : View.GONE);
        // highFlag 1 shows the avatar border and any other value hides it; the same flag drives
        // the body highlight further down.
        holder.setVisibility(R.id.logo_border, data.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        // With no username the name view is made INVISIBLE rather than GONE, so it still takes its
        // space in the layout.
        if (TextUtils.isEmpty(data.getUsername()))
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        else {
            holder.setTextOrHide(R.id.tv_user_name, data.getUsername());
            // Passing 0 as the end drawable clears it, so a recycled row that earlier showed the
            // prize icon loses it when isWinningNotice is not 1.
            holder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    data.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }

        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(data.getCreateTime(), true));

        TextView praiseView = ((TextView) holder.findView(R.id.tv_comment_praise));
        praiseView.setText(NumberFormatUtils.formatNumber(data.getPraiseNum()));

        Drawable drawablePraise;
        // isPraise 0 gets the grey colour and hollow icon; any non-zero value gets the red colour
        // and filled icon.
        if (data.getIsPraise() == 0) {
            praiseView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawablePraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            praiseView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawablePraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }
        praiseView.setCompoundDrawablesWithIntrinsicBounds(drawablePraise, null, null, null);
        // setCompoundDrawablePadding takes pixels, so this gap does not scale with screen density.
        praiseView.setCompoundDrawablePadding(4);
        // txt wins over content; content is used only when txt is null or empty.
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();

        LRecyclerView childRlvComment = ((LRecyclerView) holder.getView(R.id.rlv_child_comment));
        // Both branches set the name and date colours, so a recycled row never keeps the palette
        // of the mode it was last bound in.
        if (getAdapter().isExpanded()) {
            childRlvComment.setBackgroundResource(R.color.comment_child_bg_black);
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.color_b8));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.color_66));
        } else {
            holder.getTextView(R.id.tv_user_name).setTextColor(holder.getActivity().getResources().getColor(R.color.comment_first_user_name));
            holder.getTextView(R.id.tv_comment_date).setTextColor(holder.getActivity().getResources().getColor(R.color.common_time));
            childRlvComment.setBackgroundResource(R.color.comment_child_bg);
        }
        //子评论
        CommentAdapter adapter = new CommentAdapter(holder.getContext());
        // A new child adapter is made on every bind and copies the expanded flag so child rows
        // match the parent's palette.
        adapter.setExpanded(getAdapter().isExpanded());
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // A null or empty child list hides the nested list entirely.
        if (data.getList() != null && data.getList().size() > 0) {
            childRlvComment.setVisibility(View.VISIBLE);
            //超过2条  展开全部评论
            if (data.getChildNum() > 2) {
                // The summary item gets text but no id; the child item click listener below relies
                // on that empty id to recognise it. Example: childNum 7 formats string_child_total
                // with 7.
                CommentBean moreComment = new CommentBean();
                moreComment.setTxt(String.format(holder.getContext().getString(R.string.string_child_total), data.getChildNum()));
                // If the list already holds three or more, index 2 is overwritten rather than
                // appended, and a shorter list that already ends with the placeholder keeps it. A
                // rebind therefore adds no other placeholder. Example: childNum 5 with 2 loaded
                // gives 3 items, and every later bind still gives 3.
                if (data.getList().size() >= 3) {
                    data.getList().set(2, moreComment);
                } else if (!TextUtils.equals(moreComment.getTxt(), data.getList().get(data.getList().size() - 1).getTxt())) {
                    data.getList().add(moreComment);
                }
            }
            // Pull refresh and load more are turned off because the nested list shows only the
            // items carried in the bean.
            childRlvComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentType(CommentAdapter.TYPE_NEWS_CHILD_COMMENT);
            // setData is given the bean's own list, so the summary item written above stays in the
            // model for later binds.
            adapter.setData(true, data.getList());
            childRlvComment.setAdapter(wrapperAdapter);
            childRlvComment.setLoadMoreEnabled(false);
            childRlvComment.setPullRefreshEnabled(false);
        } else childRlvComment.setVisibility(View.GONE);
        //正常评论
        ShrinkTextView tv_comment_content = holder.getView(R.id.tv_comment_content);
        // The body view gets the expanded and highlight flags right away, but its text is set only
        // in the posted runnable once the view has a measured width.
        tv_comment_content.setVideoComment(getAdapter().isExpanded());
        tv_comment_content.setShowHeightLight(data.getHighFlag() == 1);
        // post runs after layout, so getWidth returns the laid-out width instead of 0 on a freshly
        // inflated row.
        tv_comment_content.post(() -> {
            tv_comment_content.setLayoutWidth(tv_comment_content.getWidth());
            // The expanded flag is read again when the runnable runs, not at bind time.
            if (getAdapter().isExpanded()) {
                tv_comment_content.collapseText(content, R.color.video_content_bg, R.color.color_dd);
            } else {
                tv_comment_content.setCloseText(content);
            }
        });
        //评论点击监听
        if (getAdapter().getViewClickListener() != null) {
            // Each forwarded click uses the position captured when this row was bound.
            iv_comment_action.setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position));
            praiseView.setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position));
            // Only a child whose id is empty, such as the summary item, triggers the parent
            // callback; taps on ordinary children do nothing here.
            adapter.setItemClickListener((childPosition, item) -> {
                if (TextUtils.isEmpty(((CommentBean) adapter.getDataList().get(childPosition)).getId()))
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), childRlvComment, position);
            });
            adapter.setCommentListener(new CommentAdapter.CommentListener() {
                @Override
                public void onPraiseClick(int position, CommentBean commentBean) {
                    // A praise tap on a child only marks that child bean as expanded; nothing is
                    // forwarded to the parent listener.
                    commentBean.setHasExpand(true);
                }

                @Override
                public void onReplyClick(int childPosition, CommentBean commentBean) {
                    // A reply tap on a child reports the nested list view and the parent row's
                    // position, not childPosition.
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), childRlvComment, position);
                }
            });
        }
    }
}
