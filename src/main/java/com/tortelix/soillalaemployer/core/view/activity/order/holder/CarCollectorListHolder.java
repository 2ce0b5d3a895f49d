/*
 * Fills one machine-state row of the car-collector list. The list framework takes the layout from
 * getLayoutId, wraps the inflated view through getViewHolder, and calls onBindViewHolder, which
 * casts the item and hands it to bindData. bindData shows or hides the owner section from the
 * bean's first-item flag. It shows the machine section only when a plate number is present. Taps
 * on the owner row or the phone icon go to the OwnerClickListener set by the caller, together with
 * that row's bean.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class CarCollectorListHolder extends BaseItemHolder {

    /**
     * May be null, and clicks are then ignored. Each click reads this field at the time of the
     * tap, so the listener can be set before or after rows are bound.
     */
    private OwnerClickListener listener;

    private Context context;

    public CarCollectorListHolder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the holder, whose constructor binds its view fields.
     */
    public CarCollectorListHolder.ViewHolder createViewHolder(View view) {
        return new CarCollectorListHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // The item must be a JxcMcahineStateVoListBean; an item of any other type throws
        // ClassCastException here.
        bindData((CarCollectorListHolder.ViewHolder) holder, (JxcMcahineStateVoListBean) o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_car_collector_list;
    }

    @Override
    public BaseHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    protected void bindData(@NonNull CarCollectorListHolder.ViewHolder holder, @NonNull final JxcMcahineStateVoListBean bean) {
        // Returns before touching any view, so a null item leaves a reused row showing its
        // previous content.
        if (null == bean) {
            return;
        }
        applyTypeFirst(holder.ownerRl, bean.isTypeFirst());

        holder.ownerNameTv.setText(bean.getOwnerName());
        // A null head-image URL is turned into an empty string before it goes to the image loader.
        ViewUtils3.loadCircleImage(holder.ownerHeadIv, ClickUtils.nullToEmpty(bean.getHeadImg()));
        // Without a plate number the whole machine block is hidden, and capacity and status are
        // not set.
        if (TextUtils.isEmpty(bean.getMachineCarNo())) {
            holder.machineRl.setVisibility(View.GONE);
        } else {
            holder.machineRl.setVisibility(View.VISIBLE);
            holder.machineCardNoTv.setText(bean.getMachineCarNo());
            // Capacity is shown as the value followed by the unit 方.
            holder.capacityTv.setText(bean.getMachineCapacity() + "方");
            // The idle state uses its own dot drawable and a white background. Working and
            // no-driver share the other dot drawable and the color_FFFFFF_50 background, and
            // differ only in their label.
            if (bean.getMachineStatus() == 1) {  //1:空闲中;2:工作中;其他:无司机
                holder.typeTv.setBackgroundResource(R.drawable.shape_circle_28aa91);
                holder.typeTv1.setText("空闲中");
                holder.machineRl.setBackgroundResource(R.color.white);
            } else if (bean.getMachineStatus() == 2) {
                holder.typeTv.setBackgroundResource(R.drawable.shape_circle_ff5b60);
                holder.typeTv1.setText("工作中");
                holder.machineRl.setBackgroundResource(R.color.color_FFFFFF_50);
            } else {
                holder.typeTv.setBackgroundResource(R.drawable.shape_circle_ff5b60);
                holder.typeTv1.setText("无司机");
                holder.machineRl.setBackgroundResource(R.color.color_FFFFFF_50);
            }
        }

        // Listeners are set again on every bind, so the bean they capture always matches the row's
        // current item.
        holder.ownerPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastClick() returns true are dropped before they
                // reach the listener.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (null != CarCollectorListHolder.this.listener) {
                    CarCollectorListHolder.this.listener.onPhoneClick(bean);
                }
            }
        });

        // The owner row gets the same debounce and null-listener check as the phone icon, but
        // calls onOwnerClick.
        holder.ownerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (null != CarCollectorListHolder.this.listener) {
                    CarCollectorListHolder.this.listener.onOwnerClick(bean);
                }
            }
        });
    }

    /**
     * 根据是否为第一项设置视图的显示
     */
    private void applyTypeFirst(View view, boolean typeFirst) {
        ViewUtils3.setVisibleOrGone(view, typeFirst);
    }


    /**
     * Replaces any earlier listener; passing null turns both callbacks off.
     */
    public void setOwnerClickListener(OwnerClickListener listener) {
        this.listener = listener;
    }


    /**
     * ButterKnife.bind fills these fields in the constructor. Each field must keep a type that
     * matches its view in item_car_collector_list.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.owner_head_iv)
        CircleImageView ownerHeadIv;
        @BindView(R.id.owner_name_tv)
        TextView ownerNameTv;
        @BindView(R.id.owner_phone_iv)
        ImageView ownerPhoneIv;
        @BindView(R.id.owner_rl)
        RelativeLayout ownerRl;
        @BindView(R.id.machine_card_no_tv)
        TextView machineCardNoTv;
        @BindView(R.id.capacity_tv)
        TextView capacityTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.type_tv_1)
        TextView typeTv1;
        @BindView(R.id.machine_rl)
        RelativeLayout machineRl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both callbacks are invoked on the UI thread from the row's click listeners, with the bean
     * that was bound to the tapped row.
     */
    public interface OwnerClickListener {

        /**
         * 车主电话的点击事件
         *
         * @param bean
         */
        void onPhoneClick(JxcMcahineStateVoListBean bean);

        /**
         * 车主信息的点击事件
         *
         * @param bean
         */
        void onOwnerClick(JxcMcahineStateVoListBean bean);

    }


}
