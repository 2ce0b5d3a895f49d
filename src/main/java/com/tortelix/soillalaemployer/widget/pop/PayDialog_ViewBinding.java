/*
 * Looks up PayDialog's close icon, amount texts and two mode panels under a source view and
 * assigns them to its fields, and unbind clears them again. No click listeners are attached here,
 * so the close icon's listener comes from PayDialog itself.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    @UiThread
    public PayDialog_ViewBinding(PayDialog target) {
        // When no source is given, the dialog window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDialog_ViewBinding(PayDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view is not of the
        // requested type, so layout mismatches show up at bind time.
        target.closeTv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'closeTv'", ImageView.class);
        target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_money_tv, "field 'allMoneyTv'", TextView.class);
        target.handMoneyTv = Utils.findRequiredViewAsType(source, R.id.hand_money_tv, "field 'handMoneyTv'", TextView.class);
        target.getMoneyLl = Utils.findRequiredViewAsType(source, R.id.get_money_ll, "field 'getMoneyLl'", LinearLayout.class);
        target.needPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.need_pay_money_tv, "field 'needPayMoneyTv'", TextView.class);
        target.balancePayLl = Utils.findRequiredViewAsType(source, R.id.balance_pay_ll, "field 'balancePayLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDialog target = this.target;
        // Calling unbind twice throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeTv = null;
        target.allMoneyTv = null;
        target.handMoneyTv = null;
        target.getMoneyLl = null;
        target.needPayMoneyTv = null;
        target.balancePayLl = null;
    }
}
