package com.solmelio.gansu.dao.model.others;

/**
 * Target of an app link, filled from the link's query parameters (all kept as text).
 */
public class OpenAppBean {

    private String id;

    private String url;

    private String contentType;

    private String mListPattern;

    private String programId;

    private String mediaId;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getContentType() {
        return contentType;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public String getProgramId() {
        return programId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
