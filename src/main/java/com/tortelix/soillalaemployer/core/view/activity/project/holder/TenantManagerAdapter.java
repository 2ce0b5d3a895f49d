/*
 * Fills an AdapterView with the managers from project detail data, one item_manager row each, with
 * no click handling attached in getView. Every row shows the name cut to two characters, the phone
 * in brackets, and an on-duty label only for entries whose isDefault value is the string "0".
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;

import java.util.List;

public class TenantManagerAdapter extends BaseAdapter {
    /**
     * Held by reference to the caller's list; a null list gives a count of zero.
     */
    private List<ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean> managers;
    private Context context;
    private ManagerChooseAdapter.ManagerClickListener listener;

    public TenantManagerAdapter(Context context, List<ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean> managers) {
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
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call fills a new holder from the helper's views; the holder is not kept between
        // calls.
        AdapterViewHolder helper = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.item_manager);
        ManagerViewHolder managerViewHolder = new ManagerViewHolder();
        managerViewHolder.nameText = helper.findView(R.id.manager_name_tv, TextView.class);
        managerViewHolder.phoneText = helper.findView(R.id.manager_phone_tv, TextView.class);
        managerViewHolder.dutyText = helper.findView(R.id.tv_on_duty, TextView.class);
        // Names longer than two characters keep the first two plus an ellipsis: ABC shows as
        // AB..., while AB shows whole.
        if (managers.get(position).getTenManagerNameX().length() > 2) {
            managerViewHolder.nameText.setText(managers.get(position).getTenManagerNameX().substring(0, 2) + "...");
        } else {
            managerViewHolder.nameText.setText(managers.get(position).getTenManagerNameX());
        }
        // Only the exact string "0" shows the label; null or any other value hides it, since
        // "0".equals(null) is false.
        managerViewHolder.dutyText.setVisibility("0".equals(managers.get(position).getIsDefault()) ? View.VISIBLE : View.GONE);
        // The phone is bracketed as given, so a null phone prints as (null).
        managerViewHolder.phoneText.setText("(" + managers.get(position).getPhone() + ")");
        return helper.convertView;
    }

    public void setListener(ManagerChooseAdapter.ManagerClickListener listener) {
        this.listener = listener;
    }

    static class ManagerViewHolder {
        TextView dutyText, nameText, phoneText;
    }

    public interface ManagerSelectListener {
        void onManagerSelected(NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean managerBean);
    }
}
