/*
 * Holds one video-on-demand program entry as plain fields with getters and setters, and lets it
 * cross Android component boundaries as a Parcelable. Identity for equals and hashCode rests on id
 * and programId only, so two entries with the same pair compare equal whatever their title, path
 * or selection state. writeToParcel, readFromParcel and the Parcel constructor must handle the
 * same fields in the same order and with the same types. CREATOR routes unparceling through the
 * constructor.
 */
package com.solmelio.gansu.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class VodProgramBean implements Parcelable {

    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String fileName;
    private String id;
    private int isLink;
    private int length;
    private String md5;
    private String metadata;
    private String path;
    private String period;
    private String programId;
    private String siteId;
    private int sort;
    private int source;
    private int state;
    private String summary;
    private String title;
    private int type;
    /**
     * Held only in memory: writeToParcel and both readers skip it, so a copy rebuilt from a Parcel
     * starts with playing set to false.
     */
    private boolean playing;

    /**
     * Carried through the Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isSelect;
    private String shareUrl;
    //是否后台播放
    private int isPlayAudioBackground;
    //频道ID
    private String channelId;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLink() {
        return isLink;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    /**
     * Maps a null path to the empty string, so callers can use string methods on the result
     * without a null check. setPath still stores null as given, and writeToParcel writes the raw
     * field.
     */
    public String getPath() {
        return path == null ? "" : path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIsPlayAudioBackground() {
        return isPlayAudioBackground;
    }

    public void setIsPlayAudioBackground(int isPlayAudioBackground) {
        this.isPlayAudioBackground = isPlayAudioBackground;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Compares exact runtime classes rather than using instanceof, so a subclass instance
        // never equals a plain VodProgramBean, which keeps equals symmetric.
        if (o == null || VodProgramBean.class != o.getClass()) {
            return false;
        }

        VodProgramBean that = (VodProgramBean) o;

        // Objects.equals treats two nulls as equal, so two beans whose ids are both null and whose
        // programId matches compare equal.
        return Objects.equals(this.id, that.id) && Objects.equals(this.programId, that.programId);

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal beans give equal hashes.
        // Changing id or programId after the bean is put into a HashSet or used as a HashMap key
        // makes the entry unreachable.
        return Objects.hash(id, programId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format. Each write needs a matching read at the
        // same position in readFromParcel and in the Parcel constructor, or every later field is
        // read from the wrong offset.
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(createtime);
        dest.writeString(fileName);
        dest.writeString(id);
        dest.writeInt(isLink);
        dest.writeInt(length);
        dest.writeString(md5);
        dest.writeString(metadata);
        dest.writeString(path);
        dest.writeString(period);
        dest.writeString(programId);
        dest.writeString(siteId);
        dest.writeInt(sort);
        dest.writeInt(source);
        dest.writeInt(state);
        dest.writeString(summary);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeByte(isSelect ? (byte) 1 : 0);
        dest.writeString(shareUrl);
        dest.writeInt(isPlayAudioBackground);
        dest.writeString(channelId);
    }

    /**
     * Overwrites the fields of an existing instance in writeToParcel's order and leaves playing
     * unchanged.
     */
    public void readFromParcel(Parcel source) {
        coverImg = source.readString();
        coverImg_s = source.readString();
        createtime = source.readString();
        fileName = source.readString();
        id = source.readString();
        isLink = source.readInt();
        length = source.readInt();
        md5 = source.readString();
        metadata = source.readString();
        path = source.readString();
        period = source.readString();
        programId = source.readString();
        siteId = source.readString();
        sort = source.readInt();
        // The parameter named source hides the int field source, so the field has to be reached
        // through this. Without it the int would be assigned to the Parcel parameter, which does
        // not compile.
        this.source = source.readInt();
        state = source.readInt();
        summary = source.readString();
        title = source.readString();
        type = source.readInt();
        isSelect = source.readByte() != 0;
        shareUrl = source.readString();
        isPlayAudioBackground = source.readInt();
        channelId = source.readString();
    }

    /**
     * Leaves every field at its Java default: strings null, ints 0 and booleans false.
     */
    public VodProgramBean() {
    }

    /**
     * Fills a new instance in the same order writeToParcel uses; CREATOR calls it.
     */
    protected VodProgramBean(Parcel in) {
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.fileName = in.readString();
        this.id = in.readString();
        this.isLink = in.readInt();
        this.length = in.readInt();
        this.md5 = in.readString();
        this.metadata = in.readString();
        this.path = in.readString();
        this.period = in.readString();
        this.programId = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.source = in.readInt();
        this.state = in.readInt();
        this.summary = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.shareUrl = in.readString();
        this.isPlayAudioBackground = in.readInt();
        this.channelId = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; the framework looks it up to rebuild
     * instances of this class.
     */
    public static final Creator<VodProgramBean> CREATOR = new Creator<VodProgramBean>() {
        public VodProgramBean createFromParcel(Parcel source) {
            return new VodProgramBean(source);
        }

        // Returns an array of nulls of the requested size, which the framework fills when it
        // unparcels arrays.
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
