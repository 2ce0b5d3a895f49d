/*
 * Butter Knife binding that connects the seven header views in the inflated layout to the matching
 * fields of ScanningRecordHomeFragment, and clears those fields again on unbind. The constructor
 * does every lookup at once, so every id must exist in the layout that source comes from.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ScanningRecordHomeFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as released.
     */
    private ScanningRecordHomeFragment target;

    @UiThread
    public ScanningRecordHomeFragment_ViewBinding(ScanningRecordHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has a different type, so a layout change surfaces here at bind time rather than
        // later.
        target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
        target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
        target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
        target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanningRecordHomeFragment target = this.target;
        // A second unbind call fails fast because target was already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a destroyed layout.
        target.ivBaseTitleLeft = null;
        target.tvBaseTitleLeft = null;
        target.tvBaseTitle = null;
        target.tvBaseTitleRight = null;
        target.ivBaseTitleRight = null;
        target.ivBaseTitleRightAnother = null;
        target.homeTitleLl = null;
    }
}
