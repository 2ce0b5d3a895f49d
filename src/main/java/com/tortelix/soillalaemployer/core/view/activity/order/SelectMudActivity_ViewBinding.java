/*
 * Binds SelectMudActivity's list, add row and the two site-state layouts by id. Clicks on
 * ll_add_mud and tv_add_site are routed to the same no-argument onClick. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. A missing
 * id throws, and unbind throws if it is called twice.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SelectMudActivity_ViewBinding implements Unbinder {
    private SelectMudActivity target;
    /**
     * Retained so unbind can detach the listeners even after the activity's fields are nulled.
     */
    private View llAddMudView;
    private View tvAddSiteView;

    @UiThread
    public SelectMudActivity_ViewBinding(SelectMudActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectMudActivity_ViewBinding(final SelectMudActivity target, View source) {
        this.target = target;

        target.rvMud = Utils.findRequiredViewAsType(source, R.id.rv_mud, "field 'rvMud'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ll_add_mud, "field 'llAddMud' and method 'onClick'");
        target.llAddMud = Utils.castView(view, R.id.ll_add_mud, "field 'llAddMud'", LinearLayout.class);
        llAddMudView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.llNosite = Utils.findRequiredViewAsType(source, R.id.ll_no_site, "field 'llNosite'", LinearLayoutCompat.class);
        target.llHavesite = Utils.findRequiredViewAsType(source, R.id.ll_have_site, "field 'llHavesite'", LinearLayout.class);
        // tv_add_site only gets a listener and has no activity field, so this binding is the only
        // place its view is kept.
        view = Utils.findRequiredView(source, R.id.tv_add_site, "method 'onClick'");
        tvAddSiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMudActivity target = this.target;
        // target is read into a local before clearing, so the activity's fields can be nulled
        // below; a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMud = null;
        target.llAddMud = null;
        target.llNosite = null;
        target.llHavesite = null;

        // Removing the listeners drops the anonymous listeners that reference the activity.
        llAddMudView.setOnClickListener(null);
        llAddMudView = null;
        tvAddSiteView.setOnClickListener(null);
        tvAddSiteView = null;
    }
}
