// Stand-in for the TRecyclerView library's BaseHolder: the row ViewHolder that item binders create.
package com.trecyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }
}
