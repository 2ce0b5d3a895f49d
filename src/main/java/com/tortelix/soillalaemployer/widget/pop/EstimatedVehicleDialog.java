/*
 * Centered dialog for entering an estimated per-vehicle, per-shift trip count in an EditText, with
 * an image button on each side that steps the value by one. A TextWatcher keeps the button images
 * in step with the typed value and strips leading zeros. The stepping methods set the same images
 * directly. Confirming passes the trimmed text to an OnCountSelectedListener and closes the
 * dialog, provided the text is not empty and not "0". Cancelling just closes the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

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
import com.tortelix.soillalaemployer.util.ToastUtils;

/**
 *
 * 预计每车每班dialog
 */
public class EstimatedVehicleDialog  extends BaseDialog {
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
    //上下文
    private Context mContext;
    //回调
    private EstimatedVehicleDialog.OnCountSelectedListener listener;
    //数量
    private String count;

    /**
     * Calls show() as the last step of construction. The listener must be non-null, because the
     * sure_tv branch calls it without a check.
     */
    public EstimatedVehicleDialog(@NonNull Context context, OnCountSelectedListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        show();


    }

    @Override
    protected void initViews() {
        titleTv.setText("预计每车每班");
        vehiclesNumTv.setVisibility(View.GONE);
        //监听
        addCarNumberWatcher();
    }

    /**
     * 监听车趟数输入
     */
    private void addCarNumberWatcher() {
        tvCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }


            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text skips the image update but still reaches the cursor move below. At 0
                // the jian image becomes jian_b. At 999 the jia image becomes zhen_b. Any other
                // value shows jian_a and zhen_a.
                if (charSequence.length() > 0) {
                    int count = Integer.parseInt(charSequence.toString());//字符串转int
                    switch (count) {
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
                            break;
                    }
                }
                //添加完数字后光标到输入框后面
                tvCarNumber.setSelection(charSequence.length());
            }


            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                // Removes one leading zero per pass. setText re-enters this watcher, so "007"
                // becomes "07" and then "7". A lone "0" stays because its length is 1.
                String num = tvCarNumber.getText().toString().trim();
                if (num.length() > 1 && num.substring(0, 1).equals("0")) {
                    tvCarNumber.setText(num.substring(1, num.length()));
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setCarNumber(String count) {
        tvCarNumber.setText(count);
    }


    /**
     * 设置hint
     */
    public void setHint(String hint) {
        SpannableString s = new SpannableString(hint);
        tvCarNumber.setHint(s);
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
    protected boolean isWindowAnimated() {
        return false;
    }

    @OnClick({R.id.cancels_tv, R.id.sure_tv, R.id.iv_car_number_jian, R.id.iv_car_number_jia})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_number_jian:
                decreaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
                break;
            case R.id.iv_car_number_jia:
                increaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia, R.id.iv_car_number_jia);
                break;
            case R.id.cancels_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // The value is trimmed before the checks, and the watcher has already reduced
                // forms like "00" to "0", so "0" is the only zero text left to reject.
                count = tvCarNumber.getText().toString().trim();
                if (TextUtils.isEmpty(count)) {
                    ToastUtils.showShortToast("请填写预计每车每班趟数");
                    return;
                }
                if (count.equals("0") ){
                    ToastUtils.showShortToast("预计每车每班趟数要大于零");
                    return;
                }
                // The listener receives the count as text, for example "12", not as a number.
                listener.onCountSelected(count);
                dismiss();
                break;
        }
    }

    /**
     * 车趟数- *
     */
    private void decreaseCount(EditText carCount, ImageView ivCarNumberJian, ImageView ivCarNumberJia) {
        // A tap on the minus button does nothing when the field is empty or already at 0, so
        // stepping never takes the count below zero.
        if (TextUtils.isEmpty(carCount.getText().toString())) {
            return;
        }
        int count = Integer.parseInt(carCount.getText().toString());
        if (count == 0) {
            return;
        }
        count--;
        // setText also fires the TextWatcher, which sets the same images again. For example, 1
        // steps to 0 and the jian image turns to jian_b.
        carCount.setText(count + "");

        if (count == 0) {
            ivCarNumberJian.setImageResource(R.mipmap.jian_b);
            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
        } else {
            ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * 车趟数+ *
     */
    private void increaseCount(EditText carCount, ImageView ivCarNumberJian, ImageView ivCarNumberJia, int id) {
        // As in decreaseCount, an empty field is left empty rather than starting from 0.
        if (TextUtils.isEmpty(carCount.getText().toString())) {
            return;
        }
        int count = Integer.parseInt(carCount.getText().toString());

        //判断是哪个控件的事件
        if (id == R.id.iv_car_number_jia) {

            // Stepping stops at 999. A tap at 998 gives 999 and shows zhen_b, and a further tap
            // returns without any change.
            if (count == 999) {
                return;
            }
            count++;
            carCount.setText(count + "");


            if (count == 999) {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            } else {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);
            }
        } else {

            if (count == 99) {
                return;
            }
            count++;
            carCount.setText(count + "");

            if (count == 99) {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_b);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);

            } else {
                ivCarNumberJia.setImageResource(R.mipmap.zhen_a);
                ivCarNumberJian.setImageResource(R.mipmap.jian_a);

            }
        }
    }

    /**
     * Receives the confirmed count as a trimmed, non-empty string other than "0".
     */
    public interface OnCountSelectedListener {
        /**
         * 返回选择的数量
         * @param count
         */
        void onCountSelected(String count);
    }

}
