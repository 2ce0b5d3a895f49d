/*
 * Renders application records (ApplicationRecordListBean.DataBean.QueryResultBean) in the
 * item_application_record layout. bindItem fills the image, title, time, owner, reason and project
 * text, with null or empty values turned into "", then branches on applyState. State 0 shows the
 * action row and wires its decline and agree buttons to the OnApplyActionListener set through
 * setActionListener; states 1, 2 and 3 hide that row and show a result label instead.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordListBean;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * @Description: 同意/拒绝申请记录
 */
public class ApplicationRecordListHolder extends BaseItemHolder {

    private Context context;
    private OnApplyActionListener actionListener;

    public ApplicationRecordListHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_application_record;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must be this class's ViewHolder and the item an ApplicationRecordListBean
        // QueryResultBean; anything else throws ClassCastException.
        bindItem((ApplicationRecordListHolder.ViewHolder) holder, (ApplicationRecordListBean.DataBean.QueryResultBean) item);
    }

    protected void bindItem(@NonNull ApplicationRecordListHolder.ViewHolder holder, @NonNull ApplicationRecordListBean.DataBean.QueryResultBean item) {
        // A missing machine image URL is passed on as "", not null.
        ViewUtils3.loadImageUrl(holder.itemApplicationRecordIv, nonEmptyText(item.getMachineImg()));
        // Example: when getMachineCardNo is null, the title shows only the fixed suffix text.
        holder.itemApplicationRecordTitle.setText(nonEmptyText(item.getMachineCardNo()) + "申请退出项目");
        // When createTime is null or empty, DateUtils.format receives ""; what it returns in that
        // case depends on DateUtils.
        holder.itemApplicationRecordTime.setText(formatTime(nonEmptyText(item.getCreateTime())));
        holder.itemApplicationRecordSsmane.setText("所属车主：" + nonEmptyText(item.getOwnerName()));
        holder.reasonsApplying.setText("申请理由：" + nonEmptyText(item.getApplyReason()));
        holder.itemApplicationRecordAddress.setText("来自" + nonEmptyText(item.getProjectName()));

        // Only state 0 gets decline and agree listeners; both listeners capture this row's item.
        if (item.getApplyState() == 0) {
            holder.itemApplicationRecordLl.setVisibility(View.VISIBLE);
            holder.itemApplicationRecordType.setVisibility(View.GONE);
            holder.itemDeclineTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is dropped when ClickUtils.isFastClick() returns true, and also when no action listener
                    // is set.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (actionListener != null) {
                        actionListener.onDecline(item);
                    }
                }
            });
            // Applies the same fast-click and null-listener checks as the decline button before
            // calling onAgree.
            holder.itemAgreeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (actionListener != null) {
                        actionListener.onAgree(item);
                    }
                }
            });
        } else {
            // For states other than 0, the action row is hidden and the single result label is
            // shown in its place.
            holder.itemApplicationRecordLl.setVisibility(View.GONE);
            holder.itemApplicationRecordType.setVisibility(View.VISIBLE);
            if (item.getApplyState() == 1) {
                holder.itemApplicationRecordType.setText("已同意");
            } else if (item.getApplyState() == 2) {
                holder.itemApplicationRecordType.setText("已拒绝");
            } else if (item.getApplyState() == 3) {
                holder.itemApplicationRecordType.setText("已过期");
            }

        }
    }

    /**
     * 时间格式处理
     */
    private String formatTime(String time) {
        // Delegates entirely to DateUtils.format; the input has already been turned into "" when
        // it was null.
        return DateUtils.format(time);
    }


    /**
     * A non-static inner class, so each ViewHolder keeps a reference to the
     * ApplicationRecordListHolder that created it.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.item_application_record_iv)
        ImageView itemApplicationRecordIv;
        @BindView(R.id.item_application_record_title)
        TextView itemApplicationRecordTitle;
        @BindView(R.id.item_application_record_time)
        TextView itemApplicationRecordTime;
        @BindView(R.id.item_application_record_ssmane)
        TextView itemApplicationRecordSsmane;
        @BindView(R.id.reasons_applying)
        TextView reasonsApplying;
        @BindView(R.id.item_application_record_address)
        TextView itemApplicationRecordAddress;
        @BindView(R.id.item_decline_tv)
        TextView itemDeclineTv;
        @BindView(R.id.item_agree_tv)
        TextView itemAgreeTv;
        @BindView(R.id.item_application_record_ll)
        LinearLayout itemApplicationRecordLl;
        @BindView(R.id.item_application_record_type)
        TextView itemApplicationRecordType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns "" for null or empty input and the input unchanged otherwise; for example null
     * becomes "" and "abc" stays "abc".
     */
    private String nonEmptyText(String text) {
        return !TextUtils.isEmpty(text) ? text : "";
    }

    /**
     * Can be replaced at any time; the click handlers read this field when tapped, so they use
     * whichever listener is set at that moment.
     */
    public void setActionListener(OnApplyActionListener l) {
        actionListener = l;
    }

    /**
     * Both callbacks receive the bean of the row whose button was tapped.
     */
    public interface OnApplyActionListener {
        void onDecline(ApplicationRecordListBean.DataBean.QueryResultBean bean);

        void onAgree(ApplicationRecordListBean.DataBean.QueryResultBean bean);
    }
}
