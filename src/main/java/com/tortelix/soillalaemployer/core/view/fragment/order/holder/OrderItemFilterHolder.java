/*
 * Renders one filtered-order row: the order type label, the date range, the order id, the project
 * and site names, and an icon beside the site name. Taps on the row go to an optional listener.
 * The list framework calls getLayoutId and createBaseHolder, then calls onBindViewHolder for each
 * item, which casts both arguments and passes them to bindOrder. The listener set through
 * setOnItemListener is held on this item holder and shared by all rows. Because it is read at tap
 * time, setting it after rows are bound still takes effect.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.util.List;

public class OrderItemFilterHolder extends BaseItemHolder {

    /**
     * May be null. While it is null, taps are ignored.
     */
    OnItemListener listener;

    public OrderItemFilterHolder(Context context) {
        super(context);
    }

    public ViewHolder createHolder(View item) {
        return new ViewHolder(item);
    }

    /**
     * model.getSiteInfoVoList() must be non-null, because its size is read without a check.
     */
    protected void bindOrder(@NonNull ViewHolder holder, @NonNull NewOrderInfor.DataBean.QueryResultBean model) {
        if (model == null)
            return;

        // An empty type, or any value other than "1" or "2", leaves orderType as it was.
        if (!TextUtils.isEmpty(model.getOrderType())) {
            //1预约、2实时
            if (model.getOrderType().equals("1")) {
                holder.orderType.setText("预约");
            } else if (model.getOrderType().equals("2")) {
                holder.orderType.setText("实时");
            }
        }

        // String concatenation prints a null start or end date as "null".
        holder.time.setText(model.getStartDate() + " 至 " + model.getEndDate());
        holder.orderId.setText("订单号：" + model.getOrderId());
        holder.startAddress.setText(model.getProjectName());
        // Shows the order's own site name. It is replaced below when the order has exactly one
        // site entry.
        holder.endAddress.setText(model.getSiteName());

        List<NewOrderInfor.DataBean.QueryResultBean.SiteInfoVoListBean> siteInfoVoListBeanList = model.getSiteInfoVoList();
        // Three icons are loaded and sized to their minimum dimensions on every bind.
        // setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable siteDrawable = mContext.getResources().getDrawable(R.mipmap.icon_site);
        siteDrawable.setBounds(0, 0, siteDrawable.getMinimumWidth(), siteDrawable.getMinimumHeight());
        Drawable recycleDrawable = mContext.getResources().getDrawable(R.mipmap.icon_recycle_port);
        recycleDrawable.setBounds(0, 0, recycleDrawable.getMinimumWidth(), recycleDrawable.getMinimumHeight());
        Drawable backDrawable = mContext.getResources().getDrawable(R.mipmap.icon_back_port);
        backDrawable.setBounds(0, 0, backDrawable.getMinimumWidth(), backDrawable.getMinimumHeight());
        // Clears any icon left over from a previous bind. Rows without exactly one site entry
        // therefore show no icon.
        holder.endAddress.setCompoundDrawables(null, null, null, null);
        // With zero or several entries, the order's siteName stays and no icon is shown.
        if (siteInfoVoListBeanList.size() == 1) {
            if (siteInfoVoListBeanList.get(0) != null) {
                holder.endAddress.setText(siteInfoVoListBeanList.get(0).getSiteName());
                // Values 1, 2 and 3 pick the site, recycle-port and back-port icons. Other values
                // leave no icon.
                switch (siteInfoVoListBeanList.get(0).getWithOrWithoutSite()) {
                    case 1:
                        holder.endAddress.setCompoundDrawables(null, null, siteDrawable, null);
                        break;
                    case 2:
                        holder.endAddress.setCompoundDrawables(null, null, recycleDrawable, null);
                        break;
                    case 3:
                        holder.endAddress.setCompoundDrawables(null, null, backDrawable, null);
                        break;
                }
            }
        }

        // The lambda captures the model of this bind. A tap is ignored when isFastClick() is true
        // or no listener is set.
        holder.rootLl.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(model);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_order;
    }

    @Override
    public BaseHolder createBaseHolder(View itemView) {
        return createHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder rawHolder, @NonNull Object item) {
        // Both casts are unchecked. A wrong item type throws ClassCastException.
        bindOrder((ViewHolder) rawHolder, (NewOrderInfor.DataBean.QueryResultBean) item);
    }

    /**
     * Replaces any earlier listener for all rows of this item type.
     */
    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    public interface OnItemListener {
        void onItemClick(NewOrderInfor.DataBean.QueryResultBean bean);
    }


    /**
     * A static nested class, so instances keep no reference to the outer holder.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.order_type)
        TextView orderType;
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.time_ll)
        LinearLayout timeLl;
        @BindView(R.id.start_address)
        TextView startAddress;
        @BindView(R.id.end_address)
        TextView endAddress;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.time_hint)
        TextView timeHint;
        @BindView(R.id.start_addrerss_ll)
        LinearLayout startAddrerssLl;

        public ViewHolder(View view) {
            super(view);
            // Binds the @BindView fields against itemView. Any id missing from item_filter_order
            // causes an exception here.
            ButterKnife.bind(this, itemView);
        }
    }
}
