/*
 * Lets the user edit a project's trips per vehicle per shift and the number of vehicles wanted at
 * each site, then submits the changes. initView reads the project detail from the intent. fillData
 * fills the header, inflates one row per site into llItem, and attaches watchers and plus/minus
 * handlers that keep each value in bounds and switch the button icons. Row i of llItem is matched
 * to siteInfoList entry i both when filling and when submitting. The confirm button starts
 * disabled and is enabled once a watcher sees a value that differs from the loaded one.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @ Describe 修改需求车辆
 */
public class ModifyVehicleActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.tv_vehicle_num)
    TextView tvVehicleNum;

    @BindView(R.id.iv_minus)
    ImageView ivMinus;

    @BindView(R.id.et_num)
    EditText etNum;

    @BindView(R.id.iv_plus)
    ImageView ivPlus;

    @BindView(R.id.tv_route)
    TextView tvRoute;

    @BindView(R.id.ll_item)
    LinearLayout llItem;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.tv_sure)
    TextView tvSure;

    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Project detail passed in the intent under "projectDetail". Its ids and loaded route count
     * are used on submit and by etNum's watcher.
     */
    ProjectDetailBean.DataBean projectDetail;
    /**
     * Starts empty but is replaced in fillData by the detail's query result, which may be null.
     * Entry i describes llItem child i.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("修改需求车辆");
        // If the extra is absent, fillData skips all header and row filling but still attaches
        // etNum's listeners.
        projectDetail = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("projectDetail");
        fillData(projectDetail);
    }

    private void fillData(ProjectDetailBean.DataBean projectDetail) {
        if (projectDetail != null) {
            // Shows received over estimated; for example, 2 received of 5 estimated gives
            // "(2/5)辆".
            tvVehicleNum.setText("(" + projectDetail.getReceivingMachineCount() + "/" + this.projectDetail.getProjectEstimateMachineCount() + ")辆");
            // etNum's watcher is attached only at the end of this method, so this setText does not
            // run it, and the switch below sets the icons instead.
            etNum.setText(projectDetail.getEstimateRouteCount() + "");
            // A route count of 0 or 1 greys the minus icon, and 99, the cap used by increaseCount,
            // greys the plus icon. Other values show both icons active.
            switch (projectDetail.getEstimateRouteCount()) {
                case 0:
                case 1:
                    ivMinus.setImageResource(R.mipmap.jian_b);
                    ivPlus.setImageResource(R.mipmap.zhen_a);
                    break;
                case 99:
                    ivPlus.setImageResource(R.mipmap.zhen_b);
                    ivMinus.setImageResource(R.mipmap.jian_a);
                    break;
                default:
                    ivPlus.setImageResource(R.mipmap.zhen_a);
                    ivMinus.setImageResource(R.mipmap.jian_a);
                    break;
            }
            siteInfoList = projectDetail.getQueryResult();
            if (siteInfoList != null && !siteInfoList.isEmpty()) {
                // All rows are inflated first and then filled by index. This assumes llItem had no
                // children before, so that child i lines up with site i.
                for (int i = 0; i < siteInfoList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_vehicle, null);
                    llItem.addView(linearLayout);
                }
                for (int i = 0; i < siteInfoList.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) llItem.getChildAt(i);
                    TextView tvSite = linearLayout.findViewById(R.id.tv_site);
                    TextView tvProjectName = linearLayout.findViewById(R.id.tv_project_name);
                    TextView tvProjectAddress = linearLayout.findViewById(R.id.tv_project_address);
                    TextView tvCurrentVehicle = linearLayout.findViewById(R.id.tv_current_vehicle);
                    TextView tvTakeRoute = linearLayout.findViewById(R.id.tv_take_route);
                    EditText etVehicleNum = linearLayout.findViewById(R.id.et_vehicle_num);
                    // These row-local views shadow the activity's header ivMinus and ivPlus
                    // fields, so the row listeners below act on the row's own icons.
                    ImageView ivMinus = linearLayout.findViewById(R.id.iv_minus);
                    ImageView ivPlus = linearLayout.findViewById(R.id.iv_plus);
                    // Values 1 and 2 each get their own label; any other value, including 0, gets
                    // the third.
                    if (siteInfoList.get(i).getWithOrWithoutSite() == 1) {
                        tvSite.setText("消纳场");

                    } else if (siteInfoList.get(i).getWithOrWithoutSite() == 2) {
                        tvSite.setText("回填口");
                    } else {
                        tvSite.setText("回收口");
                    }
                    tvProjectName.setText(siteInfoList.get(i).getSiteName());
                    tvProjectAddress.setText(siteInfoList.get(i).getSiteAddress());
                    tvCurrentVehicle.setText(siteInfoList.get(i).getReceivedMachineCount() + "辆");
                    tvTakeRoute.setText(siteInfoList.get(i).getRouteCount() + "趟");
                    etVehicleNum.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            EditTextUtils.handleFocus(etVehicleNum);
                        }
                    });

                    // Captured per row so that each row's watcher and buttons compare against that
                    // site's own received count and loaded estimate.
                    final int receivedCout = siteInfoList.get(i).getReceivedMachineCount();
                    final int projEs = siteInfoList.get(i).getEstimateMachineCount();
                    // Both icons are set active here only when fewer vehicles are received than
                    // estimated. The watcher run by the setText below then sets the icons again
                    // from the loaded value.
                    if (siteInfoList.get(i).getReceivedMachineCount() < siteInfoList.get(i).getEstimateMachineCount()) {
                        ivMinus.setImageResource(R.mipmap.jian_a);
                        ivPlus.setImageResource(R.mipmap.zhen_a);
                    }

                    // The watcher is added before the setText at 261, so loading the site's
                    // estimate already runs through it; that value equals projEs, so loading alone
                    // never enables tvSure unless the estimate is below the received count.
                    etVehicleNum.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The icons follow the typed value: 1 greys minus, and 999, the row
                            // cap used by the plus button, greys plus. The caret moves to the end
                            // after every change, including the watcher's own setText calls.
                            if (s.length() > 0) {
                                int num = Integer.parseInt(s.toString());
                                switch (num) {
                                    case 1:
                                        ivMinus.setImageResource(R.mipmap.jian_b);
                                        ivPlus.setImageResource(R.mipmap.zhen_a);
                                        break;
                                    case 999:
                                        ivPlus.setImageResource(R.mipmap.zhen_b);
                                        ivMinus.setImageResource(R.mipmap.jian_a);
                                        break;
                                    default:
                                        ivPlus.setImageResource(R.mipmap.zhen_a);
                                        ivMinus.setImageResource(R.mipmap.jian_a);
                                        break;
                                }
                            }
                            etVehicleNum.setSelection(s.length());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (TextUtils.isEmpty(s.toString())) {
                                return;
                            }
                            String orignalNum = etVehicleNum.getText().toString().trim();
                            /**
                             * 当 输入的占辆数小于实际占辆数的时候，及时止损到减号按钮
                             */
                            if (Integer.parseInt(orignalNum) <= receivedCout || Integer.parseInt(orignalNum) == 1) {
                                ivMinus.setImageResource(R.mipmap.jian_b);
                            }
                            // A value below the site's received count is replaced by the larger of
                            // the site's estimate and its received count. For example, with 3
                            // received, an estimate of 5 and 2 typed, the field becomes 5.
                            if (Integer.parseInt(orignalNum) < receivedCout) {

                                ToastUtils.showShortToast("输入的车辆数不能小于需求车辆数");
                                etVehicleNum.setText("" + Math.max(projEs, receivedCout));
                                // Returning here skips the leading-zero and enable checks for the
                                // rejected value. The replacement text runs this watcher again and
                                // is checked on its own.
                                return;
                            }
                            /**
                             * 过滤输入
                             */
                            if (orignalNum.length() > 0 && orignalNum.startsWith("0")) {
                                // Text starting with "0" is replaced by "1", which runs this
                                // watcher again for the new text. The rest of this call still
                                // works on the old parsed value.
                                etVehicleNum.setText("1");
                            }
                            // The confirm button is enabled once the row differs from the site's
                            // loaded estimate. Nothing here disables it again if the value is
                            // changed back.
                            if (Integer.parseInt(orignalNum) != projEs) {
                                tvSure.setEnabled(true);
                                tvSure.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                            }

                        }
                    });

                    // Runs the watcher above with the loaded estimate, which sets the icons. If
                    // the estimate is below the received count, the watcher replaces it with the
                    // received count.
                    etVehicleNum.setText("" + siteInfoList.get(i).getEstimateMachineCount());

                    // Minus never goes below the site's received count; at that value a tap only
                    // greys the icon. For example, with 3 received, 5 becomes 4, then 3 with minus
                    // greyed, and a further tap does nothing.
                    ivMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(etVehicleNum.getText().toString())) {
                                return;
                            }
                            int orignalNum = Integer.parseInt(etVehicleNum.getText().toString());
                            if (orignalNum == receivedCout) {
                                ivMinus.setImageResource(R.mipmap.jian_b);
                                return;
                            }
                            orignalNum -= 1;
                            // This setText also runs the row watcher, which sets the icons before
                            // the switch below sets them again.
                            etVehicleNum.setText("" + orignalNum);
                            switch (orignalNum) {
                                case 1:
                                case 0:
                                    ivMinus.setImageResource(R.mipmap.jian_b);
                                    ivPlus.setImageResource(R.mipmap.zhen_a);
                                    break;
                                default:
                                    ivMinus.setImageResource(R.mipmap.jian_a);
                                    ivPlus.setImageResource(R.mipmap.zhen_a);
                                    break;

                            }

                            if (orignalNum == receivedCout) {
                                ivMinus.setImageResource(R.mipmap.jian_b);
                            }
                        }
                    });
                    // Plus stops at 999. For example, 998 becomes 999 and greys the plus icon, and
                    // further taps return early.
                    ivPlus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(etVehicleNum.getText().toString())) {
                                return;
                            }
                            int orignalNum = Integer.parseInt(etVehicleNum.getText().toString());
                            if (orignalNum == 999) {
                                return;
                            }
                            orignalNum += 1;
                            etVehicleNum.setText("" + orignalNum);
                            switch (orignalNum) {
                                case 999:
                                    ivPlus.setImageResource(R.mipmap.zhen_b);
                                    ivMinus.setImageResource(R.mipmap.jian_a);
                                    break;
                                default:
                                    ivPlus.setImageResource(R.mipmap.zhen_a);
                                    ivMinus.setImageResource(R.mipmap.jian_a);
                                    break;
                            }
                        }
                    });
                }
            }
        }

        etNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etNum);
            }
        });

        // Follows the same pattern as the row watchers but for trips per shift. The upper icon
        // bound is 99, and the project's loaded route count is the reference for enabling the
        // confirm button.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    int num = Integer.parseInt(s.toString());
                    switch (num) {
                        case 1:
                            ivMinus.setImageResource(R.mipmap.jian_b);
                            ivPlus.setImageResource(R.mipmap.zhen_a);
                            break;
                        case 99:
                            ivPlus.setImageResource(R.mipmap.zhen_b);
                            ivMinus.setImageResource(R.mipmap.jian_a);
                            break;
                        default:
                            ivPlus.setImageResource(R.mipmap.zhen_a);
                            ivMinus.setImageResource(R.mipmap.jian_a);
                            break;
                    }
                }
                etNum.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                String orignalNum = etNum.getText().toString().trim();
                /**
                 * 过滤输入
                 */
                if (orignalNum.length() > 0 && orignalNum.startsWith("0")) {
                    // A leading zero becomes "1", which runs this watcher again with the new text.
                    // The comparison below still uses the old parsed value; for example, "0"
                    // compared with a loaded count of 3 enables the button.
                    etNum.setText("1");
                }
                if (Integer.parseInt(orignalNum) != projectDetail.getEstimateRouteCount()) {
                    tvSure.setEnabled(true);
                    tvSure.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                }
            }
        });
        // Runs after every setText made while loading, so the button starts disabled whatever the
        // watchers did during filling. Only the enabled state is reset here, not any background
        // the watchers may have set.
        tvSure.setEnabled(false);
    }


    /**
     * Steps the trips-per-shift field down by one with a floor of 1, and leaves empty text alone.
     * For example, 2 becomes 1 and greys the minus icon, and at 1 the call returns without change.
     * The setText also runs etNum's watcher.
     */
    private void decreaseCount(EditText editText, ImageView decreeImageView, ImageView plusImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int orignalNum = Integer.parseInt(editText.getText().toString());
        if (orignalNum == 1) {
            return;
        }
        orignalNum -= 1;
        editText.setText("" + orignalNum);
        switch (orignalNum) {
            case 1:
            case 0:
                decreeImageView.setImageResource(R.mipmap.jian_b);
                plusImageView.setImageResource(R.mipmap.zhen_a);
                break;
            default:
                decreeImageView.setImageResource(R.mipmap.jian_a);
                plusImageView.setImageResource(R.mipmap.zhen_a);
                break;

        }
    }

    /**
     * Steps the trips-per-shift field up by one with a cap of 99, greying the plus icon when 99 is
     * reached. Empty text is left alone.
     */
    private void increaseCount(EditText editText, ImageView deerceImageView, ImageView plusImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int orignalNum = Integer.parseInt(editText.getText().toString());
        if (orignalNum == 99) {
            return;
        }
        orignalNum += 1;
        editText.setText("" + orignalNum);
        switch (orignalNum) {
            case 99:
                plusImageView.setImageResource(R.mipmap.zhen_b);
                deerceImageView.setImageResource(R.mipmap.jian_a);
                break;
            default:
                plusImageView.setImageResource(R.mipmap.zhen_a);
                deerceImageView.setImageResource(R.mipmap.jian_a);
                break;
        }
    }


    /**
     * Asks for confirmation when some site rows are empty or zero. The missing count is the number
     * of sites minus the filled rows; for example, 3 sites with 2 filled shows 1. Cancel does
     * nothing further here, while confirm sends the request already built, which lists only the
     * filled rows.
     */
    private void showUnfilledHint(HashMap<String, Object> hashMap, final List<String> vehicleList) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(ModifyVehicleActivity.this);
        commonHintDialog.show();
        commonHintDialog.setContent("温馨提示", "当前还缺" + (siteInfoList.size() - vehicleList.size()) + "个泥口的需求车辆数未填写，是否确认继续，确认继续后系统默认您不需要为该泥口匹配其他更多车辆！", false);
        commonHintDialog.setCancelText("马上填写");
        commonHintDialog.setCancelTextColor(R.color.color_333333);
        commonHintDialog.setConfirmText("确认继续");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                showLoading();
                // Uses the same request and success handling as the direct submit in onClick; on
                // success the activity finishes.
                viewModel.request(viewModel.getApiService().updateOrderRefSiteMachineCount(AppSession.getCachedValue(), hashMap), new ValueCallback<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        ToastUtils.showLongToast("需求车辆数修改成功");
                        ModifyVehicleActivity.this.finish();

                    }
                });
            }
        });
    }

    /**
     * Validates only the trips-per-shift field: empty text and exactly "0" are rejected with a
     * toast. Site rows are checked separately in onClick.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etNum.getText().toString())) {
            ToastUtils.showLongToast("请输入预计每车每班趟数");
            return false;
        }
        if ("0".equals(etNum.getText().toString())) {
            ToastUtils.showLongToast("预计每车每班趟数要大于零");
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_minus, R.id.iv_plus, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                decreaseCount(etNum, ivMinus, ivPlus);
                break;
            case R.id.iv_plus:
                increaseCount(etNum, ivMinus, ivPlus);
                break;
            case R.id.tv_sure:
                if (!checkInput()) {
                    return;
                }
                // Counts are sent as the strings typed in the fields, not as parsed numbers.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("projectId", projectDetail.getId());
                hashMap.put("projectOrderId", projectDetail.getProjectOrderId());
                hashMap.put("estimateRouteCount", etNum.getText().toString());
                List<HashMap<String, Object>> hashMapList = new ArrayList<>();
                List<String> vehicleList = new ArrayList<>();
                // Each row's siteId comes from siteInfoList at the same index, so the rows and the
                // list must stay aligned. Rows that are empty or "0" are left out of both the
                // request and vehicleList.
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) llItem.getChildAt(i);
                    EditText etVehicleNum = linearLayout.findViewById(R.id.et_vehicle_num);
                    HashMap<String, Object> hashMap1 = new HashMap<>();
                    hashMap1.put("estimateMachineCount", etVehicleNum.getText().toString());
                    hashMap1.put("siteId", siteInfoList.get(i).getId());

                    if (!TextUtils.isEmpty(etVehicleNum.getText().toString()) && !"0".equals(etVehicleNum.getText().toString())) {
                        hashMapList.add(hashMap1);
                        vehicleList.add(etVehicleNum.getText().toString());
                    }
                }
                // At least one site must have a nonzero count; otherwise nothing is submitted.
                if (vehicleList.isEmpty()) {
                    ToastUtils.showLongToast("请输入要车数量");
                    return;
                }

                // The site list is attached before the check below so that the confirmation dialog
                // sends the same payload.
                hashMap.put("orderRefSiteList", hashMapList);
                // Any empty or zero row diverts to the confirmation dialog, which sends the
                // request only if the user confirms.
                for (int i = 0; i < llItem.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) llItem.getChildAt(i);
                    EditText etVehicleNum = linearLayout.findViewById(R.id.et_vehicle_num);
                    if (TextUtils.isEmpty(etVehicleNum.getText().toString()) || "0".equals(etVehicleNum.getText().toString())) {
                        showUnfilledHint(hashMap, vehicleList);
                        return;
                    }
                }

                // Every row is filled, so the request is sent directly, showing a toast and
                // finishing on success.
                showLoading();
                viewModel.request(viewModel.getApiService().updateOrderRefSiteMachineCount(AppSession.getCachedValue(), hashMap), new ValueCallback<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        ToastUtils.showLongToast("需求车辆数修改成功");
                        ModifyVehicleActivity.this.finish();

                    }
                });
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage res) {
        super.handleEvent(res);
        // On this event code the activity shows the message carried in the event's params and
        // closes.
        if (res.getCode() == 10036) {
            ToastUtils.showShortToast((String) res.getParams().get("message"));
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this activity into the event bus that handleEvent listens on.
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_vehicle;
    }
}
