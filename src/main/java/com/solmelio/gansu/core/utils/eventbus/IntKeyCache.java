/*
 * Keeps one shared map from int keys to values. getInstance creates the single instance lazily,
 * and the volatile field with the double-checked lock gives every thread the same object. put,
 * remove and clear change the same map that getEntries returns.
 */
package com.solmelio.gansu.core.utils.eventbus;

import java.util.HashMap;
import java.util.Map;

public class IntKeyCache<T> {
    private static volatile IntKeyCache INSTANCE = null;
    private Map<Integer, T> entries = new HashMap<>();

    public static IntKeyCache getInstance() {
        if(INSTANCE == null) {
            synchronized(IntKeyCache.class) {
                if(INSTANCE == null) {
                    INSTANCE = new IntKeyCache();
                }
            }
        }
        return INSTANCE;
    }

    public Map<Integer, T> getEntries() {
        return entries;
    }

    public void put(int key,T o){
        entries.put(key,o);
    }

    public void clear(){
        entries.clear();
    }

    public void remove(int key) {

        if(entries != null && !entries.isEmpty()){

            entries.remove(key);
        }
    }
}
