/*
 * Holds one exam task record of strings and ints, with plain getters and setters and no logic in
 * them. It implements Parcelable directly with no superclass, so a parcel holds only its fourteen
 * fields. writeToParcel and the Parcel constructor must keep the same field order and the same
 * types.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamBean implements Parcelable {

    private String examTitle;	//试卷名称
    private String coverImg;//	云平台试卷的封面图
    private int examType;	//1外部试卷（包括图片）2云平台出卷
    private int isLimitTime;//	云平台测试是否限制时间1是 0不限制
    private int maxBarrier;//	最大关卡数
    private String url;	//外部链接地址
    private String sampleUrl;//h5样卷
    private int integral;//完成答题的积分
    /**
     * The start and end times are kept as raw strings. No parsing or range check happens here, so
     * callers must compare or format them themselves.
     */
    private String startTime;//任务开始时间
    private String id;
    private String endTime;//	任务结束时间
    private int isUpLimit;//是否有答题上限（0不限制，已1时，答题超出maxBarrier后不予加分）
    /**
     * Stored as an int flag rather than a boolean, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int isAnswer;// 是否已经做过这个考题（1为做过0为未做过）
    private int isJf;//答案是否已经加分（1为已加分 0为未加分）

    public ExamBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public int getExamType() {
        return examType;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public int getIsJf() {
        return isJf;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public int getIsUpLimit() {
        return isUpLimit;
    }

    public int getMaxBarrier() {
        return maxBarrier;
    }

    public String getSampleUrl() {
        return sampleUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExamTitle(String examTitle) {
        this.examTitle = examTitle;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsJf(int isJf) {
        this.isJf = isJf;
    }

    public void setIsLimitTime(int isLimitTime) {
        this.isLimitTime = isLimitTime;
    }

    public void setIsUpLimit(int isUpLimit) {
        this.isUpLimit = isUpLimit;
    }

    public void setMaxBarrier(int maxBarrier) {
        this.maxBarrier = maxBarrier;
    }

    public void setSampleUrl(String sampleUrl) {
        this.sampleUrl = sampleUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Used by Android to rebuild instances from a parcel. createFromParcel hands off to the
     * protected Parcel constructor, and newArray gives typed arrays for array reads.
     */
    public static final Parcelable.Creator<ExamBean> CREATOR = new Parcelable.Creator<ExamBean>() {
        @Override
        public ExamBean createFromParcel(Parcel source) {
            return new ExamBean(source);
        }

        @Override
        public ExamBean[] newArray(int size) {
            return new ExamBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order follows the field declaration order. The Parcel constructor relies on that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.examTitle);
        dest.writeString(this.coverImg);
        dest.writeInt(this.examType);
        dest.writeInt(this.isLimitTime);
        dest.writeInt(this.maxBarrier);
        dest.writeString(this.url);
        dest.writeString(this.sampleUrl);
        dest.writeInt(this.integral);
        dest.writeString(this.startTime);
        dest.writeString(this.id);
        dest.writeString(this.endTime);
        dest.writeInt(this.isUpLimit);
        dest.writeInt(this.isAnswer);
        dest.writeInt(this.isJf);
    }

    /**
     * Reads in exactly the write order. Moving one readInt ahead of a readString would shift every
     * later value, for example putting url's data into maxBarrier.
     */
    protected ExamBean(Parcel in) {
        this.examTitle = in.readString();
        this.coverImg = in.readString();
        this.examType = in.readInt();
        this.isLimitTime = in.readInt();
        this.maxBarrier = in.readInt();
        this.url = in.readString();
        this.sampleUrl = in.readString();
        this.integral = in.readInt();
        this.startTime = in.readString();
        this.id = in.readString();
        this.endTime = in.readString();
        this.isUpLimit = in.readInt();
        this.isAnswer = in.readInt();
        this.isJf = in.readInt();
    }
}
