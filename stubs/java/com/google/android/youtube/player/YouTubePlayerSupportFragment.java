/* Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a player service, not served by any registry):
 * a Fragment whose view is a YouTubePlayerView. initialize() hands its OnInitializedListener a
 * player at once (or reports INVALID_DEVELOPER_KEY for an empty key). The player keeps the
 * loaded video id, whether it plays and its fullscreen flags, shows them in the view, and keeps
 * them across re-creation (saved instance state); the first initialize() after such a restore
 * says wasRestored = true. */
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    private static final String STATE_VIDEO = "youtube.player.video";
    private static final String STATE_PLAYING = "youtube.player.playing";
    private static final String STATE_FLAGS = "youtube.player.flags";

    private final Player player = new Player();
    private YouTubePlayerView view;
    private boolean restored;

    public YouTubePlayerSupportFragment() {
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_DEVELOPER_KEY);
            return;
        }
        boolean wasRestored = restored;
        restored = false;
        listener.onInitializationSuccess(this, player, wasRestored);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_VIDEO)) {
            player.videoId = savedInstanceState.getString(STATE_VIDEO);
            player.playing = savedInstanceState.getBoolean(STATE_PLAYING);
            player.flags = savedInstanceState.getInt(STATE_FLAGS);
            restored = true;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = new YouTubePlayerView(inflater.getContext(), null);
        player.render();
        return view;
    }

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (player.videoId != null) {
            outState.putString(STATE_VIDEO, player.videoId);
            outState.putBoolean(STATE_PLAYING, player.playing);
            outState.putInt(STATE_FLAGS, player.flags);
        }
    }

    private final class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int flags;

        @Override
        public void addFullscreenControlFlag(int flag) {
            flags |= flag;
        }

        @Override
        public void loadVideo(String id) {
            videoId = id;
            playing = id != null;
            render();
        }

        @Override
        public void play() {
            playing = videoId != null;
            render();
        }

        void render() {
            if (view != null) {
                view.show(videoId, playing);
            }
        }
    }
}
