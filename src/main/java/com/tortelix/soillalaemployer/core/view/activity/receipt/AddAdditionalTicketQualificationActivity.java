/*
 * Drives a qualification form with six text inputs and a screen that moves through four states
 * kept in step: adding, awaiting review, rejected and approved. initView styles the title bar and
 * calls updateStepView, which shows the one panel matching step and sets the action button's text
 * and visibility. Taps arrive at onViewClicked; the action button runs submitIfValid, which needs
 * all six inputs filled and the agreement ticked before switching the screen to awaiting review.
 * The agreement tick is the agreed flag, flipped by toggleAgreement along with its icon
 * background.
 */
package com.tortelix.soillalaemployer.core.view.activity.receipt;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class AddAdditionalTicketQualificationActivity extends AbsLifecycleActivity<CommonModel> {


    @BindView(R.id.add_pic_qua_add_rl)
    RelativeLayout addPicQuaAddRl;
    @BindView(R.id.add_pic_qua_dsh_rl)
    RelativeLayout addPicQuaDshRl;
    @BindView(R.id.add_pic_qua_wtg_rl)
    RelativeLayout addPicQuaWtgRl;
    @BindView(R.id.add_pic_qua_shtg_rl)
    RelativeLayout addPicQuaShtgRl;
    @BindView(R.id.add_tic_qua_unit_edit)
    EditText addTicQuaUnitEdit;
    @BindView(R.id.add_tic_qua_sbm_edit)
    EditText addTicQuaSbmEdit;
    @BindView(R.id.add_tic_qua_zcdz_edit)
    EditText addTicQuaZcdzEdit;
    @BindView(R.id.add_tic_qua_zcdh_edit)
    EditText addTicQuaZcdhEdit;
    @BindView(R.id.add_tic_qua_khyh_edit)
    EditText addTicQuaKhyhEdit;
    @BindView(R.id.cadd_tic_qua_yhzh_edit)
    EditText caddTicQuaYhzhEdit;
    @BindView(R.id.add_tic_qua_add)
    LinearLayout addTicQuaAdd;
    @BindView(R.id.add_tic_qua_dsh_rl)
    RelativeLayout addTicQuaDshRl;
    @BindView(R.id.add_tic_qua_qr_iv)
    ImageView addTicQuaQrIv;
    @BindView(R.id.add_tic_qua_add_rzs)
    TextView addTicQuaAddRzs;
    @BindView(R.id.add_tic_qua_add_xyb)
    TextView addTicQuaAddXyb;
    @BindView(R.id.add_tic_qua_add_xg)
    TextView addTicQuaAddXg;
    @BindView(R.id.add_tic_qua_add_sc)
    TextView addTicQuaAddSc;
    @BindView(R.id.add_tic_qua_add_ddsh)
    LinearLayout addTicQuaAddDdsh;
    /**
     * Only 0 to 3 have a branch in updateStepView; any other value leaves the views as they are.
     * Code in this class only ever moves it from 0 to 1, in submitIfValid.
     */
    public int step = 0;//0=添加  1=待审核 2=未通过 3=审核通过
    private int pendingIndex = 0;

    /**
     * Starts ticked; submitIfValid refuses to move on while this is false.
     */
    boolean agreed = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_addition_tic_qua;
    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    public void initView(Bundle bundle) {
        // The title text, color and back icon are set after initTitleBar, and updateStepView then
        // draws the panels for the current step, the add panel while step is still 0.
        super.initView(bundle);
        initTitleBar();
        setTitleText("添加增票资质");
        setTitleTextColor(ContextCompat.getColor(this, R.color.color_333333));
        setBackIcon(R.mipmap.back);
        updateStepView();
    }

    // 根据当前 step 切换显示
    private void updateStepView() {
        // Each branch shows exactly one of the four add_pic panels and hides the other three.
        if (step == 0) {// 添加
            addPicQuaAddRl.setVisibility(View.VISIBLE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            // Only the adding step labels the action button as next; every other step gives it the
            // add_tic_qua_sc text.
            addTicQuaAddXyb.setText(getResources().getString(R.string.next));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        } else if (step == 1) {// 待审核
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.VISIBLE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            // While awaiting review the action button is hidden and the addTicQuaAddDdsh block is
            // shown in its place.
            addTicQuaAddXyb.setVisibility(View.GONE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.VISIBLE);
        } else if (step == 2) {// 未通过
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.VISIBLE);
            addPicQuaShtgRl.setVisibility(View.GONE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        } else if (step == 3) {// 审核通过
            addPicQuaAddRl.setVisibility(View.GONE);
            addPicQuaDshRl.setVisibility(View.GONE);
            addPicQuaWtgRl.setVisibility(View.GONE);
            addPicQuaShtgRl.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setVisibility(View.VISIBLE);
            addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
            addTicQuaAddDdsh.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.add_tic_qua_qr_iv, R.id.add_tic_qua_add_rzs, R.id.add_tic_qua_add_xyb, R.id.add_tic_qua_add_xg, R.id.add_tic_qua_add_sc})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick flags are ignored, on top of the debouncing the binding
        // class already applies.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_tic_qua_qr_iv://同意并已经阅读     协议
                toggleAgreement();
                break;
            case R.id.add_tic_qua_add_rzs://认证室
                PhoneUtils.callService(context);
                break;
            case R.id.add_tic_qua_add_xyb://验证并 下一步
                submitIfValid();
                break;
            case R.id.add_tic_qua_add_xg:
                break;
            case R.id.add_tic_qua_add_sc:
                break;
        }
    }

    private void submitIfValid() {
        // Fields are checked in order and the first empty one ends the method with no message; the
        // phone field is read through getPhoneText, the other five through getInputText.
        if (TextUtils.isEmpty(EditTextUtils.getInputText(addTicQuaUnitEdit))) return;
        if (TextUtils.isEmpty(EditTextUtils.getInputText(addTicQuaSbmEdit))) return;
        if (TextUtils.isEmpty(EditTextUtils.getInputText(addTicQuaZcdzEdit))) return;
        if (TextUtils.isEmpty(EditTextUtils.getPhoneText(addTicQuaZcdhEdit))) return;
        if (TextUtils.isEmpty(EditTextUtils.getInputText(addTicQuaKhyhEdit))) return;
        if (TextUtils.isEmpty(EditTextUtils.getInputText(caddTicQuaYhzhEdit))) return;
        // The agreement is checked only after all six fields pass, so an empty field ends the
        // method before this toast can appear.
        if (!agreed) {
            ToastUtils.show("请先同意《增票资格认证书》");
            return;
        }
        // Moves to awaiting review and sets the same views updateStepView sets for step 1, without
        // calling it.
        step = 1;
        addPicQuaAddRl.setVisibility(View.GONE);
        addPicQuaDshRl.setVisibility(View.VISIBLE);
        addPicQuaWtgRl.setVisibility(View.GONE);
        addPicQuaShtgRl.setVisibility(View.GONE);
        addTicQuaAddXyb.setVisibility(View.GONE);
        addTicQuaAddXyb.setText(getResources().getString(R.string.add_tic_qua_sc));
        addTicQuaAddDdsh.setVisibility(View.VISIBLE);
    }

    private void toggleAgreement() {
        // XOR with true flips the flag: from the starting true, a first tap gives false and the
        // yellow-white circle, and a second gives true and the orange circle again.
        agreed ^= true;
        if (agreed) {
            addTicQuaQrIv.setBackgroundResource(R.drawable.shape_circle_orange);
        } else {
            addTicQuaQrIv.setBackgroundResource(R.drawable.shape_circle_yellow_white);
        }
    }

}
