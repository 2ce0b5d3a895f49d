/*
 * Finds each view that NewPersonIdentificationFragment needs in the inflated layout and assigns it
 * into the fragment's fields. It attaches debounced click listeners to both photo views and to the
 * sure button, and all of them forward to the fragment's onClick. unbind nulls those fields and
 * removes the listeners; it may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewPersonIdentificationFragment_ViewBinding implements Unbinder {
  private NewPersonIdentificationFragment target;

  /**
   * Held apart from the fragment's field so the listener can still be removed after unbind nulls
   * that field.
   */
  private View idCardZView;

  private View idCardFView;

  private View sureView;

  /**
   * Each required lookup throws if its id is absent or has another type. The layout must provide
   * all ten ids.
   */
  @UiThread
  public NewPersonIdentificationFragment_ViewBinding(final NewPersonIdentificationFragment target,
      View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_card_z_iv, "field 'idCardZIv' and method 'onClick'");
    target.idCardZIv = Utils.castView(view, R.id.id_card_z_iv, "field 'idCardZIv'", ImageView.class);
    idCardZView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and onClick separates
    // the three sources by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_iv, "field 'idCardFIv' and method 'onClick'");
    target.idCardFIv = Utils.castView(view, R.id.id_card_f_iv, "field 'idCardFIv'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.text_rl1 = Utils.findRequiredViewAsType(source, R.id.text_rl1, "field 'text_rl1'", RelativeLayout.class);
    target.text_rl2 = Utils.findRequiredViewAsType(source, R.id.text_rl2, "field 'text_rl2'", RelativeLayout.class);
    target.text_rl3 = Utils.findRequiredViewAsType(source, R.id.text_rl3, "field 'text_rl3'", RelativeLayout.class);
    target.text_rl4 = Utils.findRequiredViewAsType(source, R.id.text_rl4, "field 'text_rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Cast to ScrollView, which must match the type declared on the fragment's
    // personIdentificationSv field.
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", ScrollView.class);
  }

  /**
   * this.target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPersonIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.centerIv = null;
    target.idCardZIv = null;
    target.idCardFIv = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.sureTv = null;
    target.personIdentificationSv = null;

    // Removing the listeners releases the references they hold to the fragment through the
    // captured target.
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
