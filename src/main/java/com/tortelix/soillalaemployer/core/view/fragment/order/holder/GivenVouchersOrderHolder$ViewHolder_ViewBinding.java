/*
 * Binds each of the twelve view fields of a GivenVouchersOrderHolder.ViewHolder to its child view
 * by id, and later clears them. The constructor looks up every id in the given source view and
 * casts the view to TextView or CardView. If an id is missing or the view has another type,
 * ButterKnife throws and the quoted field description names the field in the message. After that,
 * unbind may run once: it drops the target reference and nulls every field it set.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class GivenVouchersOrderHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. A null here is how unbind knows the bindings
     * were already cleared.
     */
    private GivenVouchersOrderHolder.ViewHolder target;

    @UiThread
    public GivenVouchersOrderHolder$ViewHolder_ViewBinding(GivenVouchersOrderHolder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup passes the field description that appears in the exception text if this id
        // is absent or the view has another type.
        target.sfGoodEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.sf_good_earth_stamps_tv, "field 'sfGoodEarthStampsTv'", TextView.class);
        target.sfBadEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.sf_bad_earth_stamps_tv, "field 'sfBadEarthStampsTv'", TextView.class);
        target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
        target.goodEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.good_earth_stamps_tv, "field 'goodEarthStampsTv'", TextView.class);
        target.goodStampsDescTv = Utils.findRequiredViewAsType(source, R.id.good_stamps_desc_tv, "field 'goodStampsDescTv'", TextView.class);
        target.badEarthStampsTv = Utils.findRequiredViewAsType(source, R.id.bad_earth_stamps_tv, "field 'badEarthStampsTv'", TextView.class);
        target.badStampsDescTv = Utils.findRequiredViewAsType(source, R.id.bad_stamps_desc_tv, "field 'badStampsDescTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.dueOutStampsTv = Utils.findRequiredViewAsType(source, R.id.due_out_stamps_tv, "field 'dueOutStampsTv'", TextView.class);
        // This is the only binding that is not a TextView, so the layout must declare action_view
        // as a CardView or the cast fails.
        target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CardView.class);
        target.realMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_money_tv, "field 'realMoneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GivenVouchersOrderHolder.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.sfGoodEarthStampsTv = null;
        target.sfBadEarthStampsTv = null;
        target.orderIdTv = null;
        target.dateTimeTv = null;
        target.goodEarthStampsTv = null;
        target.goodStampsDescTv = null;
        target.badEarthStampsTv = null;
        target.badStampsDescTv = null;
        target.totalMoneyTv = null;
        target.dueOutStampsTv = null;
        target.actionView = null;
        target.realMoneyTv = null;
    }
}
