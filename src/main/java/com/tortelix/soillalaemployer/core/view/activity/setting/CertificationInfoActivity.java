/*
 * Shows the current user's verification details. initView(Bundle) titles the screen from the
 * session's confirm type, and loadData asks the view model for the info using
 * AppSession.cachedValue. The observer registered in dataObserver renders each result. It picks
 * personal or company fields from the data itself, by whether a legal person is present, and masks
 * identity, bank, licence and phone numbers through maskNumber.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 认证信息
 */
public class CertificationInfoActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    /**
     * 个人认证信息
     */
    @BindView(R.id.ll)
    LinearLayout llPersonInfo;
    /**
     * 姓名
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 证件号
     */
    @BindView(R.id.tv_card)
    TextView tvCard;
    /**
     * 银行卡号
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * 手机号
     */
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * 企业认证信息
     */
    @BindView(R.id.ll_company_authenica_info)
    LinearLayout llCompanyInfo;

    /**
     * 税务号
     */
    @BindView(R.id.tv_tax_identification_number)
    TextView tvTaxIndentNum;

    /**
     * 工商名称
     */
    @BindView(R.id.tv_gz_name)
    TextView tvGzName;
    /**
     * 工商营业执照号
     */
    @BindView(R.id.tv_gz_ye_number)
    TextView tvGzYeNumber;
    /**
     * 法人姓名
     */
    @BindView(R.id.tv_gz_fr_name)
    TextView tvGzFrName;
    /**
     * 法人身份证号
     */
    @BindView(R.id.tv_gz_fr_card)
    TextView tvGzFrCard;
    /**
     * 法人银行卡号
     */
    @BindView(R.id.tv_gz_fr_number)
    TextView tvGzFrNumber;
    /**
     * 开户银行
     */
    @BindView(R.id.tv_gz_fr_number_name)
    TextView tvGzFrNumberName;
    /**
     * 预留手机号
     */
    @BindView(R.id.tv_gz_yl_phone)
    TextView tvGzYlPhone;
    /**
     * 预留
     */
    @BindView(R.id.tv_gz_yl)
    TextView tvGzYl;

    private int type = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        // Type 1 titles the screen as personal and 2 as company; any other value leaves the title
        // unset.
        int confirmType = AppSession.getPersonInfo().getConfirmType();
        if (confirmType == 1) {
            setTitleText("个人认证");
        } else if (confirmType == 2) {
            setTitleText("企业认证");
        }

    }

    /**
     * Results come back through the holder returned by getCertificationInfo, which dataObserver
     * observes.
     */
    protected void loadData() {
        viewModel.loadCertificationInfo(AppSession.cachedValue);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is active and the observer is dropped when it is destroyed.
        viewModel.getCertificationInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object obj) {
                bindInfo((CertificationInfoBean) obj);
            }

            // Renders one response into whichever section matches its data.
            public void bindInfo(@Nullable CertificationInfoBean bean) {
                CertificationInfoBean.DataBean data = bean.getData();
                // When data is null, both sections keep their current state. Otherwise an empty or
                // missing legal person marks the record as personal, and anything else as company.
                // This choice follows the data, not the session confirm type used for the title.
                if (data != null) {
                    //判断是企业认证还是个人认证
                    if(TextUtils.isEmpty(data.getLegalPerson())){
                        //个人认证
                        llPersonInfo.setVisibility(View.VISIBLE);
                        // Exactly one of the two sections is visible. The personal section shows
                        // the name plus masked id card, bank account and phone.
                        llCompanyInfo.setVisibility(View.GONE);
                        //用户姓名
                        tvName.setText(data.getUserName());
                        //身份证号
                        tvCard.setText(maskNumber(data.getIdCardNo()));
                        //银行卡号
                        tvNumber.setText(maskNumber(data.getBankAccount()));
                        //手机号
                        tvPhone.setText(maskNumber(data.getMobilePhone()));
                    }else{
                        //企业认证
                        llPersonInfo.setVisibility(View.GONE);
                        // The company section reuses userName as the business name and idCardNo as
                        // the legal person's id card, alongside the bank name and masked account
                        // and phone.
                        llCompanyInfo.setVisibility(View.VISIBLE);
                        //工商名称
                        tvGzName.setText(data.getUserName());
                        //工商营业执照号
                        tvGzYeNumber.setText(maskNumber(data.getBusinessLicense()));
                        //法人姓名
                        tvGzFrName.setText(data.getLegalPerson());
                        //法人身份证号
                        tvGzFrCard.setText(maskNumber(data.getIdCardNo()));
                        //法人银行卡号
                        tvGzFrNumber.setText(maskNumber(data.getBankAccount()));
                        //开户银行
                        tvGzFrNumberName.setText(data.getBank());
                        //税务号
                        tvTaxIndentNum.setText(data.getBusinessLicense());
                        //预留手机号
                        tvGzYlPhone.setText(maskNumber(data.getMobilePhone()));


                    }
                }
            }
        });
    }

    /**
     * 隐藏号码
     */
    private String maskNumber(String number) {
        // Empty or null input yields four asterisks, so a field without data still shows a masked
        // placeholder.
        if (TextUtils.isEmpty(number)) {
            return "****";
        }

        // Replaces the four characters just before the last four. An 11-digit phone keeps its
        // first 3 and last 4 with indices 3 to 6 masked; an 18-character id keeps its first 10 and
        // last 4. Input needs at least 8 characters for the start index to be non-negative.
        return new StringBuffer(number).replace(number.length() - 8, number.length() - 4, "****").toString();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
