/*
 * Builds the parameters for listing accounts under a subject, extending the paging base class
 * BaseListParam. Unlike the sibling classes, getMap writes its own keys into the inherited map
 * first and returns the parent's getMap result last, so the parent's entries win for any shared
 * key. The same fields can be restored either by the parcel constructor or by readFromParcel. Both
 * read keyword, subjectId and recType after the parent's data.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import android.os.Parcel;

import com.solmelio.gansu.dao.model.params.BaseListParam;

import java.util.HashMap;

//***************************************************************
//* 功能: 专题查询所有号
// ****************************************************************

public class SubjectPaiListParams extends BaseListParam {
    private String keyword;
    private String subjectId;
    private int recType;

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The keyword is put twice, under "keyWord" and "keyword", so the server receives it under
        // both spellings.
        this.map.put("keyWord", this.keyword);
        this.map.put("keyword", this.keyword);
        this.map.put("subjectId", this.subjectId);
        // A recType of 0, the int default, counts as unset and the key is omitted. For example,
        // recType 3 adds "recType" -> "3".
        if (0 != recType) {
            map.put("recType", String.valueOf(recType));
        }
        return super.getMap();
    }

    public int getRecType() {
        return recType;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Refills an existing instance in place from a Parcel, in the same order as the constructor,
     * so both paths stay consistent with writeToParcel.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.keyword = source.readString();
        this.subjectId = source.readString();
        this.recType = source.readInt();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.subjectId);
        dest.writeInt(this.recType);
    }

    public SubjectPaiListParams() {
    }

    protected SubjectPaiListParams(Parcel in) {
        super(in);
        this.keyword = in.readString();
        this.subjectId = in.readString();
        this.recType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubjectPaiListParams> CREATOR = new Creator<SubjectPaiListParams>() {
        @Override
        public SubjectPaiListParams createFromParcel(Parcel source) {
            return new SubjectPaiListParams(source);
        }

        @Override
        public SubjectPaiListParams[] newArray(int size) {
            return new SubjectPaiListParams[size];
        }
    };
}
