package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ListView/GridView 的通用 ViewHolder：复用 convertView（同一布局时），缓存查找过的子控件
 */
public class AdapterViewHolder {
    /**
     * 条目的根布局，getView 返回它
     */
    public final View convertView;
    public final View rootView;
    private final int layoutId;
    private final SparseArray<View> views = new SparseArray<>();

    private AdapterViewHolder(Context context, int layoutId) {
        this.layoutId = layoutId;
        this.convertView = LayoutInflater.from(context).inflate(layoutId, null);
        this.rootView = convertView;
        convertView.setTag(this);
    }

    /**
     * convertView 为空或不是同一布局时重新加载布局
     */
    public static AdapterViewHolder get(View convertView, Context context, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof AdapterViewHolder) {
            AdapterViewHolder holder = (AdapterViewHolder) convertView.getTag();
            if (holder.layoutId == layoutId) {
                return holder;
            }
        }
        return new AdapterViewHolder(context, layoutId);
    }

    public <T extends View> T findView(int id, Class<T> type) {
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return type.cast(view);
    }

    public <T extends View> T getView(int id, Class<T> type) {
        return findView(id, type);
    }
}
