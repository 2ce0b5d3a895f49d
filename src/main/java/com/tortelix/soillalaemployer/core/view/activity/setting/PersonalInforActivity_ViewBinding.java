/*
 * Binds the personal-info screen's views to fields on PersonalInforActivity and sends six
 * clickable rows to its onClick method through debounced listeners. The constructor looks up each
 * view by id, stores it on the activity and keeps the views that have listeners in its own fields.
 * unbind() reverses all of this: it nulls the activity's view fields and removes each listener. A
 * binding can be cleared only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PersonalInforActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private PersonalInforActivity target;

  /**
   * The six View fields keep the views that got click listeners, so unbind() can remove those
   * listeners later.
   */
  private View viewCompanyIdentification;

  private View viewAddTicQua;

  private View viewCreditPoints;

  private View viewPhone;

  private View viewId;

  private View viewHeadImg;

  @UiThread
  public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted description is used in that error message.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.creditPoints = Utils.findRequiredViewAsType(source, R.id.credit_points, "field 'creditPoints'", TextView.class);
    target.statusDescTv = Utils.findRequiredViewAsType(source, R.id.enterprise_certification, "field 'statusDescTv'", TextView.class);
    // The view is looked up once and then cast, because the same instance serves both as a field
    // and as a click source; the description names both uses.
    view = Utils.findRequiredView(source, R.id.company_identification_rl, "field 'company_identification_rl' and method 'onClick'");
    target.company_identification_rl = Utils.castView(view, R.id.company_identification_rl, "field 'company_identification_rl'", RelativeLayout.class);
    viewCompanyIdentification = view;
    // Each debounced listener passes the clicked view to target.onClick, so the activity tells the
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addTicQuaTv = Utils.findRequiredViewAsType(source, R.id.add_tic_qua_tv, "field 'addTicQuaTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_tic_qua_rl, "field 'addTicQuaRl' and method 'onClick'");
    target.addTicQuaRl = Utils.castView(view, R.id.add_tic_qua_rl, "field 'addTicQuaRl'", RelativeLayout.class);
    viewAddTicQua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.enterIv = Utils.findRequiredViewAsType(source, R.id.enter_iv, "field 'enterIv'", ImageView.class);
    // The head image, credit points, id and phone rows are bound only for clicks and have no
    // matching field on the activity.
    view = Utils.findRequiredView(source, R.id.head_img_rl, "method 'onClick'");
    viewHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_points_rl, "method 'onClick'");
    viewCreditPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl, "method 'onClick'");
    viewId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_rl, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInforActivity target = this.target;
    // A second unbind() reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the activity is already released when the fields below are
    // nulled.
    this.target = null;

    target.head_img = null;
    target.name = null;
    target.phone = null;
    target.idCard = null;
    target.creditPoints = null;
    target.statusDescTv = null;
    target.company_identification_rl = null;
    target.addTicQuaTv = null;
    target.tvName = null;
    target.addTicQuaRl = null;
    target.enterIv = null;

    // Removing each listener drops the anonymous class, which holds a reference to the activity.
    viewCompanyIdentification.setOnClickListener(null);
    viewCompanyIdentification = null;
    viewAddTicQua.setOnClickListener(null);
    viewAddTicQua = null;
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewCreditPoints.setOnClickListener(null);
    viewCreditPoints = null;
    viewId.setOnClickListener(null);
    viewId = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
