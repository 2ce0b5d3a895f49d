/*
 * Shows one vehicle coupon entry. createHolder builds a ViewHolder over item_machine, and each
 * bind casts the data to a coupon query result, then writes the plate number, pair time, project
 * name and coupon id as given. Two numeric codes are turned into labels: the coupon type picks wet
 * or dry soil, and the coupon flag picks one of four states, each with a matching text colour.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 车辆核销券列表项
 */
public class MachineHolder extends BaseItemHolder {


    @Override
    public BaseHolder createHolder(View view) {
        return createViewHolder(view);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_machine;
    }


    public MachineHolder(Context context) {
        super(context);
    }


    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder vh = (ViewHolder) holder;
        // The data must be the coupon QueryResultBean; any other type fails here with a
        // ClassCastException.
        bindItem(vh, (ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean) data);
    }

    /**
     * 绑定数据
     *
     * @param vh           ViewHolder
     * @param queryResultBean  DataBean
     */
    protected void bindItem(@NonNull ViewHolder vh, @NonNull ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean queryResultBean ) {
        // A null bean returns before any view is touched.
        if (queryResultBean == null) {
            return;
        }
        //1.车牌号
        vh.tvCar.setText(queryResultBean.getMachineCardNo());
        //2.时间
        vh.tvTime.setText(queryResultBean.getPairTime());
        //3.项目名称
        vh.tvName.setText(queryResultBean.getProjectName());
        //4.核销券编号
        vh.tvId.setText(queryResultBean.getSiteCouponId());
        //土：0.湿土  1.干土
        if (queryResultBean.getCouponType() == 0) {
            vh.tvTu.setText("湿土");
        }else if(queryResultBean.getCouponType() == 1){
            vh.tvTu.setText("干土");
        }
        //核销状态：1.待核销，2.已核销，3.待倾倒，4.已倾倒
        if(queryResultBean.getCouponFlag() == 1){
            vh.tvStatue.setText("待核销");
            vh.tvStatue.setTextColor(ContextCompat.getColor(context, R.color.color_F96A0E));
        }else if(queryResultBean.getCouponFlag() == 2){
            vh.tvStatue.setText("已核销");
            vh.tvStatue.setTextColor(ContextCompat.getColor(context, R.color.color_ffc936));
        }else if(queryResultBean.getCouponFlag() == 3){
            vh.tvStatue.setText("待倾倒");
            vh.tvStatue.setTextColor(ContextCompat.getColor(context, R.color.color_F96A0E));
        }else if(queryResultBean.getCouponFlag() == 4){
            vh.tvStatue.setText("已倾倒");
            vh.tvStatue.setTextColor(ContextCompat.getColor(context, R.color.color_ffc936));
        }
    }


    /**
     * A static nested holder; ButterKnife.bind fills its package-visible fields in the
     * constructor.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_tu)       //土
        TextView tvTu;
        @BindView(R.id.tv_id)       //编号
        TextView tvId;
        @BindView(R.id.tv_statue)       //状态
        TextView tvStatue;
        @BindView(R.id.tv_car)       //车牌号
        TextView tvCar;
        @BindView(R.id.tv_name)       //项目名称
        TextView tvName;
        @BindView(R.id.tv_time)       //时间
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
