// Stand-in for the TRecyclerView library's BaseItemHolder, written from this app's callers.
// It is the binder base (holder.a_2) under its readable name. The app's holders give the three
// binder parts under several names, all kept here: the row layout (getLayoutId, getLayoutResId,
// getItemLayoutId), the holder factory (createViewHolder, createHolder, createBaseHolder,
// getViewHolder, onCreateHolder, onCreateViewHolder) and the bind step (onBindViewHolder,
// bindViewHolder, bindData, bindHolder, onBindHolder). A holder overrides one of each; the
// others keep their empty defaults. mContext and context are the constructor's context;
// getPosition(holder) = the row's adapter position.
package com.trecyclerview.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseItemHolder extends a_2 {

    protected Context mContext;
    protected Context context;

    public BaseItemHolder(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
    }

    protected int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    public int getLayoutId() {
        return 0;
    }

    public int getLayoutResId() {
        return 0;
    }

    public int getItemLayoutId() {
        return 0;
    }

    @Override
    public int a() {
        int id = getLayoutId();
        if (id == 0) {
            id = getLayoutResId();
        }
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
        return null;
    }

    @Override
    public BaseHolder b(View itemView) {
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
        if (holder == null) {
            holder = onCreateViewHolder(itemView);
        }
        return holder;
    }

    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void bindData(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void bindHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    protected void onBindHolder(RecyclerView.ViewHolder holder, Object item) {
    }

    @Override
    protected void a(RecyclerView.ViewHolder holder, Object item) {
        onBindViewHolder(holder, item);
        bindViewHolder(holder, item);
        bindData(holder, item);
        bindHolder(holder, item);
        onBindHolder(holder, item);
    }
}
