/*
 * Connects the fragment to its inflated layout. Each annotated field is looked up by id in the
 * source view and cast to its type, and six views get click listeners that all call the fragment's
 * onViewClicked. The binder keeps those six views so that unbind can detach the listeners and null
 * every field. unbind works only once: it clears the target reference, so a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionFieldFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings were already
     * released.
     */
    private AbsorptionFieldFragment target;

    /**
     * Kept only so unbind can remove the click listeners; screenRl and clearingOrderTv have no
     * fragment field, only a click handler.
     */
    private View screenTvView;
    private View searchLlView;
    private View purchaseVoucherView;
    private View voucherRecordView;
    private View screenRlView;
    private View clearingOrderTvView;

    @UiThread
    public AbsorptionFieldFragment_ViewBinding(final AbsorptionFieldFragment target, View source) {
        this.target = target;

        View view;
        // The description names the field and method in the error raised when the id is absent
        // from the layout, so a missing view fails at bind time instead of later.
        view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'onViewClicked'");
        target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
        screenTvView = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, then passes the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
        target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        searchLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.purchase_voucher, "field 'purchaseVoucher' and method 'onViewClicked'");
        target.purchaseVoucher = Utils.castView(view, R.id.purchase_voucher, "field 'purchaseVoucher'", TextView.class);
        purchaseVoucherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.voucher_record, "field 'voucherRecord' and method 'onViewClicked'");
        target.voucherRecord = Utils.castView(view, R.id.voucher_record, "field 'voucherRecord'", TextView.class);
        voucherRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
        // Views bound only for clicks use a description without a field name, and the fragment
        // gets no reference to them.
        view = Utils.findRequiredView(source, R.id.screen_rl, "method 'onViewClicked'");
        screenRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearing_order_tv, "method 'onViewClicked'");
        clearingOrderTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fields be nulled after this.target has been cleared.
        AbsorptionFieldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.screenTv = null;
        target.searchTv = null;
        target.searchLl = null;
        target.tvTitle = null;
        target.purchaseVoucher = null;
        target.voucherRecord = null;
        target.rootRl = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        screenTvView.setOnClickListener(null);
        screenTvView = null;
        searchLlView.setOnClickListener(null);
        searchLlView = null;
        purchaseVoucherView.setOnClickListener(null);
        purchaseVoucherView = null;
        voucherRecordView.setOnClickListener(null);
        voucherRecordView = null;
        screenRlView.setOnClickListener(null);
        screenRlView = null;
        clearingOrderTvView.setOnClickListener(null);
        clearingOrderTvView = null;
    }
}
