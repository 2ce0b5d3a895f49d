/*
 * A two-column filter popup: the left list shows three filter categories and the right list shows
 * the options of whichever category is checked, with single selection in each list. initData
 * builds titles and a parallel values list, where index i holds the options of title i. The title
 * adapter uses a tapped position to load the matching option list into the right column. Choices
 * live as check flags on the shared TextBean objects, so confirm hands all three option lists to
 * the listener, which reads the checked item in each. Reset rebuilds fresh data and adapters,
 * discarding every choice.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：工地筛选弹窗
 */

public class SiteFilterPopup extends PopupWindow implements View.OnClickListener {
    Activity activity;
    ListView titleListView, valueListView;
    TextView resetButton, confirmButton;

    // data sources
    List<TextBean> titles;
    /**
     * Parallel to titles: values.get(i) holds the options for titles.get(i), so both lists must
     * keep the same size and order.
     */
    List<List<TextBean>> values;

    OnConfirmListener confirmListener;

    public SiteFilterPopup(Activity activity) {
        this.activity = activity;
        // initData must come before init, because bindAdapter reads titles and values.
        initData();
        init();
    }

    private void init() {
        // init view
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_site, null);
        bindViews(view);
        bindAdapter();
        // init window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The colour 0x00000000 has zero alpha, so the background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setContentView(view);

    }

    private void bindViews(View view) {
        titleListView = (ListView) view.findViewById(R.id.lv_title);
        valueListView = (ListView) view.findViewById(R.id.lv_value);
        resetButton = (TextView) view.findViewById(R.id.tv_reset);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        // Both buttons are handled by this popup's own onClick.
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    // bind titles and values;default is the first title and its values are loaded at first
    private void bindAdapter() {
        TitleListAdapter titleAdapter = new TitleListAdapter(activity, titles);
        titleListView.setAdapter(titleAdapter);
        // Loads the options of title 0 because initData checks that title by default, so the two
        // columns start out matching.
        titleAdapter.loadSubValues(0);
    }

    private void initData() {
        titles = new ArrayList<>();
        TextBean title1 = new TextBean();
        title1.setText("消纳场状态");
        // Each title's value equals its index in titles and values; for example, value 1 pairs
        // with values.get(1).
        title1.setValue(0);
        title1.setCheck(true);
        TextBean title2 = new TextBean();
        title2.setText("土方规格");
        title2.setValue(1);
        title2.setCheck(false);
        TextBean title3 = new TextBean();
        title3.setText("土方类型");
        title3.setValue(2);
        title3.setCheck(false);
        titles.add(title1);
        titles.add(title2);
        titles.add(title3);
        values = new ArrayList<>();
        List<TextBean> values1 = new ArrayList<>();
        TextBean value1 = new TextBean();
        value1.setText("全部");
        value1.setValue(0);
        // Each option list starts with its first entry checked and the others unchecked.
        value1.setCheck(true);
        TextBean value2 = new TextBean();
        value2.setText("正常营业");
        value2.setValue(1);
        value2.setCheck(false);
        TextBean value3 = new TextBean();
        value3.setText("停止营业");
        value3.setValue(2);
        value3.setCheck(false);
        values1.add(value1);
        values1.add(value2);
        values1.add(value3);
        values.add(values1);

        List<TextBean> values2 = new ArrayList<>();
        TextBean valuex1 = new TextBean();
        valuex1.setText("全部");
        valuex1.setValue(0);
        valuex1.setCheck(true);
        TextBean valuex2 = new TextBean();
        valuex2.setText("15方");
        valuex2.setValue(1);
        valuex2.setCheck(false);
        TextBean valuex3 = new TextBean();
        valuex3.setText("16方");
        valuex3.setValue(2);
        valuex3.setCheck(false);
        values2.add(valuex1);
        values2.add(valuex2);
        values2.add(valuex3);
        values.add(values2);

        List<TextBean> values3 = new ArrayList<>();
        TextBean valuez1 = new TextBean();
        valuez1.setText("全部");
        valuez1.setValue(0);
        valuez1.setCheck(true);
        TextBean valuez2 = new TextBean();
        valuez2.setText("干土");
        // In this list the values do not follow list order: the second entry holds 2 and the third
        // holds 1. Receivers should therefore read getValue, not the position.
        valuez2.setValue(2);
        valuez2.setCheck(false);
        TextBean valuez3 = new TextBean();
        valuez3.setText("湿土");
        valuez3.setValue(1);
        valuez3.setCheck(false);
        values3.add(valuez1);
        values3.add(valuez2);
        values3.add(valuez3);
        values.add(values3);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset replaces titles and values with new objects and rebinds. The left column
                // returns to title 0 and every option list to its first entry, while lists handed
                // out earlier keep their old flags.
                initData();
                bindAdapter();
                break;
            case R.id.tv_confirm:
                if (confirmListener != null) {
                    // Passes the option lists themselves in title order; the listener finds the
                    // chosen option by looking for the checked TextBean in each list.
                    confirmListener.onConfirm(values.get(0), values.get(1), values.get(2));
                }
                // The popup closes on confirm even when no listener is set.
                dismiss();
                break;
        }
    }

    /**
     * The left-column adapter renders the titles and, when one is tapped, swaps the right column's
     * adapter. It reaches valueListView and values through the outer popup.
     */
    class TitleListAdapter extends BaseAdapter implements View.OnClickListener {
        List<TextBean> items;
        Context context;

        public TitleListAdapter(Context context, List<TextBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null || items.size() == 0 ? null : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TitleItemHolder holder;
            // The holder is created once per inflated row and then found again through the view
            // tag when the row is recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_item_text, parent, false);
                holder = new TitleItemHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_item);
                holder.checkBox.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (TitleItemHolder) convertView.getTag();
            }
            TextBean item = items.get(position);
            holder.checkBox.setText(item.getText());
            // The position is stored on the checkbox at every bind because a recycled row serves
            // other positions, and onClick reads this tag to find the tapped item.
            holder.checkBox.setTag(position);
            holder.checkBox.setChecked(item.isCheck());
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tv_item:
                    // Checks only the tapped title and then shows its options; for example,
                    // tapping position 2 loads values.get(2) into the right column.
                    selectItem(position);
                    loadSubValues(position);
                    break;
            }
        }

        void loadSubValues(int position) {
            // The new adapter wraps the same list objects, so options checked earlier in another
            // category are kept when switching titles.
            ValueListAdapter adapter = new ValueListAdapter(context, values.get(position));
            valueListView.setAdapter(adapter);
        }

        void selectItem(int position) {
            // Single selection: the given position ends up checked and every other item is
            // cleared, then the list redraws.
            for (int i = 0; i < items.size(); i++) {
                TextBean item = items.get(i);
                if (i == position) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The right-column adapter covers one category's options; tapping an option checks that option
     * alone.
     */
    class ValueListAdapter extends BaseAdapter implements View.OnClickListener {
        List<TextBean> items;
        Context context;

        public ValueListAdapter(Context context, List<TextBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            return items == null || items.size() == 0 ? null : items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ValueItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_item_value, parent, false);
                holder = new ValueItemHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_item);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv);
                holder.checkBox.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ValueItemHolder) convertView.getTag();
            }
            TextBean item = items.get(position);
            holder.checkBox.setText(item.getText());
            holder.checkBox.setChecked(item.isCheck());
            // The icon follows the checked state and is shown only on the selected option.
            holder.icon.setVisibility(item.isCheck() ? View.VISIBLE : View.GONE);
            holder.checkBox.setTag(position);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tv_item:
                    // Only updates the check flags; nothing is reported until the confirm button
                    // is tapped.
                    selectItem(position);
            }
        }

        void selectItem(int position) {
            for (int i = 0; i < items.size(); i++) {
                TextBean item = items.get(i);
                if (i == position) {
                    item.setCheck(true);
                } else {
                    item.setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    static class TitleItemHolder {
        CheckBox checkBox;
    }

    static class ValueItemHolder {
        CheckBox checkBox;
        ImageView icon;
    }

    /**
     * valueA:valueB:valueC
     * ---------------------------  A：消纳场状态
     * ---------------------------  B：土方规格
     * ---------------------------  C：土方类型
     */
    public interface OnConfirmListener {
        void onConfirm(List<TextBean> valueA, List<TextBean> valueB, List<TextBean> valueC);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A null anchor shows nothing.
        if (anchor != null) {
            // On API level 24 the popup is placed by hand just below the anchor, and its height
            // fills the rest of the screen. Example: an anchor with top y=300 and height 100 gives
            // finalY=400, and on a 1920-pixel display the height becomes 1520, shown at (anchor x,
            // 400).
            if (Build.VERSION.SDK_INT == 24) {
                //兼容7.0系统
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int finalY = location[1] + anchor.getHeight();
                int heightMax = activity.getWindowManager().getDefaultDisplay().getHeight();
                setHeight(heightMax - finalY);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], finalY);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }
}
