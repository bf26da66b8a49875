/*
 * Runs the module's background work. Its run loop takes tasks from the TaskQueue and executes them
 * on a five-thread scheduled pool, and its constructor schedules a repeating timer on the same
 * pool. While the app is in the background, the timer queues a keep-alive report. In the
 * foreground, it measures the time since the last tick and may queue a usage-time report. Once
 * stopped is true, the loop drains the remaining tasks and shuts the pool down.
 */
package com.solmelio.module_uar.statistic;

import common.uar.base.util.LogUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 根据前后台的状态，定时执行统计对应的任务
 */

public class TrackTaskManager implements Runnable {

    public TaskQueue taskQueue;
    public ScheduledExecutorService executor;
    public ScheduledFuture<?> reportFuture;
    public boolean stopped = false;
    public int intervalMinutes = 0;
    public TrackTaskManager() {
        try {
            this.taskQueue = TaskQueue.getInstance();
            executor = Executors.newScheduledThreadPool(5);
            //上报间隔时间（前台2分钟，后台5分钟）
            this.intervalMinutes = StatisticConfig.isForeground() ? 2 : 5;
            reportFuture = executor.scheduleWithFixedDelay(new Runnable() {
                public void run() {
                    if (!StatisticConfig.isForeground()) {
                        StatisticManager2.getInstance().reportKeepAlive();
                    } else {
                        // If lastReportTime is still 0, the first foreground tick sees a very
                        // large duration, which the cap turns into 120000 ms.
                        long duration = System.currentTimeMillis() - StatisticConfig.lastReportTime;
                        if (duration > StatisticManager2.MAX_USE_TIME_MS) {
                            duration = StatisticManager2.MAX_USE_TIME_MS - 5 * 1000;
                        }
                        StatisticConfig.lastReportTime = System.currentTimeMillis();//每隔一段时间发送一次，这里是记录这一次发送时间，用于下次发送做减法。
                        if (StatisticManager2.timeReportEnabled && duration > 0) {
                            StatisticManager2.getInstance().reportPauseTime(String.valueOf(duration));
                        }
                    }
                }
            }, intervalMinutes * 60L, 60L * intervalMinutes, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtils.e("TrackTaskManagerThread", "TrackTaskManagerThread: " + e);
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * Returns true only if this call cancelled the timer. A null or already cancelled future gives
     * false. cancel(true) may interrupt a tick that is running.
     */
    public boolean cancelReporting() {
        if ((this.reportFuture != null) && (!this.reportFuture.isCancelled())) {
            return this.reportFuture.cancel(true);
        }
        return false;
    }

    @Override
    public void run() {
        // stopped is checked again only after each task taken from the queue has been handed to
        // the executor.
        while (!stopped) {
            Runnable r = taskQueue.takeTask();
            executor.execute(r);
        }
        // pollTask is called until it returns null, so every remaining task is handed to the
        // executor before shutdown.
        while (true) {
            Runnable r = taskQueue.pollTask();
            if (null != r) {
                executor.execute(r);
            } else {
                break;
            }
        }
        // 停止后执行完剩余任务再结束调度
        executor.shutdown();
    }

}
