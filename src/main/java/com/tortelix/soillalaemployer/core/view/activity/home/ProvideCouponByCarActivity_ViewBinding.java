/*
 * Looks up the activity's tab views by id, assigns them to its fields, and routes clicks on both
 * tab rows to onViewClicked. The two clickable row views are kept in this object so unbind can
 * remove their listeners after the activity's fields have been nulled. unbind can succeed only
 * once; later calls throw.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProvideCouponByCarActivity_ViewBinding implements Unbinder {
    private ProvideCouponByCarActivity target;

    private View waitProvideRlView;
    private View provideRecordRlView;


    @UiThread
    public ProvideCouponByCarActivity_ViewBinding(ProvideCouponByCarActivity activity) {
        // Uses the window's decor view as the search root, so every bound id must be in the
        // activity's inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProvideCouponByCarActivity_ViewBinding(final ProvideCouponByCarActivity target, View source) {
        this.target = target;



        // Each required lookup throws if the id is missing or has the wrong type. The quoted field
        // name goes into the error message.
        target.waitProvide = Utils.findRequiredViewAsType(source, R.id.wait_provide, "field 'waitProvide'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.wait_provide_rl, "field 'waitProvideRl' and method 'onViewClicked'");
        target.waitProvideRl = Utils.castView(view, R.id.wait_provide_rl, "field 'waitProvideRl'", RelativeLayout.class);
        waitProvideRlView = view;
        // Butter Knife's debouncing listener drops a repeat click until the first has been
        // handled. The activity's own isFastClick check runs on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.provide_record_rl, "field 'provideRecordRl' and method 'onViewClicked'");
        target.provideRecordRl = Utils.castView(view, R.id.provide_record_rl, "field 'provideRecordRl'", RelativeLayout.class);
        provideRecordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.waitView = Utils.findRequiredView(source, R.id.wait_view, "field 'waitView'");
        target.provideRecord = Utils.findRequiredViewAsType(source, R.id.provide_record, "field 'provideRecord'", TextView.class);
        target.recordView = Utils.findRequiredView(source, R.id.record_view, "field 'recordView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ProvideCouponByCarActivity target = this.target;
        // The first unbind nulls target, so any second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waitProvide = null;
        target.waitProvideRl = null;
        target.provideRecordRl = null;
        target.content = null;
        target.waitView = null;
        target.provideRecord = null;
        target.recordView = null;

        // Listeners are removed through the kept references because the activity's own fields were
        // already cleared above.
        waitProvideRlView.setOnClickListener(null);
        waitProvideRlView = null;
        provideRecordRlView.setOnClickListener(null);
        provideRecordRlView = null;
    }
}
