/*
 * Assigns SetPswActivity's two password boxes, its submit view and its top container from views
 * found by id in the window's decor view. No click listeners are set here. unbind() clears the
 * four fields and throws if called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SetPswActivity_ViewBinding implements Unbinder {
    private SetPswActivity target;


    @UiThread
    public SetPswActivity_ViewBinding(SetPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPswActivity_ViewBinding(final SetPswActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or holds a different view type, so layout
        // changes show up when the activity binds.
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        target.pswAgainEt = Utils.findRequiredViewAsType(source, R.id.psw_again_et, "field 'pswAgainEt'", EditText.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
        target.setPswRl = Utils.findRequiredViewAsType(source,R.id.set_psw_rl,"field 'setPswRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() call fail the null check.
        this.target = null;

        target.pswEt = null;
        target.pswAgainEt = null;
        target.loginTv = null;
        target.setPswRl = null;
    }
}
