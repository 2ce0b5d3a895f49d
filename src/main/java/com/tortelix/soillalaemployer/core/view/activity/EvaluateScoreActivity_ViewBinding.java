/*
 * Connects EvaluateScoreActivity's annotated fields to the views of its layout and routes submit
 * clicks to the activity's onClick, in the ButterKnife binding form. The constructor looks up each
 * required view by id under the given root, which defaults to the window's decor view, and assigns
 * it to the matching field. A lookup fails with the quoted field name when the id is absent or the
 * view has another type. unbind clears every field and the submit listener, and may run only once
 * per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.RatingBarView;

public class EvaluateScoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private EvaluateScoreActivity target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View submitView;

  @UiThread
  public EvaluateScoreActivity_ViewBinding(EvaluateScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateScoreActivity_ViewBinding(final EvaluateScoreActivity target, View source) {
    this.target = target;

    target.descListLl1 = Utils.findRequiredViewAsType(source, R.id.desc_list_ll1, "field 'descListLl1'", LinearLayout.class);
    target.descListLl2 = Utils.findRequiredViewAsType(source, R.id.desc_list_ll2, "field 'descListLl2'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
    target.scoreDescTv1 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv1, "field 'scoreDescTv1'", TextView.class);
    target.scoreDescTv2 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv2, "field 'scoreDescTv2'", TextView.class);
    target.scoreDescTv3 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv3, "field 'scoreDescTv3'", TextView.class);
    target.scoreDescTv4 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv4, "field 'scoreDescTv4'", TextView.class);
    target.scoreDescTv5 = Utils.findRequiredViewAsType(source, R.id.score_desc_tv5, "field 'scoreDescTv5'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    submitView = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(submitView, R.id.submit_tv, "field 'submitTv'", TextView.class);
    // The DebouncingOnClickListener wrapper forwards the clicked view to the activity's onClick.
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateScoreActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descListLl1 = null;
    target.descListLl2 = null;
    target.ratingBar = null;
    target.scoreDescTv1 = null;
    target.scoreDescTv2 = null;
    target.scoreDescTv3 = null;
    target.scoreDescTv4 = null;
    target.scoreDescTv5 = null;
    target.contentEdit = null;
    target.contentLength = null;
    target.submitTv = null;

    // Removes the listener so the view no longer holds the activity through it.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
