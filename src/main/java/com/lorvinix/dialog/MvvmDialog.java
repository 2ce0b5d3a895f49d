package com.lorvinix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * A dialog with its own layout, bound with ButterKnife before the subclass constructor goes on.
 * Subclasses call setupWindow() themselves when they want it sized and shown.
 */
public class MvvmDialog extends Dialog {

    public interface DialogListener {
        void onResult(int code);
    }

    protected Context context;
    protected DialogListener dialogListener;

    public MvvmDialog(Activity activity, @LayoutRes int layoutId) {
        this(activity, layoutId, null);
    }

    public MvvmDialog(Activity activity, @LayoutRes int layoutId, DialogListener listener) {
        super(activity);
        this.context = activity;
        this.dialogListener = listener;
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

    /**
     * With true, neither back nor a touch outside closes the dialog.
     */
    public void setUncancelable(boolean uncancelable) {
        setCancelable(!uncancelable);
        setCanceledOnTouchOutside(!uncancelable);
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
