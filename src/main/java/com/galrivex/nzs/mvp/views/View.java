package com.galrivex.nzs.mvp.views;

/**
 * Basic of all the View Contracts .
 */

public interface View {

    /**
     * Every screen contract extends this, so each implementation must accept plain text messages.
     */
    void showMessage(String message);
}
