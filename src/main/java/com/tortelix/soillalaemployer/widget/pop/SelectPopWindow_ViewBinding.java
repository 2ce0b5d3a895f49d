/*
 * Binds the three rows of SelectPopWindow and their labels by id. Each row gets a click handler
 * that calls the dialog's onClick(View), where the row's id picks the index reported. Labels are
 * only stored. unbind() clears all six fields, then removes the row listeners.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectPopWindow_ViewBinding implements Unbinder {
  private SelectPopWindow target;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  @UiThread
  public SelectPopWindow_ViewBinding(SelectPopWindow target) {
    // Searches under the window's decor view, so the dialog's layout must already be set as its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPopWindow_ViewBinding(final SelectPopWindow target, View source) {
    this.target = target;

    View view;
    // Each label is fetched just before its row; a missing id or wrong view type throws an
    // IllegalStateException naming the field, so a layout mismatch fails here rather than as a
    // later null.
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textview1, "field 'textview1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap on a row reports once and dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textview2, "field 'textview2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textview3, "field 'textview3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPopWindow target = this.target;
    // target goes to null before the views are touched, so a second unbind() throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview1 = null;
    target.rl1 = null;
    target.textview2 = null;
    target.rl2 = null;
    target.textview3 = null;
    target.rl3 = null;

    // These are the same view objects as rl1 to rl3, kept here because those fields were already
    // nulled above.
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
  }
}
