/*
 * Feeds a list of manager entries into an AdapterView, one adapter_manager_infor row per entry.
 * Each row shows either the manager's shortened name and bracketed phone number or, when the name
 * is empty, an add prompt with its own icon. Tapping a row hands that entry to the
 * ManagerClickListener given through setListener and then asks the list to redraw, so changes the
 * listener makes to the shared entries show up at once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;
import com.lorvinix.util.ClickUtils;

import java.util.List;

public class ManagerChooseAdapter extends BaseAdapter {
    /**
     * Held by reference to the caller's list, which the adapter reads on every call; a null list
     * counts as empty in getCount.
     */
    private List<NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean> managers;
    private Context context;
    private ManagerClickListener listener;

    public ManagerChooseAdapter(Context context, List<NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean> managers) {
        this.context = context;
        this.managers = managers;
    }

    @Override
    public int getCount() {
        return managers == null ? 0 : managers.size();
    }

    @Override
    public Object getItem(int position) {
        // Behaves as List.get, so a position outside the list throws.
        return managers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when entries are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The recycled convertView and the row layout go to AdapterViewHolder.get, and the
        // helper's convertView is what getView returns.
        AdapterViewHolder helper = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.adapter_manager_infor);
        // A fresh holder is filled on each call; it only groups the row's views for this method
        // and is not kept.
        ChooseViewHolder simpleViewHolder = new ChooseViewHolder();
        simpleViewHolder.layout = helper.findView(R.id.choose_rl, RelativeLayout.class);
        simpleViewHolder.imageView = helper.findView(R.id.manager_iv, ImageView.class);
        simpleViewHolder.nameText = helper.findView(R.id.manager_name_tv, TextView.class);
        simpleViewHolder.phoneText = helper.findView(R.id.manager_phone_tv, TextView.class);
        simpleViewHolder.clickText = helper.findView(R.id.manager_click_tv, TextView.class);
        simpleViewHolder.addText = helper.findView(R.id.manager_add_tv, TextView.class);
        // TextUtils.isEmpty treats both null and "" as empty, so an entry with no name is drawn as
        // the add slot: name and phone hidden, the two prompt texts shown and the add icon set.
        if (TextUtils.isEmpty(managers.get(position).getTenManagerName())) {
            simpleViewHolder.nameText.setVisibility(View.GONE);
            simpleViewHolder.phoneText.setVisibility(View.GONE);
            simpleViewHolder.clickText.setVisibility(View.VISIBLE);
            simpleViewHolder.addText.setVisibility(View.VISIBLE);
            simpleViewHolder.imageView.setImageResource(R.mipmap.add_manager_iv);
        } else {
            simpleViewHolder.nameText.setVisibility(View.VISIBLE);
            simpleViewHolder.phoneText.setVisibility(View.VISIBLE);
            simpleViewHolder.clickText.setVisibility(View.GONE);
            simpleViewHolder.addText.setVisibility(View.GONE);
            simpleViewHolder.imageView.setImageResource(R.mipmap.caretaker);
            // Names longer than three characters keep only their first two plus an ellipsis: ABCD
            // shows as AB..., while ABC shows whole.
            if (managers.get(position).getTenManagerName().length() > 3) {
                simpleViewHolder.nameText.setText(managers.get(position).getTenManagerName().substring(0, 2) + "...");
            } else {
                simpleViewHolder.nameText.setText(managers.get(position).getTenManagerName());
            }
            // The phone is wrapped in brackets as given, so a null phone prints as (null).
            simpleViewHolder.phoneText.setText("(" + managers.get(position).getPhone() + ")");
        }
        // position is final, so the handler works on the entry at the position this row was bound
        // to; binding the row again replaces the handler.
        simpleViewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils.isFastClick flags are dropped before reaching the listener.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Without a listener a tap does nothing, not even a redraw.
                if (listener != null) {
                    listener.onManagerClick(managers.get(position));
                    // The redraw comes after the callback so that what the listener changed is
                    // drawn.
                    notifyDataSetChanged();
                }
            }
        });
        return helper.convertView;
    }

    public void setListener(ManagerClickListener listener) {
        this.listener = listener;
    }

    static class ChooseViewHolder {
        TextView nameText, phoneText, clickText, addText;
        RelativeLayout layout;
        ImageView imageView;

    }

    /**
     * Receives the tapped entry object itself, the same one held in the list.
     */
    public interface ManagerClickListener {
        void onManagerClick(NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean managerBean);
    }
}
