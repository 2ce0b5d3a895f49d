/*
 * Binds the views of the real-name authentication screen to the fields of a
 * RealNameAuthenticationActivity and routes clicks on five of them to its onViewClicked. The
 * constructor finds each view by ID under a root view, casts it to the field's type and assigns
 * it. It also keeps the five clickable views in this object's own fields so that unbind can detach
 * their listeners later. unbind clears both sets of references and can run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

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

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private RealNameAuthenticationActivity target;

    /**
     * These clickable views are kept here only so unbind can remove their click listeners after
     * the activity's fields have been cleared.
     */
    private View nextStepTvView;
    private View cardZLlView;
    private View iconIdcardFLlView;
    private View reloadCardZView;
    private View reloadIconIdcardFView;

    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
        // Uses the window's decor view as the search root, so this must run after the activity has
        // set its content view. Otherwise the required lookups find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the ID is absent
        // under source or the view has a different type. A layout change that drops one of these
        // IDs therefore breaks binding at once rather than leaving a null field.
        target.cardZIv = Utils.findRequiredViewAsType(source, R.id.card_z_iv, "field 'cardZIv'", ImageView.class);
        target.iconIdcardFIv = Utils.findRequiredViewAsType(source, R.id.icon_idcard_f_iv, "field 'iconIdcardFIv'", ImageView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        target.cardNumEt = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'cardNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onViewClicked'");
        target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
        nextStepTvView = view;
        // The debouncing listener filters out clicks that closely follow one already being
        // handled. It then passes the view to onViewClicked, which must tell the five clickable
        // views apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.resultLl = Utils.findRequiredViewAsType(source, R.id.result_ll, "field 'resultLl'", LinearLayout.class);
        target.modifiesZLl = Utils.findRequiredViewAsType(source, R.id.modifies_z_ll, "field 'modifiesZLl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.card_z_ll, "field 'cardZLl' and method 'onViewClicked'");
        target.cardZLl = Utils.castView(view, R.id.card_z_ll, "field 'cardZLl'", RelativeLayout.class);
        cardZLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.modifiesFLl = Utils.findRequiredViewAsType(source, R.id.modifies_f_ll, "field 'modifiesFLl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.icon_idcard_f_ll, "field 'iconIdcardFLl' and method 'onViewClicked'");
        target.iconIdcardFLl = Utils.castView(view, R.id.icon_idcard_f_ll, "field 'iconIdcardFLl'", RelativeLayout.class);
        iconIdcardFLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_card_z, "field 'reloadCardZ' and method 'onViewClicked'");
        target.reloadCardZ = Utils.castView(view, R.id.reload_card_z, "field 'reloadCardZ'", TextView.class);
        reloadCardZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reload_icon_idcard_f, "field 'reloadIconIdcardF' and method 'onViewClicked'");
        target.reloadIconIdcardF = Utils.castView(view, R.id.reload_icon_idcard_f, "field 'reloadIconIdcardF'", TextView.class);
        reloadIconIdcardFView = view;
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
        RealNameAuthenticationActivity target = this.target;
        // Throws on a second call, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardZIv = null;
        target.iconIdcardFIv = null;
        target.nameEt = null;
        target.cardNumEt = null;
        target.nextStepTv = null;
        target.resultLl = null;
        target.modifiesZLl = null;
        target.cardZLl = null;
        target.modifiesFLl = null;
        target.iconIdcardFLl = null;
        target.reloadCardZ = null;
        target.reloadIconIdcardF = null;

        // Listeners are detached through the stored views rather than the activity fields, because
        // those fields were set to null just above.
        nextStepTvView.setOnClickListener(null);
        nextStepTvView = null;
        cardZLlView.setOnClickListener(null);
        cardZLlView = null;
        iconIdcardFLlView.setOnClickListener(null);
        iconIdcardFLlView = null;
        reloadCardZView.setOnClickListener(null);
        reloadCardZView = null;
        reloadIconIdcardFView.setOnClickListener(null);
        reloadIconIdcardFView = null;
    }
}
