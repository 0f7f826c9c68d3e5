/*
 * Lifecycle callbacks and view attachment shared by every presenter interface that extends it.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.mvp.views.View;

public interface Presenter<T> {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();

    void attachView(View view);
}
