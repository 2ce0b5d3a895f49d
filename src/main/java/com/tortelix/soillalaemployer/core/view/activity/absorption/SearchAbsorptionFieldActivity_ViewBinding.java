/*
 * Connects SearchAbsorptionFieldActivity to its layout with ButterKnife. The constructor finds the
 * four views by id under the given root and stores them in the activity's fields. It also routes
 * clicks on the delete icon and the cancel text to onViewClicked through debouncing listeners.
 * unbind clears those fields and listeners, and it may run only once per binding.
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

public class SearchAbsorptionFieldActivity_ViewBinding implements Unbinder {
  private SearchAbsorptionFieldActivity target;

  private View viewEarchDeteleIv;

  private View viewCancelsTv;

  @UiThread
  public SearchAbsorptionFieldActivity_ViewBinding(SearchAbsorptionFieldActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAbsorptionFieldActivity_ViewBinding(final SearchAbsorptionFieldActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The required lookup throws, naming the field, if the layout lacks this id. The View is also
    // kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
    target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
    viewEarchDeteleIv = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, before onViewClicked
    // applies its own fast-click check.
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
    SearchAbsorptionFieldActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.earchDeteleIv = null;
    target.cancelsTv = null;
    target.ll = null;

    // Removing the listeners drops their references to the old activity.
    viewEarchDeteleIv.setOnClickListener(null);
    viewEarchDeteleIv = null;
    viewCancelsTv.setOnClickListener(null);
    viewCancelsTv = null;
  }
}
