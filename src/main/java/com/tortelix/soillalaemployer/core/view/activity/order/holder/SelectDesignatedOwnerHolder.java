/*
 * Renders one machine entry in the designated-owner picker list and reports user actions through
 * an OwnerSelectListener that the owning screen sets. bindViewHolder reads a
 * JxcMcahineStateVoListBean and sets the owner header, the machine status, the collector checkbox
 * and the owner and machine selection checkboxes. It then installs click listeners that pass the
 * item, its adapter position and the new checked state to the listener. The holder keeps no
 * selection state of its own: each checked state and drawable is set again from the bean on every
 * bind, so a tap survives a rebind only if the listener records it in the bean.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 指定车主 获取
 */
public class SelectDesignatedOwnerHolder extends BaseItemHolder {
    private Context context;

    public SelectDesignatedOwnerHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseHolder createHolder(View view) {
        return createViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_select_designated_owner;
    }

    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Both casts throw ClassCastException if the adapter pairs this holder with another
        // ViewHolder or bean type.
        bindViewHolder((ViewHolder) holder, (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean) data);
    }


    protected void bindViewHolder(@NonNull ViewHolder viewHolder, @NonNull CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data) {
        // The owner header row is shown only when isTypeFirst is true; otherwise
        // ViewUtils3.setVisibleOrGone hides it, and the row shows only its machine part.
        setViewVisible(viewHolder.ownerRl, data.isTypeFirst());
        viewHolder.ownerNameTv.setText(data.getOwnerName());
        // A null head image URL passes through ClickUtils.nullToEmpty before loading.
        ViewUtils3.loadCircleImage(viewHolder.ownerHeadIv, ClickUtils.nullToEmpty(data.getHeadImg()));
        viewHolder.machineCardNoTv.setText(data.getMachineCarNo());
        // A unit suffix follows the capacity, e.g. capacity 12 shows as "12方".
        viewHolder.capacityTv.setText(data.getMachineCapacity() + "方");
        // Status 1 (空闲中) is the only value that enables the machine checkbox on a white
        // background. Status 2 (工作中) and every other value (无司机) grey the machine area and disable
        // its checkbox.
        if (data.getMachineStatus() == 1) {
            viewHolder.typeTv.setBackgroundResource(R.drawable.shape_circle_28aa91);
            viewHolder.typeTv1.setText("空闲中");
            viewHolder.machineRl.setBackgroundResource(R.color.white);
            viewHolder.machineSelectIv.setClickable(true);
            viewHolder.machineSelectIv.setEnabled(true);
        } else if (data.getMachineStatus() == 2) {
            viewHolder.typeTv.setBackgroundResource(R.drawable.shape_circle_ff5b60);
            viewHolder.typeTv1.setText("工作中");
            viewHolder.machineRl.setBackgroundResource(R.color.color_FFFFFF_50);
            viewHolder.machineSelectIv.setClickable(false);
            viewHolder.machineSelectIv.setEnabled(false);
        } else {
            viewHolder.typeTv.setBackgroundResource(R.drawable.shape_circle_ff5b60);
            viewHolder.typeTv1.setText("无司机");
            viewHolder.machineRl.setBackgroundResource(R.color.color_FFFFFF_50);
            viewHolder.machineSelectIv.setClickable(false);
            viewHolder.machineSelectIv.setEnabled(false);
        }
        // isOwnerSelectN alone decides whether the owner checkbox accepts taps.
        if (data.isOwnerSelectN()) {
            viewHolder.ownerSelectCb.setClickable(true);
            viewHolder.ownerSelectCb.setEnabled(true);
        } else {
            viewHolder.ownerSelectCb.setClickable(false);
            viewHolder.ownerSelectCb.setEnabled(false);
        }
        // The collector box is checked only when getDelState() is 0; any other value, e.g. 1,
        // leaves it unchecked.
        if (data.getDelState() == 0) {
            viewHolder.ownerCollectorIv.setChecked(true);
        } else {
            viewHolder.ownerCollectorIv.setChecked(false);
        }
        viewHolder.ownerPhoneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onPhoneClick(data);
                }
            }
        });
        // These are click listeners, not checked-change listeners, so restoring the checked state
        // here fires no callback to the listener.
        viewHolder.machineSelectIv.setChecked(data.isMachineSelect());
        viewHolder.ownerSelectCb.setChecked(data.isOwnerSelect());
        // The button drawable is set to match the checked state: voucher_select when selected and
        // rb_map otherwise. The machine checkbox below follows the same rule.
        if (data.isOwnerSelect()) {
            viewHolder.ownerSelectCb.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.voucher_select));
        } else {
            viewHolder.ownerSelectCb.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.rb_map));
        }

        if (data.isMachineSelect()) {
            viewHolder.machineSelectIv.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.voucher_select));

        } else {
            viewHolder.machineSelectIv.setButtonDrawable(mContext.getResources().getDrawable(R.mipmap.rb_map));
        }

        // isOwnerSelectM only decides whether ownerSelectIv shows; ownerSelectCb is set VISIBLE in
        // both branches.
        if (data.isOwnerSelectM()) {
            viewHolder.ownerSelectCb.setVisibility(View.VISIBLE);
            viewHolder.ownerSelectIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ownerSelectCb.setVisibility(View.VISIBLE);
            viewHolder.ownerSelectIv.setVisibility(View.GONE);
        }
        viewHolder.ownerSelectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // ownerSelectIv is hidden at once on tap, before the listener runs, and only
                    // when a listener is set.
                    viewHolder.ownerSelectIv.setVisibility(View.GONE);
                    // The position is read when the tap happens, not at bind. The checked state is
                    // read after CompoundButton has toggled it, so it is the new state.
                    listener.onOwnerSelectChanged(data, getPosition(viewHolder), ((CheckBox) v).isChecked());
                }
            }
        });

        viewHolder.machineSelectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // Because the machine checkbox is disabled above for every status except 1,
                    // this callback can only come from rows with status 1.
                    listener.onMachineSelectChanged(data, getPosition(viewHolder), ((CheckBox) v).isChecked());
                }
            }
        });


        viewHolder.ownerCollectorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCollectorChanged(data, getPosition(viewHolder), ((CheckBox) v).isChecked());
                }
            }
        });
        viewHolder.ownerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header tap reaches onItemClick only while the owner checkbox is not VISIBLE;
                // otherwise it is swallowed here.
                if (viewHolder.ownerSelectCb.getVisibility() == View.VISIBLE) {
                    return;
                }
                if (null != listener) {
                    listener.onItemClick(data);
                }
            }
        });
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Its fields are filled by the ButterKnife.bind call in the constructor, through
     * SelectDesignatedOwnerHolder$ViewHolder_ViewBinding.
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
        @BindView(R.id.owner_select_iv)
        ImageView ownerSelectIv;
        @BindView(R.id.owner_select_rl)
        RelativeLayout ownerSelectRl;
        @BindView(R.id.machine_select_iv)
        CheckBox machineSelectIv;
        @BindView(R.id.machine_select_rl)
        RelativeLayout machineSelectRl;
        @BindView(R.id.owner_select_cb)
        CheckBox ownerSelectCb;
        @BindView(R.id.owner_collector_iv)
        CheckBox ownerCollectorIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void setViewVisible(View view, boolean b) {
        ViewUtils3.setVisibleOrGone(view, b);
    }


    /**
     * One listener is shared by every row this holder binds; while it is null, every click handler
     * in bindViewHolder does nothing.
     */
    private OwnerSelectListener listener;

    public void setListener(OwnerSelectListener listener) {
        this.listener = listener;
    }


    /**
     * The owning screen implements these callbacks. The three Changed methods receive the adapter
     * position and the checkbox state after the tap; onItemClick and onPhoneClick receive only the
     * item.
     */
    public interface OwnerSelectListener {

        void onItemClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data);

        void onMachineSelectChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data, int position, boolean isChecked);

        void onOwnerSelectChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data, int position, boolean isChecked);

        void onCollectorChanged(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data, int position, boolean isChecked);

        void onPhoneClick(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean data);

    }


}
