/*
 * A dialog that shows either a withdrawal breakdown or a balance amount still to pay, switching
 * between the two panels by visibility. The constructor sizes the window to five sixths of the
 * screen width and turns off dismissal by outside touches. It then starts in withdrawal mode with
 * empty amounts and makes the close icon dismiss the dialog. showWithdrawFees and showNeedPay can
 * later switch the mode and refresh the amounts.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.dialog.MvvmDialog;
import com.lorvinix.util.ClickUtils;

public class PayDialog extends MvvmDialog {
    @BindView(R.id.close_tv)
    ImageView closeTv;
    @BindView(R.id.all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.hand_money_tv)
    TextView handMoneyTv;
    @BindView(R.id.get_money_ll)
    LinearLayout getMoneyLl;
    @BindView(R.id.need_pay_money_tv)
    TextView needPayMoneyTv;
    @BindView(R.id.balance_pay_ll)
    LinearLayout balancePayLl;
    private Activity activity;
    private ValueCallback<String> callback;
    boolean isCheckingMode = false;

    public PayDialog(Activity activity, ValueCallback<String> callback) {
        super(activity, R.layout.dialog_draw_meney);
        this.activity = activity;
        this.callback = callback;
        setupWindow();
        setCanceledOnTouchOutside(false);
        // Starts in withdrawal mode, and the empty strings pass through ClickUtils.formatMoney
        // like any other amount.
        showWithdrawFees("", "");
        closeTv.setOnClickListener(v -> {
            dismiss();
        });


    }


    /**
     * Switches to the withdrawal panel, then writes the total with a ¥ prefix and the
     * per-transaction fee text.
     */
    public void showWithdrawFees(String allMoney, String handFee) {
        switchPayMode(false);
        ViewUtils3.setTextSafe(allMoneyTv, "¥" + ClickUtils.formatMoney(allMoney));
        ViewUtils3.setTextSafe(handMoneyTv, "手续费：" + ClickUtils.formatMoney(handFee) + "元/笔");
    }

    public void showNeedPay(String need) {
        switchPayMode(true);
        ViewUtils3.setTextSafe(needPayMoneyTv, "¥" + ClickUtils.formatMoney(need));
    }

    /**
     * Exactly one panel is visible at a time. true shows the balance-pay panel and hides the
     * withdrawal panel, and false does the reverse.
     */
    private void switchPayMode(boolean isBalancePayMode) {
        ViewUtils3.setVisibleOrGone(getMoneyLl, !isBalancePayMode);
        ViewUtils3.setVisibleOrGone(balancePayLl, isBalancePayMode);
    }

    @Override
    public void setupWindow() {
        show();
        // 对话框宽度为屏幕宽度的 5/6
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 5 =
        // 5400, then 5400 / 6 = 900 px.
        attributes.width = getScreenWidth(context) * 5 / 6;
        getWindow().setAttributes(attributes);
    }
}
