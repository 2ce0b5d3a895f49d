/*
 * Shows a list of city names, one per row, and reports taps with the row's current adapter
 * position, which equals the list index. The click listener is optional and set after
 * construction. Rows tapped before it is set do nothing.
 */
package com.tortelix.soillalaemployer.core.view.activity.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

import java.util.List;

/**
 * City search results, one name per cell. The adapter keeps the caller's list, so refilling that
 * list and notifying is enough to show new results.
 */
public class CityItemAdapter extends RecyclerView.Adapter<CityItemAdapter.CityHolder> {

    private final Context context;
    private final List<String> cities;
    /**
     * Not final and null until setOnItemClickListener is called.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick(View view, int position);
    }

    /**
     * The list is kept by reference and may be null, which shows no rows.
     */
    public CityItemAdapter(Context context, List<String> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Can be called after binding, because each click handler reads this field when the tap
     * happens.
     */
    public void setOnItemClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityHolder(LayoutInflater.from(context).inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        holder.nameTv.setText(cities.get(position));
        // The null check makes taps do nothing until a listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (itemOnClickListener != null) {
                // The adapter position at tap time is used rather than the bound position, so it
                // stays correct after items move.
                itemOnClickListener.onClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return cities == null ? 0 : cities.size();
    }

    /**
     * Package-visible so CityAdapter can build city rows from the same holder and layout.
     */
    static class CityHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        CityHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_city_name);
        }
    }
}
