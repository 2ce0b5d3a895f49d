package com.tortelix.soillalaemployer.util.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.tortelix.soillalaemployer.core.data.bean.DownloadProgressBean;
import com.tortelix.soillalaemployer.util.PermissionDialogs;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 新版本安装包：系统下载管理器下载，下载完成后安装（需"安装未知应用"权限）
 */
public class ApkInstallUtil {
    private static final String APK_NAME = "update.apk";
    private static long downloadId = -1;
    private static WeakReference<Activity> activityRef;

    /**
     * 开始下载安装包
     */
    public static void startDownload(Activity activity, String downloadUrl) {
        activityRef = new WeakReference<>(activity);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadId = manager.enqueue(request);
    }

    /**
     * 下载进度：百分比及已下载大小(如"12.5M")；还没开始下载或查询失败时为null
     */
    public static DownloadProgressBean getDownloadProgress(Context context) {
        if (downloadId == -1) {
            return null;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return null;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            long downloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            DownloadProgressBean bean = new DownloadProgressBean();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                bean.setProgress(100);
            } else if (status == DownloadManager.STATUS_FAILED || total <= 0) {
                bean.setProgress(status == DownloadManager.STATUS_FAILED ? -1 : 0);
            } else {
                bean.setProgress((int) (downloaded * 100 / total));
            }
            bean.setDesc(String.format(Locale.CHINA, "%.1fM", downloaded / 1024f / 1024f));
            return bean;
        } finally {
            cursor.close();
        }
    }

    /**
     * 下载完成：检查安装权限后安装
     */
    public static void onDownloadComplete() {
        Activity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            checkInstall(activity);
        }
    }

    /**
     * 有安装权限时直接安装，没有时提示去开启
     */
    public static void checkInstall(Context context) {
        if (PermissionDialogs.hasInstallPermission(context)) {
            installApk(context);
        } else if (context instanceof Activity) {
            PermissionDialogs.showInstallDialog((Activity) context);
        }
    }

    /**
     * 打开系统安装界面安装已下载的安装包
     */
    public static void installApk(Context context) {
        if (downloadId == -1) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = manager == null ? null : manager.getUriForDownloadedFile(downloadId);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
