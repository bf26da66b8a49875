package com.solmelio.gansu.core.utils;

import com.solmelio.module_uar.bean.param.PageInfoBean;

/**
 * PageInfoBean with the article fields that the click and page-view tracking reads: the tally
 * ("原创" marks original work) and the author, plus the page name and reporter.
 */
public class PageInfoBeanEx extends PageInfoBean {
    private String tally;
    private String author;
    private String pageName;
    private String reporterName;

    public String getTally() {
        return tally;
    }

    public void setTally(String tally) {
        this.tally = tally;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPublishTime(String publishTime) {
        setPubTime(publishTime);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }
}
