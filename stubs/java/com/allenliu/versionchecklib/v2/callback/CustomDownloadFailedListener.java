// Stand-in for CheckVersionLib v2 CustomDownloadFailedListener: the app's "download failed"
// dialog. Its views with the ids versionchecklib_failed_dialog_retry / _cancel retry or close.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomDownloadFailedListener {
    Dialog getCustomDownloadFailed(Context context, UIData versionBundle);
}
