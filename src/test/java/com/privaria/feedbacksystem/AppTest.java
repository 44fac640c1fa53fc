/*
 * Base for Robolectric tests that drive the app's screens. Before each test it grants storage and
 * camera permissions, starts a backend and points WebApiHelper.BASE_URL at it, and RetrofitClient
 * then builds an instance for that address. The helpers sign in through the screen or straight
 * through preferences, tap views and wait for calls, follow started screens, read alerts and text,
 * lay out list rows, trigger pull-to-refresh and draw a signature. settle watches for a showing
 * ProgressLoader, so it relies on screens showing the loader while each call is in flight.
 */
package com.privaria.feedbacksystem;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pixplicity.easyprefs.library.Prefs;
import com.privaria.feedbacksystem.customClasses.ProgressLoader;
import com.privaria.feedbacksystem.network.utils.WebApiHelper;
import com.privaria.feedbacksystem.ui.loginScreen.LoginActivity;
import com.privaria.feedbacksystem.ui.signatureView.SignatureViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.StandInBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in backend, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Granted up front, so screens that check storage or camera permission find them already
        // given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        backend = new StandInBackend();
        // start returns the address. Because RetrofitClient compares its base URL with BASE_URL,
        // the app's next call goes to this backend.
        WebApiHelper.BASE_URL = backend.start();
    }

    @After
    public void stopBackend() throws Exception {
        // Shut down after each test, so every test runs against a backend of its own.
        backend.shutdown();
    }

    /** Runs the main looper until the condition holds, while calls finish on their own threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Fails after 15000 ms, that is 15 seconds. Each round drains the main looper, tests the
        // condition, then sleeps 20 ms so the network threads can make progress.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs queued main-thread work, such as Retrofit callbacks posted from the
            // network threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                fail("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no progress loader shows, that is until the calls in flight have answered. */
    protected static void settle() {
        waitUntil(() -> {
            // A ProgressLoader still showing means a call has not answered, since screens hide it
            // in their callbacks, as ChangePasswordScreen does.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                if (dialog instanceof ProgressLoader && dialog.isShowing())
                    return false;
            return true;
        });
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The failure message names the missing resource, such as btnLogin, rather than a number.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Settling after every click lets the calls the click starts answer before the test goes
        // on.
        settle();
    }

    /** Opens the screen that the activity started last, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume with the intent the screen was started with, so its
        // extras reach it.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    protected static String latestAlertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert has been shown in this test.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    protected static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((android.widget.EditText) login.findViewById(R.id.edtUserName)).setText(email);
        ((android.widget.EditText) login.findViewById(R.id.edtPwd)).setText(password);
        // The click settles, so any sign-in call has answered when this returns; the caller can
        // then follow the next screen.
        click(login, R.id.btnLogin);
        return login;
    }

    /** Signs the user in through the preferences, without the sign-in screen. */
    protected static void signInAs(String id, String type, String name, String company) {
        // These literal keys must equal the PreferenceKeys values the app reads, or the app will
        // not see this user.
        Prefs.putString("USER_ID", id);
        Prefs.putString("USER_TYPE", type);
        Prefs.putString("USER_NAME", name);
        Prefs.putString("CONTRACTOR_COMPANY", company);
        Prefs.putBoolean("IS_USER_LOGGED_IN", true);
    }

    protected static void type(Activity activity, int id, String value) {
        EditText field = activity.findViewById(id);
        // Fails for a field made non-editable with StringUtils.setEditTextNonEditable, which
        // clears focusable; such fields take their value from a picker instead.
        assertTrue(field.isShown() && field.isEnabled() && field.isFocusable());
        field.setText(value);
    }

    protected static String text(Activity activity, int id) {
        // Searches the whole window from the decor view down, not only the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out when the row at the position is not yet, and returns that row. */
    protected static View row(RecyclerView list, int position) {
        // Scrolling alone may not create the row when the list has never been laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // Forces a layout 1080 px wide and at most 20000 px tall, so rows that fit within that
            // height get view holders.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        // Throws NullPointerException if the row still has no holder, for example one lying beyond
        // that height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the screen's list down to refresh it, as the gesture would. */
    protected static void refresh(Activity activity) throws Exception {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swiperefresh);
        // Reflection reads SwipeRefreshLayout's private mListener field so that the screen's own
        // listener can be called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        // The screen must stop the spinner itself once its reload has answered.
        assertFalse(swipe.isRefreshing());
    }

    /** Taps the signature field, draws a stroke on the pad, saves it and hands it back to the form. */
    protected static void sign(Activity form, int field) {
        assertTrue(form.findViewById(field).isShown());
        click(form, field);
        // The request intent is kept, so receiveResult below can match the result to this request.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        SignatureViewActivity pad = next(form, SignatureViewActivity.class);
        View drawing = ((ViewGroup) pad.findViewById(R.id.loutSignaturePad)).getChildAt(0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            drawing.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 10 + 20 * i, 10 + 15 * i, 0));
        click(pad, R.id.btnSave);
        assertTrue(pad.isFinishing());
        // Hands the pad's result, which holds the file path, to the form as if the pad had
        // returned to it.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(pad).getResultIntent());
        // The form is expected to hide the signature field once it holds a signature.
        assertEquals(View.GONE, form.findViewById(field).getVisibility());
    }
}
