/*
 * Wires the top-up fragment's views to its fields by id and routes clicks on the confirm view to
 * onViewClicked; unbind undoes both.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class OnLineVoucherFragment_ViewBinding implements Unbinder {
    private OnLineVoucherFragment target;

    /**
     * Kept apart from target.confirm so that unbind can still remove the click listener after the
     * fragment's fields have been nulled.
     */
    private View confirmView;

    @UiThread
    public OnLineVoucherFragment_ViewBinding(final OnLineVoucherFragment target, View source) {
        this.target = target;

        View view;
        target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
        target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
        target.weipayCheckbox = Utils.findRequiredViewAsType(source, R.id.weipay_checkbox, "field 'weipayCheckbox'", CheckBox.class);
        target.unipayCheckbox = Utils.findRequiredViewAsType(source, R.id.unipay_checkbox, "field 'unipayCheckbox'", CheckBox.class);
        // The confirm view is looked up once, cast for the field and reused as the click source;
        // the description names both the field and the method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.confir, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confir, "field 'confirm'", TextView.class);
        confirmView = view;
        // ButterKnife's DebouncingOnClickListener suppresses clicks that follow too closely on a
        // previous one, in addition to the fragment's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLineVoucherFragment target = this.target;
        // A second unbind throws because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyEdit = null;
        target.alipayCheckbox = null;
        target.weipayCheckbox = null;
        target.unipayCheckbox = null;
        target.confirm = null;

        // Removing the listener drops its reference to the fragment before the view reference is
        // released.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
