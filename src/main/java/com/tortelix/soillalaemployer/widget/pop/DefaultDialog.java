/*
 * Gives BaseDialog a layout id of 0 and an empty initViews hook, and adds no views or behaviour of
 * its own.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.base.BaseDialog;

public class DefaultDialog extends BaseDialog {
    public DefaultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {

    }
}
