/*
 * Fills one row of the abnormal pending-payment list from a route entry: start and end time
 * blocks, the amount with any thanks fee, the machine card number, a trace map and a
 * declare-exception button. The list calls onCreateViewHolder, whose ViewHolder binds its widgets
 * in its constructor, and then onBindViewHolder, which hands the cast objects to bindRoute.
 * bindRoute calls drawTrace when both times are present, and drawTrace draws on the row's map view
 * using the Activity kept from the constructor. The listener set through setListener is read only
 * when the button is clicked.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.baidutrace.TraceMapHelper;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Binds one route of the abnormal pending-payment list. The objects handed to onBindViewHolder
 * must be RouteListBean and this class's ViewHolder, or the casts throw ClassCastException.
 */
public class AbnormalPendingPaymentHolder extends BaseItemHolder {

    /**
     * Optional; while it is null, clicks on the declare button do nothing.
     */
    private OnDeclareExceptionListener listener;
    /**
     * Kept as an Activity because drawTrace needs it for TraceMapHelper and for resolving the
     * trace line color.
     */
    private Activity activity;

    public interface OnDeclareExceptionListener {
        void onDeclareException(AbnormalPendingPaymentBean.DataBean.RouteListBean routeListBean);
    }

    public AbnormalPendingPaymentHolder(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, @NonNull Object d) {
        bindRoute((ViewHolder) h, (AbnormalPendingPaymentBean.DataBean.RouteListBean) d);
    }

    @Override
    public BaseHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Every widget whose visibility depends on the data is set in both branches, because recycled
     * rows still carry the previous route's state. A null route returns at once and leaves the row
     * as it was last bound.
     */
    protected void bindRoute(@NonNull ViewHolder viewHolder, @NonNull AbnormalPendingPaymentBean.DataBean.RouteListBean routeListBean) {
        if (routeListBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(routeListBean.getStartTime())) {
            viewHolder.startTypeTv.setVisibility(View.GONE);
            viewHolder.orderDetailLeftLl.setVisibility(View.VISIBLE);
            viewHolder.startTimeTv.setText(routeListBean.getStartTime() + "");
            viewHolder.startAddressTv.setText(routeListBean.getProjectAddress() + "");
        } else {
            viewHolder.startTypeTv.setVisibility(View.VISIBLE);
            viewHolder.orderDetailLeftLl.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(routeListBean.getEndTime())) {
            viewHolder.endTypeTv.setVisibility(View.GONE);
            viewHolder.orderDetailRightLl.setVisibility(View.VISIBLE);
            viewHolder.endTimeTv.setText(routeListBean.getEndTime() + "");
            viewHolder.endAddressTv.setText(routeListBean.getSiteAddress() + "");
        } else {
            viewHolder.endTypeTv.setVisibility(View.VISIBLE);
            viewHolder.orderDetailRightLl.setVisibility(View.GONE);
        }

        // A thanks fee of exactly 0.0 selects the plain amount. Otherwise getAmount must parse as
        // a double, or parseDouble throws. Example: amount "100.5" and fee 20.0 add to 120.5,
        // formatted as "120.50" and shown as "120.50元(含感谢费)"; the 30-pixel span covers the last
        // seven characters, which is the whole suffix after the number.
        double useAmount = routeListBean.getThanksAmountStr();
        if (useAmount != 0.0) {
            String tvmoney = new DecimalFormat("#0.00")
                    .format(new BigDecimal(Double.parseDouble(routeListBean.getAmount()))
                            .add(new BigDecimal(routeListBean.getThanksAmountStr())));
            String tvprice = tvmoney + "元(含感谢费)";
            SpannableStringBuilder style = new SpannableStringBuilder(tvprice);
            style.setSpan(new AbsoluteSizeSpan(30), tvprice.length() - 7, tvprice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountTv.setText(style);
        } else {
            // Without a fee the amount text is shown unformatted, so "80" becomes "80元", and only
            // the final character gets the 30-pixel span.
            String tvmoney = routeListBean.getAmount() + "元";
            SpannableStringBuilder style = new SpannableStringBuilder(tvmoney);
            style.setSpan(new AbsoluteSizeSpan(30), tvmoney.length() - 1, tvmoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountTv.setText(style);
        }

        viewHolder.machinecardnoTv.setText(routeListBean.getMachineCardNo());

        // The map is shown and drawn only when both the start and end time are non-empty;
        // otherwise it is hidden so a recycled row does not show an earlier trace.
        if (!TextUtils.isEmpty(routeListBean.getStartTime()) && routeListBean.getStartTime() != null
                && !TextUtils.isEmpty(routeListBean.getEndTime()) && routeListBean.getEndTime() != null) {
            viewHolder.tracingMapView.setVisibility(View.VISIBLE);
            drawTrace(viewHolder, routeListBean, integer -> drawTrace(viewHolder, routeListBean, null));
        } else {
            viewHolder.tracingMapView.setVisibility(View.GONE);
        }

        // The declare button is hidden on every bind, yet its click listener is still replaced
        // each time so it captures the route currently shown in this row.
        viewHolder.declareExceptionsTv.setVisibility(View.GONE);
        viewHolder.declareExceptionsTv.setOnClickListener(v -> {
            // The click is dropped whenever ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onDeclareException(routeListBean);
            }
        });

    }

    /**
     * Returns early when either time is missing, so callers need not check first. Otherwise it
     * converts both times with DateUtils.toMillis and, on every call, builds a new TraceMapHelper
     * for the route's third id and that time span, sets the line color and binds it to the row's
     * map view.
     */
    private void drawTrace(ViewHolder viewHolder, AbnormalPendingPaymentBean.DataBean.RouteListBean routeListBean, ValueCallback<Integer> callback) {
        if (TextUtils.isEmpty(routeListBean.getStartTime()) || TextUtils.isEmpty(routeListBean.getEndTime())) {
            return;
        }
        long stTime = DateUtils.toMillis(routeListBean.getStartTime());
        long endTime = DateUtils.toMillis(routeListBean.getEndTime());
        TraceMapHelper helper = new TraceMapHelper(activity, routeListBean.getThirdId(), stTime, endTime);
        helper.setLineColor(ContextCompat.getColor(activity, R.color.color_FF9606_100));
        helper.bindMapView(viewHolder.tracingMapView);
    }


    /**
     * Static, so it keeps no reference to the outer holder; its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.machinecardno_tv)
        TextView machinecardnoTv;
        @BindView(R.id.start_time_tv)
        TextView startTimeTv;
        @BindView(R.id.start_address_tv)
        TextView startAddressTv;
        @BindView(R.id.order_detail_left_ll)
        LinearLayout orderDetailLeftLl;
        @BindView(R.id.start_type_tv)
        TextView startTypeTv;
        @BindView(R.id.end_time_tv)
        TextView endTimeTv;
        @BindView(R.id.end_address_tv)
        TextView endAddressTv;
        @BindView(R.id.order_detail_right_ll)
        LinearLayout orderDetailRightLl;
        @BindView(R.id.end_type_tv)
        TextView endTypeTv;
        @BindView(R.id.order_detail_title_rl)
        RelativeLayout orderDetailTitleRl;
        @BindView(R.id.car_img_iv)
        ImageView carImgIv;
        @BindView(R.id.trace_exception_tv)
        TextView traceExceptionTv;
        @BindView(R.id.tracing_mapView)
        TextureMapView tracingMapView;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.declare_exceptions_tv)
        TextView declareExceptionsTv;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before bindRoute reads any field, which doing it in the constructor
            // ensures.
            ButterKnife.bind(this, itemView);

        }

    }

    public void setListener(OnDeclareExceptionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound in ViewHolder.
        return R.layout.item_abnormal_pending_payment;
    }


}
