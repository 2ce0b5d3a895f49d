/*
 * Connects PhoneBankCardActivity's view fields to views looked up in a root view, and sends clicks
 * on the send-code, code and confirm views to the activity's single onViewClicked(View). The
 * constructor fills every field, then keeps the three clickable views so that unbind can detach
 * their listeners. Each binding is meant to be unbound exactly once: unbind clears the fields and
 * listeners, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PhoneBankCardActivity_ViewBinding implements Unbinder {
  private PhoneBankCardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later. The activity's own field is
   * nulled separately.
   */
  private View sendCodeView;

  private View codeView;

  private View confirmView;

  @UiThread
  public PhoneBankCardActivity_ViewBinding(PhoneBankCardActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneBankCardActivity_ViewBinding(final PhoneBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The raw view is kept for the listener, and a typed copy goes into the field. The description
    // string only labels the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    sendCodeView = view;
    // Butter Knife's debouncing listener ignores a click that comes before the previous one has
    // been handled. All three views call the same method, so the activity must tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    PhoneBankCardActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tv = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvCode = null;
    target.tvConfirm = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
