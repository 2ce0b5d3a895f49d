// Stand-in for the TRecyclerView library's MultiTypeAdapter, written from this app's callers:
// rows are plain objects, and each row's class picks its binder (holder.BaseItemHolder) registered
// through the builder MultiTypeAdapter.Builder (.bind(Class, binder) registers, .build() builds).
// setItems(List) sets the rows, getItems() returns them, getTypePool() returns the type pool.
package com.trecyclerview.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.trecyclerview.holder.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items = new ArrayList<>();
    private final MultiTypePool typePool;

    MultiTypeAdapter(MultiTypePool typePool) {
        this.typePool = typePool;
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<?> getItems() {
        return items;
    }

    public MultiTypePool getTypePool() {
        return typePool;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int type = typePool.indexOf(item.getClass());
        if (type < 0) {
            throw new IllegalStateException("No binder registered for " + item.getClass().getName());
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typePool.getBinder(viewType).createRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        typePool.getBinder(holder.getItemViewType()).bindRow(holder, items.get(position));
    }

    /** Builder: registers one binder per row class, then builds the adapter. */
    public static class Builder {

        private final MultiTypePool typePool = new MultiTypePool();

        public Builder bind(Class<?> clazz, BaseItemHolder binder) {
            typePool.register(clazz, binder);
            return this;
        }

        public MultiTypeAdapter build() {
            return new MultiTypeAdapter(typePool);
        }
    }
}
