/*
 * Connects FriendListFragment's annotated fields to views found under the fragment's root view.
 * Clicks on the new-friend and group rows go through debouncing listeners into onViewClicked.
 * unbind clears the fields and detaches both listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class FriendListFragment_ViewBinding implements Unbinder {
  private FriendListFragment target;

  /**
   * Kept so unbind can remove the click listener from this row after the fragment field has been
   * nulled.
   */
  private View newFriendView;

  private View groupView;

  @UiThread
  public FriendListFragment_ViewBinding(final FriendListFragment target, View source) {
    this.target = target;

    View view;
    target.layContact = Utils.findRequiredViewAsType(source, R.id.lay_contact, "field 'layContact'", IndexableLayout.class);
    // The view is looked up once and used both for the field and for the click listener; the
    // message names both in case it is missing.
    view = Utils.findRequiredView(source, R.id.lay_new_friend, "field 'layNewFriend' and method 'onViewClicked'");
    target.layNewFriend = Utils.castView(view, R.id.lay_new_friend, "field 'layNewFriend'", LinearLayout.class);
    newFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_group, "field 'layGroup' and method 'onViewClicked'");
    target.layGroup = Utils.castView(view, R.id.lay_group, "field 'layGroup'", LinearLayout.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The badge view only gets a field, with no listener, so unbind has nothing to detach for it.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContact = null;
    target.layNewFriend = null;
    target.layGroup = null;
    target.tvNumber = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the fragment.
    newFriendView.setOnClickListener(null);
    newFriendView = null;
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
