/*
 * Connects BaseOpenListFragment's view fields to an inflated layout and later releases them. The
 * constructor looks up each id in source, checks its type and stores it on target.
 * Utils.findRequiredViewAsType throws when an id is missing or has the wrong type, and its message
 * carries the quoted field name. unbind sets the same fields back to null.
 */
package com.tortelix.soillalaemployer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SwipeRecyclerView;

public class BaseOpenListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private BaseOpenListFragment target;

  @UiThread
  public BaseOpenListFragment_ViewBinding(BaseOpenListFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.empty_icon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'empty_icon'", ImageView.class);
    target.empty_text = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'empty_text'", TextView.class);
    target.action_text = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'action_text'", TextView.class);
    target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
    target.firstHint = Utils.findRequiredViewAsType(source, R.id.first_hint, "field 'firstHint'", TextView.class);
    target.firstHintLl = Utils.findRequiredViewAsType(source, R.id.first_hint_ll, "field 'firstHintLl'", LinearLayout.class);
    target.secondHint = Utils.findRequiredViewAsType(source, R.id.second_hint, "field 'secondHint'", TextView.class);
    target.secondHintLl = Utils.findRequiredViewAsType(source, R.id.second_hint_ll, "field 'secondHintLl'", LinearLayout.class);
    target.thirdHint = Utils.findRequiredViewAsType(source, R.id.third_hint, "field 'thirdHint'", TextView.class);
    target.thirdHintLl = Utils.findRequiredViewAsType(source, R.id.third_hint_ll, "field 'thirdHintLl'", LinearLayout.class);
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    target.empty_ll = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'empty_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind throws. Afterwards
    // BaseOpenListFragment.replaceItems returns early because mRecyclerView is null.
    BaseOpenListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.empty_icon = null;
    target.empty_text = null;
    target.action_text = null;
    target.titleHint = null;
    target.firstHint = null;
    target.firstHintLl = null;
    target.secondHint = null;
    target.secondHintLl = null;
    target.thirdHint = null;
    target.thirdHintLl = null;
    target.hintRl = null;
    target.empty_ll = null;
  }
}
