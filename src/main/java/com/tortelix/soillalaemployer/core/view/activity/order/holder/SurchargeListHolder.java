/*
 * Renders one surcharge row. getLayoutId gives the row layout, and createHolder builds a
 * ViewHolder bound to the plate number, the owner name and a pay view. bindViewHolder fills in the
 * text and forwards pay taps to a ChargeClickListener. The untyped bindViewHolder casts the item
 * to AdditionalCharges.DataBean before the typed overload runs, so the adapter must register this
 * holder only for that bean.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class SurchargeListHolder extends BaseItemHolder {
    private Context context;

    public SurchargeListHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseHolder createHolder(View view) {
        return createViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        // Same layout as RunlnMachineListHolder; this ViewHolder leaves to_pay and iv_phone at the
        // visibility the layout gives them.
        return R.layout.item_surcharge_list;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindViewHolder((ViewHolder)holder,(AdditionalCharges.DataBean)data);
    }


    protected void bindViewHolder(@NonNull ViewHolder holder, @NonNull AdditionalCharges.DataBean data) {
        // Despite @NonNull, a null item returns early and leaves the row's text and pay listener
        // from an earlier bind.
        if (data == null) {
            return;
        }
        holder.carNumber.setText(data.getMachineCardNo());
        // The owner name follows a fixed label; a null name shows as "null".
        holder.ownerName.setText("所属车主：" + data.getOwnerName());
        holder.toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which ClickUtils.isFastClick() returns true is dropped before the
                // listener is consulted.
                if (ClickUtils.isFastClick()){
                    return;
                }
                // Without a listener the tap is ignored. The bean passed on is the one captured at
                // this bind, and the next bind replaces the listener.
                if (listener != null) {
                    listener.onToPayClick(data);
                }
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One listener is shared by all rows this holder binds; setListener may be called at any time,
     * because each click reads the field when it happens.
     */
    private ChargeClickListener listener;

    public void setListener(ChargeClickListener listener) {
        this.listener = listener;
    }

    public interface ChargeClickListener {
        void onToPayClick(AdditionalCharges.DataBean dataBean);
    }
}
