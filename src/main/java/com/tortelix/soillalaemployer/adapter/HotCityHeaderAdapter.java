/*
 * Supplies the hot-city block shown above an indexable city list. The base header adapter receives
 * the index character, the group title and the city list. This class inflates one name row per
 * city and reports taps through the optional CityClickListener.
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

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * 城市列表顶部的热门城市
 */
public class HotCityHeaderAdapter extends IndexableHeaderAdapter<GetOpenedCityListBean.DataBean.OpenedCityListBean> {
    private final LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on a city do nothing. It is read at tap time, so a listener
     * set after binding still takes effect.
     */
    private CityClickListener listener;

    /**
     * @param index      索引栏上的字符
     * @param indexTitle 分组标题
     */
    public HotCityHeaderAdapter(Context context, String index, String indexTitle,
                                List<GetOpenedCityListBean.DataBean.OpenedCityListBean> cities) {
        super(index, indexTitle, cities);
        // Created once from the given context and reused for every row this adapter inflates.
        inflater = LayoutInflater.from(context);
    }

    public void setOnHeaderListener(CityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new CityHolder(inflater.inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        CityHolder cityHolder = (CityHolder) holder;
        cityHolder.nameView.setText(entity.getCityName());
        // Each bind installs a new listener that captures this row's entity, so a recycled row
        // always reports the city it currently shows.
        cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCityClick(entity);
                }
            }
        });
    }

    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        CityHolder(View itemView) {
            super(itemView);
            // item_city_name must contain tv_city_name; otherwise nameView is null and setText in
            // the bind method throws.
            nameView = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }

    public interface CityClickListener {
        void onCityClick(GetOpenedCityListBean.DataBean.OpenedCityListBean city);
    }
}
