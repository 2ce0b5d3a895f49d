/*
 * Connects LoadingRecordActivity's view fields to the views in a given root and routes clicks on
 * five of them to the activity. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. For wait_pay_ll, normal_ll, exception_ll, pay_tv and
 * clear_date it also installs a click listener that calls target.onViewClicked, and keeps its own
 * reference to each of those views. unbind() clears every target field and detaches those
 * listeners, and it can succeed only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class LoadingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards, which is how unbind() detects a second
   * call.
   */
  private LoadingRecordActivity target;

  /**
   * Kept only so unbind() can remove the click listener even after the target's own field has been
   * nulled.
   */
  private View exceptionLlView;

  private View waitPayLlView;

  private View clearDateView;

  private View normalLlView;

  private View payTvView;

  @UiThread
  public LoadingRecordActivity_ViewBinding(LoadingRecordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingRecordActivity_ViewBinding(final LoadingRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field description in the message, if the id is absent
    // from the root or the view is not of the given class, so a layout change shows up at bind
    // time rather than as a later null.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.alreadyPay = Utils.findRequiredViewAsType(source, R.id.already_pay, "field 'alreadyPay'", TextView.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'waitPay'", TextView.class);
    target.totalCount = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCount'", TextView.class);
    target.unpayCount = Utils.findRequiredViewAsType(source, R.id.unpay_count, "field 'unpayCount'", TextView.class);
    target.normalCount = Utils.findRequiredViewAsType(source, R.id.normal_count, "field 'normalCount'", TextView.class);
    target.exceptionCount = Utils.findRequiredViewAsType(source, R.id.exception_count, "field 'exceptionCount'", TextView.class);
    target.account_method = Utils.findRequiredViewAsType(source, R.id.accountMethod, "field 'account_method'", TextView.class);
    // Clickable views are found as a plain View first so that one reference serves both the typed
    // field and the listener below.
    view = Utils.findRequiredView(source, R.id.wait_pay_ll, "field 'waitPayLl' and method 'onViewClicked'");
    target.waitPayLl = Utils.castView(view, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    waitPayLlView = view;
    // The debouncing listener drops further clicks that arrive before the previous one has been
    // handled. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same target method, so onViewClicked must tell them
        // apart by the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_ll, "field 'normalLl' and method 'onViewClicked'");
    target.normalLl = Utils.castView(view, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    normalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exception_ll, "field 'exceptionLl' and method 'onViewClicked'");
    target.exceptionLl = Utils.castView(view, R.id.exception_ll, "field 'exceptionLl'", LinearLayout.class);
    exceptionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waitPayHint = Utils.findRequiredViewAsType(source, R.id.wait_pay_hint, "field 'waitPayHint'", TextView.class);
    target.normalHint = Utils.findRequiredViewAsType(source, R.id.normal_hint, "field 'normalHint'", TextView.class);
    target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
    target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    target.goningStatue = Utils.findRequiredViewAsType(source, R.id.goning_statue, "field 'goningStatue'", TextView.class);
    target.finishStatue = Utils.findRequiredViewAsType(source, R.id.finish_statue, "field 'finishStatue'", TextView.class);
    target.unpayStatue = Utils.findRequiredViewAsType(source, R.id.unpay_statue, "field 'unpayStatue'", TextView.class);
    target.stopStatue = Utils.findRequiredViewAsType(source, R.id.stop_statue, "field 'stopStatue'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'left'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'rightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_date, "field 'clearDate' and method 'onViewClicked'");
    target.clearDate = Utils.castView(view, R.id.clear_date, "field 'clearDate'", ImageView.class);
    clearDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the field-clearing lines below can still
    // reach the activity.
    LoadingRecordActivity target = this.target;
    // A second unbind() fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields leaves the activity holding no references to these views after
    // unbinding.
    target.name = null;
    target.alreadyPay = null;
    target.waitPay = null;
    target.totalCount = null;
    target.unpayCount = null;
    target.normalCount = null;
    target.exceptionCount = null;
    target.account_method = null;
    target.waitPayLl = null;
    target.normalLl = null;
    target.exceptionLl = null;
    target.payTv = null;
    target.waitPayHint = null;
    target.normalHint = null;
    target.exceptionHint = null;
    target.expandableLv = null;
    target.goningStatue = null;
    target.finishStatue = null;
    target.unpayStatue = null;
    target.stopStatue = null;
    target.money = null;
    target.left = null;
    target.rightText = null;
    target.clearDate = null;
    target.rightTv = null;
    target.payRl = null;
    target.titleRl = null;
    target.rootRl = null;

    // The anonymous listeners capture the target activity, so detaching them removes the path from
    // these views back to the activity.
    waitPayLlView.setOnClickListener(null);
    waitPayLlView = null;
    normalLlView.setOnClickListener(null);
    normalLlView = null;
    exceptionLlView.setOnClickListener(null);
    exceptionLlView = null;
    payTvView.setOnClickListener(null);
    payTvView = null;
    clearDateView.setOnClickListener(null);
    clearDateView = null;
  }
}
