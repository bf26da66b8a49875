/*
 * Holds the points summary the server returns for one user: available and total points, ranking,
 * grade number, name and icon, a list of IntegralRuleData entries and a nested SigninContinuous
 * record. Apart from plain getters and setters, it is an Android Parcelable, so it can be passed
 * in Intents or Bundles. writeToParcel and the Parcel constructor must walk the same fields in the
 * same order, after BaseResponse has handled its own part. CREATOR is the entry point Android uses
 * to rebuild an instance.
 */
package com.solmelio.gansu.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;

import java.util.List;

/**
 * description : 我的积分接口
 */

public class PersonalIntegralResponse extends BaseResponse {

    private int availableIntegral;//可用积分
    private int currentRanking;  // 我的排名
    private String gradeIco;   // 等级图标
    private String gradeName;
    /**
     * Parcelled with writeTypedList and rebuilt through IntegralRuleData.CREATOR. A null list is
     * written as a marker and read back as null, not as an empty list.
     */
    private List<IntegralRuleData> gradeList;
    /**
     * Nested Parcelable, written with writeParcelable so that a null value survives the round
     * trip.
     */
    private SigninContinuous signinContinuous;
    private String userId;
    private int integral;
    private int grade;   //等级编号

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public int getCurrentRanking() {
        return currentRanking;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeIco() {
        return gradeIco;
    }

    public List<IntegralRuleData> getGradeList() {
        return gradeList;
    }

    public String getGradeName() {
        return gradeName;
    }

    public int getIntegral() {
        return integral;
    }

    public SigninContinuous getSigninContinuous() {
        return signinContinuous;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvailableIntegral(int availableIntegral) {
        this.availableIntegral = availableIntegral;
    }

    public void setCurrentRanking(int currentRanking) {
        this.currentRanking = currentRanking;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeIco(String gradeIco) {
        this.gradeIco = gradeIco;
    }

    public void setGradeList(List<IntegralRuleData> gradeList) {
        this.gradeList = gradeList;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setSigninContinuous(SigninContinuous signinContinuous) {
        this.signinContinuous = signinContinuous;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first because the Parcel constructor calls super(in) before it
        // reads anything declared here.
        super.writeToParcel(dest, flags);
        // This order (userId, integral, grade, ...) differs from the field declarations. The
        // constructor below mirrors it exactly, and reordering either side shifts every later
        // read.
        dest.writeString(this.userId);
        dest.writeInt(this.integral);
        dest.writeInt(this.grade);
        dest.writeInt(this.availableIntegral);
        dest.writeInt(this.currentRanking);
        dest.writeString(this.gradeIco);
        dest.writeString(this.gradeName);
        dest.writeTypedList(this.gradeList);
        dest.writeParcelable(this.signinContinuous, flags);
    }

    public PersonalIntegralResponse() {
    }

    protected PersonalIntegralResponse(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.integral = in.readInt();
        this.grade = in.readInt();
        this.availableIntegral = in.readInt();
        this.currentRanking = in.readInt();
        this.gradeIco = in.readString();
        this.gradeName = in.readString();
        this.gradeList = in.createTypedArrayList(IntegralRuleData.CREATOR);
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored ahead of the nested record.
        this.signinContinuous = in.readParcelable(SigninContinuous.class.getClassLoader());
    }

    public static final Parcelable.Creator<PersonalIntegralResponse> CREATOR = new Parcelable.Creator<PersonalIntegralResponse>() {
        @Override
        public PersonalIntegralResponse createFromParcel(Parcel source) {
            return new PersonalIntegralResponse(source);
        }

        @Override
        public PersonalIntegralResponse[] newArray(int size) {
            return new PersonalIntegralResponse[size];
        }
    };
}
