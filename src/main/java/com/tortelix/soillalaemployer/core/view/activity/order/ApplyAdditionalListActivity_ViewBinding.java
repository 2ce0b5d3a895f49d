/*
 * Connects the activity's view fields to the views in its layout and routes clicks on the message
 * and phone icons to onViewClicked. The constructor fills every field at once; unbind later clears
 * them and removes both click listeners.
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

public class ApplyAdditionalListActivity_ViewBinding implements Unbinder {
    private ApplyAdditionalListActivity target;

    private View viewIvMsg;
    private View viewIvPhone;

    @UiThread
    public ApplyAdditionalListActivity_ViewBinding(ApplyAdditionalListActivity target) {
        // Without an explicit root view, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyAdditionalListActivity_ViewBinding(final ApplyAdditionalListActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw when the id is absent or the view has the
        // wrong type, naming the field in the message.
        target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        // Kept so unbind can detach this click listener later.
        viewIvMsg = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // handing one to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        viewIvPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvNull'", LinearLayout.class);
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyAdditionalListActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gallery = null;
        target.tvName = null;
        target.ivMsg = null;
        target.ivPhone = null;
        target.tvNull = null;
        target.root = null;

        // Listeners are cleared so these views no longer hold listeners that point back to the
        // activity.
        viewIvMsg.setOnClickListener(null);
        viewIvMsg = null;
        viewIvPhone.setOnClickListener(null);
        viewIvPhone = null;
    }
}
