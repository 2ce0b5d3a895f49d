/*
 * Shows a bottom-anchored, animated dialog that lists reserved machine entries in a grid, each
 * with a round image, a card number and a check marker. initViews writes the entry count and
 * attaches an OrderItemAdapter that holds the same list instance, so check flags set on a tap
 * change the caller's beans directly. Tapping an entry clears every check flag, checks only that
 * entry, reports its position to the ItemSelectListener registered through setOnClick and
 * dismisses the dialog. That listener must be set before any entry is tapped.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderDetailBean;

import java.util.List;

public class OrderOnYPreDialog extends BaseDialog {
    Context context;
    /**
     * Entries to display. The adapter keeps this same reference, so selection flags it writes are
     * visible to whoever supplied the list.
     */
    List<ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList> items;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.gv)
    GridView gv;
    private ItemSelectListener listener;

    public OrderOnYPreDialog(@NonNull Context context, List<ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList> items) {
        super(context);
        this.context = context;
        this.items = items;

    }

    @Override
    protected void initViews() {
        // Appending an empty string passes text rather than an int, which setText would treat as a
        // string resource id; with three entries the counter reads "3".
        tvNum.setText(items.size() + "");
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(context, items);
        gv.setAdapter(orderItemAdapter);
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Registers the receiver of the chosen position, which each grid cell's click handler calls.
     */
    public void setOnClick(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_on;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    class OrderItemAdapter extends BaseAdapter {
        Context context;
        List<ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList> items;


        public OrderItemAdapter(Context context, List<ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, so ids follow list order.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles cell views and keeps the holder in the view tag, so findViewById runs only
            // when a cell is first inflated.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_order_on_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.machineImage = convertView.findViewById(R.id.iv);
                viewHolder.checkedTag = convertView.findViewById(R.id.iv_tag);
                viewHolder.cardNoView = convertView.findViewById(R.id.tv);
                // The marker colour is set once at inflation; later binds change only its
                // visibility.
                viewHolder.checkedTag.setBackgroundColor(ContextCompat.getColor(context, R.color.color_9CD4E9));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList itemData = items.get(position);
            viewHolder.cardNoView.setText(itemData.getMachineCardNo());
            ((com.bumptech.glide.RequestBuilder) Glide.with(context).load(itemData.getMachineImg()).dontAnimate()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.machineImage);
            // INVISIBLE keeps the marker's space, so checked and unchecked cells keep the same
            // layout.
            viewHolder.checkedTag.setVisibility(itemData.isCheck() ? View.VISIBLE : View.INVISIBLE);
            // The listener is reattached on every bind, so a recycled cell reports the position it
            // now shows rather than the one it was inflated for.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing all flags first leaves at most one entry checked; tapping position
                    // 2 after position 0 leaves only position 2 checked.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setCheck(false);
                    }
                    items.get(position).setCheck(true);
                    listener.onItemSelected(position);
                    dismiss();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView machineImage;
            ImageView checkedTag;
            TextView cardNoView;
        }

    }
}
