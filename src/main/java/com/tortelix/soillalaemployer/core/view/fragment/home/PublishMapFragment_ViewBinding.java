/*
 * Connects PublishMapFragment to its inflated layout. The constructor looks up each required id in
 * source, casts it to the field's declared type and stores it on the fragment. For 21 of those ids
 * it also installs a debouncing click listener that forwards the clicked view to
 * target.onViewClicked, and it keeps each such view in a private field here so the listener can be
 * removed later. unbind undoes both steps and may run only once per binding. The lookups happen in
 * one pass, so their order only decides which missing id is reported first.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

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
 * Binds PublishMapFragment's order form and map views to its fields, and sends clicks to
 * onViewClicked. The @OnClick list holds numeric ids that are not pinned, so the click views are
 * the ids onViewClicked switches on that fragment_publish_map has (rl_work_time and rl_volume are
 * not in it).
 */
public class PublishMapFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PublishMapFragment target;

  /**
   * Each of these holds a view that got a click listener and is kept only so unbind can detach it;
   * three of them (rl_designated_vehicle, rl_time_start, rl_time_end) have no fragment field at
   * all.
   */
  private View viewTvRelease;

  private View viewModifyPriceIv;

  private View viewIvXx;

  private View viewIvOrderBack;

  private View viewLlVf;

  private View viewIvSaofang;

  private View viewRlDesignatedVehicle;

  private View viewLocateCurrentAddress;

  private View viewIvChefang;

  private View viewTvRule;

  private View viewTvHao;

  private View viewTvHuai;

  private View viewIvMapBack;

  private View viewRlSite;

  private View viewRlWay;

  private View viewRlProject;

  private View viewRlTime;

  private View viewRlTimeStart;

  private View viewRlTimeEnd;

  private View viewLastPrice;

  private View viewBasedKilometres;

  /**
   * Must run on the UI thread once source holds the fragment's inflated layout. A missing id or a
   * view of the wrong class throws IllegalStateException naming the field or method from the
   * description string, and fields set before that point stay set.
   */
  @UiThread
  public PublishMapFragment_ViewBinding(final PublishMapFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; only the private view fields keep the references.
    View view;
    // The description string is used only in the error message when tv_hao is absent.
    view = Utils.findRequiredView(source, R.id.tv_hao, "field 'tvHao' and method 'onViewClicked'");
    // castView checks the found view against TextView before the assignment.
    target.tvHao = Utils.castView(view, R.id.tv_hao, "field 'tvHao'", TextView.class);
    viewTvHao = view;
    // The debouncing listener ignores further clicks, on this view or any other debounced one,
    // until the re-enable it posts to the main thread runs, so two quick taps on two of these
    // views give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; one shared handler serves all 21 click views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huai, "field 'tvHuai' and method 'onViewClicked'");
    target.tvHuai = Utils.castView(view, R.id.tv_huai, "field 'tvHuai'", TextView.class);
    viewTvHuai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call
    // and adds no listener; projectName is bound to tv_project.
    target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chefang, "field 'ivChefang' and method 'onViewClicked'");
    target.ivChefang = Utils.castView(view, R.id.iv_chefang, "field 'ivChefang'", ImageView.class);
    viewIvChefang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // total_project_edit and carEdit are typed EditText, so the views at tv_project_number and
    // tv_car_number must be EditTexts.
    target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
    target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
    // rg and its two buttons are bound separately; rb1 lands in day_pay and rb2 in week_pay.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
    target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
    // Field names differ from ids here: accessTime is tv_time and givenAddress is tv_site.
    target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
    target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
    // last_price is a TextView that also takes clicks, one of the 18 click views that are fragment
    // fields too.
    view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
    target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
    viewLastPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // based_kilometres is bound the same way as last_price.
    view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
    target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
    viewBasedKilometres = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_saofang and iv_chefang are both ImageViews with listeners.
    view = Utils.findRequiredView(source, R.id.iv_saofang, "field 'ivSaofang' and method 'onViewClicked'");
    target.ivSaofang = Utils.castView(view, R.id.iv_saofang, "field 'ivSaofang'", ImageView.class);
    viewIvSaofang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vf gets no listener of its own; the click binding is on ll_vf just below.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ll_vf, "field 'llVf' and method 'onViewClicked'");
    // llVf is typed plain View, so no cast is needed and the view is stored as found.
    target.llVf = view;
    viewLlVf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only looked up here; nothing in this binding drives its lifecycle.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    // tvDistance is typed EditText despite the tv prefix, so the view at tv_distance must be an
    // EditText.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    // iv_xx forwards clicks, and its field is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_xx, "field 'ivXx' and method 'onViewClicked'");
    target.ivXx = Utils.castView(view, R.id.iv_xx, "field 'ivXx'", ImageView.class);
    viewIvXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nestedScrollView and tab are the support library's NestedScrollView and design TabLayout, so
    // the layout must use those classes.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // modify_price_iv takes clicks, while the price text views bound further down do not.
    view = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
    target.modifyPriceIv = Utils.castView(view, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
    viewModifyPriceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // ivCarNumberImg is bound as a TextView, as is ivProjectNumberImg further down; the field
    // type, not the name, decides the cast.
    target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
    target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
    target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
    target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
    target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
    target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
    target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    // iv_order_back takes clicks, while tv_order_back and rl_order_back after it are fields only.
    view = Utils.findRequiredView(source, R.id.iv_order_back, "field 'ivOrderBack' and method 'onViewClicked'");
    target.ivOrderBack = Utils.castView(view, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    viewIvOrderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderBack = Utils.findRequiredViewAsType(source, R.id.tv_order_back, "field 'tvOrderBack'", TextView.class);
    target.rlOrderBack = Utils.findRequiredViewAsType(source, R.id.rl_order_back, "field 'rlOrderBack'", RelativeLayout.class);
    // Three price views: predict_price_tv, predict_price, and tv_money, which lands in priceTv.
    target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
    target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
    target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
    target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
    // rl_way takes clicks; tvWayImg and tvWayName bound above it carry no listener.
    view = Utils.findRequiredView(source, R.id.rl_way, "field 'rlWay' and method 'onViewClicked'");
    target.rlWay = Utils.castView(view, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    viewRlWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSiteImg = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
    // rl_site and rl_project both take clicks; ivSiteImg bound just above does not.
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    viewRlSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
    target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    viewRlProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_settlement and rl_type are fields only, unlike rl_site and rl_project.
    target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
    target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.tvDesignatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_designated_vehicle, "field 'tvDesignatedVehicle'", TextView.class);
    // viewEdit and viewEditTop are both typed LinearLayout.
    target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
    // rl_time gets a field and a listener; rl_time_start and rl_time_end at the end get only
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_map_back and iv_order_back are separate ImageViews, each with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
    target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
    viewIvMapBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // locate_current_address is bound as an ImageView with a click listener.
    view = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
    target.locateCurrentAddress = Utils.castView(view, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
    viewLocateCurrentAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_release forwards to the same onViewClicked as every other click view here.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    viewTvRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewEditTop = Utils.findRequiredViewAsType(source, R.id.view_edit_top, "field 'viewEditTop'", LinearLayout.class);
    target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
    // rlRule is typed LinearLayout despite the rl prefix; tv_rule after it takes clicks.
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No field here: the description names only the method, so a missing rl_designated_vehicle is
    // reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_designated_vehicle, "method 'onViewClicked'");
    viewRlDesignatedVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_time_start and rl_time_end are bound the same way and are reachable only through their
    // private fields here.
    view = Utils.findRequiredView(source, R.id.rl_time_start, "method 'onViewClicked'");
    viewRlTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_end, "method 'onViewClicked'");
    viewRlTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears fields first and listeners second. Both sets must mirror the constructor, so a new
   * binding needs a matching null and a listener removal here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fragment's fields be cleared after this.target is nulled.
    PublishMapFragment target = this.target;
    // A second unbind call fails here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding counts as released from this point on.
    this.target = null;

    // Nulls all 57 fields the constructor set, in the same order, so the fragment stops
    // referencing the old views.
    target.tvHao = null;
    target.tvHuai = null;
    target.projectName = null;
    target.ivChefang = null;
    target.total_project_edit = null;
    target.carEdit = null;
    target.rg = null;
    target.day_pay = null;
    target.week_pay = null;
    target.accessTime = null;
    target.givenAddress = null;
    target.lastPrice = null;
    target.basedKilometres = null;
    target.ivSaofang = null;
    target.vf = null;
    target.llVf = null;
    target.mapView = null;
    target.tvDistance = null;
    target.tvWay = null;
    target.ivXx = null;
    target.nestedScrollView = null;
    target.modifyPriceIv = null;
    target.tab = null;
    target.ivCarNumberImg = null;
    target.tvCarNumberName = null;
    target.rlCarNumber = null;
    target.tvProjectNumberName = null;
    target.rlProjectNumber = null;
    target.tvDistanceImg = null;
    target.tvDistanceName = null;
    target.rlDistance = null;
    target.ivOrderBack = null;
    target.tvOrderBack = null;
    target.rlOrderBack = null;
    target.predictPriceTv = null;
    target.predictPrice = null;
    target.priceTv = null;
    target.tvWayImg = null;
    target.tvWayName = null;
    target.rlWay = null;
    target.ivSiteImg = null;
    target.rlSite = null;
    target.rlProject = null;
    target.rlSettlement = null;
    target.tvSettlementName = null;
    target.rlType = null;
    target.tvTypeName = null;
    target.tvDesignatedVehicle = null;
    target.viewEdit = null;
    target.rlTime = null;
    target.ivMapBack = null;
    target.locateCurrentAddress = null;
    target.tvRelease = null;
    target.viewEditTop = null;
    target.ivProjectNumberImg = null;
    target.rlRule = null;
    target.tvRule = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment; the private reference is then dropped too.
    viewTvRelease.setOnClickListener(null);
    viewTvRelease = null;
    viewModifyPriceIv.setOnClickListener(null);
    viewModifyPriceIv = null;
    viewIvXx.setOnClickListener(null);
    viewIvXx = null;
    viewIvOrderBack.setOnClickListener(null);
    viewIvOrderBack = null;
    viewLlVf.setOnClickListener(null);
    viewLlVf = null;
    viewIvSaofang.setOnClickListener(null);
    viewIvSaofang = null;
    // The three listener-only views are cleared the same way as the rest.
    viewRlDesignatedVehicle.setOnClickListener(null);
    viewRlDesignatedVehicle = null;
    viewLocateCurrentAddress.setOnClickListener(null);
    viewLocateCurrentAddress = null;
    viewIvChefang.setOnClickListener(null);
    viewIvChefang = null;
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvHao.setOnClickListener(null);
    viewTvHao = null;
    viewTvHuai.setOnClickListener(null);
    viewTvHuai = null;
    viewIvMapBack.setOnClickListener(null);
    viewIvMapBack = null;
    viewRlSite.setOnClickListener(null);
    viewRlSite = null;
    viewRlWay.setOnClickListener(null);
    viewRlWay = null;
    viewRlProject.setOnClickListener(null);
    viewRlProject = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
    // rl_time_start and rl_time_end have no fragment fields, so this is the only place their
    // listeners are removed.
    viewRlTimeStart.setOnClickListener(null);
    viewRlTimeStart = null;
    viewRlTimeEnd.setOnClickListener(null);
    viewRlTimeEnd = null;
    viewLastPrice.setOnClickListener(null);
    viewLastPrice = null;
    viewBasedKilometres.setOnClickListener(null);
    viewBasedKilometres = null;
  }
}
