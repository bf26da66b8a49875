/*
 * Parameters for a question submission that carry a list of file strings. It matches the other
 * submission type in shape: the list is parcelled after the base fields, getMap is inherited
 * unchanged, and getFiles is the only access to the list.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Description ：提交提问参数，files 为图片路径
 */
public class AddQuestionParams extends BaseParam {
    private List<String> files;

    public AddQuestionParams() {
    }

    /**
     * Returns the live list, not a copy, so caller edits reach this object.
     */
    public List<String> getFiles() {
        return files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the base write so the constructor can read base fields, then the list.
        dest.writeStringList(this.files);
    }

    protected AddQuestionParams(Parcel in) {
        super(in);
        // A null written list comes back as null, and an empty list comes back as an empty
        // ArrayList.
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQuestionParams> CREATOR = new Parcelable.Creator<AddQuestionParams>() {
        @Override
        public AddQuestionParams createFromParcel(Parcel source) {
            return new AddQuestionParams(source);
        }

        @Override
        public AddQuestionParams[] newArray(int size) {
            return new AddQuestionParams[size];
        }
    };
}
