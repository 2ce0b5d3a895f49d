/*
 * Bottom sheet that shows how many machines there are and a grid with one cell per machine: its
 * image, card number and a coloured tag that is visible only on the checked machine. Tapping a
 * cell marks that machine as the only checked one, reports its position through
 * OnItemSelectListener and closes the dialog; the cancel text only closes it. The list given to
 * the constructor is stored as is and handed to the adapter, so the check flags change in the
 * caller's own list.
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

/**
 * @Description 订单入场中的pop
 */
public class OrderOnDialog extends BaseDialog {

    /**
     * 选中状态的监听
     */
    private OnItemSelectListener listener;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.gv)
    GridView gv;
    /**
     * 上下文
     */
    Context hostContext;

    /**
     * 所有的机械
     */
    List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machines;

    /**
     * The list is kept by reference: initViews reads it, and the adapter later changes its items'
     * check flags.
     */
    public OrderOnDialog(@NonNull Context context, List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machines) {
        super(context);
        this.hostContext = context;
        this.machines = machines;
    }

    @Override
    protected void initViews() {
        // Appending "" passes the count as text, because setText(int) would treat the number as a
        // string resource id.
        tvNum.setText(machines.size() + "");
        OrderAdapter adapter = new OrderAdapter(hostContext, machines);
        gv.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 选中状态的监听
     */
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public void setOnClick(OnItemSelectListener listener) {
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

    /**
     * 适配器
     */
    class OrderAdapter extends BaseAdapter {
        Context context;
        /**
         * 所有的机械
         */
        List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machines;

        public OrderAdapter(Context context, List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machines) {
            this.context = context;
            this.machines = machines;
        }

        @Override
        public int getCount() {
            return machines.size();
        }

        @Override
        public Object getItem(int i) {
            return machines.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A new cell is inflated and its child views are cached in a ViewHolder stored as the
            // view's tag; a recycled cell reuses that holder and skips findViewById.
            ViewHolder holder = null;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.view_order_on_item, viewGroup, false);
                holder = new ViewHolder();
                holder.imageView = view.findViewById(R.id.iv);
                holder.tagView = view.findViewById(R.id.iv_tag);
                holder.cardNoView = view.findViewById(R.id.tv);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ProjectOrderDetailBean.DataBean.MachineListVoListBean machine = machines.get(position);
            // routeFlag picks the tag colour: 1 gives color_ffd169 and 2 gives color_C3D59F. Any
            // other value leaves whatever background the cell already had, which on a recycled
            // view can be the colour set for an earlier item.
            switch (machine.getRouteFlag()) {
                case 1:
                    holder.tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffd169));
                    break;
                case 2:
                    holder.tagView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_C3D59F));
                    break;
            }
            holder.cardNoView.setText(machine.getMachineCardNo());

            // Glide loads the image cropped to a circle and without a fade, so recycled cells
            // switch images without animating.
            Glide.with(context).load(machine.getMachineImg())
                    .dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.imageView);
            // INVISIBLE rather than GONE keeps the tag's space, so the cell layout does not shift
            // when the selection changes.
            holder.tagView.setVisibility(machine.isCheck() ? View.VISIBLE : View.INVISIBLE);

            // The listener is replaced on every bind so that it captures this cell's current
            // position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting the tapped one keeps at most one machine
                    // checked; for example, tapping position 2 while 0 is checked leaves only 2
                    // checked. The listener is then called without a null check, so setOnClick
                    // must have been called before any cell can be tapped.
                    for (int i = 0; i < machines.size(); i++) {
                        machines.get(i).setCheck(false);
                    }
                    machines.get(position).setCheck(true);
                    listener.onItemSelected(position);
                    dismiss();
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView imageView;
            ImageView tagView;
            TextView cardNoView;
        }

    }

}
