/*
 * Renders one supported bank per RecyclerView row. onBindViewHolder casts the item to
 * SupportBanksBean.DataBean. bindItem then loads its logo through ViewUtils3.loadImage and sets
 * the name and limit description, passing each value through ClickUtils.nullToEmpty first.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SupportBanksBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * @Description: 支持绑定的所有银行
 */
public class SupportBanksHolder extends BaseItemHolder {
    private OnItemClickListener clickListener;

    private Context context;

    public SupportBanksHolder(Context c) {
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
        // The adapter must hand this binder only SupportBanksBean.DataBean items. Anything else
        // throws ClassCastException here.
        bindItem((ViewHolder) holder, (SupportBanksBean.DataBean) dataBean);
    }


    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final SupportBanksBean.DataBean bean) {
        // A null bean returns before any view is touched.
        if (bean == null) {
            return;
        }
        // All three views are written on every bind, so a recycled row shows only this bean's
        // data.
        ViewUtils3.loadImage(holder.logoIv, ClickUtils.nullToEmpty(bean.getLogo()));
        holder.bankNameTv.setText(ClickUtils.nullToEmpty(bean.getBankName()));
        holder.limitedDescribeTv.setText(ClickUtils.nullToEmpty(bean.getLimitedDescribe()));

    }


    /**
     * Callback type accepted by setClickListener. It receives the row's bean, not a position.
     */
    public interface OnItemClickListener {
        void onItemClick(SupportBanksBean.DataBean dataBean);
    }


    /**
     * The views are assigned by the generated SupportBanksHolder$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.bank_name_tv)
        TextView bankNameTv;
        @BindView(R.id.limited_describe_tv)
        TextView limitedDescribeTv;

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
        // Row layout. It must contain logo_iv, bank_name_tv and limited_describe_tv, or binding
        // throws.
        return R.layout.item_support_banksr_list;
    }


}
