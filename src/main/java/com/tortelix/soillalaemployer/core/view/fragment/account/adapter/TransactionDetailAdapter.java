/*
 * Shows a list of trade records in a RecyclerView, with one extra load-more footer row after the
 * last record. The adapter holds the record list and a load state, and chooses a layout and holder
 * per view type in onCreateViewHolder. onBindViewHolder sends date and detail holders through
 * bindDetail, which fills the project name, amount, time and payment source and opens
 * TransactionDetailsActivity on click. The footer's look follows loadState, which setLoadState
 * changes before rebinding everything.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.TransactionDetailsActivity;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.DateHolder;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.TransactionDetailHolder;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.TypePool;

import java.util.List;

public class TransactionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private TypePool multiType;

    private Context context;

    /**
     * Each VIEW_TYPE value picks a layout in onCreateViewHolder, but getItemViewType only ever
     * returns VIEW_TYPE_FOOTER or VIEW_TYPE_DETAIL.
     */
    public static final int VIEW_TYPE_DETAIL = 0;
    public static final int VIEW_TYPE_DATE = 1;
    public static final int VIEW_TYPE_FOOTER = 2;
    private static final int ITEM_TYPE_DETAIL = 0;
    private static final int ITEM_TYPE_DATE = 1;
    private static final int ITEM_TYPE_FOOTER = 2;
    /**
     * Footer mode read in onBindViewHolder: 0 hides the footer, 1 shows the progress bar with the
     * loading text, 2 hides the bar and shows the all-loaded text; any other value leaves the
     * footer as it was last bound.
     */
    private int loadState = 0;
    private LayoutInflater inflater;
    /**
     * Kept by reference and changed in place by prependRecords and appendRecords, so the list
     * passed in must support addAll.
     */
    private List<TradeRecordListBean> records;

    public TransactionDetailAdapter(Context context, List<TradeRecordListBean> records) {
        this.context = context;
        this.records = records;
        // Built once from the constructor's context and used for detail and date rows.
        inflater = LayoutInflater.from(context);
    }

    public void setRecords(List<TradeRecordListBean> records) {
        // Only swaps the reference; the caller must notify the adapter to redraw.
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DETAIL) {
            View view = inflater.inflate(R.layout.item_transaction_detail, parent, false);
            return new TransactionDetailHolder(context, view);
        } else if (viewType == VIEW_TYPE_DATE) {
            View view = inflater.inflate(R.layout.item_transaction_date, parent, false);
            return new DateHolder(context, view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // The footer inflates with the parent's context rather than the cached inflater.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        // Any other view type gives no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DateHolder is tested first because it extends TransactionDetailHolder; the final else
        // casts every other non-footer holder to TransactionDetailHolder.
        if (holder instanceof DateHolder) {
            bindDate(records.get(position), (DateHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder mHolder = (FooterViewHolder) holder;
            switch (loadState) {
                case 0:
                    mHolder.loadLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    mHolder.loadLayout.setVisibility(View.VISIBLE);
                    mHolder.loadTextView.setText("正加载更多...");
                    mHolder.loadProgressBar.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mHolder.loadLayout.setVisibility(View.VISIBLE);
                    mHolder.loadProgressBar.setVisibility(View.GONE);
                    mHolder.loadTextView.setText("全部加载完");
                    break;
                default:
                    break;
            }
        } else {
            // The footer always takes the last position, so this position is below records.size().
            TradeRecordListBean bean = records.get(position);
            TransactionDetailHolder mHolder = (TransactionDetailHolder) holder;
            bindDetail(bean, mHolder.projectNameTv, mHolder.moneyTv, mHolder.sourceTv, mHolder.dataTv, mHolder.refundsAvailableTv, mHolder.rootRl);
        }
    }

    /**
     * Fills one record row; both detail and date holders come through here, so their shared fields
     * are bound the same way.
     */
    private void bindDetail(TradeRecordListBean bean, TextView projectNameTv, TextView moneyTv, TextView sourceTv, TextView dataTv, TextView refundsAvailableTv, RelativeLayout rootRl) {
        projectNameTv.setText(bean.getProjectName());
        bindAmount(moneyTv, bean.getTradeAmount());
        dataTv.setText(dataTime(bean.getCreateTime()));

        // Payment codes 1 to 4 each pick a string resource; any other code leaves sourceTv with
        // whatever text it already had.
        if (bean.getPaymentMethod() == 4) {
            sourceTv.setText(context.getResources().getString(R.string.pay_zhye));

        } else if (bean.getPaymentMethod() == 1) {
            sourceTv.setText(context.getResources().getString(R.string.pay_yhk));
        } else if (bean.getPaymentMethod() == 2) {
            sourceTv.setText(context.getResources().getString(R.string.pay_wei));
        } else if (bean.getPaymentMethod() == 3) {
            sourceTv.setText(context.getResources().getString(R.string.pay_zhi));
        }

        // The click handler captures this bean, so each row opens the record it was bound to;
        // isFastClick drops rapid repeat taps.
        rootRl.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(context, TransactionDetailsActivity.class);
            // putExtra with an object needs the bean to be Serializable or Parcelable; the details
            // screen receives it under the key "entity".
            intent.putExtra("entity", bean);
            context.startActivity(intent);
        });
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" and returns "MM-dd HH:mm", or the today prefix plus "HH:mm"
     * when the date part equals DateUtils.getToday(). A string with no space, too few '-' or ':'
     * parts, or null throws.
     */
    private String dataTime(String time) {
        String date = null;
        String[] timeCutMark = time.split(" ");
        String[] dateCutMark = timeCutMark[0].split("-");
        // Month and day only; the year is dropped.
        date = dateCutMark[1] + "-" + dateCutMark[2];
        String[] timeCut = timeCutMark[1].split("\\:");
        // Keeps hours and minutes, dropping seconds.
        timeCutMark[1] = timeCut[0] + ":" + timeCut[1];
        // Matches only if DateUtils.getToday() returns the same text form as the date part.
        if (timeCutMark[0].equals(DateUtils.getToday())) {
            date = "今天 " + timeCutMark[1];
        } else {
            date = date + " " + timeCutMark[1];
        }
        return date;
    }

    /**
     * A null amount shows as empty text; a leading "+" gets one color and everything else,
     * including empty, the other.
     */
    private void bindAmount(TextView moneyTv, String money) {
        try {
            String moneyStr = ClickUtils.nullToEmpty(money);
            moneyTv.setText(moneyStr);
            if (moneyStr.startsWith("+"))
                moneyTv.setTextColor(ViewUtils.getColor(context, R.color.color_F96A0E));
            else
                moneyTv.setTextColor(ViewUtils.getColor(context, R.color.color_333333));

        } catch (Exception e) {
            // Any failure while setting text or color is logged, and the row keeps its previous
            // color.
            ViewUtils.log("setColor", "交易明细:" + e.toString());

        }
    }

    /**
     * Date rows show the same fields as detail rows; dateTv is not set here.
     */
    private void bindDate(TradeRecordListBean bean, DateHolder mHolder) {
        bindDetail(bean, mHolder.projectNameTv, mHolder.moneyTv, mHolder.sourceTv, mHolder.dataTv, mHolder.refundsAvailableTv, mHolder.rootRl);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 records give a count of 4, positions 0 to 2 are records
        // and 3 is the footer. An empty list still shows the footer.
        return records.size() + 1;
    }

    public List<?> getRecords() {
        return records;
    }

    @NonNull
    public TypePool getMultiType() {
        return multiType;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot, not the record.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the load-more footer
        if (position + 1 == getItemCount()) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_DETAIL;
        }
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinds every row, not just the footer.
        notifyDataSetChanged();
    }

    public void prependRecords(List<TradeRecordListBean> records) {
        // Inserts at the front without notifying the adapter.
        this.records.addAll(0, records);
    }

    public void appendRecords(List<TradeRecordListBean> records) {
        // Adds at the end without notifying the adapter.
        this.records.addAll(records);
    }
}
