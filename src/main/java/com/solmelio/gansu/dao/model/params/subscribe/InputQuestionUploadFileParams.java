/*
 * Carries a local file path alongside the base parameters; there is no getMap override, so this
 * class does not add the path to the request map, and the path is used through the public field
 * and the Parcel form.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseParam;

/**
 * 上传问政附件或语音；file 为本地文件路径
 */
public class InputQuestionUploadFileParams extends BaseParam {
    public String file;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.file);
    }

    public InputQuestionUploadFileParams() {
    }

    /**
     * The path is read right after the base state, in the order writeToParcel writes it.
     */
    protected InputQuestionUploadFileParams(Parcel in) {
        super(in);
        this.file = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InputQuestionUploadFileParams> CREATOR = new Creator<InputQuestionUploadFileParams>() {
        @Override
        public InputQuestionUploadFileParams createFromParcel(Parcel source) {
            return new InputQuestionUploadFileParams(source);
        }

        @Override
        public InputQuestionUploadFileParams[] newArray(int size) {
            return new InputQuestionUploadFileParams[size];
        }
    };
}
