/*
 * Binds ScanCodeActivity's @BindView fields and the torch button's click handler. The constructor
 * finds each view by id under the source view and casts it to the field type, and the torch
 * button's clicks go to onViewClicked. unbind clears every field and the stored click listener;
 * calling it a second time throws.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.zxing.view.ViewfinderView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View viewOpenLightIv;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.scanSurfaceview = Utils.findRequiredViewAsType(source, R.id.scan_surfaceview, "field 'scanSurfaceview'", SurfaceView.class);
    target.viewfinderContent = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderContent'", ViewfinderView.class);
    target.scanLayoutLineIv = Utils.findRequiredViewAsType(source, R.id.scan_layout_line_iv, "field 'scanLayoutLineIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_light_iv, "field 'openLightIv' and method 'onViewClicked'");
    target.openLightIv = Utils.castView(view, R.id.open_light_iv, "field 'openLightIv'", ImageView.class);
    // Kept so that unbind can detach the click listener it sets.
    viewOpenLightIv = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which applies
    // its own ClickUtils check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scanCropViewRl = Utils.findRequiredViewAsType(source, R.id.scan_crop_view_rl, "field 'scanCropViewRl'", RelativeLayout.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.scanContainerRl = Utils.findRequiredViewAsType(source, R.id.scan_container_rl, "field 'scanContainerRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurfaceview = null;
    target.viewfinderContent = null;
    target.scanLayoutLineIv = null;
    target.openLightIv = null;
    target.scanCropViewRl = null;
    target.hintTv = null;
    target.scanContainerRl = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    viewOpenLightIv.setOnClickListener(null);
    viewOpenLightIv = null;
  }
}
