/*
 * Supplies RxJava schedulers for main-thread and background work, so implementations can be
 * swapped.
 */
package com.galrivex.nzs.utils;

import rx.Scheduler;

public interface IScheduler {

    public Scheduler mainThread();

    public Scheduler backgroundThread();
}
