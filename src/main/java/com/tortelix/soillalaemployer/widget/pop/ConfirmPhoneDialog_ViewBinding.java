/*
 * Connects ConfirmPhoneDialog's annotated fields to the views in its window and routes clicks on
 * the cancel and sure views to onViewClicked. The constructor looks up every view at once. unbind
 * reverses this by nulling the dialog's fields and removing the click listeners, after which the
 * binding cannot be used again.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ConfirmPhoneDialog_ViewBinding implements Unbinder {
  private ConfirmPhoneDialog target;

  private View cancelsTvView;

  private View sureTvView;

  @UiThread
  public ConfirmPhoneDialog_ViewBinding(ConfirmPhoneDialog target) {
    // The dialog window's decor view is the root that is searched, so the dialog's content must
    // already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPhoneDialog_ViewBinding(final ConfirmPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
    target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
    cancelsTvView = view;
    // The debouncing listener ignores rapid repeat taps, which helps keep a double tap on sure
    // from firing onConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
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
    ConfirmPhoneDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.phoneTv = null;
    target.cancelsTv = null;
    target.sureTv = null;

    // Each listener holds the dialog passed to the constructor, not this.target, so removing them
    // is what stops later clicks from reaching onViewClicked.
    cancelsTvView.setOnClickListener(null);
    cancelsTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
