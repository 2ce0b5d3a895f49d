/*
 * Connects SmsCodeView's six TextView fields to the views with matching ids under a source view,
 * and clears them again on unbind. ButterKnife.bind(view) looks up a class named after the target
 * with the _ViewBinding suffix and calls its constructor.
 */
package com.tortelix.soillalaemployer.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SmsCodeView_ViewBinding implements Unbinder {
  private SmsCodeView target;

  @UiThread
  public SmsCodeView_ViewBinding(SmsCodeView target) {
    this(target, target);
  }

  @UiThread
  public SmsCodeView_ViewBinding(SmsCodeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // inflated layout must hold all six.
    target.firstEdit = Utils.findRequiredViewAsType(source, R.id.first_edit, "field 'firstEdit'", TextView.class);
    target.secondEdit = Utils.findRequiredViewAsType(source, R.id.second_edit, "field 'secondEdit'", TextView.class);
    target.thirdEdit = Utils.findRequiredViewAsType(source, R.id.third_edit, "field 'thirdEdit'", TextView.class);
    target.fouthEdit = Utils.findRequiredViewAsType(source, R.id.fouth_edit, "field 'fouthEdit'", TextView.class);
    target.fifthEdit = Utils.findRequiredViewAsType(source, R.id.fifth_edit, "field 'fifthEdit'", TextView.class);
    target.sixthEdit = Utils.findRequiredViewAsType(source, R.id.sixth_edit, "field 'sixthEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCodeView target = this.target;
    // A second unbind throws, which is why SmsCodeView drops its Unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstEdit = null;
    target.secondEdit = null;
    target.thirdEdit = null;
    target.fouthEdit = null;
    target.fifthEdit = null;
    target.sixthEdit = null;
  }
}
