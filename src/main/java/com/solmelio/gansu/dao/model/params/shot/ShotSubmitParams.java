/*
 * Shot submission parameters that add a list of file paths to BaseParam. The list is set and read
 * through its accessors and travels through a Parcel after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.dao.model.params.BaseParam;

import java.util.List;

/**
 * Description ：提交镜头参数，files 为文件路径
 */
public class ShotSubmitParams extends BaseParam {
    private List<String> files;

    public ShotSubmitParams() {
    }

    /**
     * Returns the list object that was set or read from the Parcel, not a copy.
     */
    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a null marker and comes back as null from
        // createStringArrayList.
        dest.writeStringList(this.files);
    }

    protected ShotSubmitParams(Parcel in) {
        super(in);
        // Reads the paths back as a new ArrayList in the same position writeToParcel wrote them,
        // after the parent's data.
        this.files = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ShotSubmitParams> CREATOR = new Parcelable.Creator<ShotSubmitParams>() {
        @Override
        public ShotSubmitParams createFromParcel(Parcel source) {
            return new ShotSubmitParams(source);
        }

        @Override
        public ShotSubmitParams[] newArray(int size) {
            return new ShotSubmitParams[size];
        }
    };
}
