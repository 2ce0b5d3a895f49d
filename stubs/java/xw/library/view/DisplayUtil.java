// Stand-in for the xw.library.view DisplayUtil, written from this app's callers:
// getInstance(context).getScreenWidth() = display width in pixels.
package xw.library.view;

import android.content.Context;

public class DisplayUtil {

    private final Context context;

    private DisplayUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DisplayUtil getInstance(Context context) {
        return new DisplayUtil(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
