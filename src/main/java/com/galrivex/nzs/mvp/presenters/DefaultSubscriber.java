/*
 * Base subscriber for presenter calls. Completion and items are ignored unless a subclass
 * overrides onNext. An error shows its localized message on the given view when that view is
 * non-null, then is printed and logged.
 */
package com.galrivex.nzs.mvp.presenters;

import android.util.Log;

import com.galrivex.nzs.mvp.views.View;

import rx.Subscriber;

public class DefaultSubscriber<T> extends Subscriber<T> {

    private final View mView;

    public DefaultSubscriber(View view) {
        mView = view;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if(mView != null) mView.showMessage(e.getLocalizedMessage());
        e.printStackTrace();
        Log.e("DefaultSubscriber","Error Occurred while retrieving List: " + e.getStackTrace());
    }

    @Override
    public void onNext(T t) {
        // Override this in your derived class
    }
}
