/*
 * Copies three views of NewSelectiveField1Activity from a source view into its fields and clears
 * them on unbind, following the ButterKnife Unbinder contract. findRequiredViewAsType throws when
 * an id is missing or has another type.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewSelectiveField1Activity_ViewBinding implements Unbinder {
    private NewSelectiveField1Activity target;

    @UiThread
    public NewSelectiveField1Activity_ViewBinding(NewSelectiveField1Activity target) {
        // Without an explicit source view, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSelectiveField1Activity_ViewBinding(NewSelectiveField1Activity target, View source) {
        this.target = target;

        target.tabSite = Utils.findRequiredViewAsType(source, R.id.tab_site, "field 'tabSite'", TabLayout.class);
        target.detailLayout = Utils.findRequiredViewAsType(source,R.id.detail_layout,"field 'detailLayout'", FrameLayout.class);
        target.detail1Layout = Utils.findRequiredViewAsType(source,R.id.detail1_layout,"field 'detail1Layout'", FrameLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        NewSelectiveField1Activity target = this.target;
        // Bindings can be released once: target is nulled before the fields are, so a second
        // unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSite = null;
        target.detailLayout = null;
        target.detail1Layout = null;

    }
}
