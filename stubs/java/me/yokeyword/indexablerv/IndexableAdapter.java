// Stand-in for the indexablerv library's IndexableAdapter: the adapter base (d_2) under readable
// names. onCreateTitleViewHolder / onCreateContentViewHolder / onBindTitleViewHolder /
// onBindContentViewHolder are d_2's a(parent), b(parent), a(holder, title), a(holder, item).
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class IndexableAdapter<T> extends d_2<T> {

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent) {
        return onCreateTitleViewHolder(parent);
    }

    @Override
    public RecyclerView.ViewHolder b(ViewGroup parent) {
        return onCreateContentViewHolder(parent);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, String indexTitle) {
        onBindTitleViewHolder(holder, indexTitle);
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, T entity) {
        onBindContentViewHolder(holder, entity);
    }

    /** originalPosition = index in the list given to the adapter, currentPosition = row in the list. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
