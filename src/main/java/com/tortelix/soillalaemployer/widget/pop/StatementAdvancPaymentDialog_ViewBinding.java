/*
 * Wires the back button of a StatementAdvancPaymentDialog to its onViewClicked handler and removes
 * that wiring on unbind. The one-argument constructor searches the dialog window's decor view, and
 * the two-argument one searches any given root. unbind may run only once; a second call throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class StatementAdvancPaymentDialog_ViewBinding implements Unbinder {
    private StatementAdvancPaymentDialog target;

    private View viewBackTv;

    @UiThread
    public StatementAdvancPaymentDialog_ViewBinding(StatementAdvancPaymentDialog target) {
        // Lookup starts at the window's decor view, so the dialog's content must already be set
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatementAdvancPaymentDialog_ViewBinding(final StatementAdvancPaymentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if back_tv is not found, and the description names the handler
        // that could not be bound.
        view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
        viewBackTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first is what lets a second unbind be detected and rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBackTv.setOnClickListener(null);
        viewBackTv = null;
    }
}
