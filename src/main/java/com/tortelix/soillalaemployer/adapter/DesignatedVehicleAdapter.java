/*
 * BaseQuickAdapter list that inflates item_dialog_vehicle for each assigned-owner entry and shows
 * only its getMachineCarNo value in tv_car_no. The library creates the holders and counts rows
 * from the data list passed in.
 */
package com.tortelix.soillalaemployer.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;

import java.util.List;

public class DesignatedVehicleAdapter extends BaseQuickAdapter<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean, BaseViewHolder> {
    public DesignatedVehicleAdapter(@Nullable List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> data) {
        super(R.layout.item_dialog_vehicle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean item) {
        helper.setText(R.id.tv_car_no, item.getMachineCarNo());
    }
}
