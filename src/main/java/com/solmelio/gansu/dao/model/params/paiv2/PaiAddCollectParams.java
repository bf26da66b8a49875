/*
 * Carries a content id and a user id as parameters for adding a collect entry, as a request map or
 * as a Parcel. getMap extends the map from BaseParam. writeToParcel and the protected Parcel
 * constructor carry contentId, then clipsUserId, after the BaseParam data.
 */
package com.solmelio.gansu.dao.model.params.paiv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p> 描述： 派-添加收藏的参数 </p>
 */
public class PaiAddCollectParams extends BaseParam {

    private String contentId;
    private String clipsUserId;

    public String getClipsUserId() {
        return clipsUserId;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = super.getMap();
        // Both keys are put without any check, so an unset field is stored as a null value under
        // its key. HashMap accepts null values.
        map.put("contentId",contentId);
        map.put("clipsUserId",clipsUserId);
        return map;
    }

    public void setClipsUserId(String clipsUserId) {
        this.clipsUserId = clipsUserId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data has to come first, because the Parcel constructor calls super(in)
        // before it reads contentId and clipsUserId in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.clipsUserId);
    }

    public PaiAddCollectParams() {
    }

    protected PaiAddCollectParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.clipsUserId = in.readString();
    }

    /**
     * Parcel uses this creator to rebuild an instance through the protected constructor. newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<PaiAddCollectParams> CREATOR = new Parcelable.Creator<PaiAddCollectParams>() {
        @Override
        public PaiAddCollectParams createFromParcel(Parcel source) {
            return new PaiAddCollectParams(source);
        }

        @Override
        public PaiAddCollectParams[] newArray(int size) {
            return new PaiAddCollectParams[size];
        }
    };
}
