/*
 * Carries a counter update: an option code naming which count changes (reads, shares, praises,
 * question counts, register or fingerprint pushes) plus the target item's id and type, as a plain
 * mutable object. Its option codes use the same numbers as the same-named codes in
 * AddIntegralEvent, and the values between 2 and 9 are not defined here.
 */
package com.solmelio.gansu.dao.model.events;

public class AddCountEvent {

    // 阅读数
    public static final int OPT_READ = 0;
    // 分享数
    public static final int OPT_SHARE = 1;
    // 点赞数
    public static final int OPT_PRAISE = 2;
    // 圈子问答数量
    public static final int OPT_FQA = 9;
    // 内容问答数量
    public static final int OPT_CQA = 10;
    // 注册推送
    public static final int OPT_REGISTER = 11;
    public static final int OPT_COTINUOUS = 12;
    // 指纹信息推送
    public static final int OPT_FINGERPRINT = 13;

    private String id;

    private int type;

    private int optionType = OPT_READ;

    //是否为后台推送消息
    private boolean isPushMessage;

    private String challengeId;

    /**
     * Targets one item; challengeId stays null until setChallengeId is called, and isPushMessage
     * stays false.
     */
    public AddCountEvent(String id, int type, int optionType) {
        this.id = id;
        this.type = type;
        this.optionType = optionType;
    }

    public String getChallengeId() {
        return challengeId;
    }

    public String getId() {
        return id;
    }

    public int getOptionType() {
        return optionType;
    }

    public int getType() {
        return type;
    }

    public boolean isPushMessage() {
        return isPushMessage;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setPushMessage(boolean pushMessage) {
        isPushMessage = pushMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Builds an event with no item id, for counts keyed only by type and option; id and
     * challengeId stay null here.
     */
    public AddCountEvent(int type, int optionType, boolean isPushMessage) {
        this.type = type;
        this.optionType = optionType;
        this.isPushMessage = isPushMessage;
    }
}
