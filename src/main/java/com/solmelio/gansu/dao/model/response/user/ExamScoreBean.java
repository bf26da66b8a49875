/*
 * A read-only record of one exam result: its title, the points earned and the end time as a
 * string, with no parcel support.
 */
package com.solmelio.gansu.dao.model.response.user;

public class ExamScoreBean {
    private String examTitle;
    private int integral;
    private String endTime;

    public String getExamTitle() {
        return examTitle;
    }

    public int getIntegral() {
        return integral;
    }

    public String getEndTime() {
        return endTime;
    }
}
