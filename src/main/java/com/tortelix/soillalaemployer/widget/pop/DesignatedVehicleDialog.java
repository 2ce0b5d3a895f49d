/*
 * Shows a list of assigned vehicle records in a dialog that cannot be cancelled, with a modify
 * button and a confirm button. The list passed to the constructor is kept in a field. When
 * initViews runs, the list becomes a DesignatedVehicleAdapter, and the modify listener later
 * receives the same list unchanged. Each button calls its listener, if one has been set, and then
 * dismisses the dialog, so listeners must be registered before the user can tap.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.DesignatedVehicleAdapter;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;

import java.util.List;

/**
 * @description 指定车辆弹框
 */
public class DesignatedVehicleDialog extends BaseDialog {
    @BindView(R.id.rv_designated_vehicle)
    RecyclerView rvDesignatedVehicle;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Receives the held vehicle list when the modify button is tapped; may stay null, in which
     * case modify only closes the dialog.
     */
    private OnVehicleSelectListener clickListener;
    private OnConfirmListener confirmListener;
    /**
     * Holds exactly the list the dialog was built with, so the modify callback gets the same
     * records that were displayed. When it is null, no adapter is attached and the modify callback
     * receives null.
     */
    private List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> vehicles;

    public DesignatedVehicleDialog(@NonNull Context context, List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> vehicles) {
        super(context);
        this.vehicles = vehicles;
    }

    @Override
    protected void initViews() {
        // Back presses and outside taps cannot close the dialog, so the two buttons are the only
        // way out.
        setCancelable(false);
        // A null list leaves the RecyclerView without an adapter instead of building one from
        // null.
        if (vehicles != null) {
            DesignatedVehicleAdapter adapter = new DesignatedVehicleAdapter(vehicles);
            rvDesignatedVehicle.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_designated_vehicle;
    }

    @OnClick({R.id.tv_modify, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Modify hands the held list back to the caller, which can then let the user choose
            // different vehicles.
            case R.id.tv_modify:
                if (clickListener != null) {
                    clickListener.onVehicleSelected(vehicles);
                }
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            default:
                break;
        }
        // Runs after either branch, so the dialog closes even when the matching listener was never
        // registered.
        dismiss();
    }

    public void setOnClickListener(OnVehicleSelectListener l) {
        this.clickListener = l;
    }

    public void setOnConfirmListener(OnConfirmListener l) {
        this.confirmListener = l;
    }

    public interface OnConfirmListener {
        /**
         * 确认事件
         */
        void onConfirm();
    }

    public interface OnVehicleSelectListener {
        /**
         * 修改事件
         *
         * @param vehicles 车辆数据
         */
        void onVehicleSelected(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> vehicles);
    }
}
