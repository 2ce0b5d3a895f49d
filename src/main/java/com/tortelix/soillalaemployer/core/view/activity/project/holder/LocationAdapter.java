/*
 * Binds Baidu map search results to item_search_location_layout rows, putting each point of
 * interest's name in the title view and its address in the detail view. Payloads are ignored, so
 * every bind sets both texts.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.BaseRecyclerAdapter;
import com.tortelix.soillalaemployer.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter extends BaseRecyclerAdapter<PoiInfo> {

    public LocationAdapter(Context context, List<PoiInfo> data) {
        super(context, data, R.layout.item_search_location_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiInfo bean, int position, List payloads) {
        ((TextView) holder.getView(R.id.search_item_title)).setText(bean.getName());
        ((TextView) holder.getView(R.id.search_item_detail)).setText(bean.getAddress());
    }
}
