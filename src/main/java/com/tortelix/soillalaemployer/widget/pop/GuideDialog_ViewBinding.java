/*
 * Finds the four guide images in a GuideDialog layout and stores them in the dialog's fields.
 * Clicks on the i_know image go to the dialog's argument-less onViewClicked. The one-argument
 * constructor searches the dialog window's decor view. unbind nulls the fields, removes the
 * listener, and throws if it is called again.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  private View iKnowView;

  @UiThread
  public GuideDialog_ViewBinding(GuideDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, when binding, rather than on first use.
    view = Utils.findRequiredView(source, R.id.i_know, "field 'iKnow' and method 'onViewClicked'");
    target.iKnow = Utils.castView(view, R.id.i_know, "field 'iKnow'", ImageView.class);
    iKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the dialog's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.siteManagent = Utils.findRequiredViewAsType(source, R.id.site_managent, "field 'siteManagent'", ImageView.class);
    target.massSite = Utils.findRequiredViewAsType(source, R.id.mass_site, "field 'massSite'", ImageView.class);
    target.changeSite = Utils.findRequiredViewAsType(source, R.id.change_site, "field 'changeSite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iKnow = null;
    target.siteManagent = null;
    target.massSite = null;
    target.changeSite = null;

    // Detaching the listener frees the dialog reference that the anonymous class holds.
    iKnowView.setOnClickListener(null);
    iKnowView = null;
  }
}
