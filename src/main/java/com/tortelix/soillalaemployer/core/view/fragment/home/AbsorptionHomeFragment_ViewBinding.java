/*
 * Butter Knife binding for AbsorptionHomeFragment: the constructor looks up each annotated view in
 * the inflated layout, assigns it to the fragment field, and wires the city row and scan area to
 * onViewClicked. unbind reverses this by nulling the fragment fields and removing both click
 * listeners. It must be called at most once, because a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.youth.banner.Banner;

public class AbsorptionHomeFragment_ViewBinding implements Unbinder {
  private AbsorptionHomeFragment target;

  /**
   * Keeps the clickable views so unbind can still remove their listeners after the fragment fields
   * are cleared.
   */
  private View view2131297045;

  private View view2131298260;

  @UiThread
  public AbsorptionHomeFragment_ViewBinding(final AbsorptionHomeFragment target, View source) {
    this.target = target;

    View view;
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.cityIv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'cityIv'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails when the fragment is bound rather than later.
    view = Utils.findRequiredView(source, R.id.home_city_ll, "field 'homeCityLl' and method 'onViewClicked'");
    target.homeCityLl = Utils.castView(view, R.id.home_city_ll, "field 'homeCityLl'", LinearLayout.class);
    view2131297045 = view;
    // DebouncingOnClickListener drops clicks that follow each other too closely, in addition to
    // the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.homeTitleIv = Utils.findRequiredViewAsType(source, R.id.home_title_iv, "field 'homeTitleIv'", ImageView.class);
    target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.scanHint = Utils.findRequiredViewAsType(source, R.id.scan_hint, "field 'scanHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_rl, "field 'scanRl' and method 'onViewClicked'");
    target.scanRl = Utils.castView(view, R.id.scan_rl, "field 'scanRl'", RelativeLayout.class);
    view2131298260 = view;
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
    AbsorptionHomeFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails fast instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.cityIv = null;
    target.homeCityLl = null;
    target.titleTv = null;
    target.homeTitleIv = null;
    target.homeTitleLl = null;
    target.banner = null;
    target.scanIv = null;
    target.scanHint = null;
    target.scanRl = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener.
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131298260.setOnClickListener(null);
    view2131298260 = null;
  }
}
