/*
 * Consent dialog for the privacy terms and user agreement; it can't be cancelled and is shown as
 * soon as it is constructed. initViews bolds the document titles in the first paragraph. In the
 * second paragraph it makes the two titles orange, underlined and tappable, each opening its
 * document through PhoneUtils. The disagree and agree buttons report to an AgreementListener set
 * with setOnClick. Agreeing also passes 1 to UserSessionManager.clickAgreementIndex and closes the
 * dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.event.UserSessionManager;

public class AgreementDialog extends BaseDialog {

    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.tv_in)
    TextView tvIn;

    private AgreementListener listener;

    public AgreementDialog(@NonNull Context context) {
        super(context);
        // The dialog is shown right away, so a caller's setOnClick runs after show() returns;
        // button clicks before that find no listener.
        show();
    }

    @Override
    protected void initViews() {
        setCancelable(false);
        // The bold ranges below are character offsets into this exact text. Each is six characters
        // long, the length of a four-character title with its 《 》 marks, so any change to the
        // wording shifts them.
        SpannableString spannableString = new SpannableString("我们深知个人隐私的重要性，在您使用我们的产品和服务时所提供的个人信息将只用于本《隐私条款》中规定的用途。为了您更好的使用本APP，请您在使用前仔细阅读并确认您已经充分理解本《隐私条款》的内容，同时了解我们的《用户协议》。");
        //隐私条款
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 39, 45,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //隐私条款
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 86, 92,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //用户协议
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 103, 109,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvText.setText(spannableString);

        // Offsets 4 to 10 cover 《隐私条款》, with 《 at index 4 and 》 at index 9. Offsets 11 to 17 cover
        // 《用户协议》. The 和 at index 10 stays plain.
        SpannableString spannableString2 = new SpannableString("如您同意《隐私条款》和《用户协议》，请点击“同意”开始使用我们的产品和服务。");

        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8C16")), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//隐私条款
        spannableString2.setSpan(new UnderlineSpan(), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//隐私条款设置下划线
        spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8C16")), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用户协议
        spannableString2.setSpan(new UnderlineSpan(), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用户协议设置下划线
        // The clickable spans cover the same ranges as the colour and underline spans. Flag 0
        // opens the privacy terms and flag 1 the user agreement.
        spannableString2.setSpan(new AgreementLinkSpan(context, 0), 4, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//隐私条款
        spannableString2.setSpan(new AgreementLinkSpan(context, 1), 11, 17, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//用户协议

        tvTextTwo.setText(spannableString2);
        // LinkMovementMethod sends taps inside tvTextTwo to the ClickableSpan under the touch;
        // without it the spans are drawn but don't respond.
        tvTextTwo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tv_out, R.id.tv_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out:
                if (listener != null) {
                    // Disagree leaves the dialog open; the listener decides what happens next.
                    listener.onDisagree();
                }
                break;
            case R.id.tv_in:
                // Agree calls onAgree, records the click and dismisses only when a listener is
                // set; with no listener the tap has no effect.
                if (listener != null) {
                    listener.onAgree();
                    UserSessionManager.getInstance.clickAgreementIndex(context, 1);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setOnClick(AgreementListener agreementListener) {
        this.listener = agreementListener;
    }

    /**
     * ClickableSpan that opens one of the two documents according to its flag; any other flag
     * value does nothing. It keeps the context passed at construction for the PhoneUtils call.
     */
    class AgreementLinkSpan extends ClickableSpan {
        Context context;
        int flag;

        public AgreementLinkSpan(Context context, int flag) {
            this.context = context;
            this.flag = flag;
        }

        /**
         * The superclass sets the link colour and underline from the TextView's defaults. This
         * override then replaces the colour with the same orange used by the colour spans.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FA8C16"));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {
            switch (flag) {
                case 0:
                    PhoneUtils.openPrivacyTerms(context);
                    break;
                case 1:
                    PhoneUtils.openUserAgreement(context);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
