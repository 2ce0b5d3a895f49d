/*
 * Connects the activity's view fields and click handling to its layout, then disconnects them on
 * unbind. The constructor finds each required view by id and assigns the typed fields. For the
 * five clickable views it installs a DebouncingOnClickListener that forwards to onViewClicked, and
 * keeps the view so its listener can be removed later. unbind nulls the activity's fields and
 * these listeners, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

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

public class CompanyIdNameAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CompanyIdNameAuthActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; reload_front and
   * reload_back have no field in the activity.
   */
  private View nextStepTvView;

  private View cardZLlView;

  private View iconIdcardFLlView;

  private View reloadFrontView;

  private View reloadBackView;

  @UiThread
  public CompanyIdNameAuthActivity_ViewBinding(CompanyIdNameAuthActivity target) {
    // The window's decor view is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIdNameAuthActivity_ViewBinding(final CompanyIdNameAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description goes into ButterKnife's error when the view is missing or has a
    // different type.
    target.cardZIv = Utils.findRequiredViewAsType(source, R.id.card_z_iv, "field 'cardZIv'", ImageView.class);
    target.iconIdcardFIv = Utils.findRequiredViewAsType(source, R.id.icon_idcard_f_iv, "field 'iconIdcardFIv'", ImageView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
    // Found and cast in two steps because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onViewClicked'");
    target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    nextStepTvView = view;
    // Rapid clicks are held back here, on top of the activity's own ClickUtils check in
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
    target.modifiesZLl = Utils.findRequiredViewAsType(source, R.id.modifies_z_ll, "field 'modifiesZLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_z_ll, "field 'cardZLl' and method 'onViewClicked'");
    target.cardZLl = Utils.castView(view, R.id.card_z_ll, "field 'cardZLl'", RelativeLayout.class);
    cardZLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.modifiesFLl = Utils.findRequiredViewAsType(source, R.id.modifies_f_ll, "field 'modifiesFLl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_idcard_f_ll, "field 'iconIdcardFLl' and method 'onViewClicked'");
    target.iconIdcardFLl = Utils.castView(view, R.id.icon_idcard_f_ll, "field 'iconIdcardFLl'", RelativeLayout.class);
    iconIdcardFLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the listener is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.reload_front, "method 'onViewClicked'");
    reloadFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_back, "method 'onViewClicked'");
    reloadBackView = view;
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
    // The local copy is kept and the field cleared first, so the null check fails on any repeated
    // call.
    CompanyIdNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which the cardNumEt check in recognizeCard
    // relies on.
    target.cardZIv = null;
    target.iconIdcardFIv = null;
    target.nameEt = null;
    target.cardNumEt = null;
    target.nextStepTv = null;
    target.resultLl = null;
    target.modifiesZLl = null;
    target.cardZLl = null;
    target.modifiesFLl = null;
    target.iconIdcardFLl = null;

    // Listeners are removed so the views no longer call into the activity.
    nextStepTvView.setOnClickListener(null);
    nextStepTvView = null;
    cardZLlView.setOnClickListener(null);
    cardZLlView = null;
    iconIdcardFLlView.setOnClickListener(null);
    iconIdcardFLlView = null;
    reloadFrontView.setOnClickListener(null);
    reloadFrontView = null;
    reloadBackView.setOnClickListener(null);
    reloadBackView = null;
  }
}
