/*
 * Paged request for a media account's recommended items. setMediaId stores the id and getMap adds
 * it under "mediaId" on top of the parent's map. The id is parcelled after the parent's data and
 * read back in the Parcel constructor.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * 媒体号推荐稿件列表
 */
public class GetRecommendContentListParams extends BaseListParam {
    private String mediaId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when mediaId is unset, which gives a null value in the map.
        this.map.put("mediaId", this.mediaId);
        return this.map;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    public GetRecommendContentListParams() {
    }

    /**
     * The parent's data is read before the single mediaId string, the same order writeToParcel
     * writes them.
     */
    protected GetRecommendContentListParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GetRecommendContentListParams> CREATOR = new Creator<GetRecommendContentListParams>() {
        @Override
        public GetRecommendContentListParams createFromParcel(Parcel source) {
            return new GetRecommendContentListParams(source);
        }

        @Override
        public GetRecommendContentListParams[] newArray(int size) {
            return new GetRecommendContentListParams[size];
        }
    };
}
