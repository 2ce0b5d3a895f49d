/*
 * Connects MoreAbsorptionFieldFragment to its layout. The constructor looks up each view by id and
 * casts it into the fragment's field. For the six clickable views, it also installs a
 * DebouncingOnClickListener that forwards to onViewClicked. References to those six views are kept
 * so that unbind can remove their listeners and null every field it set. unbind can run only once,
 * and afterwards the fragment's view fields are null.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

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
import com.tortelix.soillalaemployer.widget.SwipeRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreAbsorptionFieldFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private MoreAbsorptionFieldFragment target;

  /**
   * Each of these six view references is kept only so that unbind can clear the listener on the
   * same view instance.
   */
  private View viewWholeTv;

  private View viewNormalBusinessTv;

  private View viewBusinessSuspendedTv;

  private View viewHasExpiredTv;

  private View viewSearchLl;

  private View viewVoucherRecord;

  /**
   * The required-view helpers throw IllegalStateException, using the description string to name
   * the field, if an id is missing from source; castView does the same when a view has the wrong
   * type. Each click first goes through the library's debounce and then through the fragment's own
   * isFastClick check.
   */
  @UiThread
  public MoreAbsorptionFieldFragment_ViewBinding(final MoreAbsorptionFieldFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.whole_tv, "field 'wholeTv' and method 'onViewClicked'");
    target.wholeTv = Utils.castView(view, R.id.whole_tv, "field 'wholeTv'", TextView.class);
    viewWholeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_business_tv, "field 'normalBusinessTv' and method 'onViewClicked'");
    target.normalBusinessTv = Utils.castView(view, R.id.normal_business_tv, "field 'normalBusinessTv'", TextView.class);
    viewNormalBusinessTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_suspended_tv, "field 'businessSuspendedTv' and method 'onViewClicked'");
    target.businessSuspendedTv = Utils.castView(view, R.id.business_suspended_tv, "field 'businessSuspendedTv'", TextView.class);
    viewBusinessSuspendedTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.has_expired_tv, "field 'hasExpiredTv' and method 'onViewClicked'");
    target.hasExpiredTv = Utils.castView(view, R.id.has_expired_tv, "field 'hasExpiredTv'", TextView.class);
    viewHasExpiredTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // searchTv is bound without a click listener; taps on the search area are handled through
    // searchLl.
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    viewSearchLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_record, "field 'voucherRecord' and method 'onViewClicked'");
    target.voucherRecord = Utils.castView(view, R.id.voucher_record, "field 'voucherRecord'", TextView.class);
    viewVoucherRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
    target.action_text = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'action_text'", TextView.class);
    // emptyView is kept as a plain View, so no cast is needed.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  /**
   * Clears target first so a later call fails fast, then nulls all thirteen view fields. It then
   * detaches the six click listeners, which hold the fragment, so the views no longer keep a
   * reference to it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MoreAbsorptionFieldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.wholeTv = null;
    target.normalBusinessTv = null;
    target.businessSuspendedTv = null;
    target.hasExpiredTv = null;
    target.searchTv = null;
    target.searchLl = null;
    target.voucherRecord = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.empty_text = null;
    target.empty_icon = null;
    target.action_text = null;
    target.emptyView = null;

    viewWholeTv.setOnClickListener(null);
    viewWholeTv = null;
    viewNormalBusinessTv.setOnClickListener(null);
    viewNormalBusinessTv = null;
    viewBusinessSuspendedTv.setOnClickListener(null);
    viewBusinessSuspendedTv = null;
    viewHasExpiredTv.setOnClickListener(null);
    viewHasExpiredTv = null;
    viewSearchLl.setOnClickListener(null);
    viewSearchLl = null;
    viewVoucherRecord.setOnClickListener(null);
    viewVoucherRecord = null;
  }
}
