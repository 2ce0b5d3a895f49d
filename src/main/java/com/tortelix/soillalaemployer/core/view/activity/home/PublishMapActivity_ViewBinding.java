/*
 * Binds the publish-with-map screen's widgets to fields of a PublishMapActivity and routes every
 * click on those widgets to the activity's single onViewClicked(View) handler. The constructor
 * looks each id up under a root view, casts it to the field's declared class and assigns it. For
 * clickable ids it also keeps the view and attaches a debouncing listener. unbind() reverses both
 * steps: it nulls the activity's fields, then detaches each listener. The binding must be created
 * only after the activity's layout is in place, and unbind() may run only once per instance.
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
 * Holds the only link between the activity and the click listeners it installs. Between a
 * completed constructor and unbind(), target and every click-view field are non-null. This is
 * because the constructor either finishes all assignments or throws before the instance escapes.
 */
public class PublishMapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() also uses it as its "already cleared"
   * flag, so it must be nulled there and nowhere else.
   */
  private PublishMapActivity target;

  /**
   * One field per clickable id, 28 in all, kept only so unbind() can remove the listener later.
   * tv_add has a field here but no activity field, so this is the only reference to it.
   */
  private View timeClickView;
  private View projectClickView;
  private View projectBackClickView;
  private View siteClickView;
  private View orderBackClickView;
  private View haoClickView;
  private View huaiClickView;
  private View releaseClickView;
  private View basedKilometresClickView;
  private View lastPriceClickView;
  private View modifyPriceClickView;
  private View mapBackClickView;
  private View locateClickView;
  private View saofangClickView;
  private View chefangClickView;
  private View xxClickView;
  private View vfClickView;
  private View rulesClickView;
  private View workStartTimeClickView;
  private View workStartClickView;
  private View workStartTimeWClickView;
  private View workEndTimeClickView;
  private View carNumberJianClickView;
  private View carNumberJiaClickView;
  private View carJianClickView;
  private View carJiaClickView;
  private View designatedVehicleClickView;
  private View addClickView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window including
   * the content set by setContentView; calling this before the layout is set makes the first
   * required lookup throw.
   */
  @UiThread
  public PublishMapActivity_ViewBinding(PublishMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; any view inside it with a matching id can satisfy a
   * lookup, so passing a smaller root narrows what is found.
   */
  @UiThread
  public PublishMapActivity_ViewBinding(final PublishMapActivity target, View source) {
    this.target = target;

    // Reused for each clickable id so the same found View can be cast into the activity field,
    // stored for unbind(), and given a listener without a second lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class; the quoted description is what appears in that message,
    // so it identifies the failing field. A throw partway through leaves the fields assigned
    // before it already set on the activity.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.tabSite = Utils.findRequiredViewAsType(source, R.id.tab_site, "field 'tabSite'", TabLayout.class);
    // Clickable ids take two steps, find then cast, because the untyped View is also needed for
    // the listener; the description names both the field and the handler so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // Stored so unbind() can clear this exact view's listener.
    timeClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // re-enabling after a message it posts to the main thread runs. The gate is shared by all such
    // listeners, so a fast double tap, even on two different widgets here, reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler with the clicked view, so the
        // activity must tell the 28 sources apart by v.getId(); adding a clickable id means adding
        // a case there too.
        target.onViewClicked(v);
      }
    });
    // Field names do not follow the ids: tv_time binds to accessTime, tv_project to projectName,
    // tv_site to givenAddress. When renaming an id in the layout, search this file by id, not by
    // field name.
    target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    projectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
    target.rlProjectBack = Utils.findRequiredViewAsType(source, R.id.rl_project_back, "field 'rlProjectBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_project_back, "field 'ivProjectBack' and method 'onViewClicked'");
    target.ivProjectBack = Utils.castView(view, R.id.iv_project_back, "field 'ivProjectBack'", ImageView.class);
    projectBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectBack = Utils.findRequiredViewAsType(source, R.id.tv_project_back, "field 'tvProjectBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    siteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
    target.ivSiteImg = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
    target.rlOrderBack = Utils.findRequiredViewAsType(source, R.id.rl_order_back, "field 'rlOrderBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
    target.ivOrderBack = Utils.castView(view, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    orderBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'tvOrderBack'", TextView.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    // The class passed comes from the field's declared type, not the id prefix: tv_distance must
    // be an EditText in the layout, or castView throws when binding.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
    target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
    target.viewEditTop = Utils.findRequiredViewAsType(source, R.id.view_edit_top, "field 'viewEditTop'", LinearLayout.class);
    target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
    // tv_project_number goes to total_project_edit and must be an EditText, like tv_car_number
    // (carEdit) and tv_car (tvCar) below.
    target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
    target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", EditText.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    // tv_hao and tv_huai are separate clickable TextViews, each with its own listener and stored
    // view, and both end in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_hao, "field 'tvHao' and method 'onViewClicked'");
    target.tvHao = Utils.castView(view, R.id.tv_hao, "field 'tvHao'", TextView.class);
    haoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huai, "field 'tvHuai' and method 'onViewClicked'");
    target.tvHuai = Utils.castView(view, R.id.tv_huai, "field 'tvHuai'", TextView.class);
    huaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The group itself is bound here; its two buttons, rb1 and rb2, are bound separately further
    // down as day_pay and week_pay.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    releaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only located and cast here; nothing in this binding touches the MapView again except
    // clearing the field in unbind().
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
    target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
    basedKilometresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
    target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
    lastPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
    target.modifyPriceIv = Utils.castView(view, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
    modifyPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDesignatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_designated_vehicle, "field 'tvDesignatedVehicle'", TextView.class);
    target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
    target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
    target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
    // Despite the Img suffix, tv_distance_img must be a TextView in the layout; the same holds for
    // iv_project_number_img and iv_car_number_img below.
    target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
    target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
    target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
    target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
    target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
    // rb1 is stored as day_pay and rb2 as week_pay; swapping the two ids in the layout silently
    // swaps which field each button reaches.
    target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
    target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
    target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
    target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
    target.tvProjectImg = Utils.findRequiredViewAsType(source, R.id.tv_project_img, "field 'tvProjectImg'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
    target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
    mapBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
    target.locateCurrentAddress = Utils.castView(view, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
    locateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saofang, "field 'ivSaofang' and method 'onViewClicked'");
    target.ivSaofang = Utils.castView(view, R.id.iv_saofang, "field 'ivSaofang'", ImageView.class);
    saofangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chefang, "field 'ivChefang' and method 'onViewClicked'");
    target.ivChefang = Utils.castView(view, R.id.iv_chefang, "field 'ivChefang'", ImageView.class);
    chefangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    xxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vf is the flipper itself and is not clickable here; clicks are taken on its container ll_vf
    // just below.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ll_vf, "field 'llVf' and method 'onViewClicked'");
    // Assigned with no cast, so ll_vf may be any View subclass in the layout;
    // rl_designated_vehicle is handled the same way further down.
    target.llVf = view;
    vfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.tvRulesInfo = Utils.findRequiredViewAsType(source, R.id.tv_rules_info, "field 'tvRulesInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    rulesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four work-time TextViews (tv_work_start_time, tv_work_start, tv_work_start_time_w,
    // tv_work_end_time) each get their own listener. Only rl_work_end_time's container is stored
    // without one.
    view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'tvWorkStartTime' and method 'onViewClicked'");
    target.tvWorkStartTime = Utils.castView(view, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
    workStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_start, "field 'tvWorkStart' and method 'onViewClicked'");
    target.tvWorkStart = Utils.castView(view, R.id.tv_work_start, "field 'tvWorkStart'", TextView.class);
    workStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_start_time_w, "field 'tvWorkStartTimeW' and method 'onViewClicked'");
    target.tvWorkStartTimeW = Utils.castView(view, R.id.tv_work_start_time_w, "field 'tvWorkStartTimeW'", TextView.class);
    workStartTimeWClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_work_end_time, "field 'tvWorkEndTime' and method 'onViewClicked'");
    target.tvWorkEndTime = Utils.castView(view, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
    workEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlWorkEndTime = Utils.findRequiredViewAsType(source, R.id.rl_work_end_time, "field 'rlWorkEndTime'", RelativeLayout.class);
    // The jian/jia pairs for iv_car_number_* and iv_car_* are four independent clickable images;
    // the handler receives which one was tapped only through the view's id.
    view = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
    target.ivCarNumberJian = Utils.castView(view, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
    carNumberJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
    target.ivCarNumberJia = Utils.castView(view, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
    carNumberJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_jian, "field 'ivCarJian' and method 'onViewClicked'");
    target.ivCarJian = Utils.castView(view, R.id.iv_car_jian, "field 'ivCarJian'", ImageView.class);
    carJianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_jia, "field 'ivCarJia' and method 'onViewClicked'");
    target.ivCarJia = Utils.castView(view, R.id.iv_car_jia, "field 'ivCarJia'", ImageView.class);
    carJiaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_designated_vehicle's container takes the click, while the TextView tv_designated_vehicle
    // bound earlier inside it has no listener of its own.
    view = Utils.findRequiredView(source, R.id.rl_designated_vehicle, "field 'rlDesignatedVehicle' and method 'onViewClicked'");
    target.rlDesignatedVehicle = view;
    designatedVehicleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_add is clickable but has no activity field; its description names only the method, so a
    // missing id reports a missing handler target rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    addClickView = view;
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
    PublishMapActivity target = this.target;
    // A second call finds target already null and throws, instead of silently repeating the
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a later call, even one after an exception below,
    // hits the check above.
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity no longer points at
    // these views once unbound; tv_add has no field and so no entry here.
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

    // Each anonymous listener captured target, so a view that outlives the activity would keep the
    // activity reachable through its listener. Setting the listener to null breaks that path, and
    // nulling the stored field drops this binding's reference. Every click-view field is non-null
    // here by the constructor's invariant, so none of these calls can hit null.
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    projectClickView.setOnClickListener(null);
    projectClickView = null;
    projectBackClickView.setOnClickListener(null);
    projectBackClickView = null;
    siteClickView.setOnClickListener(null);
    siteClickView = null;
    orderBackClickView.setOnClickListener(null);
    orderBackClickView = null;
    haoClickView.setOnClickListener(null);
    haoClickView = null;
    huaiClickView.setOnClickListener(null);
    huaiClickView = null;
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    basedKilometresClickView.setOnClickListener(null);
    basedKilometresClickView = null;
    lastPriceClickView.setOnClickListener(null);
    lastPriceClickView = null;
    modifyPriceClickView.setOnClickListener(null);
    modifyPriceClickView = null;
    mapBackClickView.setOnClickListener(null);
    mapBackClickView = null;
    locateClickView.setOnClickListener(null);
    locateClickView = null;
    saofangClickView.setOnClickListener(null);
    saofangClickView = null;
    chefangClickView.setOnClickListener(null);
    chefangClickView = null;
    xxClickView.setOnClickListener(null);
    xxClickView = null;
    vfClickView.setOnClickListener(null);
    vfClickView = null;
    rulesClickView.setOnClickListener(null);
    rulesClickView = null;
    workStartTimeClickView.setOnClickListener(null);
    workStartTimeClickView = null;
    workStartClickView.setOnClickListener(null);
    workStartClickView = null;
    workStartTimeWClickView.setOnClickListener(null);
    workStartTimeWClickView = null;
    workEndTimeClickView.setOnClickListener(null);
    workEndTimeClickView = null;
    carNumberJianClickView.setOnClickListener(null);
    carNumberJianClickView = null;
    carNumberJiaClickView.setOnClickListener(null);
    carNumberJiaClickView = null;
    carJianClickView.setOnClickListener(null);
    carJianClickView = null;
    carJiaClickView.setOnClickListener(null);
    carJiaClickView = null;
    designatedVehicleClickView.setOnClickListener(null);
    designatedVehicleClickView = null;
    // tv_add is the last of the 28 pairs; a new clickable id needs both a stored field above and a
    // matching pair here.
    addClickView.setOnClickListener(null);
    addClickView = null;
  }
}
