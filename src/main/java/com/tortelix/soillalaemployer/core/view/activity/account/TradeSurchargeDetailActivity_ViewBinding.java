/*
 * Attaches TradeSurchargeDetailActivity's annotated fields to views found under a root view. It
 * routes clicks on the message, phone, cancel and OK views to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. The four clickable views are
 * kept so that unbind can remove their listeners. unbind clears every bound field and may run only
 * once.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TradeSurchargeDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null, and that is how a second call is detected.
     */
    private TradeSurchargeDetailActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View ivMsgView;
    private View ivPhoneView;
    private View tvCancelView;
    private View tvOkView;

    @UiThread
    public TradeSurchargeDetailActivity_ViewBinding(TradeSurchargeDetailActivity target) {
        // Uses the whole window's decor view, so the layout must already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradeSurchargeDetailActivity_ViewBinding(TradeSurchargeDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field in the message.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // Clickable views are found first and then cast, so a failure message names both the field
        // and onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        ivMsgView = view;
        // All four listeners call the same onViewClicked, which dispatches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llM = Utils.findRequiredViewAsType(source, R.id.ll_m, "field 'llM'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeSurchargeDetailActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv = null;
        target.tvCardNo = null;
        target.tvName = null;
        target.ivMsg = null;
        target.ivPhone = null;
        target.tvType = null;
        target.tvTypeInfo = null;
        target.ll = null;
        target.tvMoney = null;
        target.tvCancel = null;
        target.tvOk = null;
        target.llM = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // the activity reachable.
        ivMsgView.setOnClickListener(null);
        ivMsgView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
