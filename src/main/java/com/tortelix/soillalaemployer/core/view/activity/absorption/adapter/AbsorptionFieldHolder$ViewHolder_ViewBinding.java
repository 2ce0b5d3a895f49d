/*
 * Looks up each view of a site-list row inside the given item view and stores it in the matching
 * field of the row holder; unbind then nulls those same fields. The holder's constructor starts
 * this binding through ButterKnife.bind, so every field is set before the holder is ever bound to
 * data. Each lookup is required: if the row layout lacks an id, or the found view has another
 * type, construction fails instead of leaving a null field.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionFieldHolder$ViewHolder_ViewBinding implements Unbinder {
  private AbsorptionFieldHolder.ViewHolder target;

  @UiThread
  public AbsorptionFieldHolder$ViewHolder_ViewBinding(AbsorptionFieldHolder.ViewHolder target,
      View source) {
    // The target is kept only so unbind can reach the fields; a null target later marks the
    // binding as already cleared.
    this.target = target;

    // The quoted strings only name the field in the error raised when the id is missing from the
    // row layout or the found view cannot be cast to the requested class.
    target.itemSelectiveName = Utils.findRequiredViewAsType(source, R.id.item_selective_name, "field 'itemSelectiveName'", TextView.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.business_type, "field 'businessType'", TextView.class);
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.goodSoilResidualsTv = Utils.findRequiredViewAsType(source, R.id.good_soil_residuals_tv, "field 'goodSoilResidualsTv'", TextView.class);
    target.goodSoilCapacityTv = Utils.findRequiredViewAsType(source, R.id.good_soil_capacity_tv, "field 'goodSoilCapacityTv'", TextView.class);
    target.goodSoilType1Tv = Utils.findRequiredViewAsType(source, R.id.good_soil_type1_tv, "field 'goodSoilType1Tv'", TextView.class);
    target.goodSoilPeriodValidityTv = Utils.findRequiredViewAsType(source, R.id.good_soil_period_validity_tv, "field 'goodSoilPeriodValidityTv'", TextView.class);
    target.goodSoilNumTv = Utils.findRequiredViewAsType(source, R.id.good_soil_num_tv, "field 'goodSoilNumTv'", TextView.class);
    target.goodSoilTypeTv = Utils.findRequiredViewAsType(source, R.id.good_soil_type_tv, "field 'goodSoilTypeTv'", TextView.class);
    target.goodSoilNumLl = Utils.findRequiredViewAsType(source, R.id.good_soil_num_ll, "field 'goodSoilNumLl'", LinearLayout.class);
    // The divider field is declared as a plain View, so it is found without a cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.badSoilResidualsTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_residuals_tv, "field 'badSoilResidualsTv'", TextView.class);
    target.badSoilCapacityTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_capacity_tv, "field 'badSoilCapacityTv'", TextView.class);
    target.badSoilType1Tv = Utils.findRequiredViewAsType(source, R.id.bad_soil_type1_tv, "field 'badSoilType1Tv'", TextView.class);
    target.badSoilPeriodValidityTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_period_validity_tv, "field 'badSoilPeriodValidityTv'", TextView.class);
    target.badSoilNumTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_num_tv, "field 'badSoilNumTv'", TextView.class);
    target.badSoilTypeTv = Utils.findRequiredViewAsType(source, R.id.bad_soil_type_tv, "field 'badSoilTypeTv'", TextView.class);
    target.badSoilNumLl = Utils.findRequiredViewAsType(source, R.id.bad_soil_num_ll, "field 'badSoilNumLl'", LinearLayout.class);
    target.itemMoreSelectiveLl = Utils.findRequiredViewAsType(source, R.id.item_more_selective_ll, "field 'itemMoreSelectiveLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsorptionFieldHolder.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases this holder's references to the row's views; the fields cleared here match
    // the fields bound in the constructor.
    target.itemSelectiveName = null;
    target.businessType = null;
    target.itemLl = null;
    target.goodSoilResidualsTv = null;
    target.goodSoilCapacityTv = null;
    target.goodSoilType1Tv = null;
    target.goodSoilPeriodValidityTv = null;
    target.goodSoilNumTv = null;
    target.goodSoilTypeTv = null;
    target.goodSoilNumLl = null;
    target.view = null;
    target.badSoilResidualsTv = null;
    target.badSoilCapacityTv = null;
    target.badSoilType1Tv = null;
    target.badSoilPeriodValidityTv = null;
    target.badSoilNumTv = null;
    target.badSoilTypeTv = null;
    target.badSoilNumLl = null;
    target.itemMoreSelectiveLl = null;
  }
}
