/*
 * Binds the password reset screen's views from a root view into the activity's fields. Clicks on
 * the back arrow, submit button, code button and eye icon are all routed to the activity's single
 * onClick method. Each lookup is required, so a layout missing one of these ids, or holding a view
 * of another type, makes construction fail. The four clickable views are held in this object so
 * that unbind, which may run only once, can clear the activity's fields and remove every listener
 * it attached.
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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private ForgetPassWordActivity target;

    /**
     * This object's own references to the four clickable views. They are needed because unbind
     * nulls the activity's copies before detaching the listeners.
     */
    private View titleLeftIvView;
    private View changePwdView;
    private View getCheckCodeTv1View;
    private View eyeIvView;

    @UiThread
    public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
        // Searches from the decor view, so the activity's content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
        this.target = target;

        View view;
        target.root_rl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_rl'", RelativeLayout.class);
        target.title_ll = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", LinearLayout.class);
        // The untyped view is fetched first so the same instance can be cast into the field and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'onClick'");
        target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
        titleLeftIvView = view;
        // Every clickable view forwards to the same onClick, which switches on the view id. The
        // debouncing listener suppresses quick repeat clicks before the activity's own ClickUtils
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        target.pswEt = Utils.findRequiredViewAsType(source, R.id.psw_et, "field 'pswEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.change_pwd, "field 'changePwd' and method 'onClick'");
        target.changePwd = Utils.castView(view, R.id.change_pwd, "field 'changePwd'", TextView.class);
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_check_code_tv1, "field 'getCheckCodeTv1' and method 'onClick'");
        target.getCheckCodeTv1 = Utils.castView(view, R.id.get_check_code_tv1, "field 'getCheckCodeTv1'", TextView.class);
        getCheckCodeTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.skip = Utils.findRequiredViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
        target.psw11Et = Utils.findRequiredViewAsType(source, R.id.psw11_et, "field 'psw11Et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onClick'");
        target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        eyeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPassWordActivity target = this.target;
        // Unbinding twice throws here instead of failing on the fields nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root_rl = null;
        target.title_ll = null;
        target.titleLeftIv = null;
        target.titleCenterTv = null;
        target.phoneNumEt = null;
        target.pswEt = null;
        target.changePwd = null;
        target.getCheckCodeTv1 = null;
        target.skip = null;
        target.psw11Et = null;
        target.eyeIv = null;
        target.ll = null;

        // Removing each listener releases the captured activity from a view that may outlive it.
        titleLeftIvView.setOnClickListener(null);
        titleLeftIvView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        getCheckCodeTv1View.setOnClickListener(null);
        getCheckCodeTv1View = null;
        eyeIvView.setOnClickListener(null);
        eyeIvView = null;
    }
}
