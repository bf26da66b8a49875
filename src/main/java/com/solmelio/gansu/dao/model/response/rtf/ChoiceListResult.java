/*
 * Page type with ProgramBean as the element type of BaseListDataBean; it declares no fields, so
 * parceling is left entirely to the superclass, and this class adds only its CREATOR.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseListDataBean;

/**
 * A page of programs to choose from (on demand and radio).
 */
public class ChoiceListResult extends BaseListDataBean<ProgramBean> {

    public ChoiceListResult() {
    }

    protected ChoiceListResult(Parcel in) {
        // Passing the parcel straight to BaseListDataBean keeps the read order the superclass's
        // own write expects.
        super(in);
    }

    public static final Parcelable.Creator<ChoiceListResult> CREATOR = new Parcelable.Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel source) {
            return new ChoiceListResult(source);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
