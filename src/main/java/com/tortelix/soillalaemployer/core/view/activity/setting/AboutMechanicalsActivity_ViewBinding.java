/*
 * Generated view binding for AboutMechanicalsActivity. The constructor looks up each bound view
 * under a root view and writes it into the activity's fields. It also attaches debouncing click
 * listeners that forward agreement and privacy clicks to onViewClicked. unbind reverses this and
 * must run after the constructor; a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AboutMechanicalsActivity_ViewBinding implements Unbinder {
    private AboutMechanicalsActivity target;

    /**
     * Kept separately because unbind must still reach these views to clear their listeners after
     * the target's fields have been nulled.
     */
    private View userAgreementRlView;
    private View privacyRlView;

    @UiThread
    public AboutMechanicalsActivity_ViewBinding(AboutMechanicalsActivity target) {
        // With no explicit root, every lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutMechanicalsActivity_ViewBinding(final AboutMechanicalsActivity target, View source) {
        this.target = target;

        View view;
        target.logIcon = Utils.findRequiredViewAsType(source, R.id.log_icon, "field 'logIcon'", ImageView.class);
        target.versonName = Utils.findRequiredViewAsType(source, R.id.verson_name, "field 'versonName'", TextView.class);
        target.serviceCall = Utils.findRequiredViewAsType(source, R.id.service_call, "field 'serviceCall'", TextView.class);
        // findRequiredView throws if the layout lacks this id, so a renamed or removed view fails
        // at bind time instead of surfacing later as a null field.
        view = Utils.findRequiredView(source, R.id.user_agreement_rl, "field 'userAgreementRl' and method 'onViewClicked'");
        target.userAgreementRl = Utils.castView(view, R.id.user_agreement_rl, "field 'userAgreementRl'", TextView.class);
        userAgreementRlView = view;
        // The debouncing listener ignores further clicks until the current one has been delivered,
        // so a double tap opens the page only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.heTv = Utils.findRequiredViewAsType(source, R.id.he_tv, "field 'heTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacyRl' and method 'onViewClicked'");
        target.privacyRl = Utils.castView(view, R.id.privacy_rl, "field 'privacyRl'", TextView.class);
        privacyRlView = view;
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
        AboutMechanicalsActivity target = this.target;
        // this.target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logIcon = null;
        target.versonName = null;
        target.serviceCall = null;
        target.userAgreementRl = null;
        target.heTv = null;
        target.privacyRl = null;

        // Clearing listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        userAgreementRlView.setOnClickListener(null);
        userAgreementRlView = null;
        privacyRlView.setOnClickListener(null);
        privacyRlView = null;
    }
}
