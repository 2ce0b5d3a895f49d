/*
 * Connects six clickable views of the car-check list screen to the activity's single onViewClicked
 * handler, and later removes that link. The constructor finds each view by id under a root view,
 * stores it in a field and attaches a debouncing listener that passes the clicked view on, so the
 * activity must tell the views apart by id. unbind must be called exactly once after construction:
 * it drops the activity reference and detaches every listener, so the views stop calling into a
 * finished activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public final class CheckCarListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private CheckCarListActivity target;

    /**
     * Each view is kept only so unbind can remove the listener it was given.
     */
    private View viewTitleRight;
    private View viewCall;
    private View viewMud;
    private View viewModifyManager;
    private View viewMore;
    private View viewChangeSite;

    @UiThread
    public CheckCarListActivity_ViewBinding(CheckCarListActivity target) {
        // The window's decor view is the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCarListActivity_ViewBinding(final CheckCarListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description text when the id is missing, instead
        // of returning null.
        view = Utils.findRequiredView(source, R.id.ll_title_right_check_car_list, "method 'onViewClicked'");
        viewTitleRight = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_replace_mud, "method 'onViewClicked'");
        viewMud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_manager, "method 'onViewClicked'");
        viewModifyManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more_check_car_list, "method 'onViewClicked'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_site_check_car_list, "method 'onViewClicked'");
        viewChangeSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws, because the view fields were already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewMud.setOnClickListener(null);
        viewMud = null;
        viewModifyManager.setOnClickListener(null);
        viewModifyManager = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewChangeSite.setOnClickListener(null);
        viewChangeSite = null;
    }
}
