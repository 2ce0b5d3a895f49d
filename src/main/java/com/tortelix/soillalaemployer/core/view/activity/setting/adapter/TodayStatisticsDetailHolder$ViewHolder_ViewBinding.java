/*
 * Fills the view fields of a TodayStatisticsDetailHolder.ViewHolder from its row view and clears
 * them again, implementing ButterKnife's Unbinder. The constructor looks up each required view by
 * resource id and casts it to the declared type. unbind nulls every field the constructor set and
 * may run only once per binding. ButterKnife.bind in the holder's constructor creates this object,
 * so the fields assigned here must stay in step with the @BindView fields there.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TodayStatisticsDetailHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private TodayStatisticsDetailHolder.ViewHolder target;

    /**
     * Runs on the UI thread while the row is created. Each lookup throws, naming the field, if
     * source lacks the id or the view has another type, so a layout without, for example, car_num
     * cannot be bound at all.
     */
    @UiThread
    public TodayStatisticsDetailHolder$ViewHolder_ViewBinding(TodayStatisticsDetailHolder.ViewHolder target, View source) {
        this.target = target;

        target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
        target.tvRouteType = Utils.findRequiredViewAsType(source, R.id.tv_route_type, "field 'tvRouteType'", TextView.class);
        target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
        target.trackHint = Utils.findRequiredViewAsType(source, R.id.track_hint, "field 'trackHint'", TextView.class);
        target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
        target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
        target.carNumRl = Utils.findRequiredViewAsType(source, R.id.car_num_rl, "field 'carNumRl'", RelativeLayout.class);
        target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvConsultPrice = Utils.findRequiredViewAsType(source, R.id.tv_consult_price, "field 'tvConsultPrice'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvThanksMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksMoneyTip'", TextView.class);
        target.carView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'carView'", CardView.class);
    }

    /**
     * Drops the holder's references to its views so they can be released with the row.
     */
    @Override
    @CallSuper
    public void unbind() {
        TodayStatisticsDetailHolder.ViewHolder target = this.target;
        // The local copy is taken and the field nulled before clearing, so a repeated call throws
        // instead of clearing the holder a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields the constructor assigned; a field added there needs a matching
        // line here.
        target.carNum = null;
        target.tvRouteType = null;
        target.viewTrack = null;
        target.trackHint = null;
        target.confirmArrive = null;
        target.exceptionHint = null;
        target.carNumRl = null;
        target.lineLl = null;
        target.projectName = null;
        target.startTime = null;
        target.siteName = null;
        target.endTime = null;
        target.addressLl = null;
        target.tvState = null;
        target.tvConsultPrice = null;
        target.tvPriceType = null;
        target.tvPrice = null;
        target.tvThanksMoneyTip = null;
        target.carView = null;
    }
}
