/*
 * Presents a list of strings to a wheel picker, treating a null list as empty.
 */
package com.tortelix.soillalaemployer.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;

/**
 * Wheel items taken from a list of strings, in list order.
 */
public class StringWheelAdapter implements WheelAdapter<String> {
    private ArrayList<String> items;

    public StringWheelAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        // A null list or an out-of-range index gives "" instead of throwing; for example, index 3
        // on a three-item list returns "".
        if (items == null || index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }

    @Override
    public int indexOf(String o) {
        // -1 means either no list or no equal item.
        return items == null ? -1 : items.indexOf(o);
    }
}
