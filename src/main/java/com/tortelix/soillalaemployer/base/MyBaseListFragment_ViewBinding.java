/*
 * Binds the list and refresh views of MyBaseListFragment from a given root view and nulls them on
 * unbind. Both lookups are optional: a missing id leaves the field null instead of throwing, but a
 * view of the wrong type still fails.
 */
package com.tortelix.soillalaemployer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MyBaseListFragment_ViewBinding implements Unbinder {
  private MyBaseListFragment target;

  @UiThread
  public MyBaseListFragment_ViewBinding(MyBaseListFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recycler_view'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findOptionalViewAsType(source, R.id.swipeRefreshLayout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.recycler_view = null;
    target.swipe_refresh_layout = null;
  }
}
