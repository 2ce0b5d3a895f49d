/*
 * Binds one collected item by unwrapping its market release and showing the title, machine type
 * and price. Tapping the row opens MechanicalTradingDetailActivity with that release's id. Views
 * are looked up and the click listener is set on every bind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 我的收藏列表项（item_my_collect）：收藏的机械发布的标题、机械类型、价格；点击打开该发布详情（extra "id"）。
 */
public class MyCollectHolder extends BaseItemHolder {

    public MyCollectHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_collect;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Each list item wraps the listing, and only the wrapped release is shown.
        NewMechanicalBean item = ((MyCollectionBean.DataBean.QueryResultBean) data).getMarketRelease();
        // With no release the method returns before touching any view, so the row's views keep
        // whatever text and click listener they had from an earlier bind.
        if (item == null) return;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_collect_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_collect_type)).setText(item.getMachineTypeName());
        ((TextView) row.findViewById(R.id.tv_collect_price)).setText(item.getSalePrice() == null ? "" : "¥" + item.getSalePrice());
        // Set on each bind, with the lambda capturing this bind's release, so a reused row opens
        // the listing it now shows.
        row.setOnClickListener(v -> {
            // Taps reported as fast by ClickUtils.isFastClick() are dropped.
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, MechanicalTradingDetailActivity.class);
            // Only the id travels, under the key "id", and the detail screen is expected to read
            // the same key.
            intent.putExtra("id", item.getId());
            mContext.startActivity(intent);
        });
    }
}
