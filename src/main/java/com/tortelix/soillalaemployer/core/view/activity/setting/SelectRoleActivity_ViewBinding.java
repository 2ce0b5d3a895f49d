/*
 * Binds the views of the role-selection screen to a SelectRoleActivity's fields and routes clicks
 * on the back icon, both option rows and the confirm button to its onClick. The constructor finds
 * each view by ID under a root view, casts it and assigns it, and keeps the four clickable views
 * in its own fields. unbind clears the activity fields, detaches those four listeners and may run
 * only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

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

public class SelectRoleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees this and throws.
     */
    private SelectRoleActivity target;

    private View ivBackView;
    private View llEnterpriseView;
    private View llPersonalView;
    private View tvSureView;

    @UiThread
    public SelectRoleActivity_ViewBinding(SelectRoleActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRoleActivity_ViewBinding(final SelectRoleActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each listener filters out clicks that closely follow one already being handled. It then
        // passes the view to onClick, which branches on the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two check icons are bound without listeners. Only the option rows react to taps, and
        // onClick is what changes these icons.
        target.ivEnterprise = Utils.findRequiredViewAsType(source, R.id.iv_enterprise, "field 'ivEnterprise'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_enterprise, "field 'llEnterprise' and method 'onClick'");
        target.llEnterprise = Utils.castView(view, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
        llEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal' and method 'onClick'");
        target.llPersonal = Utils.castView(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
        llPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRoleActivity target = this.target;
        // Fails fast on a second unbind instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivEnterprise = null;
        target.llEnterprise = null;
        target.ivPersonal = null;
        target.llPersonal = null;
        target.tvSure = null;

        // Listeners are removed through the stored views because the activity's fields were set to
        // null just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llEnterpriseView.setOnClickListener(null);
        llEnterpriseView = null;
        llPersonalView.setOnClickListener(null);
        llPersonalView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
