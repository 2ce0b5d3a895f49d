/*
 * Connects WaitPayRouteDetailActivity to its layout in the Butter Knife style. The constructor
 * finds twelve views in the given source tree and stores them in the activity's fields;
 * findRequiredView fails when an id is missing and castView fails when a view has the wrong type.
 * Three views (the select-all image, the pay button and the select-all label) get debouncing click
 * listeners, and each passes the clicked view to onViewClicked(View), which tells them apart by
 * id. The label has a listener but no field. unbind nulls the twelve fields, detaches the three
 * listeners and refuses a second call.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class WaitPayRouteDetailActivity_ViewBinding implements Unbinder {
    private WaitPayRouteDetailActivity target;

    /**
     * Keeps the clicked views so unbind can still detach their listeners once the activity fields
     * are cleared.
     */
    private View allSelectImgView;
    private View payTvView;
    private View allSelectView;

    @UiThread
    public WaitPayRouteDetailActivity_ViewBinding(WaitPayRouteDetailActivity target) {
        // With no explicit root, the window decor view is searched, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitPayRouteDetailActivity_ViewBinding(final WaitPayRouteDetailActivity target, View source) {
        this.target = target;

        View view;
        target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.all_select_img, "field 'allSelectImg' and method 'onViewClicked'");
        target.allSelectImg = Utils.castView(view, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
        allSelectImgView = view;
        // Butter Knife's debouncing listener, layered under the activity's own ClickUtils
        // fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so the activity's switch can route by id; the
                // label and the image both toggle select-all.
                target.onViewClicked(p0);
            }
        });
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'rightText'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'left'", ImageView.class);
        // This view is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.all_select, "method 'onViewClicked'");
        allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitPayRouteDetailActivity target = this.target;
        // Guards against unbinding twice; the target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandableLv = null;
        target.allSelectImg = null;
        target.hint = null;
        target.money = null;
        target.moneyHint = null;
        target.payTv = null;
        target.payRl = null;
        target.rightText = null;
        target.tvBaseTitle = null;
        target.rootRl = null;
        target.emptyLl = null;
        target.left = null;

        // Listeners are removed so the views no longer call into the unbound activity.
        allSelectImgView.setOnClickListener(null);
        allSelectImgView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
        allSelectView.setOnClickListener(null);
        allSelectView = null;
    }
}
