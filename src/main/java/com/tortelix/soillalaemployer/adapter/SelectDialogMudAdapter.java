/*
 * Shows sites in a dialog list with name, address, an earth type label and an icon at the right of
 * the name picked from getWithOrWithoutSite(); mContext is the context held by BaseQuickAdapter.
 */
package com.tortelix.soillalaemployer.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;

import java.util.List;

public class SelectDialogMudAdapter extends BaseQuickAdapter<SiteListBean.DataBean.SiteInfoVoListBean, BaseViewHolder> {

    public SelectDialogMudAdapter(@Nullable List<SiteListBean.DataBean.SiteInfoVoListBean> datas) {
        super(R.layout.item_dialog_select_mud,datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SiteListBean.DataBean.SiteInfoVoListBean data) {
        Drawable drawable=null;
        TextView tvName=baseViewHolder.getView(R.id.tv_project_name);
        TextView tvToPlace=baseViewHolder.getView(R.id.tv_earth);
        tvName.setText(data.getSiteName());
        baseViewHolder.setText(R.id.tv_project_address,data.getSiteAddress());
        // Earth type 1 gets the first label; any other value gets the second.
        tvToPlace.setText(data.getEarthType()==1?"干土":"湿土");
        // Values 1, 2 and 3 each pick an icon; any other value leaves drawable null, which removes
        // any icon a recycled row still showed.
        switch (data.getWithOrWithoutSite()){
            case 1:
                drawable=ContextCompat.getDrawable(mContext,R.mipmap.icon_site);
                break;
            case 2:
                drawable=ContextCompat.getDrawable(mContext,R.mipmap.icon_recycle_port);
                break;
            case 3:
                drawable=ContextCompat.getDrawable(mContext,R.mipmap.icon_back_port);
                break;
        }
        if (drawable!=null){
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; without this the icon would not appear.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        }
        tvName.setCompoundDrawables(null,null,drawable,null);
    }
}
