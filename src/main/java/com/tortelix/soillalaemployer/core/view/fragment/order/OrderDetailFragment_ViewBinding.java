/*
 * Binds the order-detail fragment's layout to its fields. The constructor looks up each required
 * view in the source hierarchy, casts it to the declared widget type and stores it on the target.
 * Clickable views also get a debounced listener that forwards to the target's single
 * onClick(View). Those clickable views are kept in this object's own fields so that unbind can
 * later detach their listeners. Construction happens on the UI thread against an inflated layout,
 * and unbind clears both the target's fields and the listeners, once only.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds the bound fragment until unbind, plus one reference for each view that received a click
 * listener; views without a listener are stored only on the target.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
     * a second call.
     */
    private OrderDetailFragment target;

    /**
     * Each of these keeps the raw View found for a clickable id so unbind can remove its listener
     * after the target's typed fields have been nulled.
     */
    private View mechanicalAlreadyPickedView;
    private View orderHandlePlaceView;
    private View chargerPhoneView;
    private View lookFeeRulerView;
    private View quitBtnView;
    private View orderToPayView;
    private View stopCallCarView;
    private View totalCountView;
    private View evaluateDriverCardView;
    private View additionalChargeCardView;
    private View viewCarCardView;
    private View managerPhoneView;
    private View normalCardView;
    private View exceptionCardView;
    private View additionalChargeRecordCardView;
    private View llLiquidatedDamagesView;
    private View tvEditSiteInfoView;
    /**
     * Unlike the others, this view has no field on the target, so this reference is the only
     * handle that unbind can use to clear its listener.
     */
    private View viewCarsButton;

    /**
     * Every lookup here is required: if an id is absent from source, or the view is not of the
     * requested class, the Butterknife helpers throw IllegalStateException naming the field from
     * the description string. A layout change that drops or retypes any of these ids therefore
     * makes the fragment fail at binding time rather than later.
     */
    @UiThread
    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step; it is used for views
        // that need no listener.
        target.mechanicalTitleLinear = Utils.findRequiredViewAsType(source, R.id.mechanical_title_linear, "field 'mechanicalTitleLinear'", RelativeLayout.class);
        target.mechanicalTotalCar = Utils.findRequiredViewAsType(source, R.id.mechanical_total_car, "field 'mechanicalTotalCar'", TextView.class);
        target.mechanical_earth_type = Utils.findRequiredViewAsType(source, R.id.mechanical_earth_type, "field 'mechanical_earth_type'", TextView.class);
        // Reused scratch variable: for each clickable id it holds the untyped view between the
        // lookup, the typed cast stored on the target, and the reference kept for unbind.
        View view;
        // The description names both the field and the method because the view serves both, and it
        // is the text shown in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.mechanical_already_picked, "field 'mechanicalAlreadyPicked' and method 'onClick'");
        target.mechanicalAlreadyPicked = Utils.castView(view, R.id.mechanical_already_picked, "field 'mechanicalAlreadyPicked'", TextView.class);
        mechanicalAlreadyPickedView = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself, so a
        // quick double tap does not run onClick twice. The listener captures the constructor
        // parameter target, not this.target, which is why unbind must remove it explicitly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onClick and passes the clicked view,
                // so the fragment tells the sources apart by the view it receives.
                target.onClick(v);
            }
        });
        target.alreadyPickHint = Utils.findRequiredViewAsType(source, R.id.already_pick_hint, "field 'alreadyPickHint'", TextView.class);
        // Same pattern as above: find, cast to TextView, remember for unbind, then attach the
        // forwarding listener.
        view = Utils.findRequiredView(source, R.id.order_handle_place, "field 'orderHandlePlace' and method 'onClick'");
        target.orderHandlePlace = Utils.castView(view, R.id.order_handle_place, "field 'orderHandlePlace'", TextView.class);
        orderHandlePlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'orderPayType'", TextView.class);
        target.getInTime = Utils.findRequiredViewAsType(source, R.id.get_in_time, "field 'getInTime'", TextView.class);
        target.getOutTime = Utils.findRequiredViewAsType(source, R.id.get_out_time, "field 'getOutTime'", TextView.class);
        target.charger = Utils.findRequiredViewAsType(source, R.id.charger, "field 'charger'", TextView.class);
        view = Utils.findRequiredView(source, R.id.charger_phone, "field 'chargerPhone' and method 'onClick'");
        target.chargerPhone = Utils.castView(view, R.id.charger_phone, "field 'chargerPhone'", TextView.class);
        chargerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.look_fee_ruler, "field 'lookFeeRuler' and method 'onClick'");
        target.lookFeeRuler = Utils.castView(view, R.id.look_fee_ruler, "field 'lookFeeRuler'", TextView.class);
        lookFeeRulerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit_btn, "field 'quitBtn' and method 'onClick'");
        target.quitBtn = Utils.castView(view, R.id.quit_btn, "field 'quitBtn'", TextView.class);
        quitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.prepickLinear = Utils.findRequiredViewAsType(source, R.id.prepick_linear, "field 'prepickLinear'", LinearLayout.class);
        target.prePickCarLayout = Utils.findRequiredViewAsType(source, R.id.pre_pick_car_layout, "field 'prePickCarLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.order_to_pay, "field 'orderToPay' and method 'onClick'");
        target.orderToPay = Utils.castView(view, R.id.order_to_pay, "field 'orderToPay'", TextView.class);
        orderToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        target.preWorkTypLinear = Utils.findRequiredViewAsType(source, R.id.pre_work_typ_linear, "field 'preWorkTypLinear'", RelativeLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stop_call_car, "field 'stopCallCar' and method 'onClick'");
        target.stopCallCar = Utils.castView(view, R.id.stop_call_car, "field 'stopCallCar'", TextView.class);
        stopCallCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loadingRecord = Utils.findRequiredViewAsType(source, R.id.loading_record, "field 'loadingRecord'", RelativeLayout.class);
        target.orderManageLl = Utils.findRequiredViewAsType(source, R.id.order_manage_ll, "field 'orderManageLl'", LinearLayout.class);
        target.callCarHintLl = Utils.findRequiredViewAsType(source, R.id.call_car_hint_ll, "field 'callCarHintLl'", LinearLayout.class);
        target.statueLl = Utils.findRequiredViewAsType(source, R.id.statue_ll, "field 'statueLl'", LinearLayout.class);
        target.goningStatue = Utils.findRequiredViewAsType(source, R.id.goning_statue, "field 'goningStatue'", TextView.class);
        target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.total_count, "field 'totalCount' and method 'onClick'");
        target.totalCount = Utils.castView(view, R.id.total_count, "field 'totalCount'", TextView.class);
        totalCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.normalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'normalCount'", TextView.class);
        target.waitPayText = Utils.findRequiredViewAsType(source, R.id.wait_pay_text, "field 'waitPayText'", TextView.class);
        target.exceptionCount = Utils.findRequiredViewAsType(source, R.id.exception_count, "field 'exceptionCount'", TextView.class);
        target.capacity = Utils.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
        target.unpayStatue = Utils.findRequiredViewAsType(source, R.id.unpay_statue, "field 'unpayStatue'", TextView.class);
        target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
        // These card containers are cast to CardView, so the layout must declare them with that
        // class or castView throws.
        view = Utils.findRequiredView(source, R.id.evaluate_driver_rl, "field 'evaluateDriverRl' and method 'onClick'");
        target.evaluateDriverRl = Utils.castView(view, R.id.evaluate_driver_rl, "field 'evaluateDriverRl'", CardView.class);
        evaluateDriverCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.additional_charge_rl, "field 'additionalChargeRl' and method 'onClick'");
        target.additionalChargeRl = Utils.castView(view, R.id.additional_charge_rl, "field 'additionalChargeRl'", CardView.class);
        additionalChargeCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_car_rl, "field 'viewCarRl' and method 'onClick'");
        target.viewCarRl = Utils.castView(view, R.id.view_car_rl, "field 'viewCarRl'", CardView.class);
        viewCarCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // emptyView and managerView are bound with findRequiredView only, so they are stored as
        // plain View with no type check.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.offDutyTime = Utils.findRequiredViewAsType(source, R.id.off_duty_time, "field 'offDutyTime'", TextView.class);
        target.workDownLl = Utils.findRequiredViewAsType(source, R.id.work_down_ll, "field 'workDownLl'", RelativeLayout.class);
        target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.order_amount_tv, "field 'orderAmountTv'", TextView.class);
        target.beginTime = Utils.findRequiredViewAsType(source, R.id.begin_time, "field 'beginTime'", TextView.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.workPeriod = Utils.findRequiredViewAsType(source, R.id.work_period, "field 'workPeriod'", TextView.class);
        target.manager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'manager'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manager_phone, "field 'managerPhone' and method 'onClick'");
        target.managerPhone = Utils.castView(view, R.id.manager_phone, "field 'managerPhone'", TextView.class);
        managerPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.stopWorkTime = Utils.findRequiredViewAsType(source, R.id.stop_work_time, "field 'stopWorkTime'", TextView.class);
        target.finishStopWorkTime = Utils.findRequiredViewAsType(source, R.id.finish_stop_work_time, "field 'finishStopWorkTime'", TextView.class);
        target.stopWorkTimeRl = Utils.findRequiredViewAsType(source, R.id.stop_work_time_rl, "field 'stopWorkTimeRl'", RelativeLayout.class);
        target.finishStopWorkTimeRl = Utils.findRequiredViewAsType(source, R.id.finish_stop_work_time_rl, "field 'finishStopWorkTimeRl'", RelativeLayout.class);
        // Cast to LinearLayoutCompat, a different class from the LinearLayout used elsewhere, so
        // the cast fails if the layout declares the plain widget.
        target.llStopWork = Utils.findRequiredViewAsType(source, R.id.ll_stop_work, "field 'llStopWork'", LinearLayoutCompat.class);
        target.managerLl = Utils.findRequiredViewAsType(source, R.id.manager_ll, "field 'managerLl'", LinearLayout.class);
        target.managerView = Utils.findRequiredView(source, R.id.manager_view, "field 'managerView'");
        target.exceptionRl = Utils.findRequiredViewAsType(source, R.id.exception_rl, "field 'exceptionRl'", RelativeLayout.class);
        target.waitPayRl = Utils.findRequiredViewAsType(source, R.id.wait_pay_rl, "field 'waitPayRl'", RelativeLayout.class);
        target.exceptionText = Utils.findRequiredViewAsType(source, R.id.exception_text, "field 'exceptionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.normal_view, "field 'normalView' and method 'onClick'");
        target.normalView = Utils.castView(view, R.id.normal_view, "field 'normalView'", CardView.class);
        normalCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exception_view, "field 'exceptionView' and method 'onClick'");
        target.exceptionView = Utils.castView(view, R.id.exception_view, "field 'exceptionView'", CardView.class);
        exceptionCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.additional_charge_record_view, "field 'additionalChargeRecordView' and method 'onClick'");
        target.additionalChargeRecordView = Utils.castView(view, R.id.additional_charge_record_view, "field 'additionalChargeRecordView'", CardView.class);
        additionalChargeRecordCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field callCarHint is bound from the id call_car_hit; the description string carries
        // the field name, so an error message names callCarHint.
        target.callCarHint = Utils.findRequiredViewAsType(source, R.id.call_car_hit, "field 'callCarHint'", TextView.class);
        target.applyChargeCount = Utils.findRequiredViewAsType(source, R.id.apply_charge_count, "field 'applyChargeCount'", TextView.class);
        target.leaseeInforLl = Utils.findRequiredViewAsType(source, R.id.leasee_infor_ll, "field 'leaseeInforLl'", LinearLayout.class);
        // The RecyclerView is only looked up here; this class sets no adapter or layout manager on
        // it.
        target.rvSiteList = Utils.findRequiredViewAsType(source, R.id.rv_site_list_order_on_detail, "field 'rvSiteList'", RecyclerView.class);
        // A LinearLayout is made clickable here, so a tap anywhere in the row, not just on its
        // text, reaches onClick.
        view = Utils.findRequiredView(source, R.id.ll_liquidated_damages, "field 'llLiquidatedDamages' and method 'onClick'");
        target.llLiquidatedDamages = Utils.castView(view, R.id.ll_liquidated_damages, "field 'llLiquidatedDamages'", LinearLayout.class);
        llLiquidatedDamagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The cast succeeds only if the inflated view is an AppCompatTextView or a subclass of it.
        target.tvLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tv_liquidated_damages, "field 'tvLiquidatedDamages'", AppCompatTextView.class);
        target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
        target.tvThanksMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanksMoney'", AppCompatTextView.class);
        target.tvSelectSiteHint = Utils.findRequiredViewAsType(source, R.id.tv_select_site_list_hint, "field 'tvSelectSiteHint'", AppCompatTextView.class);
        // This id is written in camel case, unlike the others, and must match the layout's id
        // exactly.
        view = Utils.findRequiredView(source, R.id.tvEditSiteInfo, "field 'tvEditSiteInfo' and method 'onClick'");
        target.tvEditSiteInfo = Utils.castView(view, R.id.tvEditSiteInfo, "field 'tvEditSiteInfo'", TextView.class);
        tvEditSiteInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for its click only: the description names just the method, and no target field
        // receives the view.
        viewCarsButton = Utils.findRequiredView(source, R.id.view_cars, "method 'onClick'");
        viewCarsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing, so callers
        // must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // this.target is cleared before the fields so the binding holds no reference to the
        // fragment after this method returns.
        this.target = null;

        // Nulling each bound field drops the fragment's references to the old view tree, so the
        // views can be collected while the fragment instance lives on; code in the fragment that
        // reads these fields after unbind sees null.
        target.mechanicalTitleLinear = null;
        target.mechanicalTotalCar = null;
        target.mechanical_earth_type = null;
        target.mechanicalAlreadyPicked = null;
        target.alreadyPickHint = null;
        target.orderHandlePlace = null;
        target.orderPayType = null;
        target.getInTime = null;
        target.getOutTime = null;
        target.charger = null;
        target.chargerPhone = null;
        target.orderNumber = null;
        target.lookFeeRuler = null;
        target.quitBtn = null;
        target.prepickLinear = null;
        target.prePickCarLayout = null;
        target.orderToPay = null;
        target.orderStatus = null;
        target.orderTime = null;
        target.preWorkTypLinear = null;
        target.projectName = null;
        target.stopCallCar = null;
        target.loadingRecord = null;
        target.orderManageLl = null;
        target.callCarHintLl = null;
        target.statueLl = null;
        target.goningStatue = null;
        target.finishStatue = null;
        target.totalCount = null;
        target.normalCount = null;
        target.waitPayText = null;
        target.exceptionCount = null;
        target.capacity = null;
        target.unpayStatue = null;
        target.stopStatue = null;
        target.evaluateDriverRl = null;
        target.additionalChargeRl = null;
        target.viewCarRl = null;
        target.emptyView = null;
        target.offDutyTime = null;
        target.workDownLl = null;
        target.orderAmountTv = null;
        target.beginTime = null;
        target.projectNameTv = null;
        target.workPeriod = null;
        target.manager = null;
        target.managerPhone = null;
        target.stopWorkTime = null;
        target.finishStopWorkTime = null;
        target.stopWorkTimeRl = null;
        target.finishStopWorkTimeRl = null;
        target.llStopWork = null;
        target.managerLl = null;
        target.managerView = null;
        target.exceptionRl = null;
        target.waitPayRl = null;
        target.exceptionText = null;
        target.normalView = null;
        target.exceptionView = null;
        target.additionalChargeRecordView = null;
        target.callCarHint = null;
        target.applyChargeCount = null;
        target.leaseeInforLl = null;
        target.rvSiteList = null;
        target.llLiquidatedDamages = null;
        target.tvLiquidatedDamages = null;
        target.llThanksMoney = null;
        target.tvThanksMoney = null;
        target.tvSelectSiteHint = null;
        target.tvEditSiteInfo = null;

        // The listeners still hold the fragment through the captured constructor parameter, so
        // each one is removed from its view before the view reference is dropped. These calls
        // dereference every field without a null check, so they rely on the constructor having
        // completed.
        mechanicalAlreadyPickedView.setOnClickListener(null);
        mechanicalAlreadyPickedView = null;
        orderHandlePlaceView.setOnClickListener(null);
        orderHandlePlaceView = null;
        chargerPhoneView.setOnClickListener(null);
        chargerPhoneView = null;
        lookFeeRulerView.setOnClickListener(null);
        lookFeeRulerView = null;
        quitBtnView.setOnClickListener(null);
        quitBtnView = null;
        orderToPayView.setOnClickListener(null);
        orderToPayView = null;
        stopCallCarView.setOnClickListener(null);
        stopCallCarView = null;
        totalCountView.setOnClickListener(null);
        totalCountView = null;
        evaluateDriverCardView.setOnClickListener(null);
        evaluateDriverCardView = null;
        additionalChargeCardView.setOnClickListener(null);
        additionalChargeCardView = null;
        viewCarCardView.setOnClickListener(null);
        viewCarCardView = null;
        managerPhoneView.setOnClickListener(null);
        managerPhoneView = null;
        normalCardView.setOnClickListener(null);
        normalCardView = null;
        exceptionCardView.setOnClickListener(null);
        exceptionCardView = null;
        additionalChargeRecordCardView.setOnClickListener(null);
        additionalChargeRecordCardView = null;
        llLiquidatedDamagesView.setOnClickListener(null);
        llLiquidatedDamagesView = null;
        tvEditSiteInfoView.setOnClickListener(null);
        tvEditSiteInfoView = null;
        // Because this view was never stored on the target, this is the only place its listener is
        // removed.
        viewCarsButton.setOnClickListener(null);
        viewCarsButton = null;
    }
}
