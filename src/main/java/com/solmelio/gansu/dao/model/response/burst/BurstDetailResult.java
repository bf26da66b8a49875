/*
 * Extends a BaseResponse reply with a tip's text fields, its review fields, its state and its
 * attachments. The parcel layout is the base part, six strings, the state int and then the
 * attachment list, and the Parcel constructor reads them back in that order. Each attachment is
 * parcelled by BurstAttachBean's own writeToParcel and rebuilt through its CREATOR.
 */
package com.solmelio.gansu.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * A news tip with its review; state 1 pending, 2 approved, 3 rejected.
 */
public class BurstDetailResult extends BaseResponse {
    private String title;
    private String userName;
    private String createtime;
    private String content;
    private String checkExplain;
    private String checkTime;
    private int state;
    /**
     * A null list stays null across a parcel round trip, as writeTypedList writes a null marker
     * and createTypedArrayList returns null for it.
     */
    private List<BurstAttachBean> burstFileList;

    public BurstDetailResult() {
    }

    protected BurstDetailResult(Parcel in) {
        super(in);
        title = in.readString();
        userName = in.readString();
        createtime = in.readString();
        content = in.readString();
        checkExplain = in.readString();
        checkTime = in.readString();
        state = in.readInt();
        // Returns a new ArrayList of newly built BurstAttachBean objects, so reading never shares
        // elements with the list that was written.
        burstFileList = in.createTypedArrayList(BurstAttachBean.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getCheckExplain() {
        return checkExplain;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Hands out the field itself, so a caller's change to the list shows in this object and in any
     * later parcel.
     */
    public List<BurstAttachBean> getBurstFileList() {
        return burstFileList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(userName);
        dest.writeString(createtime);
        dest.writeString(content);
        dest.writeString(checkExplain);
        dest.writeString(checkTime);
        dest.writeInt(state);
        dest.writeTypedList(burstFileList);
    }

    public static final Parcelable.Creator<BurstDetailResult> CREATOR = new Parcelable.Creator<BurstDetailResult>() {
        @Override
        public BurstDetailResult createFromParcel(Parcel source) {
            return new BurstDetailResult(source);
        }

        @Override
        public BurstDetailResult[] newArray(int size) {
            return new BurstDetailResult[size];
        }
    };
}
