/*
 * Binds the login screen's views by id into the activity's fields and makes eight of them call the
 * activity's onClick with the tapped view. unbind clears the fields and listeners. Each lookup is
 * required, so the binding must be built after the layout is set, and any missing or mistyped id
 * throws at that point. The binding keeps the target and the eight tapped views until unbind,
 * which may run once.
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

/**
 * ButterKnife binding for LoginNewActivity (the generated class the tree lacked): binds the 24
 * @BindView fields and routes the 8 @OnClick views to onClick through DebouncingOnClickListener.
 */
public class LoginNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind treats null as already cleared and throws.
     */
    private LoginNewActivity target;

    /**
     * One entry for each view with a click listener, kept only so unbind can detach the listeners.
     * These views are also assigned to fields on the target.
     */
    private View viewRegisterTv;
    private View viewMsmQuickLoginTv;
    private View viewAccountLoginTv;
    private View viewGetCheckCodeTv1;
    private View viewEyeIv;
    private View viewForgetPswTv;
    private View viewLoginTv;
    private View viewSkip;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public LoginNewActivity_ViewBinding(LoginNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed sequence. The first missing id throws IllegalStateException with its
     * quoted description, and the fields after it stay unassigned.
     */
    @UiThread
    public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
        this.target = target;

        View view;
        // Views bound only to fields get no listener.
        target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
        target.titleLeftIv = Utils.findRequiredViewAsType(source, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
        // Click views are looked up once, cast into the field, stored for unbind and then given a
        // listener.
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        viewRegisterTv = view;
        // All eight listeners forward the tapped view to the single onClick, which tells the views
        // apart by id. The debouncing listener suppresses repeat taps that come before it
        // re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        // The field name root_rl is used exactly as the activity declares it.
        target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
        target.msmQuickLoginIv = Utils.findRequiredViewAsType(source, R.id.msm_quick_login_iv, "field 'msmQuickLoginIv'", ImageView.class);
        // Tapping this view also goes to onClick, like the register view above.
        view = Utils.findRequiredView(source, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv' and method 'onClick'");
        target.msmQuickLoginTv = Utils.castView(view, R.id.msm_quick_login_tv, "field 'msmQuickLoginTv'", TextView.class);
        viewMsmQuickLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accountLoginIv = Utils.findRequiredViewAsType(source, R.id.account_login_iv, "field 'accountLoginIv'", ImageView.class);
        // Another click view that also forwards to onClick.
        view = Utils.findRequiredView(source, R.id.account_login_tv, "field 'accountLoginTv' and method 'onClick'");
        target.accountLoginTv = Utils.castView(view, R.id.account_login_tv, "field 'accountLoginTv'", TextView.class);
        viewAccountLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is both a field and a click source, bound the same way as the ones above.
        view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
        target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
        viewGetCheckCodeTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The EditText fields take input only and get no listener.
        target.phoneNumEt1 = Utils.findRequiredViewAsType(source, R.id.phone_num_et1, "field 'phoneNumEt1'", EditText.class);
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        target.phoneIv = Utils.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", LinearLayout.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        target.pswIv = Utils.findRequiredViewAsType(source, R.id.psw_iv, "field 'pswIv'", ImageView.class);
        target.psw11Et = Utils.findRequiredViewAsType(source, R.id.psw11_et, "field 'psw11Et'", EditText.class);
        // eyeIv is both a field and a click source, and its taps go to onClick with the view.
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
        target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        viewEyeIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", LinearLayout.class);
        // Taps on this view are forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.forget_psw_tv, "field 'forgetPswTv' and method 'onClick'");
        target.forgetPswTv = Utils.castView(view, R.id.forget_psw_tv, "field 'forgetPswTv'", TextView.class);
        viewForgetPswTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Taps on this view are forwarded to onClick.
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        viewLoginTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two container views are bound as fields only.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.loginRl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'loginRl'", RelativeLayout.class);
        // skip is the last click view and is bound like the others.
        view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
        target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
        viewSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the target usable for clearing fields after this.target is nulled.
        LoginNewActivity target = this.target;
        // A second call throws rather than running into the already-nulled click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity cannot reach views of a layout it no longer
        // shows.
        target.titleCenterTv = null;
        target.titleLeftIv = null;
        target.registerTv = null;
        target.headIv = null;
        target.root_rl = null;
        target.msmQuickLoginIv = null;
        target.msmQuickLoginTv = null;
        target.accountLoginIv = null;
        target.accountLoginTv = null;
        target.getCheckCodeTv1 = null;
        target.phoneNumEt1 = null;
        target.pswEt = null;
        target.phoneIv = null;
        target.rl3 = null;
        target.phoneNumEt = null;
        target.pswIv = null;
        target.psw11Et = null;
        target.eyeIv = null;
        target.rl2 = null;
        target.forgetPswTv = null;
        target.loginTv = null;
        target.ll = null;
        target.loginRl = null;
        target.skip = null;

        // Detaching each listener releases the anonymous listeners, each of which holds the
        // activity.
        viewRegisterTv.setOnClickListener(null);
        viewRegisterTv = null;
        viewMsmQuickLoginTv.setOnClickListener(null);
        viewMsmQuickLoginTv = null;
        viewAccountLoginTv.setOnClickListener(null);
        viewAccountLoginTv = null;
        viewGetCheckCodeTv1.setOnClickListener(null);
        viewGetCheckCodeTv1 = null;
        viewEyeIv.setOnClickListener(null);
        viewEyeIv = null;
        viewForgetPswTv.setOnClickListener(null);
        viewForgetPswTv = null;
        viewLoginTv.setOnClickListener(null);
        viewLoginTv = null;
        viewSkip.setOnClickListener(null);
        viewSkip = null;
    }
}
