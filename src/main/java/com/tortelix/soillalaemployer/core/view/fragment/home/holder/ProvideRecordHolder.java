/*
 * Shows one provide-coupon record as a list row through the trecyclerview item-holder base class.
 * The base class calls onCreateViewHolder and onBindViewHolder, which forward to createHolder and
 * bindRecord. bindRecord writes the machine card number and pair time, turns the coupon type into
 * a soil label, and turns the coupon flag into a status label with a matching text color taken
 * from mContext.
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

public class ProvideRecordHolder extends BaseItemHolder {

    // Library callback: binds one record to its holder
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be this nested QueryResultBean type, or the cast throws
        // ClassCastException.
        bindRecord((ViewHolder) holder, (ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean) item);
    }

    // Library callback: creates the holder for an inflated item view
    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    public ProvideRecordHolder(Context context) {
        super(context);
    }

    public ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindRecord(@NonNull ViewHolder holder, @NonNull ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean bean) {
        // A null bean returns early and touches no view, so the row keeps whatever an earlier bind
        // put there.
        if (bean == null) {
            return;
        }
        holder.carNum.setText(bean.getMachineCardNo());
        holder.time.setText(bean.getPairTime());


        // Only coupon types 0 and 1 set a label; any other value leaves earthType's current text
        // as it is.
        if (bean.getCouponType() == 0)
            holder.earthType.setText("湿土");
        else if (bean.getCouponType() == 1)
            holder.earthType.setText("干土");
//        1：待核销，2：已核销，3：待倾倒，4：已倾倒
        if (bean.getCouponFlag() == 1) {
            // Flags 1 and 3 share color_ff9402, and flags 2 and 4 share color_999999; a flag
            // outside 1 to 4 changes neither the text nor the color.
            holder.statue.setText("待核销");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
        } else if (bean.getCouponFlag() == 2) {
            holder.statue.setText("已核销");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else if (bean.getCouponFlag() == 3) {
            holder.statue.setText("待倾倒");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
        } else if (bean.getCouponFlag() == 4) {
            holder.statue.setText("已倾倒");
            holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_provide_record;
    }

    /**
     * ButterKnife fills these fields through the generated
     * ProvideRecordHolder$ViewHolder_ViewBinding, so every annotated id must exist in
     * item_provide_record as a TextView.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.earth_type)
        TextView earthType;
        @BindView(R.id.statue)
        TextView statue;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
