/*
 * Binds the views of CertificationInfoActivity's layout to its fields, and later releases them.
 * The constructor looks up fifteen views under a root view by id and type and stores each one in a
 * field of the target. unbind() then clears the target and every field it set, and it works only
 * once. The activity reads these fields between construction and unbind.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Each field is filled from the layout id written next to it, so renaming a field or an id means
 * editing both its bind line and its clear line.
 */
public class CertificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are set. It is non-null from construction until unbind, and
   * null after that marks the bindings as cleared.
   */
  private CertificationInfoActivity target;

  @UiThread
  public CertificationInfoActivity_ViewBinding(CertificationInfoActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationInfoActivity_ViewBinding(CertificationInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is missing or the view is not of the given class. The layout must therefore contain
    // every id below with a matching view type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The field name and the id differ here: llPersonInfo is read from R.id.ll.
    target.llPersonInfo = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llPersonInfo'", LinearLayout.class);
    target.tvGzName = Utils.findRequiredViewAsType(source, R.id.tv_gz_name, "field 'tvGzName'", TextView.class);
    target.tvGzYeNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye_number, "field 'tvGzYeNumber'", TextView.class);
    target.tvGzFrName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_name, "field 'tvGzFrName'", TextView.class);
    target.tvGzFrCard = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_card, "field 'tvGzFrCard'", TextView.class);
    target.tvGzFrNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number, "field 'tvGzFrNumber'", TextView.class);
    target.tvGzFrNumberName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number_name, "field 'tvGzFrNumberName'", TextView.class);
    target.tvGzYl = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl, "field 'tvGzYl'", TextView.class);
    target.tvGzYlPhone = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl_phone, "field 'tvGzYlPhone'", TextView.class);
    // llCompanyInfo comes from ll_company_authenica_info, whose spelling must match the layout
    // exactly.
    target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_authenica_info, "field 'llCompanyInfo'", LinearLayout.class);
    target.tvTaxIndentNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_identification_number, "field 'tvTaxIndentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationInfoActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is kept so the fields can still be cleared after the shared reference is
    // dropped.
    this.target = null;

    // Setting each field to null stops the activity from holding views after they are released.
    target.tvName = null;
    target.tvCard = null;
    target.tvNumber = null;
    target.tvPhone = null;
    target.llPersonInfo = null;
    target.tvGzName = null;
    target.tvGzYeNumber = null;
    target.tvGzFrName = null;
    target.tvGzFrCard = null;
    target.tvGzFrNumber = null;
    target.tvGzFrNumberName = null;
    target.tvGzYl = null;
    target.tvGzYlPhone = null;
    target.llCompanyInfo = null;
    target.tvTaxIndentNum = null;
  }
}
