/*
 * Wires SetRentPriceDialog to its layout by looking up each annotated field by ID under a root
 * view and assigning it. The cancel, confirm and add-price views also get debounced click
 * listeners that call the dialog's onViewClicked. The single-argument constructor uses the dialog
 * window's decor view as that root. unbind reverses the work by clearing the dialog's view fields
 * and removing the three click listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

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

public class SetRentPriceDialog_ViewBinding implements Unbinder {
  private SetRentPriceDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the dialog's
   * fields are cleared.
   */
  private View cancelView;
  private View confirView;
  private View addPriceView;

  @UiThread
  public SetRentPriceDialog_ViewBinding(SetRentPriceDialog target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public SetRentPriceDialog_ViewBinding(final SetRentPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener ignores further clicks arriving in quick succession, so a burst of
    // taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rentPriceLl = Utils.findRequiredViewAsType(source, R.id.rent_price_ll, "field 'rentPriceLl'", LinearLayout.class);
    target.enterImg = Utils.findRequiredViewAsType(source, R.id.enter_img, "field 'enterImg'", ImageView.class);
    // delete_img, unit and rent_price_edit also appear in each row layout, so these fields get
    // whichever match the tree search finds first; the dialog's row logic uses its own per-row
    // lookups instead.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_price, "field 'addPrice' and method 'onViewClicked'");
    target.addPrice = Utils.castView(view, R.id.add_price, "field 'addPrice'", TextView.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typeRl1 = Utils.findRequiredViewAsType(source, R.id.type_rl1, "field 'typeRl1'", RelativeLayout.class);
    target.typeRl2 = Utils.findRequiredViewAsType(source, R.id.type_rl2, "field 'typeRl2'", RelativeLayout.class);
    target.typeRl3 = Utils.findRequiredViewAsType(source, R.id.type_rl3, "field 'typeRl3'", RelativeLayout.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.rentPriceEdit = Utils.findRequiredViewAsType(source, R.id.rent_price_edit, "field 'rentPriceEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRentPriceDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.rentPriceLl = null;
    target.enterImg = null;
    target.deleteImg = null;
    target.addPrice = null;
    target.typeRl1 = null;
    target.typeRl2 = null;
    target.typeRl3 = null;
    target.unit = null;
    target.rentPriceEdit = null;

    // Listeners are removed through the saved view references, because the dialog's fields have
    // already been set to null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirView.setOnClickListener(null);
    confirView = null;
    addPriceView.setOnClickListener(null);
    addPriceView = null;
  }
}
