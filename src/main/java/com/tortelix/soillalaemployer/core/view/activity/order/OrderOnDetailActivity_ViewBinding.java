/*
 * Looks up every view that OrderOnDetailActivity uses by its resource id and stores each one in a
 * field of that activity. Clickable views also get a click listener that sends every tap to the
 * activity's single onViewClicked method. The binding keeps its own reference to each clickable
 * view so that unbind can later detach those listeners. The expected order is to construct the
 * binding once the activity's layout is in place, then call unbind exactly once when the views are
 * no longer needed. After unbind, the activity's view fields are null again.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.soillalaemployer.R;

/**
 * Acts as a Butter Knife Unbinder for one activity instance. The two constructors do all the
 * binding, and unbind undoes it. Adding a bound view means editing three places together: the
 * lookup in the constructor, the matching null assignment in unbind, and, for clickable views, a
 * view field plus its listener removal.
 */
public class OrderOnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity that received the views. It is non-null from construction until unbind, and
   * unbind uses the null value as its "already cleared" marker.
   */
  private OrderOnDetailActivity target;

  /**
   * This field and each view field after it keep a clickable view only so unbind can remove its
   * listener. The activity has its own typed field for the same view, but unbind clears those
   * first, so these separate references are needed to reach the views afterwards.
   */
  private View viewIvTag;

  private View viewLlRolling;

  private View viewSendMsg;

  private View viewTvCall;

  private View viewTvFireDriver;

  private View viewTvAlarm;

  private View viewTvChePaiFa;

  private View viewTvEwm;

  private View viewTvChePai;

  private View viewIvMapBack;

  private View viewIvSx;

  private View viewIvDw;

  private View viewIvCz;

  private View viewTvCancel;

  private View viewTvYStartTime;

  private View viewTvYEndTime;

  private View viewTvYFb;

  private View viewLlYPreRolling;

  private View viewTvYPreCancel;

  private View viewTvYPreCall;

  /**
   * Keeps the view found under the bare id R.id.tv, which is also stored in the activity's tv
   * field.
   */
  private View viewTv;

  private View viewIvAddMemory;

  private View viewIvModifyStartTime;

  private View viewTvReplaceMud;

  private View viewTvModifyManager;

  private View viewIvMore;

  /**
   * Convenience entry point that searches the activity's whole window.
   */
  @UiThread
  public OrderOnDetailActivity_ViewBinding(OrderOnDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's view tree can
    // be found. If the layout has not been set yet, the first lookup fails because map_view cannot
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each required lookup throws if its id is absent from
   * source or the view has the wrong class. In that case binding stops at that point, and the
   * fields assigned so far stay set on the target.
   */
  @UiThread
  public OrderOnDetailActivity_ViewBinding(final OrderOnDetailActivity target, View source) {
    // The target is stored before any lookup, so even a binding that fails partway has recorded
    // its activity.
    this.target = target;

    // One scratch variable is reused for every clickable view. Each view is found first, then cast
    // into the activity's field, then saved here and given a listener.
    View view;

    // The quoted text in each call is used only to name the field in the exception message when
    // the lookup or cast fails. It does not affect which view is found.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The description mentions both the field and the click method because this one view serves
    // both roles. Lookup and cast are split so the same untyped View can later be stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.iv, "field 'ivTag' and method 'onViewClicked'");
    target.ivTag = Utils.castView(view, R.id.iv, "field 'ivTag'", ImageView.class);
    viewIvTag = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
    // any of these listeners is still pending. For example, two buttons tapped within the same
    // frame produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class calls the same activity method with the tapped view,
        // so the activity must tell the views apart, typically by v.getId(). The listener captures
        // target directly, which is why unbind must detach it.
        target.onViewClicked(v);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Bound as a plain View with no cast, so any widget class under ll_pre is accepted and the
    // activity field is typed View.
    target.llPre = Utils.findRequiredView(source, R.id.ll_pre, "field 'llPre'");
    target.tabRealOrder = Utils.findRequiredViewAsType(source, R.id.tab_real_order, "field 'tabRealOrder'", TabLayout.class);
    // Uses the same find, cast, save and listen sequence as the ivTag block above, and the same
    // pattern repeats for every other clickable view below.
    view = Utils.findRequiredView(source, R.id.ll_rolling, "field 'llRolling' and method 'onViewClicked'");
    target.llRolling = Utils.castView(view, R.id.ll_rolling, "field 'llRolling'", LinearLayout.class);
    viewLlRolling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The id ll_send_msg_home_work is bound to the field consLayoutSendMsg and cast to
    // ConstraintLayout. If the layout declares a different class under that id, the cast throws at
    // bind time.
    view = Utils.findRequiredView(source, R.id.ll_send_msg_home_work, "field 'consLayoutSendMsg' and method 'onViewClicked'");
    target.consLayoutSendMsg = Utils.castView(view, R.id.ll_send_msg_home_work, "field 'consLayoutSendMsg'", ConstraintLayout.class);
    viewSendMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Uses a different id from the field name, img_send_msg_point_home_work, so searching for the
    // field name alone will not find this id in the layouts.
    target.imgPointSendMsg = Utils.findRequiredViewAsType(source, R.id.img_send_msg_point_home_work, "field 'imgPointSendMsg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPf = Utils.findRequiredViewAsType(source, R.id.tv_pf, "field 'tvPf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire_driver, "field 'tvFireDriver' and method 'onViewClicked'");
    target.tvFireDriver = Utils.castView(view, R.id.tv_fire_driver, "field 'tvFireDriver'", TextView.class);
    viewTvFireDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alarm, "field 'tvAlarm' and method 'onViewClicked'");
    target.tvAlarm = Utils.castView(view, R.id.tv_alarm, "field 'tvAlarm'", TextView.class);
    viewTvAlarm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field llRealOrder reads the id ll_b. When renaming either the field or the id, this
    // string and the activity field must be kept consistent.
    target.llRealOrder = Utils.findRequiredView(source, R.id.ll_b, "field 'llRealOrder'");
    target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
    target.tvStatusInfoText = Utils.findRequiredViewAsType(source, R.id.tv_status_info_text, "field 'tvStatusInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chePaiFa, "field 'tvChePaiFa' and method 'onViewClicked'");
    target.tvChePaiFa = Utils.castView(view, R.id.tv_chePaiFa, "field 'tvChePaiFa'", TextView.class);
    viewTvChePaiFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ewm, "field 'tvEwm' and method 'onViewClicked'");
    target.tvEwm = Utils.castView(view, R.id.tv_ewm, "field 'tvEwm'", TextView.class);
    viewTvEwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chePai, "field 'tvChePai' and method 'onViewClicked'");
    target.tvChePai = Utils.castView(view, R.id.tv_chePai, "field 'tvChePai'", TextView.class);
    viewTvChePai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCB = Utils.findRequiredViewAsType(source, R.id.ll_c_b, "field 'llCB'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llCC = Utils.findRequiredViewAsType(source, R.id.ll_c_c, "field 'llCC'", LinearLayout.class);
    // Like llPre, this is left untyped as a plain View.
    target.llC = Utils.findRequiredView(source, R.id.ll_c, "field 'llC'");
    view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
    target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
    viewIvMapBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A non-clickable lookup placed between clickable ones. The order of lookups only matters when
    // ids are missing, because the first missing id is the one reported.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sx, "field 'ivSx' and method 'onViewClicked'");
    target.ivSx = Utils.castView(view, R.id.iv_sx, "field 'ivSx'", ImageView.class);
    viewIvSx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dw, "field 'ivDw' and method 'onViewClicked'");
    target.ivDw = Utils.castView(view, R.id.iv_dw, "field 'ivDw'", ImageView.class);
    viewIvDw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cz, "field 'ivCz' and method 'onViewClicked'");
    target.ivCz = Utils.castView(view, R.id.iv_cz, "field 'ivCz'", ImageView.class);
    viewIvCz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYNumber = Utils.findRequiredViewAsType(source, R.id.tv_y_number, "field 'tvYNumber'", TextView.class);
    // llYA and llYB are bound as untyped Views, unlike most layout fields here.
    target.llYA = Utils.findRequiredView(source, R.id.ll_y_a, "field 'llYA'");
    target.tvYInfo = Utils.findRequiredViewAsType(source, R.id.tv_y_info, "field 'tvYInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y_start_time, "field 'tvYStartTime' and method 'onViewClicked'");
    target.tvYStartTime = Utils.castView(view, R.id.tv_y_start_time, "field 'tvYStartTime'", TextView.class);
    viewTvYStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_end_time, "field 'tvYEndTime' and method 'onViewClicked'");
    target.tvYEndTime = Utils.castView(view, R.id.tv_y_end_time, "field 'tvYEndTime'", TextView.class);
    viewTvYEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYTime = Utils.findRequiredViewAsType(source, R.id.tv_y_time, "field 'tvYTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y_fb, "field 'tvYFb' and method 'onViewClicked'");
    target.tvYFb = Utils.castView(view, R.id.tv_y_fb, "field 'tvYFb'", TextView.class);
    viewTvYFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with llYA, no class is checked for this id.
    target.llYB = Utils.findRequiredView(source, R.id.ll_y_b, "field 'llYB'");
    // root is cast to RelativeLayout, so changing the root tag of that layout requires changing
    // this class and the activity field as well.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.llYPre = Utils.findRequiredView(source, R.id.ll_y_pre, "field 'llYPre'");
    target.llPreTab = Utils.findRequiredViewAsType(source, R.id.ll_pre_tab, "field 'llPreTab'", LinearLayout.class);
    target.yPreTab = Utils.findRequiredViewAsType(source, R.id.y_pre_tab, "field 'yPreTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_y_pre_rolling, "field 'llYPreRolling' and method 'onViewClicked'");
    target.llYPreRolling = Utils.castView(view, R.id.ll_y_pre_rolling, "field 'llYPreRolling'", LinearLayout.class);
    viewLlYPreRolling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYPreNum = Utils.findRequiredViewAsType(source, R.id.tv_y_pre_num, "field 'tvYPreNum'", TextView.class);
    target.tvYPreName = Utils.findRequiredViewAsType(source, R.id.tv_y_pre_name, "field 'tvYPreName'", TextView.class);
    target.tvYPrePf = Utils.findRequiredViewAsType(source, R.id.tv_y_pre_pf, "field 'tvYPrePf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_y_pre_cancel, "field 'tvYPreCancel' and method 'onViewClicked'");
    target.tvYPreCancel = Utils.castView(view, R.id.tv_y_pre_cancel, "field 'tvYPreCancel'", TextView.class);
    viewTvYPreCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_y_pre_call, "field 'tvYPreCall' and method 'onViewClicked'");
    target.tvYPreCall = Utils.castView(view, R.id.tv_y_pre_call, "field 'tvYPreCall'", TextView.class);
    viewTvYPreCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound from the generic id R.id.tv. If several layouts merged into this tree share that id,
    // the first match found under source is used.
    view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
    viewTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMemoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_memory_info, "field 'tvMemoryInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_memory, "field 'ivAddMemory' and method 'onViewClicked'");
    target.ivAddMemory = Utils.castView(view, R.id.iv_add_memory, "field 'ivAddMemory'", ImageView.class);
    viewIvAddMemory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field llScanCode is read from the id ll_a, not from an id matching its name.
    target.llScanCode = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llScanCode'", LinearLayout.class);
    // Although its name starts with rl, this field is cast to LinearLayoutCompat, so the layout
    // must declare that class or a subclass of it under rl_ShowThanksAmount.
    target.rlShowThanksAmount = Utils.findRequiredViewAsType(source, R.id.rl_ShowThanksAmount, "field 'rlShowThanksAmount'", LinearLayoutCompat.class);
    target.rlCz = Utils.findRequiredViewAsType(source, R.id.rl_cz, "field 'rlCz'", RelativeLayout.class);
    // Cast to ViewFlipper, so the activity can use flipper methods on it without its own cast.
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.tvWorkStartTime = Utils.findRequiredViewAsType(source, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
    target.tvWorkEndTime = Utils.findRequiredViewAsType(source, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_start_time, "field 'ivModifyStartTime' and method 'onViewClicked'");
    target.ivModifyStartTime = Utils.castView(view, R.id.iv_modify_start_time, "field 'ivModifyStartTime'", ImageView.class);
    viewIvModifyStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_replace_mud, "field 'tvReplaceMud' and method 'onViewClicked'");
    target.tvReplaceMud = Utils.castView(view, R.id.tv_replace_mud, "field 'tvReplaceMud'", TextView.class);
    viewTvReplaceMud = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_manager, "field 'tvModifyManager' and method 'onViewClicked'");
    target.tvModifyManager = Utils.castView(view, R.id.tv_modify_manager, "field 'tvModifyManager'", TextView.class);
    viewTvModifyManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field titleLl comes from the id ll_title. Together with the next two lookups it binds
    // the title bar views that the activity's layout must include.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'titleLl'", LinearLayout.class);
    target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
    // This is the final lookup. If the constructor returns normally, every field in the activity
    // listed here is non-null and every clickable view has its listener.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being cleared, so the nulling below can still reach
    // the activity.
    OrderOnDetailActivity target = this.target;
    // A second call finds target already null and throws instead of running again. For example,
    // calling unbind twice from lifecycle callbacks fails on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so the binding no longer refers to the activity
    // even if a later step throws.
    this.target = null;

    // This block sets every activity field assigned in the constructor back to null, in the same
    // order. Any activity code that touches these fields after unbind will get a
    // NullPointerException.
    target.mapView = null;
    target.ll = null;
    target.ivTag = null;
    target.content = null;
    target.nestedScrollView = null;
    target.llPre = null;
    target.tabRealOrder = null;
    target.llRolling = null;
    target.tvNum = null;
    target.consLayoutSendMsg = null;
    target.imgPointSendMsg = null;
    target.tvName = null;
    target.tvPf = null;
    target.tvCall = null;
    target.tvFireDriver = null;
    target.tvAlarm = null;
    target.llRealOrder = null;
    target.tvStatusInfo = null;
    target.tvStatusInfoText = null;
    target.tvChePaiFa = null;
    target.tvEwm = null;
    target.tvChePai = null;
    target.llCB = null;
    target.tvTime = null;
    target.tvTimeStart = null;
    target.tvAddress = null;
    target.tvSiteAddress = null;
    target.tvStatus = null;
    target.llCC = null;
    target.llC = null;
    target.ivMapBack = null;
    target.llTab = null;
    target.ivSx = null;
    target.ivDw = null;
    target.ivCz = null;
    target.tvPre = null;
    target.tvCancel = null;
    target.tvYNumber = null;
    target.llYA = null;
    target.tvYInfo = null;
    target.tvYStartTime = null;
    target.tvYEndTime = null;
    target.tvYTime = null;
    target.tvYFb = null;
    target.llYB = null;
    target.root = null;
    target.llYPre = null;
    target.llPreTab = null;
    target.yPreTab = null;
    target.llYPreRolling = null;
    target.tvYPreNum = null;
    target.tvYPreName = null;
    target.tvYPrePf = null;
    target.tvYPreCancel = null;
    target.tvYPreCall = null;
    target.tv = null;
    target.tvMemoryInfo = null;
    target.ivAddMemory = null;
    target.llScanCode = null;
    target.rlShowThanksAmount = null;
    target.rlCz = null;
    target.vf = null;
    target.tvWorkStartTime = null;
    target.tvWorkEndTime = null;
    target.ivModifyStartTime = null;
    target.llOrder = null;
    target.tvOrderInfo = null;
    target.tvText = null;
    target.tvReplaceMud = null;
    target.tvModifyManager = null;
    target.ivMore = null;
    target.titleLl = null;
    target.ivBaseTitleLeft = null;
    target.tvBaseTitle = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // which captured target. Nulling the saved field then releases the view from this binding.
    // Both steps are needed, because the views themselves can outlive the binding.
    viewIvTag.setOnClickListener(null);
    viewIvTag = null;
    viewLlRolling.setOnClickListener(null);
    viewLlRolling = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewTvFireDriver.setOnClickListener(null);
    viewTvFireDriver = null;
    viewTvAlarm.setOnClickListener(null);
    viewTvAlarm = null;
    viewTvChePaiFa.setOnClickListener(null);
    viewTvChePaiFa = null;
    viewTvEwm.setOnClickListener(null);
    viewTvEwm = null;
    viewTvChePai.setOnClickListener(null);
    viewTvChePai = null;
    viewIvMapBack.setOnClickListener(null);
    viewIvMapBack = null;
    viewIvSx.setOnClickListener(null);
    viewIvSx = null;
    viewIvDw.setOnClickListener(null);
    viewIvDw = null;
    viewIvCz.setOnClickListener(null);
    viewIvCz = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvYStartTime.setOnClickListener(null);
    viewTvYStartTime = null;
    viewTvYEndTime.setOnClickListener(null);
    viewTvYEndTime = null;
    viewTvYFb.setOnClickListener(null);
    viewTvYFb = null;
    viewLlYPreRolling.setOnClickListener(null);
    viewLlYPreRolling = null;
    viewTvYPreCancel.setOnClickListener(null);
    viewTvYPreCancel = null;
    viewTvYPreCall.setOnClickListener(null);
    viewTvYPreCall = null;
    // The view bound from R.id.tv is detached here like the others, even though the activity field
    // named tv was already cleared above.
    viewTv.setOnClickListener(null);
    viewTv = null;
    viewIvAddMemory.setOnClickListener(null);
    viewIvAddMemory = null;
    viewIvModifyStartTime.setOnClickListener(null);
    viewIvModifyStartTime = null;
    viewTvReplaceMud.setOnClickListener(null);
    viewTvReplaceMud = null;
    viewTvModifyManager.setOnClickListener(null);
    viewTvModifyManager = null;
    // This is the last of the clickable views. Each clickable view bound in the constructor is
    // detached exactly once in this block, in the same order as in the constructor.
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
  }
}
