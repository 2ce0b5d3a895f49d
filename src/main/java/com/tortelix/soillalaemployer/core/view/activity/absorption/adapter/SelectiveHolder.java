/*
 * Shows one site row with its name, address, open/closed badge, estimated price, distance and a
 * nested list of coupon types. It offers three tap actions, more, go-to and voucher, through a
 * SelectiveActionListener. The mode passed to the constructor stays fixed for the instance and
 * decides which sections bindData shows. AppSession.sessionState is read on every bind and can
 * hide the voucher area whatever the data holds. onBindViewHolder casts each item and calls
 * bindData. bindData fills the text, builds a fresh adapter for the nested list, sets visibility,
 * and installs click handlers that read the listener field when a tap happens.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;

public class SelectiveHolder extends com.trecyclerview.holder.BaseItemHolder {

    private Context context;
    /**
     * Shared by every row bound through this instance and read at tap time. While it is null, all
     * three actions are ignored.
     */
    private SelectiveActionListener listener;
    /**
     * 模式
     * 1：全部显示
     * 2：隐藏 toThisRl
     * 其他：隐藏 ll11
     */
    private int mode;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        final SelectiveHolder.ViewHolder viewHolder = (SelectiveHolder.ViewHolder) holder;
        bindData(viewHolder, (PurchaseCouponsBean.DataBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public SelectiveHolder(Context context,int mode) {
        super(context);
        this.context = context;
        this.mode=mode;
    }

    public SelectiveHolder.ViewHolder createViewHolder(View view) {
        return new SelectiveHolder.ViewHolder(view);
    }

    protected void bindData(@NonNull SelectiveHolder.ViewHolder holder, @NonNull PurchaseCouponsBean.DataBean data) {
        if (data == null) {
            return;
        }
        holder.itemSelectiveName.setText(data.getSiteName());
        // The empty-string prefix converts the value to text, so a null address is shown as
        // "null".
        holder.itemSelectiveAddress.setText(""+data.getSiteAddress());
        // Only open flags 0 and 1 restyle the badge. For any other value the badge keeps the text
        // and colors left on the reused view.
        if (data.getOpenFlag()==0){
            //停止营业
            holder.businessType.setText("停止营业");
            holder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_ff8380));
            holder.businessType.setBackgroundResource(R.drawable.shape_circle_9_color_ffe8e7);
        }else if(data.getOpenFlag()==1) {
            holder.businessType.setText("正常营业");
            holder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_44d7B6));
            holder.businessType.setBackgroundResource(R.drawable.shape_circle_9_color_ecfffb);
        }

        // The same concatenation turns the price into text whatever its type; for example, 120
        // becomes "120".
        holder.priceNumTv.setText(""+data.getEstimatePrice());
        holder.distanceTv.setText(data.getEstimateMiles()+"km");
        // A new layout manager and a new SelectiveTypeAdapter are created on each bind. A reused
        // row therefore never shows the coupon types of the item it held before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        SelectiveTypeAdapter selectiveTypeAdapter=new SelectiveTypeAdapter(mContext,data.getJxcSiteCouponTypeList());
        holder.recyclerView.setAdapter(selectiveTypeAdapter);
        // itemLl is set VISIBLE in every mode. Mode 1 shows both ll11 and toThisRl, and mode 2
        // shows ll11 but hides toThisRl. Any other mode hides ll11 and does not set toThisRl at
        // all.
        if (mode==1){
            holder.itemLl.setVisibility(View.VISIBLE);
            holder.ll11.setVisibility(View.VISIBLE);
            holder.toThisRl.setVisibility(View.VISIBLE);
        } else if (mode==2) {
            holder.itemLl.setVisibility(View.VISIBLE);
            holder.ll11.setVisibility(View.VISIBLE);
            holder.toThisRl.setVisibility(View.GONE);
        } else {
            holder.itemLl.setVisibility(View.VISIBLE);
            holder.ll11.setVisibility(View.GONE);
        }

        // The voucher area is shown only when the coupon-type list is non-null and has at least
        // one entry. For example, an empty list or a null list both give GONE.
        if (data.getJxcSiteCouponTypeList()!=null&&!data.getJxcSiteCouponTypeList().isEmpty()&&data.getJxcSiteCouponTypeList().size()>0){
            holder.purchaseVoucherRl.setVisibility(View.VISIBLE);
        }else
            holder.purchaseVoucherRl.setVisibility(View.GONE);

        // The handlers are replaced on every bind, so each one reports the item now shown in this
        // row view.
        holder.itemMoreSelectiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() returns true, the tap is dropped. The same guard comes before each
                // of the three actions.
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (listener!=null){
                    listener.onMoreClick(data);
                }
            }
        });

        holder.toThisRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (listener!=null){
                    listener.onToThisClick(data);
                }
            }
        });

        // This check runs after the list-based visibility above, so it wins. When the session
        // state equals roleEmployer, the voucher area is hidden even if coupon types exist. If the
        // check moved above the list check, that check would show the area again.
        if (AppSession.sessionState== AppSession.roleEmployer){
            holder.purchaseVoucherRl.setVisibility(View.GONE);
        }
        // The handler is installed even when the area is GONE. A GONE view takes no taps, so the
        // handler only fires when the area is visible.
        holder.purchaseVoucherRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (listener!=null){
                    listener.onVoucherClick(data);
                }
            }
        });
    }


    /**
     * Each callback receives the item bound to the tapped row. onVoucherClick comes from
     * purchaseVoucherRl, onMoreClick from itemMoreSelectiveLl and onToThisClick from toThisRl.
     */
    public interface SelectiveActionListener {

        void onVoucherClick(PurchaseCouponsBean.DataBean data);
        void onMoreClick(PurchaseCouponsBean.DataBean data);

        void onToThisClick(PurchaseCouponsBean.DataBean data);
    }

    public void setListener(SelectiveActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // SelectiveListHolder uses the same layout but binds fewer of its views.
        return R.layout.item_selective_list;
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_selective_name)
        TextView itemSelectiveName;
        @BindView(R.id.business_type)
        TextView businessType;
        @BindView(R.id.item_selective_address)
        TextView itemSelectiveAddress;
        @BindView(R.id.price_num_tv)
        TextView priceNumTv;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.good_soil_ticket_tv)
        TextView goodSoilTicketTv;
        @BindView(R.id.bad_soil_ticket_tv)
        TextView badSoilTicketTv;
        @BindView(R.id.type_ll)
        LinearLayout typeLl;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.item_more_selective_ll)
        RelativeLayout itemMoreSelectiveLl;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.to_this_rl)
        RelativeLayout toThisRl;
        @BindView(R.id.purchase_voucher_rl)
        RelativeLayout purchaseVoucherRl;
        @BindView(R.id.ll_11)
        LinearLayout ll11;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
