/*
 * Butter Knife binding for CallDriverDialog. The constructor finds the number and cancel views
 * inside the dialog's view tree, stores the number view in the dialog's field, and routes clicks
 * on both views to onViewClicked through debouncing listeners. The two saved view references exist
 * only so that unbind can detach those listeners again. unbind can run once per binding.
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

public class CallDriverDialog_ViewBinding implements Unbinder {
    private CallDriverDialog target;

    private View callNumberView;
    private View cancelView;

    @UiThread
    public CallDriverDialog_ViewBinding(CallDriverDialog target) {
        // With no source given, views are searched under the dialog window's decor view, so the
        // dialog's layout must already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallDriverDialog_ViewBinding(final CallDriverDialog target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an exception whose message names this field and method,
        // instead of leaving a null field to fail later.
        view = Utils.findRequiredView(source, R.id.call_number, "field 'callNumber' and method 'onViewClicked'");
        target.callNumber = Utils.castView(view, R.id.call_number, "field 'callNumber'", TextView.class);
        callNumberView = view;
        // The listener forwards the clicked view itself, so onViewClicked tells the two rows apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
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
        CallDriverDialog target = this.target;
        // A second call throws instead of doing nothing; target is read into a local and cleared
        // first, so the binding no longer refers to the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.callNumber = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the dialog.
        callNumberView.setOnClickListener(null);
        callNumberView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
