/*
 * Connects HomeAddFragment to its layout: each annotated field is looked up in the source view and
 * cast to its widget type, failing if a required view is missing or of the wrong type. The city
 * label and message icon get debouncing click listeners that both call onViewClicked. unbind nulls
 * every bound field and detaches both listeners.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class HomeAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it, so a second unbind throws.
   */
  private HomeAddFragment target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View tvCityView;

  private View ivMsgView;

  @UiThread
  public HomeAddFragment_ViewBinding(final HomeAddFragment target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler.
    View view;
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAddFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdd = null;
    target.root = null;
    target.tvCity = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rg = null;
    target.ivMsg = null;
    target.ivDian = null;
    target.container = null;

    // Removing the listeners drops their references to the fragment.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
