/* Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a player service, not served by any registry):
 * the player handed to OnInitializedListener.onInitializationSuccess. */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    int FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE = 4;

    /** What a player comes from (the YouTubePlayerSupportFragment here). */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    void addFullscreenControlFlag(int flag);

    /** Loads the video and starts playing it. */
    void loadVideo(String videoId);

    /** Plays the loaded video (nothing happens without one). */
    void play();
}
