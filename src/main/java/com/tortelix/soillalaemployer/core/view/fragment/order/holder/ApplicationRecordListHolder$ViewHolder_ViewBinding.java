/*
 * Binds the ten views of an ApplicationRecordListHolder.ViewHolder by id from the item view: one
 * ImageView, one LinearLayout and eight TextViews. findRequiredViewAsType throws if a view is
 * missing or has another type. unbind nulls the same ten fields and rejects a second call with
 * IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ApplicationRecordListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ApplicationRecordListHolder.ViewHolder target;

    @UiThread
    public ApplicationRecordListHolder$ViewHolder_ViewBinding(ApplicationRecordListHolder.ViewHolder target,
            View source) {
        this.target = target;

        // Every lookup passes the field name so that the exception for a missing or mistyped view
        // names the field it was meant for.
        target.itemApplicationRecordIv = Utils.findRequiredViewAsType(source, R.id.item_application_record_iv, "field 'itemApplicationRecordIv'", ImageView.class);
        target.itemApplicationRecordTitle = Utils.findRequiredViewAsType(source, R.id.item_application_record_title, "field 'itemApplicationRecordTitle'", TextView.class);
        target.itemApplicationRecordTime = Utils.findRequiredViewAsType(source, R.id.item_application_record_time, "field 'itemApplicationRecordTime'", TextView.class);
        target.itemApplicationRecordSsmane = Utils.findRequiredViewAsType(source, R.id.item_application_record_ssmane, "field 'itemApplicationRecordSsmane'", TextView.class);
        target.reasonsApplying = Utils.findRequiredViewAsType(source, R.id.reasons_applying, "field 'reasonsApplying'", TextView.class);
        target.itemApplicationRecordAddress = Utils.findRequiredViewAsType(source, R.id.item_application_record_address, "field 'itemApplicationRecordAddress'", TextView.class);
        target.itemDeclineTv = Utils.findRequiredViewAsType(source, R.id.item_decline_tv, "field 'itemDeclineTv'", TextView.class);
        target.itemAgreeTv = Utils.findRequiredViewAsType(source, R.id.item_agree_tv, "field 'itemAgreeTv'", TextView.class);
        target.itemApplicationRecordLl = Utils.findRequiredViewAsType(source, R.id.item_application_record_ll, "field 'itemApplicationRecordLl'", LinearLayout.class);
        target.itemApplicationRecordType = Utils.findRequiredViewAsType(source, R.id.item_application_record_type, "field 'itemApplicationRecordType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationRecordListHolder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so if the loop of assignments below were interrupted, a later
        // unbind would still throw rather than run twice.
        this.target = null;

        target.itemApplicationRecordIv = null;
        target.itemApplicationRecordTitle = null;
        target.itemApplicationRecordTime = null;
        target.itemApplicationRecordSsmane = null;
        target.reasonsApplying = null;
        target.itemApplicationRecordAddress = null;
        target.itemDeclineTv = null;
        target.itemAgreeTv = null;
        target.itemApplicationRecordLl = null;
        target.itemApplicationRecordType = null;
    }
}
