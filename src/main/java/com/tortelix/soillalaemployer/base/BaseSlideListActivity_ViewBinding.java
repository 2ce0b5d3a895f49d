/*
 * Fills every @BindView field of BaseSlideListActivity from a view tree and nulls them on unbind.
 * Each lookup is required: a missing id or a view of another type makes construction throw, so the
 * layout must contain all eighteen ids. The one-argument constructor searches the activity's
 * window decor view. unbind clears the same fields and works only once.
 */
package com.tortelix.soillalaemployer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SlideRecyclerView;

public class BaseSlideListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private BaseSlideListActivity target;

  @UiThread
  public BaseSlideListActivity_ViewBinding(BaseSlideListActivity target) {
    // The decor view is the root of all content the activity has set, so every id is searched from
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSlideListActivity_ViewBinding(BaseSlideListActivity target, View source) {
    this.target = target;

    // The field-name string is used in the exception message when the id is absent.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyIcon = Utils.findRequiredViewAsType(source, R.id.empty_icon, "field 'emptyIcon'", ImageView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.titleHint = Utils.findRequiredViewAsType(source, R.id.title_hint, "field 'titleHint'", TextView.class);
    target.firstHint = Utils.findRequiredViewAsType(source, R.id.first_hint, "field 'firstHint'", TextView.class);
    target.firstHintLl = Utils.findRequiredViewAsType(source, R.id.first_hint_ll, "field 'firstHintLl'", LinearLayout.class);
    target.secondHint = Utils.findRequiredViewAsType(source, R.id.second_hint, "field 'secondHint'", TextView.class);
    target.secondHintLl = Utils.findRequiredViewAsType(source, R.id.second_hint_ll, "field 'secondHintLl'", LinearLayout.class);
    target.thirdHint = Utils.findRequiredViewAsType(source, R.id.third_hint, "field 'thirdHint'", TextView.class);
    target.thirdHintLl = Utils.findRequiredViewAsType(source, R.id.third_hint_ll, "field 'thirdHintLl'", LinearLayout.class);
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // gapView is declared as a plain View, so the untyped lookup is enough.
    target.gapView = Utils.findRequiredView(source, R.id.gap_view, "field 'gapView'");
    target.actionText = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSlideListActivity target = this.target;
    // A second unbind fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is released before the fields so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyIcon = null;
    target.emptyText = null;
    target.titleHint = null;
    target.firstHint = null;
    target.firstHintLl = null;
    target.secondHint = null;
    target.secondHintLl = null;
    target.thirdHint = null;
    target.thirdHintLl = null;
    target.hintRl = null;
    target.emptyLl = null;
    target.scrollView = null;
    target.gapView = null;
    target.actionText = null;
  }
}
