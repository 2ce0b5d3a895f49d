/*
 * Looks up the activity's views by id, stores them in the activity's fields and makes three of
 * them send taps to clickView. unbind reverses both steps. Every lookup is required, so the
 * binding must be built after the layout is set, or it throws on the first missing id. The binding
 * holds the target and the three tapped views until unbind, which may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * ButterKnife binding for TraceOrderDetailActivity (the generated class the tree lacked): binds
 * the 14 @BindView fields and routes the 3 @OnClick views to clickView through
 * DebouncingOnClickListener.
 */
public class TraceOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect that the bindings are
     * already cleared.
     */
    private TraceOrderDetailActivity target;

    /**
     * The tapped views are kept here so unbind can remove their listeners. confir has no field on
     * the target, so viewConfir is the only reference to it.
     */
    private View viewCalendarIv;
    private View viewDataRl;
    private View viewConfir;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * content. This only works once the content view is set.
     */
    @UiThread
    public TraceOrderDetailActivity_ViewBinding(TraceOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup goes through Utils, which throws IllegalStateException with the quoted
     * description when an id is absent or has the wrong view type. A layout that lacks any of
     * these ids therefore fails here rather than later with a null field.
     */
    @UiThread
    public TraceOrderDetailActivity_ViewBinding(final TraceOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The same view object serves as both the field and the click source, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.calendar_iv, "field 'calendarIv' and method 'clickView'");
        target.calendarIv = Utils.castView(view, R.id.calendar_iv, "field 'calendarIv'", ImageView.class);
        viewCalendarIv = view;
        // The tapped view is passed on, so clickView tells calendar_iv, data_rl and confir apart
        // by id. The debouncing listener suppresses repeat taps that arrive before it re-enables
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.data_rl, "field 'dataRl' and method 'clickView'");
        target.dataRl = Utils.castView(view, R.id.data_rl, "field 'dataRl'", RelativeLayout.class);
        viewDataRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // These views are only bound to fields and get no listener.
        target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        target.headImgIv = Utils.findRequiredViewAsType(source, R.id.head_img_iv, "field 'headImgIv'", ImageView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
        target.driverNameTv = Utils.findRequiredViewAsType(source, R.id.driver_name_tv, "field 'driverNameTv'", TextView.class);
        target.driverRl = Utils.findRequiredViewAsType(source, R.id.driver_rl, "field 'driverRl'", RelativeLayout.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        // dividerBase is stored as a plain View with no cast, so any view type under that id is
        // accepted.
        target.dividerBase = Utils.findRequiredView(source, R.id.divider_base, "field 'dividerBase'");
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
        // confir is bound only for clicks, so nothing on the target is assigned.
        view = Utils.findRequiredView(source, R.id.confir, "method 'clickView'");
        viewConfir = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the fields can still be cleared after this.target is nulled.
        TraceOrderDetailActivity target = this.target;
        // A second unbind throws instead of failing on already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from touching views of a layout it no longer
        // shows.
        target.calendarIv = null;
        target.dataRl = null;
        target.fragmentContent = null;
        target.headImgIv = null;
        target.countTv = null;
        target.carNumTv = null;
        target.driverNameTv = null;
        target.driverRl = null;
        target.dataTv = null;
        target.dividerBase = null;
        target.money = null;
        target.payTv = null;
        target.moneyHint = null;
        target.payLl = null;

        // Removing the listeners drops the anonymous listeners, which each hold the target, so the
        // views no longer keep the activity reachable.
        viewCalendarIv.setOnClickListener(null);
        viewCalendarIv = null;
        viewDataRl.setOnClickListener(null);
        viewDataRl = null;
        viewConfir.setOnClickListener(null);
        viewConfir = null;
    }
}
