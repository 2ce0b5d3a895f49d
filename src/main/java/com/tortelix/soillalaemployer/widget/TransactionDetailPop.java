/*
 * Popup whose eight option views map, by their position in TYPE_VIEW_IDS, to the index sent to the
 * listener. initViews binds one click handler per view, and each handler skips fast repeat taps,
 * reports its index and then dismisses.
 */
package com.tortelix.soillalaemployer.widget;

import android.app.Activity;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.pop.BasePopupWindow;
import com.lorvinix.util.ClickUtils;

/**
 * 交易明细的类型筛选下拉框：全部、提现、提现失败、账户充值、消纳券、运输费、附加费、违约金，
 * 依次为序号 0~7。点某一项回调序号并关闭。
 */
public class TransactionDetailPop extends BasePopupWindow {

    /**
     * Array order is the callback contract: the view at position 3 reports index 3, so reordering
     * the array changes the meaning of every index.
     */
    private static final int[] TYPE_VIEW_IDS = {
            R.id.tv_type_0, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3,
            R.id.tv_type_4, R.id.tv_type_5, R.id.tv_type_6, R.id.tv_type_7
    };

    private OnTypeSelectedListener onTypeSelectedListener;

    public interface OnTypeSelectedListener {
        void onTypeSelected(int index);
    }

    public TransactionDetailPop(Activity activity) {
        super(activity, true, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_transaction_detail;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < TYPE_VIEW_IDS.length; i++) {
            // Copied into a final local so each lambda keeps its own value rather than the loop
            // variable.
            final int index = i;
            contentView.findViewById(TYPE_VIEW_IDS[i]).setOnClickListener(v -> {
                if (ClickUtils.isFastClick()) return;
                if (onTypeSelectedListener != null) {
                    onTypeSelectedListener.onTypeSelected(index);
                }
                // Runs even when no listener is set, so an accepted tap always closes the popup.
                dismiss();
            });
        }
    }

    public void setOnClickListener(OnTypeSelectedListener onTypeSelectedListener) {
        this.onTypeSelectedListener = onTypeSelectedListener;
    }
}
