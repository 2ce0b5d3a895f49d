/*
 * Binds eleven views of CertificationInfoNewActivity's layout into its fields and clears them
 * again. The constructor looks up each view by id and type under a root view and stores it on the
 * target. unbind() drops the target first, then sets each of those fields to null. Both steps must
 * run on the UI thread, and unbind works once.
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

public class CertificationInfoNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private CertificationInfoNewActivity target;

  @UiThread
  public CertificationInfoNewActivity_ViewBinding(CertificationInfoNewActivity target) {
    // The one-argument form searches the window's decor view, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationInfoNewActivity_ViewBinding(CertificationInfoNewActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException with the quoted description when the id is
    // absent or the view is not of the given class. All eleven ids must exist in
    // activity_certification_info_new.
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
    target.tvGzName = Utils.findRequiredViewAsType(source, R.id.tv_gz_name, "field 'tvGzName'", TextView.class);
    target.tvTaxIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_identification_number, "field 'tvTaxIdentificationNumber'", TextView.class);
    target.tvGzYeNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye_number, "field 'tvGzYeNumber'", TextView.class);
    target.tvGzFrNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number, "field 'tvGzFrNumber'", TextView.class);
    target.tvGzFrNumberName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number_name, "field 'tvGzFrNumberName'", TextView.class);
    target.tvGzFrName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_name, "field 'tvGzFrName'", TextView.class);
    target.tvGzFrCard = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_card, "field 'tvGzFrCard'", TextView.class);
    target.tvGzYl = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl, "field 'tvGzYl'", TextView.class);
    target.tvGzYlPhone = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl_phone, "field 'tvGzYlPhone'", TextView.class);
    // The only non-TextView binding here: the company info container is a LinearLayout.
    target.llCompanyAuthenicaInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_authenica_info, "field 'llCompanyAuthenicaInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationInfoNewActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing views once they are released.
    target.tvQy = null;
    target.tvGzName = null;
    target.tvTaxIdentificationNumber = null;
    target.tvGzYeNumber = null;
    target.tvGzFrNumber = null;
    target.tvGzFrNumberName = null;
    target.tvGzFrName = null;
    target.tvGzFrCard = null;
    target.tvGzYl = null;
    target.tvGzYlPhone = null;
    target.llCompanyAuthenicaInfo = null;
  }
}
