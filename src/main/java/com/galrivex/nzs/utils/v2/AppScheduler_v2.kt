package com.galrivex.nzs.utils.v2

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Results on the Android main thread, work on RxJava's I/O threads.
 */
class AppScheduler_v2 : IScheduler_v2 {
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    override fun backgroundThread(): Scheduler = Schedulers.io()
}
