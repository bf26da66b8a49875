/*
 * Holds a user's profile details, contact data and demographic values, all as plain strings, and
 * makes them Parcelable. writeToParcel and the Parcel constructor walk the seven fields in one
 * shared order, and CREATOR connects that constructor to Parcel readers. No field is checked or
 * formatted here, so values such as birth keep whatever form the caller set.
 */
package com.solmelio.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailBean implements Parcelable {

    public String nickname;
    public String email;
    public String cellphone;
    public String gender;
    public String birth;
    public String generation;
    public String ageGroup;
    /**
     * Leaves every field null until its setter runs.
     */
    public DetailBean() {
    }

    public String getAgeGroup() {
        return ageGroup;
    }
    public String getBirth() {
        return birth;
    }
    @Override
    public int describeContents() {
        // Zero: nothing here is a file descriptor.
        return 0;
    }
    public String getCellphone() {
        return cellphone;
    }
    public String getEmail() {
        return email;
    }
    public String getGender() {
        return gender;
    }
    public String getGeneration() {
        return generation;
    }
    public String getNickname() {
        return nickname;
    }
    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }
    public void setBirth(String birth) {
        this.birth = birth;
    }
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public void setGeneration(String generation) {
        this.generation = generation;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is nickname, email, cellphone, gender, birth, generation, ageGroup, and the
        // Parcel constructor must read in this exact sequence.
        dest.writeString(this.nickname);
        dest.writeString(this.email);
        dest.writeString(this.cellphone);
        dest.writeString(this.gender);
        dest.writeString(this.birth);
        dest.writeString(this.generation);
        dest.writeString(this.ageGroup);
    }

    /**
     * Mirrors writeToParcel. Because every field is a String, a misordered read would not fail but
     * would silently swap values, for example putting the email into nickname.
     */
    public DetailBean(Parcel in) {
        this.nickname = in.readString();
        this.email = in.readString();
        this.cellphone = in.readString();
        this.gender = in.readString();
        this.birth = in.readString();
        this.generation = in.readString();
        this.ageGroup = in.readString();
    }

    public static final Creator<DetailBean> CREATOR = new Creator<DetailBean>() {
        @Override
        public DetailBean createFromParcel(Parcel source) {
            return new DetailBean(source);
        }

        @Override
        public DetailBean[] newArray(int size) {
            return new DetailBean[size];
        }
    };
}
