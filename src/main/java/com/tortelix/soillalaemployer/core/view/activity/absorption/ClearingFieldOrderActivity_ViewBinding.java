/*
 * Connects ClearingFieldOrderActivity's annotated view fields and its onViewClicked handler to the
 * views of a layout, and undoes that in unbind. The one-argument constructor binds against the
 * activity's window decor view. The two-argument constructor looks up each id in source and stores
 * the view on the target. For screen_tv and search_ll it also keeps the view, so that their
 * DebouncingOnClickListener can be removed later.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ClearingFieldOrderActivity_ViewBinding implements Unbinder {
  private ClearingFieldOrderActivity target;

  private View screenTvView;

  private View searchLlView;

  @UiThread
  public ClearingFieldOrderActivity_ViewBinding(ClearingFieldOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearingFieldOrderActivity_ViewBinding(final ClearingFieldOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error ButterKnife raises when the
    // id is not found in source.
    view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // search_tv is bound as a field only and gets no click listener.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearingFieldOrderActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenTv = null;
    target.searchTv = null;
    target.searchLl = null;

    // Clearing the listeners means the views no longer reference the activity through the
    // anonymous handlers.
    screenTvView.setOnClickListener(null);
    screenTvView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
  }
}
