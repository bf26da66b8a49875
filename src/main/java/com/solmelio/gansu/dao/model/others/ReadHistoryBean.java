/*
 * One reading-history entry kept as JSON: content id and type, title, list pattern, url, child
 * flag, an optional radio or television payload, and the read time. The time is taken in as epoch
 * milliseconds and stored already formatted, so the getter hands back text rather than a number.
 */
package com.solmelio.gansu.dao.model.others;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;

/**
 * One entry of the reading history, stored as JSON. time is kept as "yyyy-MM-dd HH:mm:ss".
 */
public class ReadHistoryBean {

    private String contentId;

    private int contentType;

    private String title;

    private String time;

    private int mListpattern;

    private String url;

    private int ischild;

    private RadioTelevisionBean radioTelevisionBean;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    /**
     * Formats the time when it is set, using DateUtils2 with the pattern yyyy-MM-dd HH:mm:ss. No
     * setter takes the text directly, and the millis are not kept, so the original number cannot
     * be read back.
     */
    public void setTime(long millis) {
        this.time = DateUtils2.formatDate(millis, "yyyy-MM-dd HH:mm:ss");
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

    public int getIschild() {
        return ischild;
    }

    public void setIschild(int ischild) {
        this.ischild = ischild;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public void setRadioTelevisionBean(RadioTelevisionBean radioTelevisionBean) {
        this.radioTelevisionBean = radioTelevisionBean;
    }
}
