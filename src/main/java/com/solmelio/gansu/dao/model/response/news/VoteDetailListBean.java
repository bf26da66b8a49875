/*
 * Holds the options of a vote and the user's vote count on top of the BaseResponse fields. Each
 * option is parceled through VoteItemBean.CREATOR.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * Current counts of the options of a vote; voteUserTimes is how often the user has voted.
 */
public class VoteDetailListBean extends BaseResponse {
    private List<VoteItemBean> list;
    private int voteUserTimes;

    public VoteDetailListBean() {
    }

    public List<VoteItemBean> getList() {
        return list;
    }

    public int getVoteUserTimes() {
        return voteUserTimes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the size first, or -1 for a null list, then each item.
        // createTypedArrayList in the constructor therefore rebuilds a null list as null and an
        // empty list as empty. voteUserTimes follows the list, so it must be read after it.
        dest.writeTypedList(this.list);
        dest.writeInt(this.voteUserTimes);
    }

    protected VoteDetailListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(VoteItemBean.CREATOR);
        this.voteUserTimes = in.readInt();
    }

    public static final Creator<VoteDetailListBean> CREATOR = new Creator<VoteDetailListBean>() {
        @Override
        public VoteDetailListBean createFromParcel(Parcel source) {
            return new VoteDetailListBean(source);
        }

        @Override
        public VoteDetailListBean[] newArray(int size) {
            return new VoteDetailListBean[size];
        }
    };
}
