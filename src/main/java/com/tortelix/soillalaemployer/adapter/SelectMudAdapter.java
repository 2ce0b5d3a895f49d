/*
 * Shows candidate sites with name, address, earth type, pricing mode, estimated distance and a
 * price chosen by that mode, plus an icon at the right of the name picked from
 * getWithOrWithoutSite(). A tap on the tv_to_place view hands the row's bean to the
 * OnToPlaceListener; the adapter itself holds no selection.
 */
package com.tortelix.soillalaemployer.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;

import java.util.List;

public class SelectMudAdapter extends BaseQuickAdapter<SiteListBean.DataBean.SiteInfoListBean, BaseViewHolder> {
    public SelectMudAdapter(@Nullable List<SiteListBean.DataBean.SiteInfoListBean> datas) {
        super(R.layout.item_select_mud, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SiteListBean.DataBean.SiteInfoListBean data) {
        Drawable drawable = null;
        TextView tvName = baseViewHolder.getView(R.id.tv_project_name);
        tvName.setText(data.getSiteName());
        baseViewHolder.setText(R.id.tv_project_address, data.getSiteAddress());
        // Earth type 1 and pricing mode 1 each get the first label; any other value gets the
        // second.
        baseViewHolder.setText(R.id.tv_earth_type, data.getEarthType() == 1 ? "干土" : "湿土");
        baseViewHolder.setText(R.id.tv_price_mode, data.getPricingMode() == 1 ? "一口价" : "按公里数计价");
        baseViewHolder.setText(R.id.tv_kilometre, data.getEstimateMiles());
        // Follows the same mode test as the label above: mode 1 shows getFixedPrice, and any other
        // mode, for example 2, shows getEstimatePrice.
        baseViewHolder.setText(R.id.tv_price, data.getPricingMode() == 1 ? data.getFixedPrice() : data.getEstimatePrice());
        TextView tvPlace = baseViewHolder.getView(R.id.tv_to_place);
        // The click captures this binding's bean and is replaced on each bind; listener is read at
        // tap time, so with none set the tap is ignored.
        tvPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToPlaceClick(data);
                }
            }
        });
        // Values 1, 2 and 3 pick an icon; other values leave drawable null and clear any icon left
        // from a recycled row.
        switch (data.getWithOrWithoutSite()) {
            case 1:
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_site);
                break;
            case 2:
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_recycle_port);
                break;
            case 3:
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_back_port);
                break;
        }
        if (drawable != null) {
            // Bounds must be set before setCompoundDrawables, which draws the drawable at its
            // existing bounds; here they match its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        tvName.setCompoundDrawables(null, null, drawable, null);
    }

    private OnToPlaceListener listener;

    public interface OnToPlaceListener {
        void onToPlaceClick(SiteListBean.DataBean.SiteInfoListBean bean);
    }

    public void setOnClickListener(OnToPlaceListener listener) {
        // Replaces any listener stored before.
        this.listener = listener;
    }
}
