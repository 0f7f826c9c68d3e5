/*
 * Base view contract with a single way to show a text message.
 */
package com.galrivex.nzs.mvp.views.v2

interface View_v2 {
    fun showMessage(message: String)
}
