/*
 * Bottom-anchored dialog for choosing an amount, either from three preset radio buttons (10, 20 or
 * 50) or by typing a value; whichever source changed last sets amount. tvAdd becomes visible once
 * an amount has been picked or typed. Tapping it passes the amount to the listener and closes the
 * dialog, while tapping iv only closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;

/**
 * @Description 充值金额选择
 */
public class OrderOnPreDialog extends BaseDialog {

    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    /**
     * 选中状态的监听
     */
    private OrderOnDialog.OnItemSelectListener listener;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv)
    ImageView iv;

    /**
     * The last chosen amount; it starts at 0, and the tv_add branch treats 0 as nothing chosen.
     */
    int amount;


    public OrderOnPreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        InputFilter[] filters = {new DecimalInputFilter(200)};
        et.setFilters(filters);
        // Non-empty text is parsed into amount and shows the add button; empty text hides the
        // button but leaves amount unchanged. For example, deleting "35" one character at a time
        // first sets amount to 3, then hides the button with amount still 3.
        EditTextUtils.addTextWatcher(et, s -> {
            if (!TextUtils.isEmpty(s)) {
                amount = Integer.parseInt(s);
                ViewUtils3.setVisibleOrGone(tvAdd, true);
            } else {
                ViewUtils3.setVisibleOrGone(tvAdd, false);
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to its preset amount; a checked id outside the three
                // presets keeps the previous amount, but the add button is shown in every case.
                switch (i) {
                    case R.id.rb1:
                        amount = 10;
                        break;
                    case R.id.rb2:
                        amount = 20;
                        break;
                    case R.id.rb3:
                        amount = 50;
                        break;
                    default:
                        break;
                }
                ViewUtils3.setVisibleOrGone(tvAdd, true);
            }
        });
    }

    @OnClick({R.id.iv, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv:
                break;
            case R.id.tv_add:
                // A zero amount shows a toast and returns before dismiss, so the dialog stays open
                // for another try.
                if (amount == 0) {
                    ToastUtils.showLongToast("输入金额需要大于0");
                    return;
                }
                // The amount travels through OnItemSelectListener.onItemSelected, whose parameter
                // is named position. It is called without a null check, so setOnClick must run
                // before tv_add is tapped.
                listener.onItemSelected(amount);
                break;
        }
        // A tap on iv reaches this line directly, so it closes the dialog without any callback.
        dismiss();
    }

    /**
     * 选中状态的监听
     */
    public interface OnAmountSelectListener {
        void onAmountSelected(int amount);
    }

    public void setOnClick(OrderOnDialog.OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_on_pre;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }


}
