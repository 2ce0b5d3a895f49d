/*
 * Renders one shop as a list row and opens that shop's information page on tap. createViewHolder
 * builds the nested ViewHolder, which looks up the four views once per inflated row.
 * onBindViewHolder casts the holder back and fills those cached views from a SearchStoreItemBean,
 * so the two methods must agree on the holder type.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SearchStoreItemBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.ShopInformationActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 店铺列表项：店铺图片、名称、距离、收藏数；点击打开店铺信息（extra "id" 为店铺 id）。
 */
public class MarketplaceWantedHolder extends BaseItemHolder {

    public MarketplaceWantedHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_marketplace_wanted;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        // Must return the nested ViewHolder, since onBindViewHolder casts the holder to it and
        // would throw ClassCastException on any other type.
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder vh = (ViewHolder) holder;
        SearchStoreItemBean item = (SearchStoreItemBean) data;
        ViewUtils3.loadImageUrl(vh.shopIv, item.getShopBigImg());
        vh.shopNameTv.setText(item.getShopName());
        // Distance and unit are joined with no space, e.g. 3.5 and "km" show as 3.5km; a null unit
        // adds nothing rather than the text null.
        vh.distanceTv.setText(item.getDistance() + (item.getDistanceType() == null ? "" : item.getDistanceType()));
        // String.valueOf turns the count into text; an int passed straight to setText would be
        // read as a string resource id instead.
        vh.collectTv.setText(String.valueOf(item.getCollectionNumber()));
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, ShopInformationActivity.class);
            intent.putExtra("id", item.getShopsId());
            mContext.startActivity(intent);
        });
    }

    static class ViewHolder extends BaseHolder {
        final ImageView shopIv;
        final TextView shopNameTv;
        final TextView distanceTv;
        final TextView collectTv;

        ViewHolder(View itemView) {
            super(itemView);
            shopIv = itemView.findViewById(R.id.iv_shop);
            shopNameTv = itemView.findViewById(R.id.tv_shop_name);
            distanceTv = itemView.findViewById(R.id.tv_shop_distance);
            collectTv = itemView.findViewById(R.id.tv_shop_collect);
        }
    }
}
