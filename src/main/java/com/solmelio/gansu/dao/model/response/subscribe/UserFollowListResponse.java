/*
 * Holds the ids the user follows as a list of strings after the base response fields, and parcels
 * that list right after them.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Ids of the media accounts the user follows.
 */
public class UserFollowListResponse extends BaseResponse {
    private List<String> list;

    public UserFollowListResponse() {
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    protected UserFollowListResponse(Parcel in) {
        super(in);
        // createStringArrayList reads the count that writeStringList stored. A null list is
        // written as -1 and comes back as null, not as an empty list, so callers of getList must
        // handle both cases.
        this.list = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.list);
    }

    public static final Parcelable.Creator<UserFollowListResponse> CREATOR = new Parcelable.Creator<UserFollowListResponse>() {
        @Override
        public UserFollowListResponse createFromParcel(Parcel source) {
            return new UserFollowListResponse(source);
        }

        @Override
        public UserFollowListResponse[] newArray(int size) {
            return new UserFollowListResponse[size];
        }
    };
}
