/*
 * Dialog for choosing between personal (type 0) and company (type 1) verification and opening the
 * chosen flow. The constructor stores a preset type and shows the dialog. initViews reads that
 * preset: with -1 the choice stays open and ok is disabled, and otherwise the choice is fixed, the
 * other option is hidden and ok is relabeled. Tapping an image selects its type and enables ok. ok
 * opens the matching flow through PhoneUtils and closes the dialog, and cancel resets the choice
 * and closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.util.ClickUtils;

/**
 * 认证选择框
 */

public class CertificationSelectDialog extends BaseDialog {

    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.information_hint)
    TextView informationHint;
    @BindView(R.id.person_img)
    ImageView personImg;
    @BindView(R.id.company_img)
    ImageView companyImg;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.company_identify_ll)
    LinearLayout companyIdentifyLl;
    @BindView(R.id.person_identify_ll)
    LinearLayout personIdentifyLl;

    /**
     * Current choice, -1 meaning none. The image taps set it, and initViews copies a preset into
     * it; ok reads it to pick the flow.
     */
    private int selectedType = -1;//0,实名认证。1，企业认证
    /**
     * Only -1, 0 and 1 have their own layout branches. For example, a preset of 2 takes the preset
     * branch without hiding either option, and ok then opens the company flow.
     */
    private int initialType = -1;//-1 为未指定，0，实名认证。1，企业认证
    private Context mContext;

    public CertificationSelectDialog(@NonNull Context context, int type) {
        super(context);
        this.mContext = context;
        // Assigned after super(context), and initViews reads this field, so its value depends on
        // initViews running after the assignment.
        initialType = type;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_certification_select;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // With no preset, ok stays disabled, so the ok case cannot run until an image tap picks a
        // type.
        if (initialType == -1) {
            ok.setEnabled(false);
        } else {
            selectedType = initialType;
            hint.setText("请继续完成身份认证");
            // A preset removes the extra information line and changes the heading, because the
            // choice is no longer open.
            informationHint.setVisibility(View.GONE);

            if (selectedType == 0) {
                companyIdentifyLl.setVisibility(View.GONE);
                // Fresh wrap_content params replace whatever the person container had, including
                // its left margin, once the company option is gone.
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                para.leftMargin = 0;
                personIdentifyLl.setLayoutParams(para);
                personImg.setImageResource(R.mipmap.person_identify_select);
            } else if (selectedType == 1) {
                personIdentifyLl.setVisibility(View.GONE);
                companyImg.setImageResource(R.mipmap.company_identify_select);
            }
            // Gives ok the same highlighted background and text colour that an image tap applies.
            ok.setBackground(mContext.getDrawable(R.drawable.shape_ffd169_43));
            ok.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            ok.setText("继续认证");
        }
    }


    @OnClick({R.id.cancel, R.id.company_img, R.id.ok, R.id.person_img})
    public void onViewClicked(View view) {
        // Fast repeat taps are ignored for all four views.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.cancel:

                // The choice is reset before the dialog closes.
                selectedType = -1;
                dismiss();
                break;
            case R.id.company_img:

                // Re-tapping the selected option returns early, so its images and the ok styling
                // are left unchanged.
                if (selectedType == 1) return;
                selectedType = 1;
                personImg.setImageResource(R.mipmap.person_identify_default);
                companyImg.setImageResource(R.mipmap.company_identify_select);
                // The first pick enables ok; later picks re-apply the same state.
                ok.setEnabled(true);
                ok.setBackground(mContext.getDrawable(R.drawable.shape_ffd169_43));
                ok.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                break;
            case R.id.person_img:
                if (selectedType == 0) return;
                selectedType = 0;
                personImg.setImageResource(R.mipmap.person_identify_select);
                companyImg.setImageResource(R.mipmap.company_identify_default);
                ok.setEnabled(true);
                ok.setBackground(mContext.getDrawable(R.drawable.shape_ffd169_43));
                ok.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                break;
            case R.id.ok:
                // Any value other than 0 goes to the company flow. -1 normally cannot reach here,
                // because ok stays disabled until a type is picked.
                if (selectedType == 0) {
                    PhoneUtils.openRealNameAuth(mContext);
                } else {
                    PhoneUtils.openCompanyAuth(mContext);
                }
                dismiss();
                break;
        }
    }
}
