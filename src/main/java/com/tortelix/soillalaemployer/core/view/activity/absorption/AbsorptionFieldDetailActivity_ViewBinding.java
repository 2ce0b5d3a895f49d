/*
 * Connects AbsorptionFieldDetailActivity's fields to views looked up by resource id under a root
 * view. The clicks of four of those views are sent to the activity's onViewClicked. Each clickable
 * view is also kept in its own field, so that unbind can remove its listener later. unbind then
 * clears every field it filled on the target.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionFieldDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private AbsorptionFieldDetailActivity target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    private View viewPurchaseVoucherTv;
    private View viewToThisTv;
    private View viewPhoneIv;
    private View viewPurchaseVoucher;

    @UiThread
    public AbsorptionFieldDetailActivity_ViewBinding(AbsorptionFieldDetailActivity target) {
        // The window's decor view serves as the lookup root, so ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbsorptionFieldDetailActivity_ViewBinding(final AbsorptionFieldDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is not found or the view has a different type.
        // The description string names the field in that error.
        target.activityAbsorptionName = Utils.findRequiredViewAsType(source, R.id.activity_absorption_name, "field 'activityAbsorptionName'", TextView.class);
        target.activityAbsorptionAddress = Utils.findRequiredViewAsType(source, R.id.activity_absorption_address, "field 'activityAbsorptionAddress'", TextView.class);
        // Clickable views are found first as plain Views, then cast into the typed field, and the
        // raw view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
        target.phoneIv = Utils.castView(view, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
        viewPhoneIv = view;
        // The click passes through ButterKnife's debouncing listener before it reaches
        // onViewClicked, which applies its own fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.announcementTv = Utils.findRequiredViewAsType(source, R.id.announcement_tv, "field 'announcementTv'", TextView.class);
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // This follows the same find, cast, keep and listen steps for the purchase button.
        view = Utils.findRequiredView(source, R.id.purchase_voucher, "field 'purchaseVoucher' and method 'onViewClicked'");
        target.purchaseVoucher = Utils.castView(view, R.id.purchase_voucher, "field 'purchaseVoucher'", TextView.class);
        viewPurchaseVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        // This follows the same steps for the to_this button.
        view = Utils.findRequiredView(source, R.id.to_this_tv, "field 'toThisTv' and method 'onViewClicked'");
        target.toThisTv = Utils.castView(view, R.id.to_this_tv, "field 'toThisTv'", TextView.class);
        viewToThisTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This follows the same steps for the secondary purchase entry, which onViewClicked
        // handles like the main button.
        view = Utils.findRequiredView(source, R.id.purchase_voucher_tv, "field 'purchaseVoucherTv' and method 'onViewClicked'");
        target.purchaseVoucherTv = Utils.castView(view, R.id.purchase_voucher_tv, "field 'purchaseVoucherTv'", TextView.class);
        viewPurchaseVoucherTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.announcementLl = Utils.findRequiredViewAsType(source, R.id.announcement_ll, "field 'announcementLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local variable before the field is cleared. A second unbind
        // call throws, because the field is already null.
        AbsorptionFieldDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field on the activity is cleared so it no longer holds references to the
        // views.
        target.activityAbsorptionName = null;
        target.activityAbsorptionAddress = null;
        target.phoneIv = null;
        target.announcementTv = null;
        target.itemLl = null;
        target.nsv = null;
        target.swipeRefreshLayout = null;
        target.purchaseVoucher = null;
        target.emptyLl = null;
        target.emptyIcon = null;
        target.emptyText = null;
        target.toThisTv = null;
        target.purchaseVoucherTv = null;
        target.ll1 = null;
        target.announcementLl = null;

        // Listeners are removed so the views no longer hold a callback into the activity.
        viewPhoneIv.setOnClickListener(null);
        viewPhoneIv = null;
        viewPurchaseVoucher.setOnClickListener(null);
        viewPurchaseVoucher = null;
        viewToThisTv.setOnClickListener(null);
        viewToThisTv = null;
        viewPurchaseVoucherTv.setOnClickListener(null);
        viewPurchaseVoucherTv = null;
    }
}
