/*
 * Binds the travel-track screen's views to TravelingTrackActivity's fields by id. These include
 * the error views, the map, the distance and amount text, and the start and end record rows. It
 * also binds the action and exception areas, a radio group with four buttons, the hint and
 * extra-money rows, and a WebView. Only confir and apply_exception get click listeners, and both
 * call the activity's onViewClicked with the clicked view. Each lookup requires its id to exist,
 * so a missing view throws and names the field. unbind clears every field and both listeners, and
 * throws if called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.soillalaemployer.R;

/**
 * 运输轨迹（行驶轨迹）
 */
public class TravelingTrackActivity_ViewBinding implements Unbinder {
    private TravelingTrackActivity target;
    /**
     * The two clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them after the target's fields are nulled.
     */
    private View confirView;
    private View applyExceptionView;

    @UiThread
    public TravelingTrackActivity_ViewBinding(TravelingTrackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TravelingTrackActivity_ViewBinding(final TravelingTrackActivity target, View source) {
        this.target = target;

        target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
        // errorView, lineDote1Iv, actionLl and line are bound as plain View with no cast, so any
        // view type at those ids is accepted.
        target.errorView = Utils.findRequiredView(source, R.id.error_view, "field 'errorView'");
        // The view at tracing_mapView must be a TextureMapView, or the typed lookup throws.
        target.tracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'tracingMapView'", TextureMapView.class);
        target.km = Utils.findRequiredViewAsType(source, R.id.km, "field 'km'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.preKm = Utils.findRequiredViewAsType(source, R.id.pre_km, "field 'preKm'", TextView.class);
        target.preAmount = Utils.findRequiredViewAsType(source, R.id.pre_amount, "field 'preAmount'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
        target.exceptionLl = Utils.findRequiredViewAsType(source, R.id.exception_ll, "field 'exceptionLl'", LinearLayout.class);
        target.leftNoRecord = Utils.findRequiredViewAsType(source, R.id.left_no_record, "field 'leftNoRecord'", TextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
        target.orderDetailLeftLl = Utils.findRequiredViewAsType(source, R.id.order_detail_left_ll, "field 'orderDetailLeftLl'", LinearLayout.class);
        target.carImgIv = Utils.findRequiredViewAsType(source, R.id.car_img_iv, "field 'carImgIv'", ImageView.class);
        target.lineDote1Iv = Utils.findRequiredView(source, R.id.line_dote1_iv, "field 'lineDote1Iv'");
        target.traceExceptionTv = Utils.findRequiredViewAsType(source, R.id.trace_exception_tv, "field 'traceExceptionTv'", TextView.class);
        target.rightNoRecord = Utils.findRequiredViewAsType(source, R.id.right_no_record, "field 'rightNoRecord'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
        target.orderDetailRightLl = Utils.findRequiredViewAsType(source, R.id.order_detail_right_ll, "field 'orderDetailRightLl'", LinearLayout.class);
        target.orderDetailTitleLl = Utils.findRequiredViewAsType(source, R.id.order_detail_title_ll, "field 'orderDetailTitleLl'", LinearLayout.class);
        target.routeRl = Utils.findRequiredViewAsType(source, R.id.route_rl, "field 'routeRl'", RelativeLayout.class);
        // The id confir is bound to the field confirNormal; because the names differ, search by
        // the id when editing the layout.
        View view = Utils.findRequiredView(source, R.id.confir, "field 'confirNormal' and method 'onViewClicked'");
        target.confirNormal = Utils.castView(view, R.id.confir, "field 'confirNormal'", TextView.class);
        confirView = view;
        // The listener is debounced, so a burst of taps produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Shares onViewClicked with confir; the handler tells the two apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.apply_exception, "field 'applyException' and method 'onViewClicked'");
        target.applyException = Utils.castView(view, R.id.apply_exception, "field 'applyException'", TextView.class);
        applyExceptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.erroTips = Utils.findRequiredViewAsType(source, R.id.erro_tips, "field 'erroTips'", TextView.class);
        target.priceMode = Utils.findRequiredViewAsType(source, R.id.price_mode, "field 'priceMode'", TextView.class);
        // The id action_parent_ll is bound to the field actionLl.
        target.actionLl = Utils.findRequiredView(source, R.id.action_parent_ll, "field 'actionLl'");
        target.applyExceptionRl = Utils.findRequiredViewAsType(source, R.id.apply_exception_rl, "field 'applyExceptionRl'", RelativeLayout.class);
        // The four radio buttons and their group are only located here; no listener is set on them
        // by this binding.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rb4'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.managerHintRl = Utils.findRequiredViewAsType(source, R.id.manager_hint_rl, "field 'managerHintRl'",  RelativeLayout.class);
        target.managerHint = Utils.findRequiredViewAsType(source, R.id.manager_hint, "field 'managerHint'", TextView.class);
        target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
        target.rlYkj = Utils.findRequiredViewAsType(source, R.id.rl_ykj, "field 'rlYkj'", RelativeLayout.class);
        target.tvThanksMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanksMoney'", TextView.class);
        target.tvPreAmount = Utils.findRequiredViewAsType(source, R.id.tv_pre_amount, "field 'tvPreAmount'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        // The WebView is only located here; its settings and content are left to the activity.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelingTrackActivity target = this.target;
        // Copying into a local and then nulling this.target makes a second unbind throw instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, including the map view and the WebView, so
        // the activity's fields hold no views after unbind.
        target.errorHint = null;
        target.errorView = null;
        target.tracingMapView = null;
        target.km = null;
        target.amount = null;
        target.preKm = null;
        target.preAmount = null;
        target.projectName = null;
        target.exceptionHint = null;
        target.exceptionLl = null;
        target.leftNoRecord = null;
        target.startTimeTv = null;
        target.startAddressTv = null;
        target.orderDetailLeftLl = null;
        target.carImgIv = null;
        target.lineDote1Iv = null;
        target.traceExceptionTv = null;
        target.rightNoRecord = null;
        target.endTimeTv = null;
        target.endAddressTv = null;
        target.orderDetailRightLl = null;
        target.orderDetailTitleLl = null;
        target.routeRl = null;
        target.confirNormal = null;
        target.applyException = null;
        target.erroTips = null;
        target.priceMode = null;
        target.actionLl = null;
        target.applyExceptionRl = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rb4 = null;
        target.rg = null;
        target.managerHintRl = null;
        target.managerHint = null;
        target.llThanksMoney = null;
        target.rlYkj = null;
        target.tvThanksMoney = null;
        target.tvPreAmount = null;
        target.line = null;
        target.webView = null;

        // Listeners are cleared last, through the retained views, since the target's fields no
        // longer refer to them.
        confirView.setOnClickListener(null);
        confirView = null;
        applyExceptionView.setOnClickListener(null);
        applyExceptionView = null;
    }
}
