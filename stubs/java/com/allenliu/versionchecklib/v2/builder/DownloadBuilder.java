// Stand-in for CheckVersionLib v2 DownloadBuilder, written from this app's callers.
// executeMission(context) shows the app's version dialog; its commit view starts the download:
// the APK at uiData's address is fetched with OkHttp into the app's cache directory while the
// app's progress dialog is updated, then handed to the system package installer (through the
// FileProvider <package>.fileprovider). A failed download shows the app's failure dialog.
// setForceRedownload(force) = fetch again even when an earlier download of this update is on disk.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows the app's version dialog and, when its commit view is tapped, downloads the APK from
 * uiData's address on a background thread into a cache file named from the address's hash code.
 * The download is written to a ".part" file first. Progress is posted to the main thread, and the
 * file is renamed into place only on success. The finished or already downloaded file then goes to
 * the package installer, and a failure opens the failure dialog, whose retry view runs the
 * download again.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private CustomDownloadFailedListener downloadFailedListener;
    private boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadFailedListener(CustomDownloadFailedListener listener) {
        this.downloadFailedListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(Context context) {
        // With no version dialog listener, this stub starts the download at once, unlike
        // CheckVersionLib, which shows its own default version dialog first.
        if (versionDialogListener == null) {
            download(context);
            return;
        }
        Dialog dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
        dialog.show();
        onClick(context, dialog, "versionchecklib_version_dialog_commit", () -> download(context));
        onClick(context, dialog, "versionchecklib_version_dialog_cancel", null);
    }

    private static void onClick(Context context, Dialog dialog, String idName, Runnable action) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id == 0 ? null : dialog.findViewById(id);
        if (view != null) {
            view.setOnClickListener(v -> {
                dialog.dismiss();
                if (action != null) {
                    action.run();
                }
            });
        }
    }

    private File apkFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String url = uiData.getDownloadUrl() == null ? "" : uiData.getDownloadUrl();
        return new File(dir, "update_" + Integer.toHexString(url.hashCode()) + ".apk");
    }

    private void download(Context context) {
        final File apk = apkFile(context);
        if (!forceRedownload && apk.isFile() && apk.length() > 0) {
            install(context, apk);
            return;
        }
        final Dialog progressDialog = downloadingDialogListener == null ? null
                : downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
        if (progressDialog != null) {
            progressDialog.show();
            downloadingDialogListener.updateUI(progressDialog, 0, uiData);
        }
        new Thread(() -> {
            File part = new File(apk.getPath() + ".part");
            boolean ok = false;
            try {
                Request request = new Request.Builder().url(uiData.getDownloadUrl()).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        long total = body.contentLength();
                        long done = 0;
                        int shown = 0;
                        byte[] buffer = new byte[8192];
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                done += n;
                                int progress = total > 0 ? (int) (done * 100 / total) : 0;
                                if (progress != shown) {
                                    shown = progress;
                                    postProgress(progressDialog, progress);
                                }
                            }
                        }
                        ok = part.renameTo(apk);
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                ok = false;
            }
            if (!ok) {
                part.delete();
            }
            final boolean success = ok;
            mainHandler.post(() -> {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (success) {
                    install(context, apk);
                } else {
                    showFailed(context);
                }
            });
        }, "version-download").start();
    }

    private void postProgress(Dialog progressDialog, int progress) {
        if (progressDialog == null) {
            return;
        }
        mainHandler.post(() -> downloadingDialogListener.updateUI(progressDialog, progress, uiData));
    }

    private void showFailed(Context context) {
        if (downloadFailedListener == null) {
            return;
        }
        Dialog dialog = downloadFailedListener.getCustomDownloadFailed(context, uiData);
        dialog.show();
        onClick(context, dialog, "versionchecklib_failed_dialog_retry", () -> download(context));
        onClick(context, dialog, "versionchecklib_failed_dialog_cancel", null);
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
