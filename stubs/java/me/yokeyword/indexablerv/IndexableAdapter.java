// Stand-in for the indexablerv library's IndexableAdapter, written from this app's callers:
// onCreateTitleViewHolder / onCreateContentViewHolder make the letter-title and content holders,
// onBindTitleViewHolder / onBindContentViewHolder bind them. The item list is set with setDatas
// and redrawn with notifyDataSetChanged.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T> {

    private List<T> datas = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private final List<IndexableLayout> layouts = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        for (IndexableLayout layout : layouts) {
            layout.rebuild();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    void attach(IndexableLayout layout) {
        if (!layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    void detach(IndexableLayout layout) {
        layouts.remove(layout);
    }

    /** originalPosition = index in the list given to the adapter, currentPosition = row in the list. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
