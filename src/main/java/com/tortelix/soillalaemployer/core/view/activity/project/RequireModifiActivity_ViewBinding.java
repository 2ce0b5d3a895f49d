/*
 * Binds the views of RequireModifiActivity's layout into the activity's fields and sends clicks on
 * seventeen of them to its single onViewClicked handler, then undoes all of it in unbind. The
 * two-argument constructor does every lookup against the given root view, and the one-argument
 * form uses the activity window's decor view as that root. Each clickable view is also kept in a
 * field of this binding so that unbind can still detach its listener after the activity's own
 * fields have been cleared. The binding can be used once: after unbind has run, target is null and
 * a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RequireModifiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is set in the constructor and is the first thing
   * unbind nulls, which is how a repeated unbind is detected.
   */
  private RequireModifiActivity target;
  
  /**
   * Each of these View fields holds a clickable view found in the constructor, apart from the
   * typed field on the activity, so unbind still has a reference for setOnClickListener(null)
   * after the activity's fields are nulled.
   */
  private View deleteIvView;
  
  private View tvHaoView;
  
  private View tvHuaiView;
  
  private View basedKilometresView;
  
  private View lastPriceView;
  
  private View ivCarNumberJianView;
  
  private View ivCarNumberJiaView;
  
  private View ivCarJianView;
  
  private View ivCarJiaView;
  
  private View tvSiteView;
  
  private View tvHuiView;
  
  private View absorptionGroundTvView;
  
  private View tvRulesView;
  
  private View llAddCaretakerView;
  
  private View addressDeleteIvView;
  
  private View submitTvView;
  
  private View tvHuiShouView;
  
  @UiThread
  public RequireModifiActivity_ViewBinding(RequireModifiActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public RequireModifiActivity_ViewBinding(final RequireModifiActivity target, View source) {
    this.target = target;
    // Clickable views are fetched untyped first so the same View can be stored in deleteIvView for
    // unbind, then cast for the activity field. The description string names both the field and
    // the method, so a failure message points at either one.
    View view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    this.deleteIvView = view;
    // All seventeen listeners forward to the same target.onViewClicked, which must tell the
    // sources apart by the clicked view. DebouncingOnClickListener shares one enabled flag across
    // all its instances and re-enables it on the next main-thread post, so a second tap before
    // then, on any bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Display-only views are found and cast in one step and get no listener and no stored View, so
    // unbind only nulls their activity fields.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLl'", LinearLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hao, "field 'tvHao' and method 'onViewClicked'");
    target.tvHao = Utils.castView(view, R.id.tv_hao, "field 'tvHao'", TextView.class);
    this.tvHaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_huai, "field 'tvHuai' and method 'onViewClicked'");
    target.tvHuai = Utils.castView(view, R.id.tv_huai, "field 'tvHuai'", TextView.class);
    this.tvHuaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
    target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
    this.basedKilometresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
    target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
    this.lastPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
    // Bound as TextView despite the iv prefix, so the layout element must be a TextView for
    // castView to succeed, and the activity field must accept a TextView.
    target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
    target.ivCarNumberJian = Utils.castView(view, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
    this.ivCarNumberJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Bound as EditText, unlike the labels around it, so the activity can read user-typed text
    // from it.
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
    target.ivCarNumberJia = Utils.castView(view, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
    this.ivCarNumberJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    // Cast to TextView, the same as ivCarNumberImg above.
    target.ivCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'ivCarImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car_jian, "field 'ivCarJian' and method 'onViewClicked'");
    target.ivCarJian = Utils.castView(view, R.id.iv_car_jian, "field 'ivCarJian'", ImageView.class);
    this.ivCarJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_car_jia, "field 'ivCarJia' and method 'onViewClicked'");
    target.ivCarJia = Utils.castView(view, R.id.iv_car_jia, "field 'ivCarJia'", ImageView.class);
    this.ivCarJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onViewClicked'");
    target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
    this.tvSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_hui, "field 'tvHui' and method 'onViewClicked'");
    target.tvHui = Utils.castView(view, R.id.tv_hui, "field 'tvHui'", TextView.class);
    this.tvHuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.absorption_ground_tv, "field 'absorptionGroundTv' and method 'onViewClicked'");
    target.absorptionGroundTv = Utils.castView(view, R.id.absorption_ground_tv, "field 'absorptionGroundTv'", TextView.class);
    this.absorptionGroundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // tvDistance and tvPrice are editable inputs, paired with the tvDistanceName and tvPriceName
    // labels bound further down.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    this.tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvRulesInfo = Utils.findRequiredViewAsType(source, R.id.tv_rules_info, "field 'tvRulesInfo'", TextView.class);
    target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", TextView.class);
    target.managerPhone = Utils.findRequiredViewAsType(source, R.id.manager_phone, "field 'managerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_caretaker, "field 'llAddCaretaker' and method 'onViewClicked'");
    // llAddCaretaker is cast to RelativeLayout while rlAddCaretaker below is cast to LinearLayout.
    // Each cast follows the class named in the call, not the field prefix.
    target.llAddCaretaker = Utils.castView(view, R.id.ll_add_caretaker, "field 'llAddCaretaker'", RelativeLayout.class);
    this.llAddCaretakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_delete_iv, "field 'addressDeleteIv' and method 'onViewClicked'");
    target.addressDeleteIv = Utils.castView(view, R.id.address_delete_iv, "field 'addressDeleteIv'", ImageView.class);
    this.addressDeleteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.rlAddCaretaker = Utils.findRequiredViewAsType(source, R.id.rl_add_caretaker, "field 'rlAddCaretaker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    this.submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // Lookup order has no effect on the result because each call searches source on its own. Only
    // the first missing id is reported, since the throw ends the constructor.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hui_shou, "field 'tvHuiShou' and method 'onViewClicked'");
    target.tvHuiShou = Utils.castView(view, R.id.tv_hui_shou, "field 'tvHuiShou'", TextView.class);
    this.tvHuiShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  @CallSuper
  public void unbind() {
    RequireModifiActivity requireModifiActivity = this.target;
    // A null target means unbind already ran, so this falls through to the IllegalStateException
    // at the end instead of repeating the work.
    if (requireModifiActivity != null) {
      // Cleared before the fields, so even if a later step throws, a second call is still
      // rejected.
      this.target = null;
      requireModifiActivity.deleteIv = null;
      requireModifiActivity.titleLl = null;
      requireModifiActivity.tvTypeName = null;
      requireModifiActivity.tvHao = null;
      requireModifiActivity.tvHuai = null;
      requireModifiActivity.tvWayName = null;
      requireModifiActivity.basedKilometres = null;
      requireModifiActivity.lastPrice = null;
      requireModifiActivity.tvWayImg = null;
      requireModifiActivity.tvWay = null;
      requireModifiActivity.tvCarNumberName = null;
      requireModifiActivity.ivCarNumberImg = null;
      requireModifiActivity.ivCarNumberJian = null;
      requireModifiActivity.tvCarNumber = null;
      requireModifiActivity.ivCarNumberJia = null;
      requireModifiActivity.rlCarNumber = null;
      requireModifiActivity.carNumberTv = null;
      requireModifiActivity.tvCarName = null;
      requireModifiActivity.ivCarImg = null;
      requireModifiActivity.ivCarJian = null;
      requireModifiActivity.tvCar = null;
      requireModifiActivity.ivCarJia = null;
      requireModifiActivity.tvSite = null;
      requireModifiActivity.tvHui = null;
      requireModifiActivity.absorptionGroundTv = null;
      requireModifiActivity.tvDistance = null;
      requireModifiActivity.tvPrice = null;
      requireModifiActivity.tvRules = null;
      requireModifiActivity.tvRulesInfo = null;
      requireModifiActivity.managerName = null;
      requireModifiActivity.managerPhone = null;
      requireModifiActivity.llAddCaretaker = null;
      requireModifiActivity.tvDistanceName = null;
      requireModifiActivity.tvPriceName = null;
      requireModifiActivity.addressDeleteIv = null;
      requireModifiActivity.tvTitle = null;
      requireModifiActivity.tvTitle1 = null;
      requireModifiActivity.rlAddCaretaker = null;
      requireModifiActivity.submitTv = null;
      requireModifiActivity.ll = null;
      requireModifiActivity.tvHuiShou = null;
      // Listeners are removed through the stored Views because the activity fields were just set
      // to null above. Removing them also drops each anonymous listener's reference to target.
      this.deleteIvView.setOnClickListener(null);
      this.deleteIvView = null;
      this.tvHaoView.setOnClickListener(null);
      this.tvHaoView = null;
      this.tvHuaiView.setOnClickListener(null);
      this.tvHuaiView = null;
      this.basedKilometresView.setOnClickListener(null);
      this.basedKilometresView = null;
      this.lastPriceView.setOnClickListener(null);
      this.lastPriceView = null;
      this.ivCarNumberJianView.setOnClickListener(null);
      this.ivCarNumberJianView = null;
      this.ivCarNumberJiaView.setOnClickListener(null);
      this.ivCarNumberJiaView = null;
      this.ivCarJianView.setOnClickListener(null);
      this.ivCarJianView = null;
      this.ivCarJiaView.setOnClickListener(null);
      this.ivCarJiaView = null;
      this.tvSiteView.setOnClickListener(null);
      this.tvSiteView = null;
      this.tvHuiView.setOnClickListener(null);
      this.tvHuiView = null;
      this.absorptionGroundTvView.setOnClickListener(null);
      this.absorptionGroundTvView = null;
      this.tvRulesView.setOnClickListener(null);
      this.tvRulesView = null;
      this.llAddCaretakerView.setOnClickListener(null);
      this.llAddCaretakerView = null;
      this.addressDeleteIvView.setOnClickListener(null);
      this.addressDeleteIvView = null;
      this.submitTvView.setOnClickListener(null);
      this.submitTvView = null;
      this.tvHuiShouView.setOnClickListener(null);
      this.tvHuiShouView = null;
      // Returns before the throw below, which only the null-target path reaches.
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
