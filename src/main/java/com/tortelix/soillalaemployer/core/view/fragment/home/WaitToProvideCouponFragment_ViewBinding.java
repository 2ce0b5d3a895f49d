/*
 * Fills the fragment's view fields from the source layout by id, and sends clicks on the search
 * and close views to onViewClicked. Each id is looked up as required and cast to the field's
 * widget type. The two clickable views are kept in fields so that unbind can later remove their
 * listeners. unbind clears every bound field and the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class WaitToProvideCouponFragment_ViewBinding implements Unbinder {
  private WaitToProvideCouponFragment target;

  private View viewSearch;

  private View viewCloseIm;

  @UiThread
  public WaitToProvideCouponFragment_ViewBinding(final WaitToProvideCouponFragment target,
      View source) {
    this.target = target;

    // Reused for the search view and then the close view. Each one is saved to its own field
    // before the variable is overwritten.
    View view;
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // The library's debouncing listener filters repeated clicks first. onViewClicked then applies
    // its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners forward to the same method, which uses the view id to decide which action
        // to take.
        target.onViewClicked(v);
      }
    });
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    viewCloseIm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.leftCountTv = Utils.findRequiredViewAsType(source, R.id.left_count_tv, "field 'leftCountTv'", TextView.class);
    target.todayProvideTv = Utils.findRequiredViewAsType(source, R.id.today_provide, "field 'todayProvideTv'", TextView.class);
    target.leftHint = Utils.findRequiredViewAsType(source, R.id.left_hint, "field 'leftHint'", TextView.class);
    target.todayProvideHint = Utils.findRequiredViewAsType(source, R.id.today_provide_hint, "field 'todayProvideHint'", TextView.class);
    target.tvTakeNotes = Utils.findRequiredViewAsType(source, R.id.today_take_notes, "field 'tvTakeNotes'", TextView.class);
    target.tvTakeNotesHint = Utils.findRequiredViewAsType(source, R.id.today_take_notes_hint, "field 'tvTakeNotesHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitToProvideCouponFragment target = this.target;
    // Guards against unbinding twice. The target is cleared before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEdit = null;
    target.search = null;
    target.hintTv = null;
    target.closeIm = null;
    target.emptyLl = null;
    target.titleLl = null;
    target.content = null;
    target.leftCountTv = null;
    target.todayProvideTv = null;
    target.leftHint = null;
    target.todayProvideHint = null;
    target.tvTakeNotes = null;
    target.tvTakeNotesHint = null;

    // The anonymous listeners hold the target fragment. Removing them keeps the views from still
    // pointing at it after unbind.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCloseIm.setOnClickListener(null);
    viewCloseIm = null;
  }
}
