/*
 * Connects FriendInfoActivity's annotated fields to views found under a root view, and routes
 * clicks on the send and delete views through debouncing listeners into onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  private FriendInfoActivity target;

  /**
   * The bound views are kept here so unbind can detach their click listeners after the activity's
   * fields are cleared.
   */
  private View sendView;

  private View deleteView;

  @UiThread
  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Used for activities, where the window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has the wrong type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the method, because this view also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so onViewClicked is
    // not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendInfoActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvSend = null;
    target.tvDelete = null;
    target.lay = null;

    // Removing the listeners drops their reference to the activity, which the anonymous classes
    // captured.
    sendView.setOnClickListener(null);
    sendView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
