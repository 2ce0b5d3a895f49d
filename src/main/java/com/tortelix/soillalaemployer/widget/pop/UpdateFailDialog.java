/*
 * A non-cancellable dialog that shows the dialog_update_fail layout, sized to 80 percent of the
 * screen width with its height wrapping the content. Back presses and outside touches do not close
 * it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.tortelix.soillalaemployer.R;

import xw.library.view.DisplayUtil;

public class UpdateFailDialog extends Dialog {


    public UpdateFailDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        initView(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        // Truncated to an int; for example, a 1080-pixel-wide screen gives 864.
        int width = (int) (DisplayUtil.getInstance(context).getScreenWidth() * 0.80);
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_update_fail, null);
        setContentView(view);
    }
}
