/*
 * Binds one top-level comment in a pop-up comment list and reports user actions through an
 * optional ItemActionListener set by the owner. Each bind posts the bean on the default EventBus,
 * fills avatar, name, date and praise state, and builds a fresh child CommentAdapter for the
 * loaded replies. The body text waits until the view has been measured. When exactly two children
 * are loaded but more exist, an "expand more" entry with no id is appended, and a tap on it asks
 * the listener to load the rest. Child reply, comment icon and short-body taps fire only in reply
 * mode.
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

import org.greenrobot.eventbus.EventBus;

public class NewsCommentPopHolder extends BaseItemHolder<CommentAdapter, CommonViewHolder, CommentBean> {

    /**
     * Stays null until setItemActionListener is called; every callback checks it, so a holder
     * without a listener ignores those taps.
     */
    ItemActionListener mItemActionListener;

    public NewsCommentPopHolder(CommentAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    /**
     * Every callback carries the parent row's position; onChildItemClick also carries the child's
     * index in the nested list.
     */
    public interface ItemActionListener {

        void onExpandMore(int position, String commentId);

        void onChildItemClick(int position, int childPosition, CommentBean data);

        void onCommentActionClick(int position, CommentBean data);

        void onPraiseClick(int position, CommentBean data);
    }

    @Override
    public void bindData(CommonViewHolder holder, CommentBean data, final int position) {
        // The bean is published on every bind, including rebinds of the same row while scrolling.
        EventBus.getDefault().post(data);
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE,
                holder.getContext(),
                holder.getImageView(R.id.iv_head),
                data.getHeadImg(),
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace);
        // An empty username makes the name INVISIBLE, so it keeps its space in the layout.
        if (TextUtils.isEmpty(data.getUsername()))
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        else {
            holder.setTextOrHide(R.id.tv_user_name, data.getUsername());
            holder.getTextView(R.id.tv_user_name).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    data.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }
        holder.setVisibility(R.id.logo_border, data.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(data.getCreateTime(), true));
        ImageView iv_comment_action = holder.findView(R.id.iv_comment_action);
        iv_comment_action.setVisibility(getAdapter().isReplyMode() ? View.VISIBLE : View.GONE);
        TextView tvPraise = ((TextView) holder.findView(R.id.tv_comment_praise));
        tvPraise.setText(NumberFormatUtils.formatNumber(data.getPraiseNum()));
        Drawable drawablePraise;
        // isPraise 0 shows the grey unpraised state; any other value shows the red praised state.
        if (data.getIsPraise() == 0) {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            drawablePraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            tvPraise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            drawablePraise = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }
        tvPraise.setCompoundDrawablesWithIntrinsicBounds(drawablePraise, null, null, null);
        tvPraise.setCompoundDrawablePadding(4);
        // This listener is replaced at the end of bindData whenever the adapter has a view click
        // listener.
        tvPraise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, data);
            }
        });
        LRecyclerView rlvComment = ((LRecyclerView) holder.getView(R.id.rlv_child_comment));

        CommentAdapter childAdapter = new CommentAdapter(holder.getContext());
        LRecyclerViewAdapter wrapperAdapter = new LRecyclerViewAdapter(childAdapter);
        if (data.getList() != null && data.getList().size() > 0) {
            rlvComment.setVisibility(View.VISIBLE);
            //超过2条  展开全部评论
            if (data.getChildNum() > 2 && data.getList().size() == 2) {
                CommentBean moreComment = new CommentBean();
                moreComment.setTxt(holder.getContext().getString(R.string.string_expand_more));
                data.getList().add(moreComment);
            }
            rlvComment.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            childAdapter.setCommentType(CommentAdapter.TYPE_NEWS_POP_CHILD);
            // The child adapter is given the bean's own list, so the appended entry stays in the
            // model.
            childAdapter.setData(true, data.getList());
            childAdapter.setCommentListener(new CommentAdapter.CommentListener() {
                @Override
                public void onPraiseClick(int position, CommentBean data) {
                    // A praise tap on a child only sets its hasExpand flag, which the child holder
                    // reads to pick expanded text on the next bind.
                    data.setHasExpand(true);
                }

                @Override
                public void onReplyClick(int childPosition, CommentBean data) {
                    // A child reply tap is forwarded only when a listener is set and the adapter
                    // is in reply mode.
                    if (mItemActionListener != null && getAdapter().isReplyMode()) {
                        mItemActionListener.onChildItemClick(position, childPosition, data);
                    }
                }
            });
            childAdapter.setItemClickListener((childPosition, item) -> {
                // An empty child id marks the expand entry; taps on children that have an id are
                // ignored here.
                if (TextUtils.isEmpty(((CommentBean) childAdapter.getDataList().get(childPosition)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onExpandMore(position, data.getId());
                    }
                }
            });
            rlvComment.setAdapter(wrapperAdapter);
            rlvComment.setPullRefreshEnabled(false);
            rlvComment.setLoadMoreEnabled(false);
        } else rlvComment.setVisibility(View.GONE);
        // The icon is hidden outside reply mode, and the reply-mode check is repeated here as
        // well.
        iv_comment_action.setOnClickListener(v -> {
            if (mItemActionListener != null && getAdapter().isReplyMode()) {
                mItemActionListener.onCommentActionClick(position, data);
            }
        });
        //正常评论
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        ShrinkTextView tvCommentContent = holder.getView(R.id.tv_comment_content);
        tvCommentContent.setShowHeightLight(data.getHighFlag() == 1);
        // Deferred with post so the view's laid-out width is known before the text is collapsed.
        tvCommentContent.post(() -> {
            tvCommentContent.setLayoutWidth(tvCommentContent.getWidth());
            tvCommentContent.setCloseText(content);
            // Three or more lines install the shrink listener; a shorter body treats a tap like a
            // tap on the comment action icon.
            if (tvCommentContent.getLineCount() >= 3) {
                tvCommentContent.setContentListener(new NewsCommentPopShrinkListener(this, position, data));
            } else {
                tvCommentContent.setOnClickListener(v -> {
                    if (mItemActionListener != null && getAdapter().isReplyMode()) {
                        mItemActionListener.onCommentActionClick(position, data);
                    }
                });
            }
        });
        //评论点击监听
        if (getAdapter().getViewClickListener() != null) {
            // This replaces the praise listener set above, so onPraiseClick on the
            // ItemActionListener is not reached while the adapter has a view click listener.
            tvPraise.setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position));
        }
    }
}
