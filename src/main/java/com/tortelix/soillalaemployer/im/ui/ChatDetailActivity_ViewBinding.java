/*
 * Connects ChatDetailActivity to its layout: the constructor looks up the four annotated views
 * under a root view, assigns them to the activity's fields, and gives the three clickable ones a
 * listener that calls onViewClicked. unbind undoes all of this, and after it the binding cannot be
 * used again.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.view.WrapHeightGridView;

/**
 * Keeps the clicked views in their own fields so unbind can detach their listeners even after the
 * activity's fields are set to null.
 */
public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  private View viewGroupName;

  private View viewName;

  private View viewDelete;

  @UiThread
  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // For an activity, the root to search is the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field description is used in that error message.
    target.gvGroupMember = Utils.findRequiredViewAsType(source, R.id.gv_group_member, "field 'gvGroupMember'", WrapHeightGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    viewGroupName = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDetailActivity target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGroupMember = null;
    target.tvGroupName = null;
    target.tvName = null;
    target.tvDelete = null;

    // Detaching the listeners drops their references to the target activity.
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
