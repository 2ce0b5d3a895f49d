/*
 * Shows a full-width, wrap-height popup pinned to the bottom centre of an activity's window and
 * dims that window while the popup is open. The constructor runs init, which fetches the activity
 * window and its layout params, dims the window, inflates and binds the content, and configures
 * the popup. The constructor then shows the popup right away, so building the object is enough to
 * display it. The dismiss listener set in init restores full opacity through the same shared
 * params object.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;

public class BottomListPopup extends PopupWindow {
    Activity activity;

    private View contentView;

    private LayoutInflater inflater;


    private Unbinder unbinder;


    private Window window;
    /**
     * The window attributes are fetched once in init and reused by setWindowAlpha, so both the
     * dimming and the restoring change this one object.
     */
    private WindowManager.LayoutParams params;

    ValueCallback<String> callback;

    public BottomListPopup(Activity activity, ValueCallback<String> callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;

        init();

        // The window field is assigned in init, so init must run before this call.
        showAtBottom(window.getDecorView());
    }

    public void init() {
        window = activity.getWindow();
        params = window.getAttributes();

        setWindowAlpha(true);
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pop_list_view, null);
        // Binds annotated members of this popup to views inside the inflated contentView, not to
        // the activity's layout.
        unbinder = ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOnDismissListener(() -> {
            setWindowAlpha(false);
        });
    }


    public void showAtBottom(View parent) {

        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * An alpha of 0.6 dims the whole activity window while the popup is showing, and 1.0 restores
     * it on dismiss. The change only takes effect once the params are written back with
     * setAttributes.
     */
    private void setWindowAlpha(boolean show) {
        if (show) {
            params.alpha = 0.6f;
        } else {
            params.alpha = 1.0f;
        }
        window.setAttributes(params);
    }

}
