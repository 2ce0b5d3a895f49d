/*
 * Connects AddCollectorDialog's fields and click handler to the views in its layout, and can undo
 * that connection. The constructor looks up the phone field and both buttons under the source
 * view, and throws if one is missing or has the wrong type. Both buttons' clicks go to the
 * dialog's onViewClicked through debouncing listeners. The button views are kept so that unbind()
 * can detach those listeners, and unbind() may run only once.
 */
package com.tortelix.soillalaemployer.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AddCollectorDialog_ViewBinding implements Unbinder {
    private AddCollectorDialog target;

    private View viewCancelsTv;
    private View viewSureTv;

    @UiThread
    public AddCollectorDialog_ViewBinding(AddCollectorDialog target) {
        // Searches the dialog window's decor view, so the dialog must already have a window with
        // its layout set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCollectorDialog_ViewBinding(final AddCollectorDialog target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message thrown when the view is absent
        // or has another type.
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
        target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
        viewCancelsTv = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        viewSureTv = view;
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
        AddCollectorDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind() fails the check above instead of
        // running again.
        this.target = null;

        target.phoneNumEt = null;
        target.cancelsTv = null;
        target.sureTv = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        viewCancelsTv.setOnClickListener(null);
        viewCancelsTv = null;
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
