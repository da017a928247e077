package com.dralatro.apurvadigi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.apurvadigi.Activity.FirstActivity;
import com.dralatro.apurvadigi.Activity.MainActivity;
import com.dralatro.apurvadigi.Helper.GlobalVariable;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** Shared test helpers: start the app, sign in through the real screens, wait for Volley replies. */
public final class AppTest {

    private AppTest() {
    }

    /** Idles the main looper until cond holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the steps while no server answers (the stand-in's port points at a closed one), then brings it back. */
    public static <T> T withServerDown(Supplier<T> steps) {
        System.setProperty("standin.port", "1"); // nothing listens there: every request fails
        try {
            return steps.get();
        } finally {
            StandIn.start();
        }
    }

    /** Starts and resets the stand-in, forgets any signed-in member, starts FirstActivity. */
    public static ActivityController<FirstActivity> startApp() {
        StandIn.start();
        StandIn.reset();
        GlobalVariable.id = null;
        GlobalVariable.name = null;
        GlobalVariable.email = null;
        GlobalVariable.phone = null;
        GlobalVariable.tpass = null;
        GlobalVariable.token_key = "";
        GlobalVariable.isLogout = false;
        GlobalVariable.isSearchAlive = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("sherLock", Context.MODE_PRIVATE).edit().clear().commit();
        return Robolectric.buildActivity(FirstActivity.class).setup();
    }

    /** Signs in through the phone and password screens and returns the started MainActivity. */
    public static MainActivity signIn(String mobile, String password) {
        FirstActivity first = startApp().get();
        enterPhone(first, mobile);
        waitFor(() -> shown(first, R.id.editText1));
        ((EditText) first.findViewById(R.id.editText1)).setText(password);
        first.findViewById(R.id.button1).performClick();
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent intent = shadowOf(first).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> GlobalVariable.tpass != null);
        return main;
    }

    /** Member 101 (Ravi Kumar). */
    public static MainActivity signIn() {
        return signIn("9876543210", "ravi@123");
    }

    /** Types the number on the phone screen and taps the button that appears at 10 digits. */
    public static void enterPhone(FirstActivity first, String mobile) {
        ((EditText) first.findViewById(R.id.textInputEditText)).setText(mobile);
        first.findViewById(R.id.btn_login).performClick();
    }

    /** True when a view with this id is attached and shown in the activity. */
    public static boolean shown(android.app.Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    /** First shown view under root whose text (or hint, for EditTexts) equals text, or null. */
    public static View findText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (text.contentEquals(t.getText()) || (t.getHint() != null && text.contentEquals(t.getHint()))) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row of a list (a dashboard grid, the shortcut row, a member list) that shows this text, as a finger
     * does: the app's lists act in touch listeners. Drags the list from its start until the row is on screen.
     */
    public static void tap(RecyclerView list, String text) {
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        while (list.canScrollVertically(-1) || list.canScrollHorizontally(-1)) {
            list.scrollBy(-list.getWidth(), -list.getHeight());
        }
        while (findText(list, text) == null && (list.canScrollVertically(1) || list.canScrollHorizontally(1))) {
            list.scrollBy(list.getWidth() / 2, list.getHeight() / 2);
        }
        View row = findText(list, text);
        if (row == null) {
            fail("no row \"" + text + "\" in the list");
        }
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First view of this class under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the button with this text in the latest dialog (platform, AppCompat or custom); idles so its listener runs. */
    public static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) {
            for (int which : new int[]{Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE, Dialog.BUTTON_NEUTRAL}) {
                Button b = ((android.app.AlertDialog) dialog).getButton(which);
                if (b != null && text.contentEquals(b.getText())) {
                    b.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        View v = findText(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            fail("no button \"" + text + "\" in the latest dialog");
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
