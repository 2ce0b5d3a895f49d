/*
 * Binds the four TextViews of an AdditionalListHolder.ViewHolder by id from the item view;
 * findRequiredViewAsType throws if a view is missing or has another type. unbind nulls the same
 * four fields and throws IllegalStateException if it is called a second time.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AdditionalListHolder$ViewHolder_ViewBinding implements Unbinder {
    private AdditionalListHolder.ViewHolder target;

    @UiThread
    public AdditionalListHolder$ViewHolder_ViewBinding(AdditionalListHolder.ViewHolder target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdditionalListHolder.ViewHolder target = this.target;
        // target is nulled before the views, so a repeated unbind is caught by this check rather
        // than silently nulling the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvMemory = null;
    }
}
