/*
 * Fills the six @BindView fields of a ModifyStartTimeDialog from its layout and routes taps on
 * each of those views to the dialog's single onViewClicked(View), which switches on the view id.
 * Each view is looked up, cast to its field's type, kept in a private field and given a debounced
 * listener. unbind reverses both steps, nulling the dialog's fields and removing every listener.
 * The dialog's TextView fields stay null until the constructor has run, and unbind may run only
 * once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ModifyStartTimeDialog_ViewBinding implements Unbinder {
    private ModifyStartTimeDialog target;

    /**
     * These private copies let unbind remove the listeners even after the dialog's own fields have
     * been cleared.
     */
    private View viewIvClose;
    private View viewTvStartDate;
    private View viewTvEndDate;
    private View viewTvWorkStartTime;
    private View viewTvWorkEndTime;
    private View viewTvModify;

    @UiThread
    public ModifyStartTimeDialog_ViewBinding(ModifyStartTimeDialog target) {
        // Without an explicit root, the lookup searches the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyStartTimeDialog_ViewBinding(final ModifyStartTimeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if iv_close is missing, naming both the field and the method in
        // the message.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // castView checks that the view is an ImageView and fails with the field name otherwise.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on so that onViewClicked can tell the six views apart
                // by id.
                target.onViewClicked(v);
            }
        });
        // The same find, cast, store and listen steps repeat for each remaining id.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        viewTvStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        viewTvEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_start_time, "field 'tvWorkStartTime' and method 'onViewClicked'");
        target.tvWorkStartTime = Utils.castView(view, R.id.tv_work_start_time, "field 'tvWorkStartTime'", TextView.class);
        viewTvWorkStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_end_time, "field 'tvWorkEndTime' and method 'onViewClicked'");
        target.tvWorkEndTime = Utils.castView(view, R.id.tv_work_end_time, "field 'tvWorkEndTime'", TextView.class);
        viewTvWorkEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
        target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
        viewTvModify = view;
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
        // The local copy keeps the dialog reachable for nulling its fields after this.target is
        // cleared.
        ModifyStartTimeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the dialog's references to the views.
        target.ivClose = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvWorkStartTime = null;
        target.tvWorkEndTime = null;
        target.tvModify = null;

        // Removing each listener releases the anonymous class that captured target.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvStartDate.setOnClickListener(null);
        viewTvStartDate = null;
        viewTvEndDate.setOnClickListener(null);
        viewTvEndDate = null;
        viewTvWorkStartTime.setOnClickListener(null);
        viewTvWorkStartTime = null;
        viewTvWorkEndTime.setOnClickListener(null);
        viewTvWorkEndTime = null;
        viewTvModify.setOnClickListener(null);
        viewTvModify = null;
    }
}
