// Stand-in for the TRecyclerView library's binder for item.HeaderItem items. The app
// registers it but never adds a HeaderItem; it draws an empty row. The int argument is a row layout
// to inflate instead (-1: the empty row).
package com.trecyclerview.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class HeaderBinder extends BaseItemHolder {

    private final int layoutId;

    public HeaderBinder(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected View createRowView(LayoutInflater inflater, ViewGroup parent) {
        if (layoutId > 0) {
            return inflater.inflate(layoutId, parent, false);
        }
        View row = new View(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return row;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
    }
}
