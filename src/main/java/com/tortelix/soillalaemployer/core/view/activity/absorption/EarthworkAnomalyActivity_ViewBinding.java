/*
 * Butter Knife binding for EarthworkAnomalyActivity. The constructor looks up each annotated view
 * by id under the given root and assigns it to the activity's field. Butter Knife's required
 * lookups throw when an id is missing or has the wrong type, so a layout change must keep these
 * ids. sure_tv also gets a debouncing click listener that forwards to onViewClicked. That view is
 * kept in sureTvView so unbind can detach the listener after clearing every bound field.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class EarthworkAnomalyActivity_ViewBinding implements Unbinder {
    private EarthworkAnomalyActivity target;

    /**
     * Holds the only view that has a listener here, so unbind can remove that listener without
     * another lookup.
     */
    private View sureTvView;

    @UiThread
    public EarthworkAnomalyActivity_ViewBinding(EarthworkAnomalyActivity target) {
        // The single-argument form uses the window's decor view as the root, so any view in the
        // activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarthworkAnomalyActivity_ViewBinding(final EarthworkAnomalyActivity target, View source) {
        this.target = target;

        View view;
        target.scanResultTitleTv = Utils.findRequiredViewAsType(source, R.id.scan_result_title_tv, "field 'scanResultTitleTv'", TextView.class);
        target.scanResultCardTypeTv = Utils.findRequiredViewAsType(source, R.id.scan_result_card_type_tv, "field 'scanResultCardTypeTv'", TextView.class);
        target.scanResultCouponNumTv = Utils.findRequiredViewAsType(source, R.id.scan_result_coupon_num_tv, "field 'scanResultCouponNumTv'", TextView.class);
        target.scanResultSpecsTv = Utils.findRequiredViewAsType(source, R.id.scan_result_specs_tv, "field 'scanResultSpecsTv'", TextView.class);
        target.assignableCauseTypeTv = Utils.findRequiredViewAsType(source, R.id.assignable_cause_type_tv, "field 'assignableCauseTypeTv'", TextView.class);
        target.assignableCauseTypeLl = Utils.findRequiredViewAsType(source, R.id.assignable_cause_type_ll, "field 'assignableCauseTypeLl'", LinearLayout.class);
        target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
        target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
        target.feedbackRl = Utils.findRequiredViewAsType(source, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
        // The view is fetched untyped first because both the field and the click listener need it;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first is
        // released. The activity's isFastClick guard applies on top of that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.lvPhotos = Utils.findRequiredViewAsType(source, R.id.lv_photos, "field 'lvPhotos'", GridView.class);
        target.gvLl = Utils.findRequiredViewAsType(source, R.id.gv_ll, "field 'gvLl'", LinearLayout.class);
        target.tickerSpec = Utils.findRequiredViewAsType(source, R.id.ticker_spec, "field 'tickerSpec'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarthworkAnomalyActivity target = this.target;
        // The target is nulled first, so calling unbind a second time throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanResultTitleTv = null;
        target.scanResultCardTypeTv = null;
        target.scanResultCouponNumTv = null;
        target.scanResultSpecsTv = null;
        target.assignableCauseTypeTv = null;
        target.assignableCauseTypeLl = null;
        target.feedbackEdit = null;
        target.contentLength = null;
        target.feedbackRl = null;
        target.sureTv = null;
        target.lvPhotos = null;
        target.gvLl = null;
        target.tickerSpec = null;

        // Detaches the listener so the view no longer calls into the activity.
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
