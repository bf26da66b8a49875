/*
 * Self-nesting paged response: an outer object's list holds further AuthInfoResponse items, each
 * with an id, audit status, audit reason and read status. The same parcel code serializes both
 * levels, writing the BaseListResponse fields, then the list, then the item fields. As a result,
 * items also carry the inherited list fields, and the outer object carries item fields, which stay
 * null or 0 when unset.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListResponse;

import java.util.List;

/**
 * A page of the user's media applications; each item is of this type too.
 */
public class AuthInfoResponse extends BaseListResponse {
    /**
     * Value of readStatus that marks an item as read; the default 0 does not match it.
     */
    public static final int STATUS_READ = 1;
    private List<AuthInfoResponse> list;
    private String id;
    private String auditStatus;
    private String auditReason;
    private int readStatus;

    public AuthInfoResponse() {
    }

    public List<AuthInfoResponse> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    protected AuthInfoResponse(Parcel in) {
        super(in);
        // Uses this class's own CREATOR, so each nested item is read by this same constructor in
        // turn, to whatever depth was written.
        this.list = in.createTypedArrayList(AuthInfoResponse.CREATOR);
        this.id = in.readString();
        this.auditStatus = in.readString();
        this.auditReason = in.readString();
        this.readStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.id);
        dest.writeString(this.auditStatus);
        dest.writeString(this.auditReason);
        dest.writeInt(this.readStatus);
    }

    public static final Parcelable.Creator<AuthInfoResponse> CREATOR = new Parcelable.Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel source) {
            return new AuthInfoResponse(source);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
