/*
 * Holds the views of one transaction row, found by id once when the holder is built so the adapter
 * can set them directly on each bind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class TransactionDetailHolder extends RecyclerView.ViewHolder {
    private Context context;
    public TextView projectNameTv;
    public TextView moneyTv;
    public TextView sourceTv;
    public TextView dataTv;
    public TextView refundsAvailableTv;
    public RelativeLayout rootRl;

    public TransactionDetailHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // findViewById returns null for an id missing from the layout, and that null stays in the
        // public field.
        projectNameTv = (TextView) itemView.findViewById(R.id.project_name_tv);
        moneyTv = (TextView) itemView.findViewById(R.id.money_tv);
        sourceTv = (TextView) itemView.findViewById(R.id.source_tv);
        dataTv = (TextView) itemView.findViewById(R.id.data_tv);
        refundsAvailableTv = (TextView) itemView.findViewById(R.id.refunds_available_tv);
        rootRl = (RelativeLayout) itemView.findViewById(R.id.root_rl);
    }
}
