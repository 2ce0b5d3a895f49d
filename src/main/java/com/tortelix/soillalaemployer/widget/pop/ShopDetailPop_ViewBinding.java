/*
 * Binds ShopDetailPop's views from its inflated content view by looking up each field by ID and
 * assigning it. The close area also gets a debounced listener that calls onViewClicked, which
 * dismisses the popup. Only the constructor taking an explicit root is provided, which matches
 * ShopDetailPop's call to ButterKnife.bind with that content view. unbind clears the fields and
 * the listener and throws if run twice.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.HorizontalListView;

public class ShopDetailPop_ViewBinding implements Unbinder {
  private ShopDetailPop target;

  /**
   * The close area is kept so unbind can remove its listener.
   */
  private View deleteView;

  @UiThread
  public ShopDetailPop_ViewBinding(final ShopDetailPop target, View source) {
    this.target = target;

    View view;
    target.popShopDetailAddress = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_address, "field 'popShopDetailAddress'", TextView.class);
    target.popShopDetailTime = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_time, "field 'popShopDetailTime'", TextView.class);
    target.popShopDetailServices = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_services, "field 'popShopDetailServices'", TextView.class);
    target.popShopDetailSynopsisTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_synopsis_tv, "field 'popShopDetailSynopsisTv'", TextView.class);
    target.popShopDetailNameTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_name_tv, "field 'popShopDetailNameTv'", TextView.class);
    target.popShopDetailPhoneTv = Utils.findRequiredViewAsType(source, R.id.pop_shop_detail_phone_tv, "field 'popShopDetailPhoneTv'", TextView.class);
    // The view is looked up once and used both as the field value and as the click source;
    // castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.pop_shop_delete_rl, "field 'popShopDeleteRl' and method 'onViewClicked'");
    target.popShopDeleteRl = Utils.castView(view, R.id.pop_shop_delete_rl, "field 'popShopDeleteRl'", RelativeLayout.class);
    deleteView = view;
    // Rapid repeated taps are collapsed by the debouncing listener, so one burst leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vsl = Utils.findRequiredViewAsType(source, R.id.vsl, "field 'vsl'", NestedScrollView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.horizonListview = Utils.findRequiredViewAsType(source, R.id.horizon_listview, "field 'horizonListview'", HorizontalListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailPop target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popShopDetailAddress = null;
    target.popShopDetailTime = null;
    target.popShopDetailServices = null;
    target.popShopDetailSynopsisTv = null;
    target.popShopDetailNameTv = null;
    target.popShopDetailPhoneTv = null;
    target.popShopDeleteRl = null;
    target.vsl = null;
    target.ll = null;
    target.horizonListview = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
