/*
 * Shows a summary of company authentication data received in Intent extras and, on confirmation,
 * submits it through PersonInforViewModel.loadMemberAndWallet. initView reads the extras into the
 * private fields, then showInfo copies them into the bound TextViews. onViewClicked later reads
 * the same fields to build the request. The result comes back asynchronously: dataObserver
 * subscribes to getMemberAndWallet, whose emission moves the user on to
 * CompanyIdentificationActivity, while failures reach showError as a toast.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class CompanyCheckAnthInfoActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    @BindView(R.id.hint_img)
    ImageView hintImg;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.license)
    TextView license;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.id)
    TextView id;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.cnaps)
    TextView cnaps;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * 营业执照编码
     */
    private String licenseNo;
    /**
     * 企业名称
     */
    private String companyFullName;
    /**
     * 法人姓名
     */
    private String legalPersonName;
    /**
     * 法人身份证
     */
    private String idCardNo;
    /**
     * 银行账号
     */
    private String bankAccountNo;
    /**
     * 手机号
     */
    private String mobileNo;
    /**
     * 联行号
     */
    private String cnapsCode;
    /**
     * 银行名称
     */
    private String bankNameValue;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("企业实名认证");

        // Each value is read by its extra key; an absent extra leaves the field null, and that
        // null is passed both to setText and into the submit map.
        legalPersonName = getIntent().getStringExtra("realName");
        idCardNo = getIntent().getStringExtra("cardCode");
        licenseNo = getIntent().getStringExtra("licenseStr");
        bankNameValue = getIntent().getStringExtra("bankNameStr");
        companyFullName = getIntent().getStringExtra("companyNameStr");
        cnapsCode = getIntent().getStringExtra("cnapsStr");
        mobileNo = getIntent().getStringExtra("phoneStr");
        bankAccountNo = getIntent().getStringExtra("bankAccountStr");

        showInfo();
    }

    private void showInfo() {
        setText(companyName, companyFullName);
        setText(license, licenseNo);
        setText(name, legalPersonName);
        setText(id, idCardNo);
        setText(bankAccount, bankAccountNo);
        setText(bankName, bankNameValue);
        setText(cnaps, cnapsCode);
        setText(phone, mobileNo);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_company_check_auth_info;
    }

    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        // When ClickUtils.isFastClick reports a rapid repeat, the tap is ignored and no request is
        // built.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Keys are the request field names. The legal person's name fills both legalPerson and
        // accountName, and accountType is put as the Integer 0, not as a string.
        HashMap<String, Object> map = new HashMap();
        map.put("businesslicenseno", licenseNo);
        map.put("userName", companyFullName);
        map.put("legalPerson", legalPersonName);
        map.put("idCardNo", idCardNo);
        map.put("bank", bankNameValue);
        map.put("bankAccount", bankAccountNo);
        map.put("bankCode", cnapsCode);
        map.put("mobilePhone", mobileNo);
        map.put("accountName", legalPersonName);
        map.put("accountType", 0);
        // Nothing is returned here; the outcome is delivered to the observer registered in
        // dataObserver.
        viewModel.loadMemberAndWallet(AppSession.getCachedValue(), map);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // With the activity as lifecycle owner, results are delivered only while it is active, and
        // the observer is dropped when the activity is destroyed.
        viewModel.getMemberAndWallet().observe(this, new Observer<MemberAndWalletBean>() {
            @Override
            public void onChanged(MemberAndWalletBean memberAndWalletBean) {
                onMemberAndWalletChanged(memberAndWalletBean);
            }
        });
    }

    /**
     * The bean's content is never inspected, so any emission, including null, opens
     * CompanyIdentificationActivity with type 0 and identify_step 2.
     */
    private void onMemberAndWalletChanged(@Nullable MemberAndWalletBean memberAndWalletBean) {
        // continue with the next identification step
        Intent intent = new Intent(context, CompanyIdentificationActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("identify_step", 2);
        context.startActivity(intent);
        // Finishing removes this summary from the back stack, so pressing Back on the next step
        // does not return here.
        finish();
    }

    @Override
    protected void showError(String error) {
        super.showError(error);
        // After the base class has handled the error, the raw string is mapped through
        // getErrorMessage and shown in a short toast.
        ToastUtils.showShortToast(getErrorMessage(error));
    }
}
