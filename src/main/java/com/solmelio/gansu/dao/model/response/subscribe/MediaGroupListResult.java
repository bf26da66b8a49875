/*
 * Response holding a list of media group nodes after the BaseResponse fields. It can reorder that
 * list so one group code comes first.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

public class MediaGroupListResult extends BaseResponse implements Parcelable{
    private List<MediaGroupItemBean> list;

    public MediaGroupListResult() {
    }

    public List<MediaGroupItemBean> getList() {
        return list;
    }

    // Moves the "xianrongmei" group to the front of the list
    public List<MediaGroupItemBean> getSortMatrixResult() {
         // A null list or a one-item list is returned as is. Otherwise the list is changed in
         // place, so it must be mutable; the one built by createTypedArrayList is an ArrayList.
         // Only the first matching item moves: for [a, b, x, c] with x matching, x is removed at
         // index 2 and inserted at 0, giving [x, a, b, c].
         if(list != null && list.size() > 1) {
             for(int i = 0; i < list.size(); i ++) {
                 MediaGroupItemBean item = list.get(i);
                 if(i == 0) {
                     // TextUtils.equals tolerates null codes; a match already at index 0 stops the
                     // loop and leaves the list untouched.
                     if(TextUtils.equals(item.getCode(), "xianrongmei")) {
                         break;
                     }
                 }
                 if(TextUtils.equals(item.getCode(), "xianrongmei")) {
                     list.remove(i);
                     list.add(0, item);
                     break;
                 }
             }
        }
         return list;
    }

    public void setList(List<MediaGroupItemBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MediaGroupListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
    }

    public static final Parcelable.Creator<MediaGroupListResult> CREATOR = new Parcelable.Creator<MediaGroupListResult>() {
        @Override
        public MediaGroupListResult createFromParcel(Parcel source) {
            return new MediaGroupListResult(source);
        }

        @Override
        public MediaGroupListResult[] newArray(int size) {
            return new MediaGroupListResult[size];
        }
    };
}
