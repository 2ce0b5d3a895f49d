/*
 * Binds the content and bottomCenter text views of ConfirmPreOrderActivity and sends clicks on the
 * bottom button to its no-argument onViewClicked. The bottom button is looked up once and serves
 * both as a field and as the click source. unbind may be called only once; it nulls both activity
 * fields and removes the listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ConfirmPreOrderActivity_ViewBinding implements Unbinder {
    private ConfirmPreOrderActivity target;

    private View viewCenter;

    @UiThread
    public ConfirmPreOrderActivity_ViewBinding(ConfirmPreOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPreOrderActivity_ViewBinding(final ConfirmPreOrderActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // The same view object is cast into the field and also kept in viewCenter, so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.bottom_center, "field 'bottomCenter' and method 'onViewClicked'");
        target.bottomCenter = Utils.castView(view, R.id.bottom_center, "field 'bottomCenter'", TextView.class);
        viewCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the activity's fields be cleared after this.target has been set to
        // null.
        ConfirmPreOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.bottomCenter = null;

        viewCenter.setOnClickListener(null);
        viewCenter = null;
    }
}
