/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up each view by id under the given root, which defaults to the window's decor
 * view, and casts it to the field's type. For the five clickable ids it installs a
 * DebouncingOnClickListener that forwards to onViewClicked, and it keeps those views in private
 * fields. unbind uses those fields to detach the listeners, and it also clears the target's view
 * fields and drops every reference. It can run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ScanAbsorptionResultActivity_ViewBinding implements Unbinder {
    private ScanAbsorptionResultActivity target;

    @UiThread
    public ScanAbsorptionResultActivity_ViewBinding(ScanAbsorptionResultActivity target) {
        // Uses the window's decor view as the lookup root, so it must run after the activity's
        // content view is set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanAbsorptionResultActivity_ViewBinding(ScanAbsorptionResultActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.scanResultTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_result_title_tv, "field 'scanResultTitleTv'", TextView.class);
        target.scanAbsorptionResultTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_title_tv, "field 'scanAbsorptionResultTitleTv'", TextView.class);
        target.scanAbsorptionResultContentTv = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_content_tv, "field 'scanAbsorptionResultContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_gate_tv, "field 'openGateTv' and method 'onViewClicked'");
        target.openGateTv = Utils.castView(view, R.id.open_gate_tv, "field 'openGateTv'", TextView.class);
        // Kept so unbind can remove this view's listener later.
        openGateView = view;
        // The listener ignores further clicks until it re-enables itself on the main thread; the
        // activity's own fast-click check applies on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scanAbsorptionResultLl = Utils.findRequiredViewAsType(source, R.id.scan_absorption_result_ll, "field 'scanAbsorptionResultLl'", LinearLayout.class);

        target.scanResultCardTypeTv = Utils.findRequiredViewAsType(source, R.id.scan_result_card_type_tv, "field 'scanResultCardTypeTv'", TextView.class);
        target.scanResultCouponNumTv = Utils.findRequiredViewAsType(source, R.id.scan_result_coupon_num_tv, "field 'scanResultCouponNumTv'", TextView.class);
        target.scanResultSpecsTv = Utils.findRequiredViewAsType(source, R.id.scan_result_specs_tv, "field 'scanResultSpecsTv'", TextView.class);
        target.scanResultAbsoTv = Utils.findRequiredViewAsType(source, R.id.scan_result_abso_tv, "field 'scanResultAbsoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.earthwork_anomaly_tv, "field 'earthworkAnomalyTv' and method 'onViewClicked'");
        target.earthworkAnomalyTv = Utils.castView(view, R.id.earthwork_anomaly_tv, "field 'earthworkAnomalyTv'", TextView.class);
        earthworkAnomalyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scanResultLl = Utils.findRequiredViewAsType(source, R.id.scan_result_ll, "field 'scanResultLl'", LinearLayout.class);
        target.failLl = Utils.findRequiredViewAsType(source, R.id.fail_ll, "field 'failLl'", LinearLayout.class);
        target.failHint = Utils.findRequiredViewAsType(source, R.id.fail_hint, "field 'failHint'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
        // The two back icons are bound only to the click handler, not to activity fields, so only
        // a private field here holds them.
        view = Utils.findRequiredView(source, R.id.iv_base_title_left, "method 'onViewClicked'");
        iconBaseLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fail_title_left, "method 'onViewClicked'");
        iconFailLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanAbsorptionResultActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding the views once it is unbound.
        target.scanResultTitleTv = null;
        target.scanAbsorptionResultTitleTv = null;
        target.scanAbsorptionResultContentTv = null;
        target.openGateTv = null;
        target.scanAbsorptionResultLl = null;
        target.scanResultCardTypeTv = null;
        target.scanResultCouponNumTv = null;
        target.scanResultSpecsTv = null;
        target.scanResultAbsoTv = null;
        target.sureTv = null;
        target.earthworkAnomalyTv = null;
        target.scanResultLl = null;
        target.failLl = null;
        target.failHint = null;
        target.rootRl = null;

        // Each listener holds the target activity, so the listeners are detached before the view
        // references are dropped.
        openGateView.setOnClickListener(null);
        openGateView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        earthworkAnomalyView.setOnClickListener(null);
        earthworkAnomalyView = null;
        iconBaseLeftView.setOnClickListener(null);
        iconBaseLeftView = null;
        iconFailLeftView.setOnClickListener(null);
        iconFailLeftView = null;
    }

    /**
     * Set only in the two-argument constructor and read only by unbind.
     */
    private View openGateView;
    private View sureView;
    private View earthworkAnomalyView;
    private View iconBaseLeftView;
    private View iconFailLeftView;
}
