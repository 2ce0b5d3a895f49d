/*
 * Binds the trade detail activity's views by id into its fields and makes the ivPhone view call
 * onViewClicked when tapped. unbind clears both. Every lookup is required, so the binding must be
 * built after the layout is set, or it throws at the first missing id.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * ButterKnife binding for TradeOrderDetailActivity (the generated class the tree lacked): binds
 * the 9 @BindView fields and routes the @OnClick view to onViewClicked through
 * DebouncingOnClickListener.
 */
public class TradeOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. unbind throws if it is already null.
     */
    private TradeOrderDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View viewIvPhone;

    /**
     * Searches the whole window through its decor view, which requires the activity's content view
     * to be set already.
     */
    @UiThread
    public TradeOrderDetailActivity_ViewBinding(TradeOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils lookup throws IllegalStateException with the quoted description when the id is
     * missing or the view has another type.
     */
    @UiThread
    public TradeOrderDetailActivity_ViewBinding(final TradeOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNameType = Utils.findRequiredViewAsType(source, R.id.tv_name_type, "field 'tvNameType'", TextView.class);
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // ivPhone is both a field and the click source, so it is found once and then cast. The
        // cast is to LinearLayout, so the layout must use that type under iv_phone.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", LinearLayout.class);
        viewIvPhone = view;
        // onViewClicked takes no argument, so the tapped view is not passed on. Repeat taps that
        // arrive before the listener re-enables itself are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null, and null marks
        // the binding as cleared.
        TradeOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null, so any later use of them after unbind fails.
        target.typeTv = null;
        target.tvName = null;
        target.tvNameType = null;
        target.lay = null;
        target.tvSum = null;
        target.tvId = null;
        target.tvTime = null;
        target.tvPhone = null;
        target.ivPhone = null;

        // Detaching the listener releases the anonymous listener's reference to the activity.
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
    }
}
