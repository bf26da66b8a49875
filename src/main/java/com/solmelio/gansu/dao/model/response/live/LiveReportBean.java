/*
 * Carries one report-video record of a live stream as a mutable Parcelable holder: plain getters
 * and setters over string, int and boolean fields, with getLiveCover as the only derived value. An
 * instance is flattened by writeToParcel and rebuilt either by CREATOR, which calls the protected
 * Parcel constructor, or by readFromParcel on an existing object. Both readers must consume fields
 * in exactly the order writeToParcel writes them, and that order differs from the declaration
 * order. Any added field has to go at the same position in all three methods.
 */
package com.solmelio.gansu.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 直播中和往期直播的采访视频部分
 */

public class LiveReportBean implements Parcelable {
    private int auditState;
    private String begintime;
    private String content;
    private String createtime;
    private int duration;//话题时间长度

    private String h5LiveAddress;//h5直播观看地址
    private String id;
    private String imgType;
    /**
     * Kept as an int rather than a boolean and parcelled with writeInt, as are isTop, auditState,
     * liveType and reportType.
     */
    private int isLiveCover;
    private int isTop;//是否推顶
    private String liveAddress;
    private String liveCover;
    /**
     * When non-empty, this value takes precedence over liveCover in getLiveCover.
     */
    private String liveCover_s;
    private String liveId;
    private int liveType;//直播类型：1001项目直播   1002赛事直播， 1000无声音主播
    private String playbackAddress;
    private String reportImg1;
    private String reportImg1_s;
    private String reportImg2;
    private String reportImg2_s;
    private String reportImg3;
    private String reportImg3_s;
    private String reportImg4;
    private String reportImg4_s;
    private int reportType;
    private String reportUrl;
    private String reporterName;
    /**
     * Unlike the int flags, isSelect and isPlaying are booleans and travel through the parcel as
     * one byte each. A selection or playing state set on the sending side therefore arrives
     * unchanged on the receiving side.
     */
    private boolean isSelect;
    private boolean isPlaying;

    private String siteId;
    private String timeStr;
    private String title;
    private String userId;
    private String userName;
    private String videoCover;
    private String videoCover_s;

    private String videoPath;

    private String watermark;
    private String widgetCfg;

    public int getAuditState() {
        return auditState;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getDuration() {
        return duration;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public String getId() {
        return id;
    }

    public String getImgType() {
        return imgType;
    }

    public int getIsLiveCover() {
        return isLiveCover;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    /**
     * Returns liveCover_s unless it is null or empty, and otherwise falls back to liveCover. For
     * example, liveCover_s "" with liveCover "a.jpg" yields "a.jpg", while liveCover_s "b.jpg"
     * yields "b.jpg" whatever liveCover holds. The result is null when liveCover_s is null or
     * empty and liveCover is null.
     */
    public String getLiveCover() {
        return TextUtils.isEmpty(liveCover_s)? liveCover:liveCover_s;
    }

    /**
     * Returns the raw field without the fallback that getLiveCover applies.
     */
    public String getLiveCover_s() {
        return liveCover_s;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public String getReportImg1() {
        return reportImg1;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public String getReportImg2() {
        return reportImg2;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public String getReportImg3() {
        return reportImg3;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public String getReportImg4() {
        return reportImg4;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public int getReportType() {
        return reportType;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getWidgetCfg() {
        return widgetCfg;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Overwrites every field of this instance from the parcel's current position, in the same
     * order as the Parcel constructor and writeToParcel. The caller must position the parcel at
     * the start of a record written by writeToParcel. Reading any field out of order would shift
     * every later value into the wrong field.
     */
    public void readFromParcel(android.os.Parcel parcel) {
        auditState = parcel.readInt();
        begintime = parcel.readString();
        content = parcel.readString();
        createtime = parcel.readString();
        h5LiveAddress = parcel.readString();
        id = parcel.readString();
        imgType = parcel.readString();
        isLiveCover = parcel.readInt();
        liveAddress = parcel.readString();
        liveCover = parcel.readString();
        liveCover_s = parcel.readString();
        liveId = parcel.readString();
        liveType = parcel.readInt();
        playbackAddress = parcel.readString();
        reportImg1 = parcel.readString();
        reportImg1_s = parcel.readString();
        reportImg2 = parcel.readString();
        reportImg2_s = parcel.readString();
        reportImg3 = parcel.readString();
        reportImg3_s = parcel.readString();
        reportImg4 = parcel.readString();
        reportImg4_s = parcel.readString();
        reportType = parcel.readInt();
        // reporterName follows reportType here, while reportUrl is read much later, after
        // videoPath, matching the write order rather than the declarations.
        reporterName = parcel.readString();
        siteId = parcel.readString();
        timeStr = parcel.readString();
        title = parcel.readString();
        userId = parcel.readString();
        userName = parcel.readString();
        videoCover = parcel.readString();
        videoCover_s = parcel.readString();
        videoPath = parcel.readString();
        reportUrl = parcel.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        isSelect = parcel.readByte() != 0;
        watermark = parcel.readString();
        widgetCfg = parcel.readString();
        isPlaying = parcel.readByte() != 0;
        // duration and isTop come last in the stream even though they are declared near the top of
        // the class.
        duration = parcel.readInt();
        isTop = parcel.readInt();
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setH5LiveAddress(String h5LiveAddress) {
        this.h5LiveAddress = h5LiveAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public void setIsLiveCover(int isLiveCover) {
        this.isLiveCover = isLiveCover;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    public void setLiveCover(String liveCover) {
        this.liveCover = liveCover;
    }

    public void setLiveCover_s(String liveCover_s) {
        this.liveCover_s = liveCover_s;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setPlaybackAddress(String playbackAddress) {
        this.playbackAddress = playbackAddress;
    }

    /**
     * isPlaying is part of the parcel, so it must be set before the object is written if the
     * receiver is to see it.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setReportImg1(String reportImg1) {
        this.reportImg1 = reportImg1;
    }

    public void setReportImg1_s(String reportImg1_s) {
        this.reportImg1_s = reportImg1_s;
    }

    public void setReportImg2(String reportImg2) {
        this.reportImg2 = reportImg2;
    }

    public void setReportImg2_s(String reportImg2_s) {
        this.reportImg2_s = reportImg2_s;
    }

    public void setReportImg3(String reportImg3) {
        this.reportImg3 = reportImg3;
    }

    public void setReportImg3_s(String reportImg3_s) {
        this.reportImg3_s = reportImg3_s;
    }

    public void setReportImg4(String reportImg4) {
        this.reportImg4 = reportImg4;
    }

    public void setReportImg4_s(String reportImg4_s) {
        this.reportImg4_s = reportImg4_s;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoCover_s(String videoCover_s) {
        this.videoCover_s = videoCover_s;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    public void setWidgetCfg(String widgetCfg) {
        this.widgetCfg = widgetCfg;
    }

    /**
     * Android looks this field up by name to rebuild instances. createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an array of nulls for typed-array
     * reads.
     */
    public static final Creator<LiveReportBean> CREATOR = new Creator<LiveReportBean>() {
        @Override
        public LiveReportBean createFromParcel(Parcel source) {
            return new LiveReportBean(source);
        }

        @Override
        public LiveReportBean[] newArray(int size) {
            return new LiveReportBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no field holds a file descriptor; every field here is a string, int or
        // boolean.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fields in a fixed order that both readers mirror; the flags argument is not
        // consulted.
        dest.writeInt(auditState);
        dest.writeString(begintime);
        dest.writeString(content);
        dest.writeString(createtime);
        dest.writeString(h5LiveAddress);
        dest.writeString(id);
        dest.writeString(imgType);
        dest.writeInt(isLiveCover);
        dest.writeString(liveAddress);
        dest.writeString(liveCover);
        dest.writeString(liveCover_s);
        dest.writeString(liveId);
        dest.writeInt(liveType);
        dest.writeString(playbackAddress);
        dest.writeString(reportImg1);
        dest.writeString(reportImg1_s);
        dest.writeString(reportImg2);
        dest.writeString(reportImg2_s);
        dest.writeString(reportImg3);
        dest.writeString(reportImg3_s);
        dest.writeString(reportImg4);
        dest.writeString(reportImg4_s);
        dest.writeInt(reportType);
        dest.writeString(reporterName);
        dest.writeString(siteId);
        dest.writeString(timeStr);
        dest.writeString(title);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(videoCover);
        dest.writeString(videoCover_s);
        dest.writeString(videoPath);
        dest.writeString(reportUrl);
        // Booleans are encoded as a single byte, 1 for true and 0 for false, because the readers
        // decode them with readByte.
        dest.writeByte( isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(watermark);
        dest.writeString(widgetCfg);
        dest.writeByte(isPlaying ? (byte) 1 : (byte) 0);
        dest.writeInt(duration);
        dest.writeInt(isTop);

    }

    /**
     * Leaves every string null, every int 0 and both flags false until setters or readFromParcel
     * fill them.
     */
    public LiveReportBean() {
    }

    /**
     * Reads the same sequence as readFromParcel. The two must stay identical, or objects built by
     * CREATOR and objects refilled in place would disagree.
     */
    protected LiveReportBean(Parcel in) {
        auditState = in.readInt();
        begintime = in.readString();
        content = in.readString();
        createtime = in.readString();
        h5LiveAddress = in.readString();
        id = in.readString();
        imgType = in.readString();
        isLiveCover = in.readInt();
        liveAddress = in.readString();
        liveCover = in.readString();
        liveCover_s = in.readString();
        liveId = in.readString();
        liveType = in.readInt();
        playbackAddress = in.readString();
        reportImg1 = in.readString();
        reportImg1_s = in.readString();
        reportImg2 = in.readString();
        reportImg2_s = in.readString();
        reportImg3 = in.readString();
        reportImg3_s = in.readString();
        reportImg4 = in.readString();
        reportImg4_s = in.readString();
        reportType = in.readInt();
        reporterName = in.readString();
        siteId = in.readString();
        timeStr = in.readString();
        title = in.readString();
        userId = in.readString();
        userName = in.readString();
        videoCover = in.readString();
        videoCover_s = in.readString();
        videoPath = in.readString();
        reportUrl = in.readString();
        isSelect = in.readByte() != 0;
        watermark = in.readString();
        widgetCfg = in.readString();
        // isPlaying is read after watermark and widgetCfg, two strings away from isSelect, exactly
        // as written.
        isPlaying = in.readByte() != 0;
        duration = in.readInt();
        isTop = in.readInt();
    }
}
