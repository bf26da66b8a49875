/*
 * Carries an openable message between components as a Parcelable, holding listpattern and isChild
 * as ints rather than the text that the push payload bean uses. Callers fill it through setters.
 * writeToParcel then writes it field by field, and the Parcel constructor rebuilds it through
 * CREATOR in the same order. getTitle reads the content field, so the title is whatever setContent
 * stored.
 */
package com.solmelio.gansu.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push or WeChat message turned into something the app can open. msgType 1 opens the user's
 * message list; other types open the content id/contentType.
 */
public class NotifyMessage implements Parcelable {

    private String id;

    private int contentType;

    private int listpattern;

    private int isChild;

    private String pubUrl;

    /**
     * Only the Parcel constructor assigns this field, so a newly built instance has it as null.
     */
    private String detailJsonPath;

    private int msgType;

    /**
     * msgCode and messageId have setters but no getters, and they still travel through the parcel.
     */
    private String msgCode;

    private String messageId;

    private String content;

    public NotifyMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /** The message's text, set as its content, is its title. */
    public String getTitle() {
        return content;
    }

    public int getListpattern() {
        return listpattern;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in the fixed order the Parcel constructor reads: ints for contentType,
     * listpattern, isChild and msgType, and strings for the rest. Swapping two int reads on the
     * other side, such as listpattern and isChild, raises no error but silently exchanges their
     * values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.listpattern);
        dest.writeInt(this.isChild);
        dest.writeString(this.pubUrl);
        dest.writeString(this.detailJsonPath);
        dest.writeInt(this.msgType);
        dest.writeString(this.msgCode);
        dest.writeString(this.messageId);
        dest.writeString(this.content);
    }

    protected NotifyMessage(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        this.listpattern = in.readInt();
        this.isChild = in.readInt();
        this.pubUrl = in.readString();
        this.detailJsonPath = in.readString();
        this.msgType = in.readInt();
        this.msgCode = in.readString();
        this.messageId = in.readString();
        this.content = in.readString();
    }

    /**
     * Android needs this field to rebuild a NotifyMessage from a Parcel. Each call makes a new
     * instance through the protected constructor.
     */
    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
