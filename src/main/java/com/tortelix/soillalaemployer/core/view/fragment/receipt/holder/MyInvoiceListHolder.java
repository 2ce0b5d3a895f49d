/*
 * Renders invoice rows in a recycler list. The base item holder inflates item_my_invoice_list and
 * asks onCreateHolder for a ViewHolder, whose constructor has ButterKnife fill its fields.
 * onBindHolder then casts the generic row item to MyInvoiceBean, and bindBean writes its content
 * into the unit name text and sets a row click listener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.receipt.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MyInvoiceBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class MyInvoiceListHolder extends BaseItemHolder {


    public MyInvoiceListHolder(Context context) {
        super(context);
    }


    /**
     * Keeps the row's views; ButterKnife.bind in the constructor fills the annotated fields
     * through the generated binding class.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.name_of_unit)
        TextView nameOfUnit;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_invoice_list;
    }

    @Override
    public BaseHolder onCreateHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    protected void onBindHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must be one made by onCreateHolder and the item must be a MyInvoiceBean;
        // anything else throws ClassCastException here.
        bindBean((ViewHolder) holder, (MyInvoiceBean) item);
    }


    protected void bindBean(@NonNull ViewHolder viewHolder, @NonNull MyInvoiceBean myInvoiceBean) {
        setText(viewHolder.nameOfUnit,myInvoiceBean.getContent());
        viewHolder.rootLl.setOnClickListener(v -> {
            // Returns early when ClickUtils reports the tap as a fast repeat.
            if (ClickUtils.isFastClick()) {
                return;
            }
        });


    }

    /**
     * Sends every text write through ViewUtils3.setTextSafe, so this holder handles the content
     * value in one place.
     */
    private void setText(TextView textView, String text) {
        ViewUtils3.setTextSafe(textView, text);
    }


}
