/*
 * A centred dialog for entering how many vehicles are wanted. It has minus and plus images around
 * an editable count, a line showing how many vehicles already took the order, and cancel and
 * confirm views. setVehicleCount stores that count as a lower bound, which the minus button and
 * confirm both enforce. The plus button stops at 999. A text watcher strips leading zeros and
 * switches the button images between their _a and _b forms at 0 and 999. Confirm passes the
 * trimmed text to the listener and dismisses only after every check passes. The setters use bound
 * views, so they are called after construction.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

//要车数量输入框
public class QuantityPurchasedDialog extends BaseDialog {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.vehicles_num_tv)
    TextView vehiclesNumTv;
    @BindView(R.id.iv_car_number_jian)
    ImageView ivCarNumberJian;
    @BindView(R.id.tv_car_number)
    EditText tvCarNumber;
    @BindView(R.id.iv_car_number_jia)
    ImageView ivCarNumberJia;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    private Context context;
    private QuantityConfirmListener listener;
    /**
     * The text last read by confirm, and the value handed to the listener.
     */
    private String quantityText;
    /**
     * Lower bound for the count. It stays 0 until setVehicleCount is called.
     */
    private int purchasedCount;

    public QuantityPurchasedDialog(@NonNull Context context, QuantityConfirmListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        show();
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quantity_purchased;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initViews() {
        //数量改变数字监听
        tvCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returning early on empty text leaves an empty field as it is.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                String trim = tvCarNumber.getText().toString().trim();
                // Example: "05" becomes "5". setText fires this watcher again, so "005" becomes
                // "05" and then "5". A lone "0" is kept because the length must be over 1.
                if (trim.length() > 1) {
                    //截取第一个字符
                    String substring = trim.substring(0, 1);
                    if (substring.equals("0")) {
                        String substring1 = trim.substring(1, trim.length());
                        tvCarNumber.setText(substring1);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is parsed as an int, so the field is expected to hold digits only.
                if (s.length() > 0) {
                    int intValue = Integer.parseInt(s.toString());
                    // At 0 the minus image switches to jian_b, and at 999 the plus image switches
                    // to zhen_b. Every other value sets both images to their _a forms.
                    switch (intValue) {
                        case 0:
                            ivCarNumberJian.setImageResource(R.mipmap.jian_b);
                            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                            break;
                        case 999:
                            ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                            ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                            break;
                        default:
                            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                            ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                    }
                }
                // Keeps the cursor at the end after every change, including the leading-zero
                // strip, so typing carries on from the end.
                tvCarNumber.setSelection(s.length());
            }
        });
    }
//设置车辆个数
    public void setVehicleCount(int purchasedCount) {
        this.purchasedCount = purchasedCount;
        // Example: a count of 3 shows "当前接单车辆：3辆". The same value becomes the minimum that minus
        // and confirm allow.
        vehiclesNumTv.setText("当前接单车辆：" + purchasedCount+"辆");
    }
//设置标题
    public void setTitleText(String titleText) {
        titleTv.setText(titleText);
    }
//设置车数量
    public void setCarNumber(String carNumber) {
        tvCarNumber.setText(carNumber);
    }
//设置车数量提示
    public void setCarNumberHint(String hint) {
        SpannableString ss = new SpannableString(hint);
        tvCarNumber.setHint(ss);
    }

    @OnClick({R.id.iv_car_number_jian, R.id.iv_car_number_jia, R.id.cancels_tv, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_number_jian:
                // Minus lowers the count by one, but not below purchasedCount or below 0.
                decrementQuantity(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
                break;
            case R.id.iv_car_number_jia:
                // Plus passes its own id, so stepQuantity takes the branch capped at 999.
                stepQuantity(tvCarNumber, ivCarNumberJian, ivCarNumberJia,R.id.iv_car_number_jia);
                break;
            case R.id.cancels_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                quantityText = tvCarNumber.getText().toString().trim();
                if (TextUtils.isEmpty(quantityText)) {
                    ToastUtils.showShortToast("请填写要车数量");
                    return;
                } else if (quantityText.equals("0")) {
                    ToastUtils.showShortToast("要车数量要大于零");
                    return;
                }else if(Integer.parseInt(tvCarNumber.getText().toString())<purchasedCount){
                    ToastUtils.showShortToast("要车数量不能小于当前接单车辆数");
                    return;
                }
                // The listener receives the trimmed text, not a number. Dismissing comes after the
                // callback.
                listener.onQuantityConfirmed(quantityText);
                dismiss();
                break;
        }
    }
    //数字递减方法
    private void decrementQuantity(EditText tvCarNumber, ImageView ivCarNumberJian, ImageView ivCarNumberJia) {
        // An empty field stays empty. There is nothing to decrement.
        if (TextUtils.isEmpty(tvCarNumber.getText().toString())) {
            return;
        }
        int quantityIndex = Integer.parseInt(tvCarNumber.getText().toString());
        // At 0 the count stays at 0 and nothing else happens.
        if (quantityIndex == 0) {
            return;
        }
        // 递减后不能小于当前接单车辆数
        if(quantityIndex<=purchasedCount){
            ToastUtils.showShortToast("要车数量不能小于当前接单车辆数");
            return;
        }
        quantityIndex--;
        // setText also fires the text watcher, which sets the same images that are set just below.
        tvCarNumber.setText("" + quantityIndex);
        // Only a result of 0 switches minus to jian_b. Plus is always left at zhen_a after a
        // decrement.
        if (quantityIndex != 0) {
            ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
        } else {
            ivCarNumberJian.setImageResource(R.mipmap.jian_b);
            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
        }
    }
    //数字递增方法
    private void stepQuantity(EditText tvCarNumber, ImageView ivCarNumberJian, ImageView ivCarNumberJia,int id) {
        // An empty field is left as it is, so plus does nothing until a number has been entered.
        if (TextUtils.isEmpty(tvCarNumber.getText().toString())) {
            return;
        }
        int quantityIndex = Integer.parseInt(tvCarNumber.getText().toString());
        if (id==R.id.iv_car_number_jia) {
            // Example: 998 becomes 999 and plus switches to zhen_b. A further press at 999 changes
            // nothing.
            if (quantityIndex == 999) {
                return;
            }
            quantityIndex++;
            // setText fires the watcher, and the watcher's image choice for the new value agrees
            // with the images set just below.
            tvCarNumber.setText("" + quantityIndex);
            if (quantityIndex == 999) {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            } else {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            }
        } else {
            if (quantityIndex==99) {
                return;
            }
            quantityIndex++;
            tvCarNumber.setText("" + quantityIndex);
            if (quantityIndex == 99) {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            } else {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            }
        }
    }

    /**
     * Receives the confirmed count as text, after the empty, zero and lower-bound checks have
     * passed.
     */
    public interface QuantityConfirmListener {
        void onQuantityConfirmed(String quantityText);
    }
}
