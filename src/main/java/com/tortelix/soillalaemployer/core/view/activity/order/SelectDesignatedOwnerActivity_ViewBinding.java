/*
 * Binds the views of SelectDesignatedOwnerActivity's layout to its fields with ButterKnife. Clicks
 * on earchDeteleIv, searchTv and addCommonOwners are routed to the activity's onViewClicked, which
 * receives the clicked view so one handler can tell the three apart. The one-argument constructor
 * searches the window's decor view, so it can only run once the content view is set.
 * findRequiredView throws if any id is missing. unbind clears everything once; a second call
 * throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * 指定车主
 */
public class SelectDesignatedOwnerActivity_ViewBinding implements Unbinder {
    private SelectDesignatedOwnerActivity target;
    /**
     * The clickable views are kept here, apart from the activity's fields, so unbind can still
     * reach them to remove their listeners after the target's fields are nulled.
     */
    private View earchDeteleIvView;
    private View searchTvView;
    private View addCommonOwnersView;

    @UiThread
    public SelectDesignatedOwnerActivity_ViewBinding(SelectDesignatedOwnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDesignatedOwnerActivity_ViewBinding(final SelectDesignatedOwnerActivity target, View source) {
        this.target = target;

        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        earchDeteleIvView = view;
        // DebouncingOnClickListener turns a burst of taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_common_owners, "field 'addCommonOwners' and method 'onViewClicked'");
        target.addCommonOwners = Utils.castView(view, R.id.add_common_owners, "field 'addCommonOwners'", TextView.class);
        addCommonOwnersView = view;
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
        SelectDesignatedOwnerActivity target = this.target;
        // target is copied into a local before the field is cleared, so the activity's fields can
        // still be nulled below while a repeated unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.earchDeteleIv = null;
        target.searchTv = null;
        target.searchLl = null;
        target.addCommonOwners = null;

        // Listeners are removed through the retained views, because the target's fields were just
        // nulled; this drops the anonymous listeners that reference the activity.
        earchDeteleIvView.setOnClickListener(null);
        earchDeteleIvView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        addCommonOwnersView.setOnClickListener(null);
        addCommonOwnersView = null;
    }
}
