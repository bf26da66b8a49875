/*
 * Holds one radio or television entry of seventeen fields: ids, names, titles, images, links and
 * two ints. Setters exist for type, channel id, program id, live program name, cover image,
 * carousel image, list pattern, url and share link, so code can adjust these after the bean is
 * built; the rest are read-only. writeToParcel writes every field in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that order.
 */
package com.solmelio.gansu.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio or television item (contentType 22, 23 live; 26, 27 on demand).
 */
public class RadioTelevisionBean implements Parcelable {
    private String id;
    /**
     * A plain int with a setter; the class checks it against no range, so any value is kept and
     * parcelled as is.
     */
    private int type;
    private String channelId;
    private String channelName;
    private String programId;
    private String liveProgramName;
    private String title;
    private String summary;
    private String coverImg;
    /**
     * coverImg and coverImg_s are separate fields, each with its own parcel slot, written one
     * right after the other.
     */
    private String coverImg_s;
    private String mCarouselImg;
    /**
     * The second int of the bean, written between mCarouselImg and url; its slot position matters
     * because strings surround it.
     */
    private int mListpattern;
    private String url;
    private String path;
    private String shareUrl;
    private String tally;
    /**
     * Kept as a string rather than parsed into a time value, and parcelled as the final field.
     */
    private String createtime;

    public RadioTelevisionBean() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public void setLiveProgramName(String liveProgramName) {
        this.liveProgramName = liveProgramName;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getmCarouselImg() {
        return mCarouselImg;
    }

    public void setmCarouselImg(String mCarouselImg) {
        this.mCarouselImg = mCarouselImg;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public void setmListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTally() {
        return tally;
    }

    public String getCreatetime() {
        return createtime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seventeen writes in declaration order, with type second and mListpattern twelfth sitting
        // between strings. Inserting a new field anywhere needs the same insertion at the same
        // position in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.programId);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.mCarouselImg);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.url);
        dest.writeString(this.path);
        dest.writeString(this.shareUrl);
        dest.writeString(this.tally);
        dest.writeString(this.createtime);
    }

    protected RadioTelevisionBean(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.programId = in.readString();
        this.liveProgramName = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.mCarouselImg = in.readString();
        // Read as an int in the twelfth slot, matching writeInt(mListpattern); a string read here
        // would shift every later field.
        this.mListpattern = in.readInt();
        this.url = in.readString();
        this.path = in.readString();
        this.shareUrl = in.readString();
        this.tally = in.readString();
        // Last read; any added field needs its write and read placed at the same point in both
        // sequences.
        this.createtime = in.readString();
    }

    public static final Creator<RadioTelevisionBean> CREATOR = new Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel source) {
            return new RadioTelevisionBean(source);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };
}
