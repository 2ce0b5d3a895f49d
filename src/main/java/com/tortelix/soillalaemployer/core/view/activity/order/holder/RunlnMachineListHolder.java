/*
 * Renders one machine row of a RecyclerView list. getLayoutId supplies the row layout, and
 * createHolder builds a ViewHolder that binds its views, hides the pay view and shows the phone
 * icon. bindViewHolder fills in the plate number and owner name and wires the phone icon. The
 * untyped bindViewHolder casts the item to RunInMachineBean.DataBean and forwards it to the typed
 * overload, so this holder must only receive items of that type.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.RunInMachineBean;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class RunlnMachineListHolder extends BaseItemHolder {
    private Context context;

    public RunlnMachineListHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseHolder createHolder(View view) {
        return createViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        // Shares its layout with SurchargeListHolder; the ViewHolder constructor switches to_pay
        // off and iv_phone on to adapt it.
        return R.layout.item_surcharge_list;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The adapter must pair this holder with a ViewHolder from createHolder and a
        // RunInMachineBean.DataBean, or the casts throw ClassCastException.
        bindViewHolder((ViewHolder)holder,(RunInMachineBean.DataBean)data);
    }


    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull RunInMachineBean.DataBean data) {
        // Despite @NonNull, a null item returns early and leaves the row's views as an earlier
        // bind set them.
        if (data == null) {
            return;
        }
        holder.carNumber.setText(data.getMachineCardNo());
        // The owner name is shown after a fixed label; a null name shows as the text "null" after
        // it.
        holder.ownerName.setText("所属车主：" + data.getOwnerName());
        holder.ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which ClickUtils.isFastClick() returns true is dropped before any
                // dialog is built.
                if (ClickUtils.isFastClick()){
                    return;
                }
                CallDriverDialog callDriverDialog = new CallDriverDialog(mContext);
                // The phone number comes from the item captured when the listener was installed,
                // and each bind replaces the listener, so a recycled row uses its current item.
                callDriverDialog.setCallNumber(data.getOwnerPhone());
            }
        });
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.owner_name)
        TextView ownerName;
        @BindView(R.id.to_pay)
        TextView toPay;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // These visibility changes run once per created holder, not per bind, so
            // bindViewHolder never needs to reset them.
            toPay.setVisibility(View.GONE);
            ivPhone.setVisibility(View.VISIBLE);
        }
    }


}
