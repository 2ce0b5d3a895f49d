/*
 * Fills an indexable city list grouped by initial letter. The base adapter asks for title rows,
 * bound with the group's title string, and content rows, bound with one city bean. Each row kind
 * has its own layout and holder, and the casts in the bind methods rely on that pairing.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 按拼音首字母分组的开放城市列表
 */
public class IndexedCityAdapter extends IndexableAdapter<GetOpenedCityListBean.DataBean.OpenedCityListBean> {
    private final LayoutInflater inflater;

    public IndexedCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use item_city with TitleHolder; onBindTitleViewHolder casts back to
        // TitleHolder, so both must change together.
        return new TitleHolder(inflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // City rows share the item_city_name layout with the hot-city header adapter, so a change
        // to that layout shows in both lists.
        return new CityHolder(inflater.inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleHolder) holder).titleView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        ((CityHolder) holder).nameView.setText(entity.getCityName());
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView titleView;

        TitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_city);
        }
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        CityHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
