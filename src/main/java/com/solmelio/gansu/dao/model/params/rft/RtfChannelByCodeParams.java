/*
 * Parameters for a channel list by grading code: an integer channel type plus code and keyword
 * strings on top of BaseListParam. getMap converts them into string entries, and the parcel
 * methods write and read them as int, string, string after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 按分级编码获取频道列表请求参数
// ****************************************************************

public class RtfChannelByCodeParams extends BaseListParam {
    /**
     * Defaults to 0, so without setChannelType the request sends "0".
     */
    private int channelType;
    private String code;
    /**
     * Like code, sent even when unset, as a null value in the map.
     */
    private String keyword;

    public RtfChannelByCodeParams() {
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The parent fills the map first; then channelType is turned into text, e.g. 3 into "3", and
     * code and keyword are added unchanged.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelType", String.valueOf(this.channelType));
        this.map.put("code", this.code);
        this.map.put("keyword", this.keyword);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is channelType, code, keyword; reading the two strings in the other order would
        // swap code and keyword without any error.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.channelType);
        dest.writeString(this.code);
        dest.writeString(this.keyword);
    }

    /**
     * Mirrors writeToParcel: parent data, then the int, then code, then keyword.
     */
    protected RtfChannelByCodeParams(Parcel in) {
        super(in);
        this.channelType = in.readInt();
        this.code = in.readString();
        this.keyword = in.readString();
    }

    public static final Creator<RtfChannelByCodeParams> CREATOR = new Creator<RtfChannelByCodeParams>() {
        @Override
        public RtfChannelByCodeParams createFromParcel(Parcel source) {
            return new RtfChannelByCodeParams(source);
        }

        @Override
        public RtfChannelByCodeParams[] newArray(int size) {
            return new RtfChannelByCodeParams[size];
        }
    };
}
