/*
 * Butter Knife binding for CallPhoneDialog. It looks up the content view for display, and binds
 * the cancel and call buttons both as fields and as click sources that forward to onViewClicked
 * through debouncing listeners. unbind clears the three fields and detaches both listeners, and it
 * may run only once.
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

public class CallPhoneDialog_ViewBinding implements Unbinder {
    private CallPhoneDialog target;

    private View cancelView;
    private View callView;

    @UiThread
    public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
        // Searches the dialog window's decor view, so the dialog's layout must be in place before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
        this.target = target;

        View view;
        // content is only displayed, so it is found and cast in one step and no listener or saved
        // view is needed.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // Each button is found once, cast into its field, and kept in a saved view so that unbind
        // can later detach the listener set on it.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        // The debouncing listener passes the clicked view on, and onViewClicked then switches on
        // that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.call, "field 'call'", TextView.class);
        callView = view;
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
        CallPhoneDialog target = this.target;
        // Guards against unbinding twice; clearing target first also releases the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.cancel = null;
        target.call = null;

        // Both saved views are non-null here, because the constructor either assigned them or
        // threw before the binding existed.
        cancelView.setOnClickListener(null);
        cancelView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
