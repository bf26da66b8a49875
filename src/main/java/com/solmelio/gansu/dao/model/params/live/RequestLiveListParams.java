/*
 * Builds a paged list request with an optional keyword. getMap starts from the list base class and
 * adds the keyword only when it has text. The keyword is parcelled after the base fields.
 */
package com.solmelio.gansu.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Description ：直播列表参数
 */
public class RequestLiveListParams extends BaseListParam {
    private String keyword;

    public RequestLiveListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty is true for both null and "", so a blank search sends no keyword key
        // at all rather than an empty value.
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        return map;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected RequestLiveListParams(Parcel in) {
        super(in);
        // Read after super(in) so it lines up with writeToParcel.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<RequestLiveListParams> CREATOR = new Parcelable.Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel source) {
            return new RequestLiveListParams(source);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
