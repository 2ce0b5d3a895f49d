/*
 * Generic RecyclerView adapter that inflates one layout per row, wraps it in a BaseViewHolder and
 * hands each row's contents to the subclass's convert. A full bind passes an empty payload list to
 * convert and then attaches click and long-click listeners. A partial bind with payloads only
 * calls convert, so the listeners from the earlier full bind stay in place. The item list is held
 * by reference and may be null, in which case the adapter reports zero rows.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortelix.soillalaemployer.base.BaseViewHolder;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: BaseRecyclerAdapter
 * Description: 通用RecyclerViewAdapter,适配条目变动场景
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference, not copied. setItems swaps it without notifying the RecyclerView, so the
     * view changes only after a separate notify call.
     */
    private List<T> items;

    /**
     * Single layout resource used for every row, whatever the view type.
     */
    private int layoutId;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    protected Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * items may be null. The inflater is created once from context and reused for every row.
     */
    public BaseRecyclerAdapter(Context context, @Nullable List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemWithPayloads((BaseViewHolder) holder, position, payloads);
    }

    /**
     * viewType is ignored, so every holder inflates layoutId. Passing parent with attachToRoot
     * false gives the row its parent's layout params without adding it to the parent.
     */
    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    /**
     * An empty payload list means RecyclerView wants a full rebind, so the call goes to bindItem,
     * which also re-attaches the listeners. Otherwise convert receives the payloads unchanged.
     */
    public void bindItemWithPayloads(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            convert(holder, items.get(position), position, payloads);
        }
    }

    /**
     * Listeners are recreated on every full bind. They ask the holder for its position when tapped
     * instead of capturing the bind-time position, so a row shifted by later inserts or removals
     * still reports the right index.
     */
    public void bindItem(BaseViewHolder holder, int position) {
        List<Object> payloads = new ArrayList<>();
        convert(holder, items.get(position), position, payloads);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that ClickUtils reports as coming too soon after the previous one.
                if (ClickUtils.isFastClick()) return;
                int adapterPosition = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or adapter updates are
                // pending, and such taps are ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) return;
                if (itemClickListener != null) {
                    // Reports the row's current adapter position.
                    itemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (itemLongClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    itemLongClickListener.onItemLongClick(v, adapterPosition);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so convert is never called.
        return items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }


    /**
     * abstract method that binds the item at every position to its itemView.
     *
     * @param holder    ViewHolder to be converted.
     * @param bean      the bean bound at this position.
     * @param position  the view's position.
     * @param paloyload payloads of a partial change, empty for a full bind.
     */
    protected abstract void convert(BaseViewHolder holder, T bean, int position, List<Object> paloyload);

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
