/*
 * Builds a popup of up to three action buttons for an order. Each tap reports a fixed action code
 * to the caller's listener and then closes the popup. The constructor stores three visibility
 * flags and calls initView, which hides each button whose flag is false. initView also hides the
 * stop button whenever the session role is the employer. Dismissal from a button or from an
 * outside touch goes through dismissPopup, which also drops the inflated view.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;

/**
 * Description：订单详情更多操作弹窗
 */

public class OrderMorePopup extends PopupWindow {


    View contentView;

    Context context;

    OnMoreItemListener listener;

    /**
     * These defaults are overwritten by the constructor before initView reads them.
     */
    private boolean showPreFinish=true;//是否显示提前结束
    private boolean showApplyStop=true;//是否显示申请停止
    private boolean showLoadingRecord=true;//是否显示装车记录

    public OrderMorePopup(Context context, OnMoreItemListener listener, boolean showPreFinish, boolean showApplyStop, boolean showLoadingRecord) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.showApplyStop = showApplyStop;
        this.showPreFinish = showPreFinish;
        this.showLoadingRecord = showLoadingRecord;
        initView();
    }


    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_order_more_layout, null);
        TextView finishView = (TextView) contentView.findViewById(R.id.pop_pre_finish_btn);
        TextView stopView = (TextView) contentView.findViewById(R.id.pop_apply_stop);
        TextView record = (TextView) contentView.findViewById(R.id.pop_loading_record);
        setFocusable(true);
        if(!showPreFinish){
            finishView.setVisibility(View.GONE);
        }
        if(!showApplyStop){
            stopView.setVisibility(View.GONE);
        }
        if(!showLoadingRecord){
            record.setVisibility(View.GONE);
        }
        //雇主端不显示申请停工按钮
        if (AppSession.sessionState == AppSession.roleEmployer){
            stopView.setVisibility(View.GONE);
        }
        // Action codes are positional: 0 for the pre-finish button, 1 for stop and 2 for the
        // loading record. Listener code must switch on these same numbers.
        finishView.setOnClickListener(view -> {
            listener.onMoreAction(0);
            dismissPopup();
        });
        stopView.setOnClickListener(view -> {
            listener.onMoreAction(1);
            dismissPopup();
        });
        record.setOnClickListener(view -> {
            listener.onMoreAction(2);
            dismissPopup();
        });
        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable());
        // When this listener fires, isShowing is already false, so dismissPopup only clears
        // contentView and does not call dismiss again.
        setOnDismissListener(() -> dismissPopup());
        setOutsideTouchable(true);
    }

    /**
     * Safe to reach twice, once from a button and again from the dismiss listener; the isShowing
     * check keeps dismiss from running a second time.
     */
    private void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
        contentView = null;
    }

    public interface OnMoreItemListener {
        void onMoreAction(int action);
    }
}
