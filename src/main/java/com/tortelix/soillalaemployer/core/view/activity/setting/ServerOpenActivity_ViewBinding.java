/*
 * Connects ServerOpenActivity's views to its annotated fields and routes taps to its onViewClicked
 * method. The second constructor looks up each id in the source view: sixteen views are assigned
 * to fields, and ten of them also get a click listener that forwards to onViewClicked. unbind
 * undoes this by clearing the activity's fields and removing the listeners. It can be called only
 * once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds the activity and the clickable views so that unbind can later detach everything it set up.
 */
public class ServerOpenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it to detect a second call.
     */
    private ServerOpenActivity target;

    /**
     * The ten views that received click listeners, kept only so unbind can remove those listeners.
     */
    private View viewCloseIm;
    private View viewFront;
    private View viewBack;
    private View viewLicense;
    private View viewOpenAccount;
    private View viewSubmitTv;
    private View viewReloadFront;
    private View viewReloadBack;
    private View viewReloadLicense;
    private View viewReloadOpenAccount;

    @UiThread
    public ServerOpenActivity_ViewBinding(ServerOpenActivity target) {
        // Binds against the activity's decor view, so every id is searched across the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerOpenActivity_ViewBinding(final ServerOpenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string when the id is absent from the
        // layout, so a layout without close_im fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it; a view of
        // another type fails here using the given field name.
        target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
        viewCloseIm = view;
        // The debouncing listener ignores a second tap that arrives before it re-enables itself on
        // the main thread; onViewClicked then applies its own fast-click check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only displayed or read are assigned without a listener and are not kept
        // in a separate field.
        target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.frontHint = Utils.findRequiredViewAsType(source, R.id.front_hint, "field 'frontHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onViewClicked'");
        target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
        viewFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.backHint = Utils.findRequiredViewAsType(source, R.id.back_hint, "field 'backHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.licenseHint = Utils.findRequiredViewAsType(source, R.id.license_hint, "field 'licenseHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
        target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
        viewLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.openAccountLicenseHint = Utils.findRequiredViewAsType(source, R.id.open_account_license_hint, "field 'openAccountLicenseHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.open_account, "field 'openAccount' and method 'onViewClicked'");
        target.openAccount = Utils.castView(view, R.id.open_account, "field 'openAccount'", ImageView.class);
        viewOpenAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Submit is wired like the other buttons, and its enabled state is managed by the
        // activity's updateSubmitButton.
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        viewSubmitTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_front, "field 'reloadFront' and method 'onViewClicked'");
        target.reloadFront = Utils.castView(view, R.id.reload_front, "field 'reloadFront'", TextView.class);
        viewReloadFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_back, "field 'reloadBack' and method 'onViewClicked'");
        target.reloadBack = Utils.castView(view, R.id.reload_back, "field 'reloadBack'", TextView.class);
        viewReloadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_license, "field 'reloadLicense' and method 'onViewClicked'");
        target.reloadLicense = Utils.castView(view, R.id.reload_license, "field 'reloadLicense'", TextView.class);
        viewReloadLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_open_account, "field 'reloadOpenAccount' and method 'onViewClicked'");
        target.reloadOpenAccount = Utils.castView(view, R.id.reload_open_account, "field 'reloadOpenAccount'", TextView.class);
        viewReloadOpenAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must run on the main thread; it clears the bindings in the reverse direction of the
     * constructor.
     */
    @Override
    @CallSuper
    public void unbind() {
        ServerOpenActivity target = this.target;
        // A second call finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the checks above treat the binding as released even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's fields means any later use of them, such as the phone check in
        // recognizeIdCard, sees null.
        target.closeIm = null;
        target.hintRl = null;
        target.phone = null;
        target.frontHint = null;
        target.front = null;
        target.backHint = null;
        target.back = null;
        target.licenseHint = null;
        target.license = null;
        target.openAccountLicenseHint = null;
        target.openAccount = null;
        target.submitTv = null;
        target.reloadFront = null;
        target.reloadBack = null;
        target.reloadLicense = null;
        target.reloadOpenAccount = null;

        // Removing each listener breaks the link from the views back to the activity that the
        // anonymous listeners hold through target.
        viewCloseIm.setOnClickListener(null);
        viewCloseIm = null;
        viewFront.setOnClickListener(null);
        viewFront = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLicense.setOnClickListener(null);
        viewLicense = null;
        viewOpenAccount.setOnClickListener(null);
        viewOpenAccount = null;
        viewSubmitTv.setOnClickListener(null);
        viewSubmitTv = null;
        viewReloadFront.setOnClickListener(null);
        viewReloadFront = null;
        viewReloadBack.setOnClickListener(null);
        viewReloadBack = null;
        viewReloadLicense.setOnClickListener(null);
        viewReloadLicense = null;
        viewReloadOpenAccount.setOnClickListener(null);
        viewReloadOpenAccount = null;
    }
}
