/*
 * Hosts a YouTube player screen with a custom action bar whose close button finishes the activity.
 * onCreate reads the video id from the KEY_VIDEO_ID extra and passes it to the YouTubeFragment
 * found in the layout; without that extra no video id is set. Any exception during setup is logged
 * and the activity is closed.
 */
package com.galrivex.nzs.ui.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubePlayerView;
import com.galrivex.nzs.R;
import com.galrivex.nzs.common.CommonUtils;
import com.galrivex.nzs.ui.fragments.YouTubeFragment;

public class YouTubeActivity extends BaseActivity {

    /**
     * Intent extra key that callers use to pass the video id to this screen.
     */
    public final static String KEY_VIDEO_ID = "KEY_VIDEO_ID";
    final String TAG = YouTubeActivity.this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Log.d(TAG, "onCreate");
            if (MainActivity.mainActivity != null) {
                // Notifies the main activity's tracker only while a main activity instance exists.
                MainActivity.mainActivity.setTracker(YouTubeActivity.getTAG());
            }

            setContentView(R.layout.activity_youtube_fragment);
            ButterKnife.bind(this);
            String videoId = "";
            Bundle bundle = getIntent().getExtras();
            // Called inside the try, so an exception here, such as a missing action bar or close
            // button, lands in the catch and closes the screen.
            setUpToolBar();

            YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.fragment_youtube);

            CommonUtils.getInstance().getFont(YouTubeActivity.this, "Roboto-Bold");
            CommonUtils.getInstance().getFont(YouTubeActivity.this, "Sf-Ui-Display-Semibold");

            if (bundle != null && bundle.containsKey(KEY_VIDEO_ID)) {
                videoId = bundle.getString(KEY_VIDEO_ID);
                // The fragment is looked up under the same id as the player view. Any exception
                // here is caught below, logged, and the screen is closed.
                YouTubeFragment frag = (YouTubeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_youtube);
                frag.setVideoId(videoId);
            }
        } catch (java.lang.Exception ex) {
            Log.e(TAG, "onCreate: " + ex.toString());
            finish();
        }
    }

    protected void setUpToolBar() {
        ActionBar ab = getSupportActionBar();
        // The custom bar layout is inflated on its own, without a parent, and its close button is
        // wired before the layout is handed to the action bar.
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar_youtube, null);
        View close = view.findViewById(R.id.btn_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing simply finishes this activity, returning to whatever screen started it.
                YouTubeActivity.this.finish();
            }
        });
        ab.setCustomView(view);
    }


    public static String getTAG() {
        return "YouTubeActivity";
    }
}
