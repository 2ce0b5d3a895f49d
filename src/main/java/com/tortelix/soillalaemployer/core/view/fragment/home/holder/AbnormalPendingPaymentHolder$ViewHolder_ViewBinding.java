/*
 * Connects each widget field of AbnormalPendingPaymentHolder.ViewHolder to the view with the
 * matching id inside the row's source view, and later drops those references. The constructor
 * fills all sixteen fields through Utils.findRequiredViewAsType, so every id must exist in the
 * layout with a compatible view type. unbind is the counterpart and may run only once per binding:
 * it clears the stored target first, so a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.soillalaemployer.R;

public class AbnormalPendingPaymentHolder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private AbnormalPendingPaymentHolder.ViewHolder target;

  @UiThread
  public AbnormalPendingPaymentHolder$ViewHolder_ViewBinding(
      AbnormalPendingPaymentHolder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, which appears in the error raised
    // when the id is missing or the view cannot be cast to the requested class.
    target.machinecardnoTv = Utils.findRequiredViewAsType(source, R.id.machinecardno_tv, "field 'machinecardnoTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    target.orderDetailLeftLl = Utils.findRequiredViewAsType(source, R.id.order_detail_left_ll, "field 'orderDetailLeftLl'", LinearLayout.class);
    target.startTypeTv = Utils.findRequiredViewAsType(source, R.id.start_type_tv, "field 'startTypeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.orderDetailRightLl = Utils.findRequiredViewAsType(source, R.id.order_detail_right_ll, "field 'orderDetailRightLl'", LinearLayout.class);
    target.endTypeTv = Utils.findRequiredViewAsType(source, R.id.end_type_tv, "field 'endTypeTv'", TextView.class);
    target.orderDetailTitleRl = Utils.findRequiredViewAsType(source, R.id.order_detail_title_rl, "field 'orderDetailTitleRl'", RelativeLayout.class);
    target.carImgIv = Utils.findRequiredViewAsType(source, R.id.car_img_iv, "field 'carImgIv'", ImageView.class);
    target.traceExceptionTv = Utils.findRequiredViewAsType(source, R.id.trace_exception_tv, "field 'traceExceptionTv'", TextView.class);
    // The map widget is looked up as a Baidu TextureMapView, so the layout must declare that type
    // under this id.
    target.tracingMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'tracingMapView'", TextureMapView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.declareExceptionsTv = Utils.findRequiredViewAsType(source, R.id.declare_exceptions_tv, "field 'declareExceptionsTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalPendingPaymentHolder.ViewHolder target = this.target;
    // Guards against a double release; calling unbind twice is a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the ViewHolder object itself stays
    // referenced.
    target.machinecardnoTv = null;
    target.startTimeTv = null;
    target.startAddressTv = null;
    target.orderDetailLeftLl = null;
    target.startTypeTv = null;
    target.endTimeTv = null;
    target.endAddressTv = null;
    target.orderDetailRightLl = null;
    target.endTypeTv = null;
    target.orderDetailTitleRl = null;
    target.carImgIv = null;
    target.traceExceptionTv = null;
    target.tracingMapView = null;
    target.amountTv = null;
    target.declareExceptionsTv = null;
    target.rootRl = null;
  }
}
