/*
 * Binds ModifyMudMouthActivity's add row, item container and confirm label from its layout. Clicks
 * on the add row and the confirm label are debounced and both go to onViewClicked. unbind releases
 * the fields and the listeners, and it can be called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ModifyMudMouthActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; unbind checks this before doing any work.
     */
    private ModifyMudMouthActivity target;

    /**
     * Held only so the click listeners can be cleared during unbind.
     */
    private View addMudRlView;
    private View sureTvView;

    @UiThread
    public ModifyMudMouthActivity_ViewBinding(ModifyMudMouthActivity target) {
        // Uses the window decor view as the search root, which works once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyMudMouthActivity_ViewBinding(final ModifyMudMouthActivity target, View source) {
        this.target = target;

        View view;
        // The view found here becomes both the field and the click source after castView checks
        // that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.add_mud_rl, "field 'addMudRl' and method 'onViewClicked'");
        target.addMudRl = Utils.castView(view, R.id.add_mud_rl, "field 'addMudRl'", RelativeLayout.class);
        addMudRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The item container has a field binding only.
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        // This view's clicks go to the same onViewClicked as the add row, which tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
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
        ModifyMudMouthActivity target = this.target;
        // Throws on a repeated unbind rather than failing on the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addMudRl = null;
        target.itemLl = null;
        target.sureTv = null;

        // The listeners are detached before the references are dropped, so no click reaches the
        // released activity.
        addMudRlView.setOnClickListener(null);
        addMudRlView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
