/*
 * Shows itself from the constructor and fills a RecyclerView with an inline adapter over
 * bankCards. Position bankCards.size()-1 is always drawn as the add row, whatever it holds. The
 * other rows show the logo, bank name and last four card digits, plus a tick for the card whose id
 * matches lastBankCardId. A tap on any row dismisses and passes the row's current adapter position
 * to the listener, and refreshList redraws after the caller changes the same list.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;

/**
 * 底部弹出的银行卡选择：列表最后一项是调用方追加的空占位，显示为"添加银行卡"。
 * 上次选中的卡（lastBankCardId）打勾；点任一项关闭并回调它的位置。
 */
public class ChooseBankCardDialog extends BaseDialog {

    /**
     * The caller's list, including the trailing placeholder; the dialog only reads it.
     */
    private final ArrayList<BankCardListBean.DataBean.QueryResultBean> bankCards;
    private final String lastBankCardId;
    private OnBankCardSelectedListener listener;
    private RecyclerView.Adapter<CardHolder> adapter;

    public interface OnBankCardSelectedListener {
        void onSelected(int position);
    }

    public ChooseBankCardDialog(@NonNull Context context, ArrayList<BankCardListBean.DataBean.QueryResultBean> bankCards, String lastBankCardId) {
        super(context);
        this.bankCards = bankCards;
        this.lastBankCardId = lastBankCardId;
        // The fields are assigned before show(), so both are set by the time the dialog is
        // displayed.
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_bank_card;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RecyclerView.Adapter<CardHolder>() {
            @NonNull
            @Override
            public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CardHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_bank_card, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CardHolder holder, int position) {
                // The last index is the placeholder, so a list of 3 shows 2 cards and then the add
                // row; that row's data is never read.
                if (position == bankCards.size() - 1) {
                    holder.iconIv.setImageResource(R.mipmap.icon_add_bank_card);
                    holder.nameTv.setText("添加银行卡");
                    holder.selectedIv.setVisibility(View.GONE);
                } else {
                    BankCardListBean.DataBean.QueryResultBean card = bankCards.get(position);
                    String number = card.getCardNumber() == null ? "" : card.getCardNumber();
                    // "6222021234567890" gives "7890"; a number of four digits or fewer, such as
                    // "123", is shown whole, and null shows as "".
                    String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
                    ViewUtils3.loadImageUrl(holder.iconIv, card.getLogo());
                    holder.nameTv.setText(card.getBankName() + " (" + tail + ")");
                    // The id is turned into a string for comparison, so id 12 matches "12"; a null
                    // lastBankCardId ticks nothing.
                    holder.selectedIv.setVisibility(TextUtils.equals(lastBankCardId, "" + card.getId()) ? View.VISIBLE : View.GONE);
                }
                holder.itemView.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        // The position is read when the row is tapped, not when it is bound, so it
                        // follows the row's current place in the adapter.
                        listener.onSelected(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list shows no rows.
                return bankCards == null ? 0 : bankCards.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public void setOnBankCardSelectedListener(OnBankCardSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 银行卡列表重新加载后刷新显示
     */
    public void refreshList() {
        // Null until initViews has built the adapter, so an earlier call does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView nameTv;
        final ImageView selectedIv;

        CardHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_bank_icon);
            nameTv = itemView.findViewById(R.id.tv_bank_name);
            selectedIv = itemView.findViewById(R.id.iv_selected);
        }
    }
}
