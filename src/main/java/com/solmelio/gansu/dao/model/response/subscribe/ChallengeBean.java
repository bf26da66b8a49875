/*
 * Carries one challenge entry as raw fields, plus derived getters that turn those fields into
 * display values. getEndTime, getPcIcon, getStatusTxt, getTasks and getTitle compute their results
 * from the stored fields on every call without caching, so a setter change shows at once.
 * getPcIcon returns drawable resource IDs from this module's R class, and isEndTimeAfter hands the
 * date comparison to DateUtils2. The Parcelable methods share one field order, which is the
 * contract between the writer and both readers.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.R;

import java.util.ArrayList;

/**
 * Description:挑战赛bean
 */
public class ChallengeBean implements Parcelable {
    private String coverImg;
    private String deadline;
    private String deadlineStr;
    private String id;
    private int numberOfWorks;
    private String requirements;
    private String reward;
    private String rules;
    private String shareCoverImg;
    private String shareUrl;
    private String shortly;
    private String siteId;
    private int siteLevel;
    /**
     * Read by getPcIcon and getStatusTxt, which treat only 1 as ended and every other value as
     * running.
     */
    private int expired;
    private String siteName;
    private String sponsor;
    private String title;
    private String limitJsonPath;

    public String getCoverImg() {
        return this.coverImg;
    }

    public String getDeadline() {
        return this.deadline;
    }

    public String getDeadlineStr() {
        return this.deadlineStr;
    }

    /**
     * Prefers deadlineStr and falls back to deadline when deadlineStr is null or empty. For
     * deadlineStr "" and deadline "d" the result is "d", and it is null when both are unset.
     */
    public String getEndTime() {
        return !TextUtils.isEmpty(this.deadlineStr) ? this.deadlineStr : this.deadline;
    }

    public int getExpired() {
        return this.expired;
    }

    public String getId() {
        return this.id;
    }

    public int getNumberOfWorks() {
        return this.numberOfWorks;
    }

    public int getPcIcon() {
        //未结束
        if (this.expired == 0) {
            return R.drawable.ic_challenge_ing;
        }
        //已结束
        if (this.expired == 1) {
            return R.drawable.ic_challenge_finish;
        }
        // Any value other than 0 or 1, for example 2, falls through to the running icon, the same
        // as 0.
        return R.drawable.ic_challenge_ing;
    }

    public String getRequirements() {
        return this.requirements;
    }

    public String getReward() {
        return this.reward;
    }

    public String getRules() {
        return this.rules;
    }

    public String getShareCoverImg() {
        return this.shareCoverImg;
    }

    public String getShareUrl() {
        return this.shareUrl;
    }

    public String getShortly() {
        return this.shortly;
    }

    public String getSiteId() {
        return this.siteId;
    }

    public int getSiteLevel() {
        return this.siteLevel;
    }

    public String getSiteName() {
        return this.siteName;
    }

    public String getSponsor() {
        return this.sponsor;
    }

    public String getStatusTxt() {
        //已结束
        if (this.expired == 1) {
            return "已结束";
        }
        //未结束
        else {
            // Every value except 1, including 0 and negative values, reports as running, which
            // matches getPcIcon's fallback.
            return "进行中";
        }
    }

    /**
     * Builds a new list on each call in the fixed order reward, requirements, rules, and skips any
     * that is null or empty. With only rules set, the list holds one entry. Changing the returned
     * list does not affect this bean.
     */
    public ArrayList<ChallengeTaskBean> getTasks() {
        ArrayList<ChallengeTaskBean> list = new ArrayList<>();

        if (!TextUtils.isEmpty(this.reward)) {
            list.add(new ChallengeTaskBean("奖励方式", this.reward));
        }
        if (!TextUtils.isEmpty(this.requirements)) {
            list.add(new ChallengeTaskBean("具体要求", this.requirements));
        }
        if (!TextUtils.isEmpty(this.rules)) {
            list.add(new ChallengeTaskBean("规则说明", this.rules));
        }
        return list;
    }

    public String getTitle() {
        // Returns the empty string instead of null, so the result can go straight into a text view
        // or a concatenation.
        return (!TextUtils.isEmpty(this.title)) ? this.title : "";
    }

    public int getWorksNum() {
        // Returns the same value as getNumberOfWorks.
        return this.numberOfWorks;
    }

    public boolean isEndTimeAfter() {
        // True only when DateUtils2.compareWithNow returns exactly 1 for deadlineStr. It reads
        // deadlineStr alone, without the fallback to deadline that getEndTime uses.
        return DateUtils2.compareWithNow(this.deadlineStr) == 1;
    }

    public boolean isShowPC() {
        // True for siteLevel 1 or 2 only; 0 and 3 both give false.
        return this.siteLevel == 1 || this.siteLevel == 2;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setDeadlineStr(String deadlineStr) {
        this.deadlineStr = deadlineStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumberOfWorks(int numberOfWorks) {
        this.numberOfWorks = numberOfWorks;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setShareCoverImg(String shareCoverImg) {
        this.shareCoverImg = shareCoverImg;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortly(String shortly) {
        this.shortly = shortly;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteLevel(int siteLevel) {
        this.siteLevel = siteLevel;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLimitJsonPath() {
        return limitJsonPath;
    }

    public void setLimitJsonPath(String limitJsonPath) {
        this.limitJsonPath = limitJsonPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes define the Parcel layout and must match readFromParcel and the Parcel
        // constructor one for one. siteLevel and expired are ints placed between strings, so a
        // read of the wrong type shifts every later field.
        dest.writeString(this.coverImg);
        dest.writeString(this.deadline);
        dest.writeString(this.deadlineStr);
        dest.writeString(this.id);
        dest.writeInt(this.numberOfWorks);
        dest.writeString(this.requirements);
        dest.writeString(this.reward);
        dest.writeString(this.rules);
        dest.writeString(this.shareCoverImg);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shortly);
        dest.writeString(this.siteId);
        dest.writeInt(this.siteLevel);
        dest.writeInt(this.expired);
        dest.writeString(this.siteName);
        dest.writeString(this.sponsor);
        dest.writeString(this.title);
        dest.writeString(this.limitJsonPath);
    }

    /**
     * Refills an existing instance in writeToParcel's order, overwriting every field.
     */
    public void readFromParcel(Parcel source) {
        this.coverImg = source.readString();
        this.deadline = source.readString();
        this.deadlineStr = source.readString();
        this.id = source.readString();
        this.numberOfWorks = source.readInt();
        this.requirements = source.readString();
        this.reward = source.readString();
        this.rules = source.readString();
        this.shareCoverImg = source.readString();
        this.shareUrl = source.readString();
        this.shortly = source.readString();
        this.siteId = source.readString();
        this.siteLevel = source.readInt();
        this.expired = source.readInt();
        this.siteName = source.readString();
        this.sponsor = source.readString();
        this.title = source.readString();
        this.limitJsonPath = source.readString();
    }

    /**
     * Leaves strings null and ints 0, so getStatusTxt reports running and getTitle returns the
     * empty string until fields are set.
     */
    public ChallengeBean() {
    }

    /**
     * Rebuilds an instance in writeToParcel's order; CREATOR calls it.
     */
    protected ChallengeBean(Parcel in) {
        this.coverImg = in.readString();
        this.deadline = in.readString();
        this.deadlineStr = in.readString();
        this.id = in.readString();
        this.numberOfWorks = in.readInt();
        this.requirements = in.readString();
        this.reward = in.readString();
        this.rules = in.readString();
        this.shareCoverImg = in.readString();
        this.shareUrl = in.readString();
        this.shortly = in.readString();
        this.siteId = in.readString();
        this.siteLevel = in.readInt();
        this.expired = in.readInt();
        this.siteName = in.readString();
        this.sponsor = in.readString();
        this.title = in.readString();
        this.limitJsonPath = in.readString();
    }

    /**
     * The framework finds this field when it unparcels this type, including when
     * ChallengeDetailBean calls readParcelable.
     */
    public static final Creator<ChallengeBean> CREATOR = new Creator<ChallengeBean>() {
        public ChallengeBean createFromParcel(Parcel source) {
            return new ChallengeBean(source);
        }

        public ChallengeBean[] newArray(int size) {
            return new ChallengeBean[size];
        }
    };
}
