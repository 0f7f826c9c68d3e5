/*
 * Gives v2 presenters a common base that holds the view, service and scheduler, loads the stored
 * access token and device GUID from private shared preferences named by the package, and keeps
 * subscriptions so onDestroy can release them. getExceptionMessage turns a failure into text for
 * the user.
 */
package com.galrivex.nzs.mvp.presenters.v2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.galrivex.nzs.BaseApplication
import com.galrivex.nzs.domain.v2.Services_v2
import com.galrivex.nzs.model.rest.exception.RetrofitException
import com.galrivex.nzs.mvp.views.v2.View_v2
import com.galrivex.nzs.utils.v2.IScheduler_v2

import java.util.UUID

import rx.Subscription
import rx.subscriptions.Subscriptions

abstract class BasePresenter_v2(activity: Activity?, mservice: Services_v2<*>, scheduler: IScheduler_v2) : Presenter_v2 {
    /**
     * Starts as an empty subscription, so onDestroy can unsubscribe it even when nothing was ever
     * assigned.
     */
    @JvmField protected var subscription: Subscription = Subscriptions.empty()
    private var subscriptionCreate: Subscription = Subscriptions.empty()
    private var subscriptionDelete: Subscription = Subscriptions.empty()

    @JvmField protected var mView: View_v2? = null
    private var mactivity: Activity? = null

    @JvmField protected var mService: Services_v2<*>?
    @JvmField protected var mscheduler: IScheduler_v2?
    protected var preferences: SharedPreferences?


    private var access_token: String? = null
    private var guid: String? = null


    open fun getAccessToken(): String? {
            // A token read here is returned but not cached, so every call made while the field is
            // empty reads the preferences again; with no stored token the result is the empty
            // string.
            if (access_token == null || access_token == "") {
                return BaseApplication.getBaseApplication().getSharedPreferences(BaseApplication.getBaseApplication().packageName, Context.MODE_PRIVATE)
                        .getString("access_token", "")
            }
            return access_token
        }

    // Generates a device GUID on first use and persists it in the shared preferences.
    open fun getDeviceID(): String? {
            // The empty string loaded in init counts as missing, so a device with no stored GUID
            // gets a new random UUID on the first call and keeps it in the field; apply() writes
            // to disk asynchronously.
            if (guid == null || guid == "") {

                guid = UUID.randomUUID().toString()

                BaseApplication.getBaseApplication().getSharedPreferences(BaseApplication.getBaseApplication().packageName, Context.MODE_PRIVATE)
                        .edit().putString("GUID", guid).apply()
            }
            return guid
        }

    open fun unSubscribe(subscription: Subscription?) {
        if (subscription != null && !subscription.isUnsubscribed) {
            subscription.unsubscribe()
        }
    }

    fun getMView(): View_v2? = mView
    fun setMView(v: View_v2?) { mView = v }
    fun getMService(): Services_v2<*>? = mService
    fun getMscheduler(): IScheduler_v2? = mscheduler
    /**
     * Replaces the stored reference without unsubscribing the previous one, so only the latest
     * subscription is released by onDestroy.
     */
    fun setSubscription(s: Subscription) { subscription = s }

    override fun attachView(v: View_v2?) {
        this.mView = v
    }

    override fun onCreate() {

    }

    override fun onStart() {

    }

    override fun onStop() {}

    open fun getExceptionMessage(e: Throwable): String? {
        // Any error that is not a RetrofitException gets the generic message. Any kind not
        // listed here returns null.
        val exceptionRefrofit = e as? RetrofitException ?: return "An error occured. Please try again later."
        if (exceptionRefrofit.kind == RetrofitException.Kind.NETWORK) {
            return "Something has gone wrong while connecting to our servers. Please try again later."
        } else if (exceptionRefrofit.kind == RetrofitException.Kind.HTTP) {
            return "Something has gone wrong while retrieving your data. please try again later."
        } else if (exceptionRefrofit.kind == RetrofitException.Kind.UNEXPECTED) {
            return "An error occured. Please try again later."
        } else if (exceptionRefrofit.kind == RetrofitException.Kind.EXPIRED) {
            return "The resource owner or authorization server denied the request."
        }
        return null
    }

    override fun onDestroy() {
        unSubscribe(subscription)
        unSubscribe(subscriptionCreate)
        unSubscribe(subscriptionDelete)
    }

    /**
     * Runs after the property initializers above, so the values read here are not reset by their =
     * null defaults; moving this block above those declarations would let them overwrite the
     * loaded token and GUID. With a null activity, preferences stays null and the !! throws
     * NullPointerException.
     */
    init {
        this.mactivity = activity
        this.mService = mservice
        this.mscheduler = scheduler
        this.preferences = activity?.getSharedPreferences(activity.packageName,
                Context.MODE_PRIVATE)
        this.access_token = preferences!!.getString("access_token", "")
        this.guid = preferences!!.getString("GUID", "")
    }
}
