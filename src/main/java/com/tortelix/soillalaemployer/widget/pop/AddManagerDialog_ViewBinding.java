/*
 * Binds AddManagerDialog's five TextView fields to views found by id under the dialog's window
 * decor view, and sends taps on the order button to onViewClicked. It keeps the target and the
 * clickable view so unbind can clear the fields and remove the click listener. unbind can succeed
 * only once per binding.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AddManagerDialog_ViewBinding implements Unbinder {
    private AddManagerDialog target;

    private View viewOrderView;

    @UiThread
    public AddManagerDialog_ViewBinding(AddManagerDialog target) {
        // Searches the dialog's whole window, so the layout must already be in the window or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddManagerDialog_ViewBinding(final AddManagerDialog target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing or the view has a different type.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvManagerPhone = Utils.findRequiredViewAsType(source, R.id.tv_manager_phone, "field 'tvManagerPhone'", TextView.class);
        // The order button is looked up once as a plain View and kept for unbind, then cast for
        // the typed field.
        viewOrderView = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onViewClicked'");
        target.tvViewOrder = Utils.castView(viewOrderView, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
        // The debouncing listener drops repeat taps that arrive before its posted re-enable runs,
        // so a quick double tap calls onViewClicked once.
        viewOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddManagerDialog target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.tvPassword = null;
        target.tvManagerName = null;
        target.tvManagerPhone = null;
        target.tvViewOrder = null;

        // Removing the listener drops the button's reference to the dialog.
        viewOrderView.setOnClickListener(null);
        viewOrderView = null;
    }
}
