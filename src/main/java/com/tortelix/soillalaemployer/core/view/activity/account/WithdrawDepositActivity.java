/*
 * Runs the withdrawal screen: it reads the available and frozen balances from the launching
 * intent, validates the typed amount, and routes the request by withdrawal type to a pay-password
 * dialog whose password is submitted through AccountViewModel.submitSetting. Results come back
 * only through the LiveData observers registered in dataObserver, and some observers continue the
 * flow by reopening the password dialog. Type 2 needs a WeChat authorization round trip:
 * authorizeWeChat sends the request, handleEvent receives the code, and verifyWithCode posts it
 * before the password is asked. Type 1 first loads a certify result, runs PaymentHelper and posts
 * its result string, and only then asks for the password. Shared fields such as withdrawType,
 * selectedBankCardId and the amount field are read when the asynchronous responses arrive, so they
 * must not change between submission and result.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawDepositBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.ChooseBankCardDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提现界面
 */
public class WithdrawDepositActivity extends AbsLifecycleActivity<AccountViewModel> {

    /**
     * This row and bankCardSelect_rl take turns being visible: the bank-card observer shows this
     * choose/add row and hides the selected-card row, and picking a real card in the dialog does
     * the reverse.
     */
    @BindView(R.id.bank_card_rl)
    RelativeLayout bankCard_rl;
    //可用余额
    private String availableBalance = "0";
    //冻结金额
    private String freezeBalance = "0.00";
    //已选择的银行卡
    private String selectedBankCardId;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.all_extract_tv)
    TextView allExtractTv;
    @BindView(R.id.can_extract_money_tv)
    TextView canExtractMoneyTv;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;
    @BindView(R.id.extract_desc_tv)
    TextView extractToDescTv;
    @BindView(R.id.clear)
    ImageView clear;
    /**
     * initView makes rlQy visible when confirmType is 2 (the enterprise-account path, withdrawType
     * 4) and makes this personal panel visible otherwise.
     */
    @BindView(R.id.rl_gr)
    RelativeLayout rlGr;
    @BindView(R.id.rl_qy)
    ScrollView rlQy;

    //带返回结果页的标志，0为不带，1为带
    private int resultPageFlag = 0;

    /**
     * Each text change calls updateWithdrawState. The trimmed text is read again by validation,
     * the fee calculation, submission and both result intents, so it must still hold the submitted
     * amount when the responses arrive.
     */
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.wei_rl)
    RelativeLayout weiRl;
    @BindView(R.id.zfb_rl)
    RelativeLayout zfbRl;
    @BindView(R.id.bank_rl)
    RelativeLayout bankRl;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.check_tv)
    TextView checkTv;
    @BindView(R.id.icon_money_tv)
    TextView iconMoneyTv;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.change)
    TextView change;
    @BindView(R.id.weipay_checkbox)
    CheckBox weipayCheckbox;
    @BindView(R.id.alipay_checkbox)
    CheckBox alipayCheckbox;
    @BindView(R.id.bank_checkbox)
    CheckBox bankCheckbox;
    @BindView(R.id.qypay_checkbox)
    CheckBox qypayCheckbox;
    @BindView(R.id.non_redeemable_rl)
    RelativeLayout nonRedeemableRl;
    @BindView(R.id.qy_rl)
    RelativeLayout qyRl;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.withdraw_hint)
    TextView withdrawHint;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_icon_iv)
    ImageView bankIconIv;
    @BindView(R.id.bank_iv)
    TextView bankIv;
    /**
     * 选择的提现方式，默认是微信提现；1：支付宝；2：微信提现 3：银行卡 4：企业账户
     */
    private int withdrawType = 2;
    @BindView(R.id.bank_car_number)
    TextView bank_car_number;
    @BindView(R.id.bank_card_select_rl)
    RelativeLayout bankCardSelect_rl;

    /**
     * Set by the member-info observer. It is loaded only on the confirmType 2 path through
     * requestCompanyAccount.
     */
    MemberInfoBean memberInfo = null;

    @BindView(R.id.ll_company_authenica_info)
    LinearLayout llCompanyAuthenicaInfo;
    @BindView(R.id.tv_gz_name)
    TextView tvGzName;
    @BindView(R.id.tv_gz_ye_number)
    TextView tvGzYeNumber;
    @BindView(R.id.tv_gz_fr_name)
    TextView tvGzFrName;
    @BindView(R.id.tv_gz_fr_card)
    TextView tvGzFrCard;
    @BindView(R.id.tv_gz_fr_number_name)
    TextView tvGzFrNumberName;
    @BindView(R.id.tv_gz_yl)
    TextView tvGzYl;
    @BindView(R.id.tv_gz_fr_number)
    TextView tvGzFrNumber;
    @BindView(R.id.tv_gz_yl_phone)
    TextView tvGzYlPhone;
    @BindView(R.id.over_hint)
    TextView over_hint;
    @BindView(R.id.tv_qy)
    TextView tvQy;
    @BindView(R.id.tv_tax_identification_number)
    TextView tvTaxIdentificationNumber;

    /**
     * When non-empty, the list ends with a blank QueryResultBean added by the card-list observer,
     * so real cards fill positions 0 to size-2 and the last position means "add a card".
     */
    ArrayList<BankCardListBean.DataBean.QueryResultBean> bankCards;
    ChooseBankCardDialog bankCardDialog;
    /**
     * Passed to ChooseBankCardDialog with the list and updated on every real card selection, so
     * the next dialog receives the previous choice.
     */
    private String lastBankCardId;
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    IWXAPI wxApi;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Enables handleEvent, which receives the card-reload event and the WeChat authorization code.
     * Without those events the type 2 path stops after authorization.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // wxApi is created after the base onCreate and is used only by authorizeWeChat, so it must
        // exist before a type 2 withdrawal is confirmed.
        super.onCreate(savedInstanceState);
        //通过WXAPIFactory工厂获取IWXApI的示例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        statusBar.init();
        setTitleText("提现");
        setTitleRightText("提现记录");
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick drops repeated taps, so a quick double tap opens the
                // records screen once.
                if (ClickUtils.isFastClick()) return;
                PhoneUtils.startActivityByClass(context, CashingRecordsActivity.class);
            }
        });
        setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_333333));

        //可用余额
        availableBalance = getIntent().getStringExtra("available_balance");
        //冻结金额
        freezeBalance = getIntent().getStringExtra("freeze_balance");

        //加载数据
        loadBankCardList();
        // Both requests only start loading here. The card list and certification data arrive later
        // through the observers in dataObserver.
        requestCertification();

        allExtractTv.setTextColor(getResources().getColor(R.color.color_333333));
        allExtractTv.setClickable(true);
        // The hint shows the balance string exactly as the intent supplied it, with no
        // reformatting.
        enterNumEt.setHint("可提现" + availableBalance + "元");
        enterNumEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_58));
        InputFilter[] filters = {new DecimalInputFilter(1000000000)};
        enterNumEt.setFilters(filters);
        // On focus the field goes to EditTextUtils.handleFocus. Losing focus does nothing.
        enterNumEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //获得焦点
                EditTextUtils.handleFocus(enterNumEt);
            }
        });
        InputFilter[] filters1 = {new DecimalInputFilter(1000000000)};
        enterNumEt.setFilters(filters1);
        // 对输入框中的文字变化做监听
        EditTextUtils.addTextChangedCallback(enterNumEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                // Every text change, including programmatic setText calls from the clear and "all"
                // buttons, re-runs the visibility and size update.
                updateWithdrawState();
            }
        });

        // The three listeners keep the checkboxes mutually exclusive and record the choice in
        // withdrawType. Unchecking does nothing, so withdrawType keeps the last checked option.
        // All three set the same percentage-fee hint.
        alipayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    weipayCheckbox.setChecked(false);
                    withdrawType = 1;
                    bankCheckbox.setChecked(false);
                    hint.setText("手续费：提现总额的0.15%（最低2元，最高25元）");
                }
            }
        });
        weipayCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayCheckbox.setChecked(false);
                    withdrawType = 2;
                    bankCheckbox.setChecked(false);
                    hint.setText("手续费：提现总额的0.15%（最低2元，最高25元）");
                }

            }
        });
        bankCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayCheckbox.setChecked(false);
                    withdrawType = 3;
                    weipayCheckbox.setChecked(false);
                    hint.setText("手续费：提现总额的0.15%（最低2元，最高25元）");
                }

            }
        });
        // confirmType 2 switches to the enterprise path: a flat-fee hint, type 4, the rlQy panel
        // and a member-info load. The checkbox listeners stay attached but live in the hidden
        // personal panel.
        if (AppSession.getPersonInfo().getConfirmType() == 2) {
            hint.setText("手续费：3元/笔（最低提现10元）");
            withdrawHint.setVisibility(View.GONE);
            withdrawType = 4;
            rlQy.setVisibility(View.VISIBLE);
            requestCompanyAccount();
        } else {
            rlGr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 企业账户提现信息
     */
    private void requestCompanyAccount() {
        viewModel.loadMemberInfo(AppSession.cachedValue);
    }

    /**
     * 更新提现状态
     */
    private void updateWithdrawState() {

        // Non-empty input shows the confirm button and clear icon and shrinks the text to
        // qb_px_40. Empty input reverses all of this and restores qb_px_58.
        if (!TextUtils.isEmpty(enterNumEt.getText().toString())) {
            ViewUtils3.setVisibleOrGone(sureTv, true);
            enterNumEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_40));
            clear.setVisibility(View.VISIBLE);
            // Both sides are parsed as doubles, so availableBalance must be numeric text. For
            // example, balance "100.00" with input "150" shows over_hint and hides the fee hint,
            // while "80" shows the fee hint.
            if (Double.valueOf(enterNumEt.getText().toString()) > Double.valueOf(availableBalance)) {
                //输入金额大于可提现金额
                over_hint.setVisibility(View.VISIBLE);
                hint.setVisibility(View.GONE);
            } else {
                over_hint.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
            }
        } else {
            over_hint.setVisibility(View.GONE);
            hint.setVisibility(View.VISIBLE);
            clear.setVisibility(View.GONE);
            enterNumEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_58));
            ViewUtils3.setVisibleOrGone(sureTv, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    /**
     * One handler serves every listed view. The fast-click guard applies to all of them before the
     * switch.
     */
    @OnClick({R.id.clear, R.id.change, R.id.service_charge_tv, R.id.sure_tv, R.id.all_extract_tv, R.id.bank_card_rl, R.id.check_tv, R.id.withdraw_hint})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.all_extract_tv:
                // The test compares text against "0.00", so a balance given in another zero form
                // still gets copied.
                if (!TextUtils.equals(availableBalance, "0.00")) {
                    enterNumEt.setText(availableBalance);
                    // setText has already fired the text watcher, which set the size to qb_px_40.
                    // This line then sets it back to qb_px_58.
                    enterNumEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_58));
                }
                break;
            case R.id.check_tv:
                Intent intent = new Intent(context, MyPreFreeZeBalanceListActivity.class);
                intent.putExtra("available_balance", availableBalance);
                intent.putExtra("freeze_balance", freezeBalance);
                startActivity(intent);
                break;
            case R.id.clear:
                enterNumEt.setText("");
                clear.setVisibility(View.GONE);
                break;
            case R.id.service_charge_tv:
                ToastUtils.showShortToast("最少单笔提现为100元");
                break;
            case R.id.sure_tv:
                checkAndWithdraw();
                break;
            case R.id.bank_card_rl:
            case R.id.change:
                // With no cards loaded, both the card row and the change button open
                // EditBankCardActivity with type 1 instead of the dialog.
                if (bankCards == null || bankCards.isEmpty()) {
                    Intent intent2 = new Intent(context, EditBankCardActivity.class);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                } else {
                    bankCardDialog = new ChooseBankCardDialog(context, bankCards, lastBankCardId);
                    bankCardDialog.setOnBankCardSelectedListener(new ChooseBankCardDialog.OnBankCardSelectedListener() {
                        @Override
                        public void onSelected(int position) {
                            // Any position but the last is a real card: the code stores its id,
                            // forces the bank-card checkbox and withdrawType 3, and swaps in the
                            // selected-card row.
                            if (position != bankCards.size() - 1) {
                                selectedBankCardId = "" + bankCards.get(position).getId();
                                lastBankCardId = selectedBankCardId;
                                alipayCheckbox.setChecked(false);
                                weipayCheckbox.setChecked(false);
                                bankCheckbox.setChecked(true);
                                withdrawType = 3;
                                String bankCard = bankCards.get(position).getCardNumber();
                                bankCard_rl.setVisibility(View.GONE);
                                bankCardSelect_rl.setVisibility(View.VISIBLE);
                                ViewUtils3.loadImageUrl(icon, bankCards.get(position).getLogo());
                                // The label shows the bank name and the card's last four
                                // characters. For example, number 6222021234567890 gives
                                // "<bankName> (7890)".
                                bank_car_number.setText(bankCards.get(position).getBankName() + " (" + bankCard.substring(bankCard.length() - 4, bankCard.length()) + ")");

                            } else {
                                // 最后一项为添加银行卡
                                Intent intent2 = new Intent(context, EditBankCardActivity.class);
                                intent2.putExtra("type", 1);
                                startActivity(intent2);
                            }
                        }
                    });
                }
                break;

            case R.id.withdraw_hint:
                PhoneUtils.openContactUrl(context);
                break;

        }
    }

    /**
     * 检查提现信息完整性
     */
    private void checkAndWithdraw() {
        // Checks run in order: empty, below 10, the per-type maximum, then the available balance.
        // The first failure shows a toast and stops.
        if (TextUtils.isEmpty(enterNumEt.getText().toString().trim())) {
            ToastUtils.showShortToast("请输入提现金额");
            return;
        }
        if (Double.parseDouble(ViewUtils2.getTrimmedText(enterNumEt)) < 10) {
            ToastUtils.showShortToast("最少单笔提现为10元");
            return;
        }
        // Per-type maximums are 5000 for type 2, 50000 for type 1 and 20000 for type 3, and type 4
        // has none. For example, 25000 by bank card fails here even if the balance covers it.
        if (withdrawType == 2 && Double.parseDouble(ViewUtils2.getTrimmedText(enterNumEt)) > 5000) {
            ToastUtils.showShortToast("最高单笔提现为5千元");
            return;
        }
        if (withdrawType == 1 && Double.parseDouble(ViewUtils2.getTrimmedText(enterNumEt)) > 50000) {
            ToastUtils.showShortToast("最高单笔提现为5万元");
            return;
        }
        if (withdrawType == 3 && Double.parseDouble(ViewUtils2.getTrimmedText(enterNumEt)) > 20000) {
            ToastUtils.showShortToast("最高单笔提现为2万元");
            return;
        }
        if (Double.parseDouble(ViewUtils2.getTrimmedText(enterNumEt)) > Double.parseDouble(availableBalance)) {
            ToastUtils.showShortToast("提现金额不得大于可提现金额");
            return;
        }
        // Enterprise accounts go straight to the password dialog. Types 1 and 2 take their
        // asynchronous detours first, and both end in showPayPasswordDialog through an observer.
        if (AppSession.getPersonInfo().getConfirmType() == 2) {
            //企业账户直接输入支付密码
            showPayPasswordDialog();
        } else {
            if (withdrawType == 1) {
                //支付宝
                requestWithdrawApply();
            } else if (withdrawType == 2) {
                //微信
                authorizeWeChat();
            } else if (withdrawType == 3) {
                //银行卡
                showPayPasswordDialog();
            }
        }
    }

    /**
     * 向微信发出登录请求授权
     */
    private void authorizeWeChat() {
        // The request goes out only if ShareUtils reports WeChat as installed. Otherwise the user
        // gets a toast and the flow stops.
        if (ShareUtils.isInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The scope and state values are fixed. The returned code arrives later through
            // handleEvent, not as a return value.
            req.state = "soillalaemployer";
            wxApi.sendReq(req);
        } else {
            ToastUtils.showLongToast("请先安装微信");
        }
    }

    /**
     * 验证微信code
     *
     * @param code
     */
    private void verifyWithCode(String code) {
        // The loading indicator starts here. The bind-result observer then opens the password
        // dialog.
        showLoading();
        viewModel.loadBindResult(AppSession.getCachedValue(), code);
    }

    /**
     * 请求认证信息
     */
    private void requestCertification() {
        viewModel.loadCertification(AppSession.getCachedValue());
    }

    /**
     * 提交支付结果
     *
     * @param result 支付返回的结果
     */
    private void submitPayResult(String result) {
        // Posts the PaymentHelper result string. The modify-result observer then opens the
        // password dialog, which completes the type 1 path.
        viewModel.modifyPsw(AppSession.getCachedValue(), result);
    }

    /**
     * 提交提现申请
     */
    private void submitWithdraw(String payPwd) {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // The amount is sent as the trimmed text, not a parsed number, together with the numeric
        // withdrawType.
        params.put("withdrawApplyTotal", ViewUtils2.getTrimmedText(enterNumEt));
        params.put("withdrawType", withdrawType);
        // The bank id is sent only for types 3 and 4. It comes from the dialog selection or from
        // the certification response, whichever wrote selectedBankCardId last.
        if (withdrawType == 3 || withdrawType == 4) {
            params.put("withdrawBankId", selectedBankCardId);

        }
        // The password is passed through ClickUtils.digest, and that result through
        // ClickUtils.encrypt with AppSession.cachedCity, so the typed password itself is not
        // placed in the map.
        params.put("payPwd", ClickUtils.encrypt(ClickUtils.digest(payPwd), AppSession.cachedCity));

        viewModel.submitSetting(AppSession.getCachedValue(), params);
    }

    /**
     * 支付宝提现请求
     */
    private void requestWithdrawApply() {
        // For type 1, this only loads the certify result. Its observer then starts the payment.
        showLoading();
        viewModel.loadCertifyResult(AppSession.getCachedValue());
    }

    /**
     * 显示支付密码输入对话框
     */
    private void showPayPasswordDialog() {
        String rate;
        // The fee shown is a flat "3" for enterprise accounts. Otherwise it is 0.15% of the
        // amount, clamped to the range 2 to 25.
        if (AppSession.getPersonInfo().getConfirmType() == 2) {
            rate = String.valueOf(3);
        } else {
            // For example, 1000 gives 1.5, raised to 2.0. 5000 gives 7.5, which is kept. 20000
            // gives 30, lowered to 25.0. String.valueOf then yields text such as "2.0".
            Double rates = Double.valueOf(ViewUtils2.getTrimmedText(enterNumEt)) * 0.15 * 0.01;
            if (rates < 2.0) {
                rates = 2.0;
            } else if (rates > 25.0) {
                rates = 25.0;
            }
            rate = String.valueOf(rates);
        }
        PayPwdDialog dialog = new PayPwdDialog(context, ViewUtils2.getTrimmedText(enterNumEt), rate);
        dialog.setPwdListener(new PayPwdDialog.PasswordListener() {
            @Override
            public void onPasswordInput(String password) {
                // The submission runs 300 ms after the password is entered, posted on a Handler
                // bound to the listener's thread.
                new Handler().postDelayed(() -> submitWithdraw(password), 300);
            }
        });
    }

    /**
     * 加载银行卡
     */
    private void loadBankCardList() {
        HashMap<String, Object> params = new HashMap<>();
        // Requests the current user's cards with status 1. The third argument is passed through
        // unchanged.
        params.put("userId", AppSession.getPersonInfo().getUserId());
        params.put("status", 1);
        viewModel.loadBankCardList(AppSession.getCachedValue(), params, true);
    }

    /**
     * 遮罩
     *
     * @param str
     * @return
     */
    private String maskNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return "****";
        }
        // Replaces the four characters just before the last four. For example, "6222021234567890"
        // becomes "62220212****7890", and empty input becomes "****".
        return new StringBuffer(str).replace(str.length() - 8, str.length() - 4, "****").toString();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //当前请求认证信息
        viewModel.getCertificationInfo().observe(this, new Observer<CertificationInfoBean>() {
            @Override
            public void onChanged(@Nullable CertificationInfoBean certificationInfoBean) {
                // Fills the enterprise info panel, masking the licence, ID, bank code, account and
                // phone values.
                CertificationInfoBean.DataBean data = certificationInfoBean.getData();
                if (data != null) {
                    tvGzName.setText(data.getUserName());
                    tvGzYeNumber.setText(maskNumber(data.getBusinessLicense()));
                    tvGzFrName.setText(data.getLegalPerson());
                    tvGzFrCard.setText(maskNumber(data.getIdCardNo()));
                    tvGzFrNumberName.setText(data.getBank());
                    tvGzYl.setText(maskNumber(data.getBankCode()));
                    tvGzFrNumber.setText(maskNumber(data.getBankAccount()));
                    tvGzYlPhone.setText(maskNumber(data.getMobilePhone()));
                    // This overwrites any card chosen in the dialog if the response arrives after
                    // the selection.
                    selectedBankCardId = "" + data.getBankCardId();

                }
            }
        });
        viewModel.getBindResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // A bind response means the WeChat code was accepted, so the type 2 path moves on
                // to the password dialog.
                showPayPasswordDialog();
            }
        });


        viewModel.getSettingResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // On a successful submission, opens WithdrawDetailActivity with the amount and
                // withdrawType and closes this screen.
                ToastUtils.showLongToast("提现申请成功");
                Intent intent = new Intent(activity, WithdrawDetailActivity.class);
                intent.putExtra("money", ViewUtils2.getTrimmedText(enterNumEt));
                intent.putExtra("withdrawWay", withdrawType);
                startActivity(intent);
                finish();
            }

        });
        viewModel.getBankCardList().observe(this, new Observer<BankCardListBean>() {
            @Override
            public void onChanged(@Nullable BankCardListBean remoteData) {
                if (remoteData != null && remoteData.getData() != null) {
                    BankCardListBean.DataBean data = remoteData.getData();
                    if (bankCards == null)
                        bankCards = new ArrayList<>();
                    // Clearing the list before adding keeps each reload from duplicating cards.
                    bankCards.clear();
                    if ((data != null && data.getQueryResult() != null && data.getQueryResult().size() > 0)) {
                        bankCards.addAll(data.getQueryResult());
                        // Adds the blank "add card" placeholder that the dialog listener checks
                        // for at the last position.
                        bankCards.add(new BankCardListBean.DataBean.QueryResultBean());
                        // A dialog that is already open is refreshed in place, so a newly added
                        // card shows up without reopening it.
                        if (bankCardDialog != null && bankCardDialog.isShowing()) {
                            bankCardDialog.refreshList();
                        }
                        bankCard_rl.setVisibility(View.VISIBLE);
                        bankCardSelect_rl.setVisibility(View.GONE);
                        bankName.setText("选择银行卡");
                        bankName.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.bank_icon), null, null, null);
                    } else {
                        // With no cards, the row switches to "add a card" with the add icon.
                        bankCard_rl.setVisibility(View.VISIBLE);
                        bankCardSelect_rl.setVisibility(View.GONE);
                        bankName.setText("添加银行卡");
                        bankName.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.add_bank), null, null, null);
                    }
                }
            }
        });
        viewModel.getWithdrawDeposit().observe(this, new Observer<WithdrawDepositBean>() {
            @Override
            public void onChanged(@Nullable WithdrawDepositBean remoteData) {
                // 提现申请成功，去到提现结果页（成功）
                Intent intent = new Intent(WithdrawDepositActivity.this, WithdrawalResultActivity.class);
                // On success, opens the result page with isSuccess 1 and the server's order
                // number. The bank label is read from bankIv.
                intent.putExtra("amount", ViewUtils2.getTrimmedText(enterNumEt));
                intent.putExtra("bankName", ViewUtils2.getTrimmedText(bankIv));
                intent.putExtra("orderNumber", remoteData.getData().getOrderNumber());
                intent.putExtra("isSuccess", 1);
                startActivity(intent);
                finish();
            }
        });
        viewModel.getMemberInfo().observe(this, new Observer<MemberInfoBean>() {
            @Override
            public void onChanged(@Nullable MemberInfoBean memberInfoBean) {
                // Only stores the response. Nothing else happens on arrival.
                memberInfo = memberInfoBean;

            }
        });
        viewModel.getModifyResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // A modify response ends the type 1 payment round trip by asking for the pay
                // password.
                showPayPasswordDialog();
            }
        });

        // A certify result starts a payment through PaymentHelper. The result string from that payment
        // is posted back with submitPayResult.
        viewModel.getCertifyResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean wxOrder) {
                // A null result is ignored. Otherwise its data goes to PaymentHelper.pay, and the
                // listener posts the result string through submitPayResult.
                if (wxOrder != null) {
                    PaymentHelper payHelper = new PaymentHelper(activity);
                    payHelper.setOnPayResultListener(new PaymentHelper.OnPayResultListener() {
                        @Override
                        public void onPayResult(String result) {
                            Log.e("payLog", result);
                            submitPayResult(result);
                        }
                    });
                    payHelper.pay(wxOrder.getData());
                }
            }
        });

    }

    @Override
    protected void showError(String msg) {
        // Three error codes get special handling. Codes 10090 and 10101 open the password-error
        // dialog with different button labels, and 10091 builds the recharge prompt. Every other
        // code shows a toast.
        if (getErrorCode(msg) == 10090) {
            showPayErrorDialog(getErrorMessage(msg), 10090);
        } else if (getErrorCode(msg) == 10091) {
            showInsufficientBalanceDialog();
        } else if (getErrorCode(msg) == 10101) {
            showPayErrorDialog(getErrorMessage(msg), 10101);
        } else {
            ToastUtils.showShortToast(getErrorMessage(msg));
            // When resultPageFlag is 1, a general error also opens the result page with isSuccess
            // 0 and closes this screen.
            if (resultPageFlag == 1) {
                // 去到提现结果页（失败）
                Intent intent = new Intent(WithdrawDepositActivity.this, WithdrawalResultActivity.class);
                intent.putExtra("amount", ViewUtils2.getTrimmedText(enterNumEt));
                intent.putExtra("bankName", ViewUtils2.getTrimmedText(bankIv));
                intent.putExtra("isSuccess", 0);
                startActivity(intent);
                finish();

            }
        }
    }

    private void showInsufficientBalanceDialog() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        // The confirm button leads to VoucherCenterActivity. Cancelling does nothing.
        dialog.setContent("余额不足", "当前余额不足，请先充值。", false);
        dialog.setConfirmText("去充值");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, VoucherCenterActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }

        });
    }

    private void showPayErrorDialog(String message, int type) {
        final CommonHintDialog dialog = new CommonHintDialog(context);
        // The dialog is shown first and filled in afterward. An empty server message falls back to
        // a fixed password-error text.
        dialog.show();
        if (TextUtils.isEmpty(message)) {
            dialog.setContent("支付密码错误，请重试");
        } else {
            dialog.setContent(message);
        }
        // Only the button labels depend on the code. Both codes share the same listener actions.
        if (type == 10090) {
            dialog.setCancelText("重试");
            dialog.setConfirmText("忘记密码");
        } else if (type == 10101) {
            dialog.setCancelText("取消");
            dialog.setConfirmText("找回密码");
        }
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // Cancel reopens the password dialog with the same amount for another try.
                showPayPasswordDialog();
            }

            @Override
            public void onConfirm() {
                // Confirm opens IdentityCheckActivity and leaves this screen open.
                Intent intent = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public void handleEvent(EventMessage message) {
        // A null message is ignored, as is any code other than the two below.
        if (message == null)
            return;
        // Code 126 reloads the card list, so a card added on another screen shows up here.
        if (message.getCode() == 126) {
            // 重新加载银行卡
            loadBankCardList();
        } else if (message.getCode() == 1110111) {
            // 微信授权code
            String code = (String) message.getParams().get("code");
            // Code 1110111 carries the authorization code under "code", which goes to
            // verifyWithCode to continue the type 2 path.
            verifyWithCode(code);
        }
    }

}
