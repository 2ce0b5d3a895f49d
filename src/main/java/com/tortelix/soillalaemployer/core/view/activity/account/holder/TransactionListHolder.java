/*
 * Renders one trade record as a list row and opens a detail screen when the row is tapped.
 * createViewHolder wraps a row view in ViewHolder, and getLayoutId names the row layout.
 * onBindViewHolder casts the item and hands it to bindData. bindData fills the texts, turns the
 * payment method code into a label, signs and colours the amount through setAmountColor, and sets
 * a click listener that forwards the record in an Intent.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.TransactionDetailsActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * @Description : 交易明细
 * @PackgeName : com.tortelix.soillalaemployer.core.view.activity.account.holder
 */
public class TransactionListHolder extends BaseItemHolder {


    public TransactionListHolder(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Every item routed to this holder must be a TradeRecordListBean, otherwise the cast
        // throws ClassCastException.
        bindData((ViewHolder) holder, (TradeRecordListBean) data);
    }


    protected void bindData(@NonNull ViewHolder holder, @NonNull TradeRecordListBean entity) {
        holder.projectNameTv.setText(entity.getPayeeUserName());
        holder.projectNameTv.setText(entity.getRemark());
        holder.moneyTv.setText(entity.getTradeAmount());
        // Codes 1 to 4 pick a fixed label and 0 empties the view. Any other code leaves balanceTv
        // with whatever text it already holds.
        switch (entity.getPaymentMethod()) {
            case 0:
                holder.balanceTv.setText("");
                break;
            case 1:
                holder.balanceTv.setText("银行卡");
                break;
            case 2:
                holder.balanceTv.setText("微信");
                break;
            case 3:
                holder.balanceTv.setText("支付宝");
                break;
            case 4:
                holder.balanceTv.setText("账户余额");
                break;
                default:
        }
        // Keeps the create time from index 5 onward, dropping its first five characters. A time
        // shorter than five characters makes substring throw.
        holder.timeTv.setText(entity.getCreateTime().substring(5, entity.getCreateTime().length()));
        // Type 1 gets a "+" prefix and color_ff9402, type 2 gets "-" and color_333333; for example
        // amount "12.50" with type 2 becomes "-12.50". Other types keep the unsigned amount set
        // earlier.
        switch (entity.getChargeUpType()) {
            case 1:
                int color1 = ViewUtils3.getColorCompat(context, R.color.color_ff9402);
                holder.moneyTv.setTextColor(color1);
                holder.moneyTypeTv.setTextColor(color1);
                // setAmountColor rewrites moneyTv's text and colour from the sign, so the colour
                // set just above only lasts for moneyTypeTv.
                setAmountColor(holder.moneyTv, "+" + entity.getTradeAmount());

                break;
            case 2:
                int color2 = ViewUtils3.getColorCompat(context, R.color.color_333333);
                holder.moneyTv.setTextColor(color2);
                holder.moneyTypeTv.setTextColor(color2);
                setAmountColor(holder.moneyTv, "-" + entity.getTradeAmount());

                break;
                default:
        }

        holder.rootRl.
                setOnClickListener(v -> {
                    // Returns without starting the detail screen when ClickUtils.isFastClick is
                    // true.
                    if (ClickUtils.isFastClick()) return;
                    Intent intent = new Intent(context, TransactionDetailsActivity.class);
                    // The whole record travels in the Intent under the "entity" key.
                    intent.putExtra("entity", entity);
                    context.startActivity(intent);
                });
    }

    /**
     * Writes the amount and picks the colour from its first character. A leading "+" gives
     * color_ff9402 and anything else gives color_333333. Exceptions are caught and only logged, so
     * the row still binds.
     */
    private void setAmountColor(TextView textView, String amount) {
        try {
            String s = ClickUtils.nullToEmpty(amount);
            textView.setText(s);
            boolean add = s.startsWith("+");
            textView.setTextColor(ViewUtils3.getColorCompat(context, add ? R.color.color_ff9402 : R.color.color_333333));
        } catch (Exception e) {
            ViewUtils3.logDebug("setColor", "交易明细:" + e.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_list;
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.balance_tv)
        TextView balanceTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.money_type_tv)
        TextView moneyTypeTv;
        @BindView(R.id.root_rl)
        LinearLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
