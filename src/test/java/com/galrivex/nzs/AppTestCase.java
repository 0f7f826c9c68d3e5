package com.galrivex.nzs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galrivex.nzs.stubserver.NzsServer;
import com.galrivex.nzs.ui.activities.SplashActivity;
import com.galrivex.nzs.ui.fragments.MoreTabsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Base of the app's tests: a fresh replacement server on the port of the api_base_url setting for
 * each test, the app started from its launcher activity, and waits that let the background calls
 * come back to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public abstract class AppTestCase {

    protected NzsServer server;

    @Before
    public void startServer() {
        server = NzsServer.start(58480);
    }

    /** The screens a test opened are closed after it, so no screen's static reference outlives its test. */
    @After
    public void stopServer() {
        passTime(3500);
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that finished itself
            }
        }
        server.stop();
    }

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Launches SplashActivity as the launcher does and returns the screen that it moves on to. */
    protected Activity startApp() {
        return next(launch(SplashActivity.class, null));
    }

    /** Waits for the activity that {@code from} starts, and creates it with that intent. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates this activity as the intent starts it (null: as the launcher does); it is closed after the test. */
    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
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

    /**
     * Signs in, opens the More tab, enters the user code (its dialog, then the confirmation) and
     * taps the tile with this label; returns the main screen.
     */
    protected Activity openTile(String email, String password, String userCode, int label) {
        Activity main = signIn(email, password);
        settle();
        MoreTabsFragment more = enterUserCode(main, userCode);
        pick(more.getView().findViewById(R.id.grid_view), main.getString(label));
        return main;
    }

    /** Opens the More tab and enters the user code (its dialog, then the confirmation); returns the More screen. */
    protected MoreTabsFragment enterUserCode(Activity main, String userCode) {
        tap(waitFor(() -> main.findViewById(android.R.id.tabs)), main.getString(R.string.bottom_bar_more));
        MoreTabsFragment more = shown(main, MoreTabsFragment.class);
        more.getView().findViewById(R.id.btn_enter_room_code_default).performClick();
        settle();
        AlertDialog codeDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) codeDialog.findViewById(R.id.enter_user_code)).setText(userCode);
        codeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return more;
    }

    /** Taps the entry of a list or grid whose row (built by its adapter) shows this text. */
    protected void pick(AdapterView<?> list, String text) {
        int i = waitFor(() -> {
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getCount(); p++) {
                if (withText(list.getAdapter().getView(p, null, list), text) != null) return p;
            }
            return null;
        });
        View row = list.getAdapter().getView(i, null, list);
        if (list.getOnItemClickListener() != null) list.performItemClick(row, i, i);
        else row.performClick();
        settle();
    }

    /** Clicks the nearest clickable view that holds the first shown text equal to this one under root. */
    protected void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** The first shown TextView under root whose text is this one, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The resumed fragment of this type anywhere in the activity (tabs and containers included). */
    protected <T extends Fragment> T shown(Activity a, Class<T> type) {
        return waitFor(() -> find(((FragmentActivity) a).getSupportFragmentManager().getFragments(), type));
    }

    private static <T extends Fragment> T find(List<Fragment> list, Class<T> type) {
        for (Fragment f : list) {
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The newest alert on screen that has a message (the loading dialog has none). */
    protected AlertDialog alert() {
        return waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage() != null
                        && shadowOf((AlertDialog) d).getMessage().length() > 0) {
                    return (AlertDialog) d;
                }
            }
            return null;
        });
    }

    protected String alertText() {
        return shadowOf(alert()).getMessage().toString();
    }

    /**
     * The text of the snackbar shown on the activity's window, then its time-out: a snackbar shown
     * while another is current waits for that one to leave, held only weakly, and a collection
     * meanwhile loses it (the fake clock never times a snackbar out by itself). The last one of a
     * test times out in {@link #stopServer}.
     */
    protected String snack(Activity a) {
        String text = waitFor(() -> {
            TextView t = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return t == null ? null : t.getText().toString();
        });
        passTime(3500);
        return text;
    }

    /** Lets this much time pass on the main looper (delayed work of the screens runs). */
    protected void passTime(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The part of the view drawn in the window when the whole of it is, nothing cut off; else null. */
    protected static Rect onScreen(View v) {
        Rect seen = new Rect();
        return v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.height() == v.getHeight() ? seen : null;
    }

    /**
     * Scrolls the view into sight, checks that all of it shows with some height, and taps its middle
     * with a touch given to its window, as a finger would.
     */
    protected void tapOnScreen(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle();
        Rect seen = onScreen(v);
        assertNotNull("not wholly on screen: " + v, seen);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0));
        }
        settle();
    }

    protected <V extends View> V view(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    protected void type(Fragment f, int id, String text) {
        ((TextView) view(f, id)).setText(text);
    }

    /**
     * Holds the screen's camera button (held, let go and held again: from the second hold on, the
     * screen gives its camera the frame callback) and shows the camera a frame with this Code 128 barcode.
     */
    protected void showToCamera(Fragment screen, String barcode) throws ReflectiveOperationException {
        View hold = view(screen, R.id.btn_enable_qr);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN}) {
            hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
        }
        Field field = screen.getClass().getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(screen);
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        BitMatrix code = new Code128Writer().encode(barcode, BarcodeFormat.CODE_128, size.width, size.height / 2);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < size.width; x++) {
                if (code.get(x, y)) frame[(y + size.height / 4) * size.width + x] = 0;
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        settle();
    }

    /** The server's record in this list whose field has this value. */
    protected JsonObject record(String list, String field, String value) {
        for (JsonElement e : server.state().list(list)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
