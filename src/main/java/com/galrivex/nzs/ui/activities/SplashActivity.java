/*
 * Shows a zoom-in logo animation on a full-screen, portrait splash screen. After two seconds it
 * opens the main screen if an access token is stored in the package-named preferences, or the
 * sign-up screen otherwise. The delay runs on a Timer thread and the screen switch is posted to
 * the UI thread. onDestroy cancels the timer so a destroyed splash does not launch the next
 * screen.
 */
package com.galrivex.nzs.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.galrivex.nzs.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	final String TAG = getClass().getSimpleName();
	private Timer timer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// Window features must be requested before setContentView, which is why this step
			// comes first.
			requestWindowFeature(Window.FEATURE_NO_TITLE);//Remove title bar
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//Force portrait
			// The file named after the package is the one checked for "access_token" below.
			final SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);//hide status bar
			setContentView(R.layout.activity_splash);
			ImageView imgLogo = (ImageView) findViewById(R.id.img_logo);
			Animation animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
			imgLogo.startAnimation(animZoomIn);

			timer = new Timer();
			// The 2000 ms task runs on the Timer's background thread, so starting the next
			// activity is handed to the UI thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Skips navigation if the splash is already closing, for example when
							// the user leaves within the two seconds.
							if (SplashActivity.this.isFinishing()) {
								return;
							}
							Intent _nextScreen;
							Class<?> _screenClass;
							// A stored access token means the user is already signed in
							if (preferences.contains("access_token")) {
								_screenClass = MainActivity.class;
							} else {
								_screenClass = SignUpActivity.class;
							}
							_nextScreen = new Intent(SplashActivity.this, _screenClass);
							SplashActivity.this.startActivity(_nextScreen);
							SplashActivity.this.finish();
						}
					});
				}
			}, 2000);

		}
		catch(java.lang.Exception ex){
			// Setup failures are only logged; the activity is not closed here.
			Log.e(TAG, "onCreate: "+ex.toString() );
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

}
