/*
 * Binds the manager detail activity's views by id into its fields and makes the confirm view call
 * OnClick with the tapped view. unbind clears the fields and the listener. Every lookup is
 * required, so the binding must be built after the layout is set, and a missing or mistyped id
 * throws immediately.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * ButterKnife binding for ManagerDetailActivity (the generated class the tree lacked): binds the 7
 * @BindView fields and routes the @OnClick view to OnClick through DebouncingOnClickListener.
 */
public class ManagerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value makes a later unbind throw.
     */
    private ManagerDetailActivity target;

    /**
     * The confirm view is stored here so unbind can remove its listener.
     */
    private View viewManagerDetailConfirm;

    /**
     * The decor view is the search root, so the activity's content view must be set before this
     * runs.
     */
    @UiThread
    public ManagerDetailActivity_ViewBinding(ManagerDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The confirm view is bound first. If it is missing, the exception stops the remaining
     * lookups.
     */
    @UiThread
    public ManagerDetailActivity_ViewBinding(final ManagerDetailActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once, then cast to TextView for the confirm field and reused as the
        // click source.
        view = Utils.findRequiredView(source, R.id.manager_detail_confirm, "field 'confirm' and method 'OnClick'");
        target.confirm = Utils.castView(view, R.id.manager_detail_confirm, "field 'confirm'", TextView.class);
        viewManagerDetailConfirm = view;
        // Repeat taps that arrive before the listener re-enables itself are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The method name OnClick is used exactly as the activity declares it, and it
                // receives the tapped view.
                target.OnClick(p0);
            }
        });
        // These views are bound as fields only and get no listener.
        target.projectNameDetail = Utils.findRequiredViewAsType(source, R.id.project_name_detail, "field 'projectNameDetail'", TextView.class);
        target.projectManagerNameDetail = Utils.findRequiredViewAsType(source, R.id.project_manager_name_detail, "field 'projectManagerNameDetail'", TextView.class);
        target.projectManagerPhoneDetail = Utils.findRequiredViewAsType(source, R.id.project_manager_phone_detail, "field 'projectManagerPhoneDetail'", TextView.class);
        target.projectManagerName = Utils.findRequiredViewAsType(source, R.id.project_manager_name, "field 'projectManagerName'", TextView.class);
        target.projectManagerPhone = Utils.findRequiredViewAsType(source, R.id.project_manager_phone, "field 'projectManagerPhone'", TextView.class);
        target.projectNameChooseLinear = Utils.findRequiredViewAsType(source, R.id.project_name_choose_linear, "field 'projectNameChooseLinear'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after the binding marks itself cleared by
        // nulling target.
        ManagerDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from using views after unbind.
        target.confirm = null;
        target.projectNameDetail = null;
        target.projectManagerNameDetail = null;
        target.projectManagerPhoneDetail = null;
        target.projectManagerName = null;
        target.projectManagerPhone = null;
        target.projectNameChooseLinear = null;

        // Removing the listener releases its reference to the activity.
        viewManagerDetailConfirm.setOnClickListener(null);
        viewManagerDetailConfirm = null;
    }
}
