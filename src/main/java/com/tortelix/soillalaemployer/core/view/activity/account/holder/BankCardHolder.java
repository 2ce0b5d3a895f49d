/*
 * Binds one saved bank card per RecyclerView row. bindItem alternates the row background by
 * position and shows the bank name and a masked card number. Taps on tvJb go to the listener set
 * with setClickListener, together with the row's bean.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class BankCardHolder extends BaseItemHolder {
    private OnItemClickListener clickListener;

    private Context context;

    public BankCardHolder(Context c) {
        super(c);
        this.context = c;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object dataBean) {
        // Items must be BankCardListBean.DataBean.QueryResultBean instances. Any other type fails
        // the cast.
        bindItem((ViewHolder) holder, (BankCardListBean.DataBean.QueryResultBean) dataBean);
    }


    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final BankCardListBean.DataBean.QueryResultBean bean) {
        if (bean == null) {
            return;
        }
        // Even positions get shape_green and odd ones get shape_b, so rows 0, 1 and 2 become
        // green, b, green. Both branches set a background, so a recycled row never keeps the other
        // one.
        if (getPosition(holder) % 2 == 0) {
            holder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_green));
        } else {
            holder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.shape_b));
        }
        holder.tvName.setText(bean.getBankName());
        String n = bean.getCardNumber();
        // Keeps the first four and last four characters, so 1234567890123456 shows as "1234  ****
        // ****  3456". The number needs at least four characters for both substrings to be valid.
        holder.tvValue.setText(n.substring(0, 4) + "  ****  ****  " + n.substring(n.length() - 4, n.length()));
        // The listener field is read at tap time, so setClickListener must be called before any
        // tap. The bean captured here is the one this bind received.
        holder.tvJb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(bean);
            }
        });
    }


    public interface OnItemClickListener {
        void onItemClick(BankCardListBean.DataBean.QueryResultBean bean);
    }


    static class ViewHolder extends BaseHolder {
        @BindView(R.id.ll_bank_card_item)
        LinearLayout llRoot;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_jb)
        TextView tvJb;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 供外调用的点击事件
     **/
    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.bank_card_item;
    }


}
