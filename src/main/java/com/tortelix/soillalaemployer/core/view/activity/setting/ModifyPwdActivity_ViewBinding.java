/*
 * Binds the password-change screen's widgets from a root view onto a ModifyPwdActivity, and undoes
 * that binding in unbind. The constructors fill the activity's three EditText fields and its
 * confirm TextView. Clicks on the confirm view and on the forgot-password view both go, debounced,
 * to the activity's onViewClicked with the clicked view, so that method must tell them apart by
 * id. The one-argument constructor looks inside the window's decor view, so it has to run after
 * the layout is set. unbind works only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View sureTvView;
    private View forgetPassWordView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        target.oldPswEt = Utils.findRequiredViewAsType(source, R.id.old_psw_et, "field 'oldPswEt'", EditText.class);
        target.newPswEt = Utils.findRequiredViewAsType(source, R.id.new_psw_et, "field 'newPswEt'", EditText.class);
        target.againPswEt = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'againPswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        // The view is kept here as well as in target.sureTv because unbind has to detach the
        // listener after the target field is nulled.
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The forgot-password view has no field on the activity, so this reference is the only
        // handle unbind has for removing its listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_pass_word, "method 'onViewClicked'");
        forgetPassWordView = view;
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
        ModifyPwdActivity target = this.target;
        // The target is cleared before anything else, so a second unbind call fails here instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPswEt = null;
        target.newPswEt = null;
        target.againPswEt = null;
        target.sureTv = null;

        sureTvView.setOnClickListener(null);
        sureTvView = null;
        forgetPassWordView.setOnClickListener(null);
        forgetPassWordView = null;
    }
}
