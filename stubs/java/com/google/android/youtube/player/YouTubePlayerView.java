/* Stand-in for the YouTube Android Player API (com.google.android.youtube.player, a player service, not served by any registry):
 * the view of a player. There is no video service, so it shows the player's state as text:
 * the loaded video id and whether it plays. YouTubePlayerSupportFragment makes one as its view. */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout {

    private final TextView status;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(null, false);
    }

    void show(String videoId, boolean playing) {
        status.setText(videoId == null ? "No video" : (playing ? "\u25B6 " : "\u275A\u275A ") + videoId);
    }
}
