/*
 * Binds audit text and a read marker for each item, casting every item to AuthInfoResponse despite
 * the generic type; one layout and one view type for every row.
 */
package com.solmelio.certification.adapter;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.modle_media_certification.R;

/**
 * 认证申请记录：the audit text of each application, with a dot until it has been read.
 */
public class AuthInfoAdapter<T> extends BaseListAdapter<T, BaseViewHolder> {

    public AuthInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, T item) {
        // Any item that is not an AuthInfoResponse throws ClassCastException here, so T must be
        // that type in practice.
        AuthInfoResponse info = (AuthInfoResponse) item;
        holder.getTextView(R.id.tv_audit_reason).setText(info.getAuditReason());
        // Every read status other than STATUS_READ shows the dot; only STATUS_READ hides it, with
        // GONE.
        holder.setVisibility(R.id.view_unread, info.getReadStatus() == AuthInfoResponse.STATUS_READ ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_auth_info;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
