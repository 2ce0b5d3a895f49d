/*
 * Wires ModifyMudActivity's view fields to views found in its layout and routes clicks on three of
 * them to the activity's onClick method. The constructor looks up each id under a root view and
 * stores it in the matching activity field. For the clickable views it also keeps the view in a
 * field of this class, so that unbind can later remove the listener. unbind clears all of this and
 * may run only once; a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ModifyMudActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ModifyMudActivity target;

  /**
   * Clickable views are held here, apart from the activity fields, so unbind can still reach them
   * to detach their listeners after it has nulled those fields.
   */
  private View ivAllSelectView;

  private View tvOtherMudView;

  private View tvChangeView;

  @UiThread
  public ModifyMudActivity_ViewBinding(ModifyMudActivity target) {
    // Searches from the window's decor view, so any id in the activity's content layout can be
    // found; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMudActivity_ViewBinding(final ModifyMudActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, and the quoted field name goes into the error message.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
    target.tvEarthType = Utils.findRequiredViewAsType(source, R.id.tv_earth_type, "field 'tvEarthType'", TextView.class);
    target.tvPriceMode = Utils.findRequiredViewAsType(source, R.id.tv_price_mode, "field 'tvPriceMode'", TextView.class);
    target.tvKilometre = Utils.findRequiredViewAsType(source, R.id.tv_kilometre, "field 'tvKilometre'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvMudCar = Utils.findRequiredViewAsType(source, R.id.rv_mud_car, "field 'rvMudCar'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    // All three clickable views share target.onClick, which has to tell them apart by the clicked
    // view's id. The debouncing wrapper filters rapid repeated clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    target.tvSelectCarMud = Utils.findRequiredViewAsType(source, R.id.tv_select_car_mud, "field 'tvSelectCarMud'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other_mud, "field 'tvOtherMud' and method 'onClick'");
    target.tvOtherMud = Utils.castView(view, R.id.tv_other_mud, "field 'tvOtherMud'", TextView.class);
    tvOtherMudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_all_select = Utils.findRequiredViewAsType(source, R.id.ll_all_select, "field 'll_all_select'", LinearLayout.class);
    target.tvCurrentVehicle = Utils.findRequiredViewAsType(source, R.id.tv_current_vehicle, "field 'tvCurrentVehicle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMudActivity target = this.target;
    // Reading and clearing target first makes a second call fail at once instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvEarthType = null;
    target.tvPriceMode = null;
    target.tvKilometre = null;
    target.tvPrice = null;
    target.etSearch = null;
    target.rvMudCar = null;
    target.ivAllSelect = null;
    target.tvAllSelect = null;
    target.tvSelectCarMud = null;
    target.tvOtherMud = null;
    target.tvChange = null;
    target.ll_all_select = null;
    target.tvCurrentVehicle = null;

    // Removing each listener drops the view's reference to the anonymous listener, which itself
    // holds the activity.
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    tvOtherMudView.setOnClickListener(null);
    tvOtherMudView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
