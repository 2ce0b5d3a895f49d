// Stand-in for the TRecyclerView library's MultiTypeAdapter, written from this app's callers:
// rows are plain objects, and each row's class picks its binder (holder.BaseItemHolder) registered
// through the builder MultiTypeAdapter.Builder (.a(Class, binder) registers, .a() builds).
// a(List) sets the rows, a() returns them, b() returns the type pool.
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

    public void a(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    public List<?> a() {
        return items;
    }

    public MultiTypePool b() {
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
        return typePool.b(viewType).createRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        typePool.b(holder.getItemViewType()).bindRow(holder, items.get(position));
    }

    /** Builder: registers one binder per row class, then builds the adapter. */
    public static class Builder {

        private final MultiTypePool typePool = new MultiTypePool();

        public Builder a(Class<?> clazz, BaseItemHolder binder) {
            typePool.register(clazz, binder);
            return this;
        }

        public MultiTypeAdapter a() {
            return new MultiTypeAdapter(typePool);
        }
    }
}
