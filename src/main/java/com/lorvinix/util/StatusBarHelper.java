package com.lorvinix.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies a page's status-bar style to its window. The page sets the style (immersive or a
 * colour, light or dark icons); init() applies it and may be called again at any time.
 */
public class StatusBarHelper {
    private final Activity activity;
    private boolean immersive;
    private boolean lightIcons;
    private int color = Color.WHITE;

    public StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public StatusBarHelper immersive(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public StatusBarHelper lightIcons(boolean lightIcons) {
        this.lightIcons = lightIcons;
        return this;
    }

    public StatusBarHelper color(int color) {
        this.color = color;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (immersive) {
            // Content is laid out under the bar; pages pad their top view with setStatusHeight.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(color);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
