package com.solmelio.gansu.common.base;

/**
 * Returning false lets the default back handling run.
 */
public interface BackPressHandler {
    /**
     * 处理返回事件，返回 true 时表示已消费
     */
    boolean onBackPressed();
}
