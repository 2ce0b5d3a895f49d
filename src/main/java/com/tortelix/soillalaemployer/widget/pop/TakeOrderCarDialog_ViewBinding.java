/*
 * Binds ten views of a TakeOrderCarDialog into its fields and sends clicks on the close icon and
 * the two contact buttons to its onClick. Views are found under the window's decor view or under a
 * given root. A missing id or a wrong view type throws during construction. unbind nulls every
 * bound field, detaches the three click listeners, and may be called only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TakeOrderCarDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private TakeOrderCarDialog target;

  /**
   * The clickable views are kept here so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewIvClose;

  private View viewTvContactOwner;

  private View viewTvContactDriver;

  @UiThread
  public TakeOrderCarDialog_ViewBinding(TakeOrderCarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOrderCarDialog_ViewBinding(final TakeOrderCarDialog target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a click is fetched once, cast to the field's type,
    // remembered, and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // its posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only fill a field are looked up and type-checked in a single call.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_owner, "field 'tvContactOwner' and method 'onClick'");
    target.tvContactOwner = Utils.castView(view, R.id.tv_contact_owner, "field 'tvContactOwner'", TextView.class);
    viewTvContactOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgDriverHead = Utils.findRequiredViewAsType(source, R.id.img_driver_head, "field 'imgDriverHead'", ImageView.class);
    target.imgOwnerHead = Utils.findRequiredViewAsType(source, R.id.img_owner_head, "field 'imgOwnerHead'", ImageView.class);
    target.llOwner = Utils.findRequiredViewAsType(source, R.id.ll_owner, "field 'llOwner'", LinearLayout.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_driver, "field 'tvContactDriver' and method 'onClick'");
    target.tvContactDriver = Utils.castView(view, R.id.tv_contact_driver, "field 'tvContactDriver'", TextView.class);
    viewTvContactDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets this.target be cleared first while the fields can still
    // be nulled.
    TakeOrderCarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvContent = null;
    target.tvOwnerName = null;
    target.tvContactOwner = null;
    target.imgDriverHead = null;
    target.imgOwnerHead = null;
    target.llOwner = null;
    target.tvDriverName = null;
    target.tvContactDriver = null;
    target.llDriver = null;

    // Removing the listeners stops a retained view from calling onClick on a dialog that has
    // already been unbound.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvContactOwner.setOnClickListener(null);
    viewTvContactOwner = null;
    viewTvContactDriver.setOnClickListener(null);
    viewTvContactDriver = null;
  }
}
