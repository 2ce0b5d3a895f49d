/*
 * Wires the four buttons of CertificateRecognitionTestActivity. Each is found by id under the
 * source view, cast to Button and stored in the activity's field, then given a debouncing listener
 * that forwards the click to onViewClicked. The views are also kept here so unbind can detach the
 * listeners and null the activity's fields. Construction runs on the UI thread after the layout is
 * set, and unbind may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CertificateRecognitionTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CertificateRecognitionTestActivity target;

  /**
   * Kept apart from the activity's fields so unbind can remove listeners without searching the
   * hierarchy again.
   */
  private View bankCardView;
  private View driverCardView;
  private View vehicleIconView;
  private View businessLicenseView;

  @UiThread
  public CertificateRecognitionTestActivity_ViewBinding(CertificateRecognitionTestActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateRecognitionTestActivity_ViewBinding(final CertificateRecognitionTestActivity target,
                                                        View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.bank_card, "field 'bankCard' and method 'onViewClicked'");
    target.bankCard = Utils.castView(view, R.id.bank_card, "field 'bankCard'", Button.class);
    bankCardView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_card, "field 'driverCard' and method 'onViewClicked'");
    target.driverCard = Utils.castView(view, R.id.driver_card, "field 'driverCard'", Button.class);
    driverCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_icense, "field 'vehicleIcense' and method 'onViewClicked'");
    target.vehicleIcense = Utils.castView(view, R.id.vehicle_icense, "field 'vehicleIcense'", Button.class);
    vehicleIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_license, "field 'businessLicense' and method 'onViewClicked'");
    target.businessLicense = Utils.castView(view, R.id.business_license, "field 'businessLicense'", Button.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateRecognitionTestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankCard = null;
    target.driverCard = null;
    target.vehicleIcense = null;
    target.businessLicense = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    driverCardView.setOnClickListener(null);
    driverCardView = null;
    vehicleIconView.setOnClickListener(null);
    vehicleIconView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;
  }
}
