package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 我的收藏列表项（item_my_collect）。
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
        // MyCollectionBean.DataBean.QueryResultBean (its InforInformation) declares no fields yet, so the row has nothing to fill in.
    }
}
