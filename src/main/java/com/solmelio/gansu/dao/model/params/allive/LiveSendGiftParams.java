/*
 * Collects what is needed to send a gift during a live broadcast: media id, content id, gift id
 * and gift count. These are exposed both as a request map and as a Parcelable. getMap lets the
 * base class run and then adds the four values to the inherited map. writeToParcel writes the base
 * state and the four strings, and the protected constructor, called by CREATOR, reads them back in
 * that order.
 */
package com.solmelio.gansu.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveSendGiftParams extends BaseParam {
    private String mediaId;  //媒体id
    private String contentId;  //内容id
    private String presentId;  //礼物id
    /**
     * The count is kept as a string and sent as is; nothing here checks that it is numeric or
     * positive.
     */
    private String presentNum; //礼物数量

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // All four keys are always present, and an unset field becomes a null value in the map.
        map.put("mediaId",mediaId);
        map.put("contentId",contentId);
        map.put("presentId",presentId);
        map.put("presentNum",presentNum);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPresentId() {
        return presentId;
    }

    public String getPresentNum() {
        return presentNum;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPresentId(String presentId) {
        this.presentId = presentId;
    }

    public void setPresentNum(String presentNum) {
        this.presentNum = presentNum;
    }

    public static final Parcelable.Creator<LiveSendGiftParams> CREATOR = new Parcelable.Creator<LiveSendGiftParams>() {
        @Override
        public LiveSendGiftParams createFromParcel(Parcel source) {
            return new LiveSendGiftParams(source);
        }

        @Override
        public LiveSendGiftParams[] newArray(int size) {
            return new LiveSendGiftParams[size];
        }
    };

    public LiveSendGiftParams() {
    }

    protected LiveSendGiftParams(Parcel in) {
        // Base fields first, then mediaId, contentId, presentId and presentNum, the same order
        // writeToParcel uses.
        super(in);
        this.mediaId = in.readString();
        this.contentId = in.readString();
        this.presentId = in.readString();
        this.presentNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.contentId);
        dest.writeString(this.presentId);
        dest.writeString(this.presentNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
