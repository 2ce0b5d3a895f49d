/*
 * Feeds a list widget from a list of AdditionalCharges.DataBean rows. Each row view is inflated
 * from item_driver_inform only when no recycled view is offered, and its child views are cached in
 * a holder kept in the view's tag. Each bind shows the machine card number and loads the machine
 * image through Glide with a circle crop. The divider is shown only while the bean's select flag
 * is set.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.widget.CircleImageView;

import java.util.List;

public class DriverInformAdapter extends BaseAdapter {
    private Context context;
    private List<AdditionalCharges.DataBean> dataList;

    public DriverInformAdapter(Context context, List<AdditionalCharges.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows. getItem and getView still
        // index the list directly and assume it is non-null whenever the count is above zero.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when rows are inserted or
        // removed above it.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The holder is built only when a fresh view is inflated. Recycled views carry their
        // holder in the tag, so the findViewById lookups run once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_driver_inform, viewGroup, false);
            DriverInformHolder holder = new DriverInformHolder();
            holder.carNumText = convertView.findViewById(R.id.car_num);
            holder.carImg = convertView.findViewById(R.id.img);
            holder.divider = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        }
        DriverInformHolder holder = (DriverInformHolder) convertView.getTag();
        AdditionalCharges.DataBean dataBean = dataList.get(position);
        // Every shown field is reset on each call, because a recycled view still shows the
        // previous row's divider, text and image.
        if (dataBean.isSelect()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.carNumText.setText(dataBean.getMachineCardNo());
        ((com.bumptech.glide.RequestBuilder) Glide.with(context).load(dataBean.getMachineImg()).dontAnimate()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.carImg);
        return convertView;
    }

    public interface OnChargeSelectListener {
        void onChargeSelected(AdditionalCharges.DataBean dataBean);
    }

    /**
     * Caches a row's child views so that binding a recycled row skips the id lookups.
     */
    static class DriverInformHolder {
        public TextView carNumText;
        public CircleImageView carImg;
        public LinearLayout container;
        public View divider;
    }
}
