/*
 * Builds the paged request for a user's question list. The constructor sets the user id and the
 * inherited page number and page size. getMap adds userId only when it is non-empty, and the
 * Parcel constructor reads back what writeToParcel wrote after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 我的提问列表
 */
public class AnswerParams extends BaseListParam {
    private String userId;

    /**
     * There is no no-argument constructor, so callers must give all three values. For example
     * ("u1", 1, 20) asks for page 1 with 20 items.
     */
    public AnswerParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out instead
        // of sending a blank value.
        if (!TextUtils.isEmpty(this.userId)) {
            this.map.put("userId", this.userId);
        }
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
    }

    protected AnswerParams(Parcel in) {
        super(in);
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnswerParams> CREATOR = new Creator<AnswerParams>() {
        @Override
        public AnswerParams createFromParcel(Parcel source) {
            return new AnswerParams(source);
        }

        @Override
        public AnswerParams[] newArray(int size) {
            return new AnswerParams[size];
        }
    };
}
