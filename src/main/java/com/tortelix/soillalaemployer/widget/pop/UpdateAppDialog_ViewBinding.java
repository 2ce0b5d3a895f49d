/*
 * Connects an UpdateAppDialog to its layout. The constructor finds each view by id under a root
 * view, stores it in the dialog's fields and sends clicks on the update and ignore views,
 * debounced, to the dialog's onClick; unbind undoes all of this. A view missing from the layout
 * makes the lookup throw, with the quoted field name in the message.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class UpdateAppDialog_ViewBinding implements Unbinder {
  private UpdateAppDialog target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View updateNowView;
  private View ignoreUpdateView;
  @UiThread
  public UpdateAppDialog_ViewBinding(UpdateAppDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAppDialog_ViewBinding(final UpdateAppDialog target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_now_tv, "field 'updateNowTv' and method 'onClick'");
    target.updateNowTv = Utils.castView(view, R.id.update_now_tv, "field 'updateNowTv'", TextView.class);
    updateNowView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ignore_update_tv, "field 'ignoreUpdateTv' and method 'onClick'");
    target.ignoreUpdateTv = Utils.castView(view, R.id.ignore_update_tv, "field 'ignoreUpdateTv'", TextView.class);
    ignoreUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.descLl = Utils.findRequiredViewAsType(source, R.id.desc_ll, "field 'descLl'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progressTv'", TextView.class);
    target.progressLl = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppDialog target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the dialog no longer holds the layout's views.
    target.titleTv = null;
    target.descTv = null;
    target.updateNowTv = null;
    target.ignoreUpdateTv = null;
    target.descLl = null;
    target.progressBar = null;
    target.progressTv = null;
    target.progressLl = null;

    // Removing the listeners stops clicks from reaching the dialog.
    updateNowView.setOnClickListener(null);
    updateNowView = null;
    ignoreUpdateView.setOnClickListener(null);
    ignoreUpdateView = null;
  }
}
