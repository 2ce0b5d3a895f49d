/*
 * Wires the four text views of a provide-record list item into a ProvideRecordHolder.ViewHolder
 * and later releases them. The constructor resolves each field by id inside the item view. unbind
 * nulls every field and may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProvideRecordHolder$ViewHolder_ViewBinding implements Unbinder {
    private ProvideRecordHolder.ViewHolder target;

    @UiThread
    public ProvideRecordHolder$ViewHolder_ViewBinding(ProvideRecordHolder.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the item view or the view is not
        // a TextView, and it puts the quoted field name into that error message.
        target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.earthType = Utils.findRequiredViewAsType(source, R.id.earth_type, "field 'earthType'", TextView.class);
        target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProvideRecordHolder.ViewHolder target = this.target;
        // this.target is cleared right after this check, so a second unbind call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carNum = null;
        target.time = null;
        target.earthType = null;
        target.statue = null;
    }
}
