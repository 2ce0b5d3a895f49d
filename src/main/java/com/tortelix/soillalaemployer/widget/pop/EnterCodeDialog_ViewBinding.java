/*
 * Connects EnterCodeDialog's seventeen annotated fields to the views in its window, and sends taps
 * on the close icon and the get-code text to onViewClicked. The constructor looks up each view by
 * id and assigns it to the dialog: the six code slots, their six line views, the input row and the
 * keyboard view. It keeps the two clickable views in its own fields so their listeners can be
 * detached later. unbind sets every field back to null. This is what makes the firstEdit null
 * check in appendDigit and deleteDigit stop key input after release.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.inputmethodservice.KeyboardView;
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

public class EnterCodeDialog_ViewBinding implements Unbinder {
  private EnterCodeDialog target;

  /**
   * Held only so that unbind can remove the click listener from the close icon.
   */
  private View closeImView;

  private View getCodeView;

  @UiThread
  public EnterCodeDialog_ViewBinding(EnterCodeDialog target) {
    // Searches from the window's decor view, so the dialog's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterCodeDialog_ViewBinding(final EnterCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming both the field and onViewClicked if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    closeImView = view;
    // ButterKnife's DebouncingOnClickListener forwards one click per frame to onViewClicked, where
    // ClickUtils applies a second check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    // Each code slot must exist and be a TextView, because appendDigit, deleteDigit and
    // notifyPwdChanged read all six of them without checking for null.
    target.firstEdit = Utils.findRequiredViewAsType(source, R.id.firstEdit, "field 'firstEdit'", TextView.class);
    // Each slot's line view is found with findRequiredView, which returns a plain View without a
    // type cast.
    target.firstLine = Utils.findRequiredView(source, R.id.first_line, "field 'firstLine'");
    target.secondEdit = Utils.findRequiredViewAsType(source, R.id.secondEdit, "field 'secondEdit'", TextView.class);
    target.secondLine = Utils.findRequiredView(source, R.id.second_line, "field 'secondLine'");
    target.thirdEdit = Utils.findRequiredViewAsType(source, R.id.thirdEdit, "field 'thirdEdit'", TextView.class);
    target.thirdLine = Utils.findRequiredView(source, R.id.third_line, "field 'thirdLine'");
    target.fouthEdit = Utils.findRequiredViewAsType(source, R.id.fouthEdit, "field 'fouthEdit'", TextView.class);
    target.fouthLine = Utils.findRequiredView(source, R.id.fouth_line, "field 'fouthLine'");
    target.fifthEdit = Utils.findRequiredViewAsType(source, R.id.fifthEdit, "field 'fifthEdit'", TextView.class);
    target.fifthLine = Utils.findRequiredView(source, R.id.fifth_line, "field 'fifthLine'");
    target.sixEdit = Utils.findRequiredViewAsType(source, R.id.sixEdit, "field 'sixEdit'", TextView.class);
    target.sixthLine = Utils.findRequiredView(source, R.id.sixth_line, "field 'sixthLine'");
    target.pwdInputLl = Utils.findRequiredViewAsType(source, R.id.pwd_input_ll, "field 'pwdInputLl'", LinearLayout.class);
    // The get-code text is both a bound field, used for the countdown, and a click target, so it
    // is found first and then cast.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The keyboard view must be bound before initViews, because that method passes it to
    // KeyboardHelper.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterCodeDialog target = this.target;
    // A null target shows the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIm = null;
    target.hint = null;
    // Once firstEdit is null, appendDigit and deleteDigit return at once for any key input that
    // comes later.
    target.firstEdit = null;
    target.firstLine = null;
    target.secondEdit = null;
    target.secondLine = null;
    target.thirdEdit = null;
    target.thirdLine = null;
    target.fouthEdit = null;
    target.fouthLine = null;
    target.fifthEdit = null;
    target.fifthLine = null;
    target.sixEdit = null;
    target.sixthLine = null;
    target.pwdInputLl = null;
    target.getCode = null;
    target.keyboardView = null;

    // Detaching the listeners stops taps from reaching the released dialog.
    closeImView.setOnClickListener(null);
    closeImView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
