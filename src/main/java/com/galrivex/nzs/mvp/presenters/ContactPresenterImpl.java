/*
 * Drives three server calls for the contact screen (branch locations, app status and order unlock)
 * through the contact service and reports each outcome to the attached ContactView. Each public
 * action pairs an Observable builder, which subscribes on the background scheduler and delivers on
 * the main thread, with a DefaultSubscriber. The subscriber marks a received item successful or
 * turns an error into a failed response of the same type. All three actions share the inherited
 * subscription slot, so a newer call replaces the reference to an older one and onDestroy cancels
 * only the latest. A ContactView must be attached first, since the subscribers call it directly.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.domain.ContactService;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.model.entities.request.OrderLockUnlockRequest;
import com.galrivex.nzs.model.entities.response.AppStatusResponse;
import com.galrivex.nzs.model.entities.response.BranchLocationsResponse;
import com.galrivex.nzs.model.entities.response.OrderLockUnlockResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.ContactView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class ContactPresenterImpl extends BasePresenter implements ContactPresenter {

    private static final String TAG = "ContactPresenterImpl";
    /**
     * Set only by attachView when given a ContactView; it then refers to the same object as mView.
     */
    private ContactView mContactView;

    /**
     * Default Constructor
     */
    public ContactPresenterImpl(Activity activity, Service mService, IScheduler scheduler) {
        super(activity, mService, scheduler);
    }

    @Override
    public void getBranchLocations() {
        // Overwrites the shared subscription slot, so an earlier branch, status or unlock call is
        // no longer referenced for cancellation.
        this.subscription = doBranchLocationsObservable()
                .subscribe(doBranchLocationsSubscriber());
    }

    @Override
    public void getAppStatus() {
        this.subscription = getAppStatusObservable()
                .subscribe(getAppStatusSubscriber());
    }

    @Override
    public void unlockOder(OrderLockUnlockRequest request) {
        this.subscription = unlockOderObservable(request)
                .subscribe(unlockOderSubscriber());
    }

    @Override
    public void attachView(View view) {
        // Views of any other type are ignored, leaving mView and mContactView unchanged.
        if (view instanceof ContactView) {
            mContactView = (ContactView) view;
            this.mView = view;
        }
    }

    /**
     * Built fresh for each request, passing mView as it stands at that moment.
     */
    public Subscriber<BranchLocationsResponse> doBranchLocationsSubscriber() {
        return new DefaultSubscriber<BranchLocationsResponse>(mView) {
            @Override
            public void onNext(BranchLocationsResponse item) {
                // A null item is dropped; only a non-null result is marked successful and shown.
                if (item != null) {
                    item.setSuccess(true);
                    mContactView.showBranchLocations(item);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    RetrofitException mRetrofitException = (RetrofitException) throwable;
                    // EXPIRED comes from an HTTP 403 and yields a token-expired response with a
                    // fixed message, without reading the body.
                    if (mRetrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        BranchLocationsResponse item = new BranchLocationsResponse();
                        item.setSuccess(false);
                        item.setTokenExpired(true);
                        item.setMessage("The resource owner or authorization server denied the request.");
                        mContactView.showBranchLocations(item);
                    } else {
                        // A parsed error body is flagged as an API error. When there is none
                        // (NETWORK, UNEXPECTED or an empty HTTP body), a new object carries the
                        // kind's text, e.g. HTTP gives the message about retrieving data, with
                        // APIError false.
                        BranchLocationsResponse item = mRetrofitException.getErrorBodyAs(BranchLocationsResponse.class);
                        if (item == null) {
                            item = new BranchLocationsResponse();
                            item.setMessage(getExceptionMessage(throwable));
                            item.setAPIError(false);
                        } else {
                            item.setAPIError(true);
                        }
                        item.setSuccess(false);
                        mContactView.showBranchLocations(item);
                    }
                } catch (IOException e) {
                    // Reached when converting the error body fails; the view still receives a
                    // failed response with the generic message.
                    BranchLocationsResponse item = new BranchLocationsResponse();
                    item.setSuccess(false);
                    item.setAPIError(false);
                    item.setMessage("An error occured. Please try again later.");
                    mContactView.showBranchLocations(item);
                    e.printStackTrace();
                }
            }
        };
    }

    public Observable<BranchLocationsResponse> doBranchLocationsObservable() {
        try {
            // Passes the cached access token and the device id, which may be generated and stored
            // here on first use.
            return getService().getBranchLocationsService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Same error handling as the branch subscriber, applied to AppStatusResponse.
     */
    public Subscriber<AppStatusResponse> getAppStatusSubscriber() {
        return new DefaultSubscriber<AppStatusResponse>(mView) {
            @Override
            public void onNext(AppStatusResponse item) {
                if (item != null) {
                    item.setSuccess(true);
                    mContactView.showAppStatusResponse(item);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    RetrofitException mRetrofitException = (RetrofitException) throwable;
                    if (mRetrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        AppStatusResponse item = new AppStatusResponse();
                        item.setSuccess(false);
                        item.setTokenExpired(true);
                        item.setMessage("The resource owner or authorization server denied the request.");
                        mContactView.showAppStatusResponse(item);
                    } else {
                        AppStatusResponse item = mRetrofitException.getErrorBodyAs(AppStatusResponse.class);
                        if (item == null) {
                            item = new AppStatusResponse();
                            item.setMessage(getExceptionMessage(throwable));
                            item.setAPIError(false);
                        } else {
                            item.setAPIError(true);
                        }
                        item.setSuccess(false);
                        mContactView.showAppStatusResponse(item);
                    }
                } catch (IOException e) {
                    AppStatusResponse item = new AppStatusResponse();
                    item.setSuccess(false);
                    item.setAPIError(false);
                    item.setMessage("An error occured. Please try again later.");
                    mContactView.showAppStatusResponse(item);
                    e.printStackTrace();
                }
            }
        };
    }

    public Observable<AppStatusResponse> getAppStatusObservable() {
        try {
            // Unlike the other two calls, the app-status request sends no access token or device
            // id, so it never triggers GUID creation.
            return getService().getAppStatusService()
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Same error handling as the other subscribers, delivered through showUnlockOrderResponse.
     */
    public Subscriber<OrderLockUnlockResponse> unlockOderSubscriber() {
        return new DefaultSubscriber<OrderLockUnlockResponse>(mView) {
            @Override
            public void onNext(OrderLockUnlockResponse item) {
                if (item != null) {
                    item.setSuccess(true);
                    mContactView.showUnlockOrderResponse(item);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    RetrofitException mRetrofitException = (RetrofitException) throwable;
                    if (mRetrofitException.getKind() == RetrofitException.Kind.EXPIRED) {
                        // A 403 gives a token-expired response with a fixed message for the unlock
                        // result.
                        OrderLockUnlockResponse item = new OrderLockUnlockResponse();
                        item.setSuccess(false);
                        item.setTokenExpired(true);
                        item.setMessage("The resource owner or authorization server denied the request.");
                        mContactView.showUnlockOrderResponse(item);
                    } else {
                        OrderLockUnlockResponse item = mRetrofitException.getErrorBodyAs(OrderLockUnlockResponse.class);
                        if (item == null) {
                            item = new OrderLockUnlockResponse();
                            item.setMessage(getExceptionMessage(throwable));
                            item.setAPIError(false);
                        } else {
                            item.setAPIError(true);
                        }
                        item.setSuccess(false);
                        mContactView.showUnlockOrderResponse(item);
                    }
                } catch (IOException e) {
                    // Conversion of the error body failed, so the generic message is shown with
                    // APIError false.
                    OrderLockUnlockResponse item = new OrderLockUnlockResponse();
                    item.setSuccess(false);
                    item.setAPIError(false);
                    item.setMessage("An error occured. Please try again later.");
                    mContactView.showUnlockOrderResponse(item);
                    e.printStackTrace();
                }
            }
        };
    }

    public Observable<OrderLockUnlockResponse> unlockOderObservable(OrderLockUnlockRequest request) {
        try {
            // The unlock request goes after the token and device id; an exception while building
            // the call is logged and null is returned.
            return getService().unlockOrderService(getAccessToken(), getDeviceID(), request)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Casts the injected Service; a non-matching type throws inside the builders' try blocks,
     * which log it and return null.
     */
    private ContactService getService() {
        return (ContactService) mService;
    }
}
