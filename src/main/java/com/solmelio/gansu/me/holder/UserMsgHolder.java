/*
 * Binds one message row: title, content and creation time each go to their own text view through
 * setTextOrHide, with the time formatted by DateUtils2.formatDateTime. The holder keeps no state
 * of its own and passes the given adapter to the base class.
 */
package com.solmelio.gansu.me.holder;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.dao.model.response.user.MsgBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.UserMsgAdapter;

/**
 * 我的消息: title, content and time of one message.
 */
public class UserMsgHolder extends BaseItemHolder<UserMsgAdapter, CommonViewHolder, MsgBean> {

    public UserMsgHolder(UserMsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, MsgBean data, int position) {
        holder.setTextOrHide(R.id.title_tv, data.getTitle());
        holder.setTextOrHide(R.id.content_tv, data.getContent());
        holder.setTextOrHide(R.id.date_tv, DateUtils2.formatDateTime(data.getCreateTime(), false));
    }
}
