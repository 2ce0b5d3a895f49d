/*
 * Binds WorkNotifyNewActivity's layout views to its fields and routes clicks on the start-time
 * row, end-time row and confirm button to target.onViewClicked, following the ButterKnife Unbinder
 * contract. The constructor looks up each required view by id, casting it where a typed field
 * needs it. It keeps the three clickable views in its own fields so that unbind can detach their
 * listeners later. unbind clears the target reference first, then every bound field and listener,
 * so a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

/**
 * 工作通知
 */
public class WorkNotifyNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. A null value marks the bindings as cleared, which
     * is how a repeated unbind is detected.
     */
    private WorkNotifyNewActivity target;

    /**
     * These are held here, apart from the activity's fields, so that unbind can still reach the
     * three clickable views to remove their listeners after the activity fields are nulled.
     */
    private View startTimeLlView;
    private View endTimeLlView;
    private View confirmView;

    @UiThread
    public WorkNotifyNewActivity_ViewBinding(WorkNotifyNewActivity target) {
        // Uses the window's decor view as the lookup root. The activity's content must therefore
        // already be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WorkNotifyNewActivity_ViewBinding(final WorkNotifyNewActivity target, View source) {
        this.target = target;

        target.startTimeHint = Utils.findRequiredViewAsType(source, R.id.start_time_hint, "field 'startTimeHint'", TextView.class);
        target.startTimeView = Utils.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
        // One local is reused for each clickable view. It is cast into the typed target field and
        // also stored uncast for later unbinding.
        View view;
        view = Utils.findRequiredView(source, R.id.start_time_ll, "field 'startTimeLl' and method 'onViewClicked'");
        target.startTimeLl = Utils.castView(view, R.id.start_time_ll, "field 'startTimeLl'", LinearLayout.class);
        startTimeLlView = view;
        // The debouncing listener drops rapid repeat taps. All three clickable views call the same
        // onViewClicked, which has to tell them apart from the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.endTimeHint = Utils.findRequiredViewAsType(source, R.id.end_time_hint, "field 'endTimeHint'", TextView.class);
        target.endTimeView = Utils.findRequiredView(source, R.id.end_time_view, "field 'endTimeView'");
        view = Utils.findRequiredView(source, R.id.end_time_ll, "field 'endTimeLl' and method 'onViewClicked'");
        target.endTimeLl = Utils.castView(view, R.id.end_time_ll, "field 'endTimeLl'", LinearLayout.class);
        endTimeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining fields, including the five year-to-minute WheelViews, are bound without
        // listeners, so unbind only nulls them.
        target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
        target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
        target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
        target.hourWheelview = Utils.findRequiredViewAsType(source, R.id.hour_wheelview, "field 'hourWheelview'", WheelView.class);
        target.minuteWheelview = Utils.findRequiredViewAsType(source, R.id.minute_wheelview, "field 'minuteWheelview'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
        confirmView = view;
        // The confirm button shares the same click handler as the two time rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkNotifyNewActivity target = this.target;
        // Guards against a second unbind. By then target is already null, so continuing would
        // clear nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so a re-entrant call hits the guard above.
        this.target = null;

        target.startTimeHint = null;
        target.startTimeView = null;
        target.startTimeLl = null;
        target.endTimeHint = null;
        target.endTimeView = null;
        target.endTimeLl = null;
        target.timeRl = null;
        target.startTime = null;
        target.endTime = null;
        target.timeLl = null;
        target.yearWheelview = null;
        target.monthWheelview = null;
        target.dayWheelview = null;
        target.hourWheelview = null;
        target.minuteWheelview = null;
        target.confirm = null;

        // Removing the listeners drops the anonymous DebouncingOnClickListener instances, each of
        // which captures the activity, from views that may outlive it.
        startTimeLlView.setOnClickListener(null);
        startTimeLlView = null;
        endTimeLlView.setOnClickListener(null);
        endTimeLlView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
