/*
 * Binds bank card rows in a trecyclerview list and tracks which card is selected. BaseItemHolder
 * calls onCreateViewHolder and onBindViewHolder; binding casts the item to a card bean, then fills
 * the bank name, a masked card number, logo and background image, and marks the selected row. A
 * tap records the row's position as selected and reports it through the OcrCallback given to the
 * constructor.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.OcrCallback;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class SelectBankCardHolder extends BaseItemHolder{
    /**
     * Starts at 0, so the first row shows as selected before any tap.
     */
    private int   selectedPosition = 0;
    OcrCallback<Integer> callback = null;
    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder holder, @android.support.annotation.NonNull Object itemData) {
        // The item data must be a QueryResultBean; any other type throws ClassCastException here.
        bindCard((ViewHolder) holder, (BankCardListBean.DataBean.QueryResultBean) itemData);
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public SelectBankCardHolder(Context context,OcrCallback<Integer> callback) {
        super(context);
        this.callback= callback;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    protected void bindCard(@android.support.annotation.NonNull ViewHolder holder, @android.support.annotation.NonNull BankCardListBean.DataBean.QueryResultBean bankBean) {
        // The position is read at bind time and captured by the click handler below.
        int position = getPosition(holder);
        setViewSelected(holder.chooseIconIv, position == selectedPosition);
        setBankText(holder.bankDescTv, bankBean.getBankName());
        setBankText(holder.bankCardTv, maskCardNumber(bankBean.getCardNumber()));
        ViewUtils.loadImage(holder.bankCardIconIv, bankBean.getLogo());
        ViewUtils.loadImage(holder.itemBgIv, bankBean.getBgImg());
        holder.itemSelectBankRl.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            // Only the field changes; other rows show the new selection when they are next bound.
            selectedPosition = position;
            // The callback must be non-null, since it is called without a check.
            callback.onResult(position);
        });
    }

    private void setBankText(TextView view, String text) {
        ViewUtils.setText(view, text);
    }


    /**
     * Keeps only the last four characters of the number inside fixed prefix and suffix text:
     * "123456789" gives the masked form of "6789". Shorter strings are shown whole, and null
     * becomes empty.
     */
    private String maskCardNumber(String bankCarNumber) {
        //储蓄卡显示尾号
        String bankCarNumberStr = ClickUtils.nullToEmpty(bankCarNumber);
        return "尾号" +
                (bankCarNumberStr.length() >= 4 ? bankCarNumberStr.substring(bankCarNumberStr.length() - 4, bankCarNumberStr.length())
                        : bankCarNumberStr)
                + "储蓄卡";
    }

    static class ViewHolder extends BaseHolder {
        /**
         * ButterKnife fills these fields in the constructor, so each id must exist in
         * item_select_bank_card.
         */
        @BindView(R.id.item_select_bank_rl)
        RelativeLayout itemSelectBankRl;
        @BindView(R.id.item_bg_iv)
        ImageView      itemBgIv;
        @BindView(R.id.bank_card_icon_iv)
        ImageView      bankCardIconIv;
        @BindView(R.id.bank_desc_tv)
        TextView       bankDescTv;
        @BindView(R.id.bank_card_tv)
        TextView       bankCardTv;
        @BindView(R.id.choose_icon_iv)
        ImageView      chooseIconIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void setViewSelected(View view, boolean isSelected) {
        ViewUtils.setSelected(view, isSelected);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_select_bank_card;
    }
}
