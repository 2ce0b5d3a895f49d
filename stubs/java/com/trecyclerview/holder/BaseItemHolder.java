// Stand-in for the TRecyclerView library's BaseItemHolder, written from this app's callers: the
// item binder; MultiTypeAdapter picks a binder by the item's class. The app's holders give the
// three binder parts under several names, all kept here: the row layout (getLayoutId,
// getLayoutResId, getItemLayoutId), the holder factory (onCreateViewHolder, createViewHolder,
// createHolder, createBaseHolder, getViewHolder, onCreateHolder) and the bind step
// (onBindViewHolder, bindViewHolder, bindData, bindHolder, onBindHolder). A holder overrides one
// of each; getLayoutId, onCreateViewHolder and onBindViewHolder, which the adapter calls, fall
// back to the others, which keep their empty defaults. mContext and context are the
// constructor's context; getPosition(holder) = the row's adapter position.
package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseItemHolder {

    protected Context mContext;
    protected Context context;

    public BaseItemHolder(Context context) {
        this.mContext = context;
        this.context = context;
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getItemLayoutId() {
        return 0;
    }

    public int getLayoutId() {
        int id = getLayoutResId();
        if (id == 0) {
            id = getItemLayoutId();
        }
        return id;
    }

    public BaseHolder createViewHolder(View itemView) {
        return null;
    }

    public BaseHolder createHolder(View itemView) {
        return null;
    }

    public BaseHolder createBaseHolder(View itemView) {
        return null;
    }

    public BaseHolder getViewHolder(View itemView) {
        return null;
    }

    public BaseHolder onCreateHolder(View itemView) {
        return null;
    }

    public BaseHolder onCreateViewHolder(View itemView) {
        BaseHolder holder = createViewHolder(itemView);
        if (holder == null) {
            holder = createHolder(itemView);
        }
        if (holder == null) {
            holder = createBaseHolder(itemView);
        }
        if (holder == null) {
            holder = getViewHolder(itemView);
        }
        if (holder == null) {
            holder = onCreateHolder(itemView);
        }
        return holder;
    }

    protected void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void bindHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void onBindHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder(holder, item);
        bindData(holder, item);
        bindHolder(holder, item);
        onBindHolder(holder, item);
    }

    /** Inflates the row layout; binders that build their row in code override this. */
    protected View createRowView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutId(), parent, false);
    }

    public final RecyclerView.ViewHolder createRowHolder(ViewGroup parent) {
        return onCreateViewHolder(createRowView(LayoutInflater.from(parent.getContext()), parent));
    }

    public final void bindRow(RecyclerView.ViewHolder holder, Object item) {
        onBindViewHolder(holder, item);
    }
}
