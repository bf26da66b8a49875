/*
 * A read-only record of one exam entry with a title, an int specialType, an int isLimitTime value
 * and start and end times kept as strings; nothing here parses or checks the times.
 */
package com.solmelio.gansu.dao.model.response.user;

public class ExamSpecialBean {
    private String title;
    private int specialType;
    private int isLimitTime;
    private String startTime;
    private String endTime;

    public String getTitle() {
        return title;
    }

    public int getSpecialType() {
        return specialType;
    }

    public int getIsLimitTime() {
        return isLimitTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
