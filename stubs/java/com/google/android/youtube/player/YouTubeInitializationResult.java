/* Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a player service, not served by any registry):
 * why a player could not be initialised. The stand-in fails only for a missing developer key. */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    INVALID_DEVELOPER_KEY;

    /** No failure of the stand-in can be fixed by the user. */
    public boolean isUserRecoverableError() {
        return false;
    }

    /** A dialog naming the error (requestCode is unused: there is nothing to start). */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("YouTube player: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
