/*
 * Connects SearchClearingOrderActivity to its layout with ButterKnife. The constructor finds the
 * search box, delete icon, cancel text and header layout by id and assigns them to the activity's
 * fields. Clicks on the delete icon and the cancel text go through debouncing listeners to
 * onViewClicked. unbind nulls those fields, detaches both listeners, and refuses to run twice.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SearchClearingOrderActivity_ViewBinding implements Unbinder {
  private SearchClearingOrderActivity target;

  private View viewEarchDeteleIv;

  private View viewCancelsTv;

  @UiThread
  public SearchClearingOrderActivity_ViewBinding(SearchClearingOrderActivity target) {
    // With no explicit root, the lookup uses the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchClearingOrderActivity_ViewBinding(final SearchClearingOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // findRequiredView throws an exception naming the field and method when the id is missing. The
    // View is also stored so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
    target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
    viewEarchDeteleIv = view;
    // Clicks that arrive in quick succession are dropped here first, and then onViewClicked
    // applies ClickUtils.isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
    target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
    viewCancelsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchClearingOrderActivity target = this.target;
    // Because target is nulled below, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.earchDeteleIv = null;
    target.cancelsTv = null;
    target.ll = null;

    // Clearing the listeners removes their hold on the activity that is going away.
    viewEarchDeteleIv.setOnClickListener(null);
    viewEarchDeteleIv = null;
    viewCancelsTv.setOnClickListener(null);
    viewCancelsTv = null;
  }
}
