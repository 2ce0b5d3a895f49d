/*
 * Connects NewPublishSuccessActivity's seven view fields to views in its layout and routes clicks
 * on four of them to the activity's onClick. The constructor looks up each id under a root view,
 * assigns the field and, for clickable views, keeps the view here with a debouncing listener.
 * unbind nulls the fields, then uses the kept views to remove the listeners. It may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewPublishSuccessActivity_ViewBinding implements Unbinder {
  private NewPublishSuccessActivity target;

  /**
   * These four fields let unbind reach the clickable views after the activity's own fields are
   * nulled.
   */
  private View publishAgainView;

  private View myOrderTvView;

  private View viewDetailView;

  private View backHomeTvView;

  @UiThread
  public NewPublishSuccessActivity_ViewBinding(NewPublishSuccessActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPublishSuccessActivity_ViewBinding(final NewPublishSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, if the id is missing or the view has the
    // wrong class.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_order_tv, "field 'myOrderTv' and method 'onClick'");
    target.myOrderTv = Utils.castView(view, R.id.my_order_tv, "field 'myOrderTv'", TextView.class);
    myOrderTvView = view;
    // All four listeners call the same onClick, which branches on the view id and also applies its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home_tv, "field 'backHomeTv' and method 'onClick'");
    target.backHomeTv = Utils.castView(view, R.id.back_home_tv, "field 'backHomeTv'", TextView.class);
    backHomeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_detail, "field 'viewDetail' and method 'onClick'");
    target.viewDetail = Utils.castView(view, R.id.view_detail, "field 'viewDetail'", TextView.class);
    viewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_again, "field 'publishAgain' and method 'onClick'");
    target.publishAgain = Utils.castView(view, R.id.publish_again, "field 'publishAgain'", TextView.class);
    publishAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // gifIv gets no listener; the activity only toggles its visibility and loads an image into it.
    target.gifIv = Utils.findRequiredViewAsType(source, R.id.gif_iv, "field 'gifIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPublishSuccessActivity target = this.target;
    // The target is cleared before any other work, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.descTv = null;
    target.myOrderTv = null;
    target.backHomeTv = null;
    target.viewDetail = null;
    target.publishAgain = null;
    target.gifIv = null;

    // Detaching the listeners drops their hold on the activity.
    myOrderTvView.setOnClickListener(null);
    myOrderTvView = null;
    backHomeTvView.setOnClickListener(null);
    backHomeTvView = null;
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
    publishAgainView.setOnClickListener(null);
    publishAgainView = null;
  }
}
