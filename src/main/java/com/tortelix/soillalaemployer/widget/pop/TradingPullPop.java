/*
 * Shows a popup list of text options in which the row at selectedPosition is tinted color_ff9402
 * and every other row color_999999. The constructor takes the initial selection and installs an
 * adapter over an empty list. setItems later supplies the strings and the callback, refreshes the
 * list and measures it again. Tapping a row records the new position, sends an ItemTableBean
 * holding that position and its text to the callback, redraws the rows and dismisses the popup.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.ItemTableBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;

public class TradingPullPop extends BasePopupWindow {

    @BindView(R.id.list_view)
    ListView listView;

    private ArrayList<String> items;
    private TradingPullAdapter adapter;
    private ValueCallback<ItemTableBean> itemCallback;
    /**
     * Index of the highlighted row; it is not range-checked, so a value outside the list
     * highlights no row.
     */
    int selectedPosition = 0;


    public TradingPullPop(Activity activity, int selectedType) {
        // setupAdapter uses listView right after this call, so the superclass constructor must
        // already have bound it.
        super(activity, true, null);
        this.selectedPosition = selectedType;
        setupAdapter();
    }


    /**
     * 初始化适配器
     */
    private void setupAdapter() {
        // Starts with an empty list so getCount returns 0 until setItems is called.
        items = new ArrayList<>();
        adapter = new TradingPullAdapter();
        listView.setAdapter(adapter);
    }

    public void setItems(ArrayList<String> items, ValueCallback<ItemTableBean> callback) {
        // The list is held by reference, not copied; itemCallback must be non-null before any row
        // is tapped, because the click handler calls it without a check.
        this.items = items;
        this.itemCallback = callback;
        adapter.notifyDataSetChanged();
        // ViewUtils3.measureListViewHeight runs after the refresh so it sees the new rows.
        ViewUtils3.measureListViewHeight(listView);
    }
    @Override
    public int getLayoutId() {
        return R.layout.pop_trading_pull;
    }


    public class TradingPullAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and reused; the ViewHolder stored in the tag saves repeated
            // findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_pop_trading, null);
                holder = new ViewHolder();
                holder.typeText = convertView.findViewById(R.id.type_tv);
                holder.lineImage = convertView.findViewById(R.id.line_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.typeText.setText(items.get(position));

            updateItemColor(holder.typeText, position == selectedPosition);

            // The handler is replaced on every bind so it captures this row's current position;
            // for example, tapping row 2 sets selectedPosition to 2, sends a bean with position 2
            // and items.get(2), and the redraw tints only row 2.
            ViewUtils3.setDebouncedClick(holder.typeText, view -> {
                selectedPosition = position;
                ItemTableBean bean = new ItemTableBean();
                bean.setCurrentPosition(selectedPosition);
                bean.setName(items.get(position));
                itemCallback.accept(bean);
                notifyDataSetChanged();
                dismiss();
            });
            return convertView;
        }

        class ViewHolder {
            TextView typeText;
            ImageView lineImage;
        }

        private void updateItemColor(TextView textView, boolean isSelected) {
            int colorId = isSelected ? R.color.color_ff9402 : R.color.color_999999;
            textView.setTextColor(ViewUtils3.getColorCompat(activity, colorId));
        }

    }

}
