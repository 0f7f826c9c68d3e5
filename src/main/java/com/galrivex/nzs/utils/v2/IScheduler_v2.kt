package com.galrivex.nzs.utils.v2

import rx.Scheduler

/**
 * Lets v2 presenters get schedulers without naming concrete ones.
 */
interface IScheduler_v2 {
    fun mainThread(): Scheduler

    fun backgroundThread(): Scheduler
}
