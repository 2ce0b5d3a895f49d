/*
 * Binds the six views of SelectManagerDialog by id inside a source view. Clicks on cancel, confirm
 * and both add buttons go to the dialog's onClick(View), which switches on the view id. The list
 * and the empty-state panel are only stored, with no listeners. References to the four clickable
 * views are kept here so unbind() can remove their listeners after clearing the dialog's fields.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectManagerDialog_ViewBinding implements Unbinder {
  private SelectManagerDialog target;

  private View viewTvCancel;

  private View viewTvConfirm;

  private View viewTvAddManager;

  private View viewTvNoAddManager;

  @UiThread
  public SelectManagerDialog_ViewBinding(SelectManagerDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectManagerDialog_ViewBinding(final SelectManagerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step, throwing if the id is missing or the
    // view is not a RecyclerView; it is used where no click handler is attached.
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_manager, "field 'tvAddManager' and method 'onClick'");
    target.tvAddManager = Utils.castView(view, R.id.tv_add_manager, "field 'tvAddManager'", TextView.class);
    viewTvAddManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_add_manager, "field 'tvNoAddManager' and method 'onClick'");
    target.tvNoAddManager = Utils.castView(view, R.id.tv_no_add_manager, "field 'tvNoAddManager'", TextView.class);
    viewTvNoAddManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNoManager = Utils.findRequiredViewAsType(source, R.id.ll_no_manager, "field 'llNoManager'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectManagerDialog target = this.target;
    // target is copied to a local and the field nulled first, so the rest of the method still
    // reaches the dialog while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
    target.rvManager = null;
    target.tvAddManager = null;
    target.tvNoAddManager = null;
    target.llNoManager = null;

    // Removing the listeners breaks the path from each view back to the dialog through the
    // anonymous handlers, which capture target.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvAddManager.setOnClickListener(null);
    viewTvAddManager = null;
    viewTvNoAddManager.setOnClickListener(null);
    viewTvNoAddManager = null;
  }
}
