/*
 * Connects DesignatedVehicleDialog's annotated fields to the views in its window and sends taps on
 * both buttons to its onClick. The constructor looks up each view by id and stores it in the
 * dialog. It also keeps the two clickable views so that unbind can later remove their listeners.
 * unbind clears everything and may succeed only once; a second call throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class DesignatedVehicleDialog_ViewBinding implements Unbinder {
  private DesignatedVehicleDialog target;

  private View tvModifyView;

  private View tvConfirmView;

  @UiThread
  public DesignatedVehicleDialog_ViewBinding(DesignatedVehicleDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignatedVehicleDialog_ViewBinding(final DesignatedVehicleDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout has no view with this id, or if
    // the view has another type.
    target.rvDesignatedVehicle = Utils.findRequiredViewAsType(source, R.id.rv_designated_vehicle, "field 'rvDesignatedVehicle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the next frame and
    // forwards the first one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Kept only so that unbind can detach the listener from this view.
    tvConfirmView = view;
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
    DesignatedVehicleDialog target = this.target;
    // A null target shows that unbind has already run, so repeated calls fail loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDesignatedVehicle = null;
    target.tvModify = null;
    target.tvConfirm = null;

    // Removing the listeners stops the views from calling back into the released dialog.
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
