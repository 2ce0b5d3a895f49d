/*
 * Binds EditBankCardActivity's annotated fields to views looked up by id in a root view. Clicks on
 * six views are routed to onViewClicked through DebouncingOnClickListener. Each clickable view is
 * also kept in a field of its own so unbind can detach its listener. unbind nulls the activity's
 * fields and may run only once per instance.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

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

public class EditBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private EditBankCardActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIv;

  private View viewTvConfirm;

  private View viewPhoneTv;

  private View viewIvDel;

  private View viewSupportBanksTv;

  private View viewIvBz;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    // With one argument, the window's decor view is the search root, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The quoted text names the field and
    // appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    // Each clickable view is found once, cast into the activity field, remembered here and then
    // given its listener, so all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phoneTv' and method 'onViewClicked'");
    target.phoneTv = Utils.castView(view, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    viewPhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.support_banks_tv, "field 'supportBanksTv' and method 'onViewClicked'");
    target.supportBanksTv = Utils.castView(view, R.id.support_banks_tv, "field 'supportBanksTv'", TextView.class);
    viewSupportBanksTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_bz has no field in the activity. It is only a click target, so this binding is the only
    // holder of a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_bz, "method 'onViewClicked'");
    viewIvBz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankCardActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv = null;
    target.etBank = null;
    target.iv = null;
    target.tvConfirm = null;
    target.ll = null;
    target.phoneTv = null;
    target.ivDel = null;
    target.supportBanksTv = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewIv.setOnClickListener(null);
    viewIv = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewPhoneTv.setOnClickListener(null);
    viewPhoneTv = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewSupportBanksTv.setOnClickListener(null);
    viewSupportBanksTv = null;
    viewIvBz.setOnClickListener(null);
    viewIvBz = null;
  }
}
