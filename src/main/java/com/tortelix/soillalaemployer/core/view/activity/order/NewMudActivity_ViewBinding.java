/*
 * Binds NewMudActivity's thirty view fields to views in its layout and sends clicks on ten of them
 * to one onClick method on the activity. The constructor resolves every id under a root view and
 * writes it into the activity field; each clickable view is also kept in a field of this class
 * together with a debouncing listener. unbind reverses this: it nulls every activity field and
 * then detaches each stored listener. It must be called at most once, because the cleared target
 * makes a second call throw.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewMudActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind nulls it, and a later unbind uses that to refuse to
   * run again.
   */
  private NewMudActivity target;

  /**
   * One field for each clickable view. Adding a new clickable view takes a field here, a lookup
   * and listener in the constructor, and a matching cleanup pair in unbind.
   */
  private View tvSitePortView;

  private View tvBackPortView;

  private View tvRecyclingPortView;

  private View ivDeleteView;

  private View tvSelectAbsorptionView;

  private View tvDryEarthView;

  private View tvWetEarthView;

  private View tvFixedPriceView;

  private View tvKilometrePriceView;

  private View tvNewView;

  @UiThread
  public NewMudActivity_ViewBinding(NewMudActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMudActivity_ViewBinding(final NewMudActivity target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View, because the same object is both cast into the activity
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_site_port, "field 'tvSitePort' and method 'onClick'");
    target.tvSitePort = Utils.castView(view, R.id.tv_site_port, "field 'tvSitePort'", TextView.class);
    tvSitePortView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must tell the ten
    // views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_port, "field 'tvBackPort' and method 'onClick'");
    target.tvBackPort = Utils.castView(view, R.id.tv_back_port, "field 'tvBackPort'", TextView.class);
    tvBackPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recycling_port, "field 'tvRecyclingPort' and method 'onClick'");
    target.tvRecyclingPort = Utils.castView(view, R.id.tv_recycling_port, "field 'tvRecyclingPort'", TextView.class);
    tvRecyclingPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_absorption, "field 'tvSelectAbsorption' and method 'onClick'");
    target.tvSelectAbsorption = Utils.castView(view, R.id.tv_select_absorption, "field 'tvSelectAbsorption'", TextView.class);
    tvSelectAbsorptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layouts and labels bound from here on get no listener. The activity only reads them,
    // changes them or shows and hides them.
    target.rlSelectAbsorption = Utils.findRequiredViewAsType(source, R.id.rl_select_absorption, "field 'rlSelectAbsorption'", RelativeLayout.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dry_earth, "field 'tvDryEarth' and method 'onClick'");
    target.tvDryEarth = Utils.castView(view, R.id.tv_dry_earth, "field 'tvDryEarth'", TextView.class);
    tvDryEarthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wet_earth, "field 'tvWetEarth' and method 'onClick'");
    target.tvWetEarth = Utils.castView(view, R.id.tv_wet_earth, "field 'tvWetEarth'", TextView.class);
    tvWetEarthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fixed_price, "field 'tvFixedPrice' and method 'onClick'");
    target.tvFixedPrice = Utils.castView(view, R.id.tv_fixed_price, "field 'tvFixedPrice'", TextView.class);
    tvFixedPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kilometre_price, "field 'tvKilometrePrice' and method 'onClick'");
    target.tvKilometrePrice = Utils.castView(view, R.id.tv_kilometre_price, "field 'tvKilometrePrice'", TextView.class);
    tvKilometrePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A lookup that finds no view, or a view of another class, throws. Fields already assigned
    // above then stay set on the activity, and no binding object is returned that could clear
    // them.
    target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.rlWay = Utils.findRequiredViewAsType(source, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
    target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_distance, "field 'etDistance'", EditText.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", EditText.class);
    // ivMinus and ivPlus are bound as plain fields only, so any click handling for them has to be
    // set up by the activity itself.
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'tvRemarkLength'", TextView.class);
    target.tvDistanceText = Utils.findRequiredViewAsType(source, R.id.tv_distance_text, "field 'tvDistanceText'", TextView.class);
    target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPriceText = Utils.findRequiredViewAsType(source, R.id.tv_price_text, "field 'tvPriceText'", TextView.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onClick'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    // Last of the ten clickable views, handled the same way as the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMudActivity target = this.target;
    // Guards against a second unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping references to views of a layout that is
    // being torn down.
    target.tvSitePort = null;
    target.tvBackPort = null;
    target.tvRecyclingPort = null;
    target.ivDelete = null;
    target.tvSelectAbsorption = null;
    target.rlSelectAbsorption = null;
    target.tvTypeName = null;
    target.tvDryEarth = null;
    target.tvWetEarth = null;
    target.rlType = null;
    target.tvWayName = null;
    target.tvFixedPrice = null;
    target.tvKilometrePrice = null;
    target.tvWayImg = null;
    target.tvWay = null;
    target.rlWay = null;
    target.tvDistanceName = null;
    target.etDistance = null;
    target.etCarNumber = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.etRemark = null;
    target.tvRemarkLength = null;
    target.tvDistanceText = null;
    target.rlDistance = null;
    target.tvPriceName = null;
    target.etPrice = null;
    target.tvPriceText = null;
    target.rlPrice = null;
    target.tvNew = null;

    // The listeners are removed through this class's own fields, because the activity fields were
    // just cleared and can no longer be used to reach the views.
    tvSitePortView.setOnClickListener(null);
    tvSitePortView = null;
    tvBackPortView.setOnClickListener(null);
    tvBackPortView = null;
    tvRecyclingPortView.setOnClickListener(null);
    tvRecyclingPortView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvSelectAbsorptionView.setOnClickListener(null);
    tvSelectAbsorptionView = null;
    tvDryEarthView.setOnClickListener(null);
    tvDryEarthView = null;
    tvWetEarthView.setOnClickListener(null);
    tvWetEarthView = null;
    tvFixedPriceView.setOnClickListener(null);
    tvFixedPriceView = null;
    tvKilometrePriceView.setOnClickListener(null);
    tvKilometrePriceView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
  }
}
