/*
 * Renders one voucher-order row in a RecyclerView list and opens the order detail screen when the
 * row is tapped. The list framework asks getLayoutId for the row layout and createBaseHolder for a
 * ViewHolder whose fields ButterKnife binds. For each item it calls onBindViewHolder, which casts
 * the raw holder and item and passes them to bindOrder. bindOrder splits the order's coupon lines
 * into two lists by coupon type and sums them into the two stamp labels. It then fills the amount
 * labels and, when the order flag is 1, also fills the two sf labels. The site name given to the
 * constructor is shared by every row and sent along with each click.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.soillalaemployer.core.view.activity.order.GivenVouchersOrderDetailActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * @desc 工地券订单展示
 ***/
public class GivenVouchersOrderHolder extends BaseItemHolder {

    /**
     * Same value for every row. It is passed to the detail activity under the extra key
     * "SiteName".
     */
    private String siteName;

    public GivenVouchersOrderHolder(Context context,String siteName) {
        super(context);
        this.siteName = siteName;
    }

    public ViewHolder createHolder(View item) {
        return new ViewHolder(item);
    }

    /**
     * Fills a possibly reused row from one order. model.getSiteCouponOrderList() must be non-null,
     * because its size is read without a check.
     */
    protected void bindOrder(@NonNull ViewHolder holder, @NonNull VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean model) {
        //订单号
        holder.orderIdTv.setText("订单号:" + model.getId());
        //下单时间
        ViewUtils3.setTextSafe(holder.dateTimeTv, model.getCreateTime());

        // Both lists are local to this call, so counts from one row never carry into another.
        List<SiteCouponTypeListBean> goodStampsList =new ArrayList<>();
        List<SiteCouponTypeListBean> badStampsList =new ArrayList<>();
        if(goodStampsList.size()>0) {
            goodStampsList.clear();
        }
        if(badStampsList.size()>0){
            badStampsList.clear();
        }

        // Type 0 lines go to badStampsList and type 1 lines to goodStampsList. Other types are
        // dropped, and so is any line whose getNum() is 0 or less. Each kept entry stores getNum()
        // as stockNum and getRealNum() as num. Example: lines (type 1, num 3, realNum 2), (type 1,
        // num 0) and (type 0, num 5, realNum 5) give goodStampsList [(3,2)] and badStampsList
        // [(5,5)].
        for(int i=0;i<model.getSiteCouponOrderList().size();i++){
            if(model.getSiteCouponOrderList().get(i).getCouponType()==0){
                SiteCouponTypeListBean siteCouponTypeListBean = new SiteCouponTypeListBean();
                siteCouponTypeListBean.setCouponType(model.getSiteCouponOrderList().get(i).getCouponType());
                siteCouponTypeListBean.setStockNum(model.getSiteCouponOrderList().get(i).getNum());
                siteCouponTypeListBean.setNum(model.getSiteCouponOrderList().get(i).getRealNum());
               if(model.getSiteCouponOrderList().get(i).getNum()>0){
                   badStampsList.add(siteCouponTypeListBean);
               }
            }else if(model.getSiteCouponOrderList().get(i).getCouponType()==1){
                SiteCouponTypeListBean siteCouponTypeListBean = new SiteCouponTypeListBean();
                siteCouponTypeListBean.setCouponType(model.getSiteCouponOrderList().get(i).getCouponType());
                siteCouponTypeListBean.setStockNum(model.getSiteCouponOrderList().get(i).getNum());
                siteCouponTypeListBean.setNum(model.getSiteCouponOrderList().get(i).getRealNum());
                if(model.getSiteCouponOrderList().get(i).getNum()>0){
                    goodStampsList.add(siteCouponTypeListBean);
                }
            }
        }



        // Sums stockNum, so with the example above the label shows 3. An empty list hides the
        // label instead.
        if (goodStampsList.size() > 0) {
            int goodStampsTotal = 0;
            for (int i=0;i<goodStampsList.size();i++){
                goodStampsTotal = goodStampsTotal+goodStampsList.get(i).getStockNum();
            }

            holder.goodEarthStampsTv.setVisibility(View.VISIBLE);
            holder.goodEarthStampsTv.setText("干土券：" + goodStampsTotal + "张");
        } else {
            holder.goodEarthStampsTv.setVisibility(View.GONE);
        }

        // Same rule for the type 0 list. With the example it shows 5.
        if (badStampsList.size() > 0) {
            int badStampsTotal = 0;
            for (int i=0;i<badStampsList.size();i++){
                badStampsTotal = badStampsTotal+badStampsList.get(i).getStockNum();
            }

            holder.badEarthStampsTv.setVisibility(View.VISIBLE);
            holder.badEarthStampsTv.setText("湿土券：" + badStampsTotal + "张");
        } else {
            holder.badEarthStampsTv.setVisibility(View.GONE);
        }

        // A null amount clears the text.
        if (model.getTotalAmount() != null) {
            holder.totalMoneyTv
                    .setText("总计：" + model.getTotalAmount() + "元");
        } else {
            holder.totalMoneyTv.setText("");
        }

        if(model.getRealAmount() != null){
            holder.realMoneyTv.setText("实付：" + model.getRealAmount() + "元");
        } else {
            holder.realMoneyTv.setText("");
        }

        // Flag 0 hides the paid amount and both sf labels, and flag 1 shows them. Any other flag
        // value leaves dueOutStampsTv, realMoneyTv and both sf labels as they were.
        if (model.getOrderFlag() == 0) {
            holder.dueOutStampsTv.setText("待发券");
            holder.realMoneyTv.setVisibility(View.GONE);
            holder.sfGoodEarthStampsTv.setVisibility(View.GONE);
            holder.sfBadEarthStampsTv.setVisibility(View.GONE);
        } else if (model.getOrderFlag() == 1) {
            holder.dueOutStampsTv.setText("已发券");
            holder.realMoneyTv.setVisibility(View.VISIBLE);
            // Both sf labels are made visible first. Each is hidden again below if its list is
            // empty.
            holder.sfGoodEarthStampsTv.setVisibility(View.VISIBLE);
            holder.sfBadEarthStampsTv.setVisibility(View.VISIBLE);

            // Sums num rather than stockNum, so with the example this label shows 2 while
            // goodEarthStampsTv shows 3.
            if(goodStampsList.size()>0){
                int sfGoodStampsTotal = 0;
                for (int i=0;i<goodStampsList.size();i++){
                    sfGoodStampsTotal = sfGoodStampsTotal+goodStampsList.get(i).getNum();
                }

                holder.sfGoodEarthStampsTv.setVisibility(View.VISIBLE);
                holder.sfGoodEarthStampsTv.setText("实发：" + sfGoodStampsTotal + "张");

            }else{
                holder.sfGoodEarthStampsTv.setVisibility(View.GONE);
            }

            if(badStampsList.size()>0){
                int sfBadStampsTotal = 0;
                for (int i=0;i<badStampsList.size();i++){
                    sfBadStampsTotal = sfBadStampsTotal+badStampsList.get(i).getNum();
                }

                holder.sfBadEarthStampsTv.setVisibility(View.VISIBLE);
                holder.sfBadEarthStampsTv.setText("实发：" + sfBadStampsTotal + "张");
            }else{
                holder.sfBadEarthStampsTv.setVisibility(View.GONE);
            }

        }

        // Each bind sets a new listener, replacing the earlier one on a reused row, so a tap uses
        // the model of the current bind.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // mContext is inherited from BaseItemHolder. The "orderId" extra carries
                // model.getId().
                Intent intent = new Intent(mContext, GivenVouchersOrderDetailActivity.class);
                intent.putExtra("SiteName",siteName);
                intent.putExtra("orderId",model.getId());
                mContext.startActivity(intent);
            }
        });
    }

    private void setViewEnabled(View view, boolean enabled) {
        ViewUtils3.setClickEnabled(view, enabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_order;
    }

    @Override
    public BaseHolder createBaseHolder(View itemView) {
        return createHolder(itemView);
    }

    /**
     * Both casts are unchecked: the item must be a QueryResultBean and the holder must come from
     * createBaseHolder, or a ClassCastException is thrown.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, @NonNull Object item) {
        bindOrder((ViewHolder) rawHolder, (VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean) item);
    }

    /**
     * As a non-static inner class, each instance keeps a reference to the enclosing holder.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.sf_good_earth_stamps_tv)
        TextView sfGoodEarthStampsTv;
        @BindView(R.id.sf_bad_earth_stamps_tv)
        TextView sfBadEarthStampsTv;
        @BindView(R.id.order_id_tv)
        TextView orderIdTv;
        @BindView(R.id.date_time_tv)
        TextView dateTimeTv;
        @BindView(R.id.good_earth_stamps_tv)
        TextView goodEarthStampsTv;
        @BindView(R.id.good_stamps_desc_tv)
        TextView goodStampsDescTv;
        @BindView(R.id.bad_earth_stamps_tv)
        TextView badEarthStampsTv;
        @BindView(R.id.bad_stamps_desc_tv)
        TextView badStampsDescTv;
        @BindView(R.id.total_money_tv)
        TextView totalMoneyTv;
        @BindView(R.id.due_out_stamps_tv)
        TextView dueOutStampsTv;
        @BindView(R.id.action_view)
        CardView actionView;
        @BindView(R.id.real_money_tv)
        TextView realMoneyTv;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the row view and throws if an id is missing from
            // the layout.
            ButterKnife.bind(this, view);
        }
    }
}
