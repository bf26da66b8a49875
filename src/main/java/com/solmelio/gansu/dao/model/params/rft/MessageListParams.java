package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

//***************************************************************
//* 功能: 公告列表请求参数
// ****************************************************************

public class MessageListParams extends BaseListParam {
    public MessageListParams() {
    }

    protected MessageListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MessageListParams> CREATOR = new Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel source) {
            return new MessageListParams(source);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
