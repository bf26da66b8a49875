/*
 * Page type with MessageBean as the element type of BaseListDataBean; it declares no fields, and
 * CREATOR rebuilds it through the protected constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of comments on a channel or program.
 */
public class MessageListResult extends BaseListDataBean<MessageBean> {

    public MessageListResult() {
    }

    protected MessageListResult(Parcel in) {
        // All reading happens in the superclass, matching its write.
        super(in);
    }

    public static final Parcelable.Creator<MessageListResult> CREATOR = new Parcelable.Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
