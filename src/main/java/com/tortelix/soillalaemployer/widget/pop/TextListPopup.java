/*
 * A full-width list popup of text options with single selection. Tapping an option checks it
 * alone, passes its TextBean to the listener and closes the popup. The caller's list is used
 * directly, so check flags written on a tap stay on those objects and show the same item checked
 * next time. init inflates the layout, attaches the adapter and configures the window.
 * showAsDropDown places the popup under an anchor, placing it by hand on API level 24.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TextBean;

import java.util.List;

/**
 * Description：文本列表选项
 */

public class TextListPopup extends PopupWindow {
    Context context;
    ListView listView;

    /**
     * Caller-owned list; this popup changes the check flag of its items.
     */
    List<TextBean> items;

    OnItemSelectListener listener;

    public TextListPopup(Context context, List<TextBean> items) {
        this.context = context;
        this.items = items;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_list_text, null);
        bindViews(view);
        // bindViews must run first because bindAdapter uses listView.
        bindAdapter();
        // init window
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setContentView(view);
    }

    private void bindViews(View view) {
        listView = (ListView) view.findViewById(R.id.lv);
    }

    private void bindAdapter() {
        TextListAdapter adapter = new TextListAdapter(context, items);
        listView.setAdapter(adapter);
    }

    public void setOnItemListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    class TextListAdapter extends BaseAdapter implements View.OnClickListener {
        Context context;
        List<TextBean> items;

        public TextListAdapter(Context context, List<TextBean> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list gives an empty popup instead of an error.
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
            ItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.popupwindow_item_list_text, parent, false);
                holder = new ItemHolder();
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.tv_item);
                holder.checkBox.setOnClickListener(this);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            TextBean textBean = items.get(position);
            holder.checkBox.setText(textBean.getText());
            // Keeps the checkbox's current typeface but forces bold, on every row whether checked
            // or not.
            holder.checkBox.setTypeface(holder.checkBox.getTypeface(), Typeface.BOLD);
            // The position tag is refreshed on every bind because recycled rows serve other
            // positions, and onClick reads it to find the tapped item.
            holder.checkBox.setTag(position);
            holder.checkBox.setChecked(textBean.isCheck());
            return convertView;
        }

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            switch (v.getId()) {
                case R.id.tv_item:
                    // Flags are updated before the listener runs, so the listener already sees the
                    // tapped item as checked.
                    selectItem(position);
                    if (listener != null) {
                        listener.onItemSelected(items.get(position));
                    }
                    // Calls the outer popup's dismiss, so a tap always closes the popup, with or
                    // without a listener.
                    dismiss();
                    break;
            }
        }


        void selectItem(int position) {
            // Leaves only the given position checked and clears every other item, then redraws.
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

    static class ItemHolder {
        CheckBox checkBox;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (anchor != null) {
            // On API level 24 the popup is placed just below the anchor, with its height set to
            // the remaining screen height. Example: an anchor at y=200 with height 80 gives
            // finalY=280, and on a 1920-pixel display the height becomes 1640.
            if (Build.VERSION.SDK_INT == 24) {
                //兼容7.0系统
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int finalY = location[1] + anchor.getHeight();
                // This cast needs the constructor's context to be an Activity; any other Context
                // type throws ClassCastException here.
                int heightMax = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
                setHeight(heightMax - finalY);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], finalY);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(TextBean value);
    }
}
