/*
 * Connects AddAdditionalTicketQualificationActivity to its layout: the constructor finds each view
 * by id under a root view, stores it in the matching activity field, and for five ids also sets a
 * click listener that forwards to onViewClicked. unbind undoes this by nulling those fields and
 * removing the five listeners, and may run only once per binding. The five clickable views are
 * also held here so their listeners can still be removed after the activity's fields are cleared.
 */
package com.tortelix.soillalaemployer.core.view.activity.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AddAdditionalTicketQualificationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as already
   * cleared.
   */
  private AddAdditionalTicketQualificationActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can remove their listeners
   * without going through the activity.
   */
  private View qrIvView;

  private View rzsView;

  private View xybView;

  private View xgView;

  private View scView;

  @UiThread
  public AddAdditionalTicketQualificationActivity_ViewBinding(
      AddAdditionalTicketQualificationActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdditionalTicketQualificationActivity_ViewBinding(
      final AddAdditionalTicketQualificationActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException, naming the field from the
    // description string, when the id is absent or the view has another type.
    target.addPicQuaAddRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_add_rl, "field 'addPicQuaAddRl'", RelativeLayout.class);
    target.addPicQuaDshRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_dsh_rl, "field 'addPicQuaDshRl'", RelativeLayout.class);
    target.addPicQuaWtgRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_wtg_rl, "field 'addPicQuaWtgRl'", RelativeLayout.class);
    target.addPicQuaShtgRl = Utils.findRequiredViewAsType(source, R.id.add_pic_qua_shtg_rl, "field 'addPicQuaShtgRl'", RelativeLayout.class);
    target.addTicQuaUnitEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_unit_edit, "field 'addTicQuaUnitEdit'", EditText.class);
    target.addTicQuaSbmEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_sbm_edit, "field 'addTicQuaSbmEdit'", EditText.class);
    target.addTicQuaZcdzEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_zcdz_edit, "field 'addTicQuaZcdzEdit'", EditText.class);
    target.addTicQuaZcdhEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_zcdh_edit, "field 'addTicQuaZcdhEdit'", EditText.class);
    target.addTicQuaKhyhEdit = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_khyh_edit, "field 'addTicQuaKhyhEdit'", EditText.class);
    target.caddTicQuaYhzhEdit = Utils.findRequiredViewAsType(source, R.id.cadd_tic_qua_yhzh_edit, "field 'caddTicQuaYhzhEdit'", EditText.class);
    target.addTicQuaAdd = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_add, "field 'addTicQuaAdd'", LinearLayout.class);
    target.addTicQuaDshRl = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_dsh_rl, "field 'addTicQuaDshRl'", RelativeLayout.class);
    // Clickable views are found as plain View first and then cast into the field, since the same
    // view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.add_tic_qua_qr_iv, "field 'addTicQuaQrIv' and method 'onViewClicked'");
    target.addTicQuaQrIv = Utils.castView(view, R.id.add_tic_qua_qr_iv, "field 'addTicQuaQrIv'", ImageView.class);
    qrIvView = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks until the main
    // thread re-enables it, then calls onViewClicked with the tapped view, whose id picks the case
    // there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the remaining clickable views; every listener calls the one onViewClicked.
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_rzs, "field 'addTicQuaAddRzs' and method 'onViewClicked'");
    target.addTicQuaAddRzs = Utils.castView(view, R.id.add_tic_qua_add_rzs, "field 'addTicQuaAddRzs'", TextView.class);
    rzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_xyb, "field 'addTicQuaAddXyb' and method 'onViewClicked'");
    target.addTicQuaAddXyb = Utils.castView(view, R.id.add_tic_qua_add_xyb, "field 'addTicQuaAddXyb'", TextView.class);
    xybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_xg, "field 'addTicQuaAddXg' and method 'onViewClicked'");
    target.addTicQuaAddXg = Utils.castView(view, R.id.add_tic_qua_add_xg, "field 'addTicQuaAddXg'", TextView.class);
    xgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tic_qua_add_sc, "field 'addTicQuaAddSc' and method 'onViewClicked'");
    target.addTicQuaAddSc = Utils.castView(view, R.id.add_tic_qua_add_sc, "field 'addTicQuaAddSc'", TextView.class);
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // addTicQuaAddDdsh is bound last and gets no listener.
    target.addTicQuaAddDdsh = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_add_ddsh, "field 'addTicQuaAddDdsh'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so an override must call this version or the fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a second call hit the
    // exception below.
    AddAdditionalTicketQualificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of this layout.
    target.addPicQuaAddRl = null;
    target.addPicQuaDshRl = null;
    target.addPicQuaWtgRl = null;
    target.addPicQuaShtgRl = null;
    target.addTicQuaUnitEdit = null;
    target.addTicQuaSbmEdit = null;
    target.addTicQuaZcdzEdit = null;
    target.addTicQuaZcdhEdit = null;
    target.addTicQuaKhyhEdit = null;
    target.caddTicQuaYhzhEdit = null;
    target.addTicQuaAdd = null;
    target.addTicQuaDshRl = null;
    target.addTicQuaQrIv = null;
    target.addTicQuaAddRzs = null;
    target.addTicQuaAddXyb = null;
    target.addTicQuaAddXg = null;
    target.addTicQuaAddSc = null;
    target.addTicQuaAddDdsh = null;

    // Listeners are removed through the views held here, since the activity's fields were already
    // nulled above; this also drops each listener's reference to the activity.
    qrIvView.setOnClickListener(null);
    qrIvView = null;
    rzsView.setOnClickListener(null);
    rzsView = null;
    xybView.setOnClickListener(null);
    xybView = null;
    xgView.setOnClickListener(null);
    xgView = null;
    scView.setOnClickListener(null);
    scView = null;
  }
}
