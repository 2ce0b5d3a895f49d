/*
 * Binds the popup's three option views from the given root and sends their clicks through
 * debounced listeners to onClick, which picks the case by view id. unbind() nulls the target and
 * its three fields and detaches the listeners, and it throws if run a second time.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TransactionTypePop_ViewBinding implements Unbinder {
  private TransactionTypePop target;

  /**
   * qbView, zrView and zcView are held only so unbind() can remove their click listeners.
   */
  private View qbView;

  private View zrView;

  private View zcView;

  @UiThread
  public TransactionTypePop_ViewBinding(TransactionTypePop target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing from source, naming both the field and
    // the click method it serves.
    view = Utils.findRequiredView(source, R.id.shape_pop_type_qb_tv, "field 'shapePopTypeQbTv' and method 'onClick'");
    target.shapePopTypeQbTv = Utils.castView(view, R.id.shape_pop_type_qb_tv, "field 'shapePopTypeQbTv'", TextView.class);
    qbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_pop_type_zr_tv, "field 'shapePopTypeZrTv' and method 'onClick'");
    target.shapePopTypeZrTv = Utils.castView(view, R.id.shape_pop_type_zr_tv, "field 'shapePopTypeZrTv'", TextView.class);
    zrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_pop_type_zc_tv, "field 'shapePopTypeZcTv' and method 'onClick'");
    target.shapePopTypeZcTv = Utils.castView(view, R.id.shape_pop_type_zc_tv, "field 'shapePopTypeZcTv'", TextView.class);
    zcView = view;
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
    TransactionTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shapePopTypeQbTv = null;
    target.shapePopTypeZrTv = null;
    target.shapePopTypeZcTv = null;

    // Detaching the listeners drops their captured reference to the popup.
    qbView.setOnClickListener(null);
    qbView = null;
    zrView.setOnClickListener(null);
    zrView = null;
    zcView.setOnClickListener(null);
    zcView = null;
  }
}
