/*
 * Butter Knife binding for CertificationSelectDialog. It assigns all eight dialog view fields.
 * Four of those views (person image, company image, cancel and ok) also get debouncing click
 * listeners that forward to onViewClicked, and each of them is kept in a saved view. unbind nulls
 * every field, detaches the four listeners, and throws if it is called again.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CertificationSelectDialog_ViewBinding implements Unbinder {
    private CertificationSelectDialog target;

    private View okView;
    private View cancelView;
    private View companyImgView;
    private View personImgView;

    @UiThread
    public CertificationSelectDialog_ViewBinding(CertificationSelectDialog target) {
        // Searches the dialog window's decor view, so the dialog's layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationSelectDialog_ViewBinding(final CertificationSelectDialog target, View source) {
        this.target = target;

        View view;
        // The heading and information text are display-only, so they are found and cast with no
        // listener.
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.informationHint = Utils.findRequiredViewAsType(source, R.id.information_hint, "field 'informationHint'", TextView.class);
        // Each clickable view is stored in its dialog field, given a listener forwarding to
        // onViewClicked, and saved so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.person_img, "field 'personImg' and method 'onViewClicked'");
        target.personImg = Utils.castView(view, R.id.person_img, "field 'personImg'", ImageView.class);
        personImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_img, "field 'companyImg' and method 'onViewClicked'");
        target.companyImg = Utils.castView(view, R.id.company_img, "field 'companyImg'", ImageView.class);
        companyImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Binding ok does not change its enabled state; initViews decides whether ok starts
        // disabled.
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two option containers are required too, and initViews hides or re-lays them out. A
        // layout without them fails here, during binding.
        target.companyIdentifyLl = Utils.findRequiredViewAsType(source, R.id.company_identify_ll, "field 'companyIdentifyLl'", LinearLayout.class);
        target.personIdentifyLl = Utils.findRequiredViewAsType(source, R.id.person_identify_ll, "field 'personIdentifyLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationSelectDialog target = this.target;
        // A second unbind throws; clearing target first means the binding stops referencing the
        // dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight fields are nulled, so any dialog code that touches these views after unbind
        // sees null.
        target.hint = null;
        target.informationHint = null;
        target.personImg = null;
        target.companyImg = null;
        target.cancel = null;
        target.ok = null;
        target.companyIdentifyLl = null;
        target.personIdentifyLl = null;

        // Only the four clickable views were saved, and each has its listener removed before the
        // reference is dropped.
        personImgView.setOnClickListener(null);
        personImgView = null;
        companyImgView.setOnClickListener(null);
        companyImgView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
