/*
 * Expandable list of daily records. Each group is one DailyRecordBean showing its date. Its
 * children are the machine route entries from getDatas, each showing card number, trip count,
 * amount and a colored payment status. Group views are inflated fresh on every call, while child
 * views reuse convertView with a ChildHolder kept in the view tag. Tapping a child posts an
 * EventBus message with code 122 and an empty parameter map, which says nothing about which entry
 * was tapped.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.DailyProgressInfor;
import com.tortelix.soillalaemployer.core.data.bean.DailyRecordBean;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyScheduleAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference. A null list yields no groups, and a null record or null route list yields
     * no children.
     */
    private List<DailyRecordBean> records;

    public DailyScheduleAdapter(Context context, List<DailyRecordBean> records) {this.context = context;
        this.records = records;
    }

    @Override
    public int getGroupCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards against both a null list and an out-of-range group index, returning 0 instead of
        // throwing.
        if (null == records || records.size() <= groupPosition) return 0;
        DailyRecordBean record = records.get(groupPosition);
        if (record == null) return 0;
        List<DailyProgressInfor.DataBean.MachineRouteListBean> datas = record.getDatas();
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return records.get(groupPosition).getDatas().get(childPosition);
    }

    /**
     * All ids are 0 and hasStableIds is false, so the list view cannot tell rows apart by id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated on every call, so group rows are never
        // recycled.
        convertView = View.inflate(context, R.layout.item_loading_record_parent, null);
        ParentHolder vh = new ParentHolder(convertView);
        convertView.setTag(vh);

        ViewUtils2.setTextOrEmpty(vh.dataTv, records.get(groupPosition).getDate());
        // The pay label is always hidden in group rows.
        vh.payTv.setVisibility(View.GONE);
        if(AppSession.sessionState == AppSession.roleEmployer){

            return convertView;
        }else {

            return convertView;
        }
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder vh = null;
        if (convertView != null) {
            // A recycled view already carries its ChildHolder in the tag, so the view lookups are
            // skipped.
            vh = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_loadding_record_child, null);
            vh = new ChildHolder(convertView);
            convertView.setTag(vh);
        }

        List<DailyProgressInfor.DataBean.MachineRouteListBean> datas = records.get(groupPosition).getDatas();
        // Shows the divider under every child except the last. With 3 routes, children 0 and 1
        // show the line and child 2 hides it.
        if (datas != null && datas.size() != childPosition + 1) {
            vh.lineIv.setVisibility(View.VISIBLE);
        } else {
            vh.lineIv.setVisibility(View.GONE);
        }
        // Relies on getChildrenCount having returned 0 for a null route list, so this line is not
        // reached with datas null.
        DailyProgressInfor.DataBean.MachineRouteListBean machineRouteListBean = datas.get(childPosition);
        if (machineRouteListBean == null) return convertView;
        vh.carNumber.setText(machineRouteListBean.getMachineCardNo());
        // Appends fixed unit suffixes. For example, a route count of 3 shows "3趟" and an amount of
        // 50 shows "50元".
        vh.carTimes.setText(machineRouteListBean.getMachineRouteCount() + "趟");
        vh.moneyTv.setText(machineRouteListBean.getMachineRouteAmount() + "元");
        vh.icon.setVisibility(View.GONE);
        // Status 0, 1 and 2 map to in progress (blue), awaiting payment (orange) and paid (grey).
        // Any other value leaves the text and color from the recycled view unchanged.
        if (machineRouteListBean.getPayStatus() == 0) {
            vh.statueTv.setText("进行中");
            vh.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
        } else if (1 == machineRouteListBean.getPayStatus()) {
            vh.statueTv.setText("待支付");
            vh.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF9607));
        } else if (2 == machineRouteListBean.getPayStatus()) {
            vh.statueTv.setText("已支付");
            vh.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_9B9B9B_100));
        }
        // The listener is replaced on each bind, and ClickUtils filters out rapid repeat taps
        // before anything is posted.
        convertView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            HashMap<String, Object> params = new HashMap<>();
            EventMessage eventMessage = new EventMessage(122);
            eventMessage.setParams(params);
            EventBus.getDefault().post(eventMessage);

        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes children non-selectable, so taps are handled only by the click
        // listener set on the child view.
        return false;
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them during
     * ButterKnife.bind.
     */
    static class ParentHolder {
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.pay_tv)
        TextView payTv;

        public ParentHolder(View convertView) {
            ButterKnife.bind(this, convertView);

        }


    }

    static class ChildHolder {
        @BindView(R.id.line_iv)
        ImageView lineIv;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.car_times)
        TextView carTimes;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.statue_tv)
        TextView statueTv;

        public ChildHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }
}
