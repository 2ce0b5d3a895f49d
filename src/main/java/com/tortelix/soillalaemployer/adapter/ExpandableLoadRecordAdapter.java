/*
 * Feeds an ExpandableListView from a list of LoadingRecordBean groups, each group's children being
 * the QueryResultBean entries returned by getDatas(). Group rows show the date and, for pay status
 * 3, a detail label; child rows show a machine's card number, trip count, amount, image and a
 * coloured status label chosen by state. Taps are not reported through a callback but posted as
 * EventMessage objects on the default EventBus, each first passed through ClickUtils.isFastClick
 * so rapid repeat taps are dropped. The group list is held by reference, not copied.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.LoadingRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryResultBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class ExpandableLoadRecordAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * May be null; the count methods then report no groups, so the other accessors are never
     * reached.
     */
    private List<LoadingRecordBean> records;

    /**
     * Callback shape for actions on a child row; setListener stores one in the listener field.
     */
    public interface ChildActionListener{
        void onChildAction(int groupPosition, int childPosition, int statue);
    }

    private ChildActionListener listener;


    public ExpandableLoadRecordAdapter(Context context, List<LoadingRecordBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getGroupCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the end, a null group or a null data list all count as zero children, so
        // the list view is not told of rows that getChild could not fetch.
        if (records == null || records.size() <= groupPosition)
            return 0;
        LoadingRecordBean recordBean = records.get(groupPosition);
        if (recordBean == null)
            return 0;
        List<QueryResultBean> datas = recordBean.getDatas();
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No null or range check here, unlike the counts; valid only for positions below
        // getGroupCount.
        return records.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Relies on the group and its data list being non-null, which holds for any childPosition
        // below getChildrenCount.
        return records.get(groupPosition).getDatas().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are all 0 and hasStableIds is false, so the list view cannot tell
        // rows apart by id.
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
        // A new header view and holder are inflated on every call; convertView is not reused here.
        View view = View.inflate(context, R.layout.item_loading_record_parent, null);
        ParentHolder holder = new ParentHolder(view);
        view.setTag(holder);
        setDateText(holder.dataTv,records.get(groupPosition).getDate());
        // Both labels are hidden first and only viewDetail is shown again for pay status 3, so
        // payTv stays hidden and other statuses show no label.
        holder.payTv.setVisibility(View.GONE);
        holder.viewDetail.setVisibility(View.GONE);
        if (records.get(groupPosition).getPayStatue() == 3){
            holder.viewDetail.setVisibility(View.VISIBLE);
        }
        holder.viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //查看详情
                EventMessage eventMessage = new EventMessage(1101);
                // Posts code 1101 with this group's date under the key "date" in the params map.
                HashMap<String,Object> map = new HashMap<>();
                map.put("date",records.get(groupPosition).getDate());
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            }
        });
        if (AppSession.sessionState == AppSession.roleEmployer) {
            return view;
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view;
        ChildHolder holder;
        // With a convertView the ChildHolder stored in its tag is reused; otherwise a row is
        // inflated and its new holder tagged for later reuse.
        if (convertView != null) {
            view = convertView;
            holder = (ChildHolder) view.getTag();
        } else {
            view = View.inflate(context, R.layout.item_loadding_record_child, null);
            holder = new ChildHolder(view);
            view.setTag(holder);
        }
        final QueryResultBean result = records.get(groupPosition).getDatas().get(childPosition);
        // A null entry returns the row untouched, so a recycled view keeps the texts of whatever
        // row it showed before.
        if (result == null) {
            return view;
        }
        // Concatenating with "" turns the card number into text; a null reference would show as
        // "null".
        holder.carNumber.setText(result.getMachineCardNo() + "");
        // Trip count and amount get unit suffixes appended, for example a count of 3 shows as 3
        // followed by the trip suffix.
        holder.carTimes.setText(result.getRouteCount() + "趟");
        holder.moneyTv.setText(result.getAmount() + "元");
        ViewUtils3.loadCircleImage(holder.icon, result.getMachineImg());
        // Visibility, listener and clickability are reset before the state checks because a
        // recycled row may come from one in state 3 that was hidden and given a listener.
        holder.statueTv.setVisibility(View.VISIBLE);
        holder.statueTv.setOnClickListener(null);
        holder.statueTv.setClickable(false);
        // States 0, 1, 2, 4 and 5 each set their own text and colour; any other value leaves the
        // text and colour from the view's previous binding.
        if (result.getState() == 0) {
            holder.statueTv.setText("进行中");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
        } else if (result.getState() == 1) {
            holder.statueTv.setText("待支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_FF9607));
        } else if (result.getState() == 2) {
            holder.statueTv.setText("已支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_9B9B9B_100));
        } else if (result.getState() == 3) {
            // State 3 hides the label, so the text, colour and listener set after it take effect
            // only if the view is shown again.
            holder.statueTv.setVisibility(View.GONE);
            holder.statueTv.setText("去支付");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_007AFF));
            holder.statueTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // In the employer role the tap is ignored; otherwise code 121 carries the
                    // whole QueryResultBean under "data", which putSerializable requires to be
                    // Serializable.
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        return;
                    }
                    EventMessage eventMessage = new EventMessage(121);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", result);
                    eventMessage.setData(bundle);
                    EventBus.getDefault().post(eventMessage);
                }
            });
        } else if (result.getState() == 4) {
            holder.statueTv.setText("待处理");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_F96A0E));
        } else if (result.getState() == 5) {
            holder.statueTv.setText("已申报");
            holder.statueTv.setTextColor(ContextCompat.getColor(context, R.color.color_F96A0E));
        }
        // result is final, so the lambda captures this binding's entry; the listener is replaced
        // on every bind, so a recycled row posts code 122 with the machine id, start and end dates
        // and abnormal type of its current entry.
        view.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()){
                return;
            }
            EventMessage eventMessage = new EventMessage(122);
            HashMap<String,Object> map = new HashMap<>();
            map.put("machineId",result.getMachineId());
            map.put("startDate",result.getStartDate());
            map.put("endDate",result.getEndDate());
            map.put("abnormalType",result.getAbnormalType());
            eventMessage.setParams(map);
            EventBus.getDefault().post(eventMessage);
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is reported selectable, so the list view passes child clicks through.
        return true;
    }

    /**
     * Header holder; ButterKnife fills the annotated fields through the matching ViewBinding
     * class.
     */
    static class ParentHolder {
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.pay_tv)
        TextView payTv;
        @BindView(R.id.view_detail)
        TextView viewDetail;

        public ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Child row holder, created once per inflated view and kept in that view's tag for reuse.
     */
    static class ChildHolder {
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

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setDateText(TextView dateText, String time) {
        ViewUtils3.setTextSafe(dateText, time);
    }


    /**
     * Replaces any listener stored before.
     */
    public void setListener(ChildActionListener listener) {
        this.listener = listener;
    }
}
