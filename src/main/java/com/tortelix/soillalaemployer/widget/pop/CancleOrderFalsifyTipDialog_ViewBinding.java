/*
 * Butter Knife binding for CancleOrderFalsifyTipDialog. It binds the content text as a plain field
 * and the confirm button as both a field and a click source. It binds the cancel button only as a
 * click source, and both buttons forward to onViewClicked through debouncing listeners. unbind
 * clears the two fields and the two listeners, and it may run only once.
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

public class CancleOrderFalsifyTipDialog_ViewBinding implements Unbinder {
    private CancleOrderFalsifyTipDialog target;

    private View cancelTvView;
    private View sureTvView;

    @UiThread
    public CancleOrderFalsifyTipDialog_ViewBinding(CancleOrderFalsifyTipDialog target) {
        // Views are looked up under the dialog window's decor view, which needs the dialog's
        // layout to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancleOrderFalsifyTipDialog_ViewBinding(final CancleOrderFalsifyTipDialog target, View source) {
        this.target = target;

        View view;
        // contentTv has no click handler, so it is only found and cast.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // cancel_tv has a click handler but no field in the dialog, so the saved view is the only
        // reference unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        cancelTvView = view;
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
        CancleOrderFalsifyTipDialog target = this.target;
        // Calling unbind twice throws; target is cleared before the fields, so the binding stops
        // holding the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.sureTv = null;

        // Only views that got listeners are saved, so contentTv needs no listener cleanup.
        sureTvView.setOnClickListener(null);
        sureTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
