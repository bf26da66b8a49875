/*
 * Binds a top-level micro-comment row: name with an optional prize icon, avatar, date, highlight
 * border, praise count and state, a reply button shown only in reply mode, and the comment body.
 * Child replies go into a nested LRecyclerView driven by a new CommentAdapter of the pop-child
 * type. User actions reach the ItemActionListener set on this holder, with the parent position as
 * the first argument. The holder's own adapter decides reply mode, and its view click listener can
 * take over the praise click.
 */
package com.solmelio.gansu.core.holder;

import android.content.Context;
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
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 微评论
 */
public class NewsMCommentPopHolder extends BaseItemHolder<CommentAdapter, BaseViewHolder, MNewsCommentResponse> {

    /**
     * The holder binds every row with this one listener. It stays null until setItemActionListener
     * is called, and every click path checks for null, so until then those clicks do nothing.
     */
    ItemActionListener mItemActionListener;

    public NewsMCommentPopHolder(CommentAdapter adapter) {
        super(adapter);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        mItemActionListener = itemActionListener;
    }

    /**
     * Callbacks for top-level comment actions; parentPos is the position of the bound row and
     * nodeId is the parent comment's id.
     */
    public interface ItemActionListener {
        /**
         * 赞
         */
        void onPraiseClick(int parentPos, MNewsCommentResponse commentResponse);

        /**
         * 回复
         */
        void onItemClick(int parentPos, MNewsCommentResponse commentResponse);

        /**
         * 回复
         * 加载更多
         */
        void onMoreClick(int parentPos, String nodeId);

        /**
         * 回复二级评论
         */
        void onChildItemClick(int parentPos, int childPosition, MNewsCommentResponse commentResponse);
    }

    @Override
    public void bindData(BaseViewHolder holder, MNewsCommentResponse entity, int position) {
        // The entity is posted on the default EventBus at each bind, so the event fires again
        // whenever the row is rebound while scrolling.
        EventBus.getDefault().post(entity);
        Context context = holder.getContext();
        // INVISIBLE rather than GONE keeps the name's space in the layout when the user name is
        // empty.
        if (TextUtils.isEmpty(entity.getUserName())) {
            holder.setVisibility(R.id.tv_user_name, View.INVISIBLE);
        } else {
            // The prize drawable is shown after the name only when isWinningNotice is 1. Passing 0
            // clears it, which matters on recycled rows.
            holder.setTextOrHide(R.id.tv_user_name, entity.getUserName());
            ((TextView) holder.getTextView(R.id.tv_user_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0,//获取中奖标识
                    entity.getIsWinningNotice() == 1 ? R.drawable.ic_prize : 0, 0);
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, holder.getImageView(R.id.iv_head),
                entity.getUserPortrait(),
                R.drawable.ic_circle_replace,//占位
                R.drawable.ic_circle_replace// 错误
        );
        holder.setTextOrHide(R.id.tv_comment_date, DateUtils2.formatTime(entity.getCreateTime(), true));
        holder.setVisibility(R.id.logo_border, entity.getHighFlag() == 1 ? View.VISIBLE : View.GONE);
        // 回复模式
        ImageView replyImg = holder.findView(R.id.iv_comment_action);
        CommentAdapter commentAdapter = getAdapter();
        replyImg.setVisibility(commentAdapter.isReplyMode() ? View.VISIBLE : View.GONE);

        TextView praise = holder.findView(R.id.tv_comment_praise);
        praise.setText(NumberFormatUtils.formatCount(entity.getPraiseNum()));
        Drawable ld;
        // Any praise flag other than 0 counts as praised.
        if (entity.getIsPraise() == 0) {
            praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
            ld = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
        } else {
            praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
            ld = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
        }

        praise.setCompoundDrawablesWithIntrinsicBounds(
                ld, null, null, null);
        praise.setCompoundDrawablePadding(4);

        praise.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                mItemActionListener.onPraiseClick(position, entity);
            }
        });
        //二级评论
        LRecyclerView recyclerView = holder.getView(R.id.rlv_child_comment);
        CommentAdapter adapter = new CommentAdapter(holder.getContext());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        // A null or empty reply list just hides the nested list.
        if (entity.getList() != null && entity.getList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            //展示 3条二级评论，2级未展开的时候显示一个“展开更多”按钮
            if (entity.getChildNum() > 2 && entity.getList().size() == 2) {
                MNewsCommentResponse expandMore = new MNewsCommentResponse();
                expandMore.setContent(holder.getContext().getString(R.string.string_expand_more));
                entity.getList().add(expandMore);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(holder.getContext()));
            adapter.setCommentType(CommentAdapter.TYPE_M_POP_CHILD);
            adapter.setData(true, entity.getList());
            // In the nested list, this praise callback only sets hasExpand, which the child holder
            // reads on its next bind to pick the expanded text.
            adapter.setMCommentListener(new CommentAdapter.MCommentListener() {
                @Override
                public void onMPraiseClick(int childPosition, MNewsCommentResponse data) {
                    data.setHasExpand(true);
                }

                @Override
                public void onMReplyClick(int childPosition, MNewsCommentResponse data) {
                    if (mItemActionListener != null) {
                        if (getAdapter().isReplyMode()) {
                            mItemActionListener.onChildItemClick(position, childPosition, data);
                        }
                    }
                }
            });
            // A child without an id is the appended expand-more row, so tapping it asks for more
            // replies to this parent comment; this listener ignores taps on real replies.
            adapter.setItemClickListener((childPosition, data) -> {
                if (TextUtils.isEmpty(((MNewsCommentResponse) adapter.getDataList().get(childPosition)).getId())) {
                    if (mItemActionListener != null) {
                        mItemActionListener.onMoreClick(position, entity.getId());
                    }

                }
            });
            recyclerView.setAdapter(lRecyclerViewAdapter);
            // Pull-to-refresh and load-more are turned off because the nested list only shows
            // replies already held in the entity.
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        replyImg.setOnClickListener(v -> {
            if (mItemActionListener != null) {
                if (getAdapter().isReplyMode()) {
                    mItemActionListener.onItemClick(position, entity);
                }
            }
        });
        final String content = entity.getContent();
        final ShrinkTextView contentView = holder.getView(R.id.tv_comment_content);
        contentView.setShowHeightLight(entity.getHighFlag() == 1);
        // Text is set after layout so the view has a real width to measure its lines against.
        contentView.post(() -> {
            contentView.setLayoutWidth(contentView.getWidth());
            contentView.setCloseText(content);
            //评论展开和收起
            if (contentView.getLineCount() >= 3) {
                contentView.setContentListener(new NewsMCommentPopShrinkListener(this, position, entity));
            } else {
                contentView.setOnClickListener(v -> {
                    if (mItemActionListener != null) {
                        if (getAdapter().isReplyMode()) {
                            mItemActionListener.onItemClick(position, entity);
                        }
                    }
                });
            }
        });

        // Set last, so that when the adapter has a view click listener it replaces the praise
        // listener above and onPraiseClick is not called.
        if (getAdapter().getViewClickListener() != null) {
            praise.setOnClickListener(v -> {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            });
        }
    }


}
