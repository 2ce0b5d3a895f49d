/*
 * Everything is set up in onCreate, in this order: the static instance, then the lifecycle
 * callbacks, then AccountHelper.loadUserInfo, ApplicationConfig.INSTANCE.initRefreshLayout() and
 * RongIM.init. The callbacks keep two pieces of state in step with the activities. The first is
 * ActivityStack membership, added on create and removed on destroy. The second is the
 * startedActivities counter, raised on start and lowered on stop, which isInForeground and
 * isForeground read. The other overrides are empty.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvinix.util.ActivityStack;
import com.tortelix.soillalaemployer.util.extend.ApplicationConfig;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;

import io.rong.imkit.RongIM;

/**
 * The application. Keeps the one instance for static access, tracks live activities in
 * ActivityStack, counts started activities for isInForeground(), and loads the stored session
 * into AppSession.
 */
public class App extends Application {
    /**
     * Set in onCreate; until then both static getters return null.
     */
    public static App mInstance;

    private int startedActivities;

    public static App getInstance() {
        return mInstance;
    }

    public static App instance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the callbacks and initialisers run, so anything they call can already
        // reach getInstance().
        mInstance = this;
        // Registered in Application.onCreate, before any activity exists, so every activity passes
        // through these callbacks and the counter starts from zero.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Going from activity A to B starts B before A stops, so the count goes 1, 2, 1
                // and never touches zero during the switch.
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
        AccountHelper.loadUserInfo(this);
        ApplicationConfig.INSTANCE.initRefreshLayout();
        RongIM.init(this);
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * True while at least one activity of the app is started (visible).
     */
    public boolean isInForeground() {
        // Example: one visible activity gives 1 > 0, so true; after Home is pressed its onStop
        // brings the count to 0, so false.
        return startedActivities > 0;
    }

    public boolean isForeground() {
        return isInForeground();
    }
}
