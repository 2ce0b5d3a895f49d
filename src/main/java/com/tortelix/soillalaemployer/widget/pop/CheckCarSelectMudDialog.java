/*
 * Builds one 50dp TextView row per site inside ll_items during initViews, and each row reports its
 * list position to the listener. Row taps leave the dialog open, so the caller decides when to
 * dismiss; here only the cancel view closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.CheckCarSiteResult;

import java.util.List;

/**
 * 查车时选择泥口（工地）：底部列出订单的各个泥口名称，点某项回调其序号（由调用方关闭），点"取消"关闭。
 * 调用 show() 才显示。
 */
public class CheckCarSelectMudDialog extends BaseDialog {

    /**
     * Rows follow this list's order, so a reported position indexes straight back into it.
     */
    private final List<CheckCarSiteResult.DataBean> sites;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CheckCarSelectMudDialog(@NonNull Context context, List<CheckCarSiteResult.DataBean> sites) {
        super(context);
        this.sites = sites;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
        LinearLayout itemsLl = findViewById(R.id.ll_items);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // With a null list, only the cancel button is wired and no rows are added.
        if (sites == null) {
            return;
        }
        // 50dp converted to pixels with the screen density, for example 150px at density 3.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (int i = 0; i < sites.size(); i++) {
            // Captured per row so each click reports its own index.
            final int position = i;
            TextView itemTv = new TextView(context);
            itemTv.setText(sites.get(i).getSiteName());
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            itemTv.setOnClickListener(v -> {
                // The listener field is read at tap time, so it can be set after the rows are
                // built.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            itemsLl.addView(itemTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
