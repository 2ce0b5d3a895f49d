/*
 * Wires the views of a MechanicalActivity layout into the activity's fields and sends clicks on
 * five of them to its onViewClicked(View). The constructor looks each view up by id in the source
 * view, casts it to the field's type and stores it on the target. For the clickable views it also
 * keeps the View here, so unbind() can detach their listeners later. unbind() must run once after
 * binding: it nulls the activity's fields and removes the listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.mechanical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MechanicalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which treats null here as a sign that unbind
   * already ran.
   */
  private MechanicalActivity target;

  /**
   * This field and the four View fields below hold the clickable views, so unbind() can still
   * reach them after the target's own fields are nulled.
   */
  private View mechanicalLicense1View;

  private View mechanicalLicense5View;

  private View mechanicalLicense3View;

  private View mechanicalOwnerNumberLlView;

  private View fireTvView;

  @UiThread
  public MechanicalActivity_ViewBinding(MechanicalActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanicalActivity_ViewBinding(final MechanicalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is absent from
    // source, and a wrong widget type also throws, so a layout change shows up here at bind time.
    target.mechanicalPhoto = Utils.findRequiredViewAsType(source, R.id.mechanical_photo, "field 'mechanicalPhoto'", ImageView.class);
    target.mechanicalCarNumber = Utils.findRequiredViewAsType(source, R.id.mechanical_car_number, "field 'mechanicalCarNumber'", TextView.class);
    target.mechanicalPonit = Utils.findRequiredViewAsType(source, R.id.mechanical_ponit, "field 'mechanicalPonit'", TextView.class);
    target.mechanicalTypeTxt = Utils.findRequiredViewAsType(source, R.id.mechanical_type_txt, "field 'mechanicalTypeTxt'", TextView.class);
    target.mechanicalCarType = Utils.findRequiredViewAsType(source, R.id.mechanical_car_type, "field 'mechanicalCarType'", TextView.class);
    target.mechanicalSize = Utils.findRequiredViewAsType(source, R.id.mechanical_size, "field 'mechanicalSize'", TextView.class);
    target.mechanicalMechanicalNumber = Utils.findRequiredViewAsType(source, R.id.mechanical_mechanical_number, "field 'mechanicalMechanicalNumber'", TextView.class);
    target.mechanicalFactoryTime = Utils.findRequiredViewAsType(source, R.id.mechanical_factory_time, "field 'mechanicalFactoryTime'", TextView.class);
    // Looked up as a plain View because the same object gets both the cast field and a listener;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.mechanical_license_1, "field 'mechanicalLicense1' and method 'onViewClicked'");
    target.mechanicalLicense1 = Utils.castView(view, R.id.mechanical_license_1, "field 'mechanicalLicense1'", ImageView.class);
    mechanicalLicense1View = view;
    // The debouncing listener drops a repeat click that comes before the first is handled, and
    // passes the view so onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // License images 2 and 4 are bound only as fields and get no click listener, unlike 1, 5 and
    // 3.
    target.mechanicalLicense2 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_2, "field 'mechanicalLicense2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mechanical_license_5, "field 'mechanicalLicense5' and method 'onViewClicked'");
    target.mechanicalLicense5 = Utils.castView(view, R.id.mechanical_license_5, "field 'mechanicalLicense5'", ImageView.class);
    mechanicalLicense5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mechanical_license_3, "field 'mechanicalLicense3' and method 'onViewClicked'");
    target.mechanicalLicense3 = Utils.castView(view, R.id.mechanical_license_3, "field 'mechanicalLicense3'", ImageView.class);
    mechanicalLicense3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mechanicalLicense4 = Utils.findRequiredViewAsType(source, R.id.mechanical_license_4, "field 'mechanicalLicense4'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.mechanicalOwnerNumberIv = Utils.findRequiredViewAsType(source, R.id.mechanical_owner_number_iv, "field 'mechanicalOwnerNumberIv'", ImageView.class);
    target.mechanicalOwnerName = Utils.findRequiredViewAsType(source, R.id.mechanical_owner_name, "field 'mechanicalOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mechanical_owner_number_ll, "field 'mechanicalOwnerNumberLl' and method 'onViewClicked'");
    target.mechanicalOwnerNumberLl = Utils.castView(view, R.id.mechanical_owner_number_ll, "field 'mechanicalOwnerNumberLl'", RelativeLayout.class);
    mechanicalOwnerNumberLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fire_tv, "field 'fireTv' and method 'onViewClicked'");
    target.fireTv = Utils.castView(view, R.id.fire_tv, "field 'fireTv'", TextView.class);
    fireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siLl = Utils.findRequiredViewAsType(source, R.id.si_ll, "field 'siLl'", LinearLayout.class);
    target.mechanicalLicenseLl = Utils.findRequiredViewAsType(source, R.id.mechanical_license_ll, "field 'mechanicalLicenseLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanicalActivity target = this.target;
    // A second unbind() finds target already null and throws instead of touching views that are
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mechanicalPhoto = null;
    target.mechanicalCarNumber = null;
    target.mechanicalPonit = null;
    target.mechanicalTypeTxt = null;
    target.mechanicalCarType = null;
    target.mechanicalSize = null;
    target.mechanicalMechanicalNumber = null;
    target.mechanicalFactoryTime = null;
    target.mechanicalLicense1 = null;
    target.mechanicalLicense2 = null;
    target.mechanicalLicense5 = null;
    target.mechanicalLicense3 = null;
    target.mechanicalLicense4 = null;
    target.listView = null;
    target.mechanicalOwnerNumberIv = null;
    target.mechanicalOwnerName = null;
    target.mechanicalOwnerNumberLl = null;
    target.fireTv = null;
    target.siLl = null;
    target.mechanicalLicenseLl = null;

    // The saved Views are used because the target's fields were just nulled; each listener holds
    // the activity, so removing it stops the view tree from keeping the activity reachable.
    mechanicalLicense1View.setOnClickListener(null);
    mechanicalLicense1View = null;
    mechanicalLicense5View.setOnClickListener(null);
    mechanicalLicense5View = null;
    mechanicalLicense3View.setOnClickListener(null);
    mechanicalLicense3View = null;
    mechanicalOwnerNumberLlView.setOnClickListener(null);
    mechanicalOwnerNumberLlView = null;
    fireTvView.setOnClickListener(null);
    fireTvView = null;
  }
}
