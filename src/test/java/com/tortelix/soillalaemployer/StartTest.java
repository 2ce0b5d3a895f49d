/*
 * Robolectric tests of the app's launch path. Declining the agreement dialog keeps the splash
 * open. Agreeing stores agreement index 1 and opens the guide; two swipes reveal its start button,
 * which opens login and marks the experience as clicked, so a later start skips both the dialog
 * and the guide. The last test seeds the agreement and a signed-in session before the splash
 * starts and expects the home screen. agreementShown() must follow startSplash(), because it reads
 * the latest dialog that the splash has shown.
 */
package com.tortelix.soillalaemployer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lorvinix.event.UserSessionManager;
import com.tortelix.soillalaemployer.core.view.activity.home.AppGuideActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.SplashActivity;
import com.tortelix.soillalaemployer.widget.pop.AgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: privacy agreement, intro pages, resuming a saved session by role. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static SplashActivity startSplash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static AgreementDialog agreementShown() {
        // Idling 600 ms runs the splash's pending main-looper work so the dialog exists before it
        // is fetched.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        return (AgreementDialog) dialog;
    }

    @Test
    public void decliningTheAgreementStaysOnTheSplash() {
        SplashActivity splash = startSplash();
        AgreementDialog dialog = agreementShown();
        // Pins the decline button's expected label text so the click below hits the intended
        // button.
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.tv_out)).getText().toString());
        Host.click(dialog.findViewById(R.id.tv_out));
        // Five seconds is longer than the 3100 ms the other tests wait, so any delayed navigation
        // would already have fired.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void agreeingLeadsThroughTheGuideToLogin() {
        SplashActivity splash = startSplash();
        Host.click(agreementShown().findViewById(R.id.tv_in));
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppGuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing persists index 1, the same value the session test sets directly to skip the
        // dialog.
        assertEquals(1, UserSessionManager.getInstance.getAgreementIndex(splash));

        // Building from the splash's intent gives the guide the same extras the app would pass it.
        AppGuideActivity guide = Robolectric.buildActivity(AppGuideActivity.class, next).setup().get();
        View pager = guide.findViewById(R.id.fragment_viewpager);
        // the first page shows its own picture under its image
        View firstPage = (View) Host.first(pager, View.class, v -> v.getId() == R.id.first_img && v.getVisibility() == View.VISIBLE).getParent();
        // The first page must show its own resource, guide_first_d, checked through the drawable's
        // creating resource id.
        assertEquals(R.mipmap.guide_first_d,
                shadowOf(((ImageView) firstPage.findViewById(R.id.first_img_d)).getDrawable()).getCreatedFromResId());
        // The start button stays hidden on the first and second pages; it is tapped only after the
        // second swipe reaches the last page.
        assertFalse(guide.findViewById(R.id.ok).isShown());
        swipeLeft(pager);
        assertFalse(guide.findViewById(R.id.ok).isShown());
        swipeLeft(pager);
        Host.click(guide.findViewById(R.id.ok));
        Intent login = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuideLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(UserSessionManager.getInstance.isClickExperience(guide));

        // The next start neither asks again nor shows the guide again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        SplashActivity again = startSplash();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        // An unchanged count of shown dialogs proves the second splash did not ask for agreement
        // again.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(GuideLoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** A finger drawn from right to left across the guide's pages. */
    private static void swipeLeft(View pager) {
        // One timestamp is used as every event's down time, so all of them form a single gesture.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The finger starts at 90% of the width, halfway down the pager.
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves is 20 ms apart and goes a further 8% of the width left, so the
            // tenth lands at 10% of the width.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - pager.getWidth() * 0.08f * i, y, 0));
        }
        // The release at 0.9 - 0.8 = 10% of the width, 220 ms after touch-down, matches the last
        // move and ends the swipe there.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x - pager.getWidth() * 0.8f, y, 0));
        // One second of idling lets the pager finish settling onto the next page before the caller
        // checks it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aSavedEmployerSessionOpensTheEmployerHome() {
        Context context = RuntimeEnvironment.getApplication();
        // Storing agreement index 1 first makes the splash skip the dialog, as it does after a
        // real agreement.
        UserSessionManager.getInstance.clickAgreementIndex(context, 1);
        Host.backend().createEmployer("13800000001", "abc12345", "续登");
        // Signing the new account in with the argument 0 leaves a saved session for the splash to
        // resume.
        Host.signIn("13800000001", "abc12345", 0);

        SplashActivity splash = startSplash();
        ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
