/*
 * Fills the three TextView fields of a group header holder from its inflated view, and releases
 * them and the holder in unbind.
 */
package com.tortelix.soillalaemployer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ExpandableLoadRecordAdapter$ParentHolder_ViewBinding implements Unbinder {
  private ExpandableLoadRecordAdapter.ParentHolder target;

  @UiThread
  public ExpandableLoadRecordAdapter$ParentHolder_ViewBinding(ExpandableLoadRecordAdapter.ParentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found there is not a
    // TextView.
    target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'viewDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandableLoadRecordAdapter.ParentHolder target = this.target;
    // Because target is nulled on the first call, any later unbind fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataTv = null;
    target.payTv = null;
    target.viewDetail = null;
  }
}
