/*
 * Binds AgreementDialog's four TextView fields to views found by id under the dialog window. Taps
 * on both the disagree and agree buttons go to the single onViewClicked(View), which tells them
 * apart by id. The two button views are kept so unbind can remove their click listeners after
 * clearing the target's fields.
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

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    private View tvOutView;

    private View tvInView;

    @UiThread
    public AgreementDialog_ViewBinding(AgreementDialog target) {
        // Looks up views under the dialog window's decor view, so the dialog layout must already
        // be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws IllegalStateException naming the field.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tv_text_two, "field 'tvTextTwo'", TextView.class);
        tvOutView = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(tvOutView, R.id.tv_out, "field 'tvOut'", TextView.class);
        // The tapped view is passed through so the switch in onViewClicked can branch on its id.
        // The debouncing wrapper drops rapid repeat taps.
        tvOutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvInView = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
        target.tvIn = Utils.castView(tvInView, R.id.tv_in, "field 'tvIn'", TextView.class);
        tvInView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreementDialog target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.tvTextTwo = null;
        target.tvOut = null;
        target.tvIn = null;

        // Removes both listeners so the button views no longer reference the dialog.
        tvOutView.setOnClickListener(null);
        tvOutView = null;
        tvInView.setOnClickListener(null);
        tvInView = null;
    }
}
