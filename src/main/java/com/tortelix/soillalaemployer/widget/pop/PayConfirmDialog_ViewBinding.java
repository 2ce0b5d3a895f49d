/*
 * Binds each PayConfirmDialog view field to its view under a source view, throwing if a required
 * id is missing or has the wrong type. Clicks on the close icon, the get-code text and the confirm
 * card all go to the single onViewClicked(View) handler. unbind reverses this: it clears the
 * target reference, sets every bound field to null and removes the three click listeners. It may
 * run only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayConfirmDialog_ViewBinding implements Unbinder {
    private PayConfirmDialog target;
    /**
     * The clickable views are kept here, apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View closeImView;
    private View getCodeTvView;
    private View confirmView;

    @UiThread
    public PayConfirmDialog_ViewBinding(PayConfirmDialog target) {
        // Uses the window's decor view as the search root, so this overload works only once the
        // dialog's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayConfirmDialog_ViewBinding(final PayConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // findRequiredView throws when the id is absent, naming the field and method in its
        // message, so a layout missing any of these views fails at bind time rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
        target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
        closeImView = view;
        // Passing v lets onViewClicked switch on the clicked view's id. The get-code and confirm
        // listeners below forward the same way, and each one drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.actualAmount = Utils.findRequiredViewAsType(source, R.id.actual_amount, "field 'actualAmount'", TextView.class);
        target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.hintLl = Utils.findRequiredViewAsType(source, R.id.hint_ll, "field 'hintLl'", LinearLayout.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        getCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.codeLl = Utils.findRequiredViewAsType(source, R.id.code_ll, "field 'codeLl'", LinearLayout.class);
        // getCode and pwd are bound as plain View because no narrower type is requested for them.
        target.getCode = Utils.findRequiredView(source, R.id.get_code, "field 'getCode'");
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
        target.pwdLl = Utils.findRequiredViewAsType(source, R.id.pwd_ll, "field 'pwdLl'", LinearLayout.class);
        target.pwd = Utils.findRequiredView(source, R.id.pwd, "field 'pwd'");
        target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
        target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", CardView.class);
        confirmView = view;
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
        PayConfirmDialog target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.closeIm = null;
        target.money = null;
        target.actualAmount = null;
        target.serviceCharge = null;
        target.hint = null;
        target.hintLl = null;
        target.codeEt = null;
        target.getCodeTv = null;
        target.codeLl = null;
        target.getCode = null;
        target.pwdEt = null;
        target.pwdLl = null;
        target.pwd = null;
        target.sureTv = null;
        target.confirm = null;

        // Listeners are removed through the saved views because the matching fields on target were
        // already set to null above.
        closeImView.setOnClickListener(null);
        closeImView = null;
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
