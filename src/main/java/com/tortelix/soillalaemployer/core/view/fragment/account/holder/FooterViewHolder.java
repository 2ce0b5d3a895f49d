/*
 * Holds one list footer row's label, progress bar and enclosing layout, found by id once when the
 * holder is built, so an adapter can switch loading state without repeating the lookups.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView loadTextView;
    public ProgressBar loadProgressBar;
    public LinearLayout loadLayout;
    public FooterViewHolder(View itemView) {
        super(itemView);
        loadTextView=(TextView) itemView.findViewById(R.id.tvLoadText);
        loadProgressBar=(ProgressBar)itemView.findViewById(R.id.pbLoad);
        loadLayout=(LinearLayout)itemView.findViewById(R.id.loadLayout);
    }
}
