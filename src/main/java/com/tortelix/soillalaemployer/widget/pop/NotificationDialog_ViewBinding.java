/*
 * Connects a NotificationDialog's fields to views found by id in its layout, and sends clicks on
 * thirteen of those views to the dialog's single onViewClicked(View) handler. The constructor
 * looks up each required view, casts it into the matching dialog field, keeps a private reference
 * for every clickable view and installs a debouncing click listener on it. unbind undoes all of
 * this in one pass. The binder holds the dialog as its target until unbind, and unbind may succeed
 * only once: a second call throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

/**
 * @Description 通知
 */
public class NotificationDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled; it becomes null after unbind, and unbind uses that null
     * as its "already cleared" marker.
     */
    private NotificationDialog target;

    /**
     * Click sources are kept so unbind can detach their listeners; the views for start_rl, end_rl,
     * cancel_tv and sure_tv have no dialog field and are reachable only through these references.
     */
    private View viewClear;
    private View viewStartDateHint;
    private View viewStartDate;
    private View viewEndDateHint;
    private View viewEndDate;
    private View viewEnterStart;
    private View viewEnterEnd;
    private View viewStartLl;
    private View viewEndLl;
    private View viewStartRl;
    private View viewEndRl;
    private View viewCancelTv;
    private View viewSureTv;

    @UiThread
    public NotificationDialog_ViewBinding(NotificationDialog target) {
        // Searches the dialog window's decor view, so the dialog's content view must already be
        // set, or the required lookups below cannot find their ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the description string when the id is absent
        // from the layout, and castView then checks the widget class, so a layout that changes
        // clear to another widget type fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
        target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
        viewClear = view;
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // pending, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound view passes itself to the same handler, so the dialog has to tell
                // them apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_date_hint, "field 'startDateHint' and method 'onViewClicked'");
        target.startDateHint = Utils.castView(view, R.id.start_date_hint, "field 'startDateHint'", TextView.class);
        viewStartDateHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_date, "field 'startDateTv' and method 'onViewClicked'");
        target.startDateTv = Utils.castView(view, R.id.start_date, "field 'startDateTv'", TextView.class);
        viewStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date_hint, "field 'endDateHint' and method 'onViewClicked'");
        target.endDateHint = Utils.castView(view, R.id.end_date_hint, "field 'endDateHint'", TextView.class);
        viewEndDateHint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDateTv' and method 'onViewClicked'");
        target.endDateTv = Utils.castView(view, R.id.end_date, "field 'endDateTv'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three wheel views are only assigned to fields and get no click listener, so their
        // scrolling is handled entirely by the dialog.
        target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
        target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
        target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.enter_start, "field 'enterStart' and method 'onViewClicked'");
        target.enterStart = Utils.castView(view, R.id.enter_start, "field 'enterStart'", ImageView.class);
        viewEnterStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // startTime and endTime are display-only text fields with no click handling.
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.enter_end, "field 'enterEnd' and method 'onViewClicked'");
        target.enterEnd = Utils.castView(view, R.id.enter_end, "field 'enterEnd'", ImageView.class);
        viewEnterEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_ll, "field 'startLl' and method 'onViewClicked'");
        target.startLl = Utils.castView(view, R.id.start_ll, "field 'startLl'", LinearLayout.class);
        viewStartLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_ll, "field 'endLl' and method 'onViewClicked'");
        target.endLl = Utils.castView(view, R.id.end_ll, "field 'endLl'", LinearLayout.class);
        viewEndLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These last four views are looked up only to attach click listeners; no dialog field
        // receives them.
        view = Utils.findRequiredView(source, R.id.start_rl, "method 'onViewClicked'");
        viewStartRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_rl, "method 'onViewClicked'");
        viewEndRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
        viewCancelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
        viewSureTv = view;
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
        NotificationDialog target = this.target;
        // A repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else makes any later unbind fail at the check above.
        this.target = null;

        // The dialog's view fields are nulled so it drops its references to the view tree; any
        // dialog code that reads them after unbind sees null.
        target.clear = null;
        target.startDateHint = null;
        target.startDateTv = null;
        target.endDateHint = null;
        target.endDateTv = null;
        target.yearWheelview = null;
        target.monthWheelview = null;
        target.dayWheelview = null;
        target.enterStart = null;
        target.startTime = null;
        target.enterEnd = null;
        target.endTime = null;
        target.startLl = null;
        target.endLl = null;

        // Removing each listener breaks the link from the view back to this binder and the dialog;
        // the field is nulled right after so it cannot be used again.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewStartDateHint.setOnClickListener(null);
        viewStartDateHint = null;
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDateHint.setOnClickListener(null);
        viewEndDateHint = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewEnterStart.setOnClickListener(null);
        viewEnterStart = null;
        viewEnterEnd.setOnClickListener(null);
        viewEnterEnd = null;
        viewStartLl.setOnClickListener(null);
        viewStartLl = null;
        viewEndLl.setOnClickListener(null);
        viewEndLl = null;
        viewStartRl.setOnClickListener(null);
        viewStartRl = null;
        viewEndRl.setOnClickListener(null);
        viewEndRl = null;
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
