/*
 * Backs a RecyclerView of punch records in which each record is one row, and a row whose punch
 * date differs from the row above uses the date header layout. One footer row follows the last
 * record and shows the loading state. Positions 0 to size-1 map straight onto the record list and
 * position size is the footer, so getItemViewType, onCreateViewHolder and onBindViewHolder must
 * all agree on that layout. The list is held by reference and changed in place. Only setLoadState
 * notifies the RecyclerView, so callers that change the records must notify it themselves.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PunchRecordBean;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.PunchRecordDateHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.PunchRecordHolder;

import java.util.List;

public class PunchRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//    实体数据类集合
    private List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes;

    //    基础视图类型
    public static final int VIEW_TYPE_DETAIL = 0;
    public static final int VIEW_TYPE_DATE = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    //    底部加载状态以及相关常量定义
    private static final int STATE_IDLE = 0; //闲置状态，在此状态下不显示相关的footer
    private static final int STATE_LOADING = 1; //加载状态
    private static final int STATE_END = 2; //滑动到底部状态

    /**
     * Read only when the footer is bound. The STATE_ constants are private, so code outside this
     * class must pass 0, 1 or 2 to setLoadState.
     */
    private int loadState = STATE_IDLE;

    private Context context;


    public PunchRecordAdapter(Context context, List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes) {
        this.context = context;
        this.machineRoutes = machineRoutes;

    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method before the
     * RecyclerView reads the new data.
     */
    public void setMachineRoutes(List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes) {
        this.machineRoutes = machineRoutes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Stays null for any viewType other than the three constants, but getItemViewType only
        // ever returns those three.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_DETAIL) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_punch_record_detail,
                    viewGroup, false);
            holder = new PunchRecordHolder(context,view);
        } else if (viewType == VIEW_TYPE_DATE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_punch_record_date,
                    viewGroup, false);
            holder = new PunchRecordDateHolder(context,view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_footview_layout,
                    viewGroup, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class, fixed earlier by getItemViewType, picks the branch. The footer branch
        // never reads machineRoutes, because its position equals the list size.
        if (viewHolder instanceof PunchRecordDateHolder) {
            bindDateRecord(machineRoutes.get(position), (PunchRecordDateHolder) viewHolder);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            // Values other than the three states match no case and leave the footer as it was last
            // bound.
            switch (loadState) {
                case STATE_IDLE:
                    footerViewHolder.loadLayout.setVisibility(View.GONE);
                    break;
                case STATE_LOADING:
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.loadTextView.setText("正加载更多...");
                    footerViewHolder.loadProgressBar.setVisibility(View.VISIBLE);
                    break;
                case STATE_END:
                    footerViewHolder.loadLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.loadProgressBar.setVisibility(View.GONE);
                    footerViewHolder.loadTextView.setText("全部加载完");
                    break;
            }
        } else {
            PunchRecordBean.DataBean.MachineRouteListBean bean = machineRoutes.get(position);
            PunchRecordHolder detailHolder = (PunchRecordHolder) viewHolder;
            bindRecordText(bean,detailHolder.recordTv,detailHolder.timeTv,detailHolder.recordLayout);
        }
    }

    private void bindRecordText(PunchRecordBean.DataBean.MachineRouteListBean bean, TextView recordView, TextView timeView, RelativeLayout layout) {
        timeView.setText(bean.getPunchTime());
        // The record line is the card number set between fixed text, so card number 12 gives
        // 新12打卡成功.
        recordView.setText("新"+ bean.getCardNo() + "打卡成功");
    }

    private void bindDateRecord(PunchRecordBean.DataBean.MachineRouteListBean bean, PunchRecordDateHolder viewHolder) {
        bindRecordText(bean,viewHolder.recordTv,viewHolder.timeTv,viewHolder.recordLayout);
        // getPunchDate must have at least three dash-separated parts. Parts x-y-z become x年y月z日,
        // and any parts after the third are dropped.
        String[] date = bean.getPunchDate().split("-");
        String dateText = date[0] + "年" + date[1] + "月" + date[2] + "日";
        viewHolder.dateTv.setText(dateText);
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row.
        return machineRoutes.size() + 1 ;
    }


    public List<?> getMachineRoutes() {
        return machineRoutes;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first, so with an empty list position 0 returns the footer without
        // touching the list. For punch dates A, A, B the types are DATE, DETAIL, DATE, then FOOTER
        // at position 3.
        if((position + 1) == getItemCount()){
            return VIEW_TYPE_FOOTER;
        }else if(position ==0){
            return VIEW_TYPE_DATE;
        }else{
            if(machineRoutes.get(position - 1).getPunchDate().equals(machineRoutes.get(position).getPunchDate())){
                return VIEW_TYPE_DETAIL ;
            }else {
                return VIEW_TYPE_DATE ;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLoadState(int state) {
        loadState = state;
        // A full refresh rebinds the footer with the new state, and every record row along with
        // it.
        notifyDataSetChanged();
    }

    public void prependRecords(List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes) {
        // Inserts at the front without notifying, so the caller must notify the RecyclerView.
        // getItemViewType then works out the date headers again from the new order.
        this.machineRoutes.addAll(0,machineRoutes);
    }

    public void appendRecords(List<PunchRecordBean.DataBean.MachineRouteListBean> machineRoutes) {
        // Adds to the end, ahead of the footer, also without notifying.
        this.machineRoutes.addAll(machineRoutes);
    }
}
