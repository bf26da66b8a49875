/*
 * Lists user messages with one row type, code 1, bound by UserMsgHolder, using each message's id
 * as the item id.
 */
package com.solmelio.gansu.me.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MsgBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.holder.UserMsgHolder;

public class UserMsgAdapter extends BaseMultiTypeAdapter<MsgBean, BaseViewHolder> {

    public UserMsgAdapter(Context context) {
        super(context);

        registerItemType(1, R.layout.item_user_msg, UserMsgHolder.class);
    }

    @Override
    protected int getViewType(MsgBean data) {
        return 1;
    }

    @Override
    protected String getItemId(MsgBean data) {
        // Reads getId without a null check, so the list must not hold null messages.
        return data.getId();
    }
}
