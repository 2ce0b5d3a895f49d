/*
 * Looks up the register screen's views by resource id and assigns them to the fields of a
 * RegisterActivity. It also hooks seven of those views to that activity's single onClick(View)
 * handler. The constructor must run after the activity's layout is in place, because every lookup
 * is required and fails when an id is absent. The seven clickable views are also kept in private
 * fields here, so that unbind() can detach their listeners after it nulls the activity's fields.
 * One instance binds one activity once, and unbind() may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound. unbind() sets it to null, and that null is how a second unbind() call
     * is detected.
     */
    private RegisterActivity target;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content can be found. The window must already hold the inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted description, if the id is missing or the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore fails here, at bind time.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
        // Clickable views are fetched as a plain View first, so that one reference can be cast for
        // the field, stored for unbind() and given a listener.
        view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
        target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
        getCheckCodeTv1View = view;
        // The debouncing listener ignores repeat clicks that come in too quickly. It passes the
        // clicked view through, so onClick can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
        target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        eyeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_ll, "field 'loginLl' and method 'onClick'");
        target.loginLl = Utils.castView(view, R.id.login_ll, "field 'loginLl'", LinearLayout.class);
        loginLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ownerProtocolLl = Utils.findRequiredViewAsType(source, R.id.owner_protocol_ll, "field 'ownerProtocolLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.point_select_iv, "field 'pointSelectIv' and method 'onClick'");
        target.pointSelectIv = Utils.castView(view, R.id.point_select_iv, "field 'pointSelectIv'", ImageView.class);
        pointSelectIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.forgotPswTv = Utils.findRequiredViewAsType(source, R.id.forgot_psw_tv, "field 'forgotPswTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.owner_protocol_tv, "field 'ownerProtocolTv' and method 'onClick'");
        target.ownerProtocolTv = Utils.castView(view, R.id.owner_protocol_tv, "field 'ownerProtocolTv'", TextView.class);
        ownerProtocolTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onClick'");
        target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
        privacyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It drops the activity's view references, then removes the seven
     * listeners, each of which holds the activity through the captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of silently
        // repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headIv = null;
        target.phoneNumEt = null;
        target.checkCodeEt = null;
        target.getCheckCodeTv1 = null;
        target.rl1 = null;
        target.pswEt = null;
        target.eyeIv = null;
        target.rl4 = null;
        target.loginTv = null;
        target.loginLl = null;
        target.ownerProtocolLl = null;
        target.pointSelectIv = null;
        target.forgotPswTv = null;
        target.ownerProtocolTv = null;
        target.privacyTv = null;

        // Listeners are detached through the stored views, because the activity's own fields were
        // just set to null.
        getCheckCodeTv1View.setOnClickListener(null);
        getCheckCodeTv1View = null;
        eyeIvView.setOnClickListener(null);
        eyeIvView = null;
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        loginLlView.setOnClickListener(null);
        loginLlView = null;
        pointSelectIvView.setOnClickListener(null);
        pointSelectIvView = null;
        ownerProtocolTvView.setOnClickListener(null);
        ownerProtocolTvView = null;
        privacyTvView.setOnClickListener(null);
        privacyTvView = null;
    }

    /**
     * Private copies of the clickable views, kept only so unbind() can reach them after the
     * activity's fields are cleared. They are declared after their use, which Java allows for
     * fields.
     */
    private View getCheckCodeTv1View;
    private View eyeIvView;
    private View loginTvView;
    private View loginLlView;
    private View pointSelectIvView;
    private View ownerProtocolTvView;
    private View privacyTvView;
}
