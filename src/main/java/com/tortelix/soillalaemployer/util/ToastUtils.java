/*
 * Toast helpers. The plain text toasts go through the application context from App.getInstance()
 * and skip null or empty text. The two centered custom-layout toasts are inflated from the given
 * activity. show, showShort and showToast all forward to showShortToast, and showNetworkError
 * calls it with a fixed message.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.R;

public class ToastUtils {
    public static void showShortToast(String content) {

        if (!TextUtils.isEmpty(content)) {
            // Using the application context lets callers show a toast without holding an activity.
            Toast.makeText(App.getInstance().getApplicationContext(), content, Toast.LENGTH_LONG).show();
        }
    }

    public static void showLongToast(String content) {
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(App.getInstance().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showNetworkError() {

        showShortToast("网络不给力,请稍后重试");
    }

    public static void showCustomToast(Activity activity, int resId, String message){
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        // Inflating with a null root means the layout's root parameters are not applied; the view
        // becomes the toast's custom view.
        RelativeLayout toastRoot = (RelativeLayout) mLayoutInflater.inflate(R.layout.toast_save_edit, null);
        TextView msgTv = (TextView) toastRoot.findViewById(R.id.msg_tv);
        ImageView icon = (ImageView) toastRoot.findViewById(R.id.img);
        // Resource id 0 keeps the icon defined in the layout, and empty text keeps the layout's
        // default message.
        if (resId != 0) {
            icon.setImageResource(resId);
        }
        if (!TextUtils.isEmpty(message)) {
            msgTv.setText(message);
        }
        toast.setView(toastRoot);
        toast.show();
    }

    public static void showAgreementToast(Activity activity, String message){
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        LayoutInflater mLayoutInflater = activity.getLayoutInflater();
        // Same pattern as the custom toast above, with a longer duration and no icon; empty text
        // keeps the layout's text.
        LinearLayout toastRoot = (LinearLayout) mLayoutInflater.inflate(R.layout.toast_agreement, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.text);
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
        toast.setView(toastRoot);
        toast.show();
    }

    public static void show(String content) {
        showShortToast(content);
    }

    public static void showShort(String content) {
        showShortToast(content);
    }

    public static void showToast(String content) {
        showShortToast(content);
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenter(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Center gravity with zero offsets puts the toast in the middle of the screen rather
            // than the default bottom position.
            Toast toast = Toast.makeText(App.getInstance().getApplicationContext(), content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
