/*
 * Connects the OK view of a MapAdminTimeDialog to the dialog's onViewClicked and removes that link
 * on unbind. Callers pass either the dialog alone, in which case its window decor view is
 * searched, or an explicit root view.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MapAdminTimeDialog_ViewBinding implements Unbinder {
    private MapAdminTimeDialog target;

    private View viewTvOk;

    @UiThread
    public MapAdminTimeDialog_ViewBinding(MapAdminTimeDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapAdminTimeDialog_ViewBinding(final MapAdminTimeDialog target, View source) {
        this.target = target;

        View view;
        // If tv_ok is missing, findRequiredView throws with a message naming onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
        // Taps that arrive in quick succession are collapsed into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target on the first unbind makes any repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
    }
}
