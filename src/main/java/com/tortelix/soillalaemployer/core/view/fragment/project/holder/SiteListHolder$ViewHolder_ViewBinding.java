/*
 * Binds a SiteListHolder.ViewHolder to its row layout through ButterKnife. The constructor finds
 * each required view in the source view by id and stores it in the matching holder field, and
 * unbind sets those fields back to null. unbind may run only once per binding, because the first
 * call clears the stored target.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.HorizontalListView;

public class SiteListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder that received the views. The constructor sets it and unbind sets it to null,
     * which is how a second unbind call is detected.
     */
    private SiteListHolder.ViewHolder target;

    @UiThread
    public SiteListHolder$ViewHolder_ViewBinding(SiteListHolder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the source view or the view is not of the
        // given class, and the quoted field name goes into that error message. All fifteen ids
        // must therefore exist in the row layout.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
        target.projectAddress = Utils.findRequiredViewAsType(source, R.id.project_address, "field 'projectAddress'", TextView.class);
        target.addManagerLl = Utils.findRequiredViewAsType(source, R.id.add_manager_ll, "field 'addManagerLl'", LinearLayout.class);
        target.numBindingsTv1 = Utils.findRequiredViewAsType(source, R.id.num_bindings_tv_1, "field 'numBindingsTv1'", TextView.class);
        target.goManagerLl = Utils.findRequiredViewAsType(source, R.id.go_manager_ll, "field 'goManagerLl'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.managerLl1 = Utils.findRequiredViewAsType(source, R.id.manager_ll_1, "field 'managerLl1'", LinearLayout.class);
        target.horizonListview = Utils.findRequiredViewAsType(source, R.id.horizon_listview, "field 'horizonListview'", HorizontalListView.class);
        target.numBindingsTv = Utils.findRequiredViewAsType(source, R.id.num_bindings_tv, "field 'numBindingsTv'", TextView.class);
        target.managerLl = Utils.findRequiredViewAsType(source, R.id.manager_ll, "field 'managerLl'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.itemProjectDelete = Utils.findRequiredViewAsType(source, R.id.item_project_delete, "field 'itemProjectDelete'", RelativeLayout.class);
        target.imteLl = Utils.findRequiredViewAsType(source, R.id.imte_ll, "field 'imteLl'", LinearLayout.class);
        target.tvExpiredRemind = Utils.findRequiredViewAsType(source, R.id.tv_expired_remind, "field 'tvExpiredRemind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteListHolder.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference means the holder no longer keeps the row's views reachable.
        target.projectName = null;
        target.projectOrderType = null;
        target.projectAddress = null;
        target.addManagerLl = null;
        target.numBindingsTv1 = null;
        target.goManagerLl = null;
        target.recyclerView = null;
        target.managerLl1 = null;
        target.horizonListview = null;
        target.numBindingsTv = null;
        target.managerLl = null;
        target.tv = null;
        target.itemProjectDelete = null;
        target.imteLl = null;
        target.tvExpiredRemind = null;
    }
}
