/*
 * Connects the recharge screen's layout to VoucherActivity: eleven views are looked up into its
 * fields. The Alipay, WeChat and UnionPay rows and the confirm button each get a debounced
 * listener that passes the tapped view to onClick(View), where the view's id picks the action.
 * Each of those four clickable views is also kept in a field here, so unbind can remove its
 * listener after clearing the activity's fields. The one-argument constructor searches the
 * window's decor view, so the content layout must already be set.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class VoucherActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private VoucherActivity target;

  private View view2131299593;

  private View view2131299628;

  private View view2131299504;

  private View view2131298873;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherActivity_ViewBinding(final VoucherActivity target, View source) {
    this.target = target;


    target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    target.zhifuPaySelect = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'zhifuPaySelect'", ImageView.class);
    // One local view is reused for all four clickable lookups; each is stored in its own field
    // before the next lookup overwrites the local.
    View view = Utils.findRequiredView(source, R.id.zfb_pay_rl, "field 'zfbPayRl' and method 'onClick'");
    target.zfbPayRl = Utils.castView(view, R.id.zfb_pay_rl, "field 'zfbPayRl'", RelativeLayout.class);
    view2131299593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onClick can switch on its id; all four listeners call this
        // same method.
        target.onClick(p0);
      }
    });
    target.weiPayImage = Utils.findRequiredViewAsType(source, R.id.wei_pay_image, "field 'weiPayImage'", ImageView.class);
    target.weiPaySelect = Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'weiPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wei_pay_linear, "field 'weiPayLinear' and method 'onClick'");
    target.weiPayLinear = Utils.castView(view, R.id.wei_pay_linear, "field 'weiPayLinear'", RelativeLayout.class);
    view2131299628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unionPayIv = Utils.findRequiredViewAsType(source, R.id.union_pay_iv, "field 'unionPayIv'", ImageView.class);
    target.unionPaySelect = Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'unionPaySelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.union_pay_rl, "field 'unionPayRl' and method 'onClick'");
    target.unionPayRl = Utils.castView(view, R.id.union_pay_rl, "field 'unionPayRl'", RelativeLayout.class);
    view2131299504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131298873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterNumEt = null;
    target.zfbIv = null;
    target.zhifuPaySelect = null;
    target.zfbPayRl = null;
    target.weiPayImage = null;
    target.weiPaySelect = null;
    target.weiPayLinear = null;
    target.unionPayIv = null;
    target.unionPaySelect = null;
    target.unionPayRl = null;
    target.sureTv = null;

    // Listeners are removed last, after the activity's fields are nulled, so the four views no
    // longer refer to the activity.
    view2131299593.setOnClickListener(null);
    view2131299593 = null;
    view2131299628.setOnClickListener(null);
    view2131299628 = null;
    view2131299504.setOnClickListener(null);
    view2131299504 = null;
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
  }
}
