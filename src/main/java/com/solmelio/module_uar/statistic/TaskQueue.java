package com.solmelio.module_uar.statistic;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * The report queue. TrackTaskManager's thread takes tasks in order and runs them on its pool.
 * postTask puts a task at the head, so it runs before the reports already waiting.
 */
public class TaskQueue {
    private final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<>();

    private static class SingletonHolder {
        static final TaskQueue INSTANCE = new TaskQueue();
    }

    public static TaskQueue getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addTask(Runnable task) {
        if (task != null) {
            tasks.offerLast(task);
        }
    }

    public void postTask(Runnable task) {
        if (task != null) {
            tasks.offerFirst(task);
        }
    }

    /**
     * Blocks until a task is queued. An interrupted wait yields an EmptyTask, so the caller never
     * gets null and its loop goes on to check whether it was stopped.
     */
    public Runnable takeTask() {
        try {
            return tasks.takeFirst();
        } catch (InterruptedException e) {
            return new EmptyTask();
        }
    }

    /**
     * Returns the next task, or null when the queue is empty.
     */
    public Runnable pollTask() {
        return tasks.pollFirst();
    }
}
