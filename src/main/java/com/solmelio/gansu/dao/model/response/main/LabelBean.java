/*
 * A selectable label whose text is fixed at construction; only checked can change afterward,
 * through setChecked. It parcels itself without a parent class, writing the label and then the
 * checked flag, and the Parcel constructor reads them in the same order.
 */
package com.solmelio.gansu.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label the user can pick to hide news.
 */
public class LabelBean implements Parcelable {
    private String label;
    /**
     * Starts false in both public constructors until setChecked is called.
     */
    private boolean checked;

    public LabelBean() {
    }

    public LabelBean(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        // Written as a byte: true becomes 1 and false 0, and reading maps any nonzero byte back to
        // true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected LabelBean(Parcel in) {
        this.label = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<LabelBean> CREATOR = new Creator<LabelBean>() {
        @Override
        public LabelBean createFromParcel(Parcel source) {
            return new LabelBean(source);
        }

        @Override
        public LabelBean[] newArray(int size) {
            return new LabelBean[size];
        }
    };
}
