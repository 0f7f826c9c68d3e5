/*
 * Plays one YouTube video in a player fragment that serves as its own initialization listener. The
 * video id comes from saved state first and from the newInstance arguments second.
 * onSaveInstanceState stores the id again so it survives recreation. onCreate starts initialize,
 * and onInitializationSuccess then either loads the video or resumes a restored one. A static
 * field points at the latest instance, and onDestroy clears it only if it still refers to that
 * instance.
 */
package com.galrivex.nzs.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.galrivex.nzs.ui.activities.MainActivity;

public class YouTubeFragment extends YouTubePlayerSupportFragment implements YouTubePlayer.OnInitializedListener {
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
    /**
     * Request code passed to the recovery dialog shown for user-recoverable initialization errors.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    public static YouTubeFragment youTubeFragment;

    private static final String KEY_VIDEO_ID = "KEY_VIDEO_ID";

    private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

    private String mVideoId;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (MainActivity.mainActivity != null) {
                // Set up tracking
                MainActivity.mainActivity.setTracker(YouTubeFragment.getTAG());
            }
            Bundle arguments = getArguments();

            // Saved state wins over the arguments because it holds the id current at save time,
            // which setVideoId may have changed since creation.
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_VIDEO_ID)) {
                mVideoId = savedInstanceState.getString(KEY_VIDEO_ID);
            } else if (arguments != null && arguments.containsKey(KEY_VIDEO_ID)) {
                mVideoId = arguments.getString(KEY_VIDEO_ID);
            }

            // Published before initialize starts, so other code can reach this instance while the
            // player comes up.
            youTubeFragment = this;
            initialize(GOOGLE_API_KEY, this);

        } catch (Exception ex) {
            Log.e(YouTubeFragment.getTAG(), "onCreate: " + ex.toString());
        }
    }

    public static YouTubeFragment newInstance(String videoId) {
        YouTubeFragment youTubeFragment = new YouTubeFragment();

        Bundle args = new Bundle();
        args.putString(KEY_VIDEO_ID, videoId);
        youTubeFragment.setArguments(args);

        return youTubeFragment;
    }

    protected void showSnackBar() {
        Snackbar.make(getLifecycleActivity().getWindow().getDecorView(),
                "Failed to initialize the YouTube player", Snackbar.LENGTH_LONG).show();
    }

    /**
     * Re-runs initialize so that onInitializationSuccess loads the new id, unless the player
     * reports a restored state.
     */
    public void setVideoId(String videoId) {
        mVideoId = videoId;
        initialize(GOOGLE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(final YouTubePlayer.Provider provider, final YouTubePlayer youTubePlayer, final boolean wasRestored) {
        // With this flag, turning the device to landscape puts the player into fullscreen.
        youTubePlayer.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE);

        // With no id, the player is set up but loads nothing.
        if (mVideoId != null) {
            // A restored player already has its video, so play resumes it instead of loading it
            // again from the start.
            if (wasRestored) {
                youTubePlayer.play();
            } else {
                youTubePlayer.loadVideo(mVideoId);
            }
        }
    }

    @Override
    public void onInitializationFailure(final YouTubePlayer.Provider provider, final YouTubeInitializationResult youTubeInitializationResult) {
        // Recoverable errors get the YouTube error dialog; all others get a generic snackbar over
        // the activity's window.
        if (youTubeInitializationResult.isUserRecoverableError()) {
            youTubeInitializationResult.getErrorDialog(getLifecycleActivity(), RECOVERY_DIALOG_REQUEST).show();
        } else {
            showSnackBar();
        }
    }

    public static String getTAG() {
        return "YouTubeFragment";
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the id sits in the same bundle that onCreate checks first on
        // recreation.
        outState.putString(KEY_VIDEO_ID, mVideoId);
    }

    @Override
    public void onDestroy() {
        // Only clears the static reference if it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (youTubeFragment == this) {
            youTubeFragment = null;
        }
        super.onDestroy();
    }
}
