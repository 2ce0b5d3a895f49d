/*
 * Connects the views of NewPublishMapActivity's layout to the activity's fields and sends their
 * clicks to its single onViewClicked method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id under a root view and casts it to the widget type
 * its field expects. For each clickable view it also keeps the view in a field of this binding and
 * attaches a debounced listener that forwards to the activity. Lookups are strict: an absent id or
 * a view of another class throws IllegalStateException, so the layout and these casts must change
 * together. unbind runs once: it nulls the activity's view fields, removes every listener the
 * constructor attached, and throws if called again.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.soillalaemployer.R;

/**
 * Holds the activity only between construction and unbind; the activity field doubles as the
 * "still bound" flag that unbind checks before doing anything.
 */
public class NewPublishMapActivity_ViewBinding implements Unbinder {
    private NewPublishMapActivity activity;
    /**
     * Every view that got a click listener in the constructor is kept here, so unbind can detach
     * exactly the listeners it set. That includes addView, accountForPaymentView and rules1View,
     * which have no field on the activity at all. The constructor declares locals with the same
     * names, which shadow these fields, so each one is stored through an explicit this.
     * assignment.
     */
    private View projectView, projectBackView, orderBackView, haoView, huaiView, releaseView, kilometresView, lastPriceView,
            modifyPriceView, mapBackView, locateAddressView, saofangView, chefangView, xxView, vfView, rulesView,
            workEndTimeView, carNumberMinusView, carNumberPlusView, carMinusView, carPlusView, designatedVehicleView,
            dateCarUseView, startTimeView, endTimeView, workStartTimeView, noPaySelectView, mudRemovalView, setMudOpeningView,
            siteView, huiView, huiShouView, addressDeleteView, absorptionView, addMudView, addView, accountForPaymentView,
            rules1View;

    /**
     * Shortcut for binding a whole activity: it resolves ids under the window's decor view, so the
     * activity's content view must already be set when this runs, otherwise the first required
     * lookup throws.
     */
    @UiThread
    public NewPublishMapActivity_ViewBinding(NewPublishMapActivity target) {
        // Delegates so that both entry points share one lookup sequence; the decor view is simply
        // passed on as the root.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main binding path, marked UiThread because it reads the view tree and sets listeners. The
     * source may be any root that contains every id used below; it does not have to be the decor
     * view.
     */
    @UiThread
    public NewPublishMapActivity_ViewBinding(NewPublishMapActivity target, View source) {
        // Stored before any lookup. If a later lookup throws, this binding is never handed to the
        // caller, but any fields already assigned on target keep their views.
        this.activity = target;
        // findRequiredViewAsType finds the id under source and casts the result to the given
        // class; the quoted string only labels the IllegalStateException thrown when the view is
        // absent or is of another class.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.tabSite = Utils.findRequiredViewAsType(source, R.id.tab_site, "field 'tabSite'", TabLayout.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        // Field names do not have to follow the ids. Here R.id.tv_time fills accessTime, so
        // renaming an id in the layout means editing this line; searching by field name alone will
        // not find it.
        target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
        // Clickable views take three steps. findRequiredView fetches a plain View, castView
        // narrows that same instance for the activity field, and the binding keeps it so unbind
        // can remove its listener. The description names both the field and onViewClicked, so a
        // failure message shows the view was needed for both.
        View projectView = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = Utils.castView(projectView, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        this.projectView = projectView;
        // The listener forwards to target.onViewClicked(v), where v is this view. Since every
        // clickable view shares that one handler, the activity can only tell clicks apart by the
        // View it receives.
        projectView.setOnClickListener(new ProjectClickListener(this, target));
        target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
        target.rlProjectBack = Utils.findRequiredViewAsType(source, R.id.rl_project_back, "field 'rlProjectBack'", RelativeLayout.class);
        View projectBackView = Utils.findRequiredView(source, R.id.iv_project_back, "field 'ivProjectBack' and method 'onViewClicked'");
        target.ivProjectBack = Utils.castView(projectBackView, R.id.iv_project_back, "field 'ivProjectBack'", ImageView.class);
        this.projectBackView = projectBackView;
        projectBackView.setOnClickListener(new ProjectBackClickListener(this, target));
        target.tvProjectBack = Utils.findRequiredViewAsType(source, R.id.tv_project_back, "field 'tvProjectBack'", TextView.class);
        target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        // R.id.tv_site fills givenAddress. Further down, R.id.site_tv fills tvSite. The two ids
        // look alike but feed different fields, so keep them apart when editing the layout.
        target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
        target.ivSiteImg = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
        target.rlOrderBack = Utils.findRequiredViewAsType(source, R.id.rl_order_back, "field 'rlOrderBack'", RelativeLayout.class);
        View orderBackView = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
        target.ivOrderBack = Utils.castView(orderBackView, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
        this.orderBackView = orderBackView;
        orderBackView.setOnClickListener(new OrderBackClickListener(this, target));
        target.tvOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'tvOrderBack'", TextView.class);
        target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
        // tvDistance is cast to EditText even though its id starts with tv_. The layout element
        // must therefore be an EditText or a subclass of it, or this line throws.
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
        target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
        target.viewEditTop = Utils.findRequiredViewAsType(source, R.id.view_edit_top, "field 'viewEditTop'", LinearLayout.class);
        target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
        // The field keeps its underscore name, total_project_edit, while its id is
        // tv_project_number. Like carEdit and tvCar below, it is bound as EditText.
        target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
        target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
        target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", EditText.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        // Same three-step pattern as the project row. tvHao and tvHuai each get their own listener
        // instance, but both instances reach the same handler.
        View haoView = Utils.findRequiredView(source, R.id.tv_hao, "field 'tvHao' and method 'onViewClicked'");
        target.tvHao = Utils.castView(haoView, R.id.tv_hao, "field 'tvHao'", TextView.class);
        this.haoView = haoView;
        // HaoClickListener2 behaves exactly like every other listener class here; the suffix in
        // its name changes nothing in how the click is routed.
        haoView.setOnClickListener(new HaoClickListener2(this, target));
        View huaiView = Utils.findRequiredView(source, R.id.tv_huai, "field 'tvHuai' and method 'onViewClicked'");
        target.tvHuai = Utils.castView(huaiView, R.id.tv_huai, "field 'tvHuai'", TextView.class);
        this.huaiView = huaiView;
        huaiView.setOnClickListener(new HuaiClickListener2(this, target));
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
        View releaseView = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(releaseView, R.id.tv_release, "field 'tvRelease'", TextView.class);
        this.releaseView = releaseView;
        releaseView.setOnClickListener(new ReleaseClickListener(this, target));
        // This binding makes no lifecycle calls on mapView. It only assigns the reference here,
        // and unbind later clears it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        View kilometresView = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
        target.basedKilometres = Utils.castView(kilometresView, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
        this.kilometresView = kilometresView;
        kilometresView.setOnClickListener(new KilometresClickListener(this, target));
        View lastPriceView = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
        target.lastPrice = Utils.castView(lastPriceView, R.id.last_price, "field 'lastPrice'", TextView.class);
        this.lastPriceView = lastPriceView;
        lastPriceView.setOnClickListener(new LastPriceClickListener2(this, target));
        // The modify-price image gets a listener of its own, separate from the lastPrice text
        // above it, so a tap on either view reaches onViewClicked with a different View.
        View modifyPriceView = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
        target.modifyPriceIv = Utils.castView(modifyPriceView, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
        this.modifyPriceView = modifyPriceView;
        modifyPriceView.setOnClickListener(new ModifyPriceClickListener(this, target));
        target.tvDesignatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_designated_vehicle, "field 'tvDesignatedVehicle'", TextView.class);
        target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
        target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
        target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
        // Despite the Img in their names, tvDistanceImg, ivProjectNumberImg and ivCarNumberImg are
        // cast to TextView. Their layout elements must be TextViews, not ImageViews.
        target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
        target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
        target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
        target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
        target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
        // Ids rb1 and rb2 fill day_pay and week_pay. They are looked up directly under source, not
        // through their parent group, so they only need to exist somewhere under that root.
        target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
        target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
        target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
        // rlRule is cast to LinearLayout despite the rl prefix that other RelativeLayout fields
        // here use. The cast follows the layout element, not the name.
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
        target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
        target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
        target.tvProjectImg = Utils.findRequiredViewAsType(source, R.id.tv_project_img, "field 'tvProjectImg'", ImageView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The map-back and locate-address images are on the same click path as the form rows;
        // nothing here separates map controls from form controls.
        View mapBackView = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
        target.ivMapBack = Utils.castView(mapBackView, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
        this.mapBackView = mapBackView;
        mapBackView.setOnClickListener(new MapBackClickListener(this, target));
        View locateAddressView = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
        target.locateCurrentAddress = Utils.castView(locateAddressView, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
        this.locateAddressView = locateAddressView;
        locateAddressView.setOnClickListener(new LocateAddressClickListener(this, target));
        View saofangView = Utils.findRequiredView(source, R.id.iv_saofang, "field 'ivSaofang' and method 'onViewClicked'");
        target.ivSaofang = Utils.castView(saofangView, R.id.iv_saofang, "field 'ivSaofang'", ImageView.class);
        this.saofangView = saofangView;
        saofangView.setOnClickListener(new SaofangClickListener(this, target));
        View chefangView = Utils.findRequiredView(source, R.id.iv_chefang, "field 'ivChefang' and method 'onViewClicked'");
        target.ivChefang = Utils.castView(chefangView, R.id.iv_chefang, "field 'ivChefang'", ImageView.class);
        this.chefangView = chefangView;
        chefangView.setOnClickListener(new ChefangClickListener(this, target));
        View xxView = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
        target.ivXx = Utils.castView(xxView, R.id.iv_xx, "field 'ivXx'", ImageView.class);
        this.xxView = xxView;
        xxView.setOnClickListener(new XxClickListener(this, target));
        target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
        // llVf receives the View exactly as found, with no castView, so any view class in the
        // layout satisfies it. For this id only its existence is checked.
        View vfView = Utils.findRequiredView(source, R.id.ll_vf, "field 'llVf' and method 'onViewClicked'");
        target.llVf = vfView;
        this.vfView = vfView;
        vfView.setOnClickListener(new VfClickListener(this, target));
        target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
        // tvPrice is another tv_-prefixed id that must be an EditText in the layout for this cast
        // to succeed.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
        target.tvRulesInfo = Utils.findRequiredViewAsType(source, R.id.tv_rules_info, "field 'tvRulesInfo'", TextView.class);
        // R.id.tv_rules is clickable and is stored in the activity as tvRules. A second rules
        // view, tv_rules_1, is bound near the end with a listener only.
        View rulesView = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
        target.tvRules = Utils.castView(rulesView, R.id.tv_rules, "field 'tvRules'", TextView.class);
        this.rulesView = rulesView;
        rulesView.setOnClickListener(new RulesClickListener(this, target));
        target.tvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
        target.tvWorkStart = Utils.findRequiredViewAsType(source, R.id.tv_work_start, "field 'tvWorkStart'", TextView.class);
        target.tvWorkStartTimeW = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time_w, "field 'tvWorkStartTimeW'", TextView.class);
        target.tvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
        // The whole row rl_work_end_time is the click target. The text fields for the work times
        // above carry no listener of their own.
        View workEndTimeView = Utils.findRequiredView(source, R.id.rl_work_end_time, "field 'rlWorkEndTime' and method 'onViewClicked'");
        target.rlWorkEndTime = Utils.castView(workEndTimeView, R.id.rl_work_end_time, "field 'rlWorkEndTime'", RelativeLayout.class);
        this.workEndTimeView = workEndTimeView;
        workEndTimeView.setOnClickListener(new WorkEndTimeClickListener(this, target));
        // Four images, ivCarNumberJian, ivCarNumberJia, ivCarJian and ivCarJia, each get their own
        // listener. All four call the same onViewClicked, so the activity tells them apart only by
        // the view passed in.
        View carNumberMinusView = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
        target.ivCarNumberJian = Utils.castView(carNumberMinusView, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
        this.carNumberMinusView = carNumberMinusView;
        carNumberMinusView.setOnClickListener(new CarNumberMinusClickListener(this, target));
        View carNumberPlusView = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
        target.ivCarNumberJia = Utils.castView(carNumberPlusView, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
        this.carNumberPlusView = carNumberPlusView;
        carNumberPlusView.setOnClickListener(new CarNumberPlusClickListener(this, target));
        View carMinusView = Utils.findRequiredView(source, R.id.iv_car_jian, "field 'ivCarJian' and method 'onViewClicked'");
        target.ivCarJian = Utils.castView(carMinusView, R.id.iv_car_jian, "field 'ivCarJian'", ImageView.class);
        this.carMinusView = carMinusView;
        carMinusView.setOnClickListener(new CarMinusClickListener(this, target));
        View carPlusView = Utils.findRequiredView(source, R.id.iv_car_jia, "field 'ivCarJia' and method 'onViewClicked'");
        target.ivCarJia = Utils.castView(carPlusView, R.id.iv_car_jia, "field 'ivCarJia'", ImageView.class);
        this.carPlusView = carPlusView;
        carPlusView.setOnClickListener(new CarPlusClickListener(this, target));
        View designatedVehicleView = Utils.findRequiredView(source, R.id.rl_designated_vehicle, "field 'rlDesignatedVehicle' and method 'onViewClicked'");
        target.rlDesignatedVehicle = Utils.castView(designatedVehicleView, R.id.rl_designated_vehicle, "field 'rlDesignatedVehicle'", RelativeLayout.class);
        this.designatedVehicleView = designatedVehicleView;
        designatedVehicleView.setOnClickListener(new DesignatedVehicleClickListener(this, target));
        target.ivDateCarUse = Utils.findRequiredViewAsType(source, R.id.iv_date_car_use, "field 'ivDateCarUse'", ImageView.class);
        target.ivWEImgW = Utils.findRequiredViewAsType(source, R.id.iv_w_e_img_w, "field 'ivWEImgW'", ImageView.class);
        target.ivWEImg = Utils.findRequiredViewAsType(source, R.id.iv_w_e_img, "field 'ivWEImg'", ImageView.class);
        target.tvDateCarUse = Utils.findRequiredViewAsType(source, R.id.tv_date_car_use, "field 'tvDateCarUse'", TextView.class);
        // The date row is clickable as a whole through rl_date_car_use, while ivDateCarUse and
        // tvDateCarUse above are bound without listeners.
        View dateCarUseView = Utils.findRequiredView(source, R.id.rl_date_car_use, "field 'rlDateCarUse' and method 'onViewClicked'");
        target.rlDateCarUse = Utils.castView(dateCarUseView, R.id.rl_date_car_use, "field 'rlDateCarUse'", RelativeLayout.class);
        this.dateCarUseView = dateCarUseView;
        dateCarUseView.setOnClickListener(new DateCarUseClickListener(this, target));
        // startTime and endTime are TextViews that are clickable themselves, unlike the work-time
        // rows, where the enclosing RelativeLayout takes the click.
        View startTimeView = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(startTimeView, R.id.start_time, "field 'startTime'", TextView.class);
        this.startTimeView = startTimeView;
        startTimeView.setOnClickListener(new StartTimeClickListener(this, target));
        View endTimeView = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(endTimeView, R.id.end_time, "field 'endTime'", TextView.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new EndTimeClickListener(this, target));
        target.tvWorkStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time_1, "field 'tvWorkStartTime1'", TextView.class);
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.tvWorkEndTime1 = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time_1, "field 'tvWorkEndTime1'", TextView.class);
        // The work-start row is bound after its text fields, like the work-end row. Order only
        // matters for which lookup fails first if the layout is wrong.
        View workStartTimeView = Utils.findRequiredView(source, R.id.rl_work_start_time, "field 'rlWorkStartTime' and method 'onViewClicked'");
        target.rlWorkStartTime = Utils.castView(workStartTimeView, R.id.rl_work_start_time, "field 'rlWorkStartTime'", RelativeLayout.class);
        this.workStartTimeView = workStartTimeView;
        workStartTimeView.setOnClickListener(new WorkStartTimeClickListener(this, target));
        View noPaySelectView = Utils.findRequiredView(source, R.id.no_pay_select_iv, "field 'noPaySelectIv' and method 'onViewClicked'");
        target.noPaySelectIv = Utils.castView(noPaySelectView, R.id.no_pay_select_iv, "field 'noPaySelectIv'", ImageView.class);
        this.noPaySelectView = noPaySelectView;
        noPaySelectView.setOnClickListener(new NoPaySelectClickListener(this, target));
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        // mudRemovalIv and setMudOpeningTv take clicks, while moneyTv and mudMouthTv next to them
        // are display-only bindings with no listener.
        View mudRemovalView = Utils.findRequiredView(source, R.id.mud_removal_iv, "field 'mudRemovalIv' and method 'onViewClicked'");
        target.mudRemovalIv = Utils.castView(mudRemovalView, R.id.mud_removal_iv, "field 'mudRemovalIv'", ImageView.class);
        this.mudRemovalView = mudRemovalView;
        mudRemovalView.setOnClickListener(new MudRemovalClickListener(this, target));
        target.mudMouthTv = Utils.findRequiredViewAsType(source, R.id.mud_mouth_tv, "field 'mudMouthTv'", TextView.class);
        View setMudOpeningView = Utils.findRequiredView(source, R.id.set_mud_opening_tv, "field 'setMudOpeningTv' and method 'onViewClicked'");
        target.setMudOpeningTv = Utils.castView(setMudOpeningView, R.id.set_mud_opening_tv, "field 'setMudOpeningTv'", TextView.class);
        this.setMudOpeningView = setMudOpeningView;
        setMudOpeningView.setOnClickListener(new SetMudOpeningClickListener(this, target));
        // R.id.site_tv fills tvSite. This is the clickable one of the two site ids; tv_site above
        // fills givenAddress.
        View siteView = Utils.findRequiredView(source, R.id.site_tv, "field 'tvSite' and method 'onViewClicked'");
        target.tvSite = Utils.castView(siteView, R.id.site_tv, "field 'tvSite'", TextView.class);
        this.siteView = siteView;
        siteView.setOnClickListener(new SiteClickListener(this, target));
        View huiView = Utils.findRequiredView(source, R.id.tv_hui, "field 'tvHui' and method 'onViewClicked'");
        target.tvHui = Utils.castView(huiView, R.id.tv_hui, "field 'tvHui'", TextView.class);
        this.huiView = huiView;
        huiView.setOnClickListener(new HuiClickListener2(this, target));
        View huiShouView = Utils.findRequiredView(source, R.id.tv_hui_shou, "field 'tvHuiShou' and method 'onViewClicked'");
        target.tvHuiShou = Utils.castView(huiShouView, R.id.tv_hui_shou, "field 'tvHuiShou'", TextView.class);
        this.huiShouView = huiShouView;
        huiShouView.setOnClickListener(new HuiShouClickListener2(this, target));
        View addressDeleteView = Utils.findRequiredView(source, R.id.address_delete_iv, "field 'addressDeleteIv' and method 'onViewClicked'");
        target.addressDeleteIv = Utils.castView(addressDeleteView, R.id.address_delete_iv, "field 'addressDeleteIv'", ImageView.class);
        this.addressDeleteView = addressDeleteView;
        addressDeleteView.setOnClickListener(new AddressDeleteClickListener2(this, target));
        target.selectAbsorptionTv = Utils.findRequiredViewAsType(source, R.id.select_absorption_tv, "field 'selectAbsorptionTv'", TextView.class);
        // selectAbsorptionLl is cast to RelativeLayout despite its Ll suffix. The text inside it,
        // selectAbsorptionTv, has no listener, so taps on the text are handled by this container's
        // listener.
        View absorptionView = Utils.findRequiredView(source, R.id.select_absorption_ll, "field 'selectAbsorptionLl' and method 'onViewClicked'");
        target.selectAbsorptionLl = Utils.castView(absorptionView, R.id.select_absorption_ll, "field 'selectAbsorptionLl'", RelativeLayout.class);
        this.absorptionView = absorptionView;
        absorptionView.setOnClickListener(new AbsorptionClickListener2(this, target));
        target.mudRemovalLl1 = Utils.findRequiredViewAsType(source, R.id.mud_removal_ll_1, "field 'mudRemovalLl1'", LinearLayout.class);
        View addMudView = Utils.findRequiredView(source, R.id.add_mud_rl, "field 'addMudRl' and method 'onViewClicked'");
        target.addMudRl = Utils.castView(addMudView, R.id.add_mud_rl, "field 'addMudRl'", RelativeLayout.class);
        this.addMudView = addMudView;
        addMudView.setOnClickListener(new AddMudClickListener(this, target));
        // itemLl is bound without a listener, so clicks inside it reach onViewClicked only through
        // views that have their own listeners.
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        // From here on, views are bound for clicks only. The description names no field, the
        // activity gets no reference, and the binding field is the only reference kept, which is
        // why unbind must still detach these.
        View tvAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        this.addView = tvAdd;
        tvAdd.setOnClickListener(new AddClickListener(this, target));
        // The local name differs from the binding field it fills: accountForPayment goes into
        // accountForPaymentView.
        View accountForPayment = Utils.findRequiredView(source, R.id.account_for_payment, "method 'onViewClicked'");
        this.accountForPaymentView = accountForPayment;
        accountForPayment.setOnClickListener(new AccountForPaymentClickListener(this, target));
        // This local tvRules is not target.tvRules. It holds tv_rules_1 and goes into rules1View,
        // while target.tvRules holds tv_rules.
        View tvRules = Utils.findRequiredView(source, R.id.tv_rules_1, "method 'onViewClicked'");
        this.rules1View = tvRules;
        tvRules.setOnClickListener(new Rules1ClickListener(this, target));
    }

    /**
     * Tears down in a fixed order: check the guard, clear the activity, null its view fields, then
     * detach and drop each stored click view. CallSuper requires any overriding subclass to call
     * this version.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        NewPublishMapActivity target = this.activity;
        // A null activity means unbind already ran, so a second call throws IllegalStateException
        // instead of touching the views again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any view is touched, so that any later call hits the guard above.
        this.activity = null;
        // Nulling the activity's fields lets the views be collected if the activity outlives its
        // layout. Any activity code that reads these fields after unbind will see null.
        target.tab = null;
        target.tabSite = null;
        target.rlTime = null;
        target.accessTime = null;
        target.rlProject = null;
        target.projectName = null;
        target.rlProjectBack = null;
        target.ivProjectBack = null;
        target.tvProjectBack = null;
        target.rlSite = null;
        target.givenAddress = null;
        target.ivSiteImg = null;
        target.rlOrderBack = null;
        target.ivOrderBack = null;
        target.tvOrderBack = null;
        target.rlWay = null;
        target.tvWay = null;
        target.rlDistance = null;
        target.tvDistance = null;
        target.viewEdit = null;
        target.viewEditTop = null;
        target.rlProjectNumber = null;
        target.total_project_edit = null;
        target.rlCarNumber = null;
        target.carEdit = null;
        target.tvCar = null;
        target.rlType = null;
        target.tvHao = null;
        target.tvHuai = null;
        target.rg = null;
        target.priceTv = null;
        target.tvRelease = null;
        target.mapView = null;
        target.basedKilometres = null;
        target.lastPrice = null;
        target.modifyPriceIv = null;
        target.tvDesignatedVehicle = null;
        target.tvWayName = null;
        target.tvWayImg = null;
        target.tvDistanceName = null;
        target.tvDistanceImg = null;
        target.tvProjectNumberName = null;
        target.ivProjectNumberImg = null;
        target.tvCarNumberName = null;
        target.ivCarNumberImg = null;
        target.tvTypeName = null;
        target.tvSettlementName = null;
        target.day_pay = null;
        target.week_pay = null;
        target.rlSettlement = null;
        target.rlRule = null;
        target.predictPrice = null;
        target.predictPriceTv = null;
        target.tvProjectImg = null;
        target.nestedScrollView = null;
        target.ivMapBack = null;
        target.locateCurrentAddress = null;
        target.ivSaofang = null;
        target.ivChefang = null;
        target.ivXx = null;
        target.vf = null;
        // llVf is nulled like the cast fields, even though its assignment skipped the cast.
        target.llVf = null;
        target.tvPriceName = null;
        target.tvPrice = null;
        target.tvRulesInfo = null;
        target.tvRules = null;
        target.tvWorkStartTime = null;
        target.tvWorkStart = null;
        target.tvWorkStartTimeW = null;
        target.tvWorkEndTime = null;
        target.rlWorkEndTime = null;
        target.ivCarNumberJian = null;
        target.ivCarNumberJia = null;
        target.ivCarJian = null;
        target.ivCarJia = null;
        target.rlDesignatedVehicle = null;
        target.ivDateCarUse = null;
        target.ivWEImgW = null;
        target.ivWEImg = null;
        target.tvDateCarUse = null;
        target.rlDateCarUse = null;
        target.startTime = null;
        target.endTime = null;
        target.tvWorkStartTime1 = null;
        target.hintTv = null;
        target.tvWorkEndTime1 = null;
        target.rlWorkStartTime = null;
        target.noPaySelectIv = null;
        target.moneyTv = null;
        target.mudRemovalIv = null;
        target.mudMouthTv = null;
        target.setMudOpeningTv = null;
        target.tvSite = null;
        target.tvHui = null;
        target.tvHuiShou = null;
        target.addressDeleteIv = null;
        target.selectAbsorptionTv = null;
        target.selectAbsorptionLl = null;
        target.mudRemovalLl1 = null;
        target.addMudRl = null;
        // Only fields that the constructor assigned on the activity are nulled here. The three
        // click-only views never had activity fields and are handled in the listener section
        // below.
        target.itemLl = null;
        // Each stored view loses its listener before the reference is dropped. A listener keeps a
        // strong reference to the activity, so a view still in the window would otherwise keep the
        // activity reachable, and a click would reach an activity whose fields are now null.
        this.projectView.setOnClickListener(null);
        this.projectView = null;
        this.projectBackView.setOnClickListener(null);
        this.projectBackView = null;
        this.orderBackView.setOnClickListener(null);
        this.orderBackView = null;
        this.haoView.setOnClickListener(null);
        this.haoView = null;
        this.huaiView.setOnClickListener(null);
        this.huaiView = null;
        this.releaseView.setOnClickListener(null);
        this.releaseView = null;
        this.kilometresView.setOnClickListener(null);
        this.kilometresView = null;
        this.lastPriceView.setOnClickListener(null);
        this.lastPriceView = null;
        this.modifyPriceView.setOnClickListener(null);
        this.modifyPriceView = null;
        this.mapBackView.setOnClickListener(null);
        this.mapBackView = null;
        this.locateAddressView.setOnClickListener(null);
        this.locateAddressView = null;
        this.saofangView.setOnClickListener(null);
        this.saofangView = null;
        this.chefangView.setOnClickListener(null);
        this.chefangView = null;
        this.xxView.setOnClickListener(null);
        this.xxView = null;
        this.vfView.setOnClickListener(null);
        this.vfView = null;
        this.rulesView.setOnClickListener(null);
        this.rulesView = null;
        this.workEndTimeView.setOnClickListener(null);
        this.workEndTimeView = null;
        this.carNumberMinusView.setOnClickListener(null);
        this.carNumberMinusView = null;
        this.carNumberPlusView.setOnClickListener(null);
        this.carNumberPlusView = null;
        this.carMinusView.setOnClickListener(null);
        this.carMinusView = null;
        this.carPlusView.setOnClickListener(null);
        this.carPlusView = null;
        this.designatedVehicleView.setOnClickListener(null);
        this.designatedVehicleView = null;
        this.dateCarUseView.setOnClickListener(null);
        this.dateCarUseView = null;
        this.startTimeView.setOnClickListener(null);
        this.startTimeView = null;
        this.endTimeView.setOnClickListener(null);
        this.endTimeView = null;
        this.workStartTimeView.setOnClickListener(null);
        this.workStartTimeView = null;
        this.noPaySelectView.setOnClickListener(null);
        this.noPaySelectView = null;
        this.mudRemovalView.setOnClickListener(null);
        this.mudRemovalView = null;
        this.setMudOpeningView.setOnClickListener(null);
        this.setMudOpeningView = null;
        this.siteView.setOnClickListener(null);
        this.siteView = null;
        this.huiView.setOnClickListener(null);
        this.huiView = null;
        this.huiShouView.setOnClickListener(null);
        this.huiShouView = null;
        this.addressDeleteView.setOnClickListener(null);
        this.addressDeleteView = null;
        this.absorptionView.setOnClickListener(null);
        this.absorptionView = null;
        this.addMudView.setOnClickListener(null);
        this.addMudView = null;
        // The last three views have no activity field, so this is the only place their listeners
        // are removed.
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.accountForPaymentView.setOnClickListener(null);
        this.accountForPaymentView = null;
        this.rules1View.setOnClickListener(null);
        this.rules1View = null;
    }

    /**
     * Each click listener below only forwards the debounced click to the activity's onViewClicked.
     */
    private abstract static class ViewClickListener extends DebouncingOnClickListener {
        /**
         * Set once at construction. The listener keeps this strong reference to the activity until
         * its view drops the listener in unbind.
         */
        private final NewPublishMapActivity target;

        ViewClickListener(NewPublishMapActivity target) {
            this.target = target;
        }

        /**
         * DebouncingOnClickListener calls doClick only while its shared static flag is enabled. It
         * disables the flag, posts a re-enable to the main thread, then clicks. So a double tap,
         * or a tap on a second bound view before that post runs, reaches onViewClicked only once.
         */
        @Override
        public void doClick(View v) {
            // Passes the clicked view itself, which is the only signal the shared handler gets
            // about which view fired.
            target.onViewClicked(v);
        }
    }

    /**
     * Every concrete listener below is built the same way: it passes target to the base class and
     * adds nothing. The classes differ only in name, so changing click behavior belongs in
     * onViewClicked, not here.
     */
    static final class ProjectClickListener extends ViewClickListener {
        ProjectClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class ProjectBackClickListener extends ViewClickListener {
        ProjectBackClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class OrderBackClickListener extends ViewClickListener {
        OrderBackClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * The 2 suffix on this and a few other class names changes nothing; the body matches the other
     * listeners exactly.
     */
    static final class HaoClickListener2 extends ViewClickListener {
        HaoClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class HuaiClickListener2 extends ViewClickListener {
        HuaiClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class ReleaseClickListener extends ViewClickListener {
        ReleaseClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class KilometresClickListener extends ViewClickListener {
        KilometresClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class LastPriceClickListener2 extends ViewClickListener {
        LastPriceClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class ModifyPriceClickListener extends ViewClickListener {
        ModifyPriceClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class MapBackClickListener extends ViewClickListener {
        MapBackClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class LocateAddressClickListener extends ViewClickListener {
        LocateAddressClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class SaofangClickListener extends ViewClickListener {
        SaofangClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class ChefangClickListener extends ViewClickListener {
        ChefangClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class XxClickListener extends ViewClickListener {
        XxClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * Attached to the view stored in llVf, whose type was never checked; a listener only needs a
     * View.
     */
    static final class VfClickListener extends ViewClickListener {
        VfClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class RulesClickListener extends ViewClickListener {
        RulesClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class WorkEndTimeClickListener extends ViewClickListener {
        WorkEndTimeClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * This listener and the next three are attached to the four stepper images. Because they all
     * forward the same way, any difference between their clicks is decided in the activity from
     * the view.
     */
    static final class CarNumberMinusClickListener extends ViewClickListener {
        CarNumberMinusClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class CarNumberPlusClickListener extends ViewClickListener {
        CarNumberPlusClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class CarMinusClickListener extends ViewClickListener {
        CarMinusClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class CarPlusClickListener extends ViewClickListener {
        CarPlusClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class DesignatedVehicleClickListener extends ViewClickListener {
        DesignatedVehicleClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class DateCarUseClickListener extends ViewClickListener {
        DateCarUseClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class StartTimeClickListener extends ViewClickListener {
        StartTimeClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class EndTimeClickListener extends ViewClickListener {
        EndTimeClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class WorkStartTimeClickListener extends ViewClickListener {
        WorkStartTimeClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class NoPaySelectClickListener extends ViewClickListener {
        NoPaySelectClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class MudRemovalClickListener extends ViewClickListener {
        MudRemovalClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class SetMudOpeningClickListener extends ViewClickListener {
        SetMudOpeningClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class SiteClickListener extends ViewClickListener {
        SiteClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * Attached to tv_hui. HuiShouClickListener2 below is attached to tv_hui_shou; both still go to
     * the same handler.
     */
    static final class HuiClickListener2 extends ViewClickListener {
        HuiClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class HuiShouClickListener2 extends ViewClickListener {
        HuiShouClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class AddressDeleteClickListener2 extends ViewClickListener {
        AddressDeleteClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class AbsorptionClickListener2 extends ViewClickListener {
        AbsorptionClickListener2(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    static final class AddMudClickListener extends ViewClickListener {
        AddMudClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * Attached to tv_add, a view with no activity field. Its only reference outside the layout is
     * the binding's addView field.
     */
    static final class AddClickListener extends ViewClickListener {
        AddClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * Attached to account_for_payment, which, like tv_add, is reachable from this class only
     * through accountForPaymentView.
     */
    static final class AccountForPaymentClickListener extends ViewClickListener {
        AccountForPaymentClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }

    /**
     * Serves tv_rules_1, not tv_rules. RulesClickListener serves tv_rules, so two separate rules
     * views both lead to onViewClicked.
     */
    static final class Rules1ClickListener extends ViewClickListener {
        Rules1ClickListener(NewPublishMapActivity_ViewBinding binding, NewPublishMapActivity target) {
            super(target);
        }
    }
}
