// Stand-in for the indexablerv library's adapter base (obfuscated name d_2; IndexableAdapter is
// the same under readable names), written from this app's callers: a(parent) / b(parent) make the
// letter-title and content holders, a(holder, title) / a(holder, item) bind them. The item list
// is set with setDatas (callers also use setItems, setData, setContactList) and redrawn with
// notifyDataSetChanged (also a(), refresh, refreshData, notifyContactsChanged).
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2<T> {

    private List<T> datas = new ArrayList<>();
    private IndexableAdapter.OnItemContentClickListener<T> contentClickListener;
    private final List<IndexableLayout> layouts = new ArrayList<>();

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract RecyclerView.ViewHolder b(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void a(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setItems(List<T> datas) {
        setDatas(datas);
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public void setContactList(List<T> datas) {
        setDatas(datas);
    }

    public List<T> getItems() {
        return datas;
    }

    public void notifyDataSetChanged() {
        for (IndexableLayout layout : layouts) {
            layout.rebuild();
        }
    }

    public void a() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    public void notifyContactsChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(IndexableAdapter.OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    IndexableAdapter.OnItemContentClickListener<T> getContentClickListener() {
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
}
