/*
 * Resolves the fifteen views of a SelectDesignatedOwnerHolder.ViewHolder row by id and writes them
 * into the holder's fields. unbind nulls the same fifteen fields and drops the holder reference.
 * Each lookup names its field, so a missing id or a view of another class fails in the constructor
 * with that field name, before any bind runs. unbind can run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class SelectDesignatedOwnerHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind tests this for null to detect a
     * repeated call.
     */
    private SelectDesignatedOwnerHolder.ViewHolder target;

    @UiThread
    public SelectDesignatedOwnerHolder$ViewHolder_ViewBinding(SelectDesignatedOwnerHolder.ViewHolder target, View source) {
        this.target = target;

        target.ownerHeadIv = Utils.findRequiredViewAsType(source, R.id.owner_head_iv, "field 'ownerHeadIv'", CircleImageView.class);
        target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.owner_name_tv, "field 'ownerNameTv'", TextView.class);
        target.ownerPhoneIv = Utils.findRequiredViewAsType(source, R.id.owner_phone_iv, "field 'ownerPhoneIv'", ImageView.class);
        target.ownerRl = Utils.findRequiredViewAsType(source, R.id.owner_rl, "field 'ownerRl'", RelativeLayout.class);
        target.machineCardNoTv = Utils.findRequiredViewAsType(source, R.id.machine_card_no_tv, "field 'machineCardNoTv'", TextView.class);
        target.capacityTv = Utils.findRequiredViewAsType(source, R.id.capacity_tv, "field 'capacityTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.typeTv1 = Utils.findRequiredViewAsType(source, R.id.type_tv_1, "field 'typeTv1'", TextView.class);
        target.machineRl = Utils.findRequiredViewAsType(source, R.id.machine_rl, "field 'machineRl'", RelativeLayout.class);
        target.ownerSelectIv = Utils.findRequiredViewAsType(source, R.id.owner_select_iv, "field 'ownerSelectIv'", ImageView.class);
        target.ownerSelectRl = Utils.findRequiredViewAsType(source, R.id.owner_select_rl, "field 'ownerSelectRl'", RelativeLayout.class);
        // machine_select_iv and owner_collector_iv are requested as CheckBox despite the Iv
        // suffix, so the layout must declare a CheckBox (or subclass) for both ids.
        target.machineSelectIv = Utils.findRequiredViewAsType(source, R.id.machine_select_iv, "field 'machineSelectIv'", CheckBox.class);
        target.machineSelectRl = Utils.findRequiredViewAsType(source, R.id.machine_select_rl, "field 'machineSelectRl'", RelativeLayout.class);
        target.ownerSelectCb = Utils.findRequiredViewAsType(source, R.id.owner_select_cb, "field 'ownerSelectCb'", CheckBox.class);
        target.ownerCollectorIv = Utils.findRequiredViewAsType(source, R.id.owner_collector_iv, "field 'ownerCollectorIv'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDesignatedOwnerHolder.ViewHolder target = this.target;
        // A repeated unbind throws here instead of silently nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the holder's references to the row's views once the bindings are
        // released.
        target.ownerHeadIv = null;
        target.ownerNameTv = null;
        target.ownerPhoneIv = null;
        target.ownerRl = null;
        target.machineCardNoTv = null;
        target.capacityTv = null;
        target.typeTv = null;
        target.typeTv1 = null;
        target.machineRl = null;
        target.ownerSelectIv = null;
        target.ownerSelectRl = null;
        target.machineSelectIv = null;
        target.machineSelectRl = null;
        target.ownerSelectCb = null;
        target.ownerCollectorIv = null;
    }
}
