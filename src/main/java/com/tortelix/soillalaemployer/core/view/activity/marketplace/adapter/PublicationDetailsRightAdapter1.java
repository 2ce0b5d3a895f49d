/*
 * Shows a RecyclerView list of child machine-type entries, one text row each, with exactly one
 * highlighted row. onCreateViewHolder inflates item_details_right into a MyViewHolder whose views
 * Butter Knife binds, and onBindViewHolder fills that row from the entry at its position.
 * selectedPosition decides which row gets the highlight colors. A click on a row, when a listener
 * is set, moves the selection, redraws the list and passes the clicked entry to the listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.List;

public class PublicationDetailsRightAdapter1 extends RecyclerView.Adapter{

    private Context context;
    private List<QueryParentMachineTypeBean.DataEntity.ChildVoListEntity> entities;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    int selectedPosition=0;
    public PublicationDetailsRightAdapter1(Context context, List<QueryParentMachineTypeBean.DataEntity.ChildVoListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        bindItemView((MyViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public MyViewHolder inflateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_details_right, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void bindItemView(@NonNull MyViewHolder holder, final int position) {
        QueryParentMachineTypeBean.DataEntity.ChildVoListEntity entity = entities.get(position);
        // A null entry clears the row's text, highlight and click handler, then returns.
        if (entity==null){
            holder.textTv.setText("");
            holder.textTv.setBackground(ViewUtils3.getDrawableCompat(context, R.color.white));
            holder.root.setOnClickListener(null);
            return;
        }
        // With selectedPosition 2, row 2 gets color_F96A0E text on color_F5F5F5 and every other
        // row gets color_333333 text on white.
        if (selectedPosition == position) {
            holder.textTv.setTextColor(ViewUtils3.getColorCompat(context,R.color.color_F96A0E));
            holder.textTv.setBackground(ViewUtils3.getDrawableCompat(context, R.color.color_F5F5F5));
        } else {
            holder.textTv.setTextColor(ViewUtils3.getColorCompat(context,R.color.color_333333));
            holder.textTv.setBackground(ViewUtils3.getDrawableCompat(context, R.color.white));
        }
        holder.textTv.setText(entity.getResourceName());
        // The lambda captures the position and entity from this bind; with no listener set the
        // click does nothing at all, not even moving the selection.
        ViewUtils3.setDebouncedClick(holder.root, (View.OnClickListener) view -> {
            if (clickListener!=null){
                setSelectedPosition(position);
                clickListener.onItemClick(entity);
            }
        });
    }
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, which is what resets the colors of the row that
        // was highlighted before.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return entities==null?0:entities.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_tv)
        TextView textTv;
        @BindView(R.id.root)
        LinearLayout root;
        public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills textTv and root through the generated
            // MyViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called; rows ignore clicks while it is null.
     */
    private ItemClickListener clickListener;
    public interface ItemClickListener {
        void onItemClick(QueryParentMachineTypeBean.DataEntity.ChildVoListEntity info);
    }
    public void setOnItemClickListener(ItemClickListener clickListener){
        this.clickListener=clickListener;
    }
}
