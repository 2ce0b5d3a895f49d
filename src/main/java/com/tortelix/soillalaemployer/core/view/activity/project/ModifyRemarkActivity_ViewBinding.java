/*
 * Wires a ModifyRemarkActivity to its layout. The constructor looks up four views by id under the
 * given root, stores them in the activity's fields, and routes clicks on tv_sure through a
 * debouncing listener to the activity's onClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ModifyRemarkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is what makes a second unbind call throw.
     */
    private ModifyRemarkActivity target;

    /**
     * Kept separately so unbind can still detach the click listener after the activity's own field
     * has been nulled.
     */
    private View tvSureView;

    @UiThread
    public ModifyRemarkActivity_ViewBinding(ModifyRemarkActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyRemarkActivity_ViewBinding(final ModifyRemarkActivity target, View source) {
        this.target = target;

        View view;
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyRemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItem = null;
        target.nestedScrollView = null;
        target.tvSure = null;
        target.rl = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
