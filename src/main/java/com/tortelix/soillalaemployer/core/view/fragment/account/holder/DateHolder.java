/*
 * A transaction row holder that also looks up a date TextView in the same item view.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class DateHolder extends TransactionDetailHolder {
    public TextView dateTv;

    public DateHolder(Context context, View itemView) {
        super(context, itemView);
        // The adapter never writes this view; only the inherited fields are bound.
        dateTv = (TextView) itemView.findViewById(R.id.item_transaction_date_tv);
    }
}
