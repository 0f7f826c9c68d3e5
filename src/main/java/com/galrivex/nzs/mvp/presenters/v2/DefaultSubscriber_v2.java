package com.galrivex.nzs.mvp.presenters.v2;

import android.util.Log;

import com.galrivex.nzs.mvp.views.v2.View_v2;

import rx.Subscriber;

/**
 * Base subscriber of the v2 presenters: ignores completion and items and shows errors on the view
 * if one was given, as DefaultSubscriber does.
 */
public class DefaultSubscriber_v2<T> extends Subscriber<T> {

    private final View_v2 mView;

    public DefaultSubscriber_v2(View_v2 view) {
        mView = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) mView.showMessage(e.getLocalizedMessage());
        Log.e("DefaultSubscriber_v2", "Error Occurred while retrieving List: " + e);
    }

    @Override
    public void onNext(T t) {
        // Override this in your derived class
    }
}
