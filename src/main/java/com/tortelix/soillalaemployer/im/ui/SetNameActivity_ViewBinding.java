/*
 * Connects SetNameActivity's description, name field, send button, counter and clear icon to the
 * matching ids under a root view. Clicks on the send button and the clear icon both go to the
 * activity's onViewClicked, which tells them apart by view id. unbind reverses this once: it nulls
 * the activity's fields and removes both listeners, and a second call throws. When no root is
 * passed, the lookup uses the window's decor view, so the content view must already be set.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SetNameActivity_ViewBinding implements Unbinder {
    private SetNameActivity target;

    private View earchDeteleIvView;
    /**
     * Kept apart from target.tv so unbind can still reach the view after the activity's field has
     * been cleared.
     */
    private View tvView;

    @UiThread
    public SetNameActivity_ViewBinding(SetNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetNameActivity_ViewBinding(final SetNameActivity target, View source) {
        this.target = target;

        View view;
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // Fails at bind time if the layout has no R.id.tv view, and the description string names
        // both the field and its click method.
        view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        tvView = view;
        // Debounced, so a rapid double tap on send calls onViewClicked once and does not submit
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        earchDeteleIvView = view;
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
        SetNameActivity target = this.target;
        // Guards against unbinding twice, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.etName = null;
        target.tv = null;
        target.tvNum = null;
        target.earchDeteleIv = null;

        // Detaching the listeners stops them from keeping the finished activity reachable.
        tvView.setOnClickListener(null);
        tvView = null;
        earchDeteleIvView.setOnClickListener(null);
        earchDeteleIvView = null;
    }
}
