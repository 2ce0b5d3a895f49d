/*
 * Keeps at most one instance each of a location, a notification and an install hint dialog in
 * static fields. Each check builds its dialog when the condition is unmet, or dismisses and clears
 * it once the condition holds. Each dialog's onDismiss resets its field to null so a later check
 * can build a fresh one; until then repeated calls leave the existing instance alone.
 * checkNotificationPermission also binds the device id as push alias while notifications are
 * enabled. hasInstallPermission pairs with showInstallDialog: it reports the install permission
 * and closes a showing install dialog once it is granted.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.soillalaemployer.jpush.PushRegistrar;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

/**
 * 权限相关的提示弹窗
 *
 */
public class PermissionDialogs {

    /**
     * Null means no dialog is tracked. A field is cleared both in its dialog's onDismiss and when
     * the permission is found.
     */
    private static CommonHintDialog locationDialog;
    private static CommonHintDialog notificationDialog;
    private static CommonHintDialog installDialog;

    public static void showLocationDialog(Context context) {
        if (!PermissionUtils2.hasPermissions(context, new String[]{})) {
            if (locationDialog == null) {
                locationDialog = new CommonHintDialog(context);
                locationDialog.setContent("您尚未开启位置服务，定位功能暂时无法使用，确认开启位置服务吗？");
                // Confirming opens the location settings through PhoneUtils; dismissing clears the
                // field so the next check may rebuild the dialog.
                locationDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PhoneUtils.openLocationSettings(context);
                    }

                    @Override
                    public void onDismiss() {
                        locationDialog = null;
                    }
                });
            }
        } else {
            // Only a showing dialog is dismissed here; a non-null dialog that is not showing stays
            // in the field.
            if (locationDialog != null && locationDialog.isShowing()) {
                locationDialog.dismiss();
                locationDialog = null;
            }
        }
    }

    public static void checkNotificationPermission(Activity activity) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
        boolean isEnabled = manager.areNotificationsEnabled();
        if (isEnabled) {
            // The id is normalized through ClickUtils.nullToEmpty before the emptiness test. Only
            // a non-empty id is bound as push alias, and this happens on every call while
            // notifications are enabled.
            String cx = ClickUtils.nullToEmpty(UserSessionManager.getInstance.getDeviceId(activity));
            Log.e("", "DeviceId " + cx);
            if (!TextUtils.isEmpty(cx)) {
                PushRegistrar.bindAlias(activity, cx);
            } else {
                ViewUtils3.logDebug("thirdId", "");
            }
            if (notificationDialog != null && notificationDialog.isShowing()) {
                notificationDialog.dismiss();
                notificationDialog = null;
            }
        } else if (notificationDialog == null) {
            notificationDialog = new CommonHintDialog(activity);
            notificationDialog.setContent("检测到您没有打开通知权限，是否去打开");
            notificationDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Opens this app's details page in system settings via a "package:<name>" URI,
                    // where the user can switch notifications on. NEW_TASK is added to the intent.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                }

                @Override
                public void onDismiss() {
                    notificationDialog = null;
                }
            });
        }
    }
    
    /**
     * A second call while the dialog is showing dismisses and clears it instead of building
     * another.
     */
    public static void showInstallDialog(Activity activity) {
        if (installDialog == null) {
            installDialog = new CommonHintDialog(activity);
            installDialog.setContent("请开启安装应用权限！");
            installDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Install settings are opened only on API 26 and above; on older versions
                    // confirming does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ApkInstaller.openInstallSettings(activity);
                        }
                    }
                }

                @Override
                public void onDismiss() {
                    installDialog = null;
                }
            });
        } else if (installDialog.isShowing()) {
            installDialog.dismiss();
            installDialog = null;
        }
    }
    
    public static boolean hasInstallPermission(Context cx) {
        // canRequestPackageInstalls exists only from API 26, so older versions are treated as
        // permitted.
        boolean isPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isPermission = cx.getPackageManager().canRequestPackageInstalls();
        }
        if (isPermission && installDialog != null && installDialog.isShowing()) {
            installDialog.dismiss();
            installDialog = null;
        }
        return isPermission;
    }
    
}
