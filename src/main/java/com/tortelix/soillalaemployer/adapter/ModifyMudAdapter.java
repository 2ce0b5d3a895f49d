/*
 * Shows vehicles with their card number, a state label chosen from getType() and a select icon
 * whose selected state mirrors the bean's isSelect flag. A tap on the icon only hands the bean to
 * the OnSelectListener; convert itself never changes the flag, so the icon changes only when the
 * row is bound again with an updated bean.
 */
package com.tortelix.soillalaemployer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.VehicleListBean;

import java.util.List;

public class ModifyMudAdapter extends BaseQuickAdapter<VehicleListBean.DataBean.MachineInfoVoListBean, BaseViewHolder> {

    public ModifyMudAdapter(@Nullable List<VehicleListBean.DataBean.MachineInfoVoListBean> datas) {
        super(R.layout.item_modify_mud, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VehicleListBean.DataBean.MachineInfoVoListBean data) {
        baseViewHolder.setText(R.id.tv_car_no, data.getMachineCardNo());
        TextView tvState=baseViewHolder.getView(R.id.tv_state);
        // Types 1, 2 and 3 each get their own label; every other value, such as 0 or 4, falls
        // through to the last one.
        if (data.getType()==1){
            tvState.setText("未出车");
        }else if (data.getType()==2){
            tvState.setText("在途中");
        }else if (data.getType()==3){
            tvState.setText("跑趟中");
        }else {
            tvState.setText("预约中");
        }
        ImageView ivSelect=baseViewHolder.getView(R.id.iv_select);
        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at tap time, not at bind time, so one set after binding still
                // receives taps; with none set the tap does nothing.
                if (listener!=null){
                    listener.onSelect(data);
                }
            }
        });
        // Set on every bind so a recycled row shows the current bean's flag, not the previous
        // one's.
        ivSelect.setSelected(data.isSelect());
    }

    public interface OnSelectListener{
        void onSelect(VehicleListBean.DataBean.MachineInfoVoListBean bean);
    }
    private ModifyMudAdapter.OnSelectListener listener;

    public void setOnClickListener(OnSelectListener listener){
        // Replaces any listener stored before.
        this.listener=listener;
    }
}
