/*
 * Connects an ApplyAdditionalListOnActivity to its layout with ButterKnife: the constructor looks
 * up each required view by resource id, stores it in the activity's fields, and attaches click
 * handlers to four of them, while unbind reverses all of that. The Utils lookups throw when an id
 * is absent or the view has the wrong type, naming the field in the message. The binding must be
 * built on the UI thread after the activity's content is set, and unbind may be called at most
 * once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ApplyAdditionalListOnActivity_ViewBinding implements Unbinder {
    private ApplyAdditionalListOnActivity target;

    /**
     * Kept only so unbind can clear their listeners.
     */
    private View ivMsgView;
    private View ivPhoneView;
    private View tvCancelView;
    private View tvOkView;

    /**
     * Searches the whole window through the decor view, so setContentView must already have run.
     */
    @UiThread
    public ApplyAdditionalListOnActivity_ViewBinding(ApplyAdditionalListOnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAdditionalListOnActivity_ViewBinding(final ApplyAdditionalListOnActivity target, View source) {
        this.target = target;

        View view;
        // Each description string only feeds the exception message raised when the lookup fails.
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Clickable views go through findRequiredView and then castView, so the plain View can be
        // kept for listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        ivMsgView = view;
        // All four click targets forward to the same onViewClicked(View), which receives the
        // tapped view and must tell them apart itself; the debouncing listener drops rapid repeat
        // taps.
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
        target.tvTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tvTypeInfo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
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
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAdditionalListOnActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.gallery = null;
        target.tvName = null;
        target.ivMsg = null;
        target.ivPhone = null;
        target.tvTypeInfo = null;
        target.tvType = null;
        target.ll = null;
        target.tvMoney = null;
        target.tvCancel = null;
        target.tvOk = null;
        target.llM = null;
        target.root = null;

        // Removing the listeners breaks the reference each anonymous listener holds to target.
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
