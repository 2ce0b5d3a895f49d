/*
 * Renders one machine sale or rental listing as a list row and opens its detail page on tap. The
 * multi-type list gets the layout from getLayoutId and wraps each inflated row in a plain
 * BaseHolder. It then calls onBindViewHolder with a NewMechanicalBean, and binding looks up every
 * view by id each time because the plain holder caches none. The showImage flag is fixed per
 * holder instance, so one list shows images on all rows or on none.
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
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 机械买卖/租赁货源列表项：图片、标题、机械类型、地区、价格、发布时间；showImage 为 false 时不显示图片；点击打开该货源详情（extra "id"）。
 */
public class MarketplaceSellHolder extends BaseItemHolder {

    /**
     * Set by whoever creates the holder; when false the image view is hidden and no picture is
     * loaded at all.
     */
    private final boolean showImage;

    public MarketplaceSellHolder(Context context, boolean showImage) {
        super(context);
        this.showImage = showImage;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_marketplace_sell;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        NewMechanicalBean item = (NewMechanicalBean) data;
        View row = holder.itemView;
        ImageView image = row.findViewById(R.id.iv_marketplace_image);
        image.setVisibility(showImage ? View.VISIBLE : View.GONE);
        // salePictures holds comma-separated URLs and only the first is loaded, e.g. "a.jpg,b.jpg"
        // loads "a.jpg"; the null check comes first so split is never called on null.
        if (showImage && item.getSalePictures() != null) {
            ViewUtils3.loadImageUrl(image, item.getSalePictures().split(",")[0]);
        }
        ((TextView) row.findViewById(R.id.tv_marketplace_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_marketplace_type)).setText(item.getMachineTypeName());
        ((TextView) row.findViewById(R.id.tv_marketplace_area)).setText(item.getAreaName());
        ((TextView) row.findViewById(R.id.tv_marketplace_price)).setText(item.getSalePrice() == null ? "" : "¥" + item.getSalePrice());
        ((TextView) row.findViewById(R.id.tv_marketplace_time)).setText(item.getCreateTime());
        // The listener is set again on every bind and captures this row's item, so a recycled row
        // opens the listing it currently shows; fast repeated taps are dropped before the intent
        // is built.
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, MechanicalTradingDetailActivity.class);
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });
    }
}
