/*
 * Shows a list of capacity entries, one row per entry, each as capacity, "方：", count and "张". The
 * list is taken as given in the constructor; this class has no method to replace it.
 * SoilTickerFragment uses it in its two-column grid.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;

import java.util.List;

public class SoilTickerTitleAdapter extends RecyclerView.Adapter<SoilTickerTitleAdapter.MyViewHolder> {

    private Context context;
    private List<SoilTickerListBean.DataBean.CapacityListBean> capacityList;

    public SoilTickerTitleAdapter(Context context, List<SoilTickerListBean.DataBean.CapacityListBean> capacityList) {
        this.context = context;
        this.capacityList = capacityList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent and false so the row gets the parent's layout params without being
        // attached twice.
        View item = LayoutInflater.from(context).inflate(R.layout.item_soil_ticker_title, parent, false);
        return new MyViewHolder(item);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Example: capacity 10 and num 3 show "10方：3张".
        holder.specsTv.setText(capacityList.get(position).getCapacity()+"方：" + capacityList.get(position).getNum() + "张");
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads it.
        return capacityList == null ? 0 : capacityList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.specs_tv)
        TextView specsTv;


        public MyViewHolder(View item) {
            super(item);
            // Binds specsTv from the inflated row through the generated view binding.
            ButterKnife.bind(this, item);
        }
    }
}
