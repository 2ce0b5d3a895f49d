package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.d.a.f_2;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.MessageBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.LogUtil;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PublishOrderSuccessDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each child row of itemLl is one order item, and siteInfoList is kept in the same order, so a row
 * index addresses both the row view and its SiteInfoVoListBean.
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_project)
    TextView projectName;

    @BindView(R.id.item_ll)
    LinearLayout itemLl;

    private String remark;
    private long lastActionTime;

    private String mudTypeName;

    @BindView(R.id.tv_car)
    EditText tvCar;

    @BindView(R.id.start_time)
    TextView startTime;

    @BindView(R.id.money_tv)
    TextView moneyTv;

    private String startDate;

    private String emptyText = "";

    private String cityCode = "";

    List<String> siteNameList = new ArrayList<>();
    List<List<String>> siteNameGroups = new ArrayList<>();
    List<List<List<String>>> carNumbersByItemAndCar = new ArrayList<>();


    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;

    @BindView(R.id.predict_price)
    TextView predictPrice;



    @BindView(R.id.rl_project_back)
    RelativeLayout rlProjectBack;

    @BindView(R.id.modify_price_iv)
    ImageView modifyPriceIv;

    private int pricingMode = 1;

    private int unloadCount = 0;

    private int dataType = 0;

    private String orderId;


    String projectId = "";
    String siteName;
    String dateText;
    String distanceText = "";
    String addressText = "";
    String contactPhone;

    HashMap<String, Object> requestParams = new HashMap<>();

    private int orderType = 2;

    private boolean isSubmitting = false;


    private ProjectDetailBean.DataBean projectDetail;

    PaymentHelper mudPicker = new PaymentHelper();

    BottomSheetBehavior bottomSheetBehavior;

    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();

    LocationClient locationClient;

    @BindView(R.id.map_view)
    MapView mapView;
    BaiduMap baiduMap;

    private int carCountMode = 1;

    private int absorptionIndex = 1;
    private int carIndex = 1;

    private int selectedRuleIndex = 0;

    private boolean isPriceEditable = true;

    int currentTab = 0;

    private boolean isSearching = false;

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage != null) {
            if (eventMessage.getCode() == 120) {
                //支付结果回调
                Intent intent = new Intent(context, PaySuccessActivity.class);
                intent.putExtra("type", 2);
                // orderId is set by the request-result observer; parseLong needs it to be non-null
                // and numeric by the time code 120 arrives.
                intent.putExtra("orderId", Long.parseLong(orderId));
                intent.putExtra("ifFromPublish", true);  //标记是否是从发布视图进入的
                startActivity(intent);
                // The cached entry "publish_map_infor_bean" is removed and event 136 posted before
                // finishing. The same three steps follow every successful publish path below.
                CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                EventBus.getDefault().post(new EventMessage(136));
                finish();
            }

            if (eventMessage.getCode() == 1055) {
                //项目选择-项目信息回调
                absorptionIndex = 0;
                projectDetail = (ProjectDetailBean.DataBean) eventMessage.getBundle().getSerializable("project");
                loadProject(projectDetail);

                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                // hour + 1 past 23 rolls into the next day because Calendar is lenient by default.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour + 1, minute);
                //默认获取当前时间，并设置
                if (orderType == 2) {
                    // Both branches store the current date, but only order type 2 shows it.
                    startDate = DateUtils.getCurrentDate();
                    ViewUtils2.setTextOrEmpty(startTime, startDate);
                } else {
                    startDate = DateUtils.getCurrentDate();
                }


            } else if (eventMessage.getCode() == 1099) {
                //指定车辆页面返回
                List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = (List<CarCollectorListBean.DataBean.QueryResultBean>) eventMessage.getMap().get("listBeanList");
                // carIndex is 1-based, so row 1 maps to index 0 of itemLl and siteInfoList.
                int index = carIndex - 1;
                List<CarCollectorListBean.DataBean.QueryResultBean> grployListBeanList = new ArrayList<>();
                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = new ArrayList<>();
                if (listBeanList != null && !listBeanList.isEmpty()) {
                    // selectedRuleIndex is reused here as a running count of vehicles across all
                    // owners. For example, owners with 2 and 3 machines give 5.
                    selectedRuleIndex = 0;
                    for(int i = 0 ;i < listBeanList.size();i++){
                        CarCollectorListBean.DataBean.QueryResultBean listResultBean = new CarCollectorListBean.DataBean.QueryResultBean();
                        selectedRuleIndex+= listBeanList.get(i).getJxcMcahineStateVoList().size();
                        int ownerId = listBeanList.get(i).getOwnerId();
                        listResultBean.setOwnerId(ownerId);
                        List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> jxcMcahineStateVoList = new ArrayList<>();
                        for (CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean jxcMcahineStateVoListBean:listBeanList.get(i).getJxcMcahineStateVoList()){
                            ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean jxcAssignOwnerVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean();
                            jxcAssignOwnerVoListBean.setOwnerId(ownerId);
                            jxcAssignOwnerVoListBean.setMachineCarNo(jxcMcahineStateVoListBean.getMachineCarNo());
                            jxcAssignOwnerVoListBean.setMachineId(jxcMcahineStateVoListBean.getMachineId());
                            jxcAssignOwnerVoList.add(jxcAssignOwnerVoListBean);
                            jxcMcahineStateVoList.add(jxcMcahineStateVoListBean);
                        }
                        listResultBean.setJxcMcahineStateVoList(jxcMcahineStateVoList);
                        grployListBeanList.add(listResultBean);
                    }

                    LogUtil.e("PublishCarActivity", "jxcAssignOwnerVoList=" + new f_2().b(jxcAssignOwnerVoList));
                    siteInfoList.get(index).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                    siteInfoList.get(index).setQueryResultBeanList(grployListBeanList);
                    TextView tvDesignatedVehicle = itemLl.getChildAt(index).findViewById(R.id.tv_designated_vehicle);
                    // With more than one vehicle the label shows the first owner's first plate
                    // plus the total, e.g. plate + "等5辆". With exactly one it shows the plate
                    // alone. Both branches read get(0).get(0), so the first owner must have at
                    // least one machine.
                    if (selectedRuleIndex > 1) {
                        tvDesignatedVehicle.setText(listBeanList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo() + "等" + selectedRuleIndex + "辆");
                    } else {
                        tvDesignatedVehicle.setText(listBeanList.get(0).getJxcMcahineStateVoList().get(0).getMachineCarNo());
                    }
                } else {
                    // A null or empty selection clears the label and stores empty lists, so the
                    // row no longer carries earlier assignments.
                    TextView tvDesignatedVehicle = itemLl.getChildAt(index).findViewById(R.id.tv_designated_vehicle);
                    tvDesignatedVehicle.setText("");
                    siteInfoList.get(index).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                    siteInfoList.get(index).setQueryResultBeanList(grployListBeanList);
                }

            } else if (eventMessage.getCode() == 1052) {
                HashMap<String, Object> map = eventMessage.getMap();
                int siteId = (int) map.get("siteId");
                String siteName = (String) map.get("siteName");
                String siteAddress = (String) map.get("siteAddress");
                String latitude = (String) map.get("latitude");
                String longitude = (String) map.get("longitude");

                // absorptionIndex is 1-based, like carIndex.
                int index = absorptionIndex - 1;
                TextView selectAbsorptionTv = itemLl.getChildAt(index).findViewById(R.id.select_absorption_tv);
                ImageView addressDeleteIv = itemLl.getChildAt(index).findViewById(R.id.address_delete_iv);
                selectAbsorptionTv.setText(siteName);
                addressDeleteIv.setVisibility(View.VISIBLE);
                selectAbsorptionTv.setHint("");

                siteInfoList.get(index).setSiteId(siteId);
                siteInfoList.get(index).setSiteName(siteName);
                siteInfoList.get(index).setSiteAddress(siteAddress);
                siteInfoList.get(index).setSiteLat(latitude);
                siteInfoList.get(index).setSiteLng(longitude);
                // Coordinates arrive as strings in the event map; parseDouble throws on null or
                // non-numeric text.
                setSiteLocation(Double.parseDouble(latitude), Double.parseDouble(longitude), "消纳场位置", R.mipmap.marker_start);
            } else if (eventMessage.getCode() == 1109) {
                //选择消纳点
                //选完之后在地图上画出点
                PoiInfo poiInfo = eventMessage.getBundle().getParcelable("area");
                String recycleAddress = poiInfo.getAddress();
                String recycleName = poiInfo.getName();
                String recycleLatitude = poiInfo.getLocation().latitude + "";
                String recycleLongitude = poiInfo.getLocation().longitude + "";
                String districtCode = eventMessage.getBundle().getString("cityCode");
                int index = absorptionIndex - 1;
                TextView selectAbsorptionTv = itemLl.getChildAt(index).findViewById(R.id.select_absorption_tv);
                ImageView addressDeleteIv = itemLl.getChildAt(index).findViewById(R.id.address_delete_iv);
                selectAbsorptionTv.setText(poiInfo.getName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);

                // Rows with withOrWithoutSite == 2 keep the map point in the back fields, all
                // others in the recycle fields. siteId is set to 0 either way because a free map
                // point replaces any registered site chosen through code 1052.
                if (siteInfoList.get(index).getWithOrWithoutSite() == 2) {
                    siteInfoList.get(index).setSiteId(0);
                    siteInfoList.get(index).setSiteBackName(recycleName);
                    siteInfoList.get(index).setSiteBackAddress(recycleAddress);
                    siteInfoList.get(index).setSiteBackLat(recycleLatitude);
                    siteInfoList.get(index).setSiteBackLng(recycleLongitude);
                    siteInfoList.get(index).setDistrictCode(districtCode);
                } else {
                    siteInfoList.get(index).setSiteId(0);
                    siteInfoList.get(index).setSiteRecycleName(recycleName);
                    siteInfoList.get(index).setSiteRecycleAddress(recycleAddress);
                    siteInfoList.get(index).setSiteRecycleLat(recycleLatitude);
                    siteInfoList.get(index).setSiteRecycleLng(recycleLongitude);
                    siteInfoList.get(index).setDistrictCode(districtCode);
                }


                setSiteLocation(Double.parseDouble(recycleLatitude), Double.parseDouble(recycleLongitude), "消纳场位置", R.mipmap.marker_start);
            }


            // A separate if, not part of the else-if chain above, so it is checked whatever code
            // matched before.
            if (eventMessage.getCode() == 10072) {
                //加锁失败
                String messages = (String) eventMessage.getMap().get("message");
                CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
                commonHintDialog.setTitleAndContent("温馨提示", "抱歉！您选定的指定车辆中，有部分车辆已被其他雇主提前选定，请您重新选择车辆！", false);
                commonHintDialog.setConfirmText("好的，我知道了");
                commonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                    @Override
                    public void onCenterClick() {
                        // Selections are cleared first, then each row's assigned vehicles are
                        // filtered against the locked list from the message.
                        clearSelection();
                        if (!TextUtils.isEmpty(messages)) {
                            MessageBean messageBean = new f_2().a(messages, MessageBean.class);
                            List<MessageBean.MachineListBean> machineList = messageBean.getMachineList();

                            for (int i = 0; i < siteInfoList.size(); i++) {
                                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> assignOwnerVoList
                                        = siteInfoList.get(i).getJxcAssignOwnerVoList();
                                TextView tvDesignatedVehicle = itemLl.getChildAt(i).findViewById(R.id.tv_designated_vehicle);
                                LogUtil.e("PublishCarActivity", "assignOwnerVoList=" + new f_2().b(assignOwnerVoList));
                                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = new ArrayList<>();
                                for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean listBean : assignOwnerVoList) {
                                    // 被其他雇主锁定的车辆从指定列表中移除
                                    boolean isLocked = false;
                                    for (MessageBean.MachineListBean machineListBean : machineList) {
                                        // Matching is by plate text: machineCarNo on the row side
                                        // against machineCardNo in the message.
                                        if (listBean.getMachineCarNo().equals(machineListBean.getMachineCardNo())) {
                                            isLocked = true;
                                            break;
                                        }
                                    }
                                    // Any locked vehicle in a row clears that row's label. Only
                                    // vehicles not in the locked list are kept in the row's new
                                    // list.
                                    if (isLocked) {
                                        tvDesignatedVehicle.setText("");
                                    } else {
                                        jxcAssignOwnerVoList.add(listBean);
                                    }
                                    siteInfoList.get(i).setJxcAssignOwnerVoList(jxcAssignOwnerVoList);
                                }
                            }
                        }
                    }
                });
            }

        }
    }

    private void loadProject(ProjectDetailBean.DataBean projectDataBean) {
        this.projectId = String.valueOf(projectDataBean.getId());   //项目ID
        this.cityCode = String.valueOf(projectDataBean.getCityCode());
        this.distanceText = projectDataBean.getLongitude();    //经度
        this.addressText = projectDataBean.getLatitude();   //纬度
        this.dateText = projectDataBean.getProjectName();    //项目名称
        projectName.setText(dateText);
        unloadCount = projectDataBean.getWithOrWithoutSite();
        refreshOnSelection(projectId, dataType);
        if (!TextUtils.isEmpty(addressText) && !TextUtils.isEmpty(distanceText)) {
            // setSiteLocation takes latitude first, which is held in addressText; longitude is in
            // distanceText.
            setSiteLocation(Double.parseDouble(addressText), Double.parseDouble(distanceText), "项目位置", R.mipmap.marker_start);
        }

        // Turns on chaining, so each estimate reply triggers the next row's request, starting from
        // the current value of currentTab.
        isSearching = true;
        requestPricesFromIndex();
        rlProjectBack.setVisibility(View.GONE);
    }

    /**
     * 逐项调用接口，获取价格
     */
    private void requestPricesFromIndex() {
        // isPriceEditable gates the chain. It is closed before a row is handled and reopened only
        // by the estimate observer, so at most one estimate is in flight and each reply can be
        // matched to a single row. When a row's distance is empty, no request is sent, the gate
        // stays closed and the chain stops at that row.
        while (isPriceEditable && currentTab < itemLl.getChildCount()) {
            isPriceEditable = false;
            LinearLayout itemView = (LinearLayout) itemLl.getChildAt(currentTab);
            EditText disEt = itemView.findViewById(R.id.tv_distance);
            String distance = disEt.getText().toString().trim();
            // For tabs 0 to 4, carCountMode becomes currentTab + 1. The estimate observer
            // subtracts one to find the row the reply belongs to. Rows past index 4 keep the
            // previous value.
            if (currentTab == 0) {
                carCountMode = 1;
            } else if (currentTab == 1) {
                carCountMode = 2;
            } else if (currentTab == 2) {
                carCountMode = 3;
            } else if (currentTab == 3) {
                carCountMode = 4;
            } else if (currentTab == 4) {
                carCountMode = 5;
            }
            if (!TextUtils.isEmpty(distance)) {
                requestEstimate(Double.valueOf(Double.parseDouble(distance)), siteInfoList.get(currentTab).getEarthType());
            }
        }
    }

    @Override
    protected void observeData() {
        ((OrderViewModel) viewModel).getRequestResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean result) {
                // Stored so the payment-result event (code 120) can open the success screen with
                // this order.
                orderId = result.getData();   //获取订单ID传给支付dialog
                // When isSubmitting is true, the success dialog is shown and no payment is taken
                // here. Otherwise the pay dialog opens for the new order.
                if (isSubmitting) {
                    PublishOrderSuccessDialog publishOrderSuccessDialog = new PublishOrderSuccessDialog(activity);
                    publishOrderSuccessDialog.setOnClickListener(new PublishOrderSuccessDialog.OnOrderSuccessListener() {
                        @Override
                        public void onViewOrder() {
                            Intent intent = new Intent(context, OrderOnDetailActivity.class);
                            intent.putExtra("orderId", Long.parseLong(result.getData()));
                            intent.putExtra("ifFromPublish", true);
                            startActivity(intent);
                            CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                            EventBus.getDefault().post(new EventMessage(136));
                            finish();
                        }

                        @Override
                        public void onAddManager() {
                            Intent intent = new Intent(context, AddManagerActivity.class);
                            intent.putExtra("type", 1);
                            // projectId starts as "" and is set only by loadProject;
                            // Integer.valueOf throws NumberFormatException until a project is
                            // loaded.
                            intent.putExtra("projectId", Integer.valueOf(projectId));
                            intent.putExtra("projectName", dateText);
                            intent.putExtra("orderId", Long.parseLong(result.getData()));
                            intent.putExtra("ifFromPublish", true);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    showPayDialog(result.getData());
                }
            }
        });

        ((OrderViewModel) viewModel).getEstimatePrice().observe(this, estimateInfoBean -> {
            if (estimateInfoBean != null && estimateInfoBean.getData() != null) {
                isPriceEditable = true;
                // The row whose estimate was requested last; carCountMode is 1-based.
                int index = carCountMode - 1;
                EditText edSite = itemLl.getChildAt(index).findViewById(R.id.tv_price);
                edSite.setText(estimateInfoBean.getData().getPrice());

                // The reply is stored in the field chosen by withOrWithoutSite (1, 2, anything
                // else) and pricingMode (1 stores the fixed price, any other value the estimate).
                if (siteInfoList.get(index).getWithOrWithoutSite() == 1) {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedPrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimatePrice(estimateInfoBean.getData().getPrice());
                    }
                } else if (siteInfoList.get(index).getWithOrWithoutSite() == 2) {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedBackPrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimateBackPrice(estimateInfoBean.getData().getPrice());
                    }
                } else {
                    if (siteInfoList.get(index).getPricingMode() == 1) {
                        siteInfoList.get(index).setFixedRecyclePrice(estimateInfoBean.getData().getPrice());
                    } else {
                        siteInfoList.get(index).setEstimateRecyclePrice(estimateInfoBean.getData().getPrice());
                    }
                }

                // Moves to the next row only during the chained search that loadProject starts. An
                // estimate requested outside that search updates its own row and stops there.
                if (isSearching && currentTab < itemLl.getChildCount()) {
                    currentTab += 1;
                    requestPricesFromIndex();
                }
                updateTotalMoney();
                predictPriceTv.setVisibility(View.VISIBLE);
                predictPrice.setVisibility(View.VISIBLE);

                if (pricingMode == 1) {
                    modifyPriceIv.setVisibility(View.VISIBLE);
                } else {
                    modifyPriceIv.setVisibility(View.GONE);
                }
            }
        });

        ((OrderViewModel) viewModel).getRouteBaseResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                handleBaseResult(baseBean);
            }

            public void handleBaseResult(@Nullable BaseBean baseBean) {
            }
        });
    }


    /*  计算总价  各项单价*车数之和 * 车总数
     * */
    private void updateTotalMoney() {
        // Total = (sum of row price × row car count) × tvCar. For example, rows 120.5 × 2 and 80 ×
        // 3 give 481; with tvCar 4 the total is 1924.00. Rows missing a price or a car count are
        // skipped.
        List<Double> doubles = new ArrayList<>();
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            EditText edPrice = itemLl.getChildAt(i).findViewById(R.id.tv_price);
            EditText edCarNumber = itemLl.getChildAt(i).findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(edPrice.getText().toString().trim()) && !TextUtils.isEmpty(edCarNumber.getText().toString())) {
                doubles.add(Double.parseDouble(edPrice.getText().toString().trim()) * Integer.parseInt(edCarNumber.getText().toString().trim()));
            }
        }

        // When no row has both values, moneyTv is left unchanged rather than reset.
        if (!doubles.isEmpty()) {
            double total = 0;
            for (double currentDouble : doubles) {
                total += currentDouble;
            }

            // Any text other than "0" must parse as an int.
            if (!tvCar.getText().toString().trim().equals("0")) {
                int a = Integer.parseInt(tvCar.getText().toString().trim());
                // The sum is multiplied as BigDecimal and rounded to two decimals only after the
                // multiplication.
                BigDecimal b1 = new BigDecimal(total);

                BigDecimal b2 = new BigDecimal(a);
                BigDecimal multiply = b1.multiply(b2);

                String formatTwoDecimals;
                try {
                    formatTwoDecimals = ViewUtils3.formatTwoDecimals(multiply.doubleValue());
                    // While submitting, the label is not rewritten, so the amount later read from
                    // moneyTv for payment stays as shown.
                    if (!isSubmitting) {
                        moneyTv.setText(formatTwoDecimals);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                moneyTv.setText("0.00");
            }
        }
    }

    private void showPayDialog(String orderNo) {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        // The payable amount is the text of moneyTv, i.e. whatever updateTotalMoney last
        // displayed.
        payInformation.setTotalAmount(moneyTv.getText().toString());
        payInformation.setTitle("订单支付");
        payInformation.setOrderInformation("预付款");
        PayHintDialog payHintDialog = new PayHintDialog(context, payInformation);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.OnClickConfirmListener() {
            @Override
            public void onConfirm(int payWay) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderNo);
                map.put("tradeAmount", moneyTv.getText().toString());
                map.put("tradeType", 11);
                map.put("paymentMethod", 4);
                // payWay 0 pays from balance and is the only path given a result listener here. 2,
                // 3 and 4 go to WeChat, Alipay and UnionPay, and any other value does nothing.
                switch (payWay) {
                    case 0:
                        mudPicker.payWithBalance(map, context, new PaymentFlow.OnPayResultListener() {
                            @Override
                            public void onPayResult(boolean success, String message) {
                                if (success) {
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("orderId", Long.parseLong(orderNo));
                                    intent.putExtra("ifFromPublish", true);
                                    intent.putExtra("projectId", Integer.valueOf(projectId));
                                    intent.putExtra("projectName", dateText);
                                    startActivity(intent);
                                    CacheHelper.getInstance(context).remove("publish_map_infor_bean");
                                    EventBus.getDefault().post(new EventMessage(136));
                                    finish();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        mudPicker.payWithWechat(map, context);
                        break;
                    case 3:
                        mudPicker.payWithAlipay(map, context);
                        break;
                    case 4:
                        mudPicker.payWithUnion(map, context);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancelling hands the still-open pay dialog to showAbandonDialog.
                showAbandonDialog(orderNo, payHintDialog);
            }
        });
        // 拦截按键，对话框不随返回键关闭
        payHintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Both branches return true, so every key, including back, is consumed and the
                // dialog can only close through its own buttons.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return true;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Baidu MapView must receive the activity's lifecycle calls to resume rendering.
        mapView.onResume();

        if (mudPicker.getParams() != null) {
            mudPicker.setParams(mudPicker.getParams());
        }
    }
}
