/*
 * A plain holder for one message: sender name, portrait and sign, text, creation time and state,
 * all strings. It implements no interface, so it cannot be written to a parcel directly.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

public class QueryMessageByMediaListBean {
    private String userName;
    private String userPortrait;
    private String userSign;
    private String content;
    private String createTime;
    private String state;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }
}
