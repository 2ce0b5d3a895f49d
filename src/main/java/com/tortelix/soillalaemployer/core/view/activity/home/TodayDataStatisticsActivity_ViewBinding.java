/*
 * Attaches one debounced click listener to ll_today_statis_pre_project_num that calls the
 * activity's onClick. No activity fields are assigned. The clicked view is kept so unbind can
 * detach the listener later.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds no fields, only one click binding.
 */
public final class TodayDataStatisticsActivity_ViewBinding implements Unbinder {
    private TodayDataStatisticsActivity target;

    private View clickView;

    @UiThread
    public TodayDataStatisticsActivity_ViewBinding(TodayDataStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TodayDataStatisticsActivity_ViewBinding(final TodayDataStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found under source. The message names the onClick method.
        view = Utils.findRequiredView(source, R.id.ll_today_statis_pre_project_num, "method 'onClick'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TodayDataStatisticsActivity target = this.target;
        // The first unbind nulls target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listener drops the anonymous listener's captured reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
