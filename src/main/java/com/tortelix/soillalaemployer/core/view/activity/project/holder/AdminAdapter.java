/*
 * Renders each manager entry of a project's detail data into an item_manager row: a shortened
 * name, the phone number in parentheses, and an on-duty label whose visibility depends on a
 * display mode fixed at construction.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;

import java.util.List;

public class AdminAdapter extends BaseQuickAdapter<ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean, BaseViewHolder> {

    private int displayMode;

    public AdminAdapter(@Nullable List<ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean> data, int displayMode) {
        super(R.layout.item_manager, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean item) {
        TextView managerNameTv = helper.getView(R.id.manager_name_tv);
        TextView managerPhoneTv = helper.getView(R.id.manager_phone_tv);
        TextView tvOnDuty = helper.getView(R.id.tv_on_duty);
        // A name longer than two characters is cut to its first two characters plus an ellipsis,
        // so "ABCD" shows "AB...". A name of exactly two characters is shown whole.
        if (item.getTenManagerNameX().length() > 2) {
            managerNameTv.setText(item.getTenManagerNameX().substring(0, 2) + "...");
        } else {
            managerNameTv.setText(item.getTenManagerNameX());
        }
        managerPhoneTv.setText("(" + item.getPhone() + ")");
        // In mode 2 the label is hidden in every row, whatever the item holds.
        if (displayMode == 2) {
            tvOnDuty.setVisibility(View.GONE);
        } else {
            // Because the literal is the receiver of equals, a null isDefault hides the label
            // instead of throwing.
            tvOnDuty.setVisibility("0".equals(item.getIsDefault()) ? View.VISIBLE : View.GONE);
        }
    }
}
