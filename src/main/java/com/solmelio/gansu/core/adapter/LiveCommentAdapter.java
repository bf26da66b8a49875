/*
 * Lists live chat comments in a single view type, each row bound by LiveCommentListHolder from the
 * news_live_chat_item layout.
 */
package com.solmelio.gansu.core.adapter;

import android.content.Context;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.LiveCommentListHolder;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends BaseMultiTypeAdapter<LiveCommentBean, CommonViewHolder> {

    public static final int TYPE_LIVE_COMMENT = 1;

    public LiveCommentAdapter(Context context) {
        super(context);
        registerItemType(TYPE_LIVE_COMMENT, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    protected String getItemId(LiveCommentBean bean) {
        // Each row's id is the comment's own id, so rows stay tied to their comment; the bean must
        // not be null here.
        return bean.getId();
    }

    @Override
    protected int getViewType(LiveCommentBean bean) {
        return TYPE_LIVE_COMMENT;
    }
}
