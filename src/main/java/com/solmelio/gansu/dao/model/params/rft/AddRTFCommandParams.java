/*
 * Comment request parameters carrying a channel id, a program id and the comment text on top of
 * BaseParam. Callers set the three strings, then getMap turns them into request keys, and
 * writeToParcel with the Parcel constructor round-trips them in a fixed order.
 */
package com.solmelio.gansu.dao.model.params.rft;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 广电评论请求参数
// ****************************************************************

public class AddRTFCommandParams extends BaseParam {
    private String channelId;
    private String programId;
    private String txt;

    public AddRTFCommandParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * The three keys are put after the parent call, so they overwrite any parent entry of the same
     * name; a field left unset is sent as a null value rather than left out.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        this.map.put("channelId", this.channelId);
        this.map.put("programId", this.programId);
        this.map.put("txt", this.txt);
        return this.map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is channelId, programId, txt; since all three are strings, a mismatch with the
        // reading constructor would not fail but would silently swap values.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
        dest.writeString(this.txt);
    }

    /**
     * Reads the three strings in exactly the order writeToParcel wrote them, after the parent's
     * data.
     */
    protected AddRTFCommandParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
        this.txt = in.readString();
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel source) {
            return new AddRTFCommandParams(source);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
