/*
 * Plain holder of a name and a duration string, with getters only; not Parcelable.
 */
package com.solmelio.gansu.dao.model.response.subscribe;

public class LiveRecordBean {
    private String name;
    private String duration;

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }
}
