/*
 * Lists managers with avatar, name, phone and a default badge, and tracks one checked row by
 * index. The index starts at -1; while it is still -1, binding the default manager's row
 * (isDefault equal to "0") adopts that row. onBindViewHolder runs after convert and overwrites the
 * check box state, so the stored index, not the bean's isCheck flag, decides what is checked. Taps
 * on a check box go to the OnCheckListener with the row's adapter position.
 */
package com.tortelix.soillalaemployer.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.List;

public class SelectManagerAdapter extends BaseQuickAdapter<ManagerListBean.DataBean.QueryResultBean, BaseViewHolder> {

    private OnCheckListener listener;

    /**
     * -1 means no row chosen yet; any value other than -1 stops the default row from being
     * adopted.
     */
    private int selectedPosition = -1;

    public SelectManagerAdapter(@Nullable List<ManagerListBean.DataBean.QueryResultBean> data) {
        super(R.layout.item_dialog_select_manager, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; rows show the change when they are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerListBean.DataBean.QueryResultBean item) {
        ImageView imageView = holder.getView(R.id.iv_head);
        ViewUtils3.loadCircleImage(imageView, item.getHeadImg());
        holder.setText(R.id.tv_name, item.getTenManagerName());
        // The phone is wrapped in parentheses, for example 123 shows as (123).
        holder.setText(R.id.tv_account, "(" + item.getPhone() + ")");
        TextView textView = holder.getView(R.id.tv_status);
        // The badge shows only when isDefault is the string "0"; calling equals on the literal
        // also handles a null value without throwing.
        textView.setVisibility("0".equals(item.getIsDefault()) ? View.VISIBLE : View.GONE);
        CheckBox checkBox = holder.getView(R.id.cb_select);
        // Set from isCheck here, but onBindViewHolder resets it straight after from
        // selectedPosition.
        checkBox.setChecked(item.isCheck());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at tap time, so it follows the row's current
                    // place in the adapter; it can be RecyclerView.NO_POSITION while the row is
                    // being removed.
                    listener.onItemCheck(holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // the default manager is preselected until a position has been chosen
        if (selectedPosition == -1) {
            if ("0".equals(getData().get(position).getIsDefault())) {
                selectedPosition = position;
            }
        }
        CheckBox checkBox = holder.getView(R.id.cb_select);
        // Only the row at selectedPosition is checked and every other row is cleared, so a
        // recycled view never keeps an old tick.
        if (selectedPosition == position) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    public interface OnCheckListener {
        void onItemCheck(BaseViewHolder holder, int position);
    }

    public void setOnClickListener(OnCheckListener listener) {
        // Replaces any listener stored before.
        this.listener = listener;
    }
}
