/*
 * Holds the state and helpers shared by presenters: the activity, service, scheduler and attached
 * view, plus values from the app's private shared preferences. The access token and device GUID
 * are read once in the constructor. getAccessToken re-reads preferences when the cached token is
 * empty, and getDeviceID creates and stores a random GUID when none exists. getExceptionMessage
 * maps RetrofitException kinds to user-facing text, and onDestroy cancels the three subscription
 * slots that subclasses assign.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.response.ContractorResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.util.UUID;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public abstract class BasePresenter implements Presenter {
    protected Activity activity;
    protected Service mService;
    protected IScheduler scheduler;
    protected View mView;
    protected SharedPreferences preferences;
    /**
     * Final and read once, so a token saved after construction is only picked up by the fallback
     * read in getAccessToken, and only while this cached value is empty.
     */
    private final String access_token;
    private String guid;
    private String contractor_barcode;

    /**
     * Each slot starts as an empty subscription, and subclasses overwrite it on every request, so
     * onDestroy cancels only the latest subscription held in each slot.
     */
    protected Subscription subscription = Subscriptions.empty();
    protected Subscription subscriptionCreate = Subscriptions.empty();
    protected Subscription subscriptionDelete = Subscriptions.empty();

    protected BasePresenter(Activity activity, Service mService, IScheduler scheduler) {
        this.activity = activity;
        this.mService = mService;
        this.scheduler = scheduler;
        // One preferences file named after the package, opened MODE_PRIVATE; getAccessToken and
        // getDeviceID reopen the same file through the application context.
        this.preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        this.access_token = preferences.getString("access_token", "");
        this.guid = preferences.getString("GUID", "");
    }

    /**
     * Skips null and already-cancelled subscriptions, so repeated calls, as from onDestroy, have
     * no further effect.
     */
    public void unSubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Returns the cached token unless it is null or empty; then the key is read again through the
     * application context, giving an empty string if it is still absent.
     */
    public String getAccessToken() {
        if(access_token != null && !access_token.equals("")){
            return access_token;
        }
        Context context = BaseApplication.getBaseApplication();
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString("access_token", "");
    }
    /**
     * On first need generates a random UUID, caches it in the field and persists it under GUID
     * with apply, which writes asynchronously; later calls return the same id.
     */
    public String getDeviceID() {
        if (guid == null || guid.equals("")) {
            guid = UUID.randomUUID().toString();
            Context context = BaseApplication.getBaseApplication();
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            preferences.edit().putString("GUID", guid).apply();
        }
        return guid;
    }

    public String getExceptionMessage(Throwable throwable){
        // Any error that is not a RetrofitException gets the generic message.
        if (!(throwable instanceof RetrofitException))
            return "An error occured. Please try again later.";
        RetrofitException retrofitException = (RetrofitException) throwable;
        // Each of the four kinds maps to one fixed message; EXPIRED comes from an HTTP 403 in
        // httpError. The final branch returns null only when the kind matches none of the four,
        // that is, when it is null.
        if(retrofitException.getKind() == RetrofitException.Kind.NETWORK) {
            return "Something has gone wrong while connecting to our servers. Please try again later.";
        } else if(retrofitException.getKind() == RetrofitException.Kind.HTTP){
            return "Something has gone wrong while retrieving your data. please try again later.";
        } else if(retrofitException.getKind() == RetrofitException.Kind.UNEXPECTED){
            return "An error occured. Please try again later.";
        } else if(retrofitException.getKind() == RetrofitException.Kind.EXPIRED){
            return "The resource owner or authorization server denied the request.";
        } else {
            return null;
        }
    }

    /**
     * Parses the CONTRACTOR_INFO JSON from preferences; Gson returns null for a null string, so a
     * missing entry yields a null barcode rather than an exception.
     */
    public String getContractorBarcode() {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        ContractorResponse mContractorResponse = new Gson().fromJson(preferences.getString("CONTRACTOR_INFO", null), ContractorResponse.class);
        if(mContractorResponse != null){
            return mContractorResponse.getBarcode();
        } else {
            return null;
        }
    }

    @Override
    public void attachView(View view) {
        this.mView = view;
    }

    /**
     * No-op default; onStart and onStop below are also empty.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Cancels all three subscription slots so no result is delivered to the view after the
     * presenter is destroyed.
     */
    @Override
    public void onDestroy() {
        unSubscribe(subscription);
        unSubscribe(subscriptionCreate);
        unSubscribe(subscriptionDelete);
    }
}
