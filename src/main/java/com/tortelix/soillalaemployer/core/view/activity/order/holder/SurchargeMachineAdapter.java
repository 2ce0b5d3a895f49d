/*
 * Builds the rows for a list of machines fetched for a surcharge, using one shared row layout
 * reused through a ViewHolder kept in the view's tag. Each bind writes three things into the row:
 * the machine card number as text, the machine image loaded by Glide with a circular crop, and a
 * marker shown only for checked items. The list passed to the constructor is held directly, so the
 * caller must refresh the adapter after changing it.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeMachineByIdBean;

import java.util.List;

/**
 * 附加费车辆列表适配器
 */
public class SurchargeMachineAdapter extends BaseAdapter {
    Context context;
    List<SurchargeMachineByIdBean.DataBean> items;

    public SurchargeMachineAdapter(Context context, List<SurchargeMachineByIdBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list, so the constructor must receive a non-null list.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when items move.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is created only when no scrap view is given. Passing false for attach leaves
        // it to the list to add the row.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.view_additiomal_item, viewGroup, false);
            holder = new ViewHolder();
            holder.iconView = view.findViewById(R.id.iv);
            holder.nameView = view.findViewById(R.id.tv);
            holder.checkView = view.findViewById(R.id.view);
            view.setTag(holder);
        } else {
            // The tag set when the row was created holds the cached child views, which avoids
            // repeated findViewById lookups.
            holder = (ViewHolder) view.getTag();
        }

        SurchargeMachineByIdBean.DataBean item = items.get(i);
        holder.nameView.setText(item.getMachineCardNo());
        // Glide ties the load to the target view, so a reused row replaces any pending load for
        // the previous item.
        Glide.with(context).load(item.getMachineImg())
                .dontAnimate()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.iconView);
        // Visibility is set on both branches so a reused row never keeps the previous item's
        // marker.
        holder.checkView.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
        return view;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView nameView;
        View checkView;
    }
}
