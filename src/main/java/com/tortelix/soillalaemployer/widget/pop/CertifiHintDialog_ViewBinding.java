/*
 * Butter Knife binding for CertifiHintDialog. It finds the confirm and decline buttons, stores
 * each in its dialog field, and makes both forward clicks to onViewClicked through debouncing
 * listeners. Each button is also kept in a saved view so that unbind can later remove its
 * listener. unbind clears the fields and listeners, and a second call fails.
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

public class CertifiHintDialog_ViewBinding implements Unbinder {
    private CertifiHintDialog target;

    private View noSureView;
    private View sureView;

    @UiThread
    public CertifiHintDialog_ViewBinding(CertifiHintDialog target) {
        // Looks up views under the dialog window's decor view, so the dialog's layout must already
        // be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertifiHintDialog_ViewBinding(final CertifiHintDialog target, View source) {
        this.target = target;

        View view;
        // A missing sure_tv throws here with a message naming field and method, rather than
        // leaving sureTv null.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The decline button gets both a field and a handler, the same as the confirm button.
        view = Utils.findRequiredView(source, R.id.tv_no_sure, "field 'tvNoSure' and method 'onViewClicked'");
        target.tvNoSure = Utils.castView(view, R.id.tv_no_sure, "field 'tvNoSure'", TextView.class);
        noSureView = view;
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
        CertifiHintDialog target = this.target;
        // Throws on a repeat unbind; target is cleared first, so the binding releases the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sureTv = null;
        target.tvNoSure = null;

        // Both saved views exist whenever the constructor completed, so no null check is needed
        // before detaching.
        sureView.setOnClickListener(null);
        sureView = null;
        noSureView.setOnClickListener(null);
        noSureView = null;
    }
}
