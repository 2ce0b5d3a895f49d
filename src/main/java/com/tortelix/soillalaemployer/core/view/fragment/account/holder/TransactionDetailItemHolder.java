/*
 * Row holder for transaction records in a trecyclerview list. BaseItemHolder supplies the layout
 * id, builds a ViewHolder whose views ButterKnife binds, and passes each item to bindItem after
 * casting it to TradeRecordListBean. setAmountColor shows an amount and colors it by its sign
 * using the inherited mContext.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class TransactionDetailItemHolder extends BaseItemHolder {
    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object itemData) {
        // The item data must be a TradeRecordListBean; any other type throws ClassCastException
        // here.
        bindItem((ViewHolder) holder, (TradeRecordListBean) itemData);
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }


    public TransactionDetailItemHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    /**
     * A null amount shows as empty; a leading "+" picks one color and any other text the other,
     * and failures are logged.
     */
    private void setAmountColor(TextView moneyTv, String money) {
        try {
            String moneyStr = ClickUtils.nullToEmpty(money);
            moneyTv.setText(moneyStr);
            if (moneyStr.startsWith("+")) {
                moneyTv.setTextColor(ViewUtils.getColor(mContext, R.color.color_78D717));
            } else {
                moneyTv.setTextColor(ViewUtils.getColor(mContext, R.color.color_E85718));

            }

        } catch (Exception e) {
            ViewUtils.log("setColor", "交易明细:" + e.toString());
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_detail;
    }


    protected void bindItem(@NonNull ViewHolder holder, @NonNull TradeRecordListBean bean) {
        if (bean == null) {
            return;
        }
    }

    class ViewHolder extends BaseHolder {
        /**
         * Each id must exist in item_transaction_detail, or binding fails when the holder is
         * created.
         */
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.data_tv)
        TextView dataTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
