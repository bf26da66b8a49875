package com.solmelio.module_uar.statistic;

/**
 * The module (bottom tab tool type), group name and channel of a page. StatisticManager keeps one
 * per page and fillPageInfo copies the current one into every page report.
 */
public class StatisticItem {
    private final String moduleCode;
    private final String groupName;
    private final String channelId;

    public StatisticItem(String moduleCode) {
        this(moduleCode, null, null);
    }

    public StatisticItem(String moduleCode, String groupName, String channelId) {
        this.moduleCode = moduleCode;
        this.groupName = groupName;
        this.channelId = channelId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getChannelId() {
        return channelId;
    }
}
