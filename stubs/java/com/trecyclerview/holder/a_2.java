// Stand-in for the TRecyclerView library's item binder (obfuscated name a_2), written from this
// app's callers: a() = row layout, b(View) = make the row holder, a(holder, item) = bind one item,
// g = the context given to the constructor, b(holder) = the row's adapter position. MultiTypeAdapter picks a binder by the item's class.
package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    protected Context g;

    public a_2(Context context) {
        this.g = context;
    }

    public abstract int a();

    public abstract BaseHolder b(View itemView);

    protected abstract void a(RecyclerView.ViewHolder holder, Object item);

    protected int b(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /** Inflates the row layout; binders that build their row in code override this. */
    protected View createRowView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(a(), parent, false);
    }

    public final RecyclerView.ViewHolder createRowHolder(ViewGroup parent) {
        return b(createRowView(LayoutInflater.from(parent.getContext()), parent));
    }

    public final void bindRow(RecyclerView.ViewHolder holder, Object item) {
        a(holder, item);
    }
}
