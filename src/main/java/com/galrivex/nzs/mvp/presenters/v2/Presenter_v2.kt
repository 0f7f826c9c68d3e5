/*
 * Lifecycle hooks and view attachment shared by v2 presenters.
 */
package com.galrivex.nzs.mvp.presenters.v2

import com.galrivex.nzs.mvp.views.v2.View_v2

interface Presenter_v2 {

    fun onCreate()

    fun onStart()

    fun onStop()

    fun attachView(v: View_v2?)

    fun onDestroy()
}
