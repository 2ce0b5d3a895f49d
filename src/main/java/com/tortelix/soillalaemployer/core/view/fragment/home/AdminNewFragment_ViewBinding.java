/*
 * Binds AdminNewFragment's views to its fields and sends taps on four ids to its onViewClicked,
 * using ButterKnife's required lookups and debouncing listeners. The constructor stores each view
 * on the fragment, and for the clickable ones also in a private field here. unbind clears the
 * fragment fields, then detaches those listeners, and throws if it runs a second time.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AdminNewFragment_ViewBinding implements Unbinder {
  private AdminNewFragment target;

  /**
   * Raw clickable views kept only so unbind can remove their listeners. tvCity and ivMsg are also
   * fields on the fragment; the last two are not.
   */
  private View tvCityView;
  private View ivMsgView;
  private View findCarView;
  private View startWorkView;

  @UiThread
  public AdminNewFragment_ViewBinding(final AdminNewFragment target, View source) {
    this.target = target;

    View view;
    // A missing tv_city stops binding with an exception that names this field and method.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // root and container are display-only, so they get no listener and no cleanup beyond nulling.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDian = Utils.findRequiredViewAsType(source, R.id.iv_dian, "field 'ivDian'", ImageView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_home_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_employ_home_empty_tip, "field 'imgTip'", AppCompatImageView.class);
    // find_car_rl and the start-work button get listeners but no fragment field; onViewClicked
    // identifies them by id.
    view = Utils.findRequiredView(source, R.id.find_car_rl, "method 'onViewClicked'");
    findCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_work_employ_home_work, "method 'onViewClicked'");
    startWorkView = view;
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
    AdminNewFragment target = this.target;
    // Guards against repeated calls: target is nulled next, so only the first call gets past this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fragment fields set in the constructor are nulled, so the fragment cannot reach
    // views of a released layout.
    target.tvCity = null;
    target.root = null;
    target.container = null;
    target.ivMsg = null;
    target.ivDian = null;
    target.ll_root = null;
    target.ll_empty_view = null;
    target.imgTip = null;

    // Detaching the listeners drops each view's hold on its listener, which captures the fragment.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    findCarView.setOnClickListener(null);
    findCarView = null;
    startWorkView.setOnClickListener(null);
    startWorkView = null;
  }
}
