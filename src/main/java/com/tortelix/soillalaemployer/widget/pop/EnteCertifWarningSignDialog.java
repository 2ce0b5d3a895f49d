/*
 * Shows a centred, unanimated dialog that asks the user to finish an SMS check and to top up a
 * small amount into their virtual account from their company bank account. The dialog lists the
 * details of both accounts. When initViews runs, all of its text comes from
 * AppSession.getPersonInfo(), and the phrase naming the company bank is coloured with
 * R.color.color_ff9402 in the title. The constructor shows the dialog itself, so creating an
 * instance is enough to display it. The close icon only dismisses, while the confirm button first
 * calls the registered OnSureListener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.util.ClickUtils;

/**
 * @description 企业认证小额验证
 */
public class EnteCertifWarningSignDialog extends BaseDialog {
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.dk_name_tv)
    TextView dkNameTv;
    @BindView(R.id.dk_account_tv)
    TextView dkAccountTv;
    @BindView(R.id.dk_bank_name_tv)
    TextView dkBankNameTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    /**
     * Called when the confirm button is tapped; if it is null, that tap only closes the dialog.
     */
    private OnSureListener sureListener;

    public EnteCertifWarningSignDialog(@NonNull Context context) {
        super(context);
        // Stores the context in the inherited field, which initViews later uses to read the
        // highlight colour.
        this.context = context;
        setCanceledOnTouchOutside(false);
        // Comes after setCanceledOnTouchOutside, so outside taps are already disabled when the
        // dialog appears.
        show();
    }

    @Override
    protected void initViews() {
        String title = "请您按照渤海银行的短信提示，完成短信验证以及使用企业" + AppSession.getPersonInfo().getBankName() + "对下方您的星河的虚拟账户充值小额金额以激活您的账户。";
        SpannableString spannableString = new SpannableString(title);
        String titleKeyword = "企业" + AppSession.getPersonInfo().getBankName();
        // The keyword is built from the same bank name that is inside the title, and no earlier
        // part of the title contains the keyword's prefix, so indexOf finds this spot. For a
        // four-character bank name, the coloured span covers six characters starting at
        // titleIndex.
        int titleIndex = title.indexOf(titleKeyword);
        int secondEnd = titleIndex + titleKeyword.length();
        // SPAN_EXCLUSIVE_INCLUSIVE means any text inserted right after the keyword would also take
        // the colour, while text inserted before it would not.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff9402)), titleIndex, secondEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        titleTv.setText(spannableString);

        // The first three rows show AccountName, BankNumber and BankName. The three rows below
        // pair the same AccountName with AccountBankNumber and AccountBankName.
        ViewUtils2.setTextOrEmpty(dkNameTv, AppSession.getPersonInfo().getAccountName());
        ViewUtils2.setTextOrEmpty(dkAccountTv, AppSession.getPersonInfo().getBankNumber());
        ViewUtils2.setTextOrEmpty(dkBankNameTv, AppSession.getPersonInfo().getBankName());

        ViewUtils2.setTextOrEmpty(nameTv, AppSession.getPersonInfo().getAccountName());
        ViewUtils2.setTextOrEmpty(accountTv, AppSession.getPersonInfo().getAccountBankNumber());
        ViewUtils2.setTextOrEmpty(bankNameTv, AppSession.getPersonInfo().getAccountBankName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_warning_sign;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected boolean isWindowAnimated() {
        return false;
    }

    public void setOnClickConfirmListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    @OnClick({R.id.close_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // A tap that ClickUtils.isFastClick() reports as too fast is ignored before either branch
        // runs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.sure_tv:
                if (sureListener != null) {
                    sureListener.onSure();
                }
                // Dismissal comes after the callback, so the listener runs while the dialog is
                // still showing.
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnSureListener {
        /**
         * 确认点击事件
         */
        void onSure();
    }
}
