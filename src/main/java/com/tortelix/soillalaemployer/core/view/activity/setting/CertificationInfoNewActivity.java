/*
 * Shows certification details from the view model in a set of text views. initView sets the title
 * and asks the view model to load data using the session's cached value. An observer registered in
 * dataObserver receives the loaded bean and writes its fields into the bound text views. Card,
 * licence, account and phone values are masked before display.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * The type argument makes viewModel a PersonInforViewModel. Both the load request and the observed
 * LiveData come from it.
 */
public class CertificationInfoNewActivity extends AbsLifecycleActivity<PersonInforViewModel> {
  @BindView(R.id.tv_gz_name)
  TextView tvGzName;
  @BindView(R.id.tv_gz_yl_phone)
  TextView tvGzYlPhone;
  @BindView(R.id.tv_qy)
  TextView tvQy;
  @BindView(R.id.tv_tax_identification_number)
  TextView tvTaxIdentificationNumber;
  @BindView(R.id.tv_gz_ye_number)
  TextView tvGzYeNumber;
  @BindView(R.id.tv_gz_fr_number)
  TextView tvGzFrNumber;
  @BindView(R.id.tv_gz_fr_number_name)
  TextView tvGzFrNumberName;
  @BindView(R.id.tv_gz_fr_name)
  TextView tvGzFrName;
  @BindView(R.id.tv_gz_fr_card)
  TextView tvGzFrCard;
  @BindView(R.id.tv_gz_yl)
  TextView tvGzYl;
  @BindView(R.id.ll_company_authenica_info)
  LinearLayout llCompanyAuthenicaInfo;


  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    setTitleText("银行卡");
    loadInfo();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_certification_info_new;
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    // The observer is tied to this activity's lifecycle. Because the Observer is raw, each emitted
    // value arrives as Object and is cast to CertificationInfoBean.
    viewModel.getCertificationInfo().observe(this, new Observer() {
      @Override
      public void onChanged(@Nullable Object o) {
        showInfo((CertificationInfoBean) o);
      }

      public void showInfo(@Nullable CertificationInfoBean data) {
        CertificationInfoBean.DataBean bean = data.getData();
        // When the bean carries no DataBean, the views keep whatever text they had.
        if(bean != null){
          tvGzName.setText(bean.getUserName());
          // Licence, ID card, bank account and mobile values pass through maskNumber. User name,
          // legal person and bank name are shown unchanged.
          tvGzYeNumber.setText(maskNumber(bean.getBusinessLicense()));
          tvGzFrName.setText(bean.getLegalPerson());
          tvGzFrCard.setText(maskNumber(bean.getIdCardNo()));
          // The bank account goes into tvGzFrNumber and the bank name into tvGzFrNumberName.
          tvGzFrNumber.setText(maskNumber(bean.getBankAccount()));
          tvGzFrNumberName.setText(bean.getBank());
          tvGzYlPhone.setText(maskNumber(bean.getMobilePhone()));
        }
      }
    });
  }



  private void loadInfo() {
    // Nothing is returned here. The result reaches the screen through getCertificationInfo,
    // observed in dataObserver.
    viewModel.loadCertificationInfo(AppSession.cachedValue);
  }

  @Override
  protected boolean hasTitleBar() {
    return true;
  }

  // Hides the four characters that precede the last four behind asterisks
  private String maskNumber(String number) {
    // A null or empty input returns only the four asterisks.
    if(TextUtils.isEmpty(number)) return "****";

    StringBuffer temp = new StringBuffer(number);
    // The range is [length-8, length-4). For "12345678901" (11 chars) that is [3,7), giving
    // "123****8901".
    return temp.replace(number.length() - 8, number.length() - 4, "****").toString();
  }
}
