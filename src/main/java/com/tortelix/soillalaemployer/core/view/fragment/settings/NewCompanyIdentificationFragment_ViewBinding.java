/*
 * Looks up every view that NewCompanyIdentificationFragment needs from the inflated layout and
 * assigns it into that fragment's fields. It also attaches click listeners to the three photo
 * views and the sure button, and each listener forwards to the fragment's OnClick. The constructor
 * does all the wiring and unbind undoes it. The four saved View fields keep the clickable views
 * reachable after the fragment's own fields are nulled, so their listeners can still be removed.
 * Unbinding is allowed once: a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewCompanyIdentificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect that it has
   * already run.
   */
  private NewCompanyIdentificationFragment target;

  /**
   * Kept separately from target.idCardZIv because unbind nulls the fragment field before it
   * removes this listener.
   */
  private View idCardZView;

  private View idCardFView;

  private View idCardYView;

  private View sureView;

  /**
   * The find calls throw if a required id is missing or has the wrong view type. A layout change
   * that drops any of these ids therefore fails here, when the fragment binds, rather than later.
   */
  @UiThread
  public NewCompanyIdentificationFragment_ViewBinding(final NewCompanyIdentificationFragment target,
      View source) {
    this.target = target;

    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.centerIv = Utils.findRequiredViewAsType(source, R.id.center_iv, "field 'centerIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_card_z_iv, "field 'idCardZIv' and method 'OnClick'");
    target.idCardZIv = Utils.castView(view, R.id.id_card_z_iv, "field 'idCardZIv'", ImageView.class);
    idCardZView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession, and then
    // passes the clicked view on. The fragment tells the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_f_iv, "field 'idCardFIv' and method 'OnClick'");
    target.idCardFIv = Utils.castView(view, R.id.id_card_f_iv, "field 'idCardFIv'", ImageView.class);
    idCardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // centerIv1 is bound between the front- and back-photo views, but it gets no listener.
    target.centerIv1 = Utils.findRequiredViewAsType(source, R.id.center_iv1, "field 'centerIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.id_card_y_iv, "field 'idCardYIv' and method 'OnClick'");
    target.idCardYIv = Utils.castView(view, R.id.id_card_y_iv, "field 'idCardYIv'", ImageView.class);
    idCardYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.textRl = Utils.findRequiredViewAsType(source, R.id.text_rl, "field 'textRl'", RelativeLayout.class);
    target.centerEt = Utils.findRequiredViewAsType(source, R.id.center_et, "field 'centerEt'", EditText.class);
    target.text_rl1 = Utils.findRequiredViewAsType(source, R.id.text_rl1, "field 'text_rl1'", RelativeLayout.class);
    target.text_rl2 = Utils.findRequiredViewAsType(source, R.id.text_rl2, "field 'text_rl2'", RelativeLayout.class);
    target.text_rl3 = Utils.findRequiredViewAsType(source, R.id.text_rl3, "field 'text_rl3'", RelativeLayout.class);
    target.text_rl4 = Utils.findRequiredViewAsType(source, R.id.text_rl4, "field 'text_rl4'", RelativeLayout.class);
    target.text_rl5 = Utils.findRequiredViewAsType(source, R.id.text_rl5, "field 'text_rl5'", RelativeLayout.class);
    target.text_rl6 = Utils.findRequiredViewAsType(source, R.id.text_rl6, "field 'text_rl6'", RelativeLayout.class);
    target.text_rl7 = Utils.findRequiredViewAsType(source, R.id.text_rl7, "field 'text_rl7'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'OnClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.personIdentificationSv = Utils.findRequiredViewAsType(source, R.id.person_identification_sv, "field 'personIdentificationSv'", NestedScrollView.class);
  }

  /**
   * Must run on the same binding only once. It clears this.target before anything else, so a
   * repeated call hits the IllegalStateException instead of touching views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewCompanyIdentificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipsTv = null;
    target.centerIv = null;
    target.idCardZIv = null;
    target.idCardFIv = null;
    target.centerIv1 = null;
    target.idCardYIv = null;
    target.textRl = null;
    target.centerEt = null;
    target.text_rl1 = null;
    target.text_rl2 = null;
    target.text_rl3 = null;
    target.text_rl4 = null;
    target.text_rl5 = null;
    target.text_rl6 = null;
    target.text_rl7 = null;
    target.sureTv = null;
    target.personIdentificationSv = null;

    // Removing the listeners drops the anonymous listeners, which hold the fragment through the
    // captured final target. Leaving them in place would keep the fragment reachable from its
    // views.
    idCardZView.setOnClickListener(null);
    idCardZView = null;
    idCardFView.setOnClickListener(null);
    idCardFView = null;
    idCardYView.setOnClickListener(null);
    idCardYView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
