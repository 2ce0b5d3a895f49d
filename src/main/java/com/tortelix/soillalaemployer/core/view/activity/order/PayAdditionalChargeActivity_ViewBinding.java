/*
 * Connects PayAdditionalChargeActivity's view fields to its layout and sends taps on seven views
 * to the activity's single onViewClicked(View) through ButterKnife's debouncing listener. The
 * constructor finds each view by id and casts it to the field's type. For clickable views it also
 * keeps the view and attaches the listener. unbind clears every field and then every listener. The
 * layout has four parallel rows (empty, lockCar, delay and allowance), each with a select image, a
 * hint, an edit field and a container. Owner, total, payment, counter and gallery views sit
 * alongside them.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayAdditionalChargeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind, which uses null to detect
     * a repeated call.
     */
    private PayAdditionalChargeActivity target;

    /**
     * References to the seven clickable views, kept apart from the target's fields so their
     * listeners can still be removed after those fields are set to null.
     */
    private View callOwnerView;
    private View msgImgView;
    private View emptySelectView;
    private View lockCarSelectView;
    private View delaySelectView;
    private View allowanceSelectView;
    private View payTvView;


    @UiThread
    public PayAdditionalChargeActivity_ViewBinding(PayAdditionalChargeActivity target) {
        // The single-argument form binds against the window's decor view, which holds the
        // activity's content, so it works only after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayAdditionalChargeActivity_ViewBinding(final PayAdditionalChargeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when
        // R.id.owner_name is absent or is not a TextView. A mismatched layout therefore fails
        // during binding.
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        // Each clickable view takes four steps: find it, cast it with castView, remember it in a
        // private field, then attach the listener. The description string names both the field and
        // the method for error messages.
        view = Utils.findRequiredView(source, R.id.call_owner, "field 'callOwner' and method 'onViewClicked'");
        target.callOwner = Utils.castView(view, R.id.call_owner, "field 'callOwner'", ImageView.class);
        callOwnerView = view;
        // All seven listeners call the same onViewClicked, so the activity must tell taps apart by
        // the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.msg_img, "field 'msgImg' and method 'onViewClicked'");
        target.msgImg = Utils.castView(view, R.id.msg_img, "field 'msgImg'", ImageView.class);
        msgImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field named hint is bound to R.id.hint_02. Renaming either side must keep this
        // pairing.
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint_02, "field 'hint'", TextView.class);
        // Starts the first charge row: select image, hint, edit field and RelativeLayout
        // container. The same pattern repeats below for lockCar, delay and allowance, with
        // matching ids.
        view = Utils.findRequiredView(source, R.id.empty_select, "field 'emptySelect' and method 'onViewClicked'");
        target.emptySelect = Utils.castView(view, R.id.empty_select, "field 'emptySelect'", ImageView.class);
        emptySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
        target.emptyEdit = Utils.findRequiredViewAsType(source, R.id.empty_edit, "field 'emptyEdit'", EditText.class);
        target.emptyChargeRl = Utils.findRequiredViewAsType(source, R.id.empty_charge_rl, "field 'emptyChargeRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lock_car_select, "field 'lockCarSelect' and method 'onViewClicked'");
        target.lockCarSelect = Utils.castView(view, R.id.lock_car_select, "field 'lockCarSelect'", ImageView.class);
        lockCarSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lockCarHint = Utils.findRequiredViewAsType(source, R.id.lock_car_hint, "field 'lockCarHint'", TextView.class);
        target.lockCarEdit = Utils.findRequiredViewAsType(source, R.id.lock_car_edit, "field 'lockCarEdit'", EditText.class);
        target.lockCarChargeRl = Utils.findRequiredViewAsType(source, R.id.lock_car_charge_rl, "field 'lockCarChargeRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.delay_select, "field 'delaySelect' and method 'onViewClicked'");
        target.delaySelect = Utils.castView(view, R.id.delay_select, "field 'delaySelect'", ImageView.class);
        delaySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.delayHint = Utils.findRequiredViewAsType(source, R.id.delay_hint, "field 'delayHint'", TextView.class);
        target.delayEdit = Utils.findRequiredViewAsType(source, R.id.delay_edit, "field 'delayEdit'", EditText.class);
        target.delayChargeRl = Utils.findRequiredViewAsType(source, R.id.delay_charge_rl, "field 'delayChargeRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.allowance_select, "field 'allowanceSelect' and method 'onViewClicked'");
        target.allowanceSelect = Utils.castView(view, R.id.allowance_select, "field 'allowanceSelect'", ImageView.class);
        allowanceSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.allowanceHint = Utils.findRequiredViewAsType(source, R.id.allowance_hint, "field 'allowanceHint'", TextView.class);
        target.allowanceEdit = Utils.findRequiredViewAsType(source, R.id.allowance_edit, "field 'allowanceEdit'", EditText.class);
        target.allowanceRl = Utils.findRequiredViewAsType(source, R.id.allowance_rl, "field 'allowanceRl'", RelativeLayout.class);
        // The total and money text views sit outside the four rows and have no click handling.
        target.totalHint = Utils.findRequiredViewAsType(source, R.id.total_hint, "field 'totalHint'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        // The pay button is the seventh and last clickable view.
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvNum, tvOn, rlNum, payRl, editRl, gallery, contentLl and emptyView are plain lookups
        // with no listener.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
        target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
        target.editRl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'editRl'", RelativeLayout.class);
        // gallery is typed as android.widget.Gallery, so the view with this id must be a Gallery
        // or a subclass of it.
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
        target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayAdditionalChargeActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound, so the activity holds no views once
        // unbind returns.
        target.ownerName = null;
        target.callOwner = null;
        target.msgImg = null;
        target.hint = null;
        target.emptySelect = null;
        target.emptyHint = null;
        target.emptyEdit = null;
        target.emptyChargeRl = null;
        target.lockCarSelect = null;
        target.lockCarHint = null;
        target.lockCarEdit = null;
        target.lockCarChargeRl = null;
        target.delaySelect = null;
        target.delayHint = null;
        target.delayEdit = null;
        target.delayChargeRl = null;
        target.allowanceSelect = null;
        target.allowanceHint = null;
        target.allowanceEdit = null;
        target.allowanceRl = null;
        target.totalHint = null;
        target.money = null;
        target.moneyHint = null;
        target.payTv = null;
        target.tvNum = null;
        target.tvOn = null;
        target.rlNum = null;
        target.payRl = null;
        target.editRl = null;
        target.gallery = null;
        target.contentLl = null;
        target.emptyView = null;

        // Listeners are removed from the saved views, which drops each listener's reference to the
        // activity. The saved references are then cleared.
        callOwnerView.setOnClickListener(null);
        callOwnerView = null;
        msgImgView.setOnClickListener(null);
        msgImgView = null;
        emptySelectView.setOnClickListener(null);
        emptySelectView = null;
        lockCarSelectView.setOnClickListener(null);
        lockCarSelectView = null;
        delaySelectView.setOnClickListener(null);
        delaySelectView = null;
        allowanceSelectView.setOnClickListener(null);
        allowanceSelectView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
    }
}
