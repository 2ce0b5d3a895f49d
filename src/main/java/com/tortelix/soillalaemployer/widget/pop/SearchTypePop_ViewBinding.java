/*
 * Connects a SearchTypePop to its three text views through Butter Knife. The constructor looks up
 * each view by id in the given source view and stores it in the target's field. It routes that
 * view's clicks to the target's single onClick(View), which tells the options apart by the clicked
 * view. The binding keeps its own references to the three views so that unbind() can detach their
 * listeners after clearing the target's fields, and unbind() may run only once.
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

public class SearchTypePop_ViewBinding implements Unbinder {
  private SearchTypePop target;

  private View viewShopTv;

  private View viewResourceTv;

  private View viewMechanicalTv;

  @UiThread
  public SearchTypePop_ViewBinding(SearchTypePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onClick'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    viewShopTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resource_tv, "field 'resourceTv' and method 'onClick'");
    target.resourceTv = Utils.castView(view, R.id.resource_tv, "field 'resourceTv'", TextView.class);
    viewResourceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mechanical_tv, "field 'mechanicalTv' and method 'onClick'");
    target.mechanicalTv = Utils.castView(view, R.id.mechanical_tv, "field 'mechanicalTv'", TextView.class);
    viewMechanicalTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopTv = null;
    target.resourceTv = null;
    target.mechanicalTv = null;

    viewShopTv.setOnClickListener(null);
    viewShopTv = null;
    viewResourceTv.setOnClickListener(null);
    viewResourceTv = null;
    viewMechanicalTv.setOnClickListener(null);
    viewMechanicalTv = null;
  }
}
