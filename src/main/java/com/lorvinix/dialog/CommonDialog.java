package com.lorvinix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * A dialog with its own layout that reports a button action as an int to its listener. The
 * layout is bound with ButterKnife in the constructor.
 */
public class CommonDialog extends Dialog {

    public interface OnDialogActionListener {
        void onAction(int action);
    }

    protected Context context;
    protected OnDialogActionListener listener;

    public CommonDialog(Context context, @LayoutRes int layoutId, OnDialogActionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        ButterKnife.bind(this);
    }

    /**
     * Default window: centred, 5/6 of the screen wide.
     */
    public void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getScreenWidth(context) * 5 / 6;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public Drawable getDrawableById(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
