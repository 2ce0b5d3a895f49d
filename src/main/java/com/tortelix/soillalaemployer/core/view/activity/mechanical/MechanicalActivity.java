/*
 * Shows a machine's details for an order and lets the user dismiss or rate it. initView reads the
 * machine and order ids from the Intent and asks MechanicalViewModel for the details. The details
 * observer fills the text and license images, keeps phone numbers and image URLs for later clicks,
 * builds the driver list and sets the right title button to 解雇, 评价 or hidden from the owner order
 * state. Pressing 解雇 first asks the view model for a clock-in and route check, and that result's
 * observer chooses between a confirm dialog, a toast and a penalty dialog. Event codes 1085 and
 * 1092 reload the details or close the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.mechanical;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.MechanicalInfo;
import com.tortelix.soillalaemployer.core.view.activity.mechanical.adapter.DriverListAdapter;
import com.tortelix.soillalaemployer.core.view.activity.order.AskForLeaveActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.LiquidatedDamagesActivity;
import com.tortelix.soillalaemployer.core.vm.MechanicalViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PictureShowDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;
import java.util.List;

public class MechanicalActivity extends AbsLifecycleActivity<MechanicalViewModel> {
    /**
     * 机械id
     */
    private int machineId;

    private String ownerPhone;//车主电话
    String projectUserPhone;//项目负责人电话

    /**
     * Read from the "orderId" extra, 0 when absent; sent to the view model as projectOrderId and
     * passed on to the dismiss and penalty screens.
     */
    private long orderId;
    /**
     * The three URL fields are set by the details observer and read by the license click handlers,
     * so taps before the details arrive open nothing.
     */
    private String wastePermitUrl;
    private String drivingLicenseUrl;
    private String roadTransportUrl;
    private int orderStatus;//订单状态
    /**
     * 司机列表数据
     */
    private DriverListAdapter driverAdapter;
    @BindView(R.id.fire_tv)
    TextView fireTv;
    @BindView(R.id.mechanical_license_1)
    ImageView mechanicalLicense1;
    @BindView(R.id.mechanical_license_2)
    ImageView mechanicalLicense2;
    @BindView(R.id.mechanical_type_txt)
    TextView mechanicalTypeTxt;
    @BindView(R.id.mechanical_mechanical_number)
    TextView mechanicalMechanicalNumber;
    @BindView(R.id.mechanical_size)
    TextView mechanicalSize;
    @BindView(R.id.mechanical_car_number)
    TextView mechanicalCarNumber;
    @BindView(R.id.mechanical_car_type)
    TextView mechanicalCarType;
    @BindView(R.id.mechanical_owner_name)
    TextView mechanicalOwnerName;
    @BindView(R.id.mechanical_owner_number_iv)
    ImageView mechanicalOwnerNumberIv;
    @BindView(R.id.mechanical_owner_number_ll)
    RelativeLayout mechanicalOwnerNumberLl;
    @BindView(R.id.mechanical_factory_time)
    TextView mechanicalFactoryTime;
    @BindView(R.id.mechanical_license_3)
    ImageView mechanicalLicense3;
    @BindView(R.id.mechanical_license_4)
    ImageView mechanicalLicense4;
    @BindView(R.id.mechanical_license_5)
    ImageView mechanicalLicense5;
    @BindView(R.id.mechanical_license_ll)
    LinearLayout mechanicalLicenseLl;
    @BindView(R.id.mechanical_photo)
    ImageView mechanicalPhoto;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.mechanical_ponit)
    TextView mechanicalPonit;
    @BindView(R.id.si_ll)
    LinearLayout siLl;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("车辆详情");
        // The ids default to 0 when an extra is missing. orderId is assigned before requestDetail
        // because that method reads the field.
        if (getIntent() != null) {
            machineId = getIntent().getIntExtra("machineId", 0);
            orderId = getIntent().getLongExtra("orderId", 0);
            orderStatus = getIntent().getIntExtra("orderStatue", 0);
            requestDetail(machineId);
        }
        // The button reads 解雇 until the details observer changes or hides it.
        setTitleRightText("解雇");
        rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_35));
        rightTitleTv.setBackground(getDrawable(R.drawable.shape_circle_72_line_3_666666));
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isFastClick drops a tap that follows another too closely.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The action is chosen by the button's current text, so these strings must match
                // the ones the details observer sets.
                if (TextUtils.equals(rightTitleTv.getText().toString(), "解雇")) {
                    submitUnhire();
                }else if (TextUtils.equals(rightTitleTv.getText().toString(), "评价")) {
                    PhoneUtils.openEvaluateScore(context, machineId + "", orderId + "", 2);
                }
            }
        });
    }
    int pageSize=100;
    /**
     * Dismissal is not sent here: the machine and order ids go to a check, and the result arrives
     * through the getClockInTimeAndMachineRoute observer below.
     */
    private void submitUnhire() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("machineId", machineId);
        params.put("projectOrderId", orderId);
        viewModel.loadClockInTimeAndMachineRoute(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer hands over an Object, which is cast to the check bean.
        viewModel.getClockInTimeAndMachineRoute().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleClockInCheck((CheckClockInTimeAndMachineRouteBean) o);
            }
            public void handleClockInCheck(@Nullable CheckClockInTimeAndMachineRouteBean bean) {
                if (bean != null) {
                    // 0 asks for confirmation and then opens AskForLeaveActivity with type 2; 1
                    // only shows a toast; 2 offers the penalty path; any other value does nothing.
                    switch (bean.getData()) {
                        case 0:
                            CommonHintDialog commonHintDialog1 = new CommonHintDialog(context);
                            commonHintDialog1.setContent("确定解雇该车辆吗？");
                            commonHintDialog1.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(context, AskForLeaveActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("machineId", machineId);
                                    context.startActivity(intent);
                                }
                            });
                            break;
                        case 1:
                            ToastUtils.showLongToast("该车辆正在跑趟中，无法解雇");
                            break;
                        case 2:
                            CommonHintDialog commonHintDialog2 = new CommonHintDialog(context);
                            // For roleEmployer the confirm button reads 联系雇主 and confirming dials
                            // projectUserPhone instead of opening the penalty screen.
                            if (AppSession.sessionState == AppSession.roleEmployer) {
                                commonHintDialog2.setConfirmText("联系雇主");
                            }
                            commonHintDialog2.setContent("该车辆正在赶来的路上，需支付违约金后才可顺利解雇，是否确定前往支付？");
                            commonHintDialog2.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    if (AppSession.sessionState == AppSession.roleEmployer) {
                                        //拨打电话 - 项目联系人
                                        PhoneUtils.callPhone(context,projectUserPhone);
                                    } else {
                                        // Here the order id goes as a String under orderProjectId,
                                        // unlike the long orderId extra given to
                                        // AskForLeaveActivity.
                                        Intent intent = new Intent(activity, LiquidatedDamagesActivity.class);
                                        intent.putExtra("orderProjectId", String.valueOf(orderId));
                                        intent.putExtra("operationType", 1);
                                        intent.putExtra("machineId", machineId);
                                        activity.startActivity(intent);
                                    }
                                }
                            });
                            break;
                    }
                }

            }
        });

        // When info.getData() is null the screen is left unchanged.
        viewModel.getMechanicalInfo().observe(this, info -> {

            if (info.getData() != null) {
                MechanicalInfo.DataBean data = info.getData();
                // States 0 and 2 show 解雇; 3 and 4 show 评价 unless evaluationStatus is 1, which
                // hides it; 1 hides it; any other state leaves the button as it was.
                if (data.getOwnerOrderState() == 0 || data.getOwnerOrderState() == 2) {
                    rightTitleTv.setVisibility(View.VISIBLE);
                    rightTitleTv.setText("解雇");
                }else if(data.getOwnerOrderState() == 3||data.getOwnerOrderState()==4){
                    if(info.getData().getEvaluationStatus()==1){
                        rightTitleTv.setVisibility(View.GONE);
                    }else{
                        rightTitleTv.setVisibility(View.VISIBLE);
                        rightTitleTv.setText("评价");
                    }

                }else if(data.getOwnerOrderState() == 1){
                    rightTitleTv.setVisibility(View.GONE);
                }
                // Kept for the employer's call in the penalty dialog and the owner call row.
                projectUserPhone = data.getProjectUserPhone();
                ownerPhone = data.getOwnerPhone();
                // Both the car number and machine number fields show getMachineCardNo; the "" +
                // turns the value into a String, so null shows as "null".
                mechanicalCarNumber.setText("" + data.getMachineCardNo());
                mechanicalMechanicalNumber.setText("" + data.getMachineCardNo());
                mechanicalOwnerName.setText(data.getOwnerUserName());
                // A capacity of 20 shows as "20方".
                mechanicalSize.setText(data.getMachineCapacity() + "方");
                mechanicalPonit.setText(data.getScore() + "");
                // Each image load is paired with storing its URL so a tap can open the same
                // picture; licenses 2 and 4 are not filled here.
                ViewUtils3.loadImage(mechanicalLicense1, data.getMachineDrivingLicenseFront());
                drivingLicenseUrl=data.getMachineDrivingLicenseFront();
                ViewUtils3.loadImage(mechanicalLicense3, data.getRoadTransportCertificate());
                roadTransportUrl=data.getRoadTransportCertificate();
                ViewUtils3.loadImage(mechanicalLicense5, data.getConstructionWasteDisposalPermit());
                wastePermitUrl=data.getConstructionWasteDisposalPermit();
                // A null driver list leaves the ListView untouched; otherwise a new adapter
                // replaces the old one on each update.
                if (info.getData().getDriverList() != null) {
                    List<MechanicalInfo.DataBean.DriverListBean> driverList = info.getData().getDriverList();
                    driverAdapter = new DriverListAdapter(context, driverList);
                    listView.requestLayout();
                    driverAdapter.notifyDataSetChanged();
                    listView.setAdapter(driverAdapter);
                    // A non-empty list is measured with ViewUtils3.measureListViewHeight; an empty
                    // one hides siLl and collapses the ListView to height 0.
                    if (driverList.size() > 0) {
                        ViewUtils3.measureListViewHeight(listView);
                    } else {
                        siLl.setVisibility(View.GONE);
                        setViewVisibility(listView,0);
                    }
                }
            }

        });


    }

    /**
     * The parameter gives the machine, while the order comes from the orderId field, so that field
     * must be set first.
     */
    private void requestDetail(int machineId) {
        viewModel.loadMechanicalInfo(AppSession.getCachedValue(), machineId, orderId);
    }

    /**
     * Handles the owner call row, the fire button and the three filled license images.
     */
    @OnClick({R.id.mechanical_owner_number_ll, R.id.fire_tv, R.id.mechanical_license_1, R.id.mechanical_license_3, R.id.mechanical_license_5})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mechanical_license_1:
                // TextUtils.isEmpty treats null as empty too, so a URL that never loaded skips the
                // dialog.
                if(!TextUtils.isEmpty(drivingLicenseUrl)&&drivingLicenseUrl!=null){
                    PictureShowDialog dialog =  new PictureShowDialog(activity,drivingLicenseUrl);

                }
                break;
            case R.id.mechanical_license_3:
                if(!TextUtils.isEmpty(roadTransportUrl)&&roadTransportUrl!=null){
                    PictureShowDialog dialog =  new PictureShowDialog(activity,roadTransportUrl);
                }
                break;
            case R.id.mechanical_license_5:
                if(!TextUtils.isEmpty(wastePermitUrl)&&wastePermitUrl!=null){
                    PictureShowDialog dialog =  new PictureShowDialog(activity,wastePermitUrl);
                }
                break;
            case R.id.fire_tv:
                // Unlike the title button, 解雇 here opens AskForLeaveActivity directly, without the
                // clock-in check.
                if (TextUtils.equals(fireTv.getText().toString(), "解雇")) {
                    Intent intent = new Intent(context, AskForLeaveActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("machineId", machineId);
                    context.startActivity(intent);
                }else if (TextUtils.equals(fireTv.getText().toString(), "评价")) {
                    PhoneUtils.openEvaluateScore(context, machineId + "", orderId + "", 2);
                }
                break;
            case R.id.mechanical_owner_number_ll:
                // Nothing happens when the owner phone is null or empty.
                if (!TextUtils.isEmpty(ownerPhone)) {
                    CallDriverDialog callDriverDialog = new CallDriverDialog(context);
                    callDriverDialog.setCallNumber(ownerPhone);
                }


                break;
            default:
                break;
        }
    }

    /**
     * Sets the view's height rather than its visibility; a height of 0 collapses it.
     */
    private void setViewVisibility(View view, int height) {
        ViewUtils3.setViewHeight(view,height);
    }

    @Override
    public void handleEvent(EventMessage event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // 1085 reloads the details so the title button follows the new order state; 1092 closes
        // the screen.
        if (event.getCode() == 1085) {
            //解雇
            requestDetail(machineId);
        } else if (event.getCode() == 1092) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_detail_layout;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}
