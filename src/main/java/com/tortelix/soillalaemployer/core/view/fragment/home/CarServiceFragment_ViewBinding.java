/*
 * Butter Knife binding for CarServiceFragment: it finds both cards in the inflated layout, assigns
 * them to the fragment, and sends their clicks to onViewClicked, which decides by view id which
 * screen to open. unbind clears the fragment fields and detaches both listeners.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CarServiceFragment_ViewBinding implements Unbinder {
  private CarServiceFragment target;

  /**
   * Both card views are kept here so unbind can remove their listeners.
   */
  private View view2131296752;

  private View view2131296751;

  @UiThread
  public CarServiceFragment_ViewBinding(final CarServiceFragment target, View source) {
    this.target = target;

    View view;
    // A missing card id makes this lookup throw when the fragment is bound.
    view = Utils.findRequiredView(source, R.id.cv_marketplace, "field 'cvMarketplace' and method 'onViewClicked'");
    target.cvMarketplace = Utils.castView(view, R.id.cv_marketplace, "field 'cvMarketplace'", CardView.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_information, "field 'cvInformation' and method 'onViewClicked'");
    target.cvInformation = Utils.castView(view, R.id.cv_information, "field 'cvInformation'", CardView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarServiceFragment target = this.target;
    // A second unbind throws here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMarketplace = null;
    target.cvInformation = null;

    // The listeners reference the fragment, so detaching them lets the fragment be released while
    // the views still exist.
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
  }
}
