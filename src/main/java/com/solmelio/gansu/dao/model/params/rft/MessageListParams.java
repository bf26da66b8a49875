/*
 * Notice-list request parameters adding a channel id and a program id to BaseListParam. getMap
 * puts both under their own keys, and the parcel methods write and read them in the same order
 * after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 公告列表请求参数
// ****************************************************************

public class MessageListParams extends BaseListParam {
    /**
     * Both ids are optional for the code here; an unset one is still sent, as a null value.
     */
    private String channelId;
    private String programId;

    public MessageListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * Adds the two keys after the parent's getMap, overwriting any parent entry with the same
     * name, and returns the inherited map.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        this.map.put("programId", this.programId);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelId then programId; as both are strings, reading them in the other order would
        // swap them without any error.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
    }

    /**
     * Reads the parent's data first, then the two ids in the order writeToParcel wrote them.
     */
    protected MessageListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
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
