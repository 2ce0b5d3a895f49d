/*
 * Attaches the scan-code screen's cancel, confirm and title-bar back views to the activity's
 * single onViewClicked, which must tell them apart by view id. None of these views are written
 * into activity fields; only this class keeps them, so unbind can detach their listeners. Lookups
 * must run on the UI thread after the content view exists, and unbind works only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public final class ScanCodeActivity_ViewBinding implements Unbinder {
    private ScanCodeActivity target;

    /**
     * The field names do not follow the ids: viewBtnPay holds R.id.cancel and viewFlOffline holds
     * R.id.confirm.
     */
    private View viewBtnPay;
    private View viewFlOffline;
    private View viewIvBaseTitleLeft;

    @UiThread
    public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup; a missing id throws, and the description appears only in that
        // exception.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClicked'");
        viewFlOffline = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_base_title_left, "method 'onViewClicked'");
        viewIvBaseTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewFlOffline.setOnClickListener(null);
        viewFlOffline = null;
        viewIvBaseTitleLeft.setOnClickListener(null);
        viewIvBaseTitleLeft = null;
    }
}
