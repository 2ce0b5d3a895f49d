// Stand-in for CheckVersionLib v2 CustomVersionDialogListener: the app's "new version" dialog.
// Its views with the ids versionchecklib_version_dialog_commit / _cancel start or drop the update.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
