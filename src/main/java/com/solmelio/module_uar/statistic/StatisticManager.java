package com.solmelio.module_uar.statistic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the statistic item of each page, keyed by the page fragment's hashCode, and which one is
 * current. The three registering methods are the same operation under the names the adapters use.
 */
public class StatisticManager {
    private final Map<Integer, StatisticItem> items = new ConcurrentHashMap<>();
    private volatile StatisticItem currentItem;

    private static class SingletonHolder {
        static final StatisticManager INSTANCE = new StatisticManager();
    }

    public static StatisticManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register(int key, StatisticItem item) {
        if (item != null) {
            items.put(key, item);
        }
    }

    public void addStatistic(int key, StatisticItem item) {
        register(key, item);
    }

    public void bindPage(int key, StatisticItem item) {
        register(key, item);
    }

    /**
     * Makes the page's item current; a page with no registered item leaves the current one.
     */
    public void start(int key) {
        StatisticItem item = items.get(key);
        if (item != null) {
            currentItem = item;
        }
    }

    /**
     * A page without an item of its own came to the front: later reports carry no module or
     * channel until another page is started.
     */
    public void recordResume() {
        currentItem = null;
    }

    public StatisticItem getCurrentItem() {
        return currentItem;
    }
}
