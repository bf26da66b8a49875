/*
 * Carries a code, a content id and an optional user id for a request. getMap always puts code and
 * contentId into the inherited map after the base getMap call, but adds userId only when it has
 * text. All three strings are written to a Parcel after the base fields and read back in the same
 * order.
 */
package com.solmelio.gansu.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Description ：积分事件参数，userId 为空时用当前登录用户
 */
public class AddIntegralParam extends BaseParam {
    private String code;
    private String contentId;
    private String userId;

    public AddIntegralParam() {
    }

    public String getCode() {
        return code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("code", code);
        map.put("contentId", contentId);
        // For a userId of null or "", TextUtils.isEmpty is true and no userId key is added; a
        // value such as "42" is put as is.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        }
        return map;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
    }

    /**
     * The order code, contentId, userId must match writeToParcel.
     */
    protected AddIntegralParam(Parcel in) {
        super(in);
        this.code = in.readString();
        this.contentId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<AddIntegralParam> CREATOR = new Parcelable.Creator<AddIntegralParam>() {
        @Override
        public AddIntegralParam createFromParcel(Parcel source) {
            return new AddIntegralParam(source);
        }

        @Override
        public AddIntegralParam[] newArray(int size) {
            return new AddIntegralParam[size];
        }
    };
}
