/*
 * Holds one area entry, with codes, an id, a pid, a level, a sort value, a name and a pinyin list,
 * and can flatten it into an Android Parcel so it can be passed in Intents or bundles and inside
 * ChallengeAreaListResponse's typed list. writeToParcel emits six strings and then two ints. Both
 * the Parcel constructor and readFromParcel read them back in that same order, so changing the
 * order in any one of the three corrupts the other two.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChallengeAreaBean implements Parcelable {

    private String businessCode;
    private String classGroup;
    private String code;
    private String id;
    private int level;
    private String name;
    private String pid;
    private List<String> pinyinList;
    private int sort;

    /**
     * Leaves every String and List field null and both ints at 0 until setters or readFromParcel
     * fill them.
     */
    public ChallengeAreaBean() {

    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getClassGroup() {
        return classGroup;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public List<String> getPinyinList() {
        return pinyinList;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Refills this existing instance from a Parcel instead of creating a new one. The reads must
     * match writeToParcel exactly, or strings and ints land in the wrong fields, or a string read
     * hits int data.
     */
    public void readFromParcel(Parcel source) {
        businessCode = source.readString();
        classGroup = source.readString();
        code = source.readString();
        id = source.readString();
        name = source.readString();
        pid = source.readString();
        level = source.readInt();
        sort = source.readInt();
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setClassGroup(String classGroup) {
        this.classGroup = classGroup;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPinyinList(List<String> pinyinList) {
        this.pinyinList = pinyinList;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: businessCode, classGroup, code, id, name and pid as strings,
     * then level and sort as ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.businessCode);
        dest.writeString(this.classGroup);
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeInt(this.level);
        dest.writeInt(this.sort);
    }

    /**
     * Reached through CREATOR when the framework unmarshals a bean. It reads the same sequence as
     * readFromParcel.
     */
    protected ChallengeAreaBean(Parcel in) {
        this.businessCode = in.readString();
        this.classGroup = in.readString();
        this.code = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.level = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Android finds this field by reflection under the name CREATOR when unmarshalling, so it must
     * stay public, static, final and keep this name.
     */
    public static final Creator<ChallengeAreaBean> CREATOR = new Creator<ChallengeAreaBean>() {
        @Override
        public ChallengeAreaBean createFromParcel(Parcel source) {
            return new ChallengeAreaBean(source);
        }

        @Override
        public ChallengeAreaBean[] newArray(int size) {
            // Lets the framework allocate typed arrays. For example, newArray(3) returns an array
            // with three null slots.
            return new ChallengeAreaBean[size];
        }
    };
}
