/*
 * Binds DeleteCarDialog's delete view as a field and routes clicks from the delete and cancel
 * views to the dialog's onViewClicked. Lookups throw when a required view is missing. The two
 * clicked views are kept so that unbind() can remove their listeners. unbind() also clears the
 * dialog's field and can run only once.
 */
package com.tortelix.soillalaemployer.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class DeleteCarDialog_ViewBinding implements Unbinder {
    private DeleteCarDialog target;

    private View viewDeleteTv;
    private View viewCancelTv;

    @UiThread
    public DeleteCarDialog_ViewBinding(DeleteCarDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already hold
        // the dialog layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteCarDialog_ViewBinding(final DeleteCarDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.delete_tv, "field 'deleteTv' and method 'onViewClicked'");
        target.deleteTv = Utils.castView(view, R.id.delete_tv, "field 'deleteTv'", TextView.class);
        viewDeleteTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cancel_tv is needed only for its click. It has no matching field in the dialog, so it is
        // looked up but not cast or assigned.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        viewCancelTv = view;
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
        DeleteCarDialog target = this.target;
        // A second call throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // deleteTv is the only dialog field this binding sets, so it is the only one cleared.
        target.deleteTv = null;

        viewDeleteTv.setOnClickListener(null);
        viewDeleteTv = null;
        // Detaching both listeners drops the views' references back to the dialog.
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
    }
}
