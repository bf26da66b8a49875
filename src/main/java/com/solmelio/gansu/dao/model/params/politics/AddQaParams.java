/*
 * Parameters for a submission that carries a list of file strings. The list is parcelled after the
 * base fields. There is no getMap override, so the list reaches no request map through this class,
 * and callers read it through getFiles.
 */
package com.solmelio.gansu.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Description ：提交问政参数，files 为图片路径
 */
public class AddQaParams extends BaseParam {
    private List<String> files;

    public AddQaParams() {
    }

    /**
     * Returns the field itself, so changes to the returned list change this object's state.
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
        // Handles null: a null list is written as a marker and read back as null by
        // createStringArrayList.
        dest.writeStringList(this.files);
    }

    protected AddQaParams(Parcel in) {
        super(in);
        // Yields an ArrayList with the same order and size as the written list, or null if null
        // was written.
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AddQaParams> CREATOR = new Parcelable.Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel source) {
            return new AddQaParams(source);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
