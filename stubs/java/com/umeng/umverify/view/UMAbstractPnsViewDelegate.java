/*
 * Stand-in for UMeng verify's delegate for a custom login page layout (the carrier one-key login
 * service can't be had). The stand-in shows no login page, so no view is ever created.
 */
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);
}
