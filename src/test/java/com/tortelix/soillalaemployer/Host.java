package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvinix.config.ApiUrlConfig;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.LoginActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one backend stand-in per test JVM (surefire runs each test class in its own JVM),
 * the app pointed at it through its base-URL setting, and the steps of driving screens under the paused
 * main looper.
 */
public final class Host {

    private static BackendServer server;
    /** The clock at the last tap in this JVM. */
    private static long lastTap;

    private Host() {
    }

    /** The backend stand-in, started on a free port the first time it is asked for in this JVM. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(ApiUrlConfig.BASE_URL_PROPERTY, server.baseUrl());
            ApiUrlConfig.BASE_URL = server.baseUrl();
        }
        return server;
    }

    /** The first view of this type under root (root itself first, then depth first) that p accepts, or null. */
    public static <T extends View> T first(View root, Class<T> type, Predicate<T> p) {
        if (type.isInstance(root) && p.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T f = first(((ViewGroup) root).getChildAt(i), type, p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                fail("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for a while, for answers that change nothing a test could wait on. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * A user's tap on a view the user can see and tap: runs what is pending first (ButterKnife re-enables its
     * clicks by a posted task), and moves the clock past the app's fast-click window (ClickUtils keeps its
     * last-click time across Robolectric's clock reset between tests).
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        long now = SystemClock.elapsedRealtime();
        if (now < lastTap + 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(lastTap + 1000 - now, TimeUnit.MILLISECONDS);
        }
        assertTrue("not shown: " + view, view.isShown());
        assertTrue("not enabled: " + view, view.isEnabled());
        assertTrue("not clickable: " + view, view.isClickable());
        lastTap = SystemClock.elapsedRealtime();
        // a radio button or check box answers a tap by changing its state, with no click listener
        assertTrue("no click handler: " + view, view.performClick() || view instanceof android.widget.CompoundButton);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the wheel until it has turned by so many items (positive: later items), then lets go. */
    public static void turn(View wheel, int items) {
        WheelView w = (WheelView) wheel;
        int target = w.getCurrentItem() + items;
        long t = SystemClock.uptimeMillis();
        float x = w.getWidth() / 2f, y = w.getHeight() / 2f;
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i < 2000 && w.getCurrentItem() != target; i++) {
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - Math.signum(items) * i, 0));
        }
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y - Math.signum(items) * 2000, 0));
        Host.settle(100);
        assertEquals(target, w.getCurrentItem());
    }

    /** The wheel turned by a finger to the item that reads so. */
    public static void turnTo(View wheel, String label) {
        WheelView w = (WheelView) wheel;
        for (int i = 0; i < w.getAdapter().getItemsCount(); i++) {
            if (label.equals(String.valueOf(w.getAdapter().getItem(i)))) {
                if (i != w.getCurrentItem()) turn(w, i - w.getCurrentItem());
                return;
            }
        }
        fail("no item " + label);
    }

    /** The text standing right before this view in its parent: its label, beside or above it. */
    public static String labelBefore(View value) {
        ViewGroup parent = (ViewGroup) value.getParent();
        return String.valueOf(((TextView) parent.getChildAt(parent.indexOfChild(value) - 1)).getText());
    }

    /** Taps the view that opens the date screen from this activity, picks the month there by its own wheels and hands the result back. */
    public static void pickMonth(Activity from, View opener, java.time.YearMonth month) {
        click(opener);
        Intent choose = shadowOf(from).getNextStartedActivityForResult().intent;
        DateChooseActivity dates = Robolectric.buildActivity(DateChooseActivity.class, choose).setup().get();
        assertFalse(dates.findViewById(R.id.time_picker_month).isShown()); // by day: no month field
        click(dates.findViewById(R.id.time_switch)); // by month
        turnTo(dates.findViewById(R.id.year_wheelview), month.getYear() + "年");
        turnTo(dates.findViewById(R.id.month_wheelview), month.getMonthValue() + "月");
        click(dates.findViewById(R.id.tv_base_title_right)); // 完成
        assertTrue(dates.isFinishing());
        shadowOf(from).receiveResult(choose, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    }

    /**
     * Signs in the way a user does: LoginActivity (adminType 0 = employer, 1 = employer admin, 2 = dump-site
     * admin), account and password typed, login tapped. Returns the home screen the app asked for, not yet
     * started (Robolectric.buildActivity(Class.forName(...), intent) starts it).
     */
    public static Intent signIn(String account, String password, int adminType) {
        backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("adminType", adminType);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.phone_num_et)).setText(account);
        ((EditText) login.findViewById(R.id.psw11_et)).setText(password);
        click(login.findViewById(R.id.login_tv));
        Intent[] home = new Intent[1];
        // a permission request may come first: the home is the first screen of the app
        waitUntil(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null && home[0].getComponent() != null);
        return home[0];
    }

    /** Waits for the app to start the given screen (null: an intent without a component, e.g. the dialer). */
    public static Intent started(Activity from, Class<?> expected) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (expected == null ? next.getComponent() == null
                        : next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The screen of this class the activity asked for, started (other asks, e.g. permissions, passed over). */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** Starts the screen the activity asked for, asserting its class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
