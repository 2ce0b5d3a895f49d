/*
 * Wires the twenty-one views of a scanning-record list item into a
 * ScanningRecordNewItemHolder.ViewHolder and releases them again. The constructor looks up each
 * field by id in the item view with findRequiredViewAsType, which throws if an id is missing or
 * the view has another class. unbind takes the target, nulls the stored reference and then every
 * field, so it can run only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ScanningRecordNewItemHolder$ViewHolder_ViewBinding implements Unbinder {
    private ScanningRecordNewItemHolder.ViewHolder target;

    @UiThread
    public ScanningRecordNewItemHolder$ViewHolder_ViewBinding(ScanningRecordNewItemHolder.ViewHolder target, View source) {
        this.target = target;

        // tvTu through tvTime, together with llType, are the views the holder fills and shows for
        // list type 1.
        target.tvTu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tvTu'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
        target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // The fields ending in To, together with llTypeTo, are the views the holder fills and
        // shows for list type 2.
        target.tvTypeTo = Utils.findRequiredViewAsType(source, R.id.tv_type_to, "field 'tvTypeTo'", TextView.class);
        target.tvStatueTo = Utils.findRequiredViewAsType(source, R.id.tv_statue_to, "field 'tvStatueTo'", TextView.class);
        target.tvNameTo = Utils.findRequiredViewAsType(source, R.id.tv_name_to, "field 'tvNameTo'", TextView.class);
        target.tvTuTo = Utils.findRequiredViewAsType(source, R.id.tv_tu_to, "field 'tvTuTo'", TextView.class);
        target.tvIdTo = Utils.findRequiredViewAsType(source, R.id.tv_id_to, "field 'tvIdTo'", TextView.class);
        target.tvDescTo = Utils.findRequiredViewAsType(source, R.id.tv_desc_to, "field 'tvDescTo'", TextView.class);
        // tvDescTo and tvDescToTo both receive the same abnormal cause text; the holder makes only
        // one of them visible, depending on the bean's edit state.
        target.tvDescToTo = Utils.findRequiredViewAsType(source, R.id.tv_desc_to_to, "field 'tvDescToTo'", TextView.class);
        // tvEdit and tvEditImg are the clickable toggles; llImg and llImgToo are the containers
        // that the holder empties and refills with inflated image rows.
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.llImgToo = Utils.findRequiredViewAsType(source, R.id.ll_img_too, "field 'llImgToo'", LinearLayout.class);
        target.tvEditImg = Utils.findRequiredViewAsType(source, R.id.tv_edit_img, "field 'tvEditImg'", TextView.class);
        target.tvTimeTo = Utils.findRequiredViewAsType(source, R.id.tv_time_to, "field 'tvTimeTo'", TextView.class);
        target.tvCarTo = Utils.findRequiredViewAsType(source, R.id.tv_car_to, "field 'tvCarTo'", TextView.class);
        target.llTypeTo = Utils.findRequiredViewAsType(source, R.id.ll_type_to, "field 'llTypeTo'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanningRecordNewItemHolder.ViewHolder target = this.target;
        // this.target is nulled right after this check, so a repeat call throws instead of quietly
        // nulling fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTu = null;
        target.tvId = null;
        target.tvStatue = null;
        target.tvCar = null;
        target.tvName = null;
        target.tvTime = null;
        target.llType = null;
        target.tvTypeTo = null;
        target.tvStatueTo = null;
        target.tvNameTo = null;
        target.tvTuTo = null;
        target.tvIdTo = null;
        target.tvDescTo = null;
        target.tvDescToTo = null;
        target.tvEdit = null;
        target.llImg = null;
        target.llImgToo = null;
        target.tvEditImg = null;
        target.tvTimeTo = null;
        target.tvCarTo = null;
        target.llTypeTo = null;
    }
}
