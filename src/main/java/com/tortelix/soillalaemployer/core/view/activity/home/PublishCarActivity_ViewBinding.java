/*
 * Binds the widgets of a PublishCarActivity layout to that activity's fields and wires their
 * clicks, then undoes both on request. The constructor finds each required view by resource id
 * under a root view, casts it to the widget type the field expects, and stores it on the target.
 * Views that take clicks get a debouncing listener that forwards to the one
 * target.onViewClicked(View) method, and this object also keeps them in private fields. unbind()
 * later nulls the target's widget fields, removes those listeners and drops its own references,
 * and it may run only once for each binding object.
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
 * Implements Butter Knife's Unbinder, so the owner of this object calls unbind() when it no longer
 * needs the views, typically as the activity is torn down. The binding keeps the activity alive
 * through target and through the click listeners until then.
 */
public class PublishCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind(), which uses a null
   * value here to detect a second call.
   */
  private PublishCarActivity target;

  /**
   * The private View fields from here down hold each view that received a click listener, so
   * unbind() can detach it later. This still works after the target's own fields are nulled, and
   * also for the views that have no field on the target at all.
   */
  private View viewIvBack;

  private View viewRlProject;

  private View viewIvProjectBack;

  private View viewIvOrderBack;

  private View viewTvHao;

  private View viewTvHuai;

  private View viewTvRelease;

  private View viewBasedKilometres;

  private View viewLastPrice;

  private View viewModifyPriceIv;

  private View viewIvMapBack;

  private View viewLocateCurrentAddress;

  private View viewIvSaofang;

  private View viewIvChefang;

  private View viewIvXx;

  /**
   * Holds the ll_vf view. The target receives it as a plain View with no cast, unlike most other
   * clickable views.
   */
  private View viewLlVf;

  private View viewTvRules;

  private View viewRlWorkEndTime;

  private View viewIvCarNumberJian;

  private View viewIvCarNumberJia;

  private View viewIvCarJian;

  private View viewIvCarJia;

  private View viewRlDesignatedVehicle;

  private View viewRlDateCarUse;

  private View viewStartTime;

  private View viewEndTime;

  private View viewRlWorkStartTime;

  private View viewNoPaySelectIv;

  private View viewMudRemovalIv;

  private View viewTvSite;

  private View viewTvHui;

  private View viewTvHuiShou;

  private View viewAddressDeleteIv;

  private View viewSelectAbsorptionLl;

  private View viewAddMudRl;

  private View viewLlAdvancePayment;

  private View viewLlRoutePayment;

  private View viewIvRemindClose;

  /**
   * Held only for listener removal. The tv_add view is bound for its click alone, and the target
   * gets no field for it.
   */
  private View viewTvAdd;

  /**
   * Click-only as well: account_for_payment has no target field, so this reference is the only way
   * unbind() can reach the view again.
   */
  private View viewAccountForPayment;

  /**
   * Click-only reference for tv_rules_1, which is a different view from tv_rules, held in
   * viewTvRules.
   */
  private View viewTvRules1;

  /**
   * Convenience entry point that binds against the activity's whole window. It must run on the
   * main thread, because it touches views and attaches listeners.
   */
  @UiThread
  public PublishCarActivity_ViewBinding(PublishCarActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs. Otherwise the first required lookup, iv_back, finds nothing and throws before any
    // field is assigned.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual binding against an explicit root view. Lookups run in a fixed order, and the
   * first id that is missing or has the wrong widget type throws IllegalStateException. The
   * constructor then never returns, so no Unbinder exists to clear fields already set. target is
   * final so the anonymous listeners below can capture it.
   */
  @UiThread
  public PublishCarActivity_ViewBinding(final PublishCarActivity target, View source) {
    // Stored before any lookup so that unbind() has its reference. Its null check relies on this
    // field being set for the life of a successful binding.
    this.target = target;

    // One local reused for every clickable view. It carries the found view from the lookup to the
    // cast, the private field and the listener, then is overwritten by the next block.
    View view;
    // findRequiredView throws IllegalStateException if source has no view with this id. The text
    // argument only names the field and method in that error message, which helps trace a layout
    // that dropped or renamed an id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the given field description
    // if it is a different class. The target field is therefore always of the declared type once
    // binding succeeds.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The same view is kept here as well as on the target. unbind() nulls the target field first
    // and still needs this copy to remove the listener afterwards.
    viewIvBack = view;
    // DebouncingOnClickListener calls doClick only when no other debouncing click is in flight. It
    // then blocks further clicks until a re-enable posted to the view's message queue runs, so a
    // quick double tap on this or any other bound view yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this binding forwards to this same method with the tapped view.
        // The activity must therefore tell the clicks apart from the View argument, for example by
        // its id.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast in one step. It is used for views
    // that need a field but no listener, and it throws on a missing id or a wrong type, just like
    // the two-step form.
    target.tabSite = Utils.findRequiredViewAsType(source, R.id.tab_site, "field 'tabSite'", TabLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // The id and field names differ here: the view with id tv_time lands in accessTime. Renaming
    // either side needs the layout, this line and the unbind() counterpart kept in step.
    target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    viewRlProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field projectName is filled from id tv_project; the TextView type is enforced by the cast.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
    target.rlProjectBack = Utils.findRequiredViewAsType(source, R.id.rl_project_back, "field 'rlProjectBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_project_back, "field 'ivProjectBack' and method 'onViewClicked'");
    target.ivProjectBack = Utils.castView(view, R.id.iv_project_back, "field 'ivProjectBack'", ImageView.class);
    viewIvProjectBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectBack = Utils.findRequiredViewAsType(source, R.id.tv_project_back, "field 'tvProjectBack'", TextView.class);
    target.rlSite = Utils.findRequiredViewAsType(source, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    // givenAddress is the view with id tv_site. A different view, site_tv, is bound further down
    // into the field named tvSite, so the field tvSite does not correspond to id tv_site.
    target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
    target.ivSiteImg = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
    target.rlOrderBack = Utils.findRequiredViewAsType(source, R.id.rl_order_back, "field 'rlOrderBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
    target.ivOrderBack = Utils.castView(view, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    viewIvOrderBack = view;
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
    // Despite the tv prefix, the distance view must be an EditText, and the cast fails if the
    // layout declares a plain TextView.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
    target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
    target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
    // The view with id tv_project_number is bound into total_project_edit and must be an EditText.
    target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
    target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    // carEdit receives tv_car_number, while tvCar just below receives tv_car. Both are cast to
    // EditText.
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", EditText.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    // tvHao and tvHuai, just below, are bound the same way and report through the same
    // onViewClicked callback. Telling them apart is left to the handler.
    view = Utils.findRequiredView(source, R.id.tv_hao, "field 'tvHao' and method 'onViewClicked'");
    target.tvHao = Utils.castView(view, R.id.tv_hao, "field 'tvHao'", TextView.class);
    viewTvHao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huai, "field 'tvHuai' and method 'onViewClicked'");
    target.tvHuai = Utils.castView(view, R.id.tv_huai, "field 'tvHuai'", TextView.class);
    viewTvHuai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RadioGroup field rg; its buttons rb1 and rb2 are bound separately further down as
    // day_pay and week_pay.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // priceTv is filled from id tv_money. The field name does not match the id, which matters when
    // searching the layout.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
    // tv_release gets both a field and a click listener. Its taps pass through the same debounce
    // and the same onViewClicked dispatch as every other click here.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the reference to the map widget is bound here. Its lifecycle calls are not made by this
    // binding, and unbind() merely nulls the field without touching the map itself.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
    target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
    viewBasedKilometres = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
    target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
    viewLastPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
    target.modifyPriceIv = Utils.castView(view, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
    viewModifyPriceIv = view;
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
    // tvDistanceImg is cast to TextView, not ImageView. The layout must keep a TextView subclass
    // at tv_distance_img or binding throws. The same holds for ivProjectNumberImg and
    // ivCarNumberImg below.
    target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
    target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
    target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
    target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
    target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
    // Ids rb1 and rb2 map to day_pay and week_pay. These buttons have no click listener here, so
    // any reaction to them has to come from the activity, for example through rg.
    target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
    target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
    target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
    target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
    target.tvProjectImg = Utils.findRequiredViewAsType(source, R.id.tv_project_img, "field 'tvProjectImg'", ImageView.class);
    // The scroll container is bound only as a field, with no listener attached.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
    target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
    viewIvMapBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
    target.locateCurrentAddress = Utils.castView(view, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
    viewLocateCurrentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saofang, "field 'ivSaofang' and method 'onViewClicked'");
    target.ivSaofang = Utils.castView(view, R.id.iv_saofang, "field 'ivSaofang'", ImageView.class);
    viewIvSaofang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chefang, "field 'ivChefang' and method 'onViewClicked'");
    target.ivChefang = Utils.castView(view, R.id.iv_chefang, "field 'ivChefang'", ImageView.class);
    viewIvChefang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    viewIvXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ViewFlipper vf is bound without a listener. Clicks are taken by its container ll_vf,
    // bound next.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    // findRequiredView with no castView: the field llVf accepts any View, so no type check happens
    // and any widget at ll_vf satisfies the binding.
    view = Utils.findRequiredView(source, R.id.ll_vf, "field 'llVf' and method 'onViewClicked'");
    target.llVf = view;
    viewLlVf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    // tvPrice must be an EditText, while tvPriceName just above only needs to be a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    target.tvRulesInfo = Utils.findRequiredViewAsType(source, R.id.tv_rules_info, "field 'tvRulesInfo'", TextView.class);
    // tv_rules is bound with a field and a listener. The separate view tv_rules_1 near the end
    // gets a listener only.
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    viewTvRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
    target.tvWorkStart = Utils.findRequiredViewAsType(source, R.id.tv_work_start, "field 'tvWorkStart'", TextView.class);
    target.tvWorkStartTimeW = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time_w, "field 'tvWorkStartTimeW'", TextView.class);
    target.tvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_end_time, "field 'rlWorkEndTime' and method 'onViewClicked'");
    target.rlWorkEndTime = Utils.castView(view, R.id.rl_work_end_time, "field 'rlWorkEndTime'", RelativeLayout.class);
    viewRlWorkEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCarNumberJian, ivCarNumberJia, ivCarJian and ivCarJia are four separate ImageViews. Each
    // one forwards its tap to onViewClicked, and nothing in this binding limits their effect, so
    // any bounds on the values they change belong to the activity.
    view = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
    target.ivCarNumberJian = Utils.castView(view, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
    viewIvCarNumberJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
    target.ivCarNumberJia = Utils.castView(view, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
    viewIvCarNumberJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_jian, "field 'ivCarJian' and method 'onViewClicked'");
    target.ivCarJian = Utils.castView(view, R.id.iv_car_jian, "field 'ivCarJian'", ImageView.class);
    viewIvCarJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_car_jia, "field 'ivCarJia' and method 'onViewClicked'");
    target.ivCarJia = Utils.castView(view, R.id.iv_car_jia, "field 'ivCarJia'", ImageView.class);
    viewIvCarJia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_designated_vehicle, "field 'rlDesignatedVehicle' and method 'onViewClicked'");
    target.rlDesignatedVehicle = Utils.castView(view, R.id.rl_designated_vehicle, "field 'rlDesignatedVehicle'", RelativeLayout.class);
    viewRlDesignatedVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDateCarUse = Utils.findRequiredViewAsType(source, R.id.iv_date_car_use, "field 'ivDateCarUse'", ImageView.class);
    target.ivWEImgW = Utils.findRequiredViewAsType(source, R.id.iv_w_e_img_w, "field 'ivWEImgW'", ImageView.class);
    target.ivWEImg = Utils.findRequiredViewAsType(source, R.id.iv_w_e_img, "field 'ivWEImg'", ImageView.class);
    target.tvDateCarUse = Utils.findRequiredViewAsType(source, R.id.tv_date_car_use, "field 'tvDateCarUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date_car_use, "field 'rlDateCarUse' and method 'onViewClicked'");
    target.rlDateCarUse = Utils.castView(view, R.id.rl_date_car_use, "field 'rlDateCarUse'", RelativeLayout.class);
    viewRlDateCarUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // startTime and endTime are TextViews that also take clicks. Both go through the same
    // debounce, so tapping one right after the other may drop the second tap.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWorkStartTime1 = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time_1, "field 'tvWorkStartTime1'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_work_start_time, "field 'rlWorkStartTime' and method 'onViewClicked'");
    target.rlWorkStartTime = Utils.castView(view, R.id.rl_work_start_time, "field 'rlWorkStartTime'", RelativeLayout.class);
    viewRlWorkStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Image view with id no_pay_select_iv: bound as a field and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.no_pay_select_iv, "field 'noPaySelectIv' and method 'onViewClicked'");
    target.noPaySelectIv = Utils.castView(view, R.id.no_pay_select_iv, "field 'noPaySelectIv'", ImageView.class);
    viewNoPaySelectIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mud_removal_iv, "field 'mudRemovalIv' and method 'onViewClicked'");
    target.mudRemovalIv = Utils.castView(view, R.id.mud_removal_iv, "field 'mudRemovalIv'", ImageView.class);
    viewMudRemovalIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mudMouthTv = Utils.findRequiredViewAsType(source, R.id.mud_mouth_tv, "field 'mudMouthTv'", TextView.class);
    // The view with id site_tv fills the field tvSite, unrelated to the tv_site view stored in
    // givenAddress. The error text names 'tvSite' so a failure points at this field.
    view = Utils.findRequiredView(source, R.id.site_tv, "field 'tvSite' and method 'onViewClicked'");
    target.tvSite = Utils.castView(view, R.id.site_tv, "field 'tvSite'", TextView.class);
    viewTvSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hui, "field 'tvHui' and method 'onViewClicked'");
    target.tvHui = Utils.castView(view, R.id.tv_hui, "field 'tvHui'", TextView.class);
    viewTvHui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hui_shou, "field 'tvHuiShou' and method 'onViewClicked'");
    target.tvHuiShou = Utils.castView(view, R.id.tv_hui_shou, "field 'tvHuiShou'", TextView.class);
    viewTvHuiShou = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_delete_iv, "field 'addressDeleteIv' and method 'onViewClicked'");
    target.addressDeleteIv = Utils.castView(view, R.id.address_delete_iv, "field 'addressDeleteIv'", ImageView.class);
    viewAddressDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectAbsorptionTv = Utils.findRequiredViewAsType(source, R.id.select_absorption_tv, "field 'selectAbsorptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_absorption_ll, "field 'selectAbsorptionLl' and method 'onViewClicked'");
    // selectAbsorptionLl is cast to RelativeLayout, not LinearLayout, despite the Ll suffix. The
    // layout element must match that type.
    target.selectAbsorptionLl = Utils.castView(view, R.id.select_absorption_ll, "field 'selectAbsorptionLl'", RelativeLayout.class);
    viewSelectAbsorptionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mudRemovalLl1 = Utils.findRequiredViewAsType(source, R.id.mud_removal_ll_1, "field 'mudRemovalLl1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_mud_rl, "field 'addMudRl' and method 'onViewClicked'");
    target.addMudRl = Utils.castView(view, R.id.add_mud_rl, "field 'addMudRl'", RelativeLayout.class);
    viewAddMudRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // itemLl is bound as a field only, with no click listener.
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_advance_payment, "field 'llAdvancePayment' and method 'onViewClicked'");
    target.llAdvancePayment = Utils.castView(view, R.id.ll_advance_payment, "field 'llAdvancePayment'", LinearLayout.class);
    viewLlAdvancePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_route_payment, "field 'llRoutePayment' and method 'onViewClicked'");
    target.llRoutePayment = Utils.castView(view, R.id.ll_route_payment, "field 'llRoutePayment'", LinearLayout.class);
    viewLlRoutePayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'llRemind'", LinearLayout.class);
    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_remind_close, "field 'ivRemindClose' and method 'onViewClicked'");
    target.ivRemindClose = Utils.castView(view, R.id.iv_remind_close, "field 'ivRemindClose'", ImageView.class);
    viewIvRemindClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only the method because tv_add has no target field. A missing id still
    // throws, since the listener is required.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // account_for_payment is likewise listener-only, and it is held just in viewAccountForPayment.
    view = Utils.findRequiredView(source, R.id.account_for_payment, "method 'onViewClicked'");
    viewAccountForPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last lookup. tv_rules_1 must exist in the layout, or the binding fails after all the
    // fields above have already been assigned.
    view = Utils.findRequiredView(source, R.id.tv_rules_1, "method 'onViewClicked'");
    viewTvRules1 = view;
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
    // Copied to a local so the field can be cleared at once while the target's fields are still
    // reachable through the copy.
    PublishCarActivity target = this.target;
    // A second unbind() finds the null written below and throws IllegalStateException instead of
    // clearing things again. Callers must therefore invoke it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets. An exception later in this method still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulls the widget fields on the activity so it stops referencing the view tree. Code in the
    // activity that reads these fields after unbind() will get null.
    target.ivBack = null;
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
    // Only the field is nulled; the map view itself is not paused or destroyed here.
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
    // llVf is nulled like the typed fields, although it was stored without a cast.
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
    target.rlWorkStartTime = null;
    target.noPaySelectIv = null;
    target.moneyTv = null;
    target.mudRemovalIv = null;
    target.mudMouthTv = null;
    target.tvSite = null;
    target.tvHui = null;
    target.tvHuiShou = null;
    target.addressDeleteIv = null;
    target.selectAbsorptionTv = null;
    target.selectAbsorptionLl = null;
    target.mudRemovalLl1 = null;
    target.addMudRl = null;
    target.itemLl = null;
    target.llAdvancePayment = null;
    target.llRoutePayment = null;
    target.llRemind = null;
    target.tvRemindContent = null;
    target.ivRemindClose = null;

    // Removes the listeners after the target fields are gone. The anonymous listeners hold the
    // final target reference, so detaching them stops the views from keeping the activity
    // reachable. These fields are non-null here because a constructor that threw never produced a
    // binding to unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlProject.setOnClickListener(null);
    viewRlProject = null;
    viewIvProjectBack.setOnClickListener(null);
    viewIvProjectBack = null;
    viewIvOrderBack.setOnClickListener(null);
    viewIvOrderBack = null;
    viewTvHao.setOnClickListener(null);
    viewTvHao = null;
    viewTvHuai.setOnClickListener(null);
    viewTvHuai = null;
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewBasedKilometres.setOnClickListener(null);
    viewBasedKilometres = null;
    viewLastPrice.setOnClickListener(null);
    viewLastPrice = null;
    viewModifyPriceIv.setOnClickListener(null);
    viewModifyPriceIv = null;
    viewIvMapBack.setOnClickListener(null);
    viewIvMapBack = null;
    viewLocateCurrentAddress.setOnClickListener(null);
    viewLocateCurrentAddress = null;
    viewIvSaofang.setOnClickListener(null);
    viewIvSaofang = null;
    viewIvChefang.setOnClickListener(null);
    viewIvChefang = null;
    viewIvXx.setOnClickListener(null);
    viewIvXx = null;
    viewLlVf.setOnClickListener(null);
    viewLlVf = null;
    viewTvRules.setOnClickListener(null);
    viewTvRules = null;
    viewRlWorkEndTime.setOnClickListener(null);
    viewRlWorkEndTime = null;
    viewIvCarNumberJian.setOnClickListener(null);
    viewIvCarNumberJian = null;
    viewIvCarNumberJia.setOnClickListener(null);
    viewIvCarNumberJia = null;
    viewIvCarJian.setOnClickListener(null);
    viewIvCarJian = null;
    viewIvCarJia.setOnClickListener(null);
    viewIvCarJia = null;
    viewRlDesignatedVehicle.setOnClickListener(null);
    viewRlDesignatedVehicle = null;
    viewRlDateCarUse.setOnClickListener(null);
    viewRlDateCarUse = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewRlWorkStartTime.setOnClickListener(null);
    viewRlWorkStartTime = null;
    viewNoPaySelectIv.setOnClickListener(null);
    viewNoPaySelectIv = null;
    viewMudRemovalIv.setOnClickListener(null);
    viewMudRemovalIv = null;
    viewTvSite.setOnClickListener(null);
    viewTvSite = null;
    viewTvHui.setOnClickListener(null);
    viewTvHui = null;
    viewTvHuiShou.setOnClickListener(null);
    viewTvHuiShou = null;
    viewAddressDeleteIv.setOnClickListener(null);
    viewAddressDeleteIv = null;
    viewSelectAbsorptionLl.setOnClickListener(null);
    viewSelectAbsorptionLl = null;
    viewAddMudRl.setOnClickListener(null);
    viewAddMudRl = null;
    viewLlAdvancePayment.setOnClickListener(null);
    viewLlAdvancePayment = null;
    viewLlRoutePayment.setOnClickListener(null);
    viewLlRoutePayment = null;
    viewIvRemindClose.setOnClickListener(null);
    viewIvRemindClose = null;
    // The three click-only views, tv_add, account_for_payment and tv_rules_1, are cleared only
    // through their private references, since the target never had fields for them.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewAccountForPayment.setOnClickListener(null);
    viewAccountForPayment = null;
    viewTvRules1.setOnClickListener(null);
    viewTvRules1 = null;
  }
}
