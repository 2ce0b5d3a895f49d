/*
 * Connects ReplaceReceiverActivity's annotated fields to views in its layout and sends taps on
 * four of them to onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id and keeps the four clickable ones so unbind can remove their listeners later.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ReplaceReceiverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "already unbound".
     */
    private ReplaceReceiverActivity activity;
    private View addressDeleteView;
    private View absorptionGroundView;
    private View rulesView;
    private View sureView;

    @UiThread
    public ReplaceReceiverActivity_ViewBinding(ReplaceReceiverActivity activity) {
        // Binds against the window's decor view, so the content layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReplaceReceiverActivity_ViewBinding(ReplaceReceiverActivity activity, View view) {
        this.activity = activity;
        // findRequiredView throws when the id is missing, and the message names the field.
        activity.tvSite = Utils.findRequiredViewAsType(view, R.id.tv_site, "field 'tvSite'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.address_delete_iv, "field 'addressDeleteIv' and method 'onViewClicked'");
        activity.addressDeleteIv = Utils.castView(view1, R.id.address_delete_iv, "field 'addressDeleteIv'", ImageView.class);
        addressDeleteView = view1;
        // Butterknife's debouncing listener drops a tap that arrives before the previous one has
        // been handled.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.absorption_ground_tv, "field 'absorptionGroundTv' and method 'onViewClicked'");
        activity.absorptionGroundTv = Utils.castView(view2, R.id.absorption_ground_tv, "field 'absorptionGroundTv'", TextView.class);
        absorptionGroundView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvPricingMethod = Utils.findRequiredViewAsType(view, R.id.tv_pricing_method, "field 'tvPricingMethod'", TextView.class);
        activity.tvDistanceName = Utils.findRequiredViewAsType(view, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
        activity.tvDistance = Utils.findRequiredViewAsType(view, R.id.tv_distance, "field 'tvDistance'", EditText.class);
        activity.tvPriceName = Utils.findRequiredViewAsType(view, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
        activity.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", EditText.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
        activity.tvRules = Utils.castView(view3, R.id.tv_rules, "field 'tvRules'", TextView.class);
        rulesView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.tvRulesInfo = Utils.findRequiredViewAsType(view, R.id.tv_rules_info, "field 'tvRulesInfo'", TextView.class);
        View view4 = Utils.findRequiredView(view, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        activity.sureTv = Utils.castView(view4, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first call set activity to null.
        ReplaceReceiverActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        // Clearing the fields lets the activity drop its views; removing the listeners next means
        // the views no longer hold the activity.
        activity.tvSite = null;
        activity.addressDeleteIv = null;
        activity.absorptionGroundTv = null;
        activity.tvPricingMethod = null;
        activity.tvDistanceName = null;
        activity.tvDistance = null;
        activity.tvPriceName = null;
        activity.tvPrice = null;
        activity.tvRules = null;
        activity.tvRulesInfo = null;
        activity.sureTv = null;

        addressDeleteView.setOnClickListener(null);
        addressDeleteView = null;
        absorptionGroundView.setOnClickListener(null);
        absorptionGroundView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
