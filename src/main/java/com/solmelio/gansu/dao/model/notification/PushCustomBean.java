/*
 * Holds the custom fields of a push message or splash ad link and carries them between components
 * as a Parcelable. writeToParcel writes the fields, and the Parcel constructor reads them back in
 * the same order when CREATOR rebuilds an instance. The two must stay in step field by field, ints
 * and strings alike.
 */
package com.solmelio.gansu.dao.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Custom fields of a push message or a splash ad link: the content to open. mListpattern and
 * isChild come as text.
 */
public class PushCustomBean implements Parcelable {

    private String id;

    private int contentType;

    private String mListpattern;

    private String pubUrl;

    private String isChild;

    private String msgCode;

    private String content;

    private int msgType;

    private String messageId;

    public PushCustomBean() {
    }

    public String getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public String getmListpattern() {
        return mListpattern;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public String getIsChild() {
        return isChild;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getContent() {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nine values in a fixed order: strings for the text fields and ints for contentType
     * and msgType. A null string is written as null and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeString(this.mListpattern);
        dest.writeString(this.pubUrl);
        dest.writeString(this.isChild);
        dest.writeString(this.msgCode);
        dest.writeString(this.content);
        dest.writeInt(this.msgType);
        dest.writeString(this.messageId);
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must be added at the same
     * position in both methods, or every later field is read from the wrong slot.
     */
    protected PushCustomBean(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readString();
        this.pubUrl = in.readString();
        this.isChild = in.readString();
        this.msgCode = in.readString();
        this.content = in.readString();
        this.msgType = in.readInt();
        this.messageId = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances from a Parcel, and
     * createFromParcel hands the work to the protected constructor.
     */
    public static final Parcelable.Creator<PushCustomBean> CREATOR = new Parcelable.Creator<PushCustomBean>() {
        @Override
        public PushCustomBean createFromParcel(Parcel source) {
            return new PushCustomBean(source);
        }

        @Override
        public PushCustomBean[] newArray(int size) {
            return new PushCustomBean[size];
        }
    };
}
