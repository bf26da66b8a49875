/*
 * Describes one subject item with cover image, title, summary, counters and owner ids, parcels it
 * field by field, and defines identity by id alone. equals and hashCode both look only at id. Two
 * beans with different titles but the same id therefore compare equal and collapse into one entry
 * in a HashSet or as HashMap keys. The write order in writeToParcel is the format read by both the
 * Parcel constructor and readFromParcel.
 */
package com.solmelio.gansu.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SubjectBean implements Parcelable {

    private String code;
    private String coverImg;
    private String createtime;
    private String id;
    private int recType;
    private String siteId;
    private int sort;
    private String summary;
    private String title;
    private int totalNumOfPaiPai;
    private String userId;

    public SubjectBean() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals a plain SubjectBean, even when the ids match.
        if (o == null || SubjectBean.class != o.getClass()) return false;
        SubjectBean bean = (SubjectBean) o;
        // TextUtils.equals treats two null ids as equal, so two beans without ids are equal to
        // each other. A null id and a non-null id are not equal.
        return TextUtils.equals(id, bean.id);
    }

    public String getCode() {
        return code;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public int getRecType() {
        return recType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalNumOfPaiPai() {
        return totalNumOfPaiPai;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals: a null id hashes to 0, so all null-id beans, which are
        // equal, also share one hash.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Overwrites every field of this instance in wire order. It must follow writeToParcel line for
     * line.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.coverImg = source.readString();
        this.createtime = source.readString();
        this.id = source.readString();
        this.recType = source.readInt();
        this.siteId = source.readString();
        this.sort = source.readInt();
        this.summary = source.readString();
        this.title = source.readString();
        this.totalNumOfPaiPai = source.readInt();
        this.userId = source.readString();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalNumOfPaiPai(int totalNumOfPaiPai) {
        this.totalNumOfPaiPai = totalNumOfPaiPai;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ints are interleaved with strings here: recType follows id, sort follows siteId, and
     * totalNumOfPaiPai follows title. Swapping any pair shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.id);
        dest.writeInt(this.recType);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.summary);
        dest.writeString(this.title);
        dest.writeInt(this.totalNumOfPaiPai);
        dest.writeString(this.userId);
    }

    protected SubjectBean(Parcel in) {
        this.code = in.readString();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.id = in.readString();
        this.recType = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.summary = in.readString();
        this.title = in.readString();
        this.totalNumOfPaiPai = in.readInt();
        this.userId = in.readString();
    }

    /**
     * Must stay public, static, final and named CREATOR, because the framework looks it up by that
     * name. SubjectDetailResponse also relies on it through readParcelable.
     */
    public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
