/*
 * Shows one of ten comment layouts, news or self-media, in list, child, detail and pop forms. One
 * commentType, not each item, picks the layout for the whole adapter. Holders read the listeners,
 * reply mode and expanded flag back through the getters. Partial rebinds with a praise payload
 * redraw only the praise count, colour and icon. Every item gets the same id, the current type as
 * text, so getPopHolder and getMPopHolder can look up the pop holder without a bean.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.MNewsCommentChildHolder;
import com.solmelio.gansu.core.holder.MNewsCommentDetailHolder;
import com.solmelio.gansu.core.holder.MNewsCommentHolder;
import com.solmelio.gansu.core.holder.NewsCommentChildHolder;
import com.solmelio.gansu.core.holder.NewsCommentDetailHolder;
import com.solmelio.gansu.core.holder.NewsCommentHolder;
import com.solmelio.gansu.core.holder.NewsCommentPopChildHolder;
import com.solmelio.gansu.core.holder.NewsCommentPopHolder;
import com.solmelio.gansu.core.holder.NewsMCommentPopChildHolder;
import com.solmelio.gansu.core.holder.NewsMCommentPopHolder;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;

import java.util.List;

/**
 * @description：评论适配器
 */
public class CommentAdapter<T> extends BaseMultiTypeAdapter<T, CommonViewHolder> {
    /**
     * A payload code read by the partial onBindViewHolder: 1 redraws news praise, 2 redraws
     * self-media praise, and 3 changes nothing there.
     */
    public static final int PAYLOAD_STATE = 3;
    public static final int REPLY_MODE_OPEN = 1;

    // 新闻评论
    public static final int TYPE_NEWS_COMMENT = 11;
    public static final int TYPE_NEWS_CHILD_COMMENT = 12;
    public static final int TYPE_NEWS_DETAIL = 13;
    public static final int TYPE_NEWS_POP = 14;
    public static final int TYPE_NEWS_POP_CHILD = 15;
    public static final int PAYLOAD_PRAISE_NEWS = 1;

    // 自媒体评论
    public static final int TYPE_M_COMMENT = 21;
    public static final int TYPE_M_CHILD = 22;
    public static final int TYPE_M_DETAIL = 23;
    public static final int TYPE_M_POP = 24;
    public static final int TYPE_M_POP_CHILD = 25;
    public static final int PAYLOAD_PRAISE_M_COMMENT = 2;

    private CommentListener commentListener;
    /**
     * setPopListener, setMCommentListener and setCommentCommentListener all write this field, so
     * the last call wins; getPopListener and getCommentCommentListener both read it.
     */
    private MCommentListener popListener;
    /**
     * One type for every item; set it before the list binds, since getViewType and getItemId read
     * it on each call.
     */
    private int commentType;
    private boolean replyMode;
    /**
     * Package-private, and returned by both isExpanded and isVideoComment.
     */
    boolean expanded = false;

    @Override
    protected String getItemId(T bean) {
        return String.valueOf(commentType);
    }

    @Override
    protected int getViewType(T bean) {
        return commentType;
    }

    public interface CommentListener {
        void onPraiseClick(int position, CommentBean bean);

        void onReplyClick(int position, CommentBean bean);
    }

    public interface MCommentListener {
        void onMPraiseClick(int position, MNewsCommentResponse comment);

        void onMReplyClick(int position, MNewsCommentResponse comment);
    }

    public boolean isReplyMode() {
        return replyMode;
    }

    public CommentAdapter(Context context) {
        super(context);
        // Types map to layouts many-to-one: the list and detail forms of both families share
        // item_news_comment, so only the holder class tells them apart.
        registerItemType(TYPE_NEWS_COMMENT, R.layout.item_news_comment, NewsCommentHolder.class);
        registerItemType(TYPE_NEWS_CHILD_COMMENT, R.layout.item_news_child_comment_coll, NewsCommentChildHolder.class);
        registerItemType(TYPE_NEWS_DETAIL, R.layout.item_news_comment, NewsCommentDetailHolder.class);
        registerItemType(TYPE_NEWS_POP, R.layout.item_news_pop_comment, NewsCommentPopHolder.class);
        registerItemType(TYPE_NEWS_POP_CHILD, R.layout.item_news_child_comment, NewsCommentPopChildHolder.class);

        registerItemType(TYPE_M_COMMENT, R.layout.item_news_comment, MNewsCommentHolder.class);
        registerItemType(TYPE_M_CHILD, R.layout.item_news_child_comment_coll, MNewsCommentChildHolder.class);
        registerItemType(TYPE_M_DETAIL, R.layout.item_news_comment, MNewsCommentDetailHolder.class);
        registerItemType(TYPE_M_POP, R.layout.item_news_pop_comment, NewsMCommentPopHolder.class);
        registerItemType(TYPE_M_POP_CHILD, R.layout.item_news_child_comment, NewsMCommentPopChildHolder.class);
    }

    public NewsCommentPopHolder getPopHolder() {
        // Passes null because getItemId ignores the bean; the id used is the current commentType
        // as text, the same key the bound items got.
        return (NewsCommentPopHolder) findHolder(TYPE_NEWS_POP, getItemId(null));
    }

    public NewsMCommentPopHolder getMPopHolder() {
        return (NewsMCommentPopHolder) findHolder(TYPE_M_POP, getItemId(null));
    }

    public CommentListener getCommentListener() {
        return commentListener;
    }

    public MCommentListener getPopListener() {
        return popListener;
    }

    public int getCommentType() {
        return commentType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** The expanded flag under the name the self-media holders read: video pages set it. */
    public boolean isVideoComment() {
        return expanded;
    }

    /** Reply mode under the name the self-media holders read: the reply icon shows with it. */
    public boolean isShowCommentAction() {
        return replyMode;
    }

    /** The pop listener under the names the self-media holders use. */
    public MCommentListener getCommentCommentListener() {
        return popListener;
    }

    public void setCommentCommentListener(MCommentListener listener) {
        this.popListener = listener;
    }

    public void setMCommentListener(MCommentListener listener) {
        this.popListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind through the two-argument overload.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payloads are expected to be Integer codes, and only the first is read, so a batch of
            // several acts on the first alone.
            int payload = (int) payloads.get(0);
            TextView praise;
            Drawable image;
            switch (payload) {
                case PAYLOAD_PRAISE_NEWS:
                    praise = holder.findView(R.id.tv_comment_praise);
                    // The cast ties this payload to lists of CommentBean; use
                    // PAYLOAD_PRAISE_M_COMMENT for MNewsCommentResponse lists.
                    CommentBean comment = (CommentBean) dataList.get(position);
                    praise.setText(NumberFormatUtils.formatCount(comment.getPraiseNum()));
                    // isPraise 0 means not praised, giving grey text and the outline icon; any
                    // other value gives red text and the filled icon.
                    if (comment.getIsPraise() == 0) {
                        praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
                        image = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
                    } else {
                        praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
                        image = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
                    }
                    // Puts the icon left of the count at its intrinsic size, 4 px from the text.
                    praise.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
                    praise.setCompoundDrawablePadding(4);
                    break;
                case PAYLOAD_PRAISE_M_COMMENT:
                    praise = holder.findView(R.id.tv_comment_praise);
                    // Same steps as the news case, read from a MNewsCommentResponse row.
                    MNewsCommentResponse comments = (MNewsCommentResponse) dataList.get(position);
                    praise.setText(NumberFormatUtils.formatCount(comments.getPraiseNum()));
                    if (comments.getIsPraise() == 0) {
                        praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_aa));
                        image = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_un_praise);
                    } else {
                        praise.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_f54d42));
                        image = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_comment_praise);
                    }
                    praise.setCompoundDrawablesWithIntrinsicBounds(image, null, null, null);
                    praise.setCompoundDrawablePadding(4);

                    break;
                // PAYLOAD_STATE and unknown codes leave the row as it was bound.
                case PAYLOAD_STATE:
                    break;
                default:
                    break;
            }
        }
    }

    public void setReplyMode(int replyMode) {
        // Only REPLY_MODE_OPEN, which is 1, turns reply mode on; 0, 2 or any other value turns it
        // off.
        this.replyMode = replyMode == REPLY_MODE_OPEN;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setPopListener(MCommentListener popListener) {
        this.popListener = popListener;
    }

    public void setCommentType(int commentType) {
        // Only stores the type; rows already shown keep their holders until the list is rebound.
        this.commentType = commentType;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
