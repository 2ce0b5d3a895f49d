/*
 * Connects ApplyStopWorkActivity to its layout. The constructor finds five views by id and stores
 * them in the activity's fields. Clicks on the start time, end time and submit views go to
 * onViewClicked through a debouncing listener. Those three views are also kept here, so unbind can
 * remove their listeners after nulling the activity's fields; unbind throws if called a second
 * time.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ApplyStopWorkActivity_ViewBinding implements Unbinder {
    private ApplyStopWorkActivity target;

    private View startTimeView;
    private View endTimeView;
    private View submitTvView;

    @UiThread
    public ApplyStopWorkActivity_ViewBinding(ApplyStopWorkActivity target) {
        // Searches from the decor view, so the content layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyStopWorkActivity_ViewBinding(final ApplyStopWorkActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class throws; the string names the field and the
        // handler in that message.
        View startTime = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(startTime, R.id.start_time, "field 'startTime'", TextView.class);
        startTimeView = startTime;
        startTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View endTime = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(endTime, R.id.end_time, "field 'endTime'", TextView.class);
        endTimeView = endTime;
        endTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The editor and its counter are only bound as fields and get no click listener.
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.textLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'textLength'", TextView.class);
        View submitTv = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(submitTv, R.id.submit_tv, "field 'submitTv'", TextView.class);
        submitTvView = submitTv;
        // A disabled view receives no clicks, so onViewClicked sees submit only while
        // updateSubmitState has it enabled.
        submitTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyStopWorkActivity target = this.target;
        // Clearing target first makes any repeated call throw rather than act twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.startTime = null;
        target.endTime = null;
        target.contentEdit = null;
        target.textLength = null;
        target.submitTv = null;

        // Each listener holds the activity through the captured target, so it is removed; the
        // private fields are used because the activity's fields are already null.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
