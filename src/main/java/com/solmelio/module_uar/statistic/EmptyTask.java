/*
 * Runnable whose run method does nothing when it is executed.
 */
package com.solmelio.module_uar.statistic;

/*
EmptyTask：什么也不干
 */
public class EmptyTask implements Runnable {

    @Override
    public void run() {
    }

}
