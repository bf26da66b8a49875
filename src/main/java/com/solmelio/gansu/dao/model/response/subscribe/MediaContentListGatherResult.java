/*
 * Wraps a list of MediaGatherBean day groups in a list response and parcels it after the base
 * class state. Each element is written and rebuilt through MediaGatherBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

public class MediaContentListGatherResult extends BaseListResponse {
    private List<MediaGatherBean> data;

    public MediaContentListGatherResult() {
    }

    public List<MediaGatherBean> getData() {
        return data;
    }

    protected MediaContentListGatherResult(Parcel in) {
        super(in);
        // createTypedArrayList reads the count that writeTypedList stored, then builds each entry
        // with MediaGatherBean.CREATOR; a list written as null comes back null, and an empty one
        // comes back as an empty ArrayList.
        this.data = in.createTypedArrayList(MediaGatherBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public static final Parcelable.Creator<MediaContentListGatherResult> CREATOR = new Parcelable.Creator<MediaContentListGatherResult>() {
        @Override
        public MediaContentListGatherResult createFromParcel(Parcel source) {
            return new MediaContentListGatherResult(source);
        }

        @Override
        public MediaContentListGatherResult[] newArray(int size) {
            return new MediaContentListGatherResult[size];
        }
    };
}
