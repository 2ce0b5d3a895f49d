/*
 * Feeds a RecyclerView whose first row is a location header and whose other rows are city names.
 * Adapter position p > 0 shows cities.get(p - 1). The list is held by reference, and the header's
 * city text is fixed when the adapter is built. City rows reuse CityItemAdapter's holder and
 * layout. Three listeners are invoked without null checks, so each must be supplied.
 */
package com.tortelix.soillalaemployer.core.view.activity.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

import java.util.List;

/**
 * City list with a location header: row 0 shows the located city (tap picks it, the refresh
 * button locates again), the rows after it are the opened cities. Positions passed to
 * ItemOnClickListener index the city list, i.e. the header is not counted.
 */
public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types chosen in getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_LOCATION = 0;
    private static final int TYPE_CITY = 1;

    private final Context context;
    /**
     * Final, so a newly located city only appears after a new adapter is built with it.
     */
    private final String currentCity;
    private final List<String> cities;
    private final ItemOnClickListener itemOnClickListener;
    private final LocItemOnClickListener locItemOnClickListener;
    private final LocationRefreshClickListener locationRefreshClickListener;

    public interface ItemOnClickListener {
        void onClick(View view, int position);
    }

    public interface LocItemOnClickListener {
        void onClick(View view, int position);
    }

    public interface LocationRefreshClickListener {
        void onClick();
    }

    /**
     * The list is not copied, so changes to it show after a notify call.
     */
    public CityAdapter(Context context, String currentCity, List<String> cities, ItemOnClickListener itemOnClickListener,
                       LocItemOnClickListener locItemOnClickListener, LocationRefreshClickListener locationRefreshClickListener) {
        this.context = context;
        this.currentCity = currentCity;
        this.cities = cities;
        this.itemOnClickListener = itemOnClickListener;
        this.locItemOnClickListener = locItemOnClickListener;
        this.locationRefreshClickListener = locationRefreshClickListener;
    }

    /**
     * Position 0 is always the header, even when the city list is empty.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_LOCATION : TYPE_CITY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // City rows use CityItemAdapter.CityHolder, so both city lists share one row layout.
        if (viewType == TYPE_LOCATION) {
            return new LocationHolder(LayoutInflater.from(context).inflate(R.layout.item_city_location, parent, false));
        }
        return new CityItemAdapter.CityHolder(LayoutInflater.from(context).inflate(R.layout.item_city_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationHolder) {
            LocationHolder locationHolder = (LocationHolder) holder;
            // A null or empty city shows the "定位中..." placeholder.
            locationHolder.cityTv.setText(TextUtils.isEmpty(currentCity) ? "定位中..." : currentCity);
            // The header always reports position 0 to its own listener, separate from the
            // city-list indexes.
            locationHolder.cityTv.setOnClickListener(v -> locItemOnClickListener.onClick(v, 0));
            locationHolder.refreshTv.setOnClickListener(v -> locationRefreshClickListener.onClick());
        } else {
            CityItemAdapter.CityHolder cityHolder = (CityItemAdapter.CityHolder) holder;
            // The header takes adapter position 0. Position 3, for example, shows cities.get(2).
            cityHolder.nameTv.setText(cities.get(position - 1));
            // The position is read at tap time, so it reflects moves since binding. For a holder
            // already removed, getAdapterPosition gives -1, so the listener gets -2.
            cityHolder.itemView.setOnClickListener(v -> itemOnClickListener.onClick(v, holder.getAdapterPosition() - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One row is added for the header. A null list gives a count of 1, which is the header
        // alone.
        return (cities == null ? 0 : cities.size()) + 1;
    }

    /**
     * Holds the located-city text and the refresh text from item_city_location.
     */
    static class LocationHolder extends RecyclerView.ViewHolder {
        final TextView cityTv;
        final TextView refreshTv;

        LocationHolder(View itemView) {
            super(itemView);
            cityTv = itemView.findViewById(R.id.tv_location_city);
            refreshTv = itemView.findViewById(R.id.tv_location_refresh);
        }
    }
}
