/*
 * Lets the user pick one owner from a gallery of charge entries for a project order, type up to
 * four whole-number surcharge amounts, and pay their sum. initView reads the order id, wires the
 * gallery and text watchers, and requests the entries; dataObserver fills the gallery and the
 * owner fields from the response. Every text edit or toggle click runs refreshChargeSelection,
 * which rebuilds chargeItems, feeDetail and totalMoney. The pay button opens PayHintDialog, whose
 * confirm builds the request from those fields and hands it to PaymentHelper. Success leads to
 * PaySuccessActivity either through the balance callback or through event code 120.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.DriverInformAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支付附加费
 */
public class PayAdditionalChargeActivity extends AbsLifecycleActivity<OrderViewModel> {

    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_select)
    ImageView emptySelect;
    @BindView(R.id.empty_edit)
    EditText emptyEdit;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.empty_charge_rl)
    RelativeLayout emptyChargeRl;
    @BindView(R.id.lock_car_hint)
    TextView lockCarHint;
    @BindView(R.id.lock_car_select)
    ImageView lockCarSelect;
    @BindView(R.id.lock_car_edit)
    EditText lockCarEdit;
    @BindView(R.id.lock_car_charge_rl)
    RelativeLayout lockCarChargeRl;
    @BindView(R.id.delay_hint)
    TextView delayHint;
    @BindView(R.id.delay_select)
    ImageView delaySelect;
    @BindView(R.id.delay_edit)
    EditText delayEdit;
    @BindView(R.id.delay_charge_rl)
    RelativeLayout delayChargeRl;
    @BindView(R.id.allowance_hint)
    TextView allowanceHint;
    @BindView(R.id.allowance_select)
    ImageView allowanceSelect;
    @BindView(R.id.allowance_edit)
    EditText allowanceEdit;
    @BindView(R.id.allowance_rl)
    RelativeLayout allowanceRl;
    @BindView(R.id.edit_rl)
    RelativeLayout editRl;
    @BindView(R.id.total_hint)
    TextView totalHint;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.msg_img)
    ImageView msgImg;
    @BindView(R.id.call_owner)
    ImageView callOwner;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.tv_on)
    TextView tvOn;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;

    /**
     * Read from the "orderId" intent extra, defaulting to 0. It is sent as tenantryOrderId or
     * projectOrderId in every request this screen makes.
     */
    private long orderId;
    private int projectId = 0;
    /**
     * The four flags mirror the selected state of the matching toggle images.
     * refreshChargeSelection recomputes all of them, so a flag is true only while its toggle is
     * selected and its trimmed text is non-empty.
     */
    private boolean emptyChargeSelected;
    private boolean lockCarChargeSelected;
    private boolean delayChargeSelected;
    private boolean allowanceChargeSelected;
    /**
     * Backs the gallery adapter. It is refilled in place with clear and addAll, followed by
     * notifyDataSetChanged.
     */
    private List<AdditionalCharges.DataBean> chargeList;
    DriverInformAdapter chargeAdapter;
    /**
     * Whole-yuan sum of the selected charges. It is shown with a literal ".00" suffix and sent
     * through DecimalFormat("0.00").
     */
    int totalMoney;
    /**
     * Holds the output of ClickUtils.digest then ClickUtils.encrypt on the typed password. It is
     * later passed to PhoneBankCardActivity as "pwd".
     */
    private String payPassword = "";
    /**
     * Gallery selection sets all five owner fields below. The initial load sets only the name,
     * user id and phone.
     */
    private String ownerUserName = "";
    private String ownerPhone = "";
    private long ownerOrderId;
    private int ownerUserId;
    private int machineId;
    /**
     * One line per selected charge, in the order empty, lock car, delay, allowance. It is shown as
     * the order information in the pay dialog.
     */
    String feeDetail;
    /**
     * Remembers the payment in progress, so onResume and onActivityResult can ask it for the
     * result of an external payment.
     */
    PaymentHelper payHelper = new PaymentHelper();
    /**
     * Rebuilt on each confirm and nested in the payment request under "ownerApplySurchargeVo".
     */
    private HashMap<String, Object> surchargeParams;
    /**
     * Maps of typeId, typeName and money, one per selected charge. The same list object is placed
     * into surchargeParams, so it must be current when confirm runs.
     */
    private ArrayList<HashMap<String, Object>> chargeItems = new ArrayList<HashMap<String, Object>>();
    @BindView(R.id.iv_back)
    TextView hint;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_additional_charge;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Reads the order ids from the intent before anything uses them. It then sets the title bar,
     * whose right button opens the charge record list, and binds the gallery. The watchers are
     * bound before the first load, so later edits always recompute totals.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        chargeList = new ArrayList<>();
        orderId = getIntent().getLongExtra("orderId", 0);
        projectId = getIntent().getIntExtra("projectId", 0);
        initTitleBar();
        setTitleText("附加费");
        setTitleRightText("附加费记录");
        //附加费记录
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores repeated taps so the record screen is not opened twice.
                if (ClickUtils.isFastClick())
                    return;
                // The record screen receives the same order id under the key "projectOrderId".
                startActivity(new Intent(context, ApplyAdditionalListActivity.class)
                        .putExtra("projectOrderId", orderId));
            }
        });
        chargeAdapter = new DriverInformAdapter(context, chargeList);
        gallery.setAdapter(chargeAdapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Copies the chosen entry's owner data into the fields the payment, chat and call
                // actions read.
                AdditionalCharges.DataBean bean = chargeList.get(position);
                ownerOrderId = bean.getOwnerOrderId();
                ownerUserId = bean.getOwnerUserId();
                machineId = bean.getMachineId();
                ownerUserName = bean.getOwnerName();
                ownerPhone = bean.getOwnerPhone();
                ownerName.setText(ownerUserName);
                // Keeps exactly one entry flagged as selected, so the adapter can mark only the
                // current owner.
                for (int i = 0; i < chargeList.size(); i++) {
                    if (i == position) {
                        chargeList.get(position).setSelect(true);
                    } else {
                        chargeList.get(i).setSelect(false);
                    }
                }
                chargeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bindEditWatchers();
        loadAdditionalCharges();
    }

    /**
     * Builds the payment summary from the current totalMoney and feeDetail and opens the pay
     * dialog. The dialog total is the bare integer, so 130 is shown as "130".
     */
    private void showPayHintDialog() {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount("" + totalMoney);
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation(feeDetail);

        //支付
        PayHintDialog payHintDialog = new PayHintDialog(activity, payInformation);
        payHintDialog.setProjectOrderId("" + orderId);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int btnIndex) {
                // Common request body for every payment method. tradeAmount is formatted to two
                // decimals, so a totalMoney of 130 becomes "130.00".
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderId);
                map.put("tradeAmount", "" + new DecimalFormat("0.00").format(totalMoney));
                map.put("tradeType", 5);
                map.put("paymentMethod", 4);
                map.put("payeeUserId", ownerUserId);
                // A fresh map per confirm. It carries the selected owner's order and machine, the
                // same total, and the charge list.
                surchargeParams = new HashMap<>();
                surchargeParams.put("projectOrderId", orderId);
                surchargeParams.put("machineId", machineId);
                surchargeParams.put("totalMoney", "" + new DecimalFormat("0.00").format(totalMoney));
                surchargeParams.put("ownerOrderId", ownerOrderId);
                surchargeParams.put("list", chargeItems);
                map.put("ownerApplySurchargeVo", surchargeParams);
                // Only index 0 gets a result callback here. Indexes 2, 3 and 4 hand off to the
                // helper with no callback, and any other index does nothing. Apart from the balance
                // callback, this class reaches PaySuccessActivity only through handleEvent code
                // 120.
                switch (btnIndex) {
                    case 0:
                        payHelper.payByBalance(map, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String msg) {
                                // Only a successful balance payment leaves this screen here. On
                                // any other result the dialog flow stays where it is.
                                if (success) {
                                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, true);

                        break;
                    case 2:
                        payHelper.payByWechat(map, activity);
                        break;
                    case 3:
                        payHelper.payByAlipay(map, activity);
                        break;
                    case 4:
                        payHelper.payByUnionPay(map, activity);
                        break;
                    default:
                        break;
                }
            }

            // Closing the pay dialog asks for confirmation before dropping the payment.
            @Override
            public void onClose() {
                showAbandonDialog(payHintDialog);
            }
        });
    }


    /**
     * Runs on every return to the screen. It refreshes the pending-application count and, if a
     * payment was started through an external app, asks the helper for its result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadApplyCount();

        if (payHelper.getCurrentPay() != null) {
            payHelper.queryPayResult(payHelper.getCurrentPay());
        }

    }

    /**
     * Payment results posted on the event bus arrive here. Only code 120 is acted on: it opens the
     * success screen and closes this one.
     */
    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 120) {
            startActivity(new Intent(activity, PaySuccessActivity.class));
            finish();
        }
    }

    /**
     * Enables the event bus, which handleEvent depends on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The cancel button, labelled to abandon, dismisses the pay dialog. The confirm button,
     * labelled to continue, does nothing, so the pay dialog stays open behind it.
     */
    private void showAbandonDialog(PayHintDialog payHintDialog) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.show();
        commonHintDialog.setContent("是否放弃本次付款");
        commonHintDialog.setCancelTextColor(R.color.color_999999);
        commonHintDialog.setCancelText("放弃");
        commonHintDialog.setConfirmText("继续付款");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                payHintDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Registers the observers for the three view-model results: the charge list, the password
     * check, and the count of pending applications.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        // 附加费
        viewModel.getAdditionalCharges().observe(this, new Observer<AdditionalCharges>() {
            @Override
            public void onChanged(@Nullable AdditionalCharges additionalCharges) {
                // A null response or null data is treated the same as an empty list: the content
                // is hidden and the empty view is shown.
                if (additionalCharges != null && additionalCharges.getData() != null && additionalCharges.getData() != null) {
                    List<AdditionalCharges.DataBean> dataBeans = additionalCharges.getData();
                    if (!dataBeans.isEmpty()){
                        contentLl.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        chargeList.clear();
                        chargeList.addAll(dataBeans);
                        // Pre-selects the first entry and takes its owner as the default payee
                        // until the user picks another one in the gallery.
                        chargeList.get(0).setSelect(true);
                        chargeAdapter.notifyDataSetChanged();

                        ownerUserName = chargeList.get(0).getOwnerName();
                        ownerUserId = chargeList.get(0).getOwnerUserId();
                        ownerName.setText(chargeList.get(0).getOwnerName());
                        ownerPhone = chargeList.get(0).getOwnerPhone();
                    } else {
                        contentLl.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    contentLl.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

        });

        //支付密码验证后进入手机银行
        viewModel.getDamageResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                Intent intent = new Intent(context, PhoneBankCardActivity.class);
                intent.putExtra("pwd", payPassword);
                intent.putExtra("type", 1);
                intent.putExtra("orderId", orderId);
                intent.putExtra("tradeAmount", "" + totalMoney);
                intent.putExtra("remark", "附加费");
                intent.putExtra("ownerUserId", ownerUserId);
                intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                startActivity(intent);
            }
        });
        // data is the count of pending charge applications as a string. "0" hides the banner. Any
        // other value shows it and makes tvOn open the pending list for this order.
        viewModel.getTypeSubmitResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean baseBean) {
                if (baseBean.data != null) {
                    tvNum.setText(baseBean.data);
                    if (!baseBean.data.equals("0")) {
                        rlNum.setVisibility(View.VISIBLE);
                        tvNum.setText(baseBean.data);
                        tvOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(context, ApplyAdditionalListOnActivity.class)
                                        .putExtra("projectOrderId", orderId));
                            }
                        });
                    } else {
                        rlNum.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The result arrives through getAdditionalCharges in dataObserver.
     */
    private void loadAdditionalCharges() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenantryOrderId", orderId);
        viewModel.loadAdditionalCharges(AppSession.getCachedValue(), params, true);
    }

    //附加费申请的数量
    private void loadApplyCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectOrderId", orderId);
        viewModel.submitTypeRequest(AppSession.getCachedValue(), params);
    }

    /**
     * Typing into any amount field selects its toggle, and clearing the field deselects it, before
     * totals are recomputed. Entering a number is therefore enough to include that charge.
     */
    private void bindEditWatchers() {

        EditTextUtils.addTextChangeListener(emptyEdit, new EditTextUtils.TextChangeListener() {
            @Override
            public void onTextChanged(String content) {
                if (!TextUtils.isEmpty(content)) {
                    emptySelect.setSelected(true);
                } else {
                    emptySelect.setSelected(false);
                }
                refreshChargeSelection();
            }
        });
        EditTextUtils.addTextChangeListener(lockCarEdit, new EditTextUtils.TextChangeListener() {
            @Override
            public void onTextChanged(String content) {
                if (!TextUtils.isEmpty(content)) {
                    lockCarSelect.setSelected(true);
                } else {
                    lockCarSelect.setSelected(false);
                }
                refreshChargeSelection();
            }
        });
        EditTextUtils.addTextChangeListener(delayEdit, new EditTextUtils.TextChangeListener() {
            @Override
            public void onTextChanged(String content) {
                if (!TextUtils.isEmpty(content)) {
                    delaySelect.setSelected(true);
                } else {
                    delaySelect.setSelected(false);
                }
                refreshChargeSelection();
            }
        });
        EditTextUtils.addTextChangeListener(allowanceEdit, new EditTextUtils.TextChangeListener() {
            @Override
            public void onTextChanged(String content) {
                if (!TextUtils.isEmpty(content)) {
                    allowanceSelect.setSelected(true);
                } else {
                    allowanceSelect.setSelected(false);
                }
                refreshChargeSelection();
            }
        });

    }

    /**
     * Rebuilds all derived payment state from the toggles and fields. For example, with 100 in the
     * empty field, 30 in the delay field and the others blank, feeDetail gets the 空驶费 line with
     * ¥100.00 and the 误工费 line with ¥30.00, chargeItems gets typeIds 1 and 3, and money shows
     * "130.00".
     */
    private void refreshChargeSelection() {
        // Starts every pass from zero, so repeated calls never double-count a charge.
        chargeItems.clear();
        feeDetail = "";
        totalMoney = 0;

        if (emptySelect.isSelected() && !TextUtils.isEmpty(emptyEdit.getText().toString().trim())) {
            emptyChargeSelected = true;
            feeDetail += "空驶费 \t¥" + emptyEdit.getText().toString().trim() + ".00\n";
            //选填附加费
            HashMap<String, Object> emptyRideCharge = new HashMap<String, Object>();
            emptyRideCharge.put("typeId", 1);
            emptyRideCharge.put("typeName", "空驶费");
            emptyRideCharge.put("money", Integer.valueOf(emptyEdit.getText().toString().trim()));
            chargeItems.add(emptyRideCharge);
        } else {
            emptyChargeSelected = false;
        }
        emptySelect.setSelected(emptyChargeSelected);

        if (lockCarSelect.isSelected() && !TextUtils.isEmpty(lockCarEdit.getText().toString().trim())) {
            lockCarChargeSelected = true;
            feeDetail += "锁车费 \t¥" + lockCarEdit.getText().toString().trim() + ".00\n";

            HashMap<String, Object> emptyRideCharge = new HashMap<String, Object>();
            emptyRideCharge.put("typeName", "锁车费");
            emptyRideCharge.put("typeId", 2);
            emptyRideCharge.put("money", Integer.valueOf(lockCarEdit.getText().toString().trim()));
            chargeItems.add(emptyRideCharge);
        } else {
            lockCarChargeSelected = false;
        }
        lockCarSelect.setSelected(lockCarChargeSelected);


        if (delaySelect.isSelected() && !TextUtils.isEmpty(delayEdit.getText().toString().trim())) {
            delayChargeSelected = true;
            feeDetail += "误工费 \t¥" + delayEdit.getText().toString().trim() + ".00\n";

            HashMap<String, Object> emptyRideCharge = new HashMap<String, Object>();
            emptyRideCharge.put("typeName", "误工费");
            emptyRideCharge.put("typeId", 3);
            emptyRideCharge.put("money", Integer.valueOf(delayEdit.getText().toString().trim()));
            chargeItems.add(emptyRideCharge);
        } else {
            delayChargeSelected = false;
        }
        delaySelect.setSelected(delayChargeSelected);

        // The allowance line is the last one and has no trailing newline.
        if (allowanceSelect.isSelected() && !TextUtils.isEmpty(allowanceEdit.getText().toString().trim())) {
            allowanceChargeSelected = true;
            feeDetail += "补助费 \t¥" + allowanceEdit.getText().toString().trim() + ".00";
            HashMap<String, Object> emptyRideCharge = new HashMap<String, Object>();
            emptyRideCharge.put("typeName", "补助费");
            emptyRideCharge.put("typeId", 4);
            emptyRideCharge.put("money", Integer.valueOf(allowanceEdit.getText().toString().trim()));
            chargeItems.add(emptyRideCharge);
        } else {
            allowanceChargeSelected = false;
        }
        allowanceSelect.setSelected(allowanceChargeSelected);

        //底部按钮的文字字体 以及颜色背景
        if (emptyChargeSelected || lockCarChargeSelected || delayChargeSelected || allowanceChargeSelected) {
            payTv.setEnabled(true);
            payTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            payTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        } else {
            payTv.setEnabled(false);
            payTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            payTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        }
        //计算金额
        if (emptyChargeSelected) {
            totalMoney = Integer.valueOf(emptyEdit.getText().toString().trim());
        }
        if (delayChargeSelected) {
            totalMoney += Integer.valueOf(delayEdit.getText().toString().trim());
        }
        if (lockCarChargeSelected) {
            totalMoney += Integer.valueOf(lockCarEdit.getText().toString().trim());
        }
        if (allowanceChargeSelected) {
            totalMoney += Integer.valueOf(allowanceEdit.getText().toString().trim());
        }
        money.setText(totalMoney + ".00");
    }

    /**
     * Refreshes the chat library's cached profile for the owner before opening a private chat
     * keyed by the owner's user id. Nothing happens if the RongIM instance is null.
     */
    private void openOwnerChat() {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + ownerUserId, ownerUserName, Uri.parse("http://images.example/adminimg/d3d8ae61842244c0930b7a8050f7bb9a-20190625184237804.png")));
            RongIM.getInstance().startPrivateChat(context, "" + ownerUserId, ownerUserName);
        }
    }

    /**
     * One throttled handler serves the chat, pay, call and four toggle views. Fast repeated taps
     * are dropped.
     */
    @OnClick({R.id.empty_select, R.id.lock_car_select, R.id.delay_select, R.id.allowance_select, R.id.pay_tv, R.id.msg_img, R.id.call_owner})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.msg_img:
                //联系对方
                openOwnerChat();
                break;
            case R.id.pay_tv:
                //下一步
                showPayHintDialog();
                break;
            case R.id.call_owner:
                //拨打电话
                PhoneUtils.callPhone(activity, ownerPhone);
                break;
            case R.id.empty_select:
                //空驶
                if (emptyChargeSelected) {
                    emptyChargeSelected = !emptyChargeSelected;
                    emptySelect.setSelected(emptyChargeSelected);
                    refreshChargeSelection();
                } else if (TextUtils.isEmpty(emptyEdit.getText().toString())) {
                    focusEditText(emptyEdit);
                } else {
                    emptyChargeSelected = !emptyChargeSelected;
                    emptySelect.setSelected(emptyChargeSelected);
                    refreshChargeSelection();
                }
                break;

            case R.id.lock_car_select:
                //锁车
                if (lockCarChargeSelected) {
                    lockCarChargeSelected = !lockCarChargeSelected;
                    lockCarSelect.setSelected(lockCarChargeSelected);
                    refreshChargeSelection();
                } else if (TextUtils.isEmpty(lockCarEdit.getText().toString())) {
                    focusEditText(lockCarEdit);

                } else {
                    lockCarChargeSelected = !lockCarChargeSelected;
                    lockCarSelect.setSelected(lockCarChargeSelected);
                    refreshChargeSelection();
                }
                break;

            case R.id.delay_select:
                //误工
                if (delayChargeSelected) {
                    delayChargeSelected = !delayChargeSelected;
                    delaySelect.setSelected(delayChargeSelected);
                    refreshChargeSelection();
                } else if (TextUtils.isEmpty(delayEdit.getText().toString())) {
                    focusEditText(delayEdit);
                } else {
                    delayChargeSelected = !delayChargeSelected;
                    delaySelect.setSelected(delayChargeSelected);
                    refreshChargeSelection();
                }


                break;

            case R.id.allowance_select:

                //补助费
                if (allowanceChargeSelected) {
                    allowanceChargeSelected = !allowanceChargeSelected;
                    allowanceSelect.setSelected(allowanceChargeSelected);
                    refreshChargeSelection();
                } else if (TextUtils.isEmpty(allowanceEdit.getText().toString())) {
                    focusEditText(allowanceEdit);
                } else {
                    allowanceChargeSelected = !allowanceChargeSelected;
                    allowanceSelect.setSelected(allowanceChargeSelected);
                    refreshChargeSelection();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Focuses the field and asks the input method to show the soft keyboard with SHOW_IMPLICIT.
     */
    public void focusEditText(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Payment results returned from another activity are passed to the helper only while a payment
     * is in progress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (payHelper.getCurrentPay() != null) {
            payHelper.onActivityResult(payHelper.getCurrentPay(), requestCode, resultCode, data);
        }
    }

    /**
     * If the server gives no remark, the default message about a wrong payment password is shown.
     * The button labels and the cancel action depend on the code: 10090 reopens the password
     * input, and 10101 reopens the pay dialog. Confirm always opens IdentityCheckActivity.
     */
    private void showPayErrorDialog(String remark, int errorCode) {
        CommonHintDialog tipsDialog = new CommonHintDialog(context);
        tipsDialog.show();
        if (!TextUtils.isEmpty(remark)) {
            tipsDialog.setContent(remark);
        } else {
            tipsDialog.setContent("支付密码错误，请重试");
        }

        if (errorCode == 10090) {
            tipsDialog.setCancelText("重试");
            tipsDialog.setConfirmText("忘记密码");
        } else if (errorCode == 10101) {
            tipsDialog.setCancelText("取消");
            tipsDialog.setConfirmText("找回密码");
        }
        tipsDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                if (errorCode == 10090) {
                    showPayPwdInput();
                } else if (errorCode == 10101) {
                    showPayHintDialog();
                }
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * A completed password is digested and encrypted with AppSession.cachedCity, stored in
     * payPassword for the bank-card step, and submitted for checking. Cancelling returns to the
     * pay dialog.
     */
    private void showPayPwdInput() {
        PayPwdInputDialog payPwdInputDialog = new PayPwdInputDialog(context);
        payPwdInputDialog.setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete( String pwd) {
                payPassword = com.lorvinix.util.ClickUtils.encrypt(com.lorvinix.util.ClickUtils.digest(pwd), AppSession.cachedCity);
                submitPayPassword(payPassword);
            }

            @Override
            public void onCancel() {
                showPayHintDialog();
            }
        });
    }

    //校验支付密码
    private void submitPayPassword(String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payPwd", password);
        viewModel.loadDamageResult(AppSession.getCachedValue(), map);
    }


    /**
     * Routes server errors by code. 10090 and 10101 get the password error dialog with the server
     * message, and 10091 gets the balance dialog. Any other code is shown as a short toast.
     */
    @Override
    protected void showError(String responseBody) {
        if (getErrorCode(responseBody) == 10090) {
            showPayErrorDialog(getErrorMessage(responseBody), 10090);
        } else if (getErrorCode(responseBody) == 10091) {
            showInsufficientBalanceDialog();
        }else if (getErrorCode(responseBody) == 10101) {
            showPayErrorDialog(getErrorMessage(responseBody), 10101);
        } else {
            ToastUtils.showShortToast(getErrorMessage(responseBody));
        }
    }

    /**
     * The confirm button, labelled to top up, opens VoucherCenterActivity. Cancel does nothing.
     */
    private void showInsufficientBalanceDialog() {
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.setContent("余额不足", "当前余额不足，请先充值。", false);
        commonHintDialog.setConfirmText("去充值");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, VoucherCenterActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
