/*
 * Stand-in for RongCloud IMKit's RongContext (the IM service can't be had): the application
 * context the kit was initialised with (RongIM.init); null before that.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    private static RongContext instance;

    private RongContext(Context base) {
        super(base);
    }

    static synchronized void init(Context context) {
        if (instance == null) {
            instance = new RongContext(context.getApplicationContext());
        }
    }

    public static synchronized RongContext getInstance() {
        return instance;
    }
}
