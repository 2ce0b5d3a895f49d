/*
 * Drives the app from its splash screen through up to five later screens under Robolectric,
 * printing each screen's class name as it opens. The run idles the main looper so the agreement
 * dialog can appear and clicks its agree button. It then repeatedly advances time, reads the next
 * started intent and builds that activity from it. Host.backend() is called once before the run,
 * so its base URL is printed before any screen starts.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.tortelix.soillalaemployer.core.view.activity.login.SplashActivity;
import com.tortelix.soillalaemployer.widget.pop.AgreementDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as the README's start command runs it (not one of the tests): starts the backend
 * stand-in, points the app at it, launches App + SplashActivity under Robolectric, agrees to the privacy
 * terms and follows the screens the app opens, printing each one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @BeforeClass
    public static void startBackend() {
        System.out.println("backend stand-in at " + Host.backend().baseUrl());
    }

    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Runs main-looper work due within 600 ms; the dialog check below reads only what has been
        // shown by then.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AgreementDialog) {
            System.out.println("dialog: privacy agreement -> agree");
            dialog.findViewById(R.id.tv_in).performClick();
        }
        // At most five transitions are followed, so a screen loop cannot keep the run going
        // forever.
        for (int step = 0; step < 5; step++) {
            // Advancing 3100 ms lets time-delayed navigation from the current screen fire before
            // its started intent is read.
            ShadowLooper.idleMainLooper(3100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // A screen that started nothing but holds an R.id.ok view is treated as the guide:
            // tapping its button is what starts the next screen.
            if (next == null && screen.findViewById(R.id.ok) != null) {
                System.out.println("click: guide's start button");
                screen.findViewById(R.id.ok).performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) {
                break;
            }
            // The intent is passed to the builder so the new activity receives the extras the
            // previous screen put on it.
            screen = (Activity) Robolectric.buildActivity(classOf(next), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The component's class name is loaded by reflection and cast unchecked; an intent
            // without a component makes getComponent() return null here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception lets an unknown class stop the run with its cause
            // attached.
            throw new IllegalStateException(e);
        }
    }
}
