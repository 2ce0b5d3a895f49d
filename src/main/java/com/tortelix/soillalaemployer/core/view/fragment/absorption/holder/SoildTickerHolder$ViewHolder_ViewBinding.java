/*
 * Binds the four views of a coupon item's holder by id when it is constructed, and nulls them
 * again on unbind, in the ButterKnife Unbinder pattern.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SoildTickerHolder$ViewHolder_ViewBinding implements Unbinder {
    private SoildTickerHolder.ViewHolder target;

    @UiThread
    public SoildTickerHolder$ViewHolder_ViewBinding(SoildTickerHolder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup uses findRequiredViewAsType, which throws with the quoted field description
        // if the id is absent from the layout or the view has another type.
        target.elcetronTickerHint = Utils.findRequiredViewAsType(source, R.id.elcetron_ticker_hint, "field 'elcetronTickerHint'", TextView.class);
        target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
        target.vaildTime = Utils.findRequiredViewAsType(source, R.id.vaild_time, "field 'vaildTime'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so a second unbind call
        // finds null and throws.
        SoildTickerHolder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.elcetronTickerHint = null;
        target.rule = null;
        target.vaildTime = null;
        target.rootLl = null;
    }
}
