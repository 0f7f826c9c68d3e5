package com.galrivex.nzs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galrivex.nzs.stubserver.NzsServer;
import com.galrivex.nzs.ui.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/**
 * Base of the app's tests: a fresh replacement server on the port of the api_base_url setting for
 * each test, the app started from its launcher activity, and waits that let the background calls
 * come back to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected NzsServer server;

    @Before
    public void startServer() {
        server = NzsServer.start(58480);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches SplashActivity as the launcher does and returns the screen that it moves on to. */
    protected Activity startApp() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return next(splash);
    }

    /** Waits for the activity that {@code from} starts, and creates it with that intent. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        try {
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until {@code condition} gives a non-null value other than false (10 s at most). */
    protected <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending background calls finish and their results reach the screens. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the sign-in screen that a new user sees and returns the main screen. */
    protected Activity signIn(String email, String password) {
        Activity signUp = startApp();
        type(signUp, R.id.username, email);
        type(signUp, R.id.password, password);
        click(signUp, R.id.btnSingIn);
        return next(signUp);
    }
}
