/*
 * Lets the user enter a new unit price and sends it back over EventBus, but only if it is no more
 * than 20% below the original price passed in the intent extra "kmPriceStr". A text watcher keeps
 * the confirm button disabled for empty, non-numeric or lone "0" input, and it strips a leading
 * zero as the user types. The confirm click then compares the input with 80% of the original
 * price. If the input passes, it posts an EventMessage with code 1097 whose params carry the new
 * price under "kmPriceStr", and then finishes. Otherwise it shows a toast and stays open.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * @Description: 单价修改
 */
public class UnitPriceModificationsActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Original price as text, read in initView; onViewClicked parses it with BigDecimal, so it has
     * to be a plain decimal string.
     */
    String kmPriceStr = "";


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_price_modifications;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initStatusBar();
        setTitleText("单价修改");
        kmPriceStr = getIntent().getStringExtra("kmPriceStr");
        // The confirm button starts disabled; only the text watcher turns it on, once the input is
        // valid.
        sureTv.setClickable(false);
        ViewUtils3.setClickEnabled(sureTv, false);
        addInputWatcher();

    }

    /**
     * 输入框监听
     */
    private void addInputWatcher() {
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the trimmed field text rather than the Editable argument, so surrounding
                // spaces never count as input.
                String inputMoney = enterNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(inputMoney)) {
                    double valueNum;
                    // Input that Double cannot parse disables the button and stops here, leaving
                    // the text as typed.
                    try {
                        valueNum = Double.valueOf(inputMoney);
                    } catch (NumberFormatException e) {
                        sureTv.setClickable(false);
                        ViewUtils3.setClickEnabled(sureTv, false);
                        return;
                    }
                    // A single "0" is cleared; the setText call fires this watcher again with
                    // empty text, which takes the else branch at the bottom and keeps the button
                    // off.
                    if (inputMoney.length() == 1 && valueNum == 0) {
                        enterNumEt.setText("");
                        sureTv.setClickable(false);
                        ViewUtils3.setClickEnabled(sureTv, false);
                    } else {
                        // A leading zero is dropped instead of enabling the button, e.g. "07" is
                        // rewritten to "7", and the nested watcher call for "7" is what enables
                        // it.
                        String firstZero = inputMoney.substring(0, 1);
                        if (firstZero.equals("0")) {
                            enterNumEt.setText(inputMoney.substring(1, inputMoney.length()));
                        } else {
                            sureTv.setClickable(true);
                            ViewUtils3.setClickEnabled(sureTv, true);
                        }
                    }
                } else {
                    sureTv.setClickable(false);
                    ViewUtils3.setClickEnabled(sureTv, false);
                }

            }
        });
    }


    @OnClick({R.id.sure_tv})
    public void onViewClicked() {
        // A second tap within ClickUtils' fast-click window is ignored, so one confirm cannot post
        // the event twice.
        if(ClickUtils.isFastClick()){
            return;
        }
        String collectMoney = enterNumEt.getText().toString().trim();
        if (!TextUtils.isEmpty(collectMoney)) {
            //跟原价格比较
            BigDecimal decimal = new BigDecimal(kmPriceStr).multiply(new BigDecimal("0.2"));
            if (Double.valueOf(collectMoney) >= new BigDecimal(kmPriceStr).subtract(decimal).doubleValue()) {
                EventMessage message = new EventMessage(1097);
                HashMap<String, Object> params = new HashMap<>();
                params.put("kmPriceStr", collectMoney);
                message.setParams(params);
                // The event is posted before finish, so the screen that launched this one receives
                // the new price while this one closes.
                EventBus.getDefault().post(message);
                finish();
            } else {
                ToastUtils.showShortToast("下调幅度超过20%，请重新输入");
            }
        } else {
            // Reached only if the field was emptied after the button was enabled; the button is
            // disabled again.
            sureTv.setClickable(false);
            ViewUtils3.setClickEnabled(sureTv, false);
        }


    }
}
