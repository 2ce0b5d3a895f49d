package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:发布用车
 */

public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {




    @BindView(R.id.tv_project)
    TextView projectName;

    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;

    @BindView(R.id.rb1)
    RadioButton day_pay;

    @BindView(R.id.rb2)
    RadioButton week_pay;

    @BindView(R.id.tv_car)
    EditText tvCar;

    @BindView(R.id.tv_car_number)
    EditText carEdit;

    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;

    @BindView(R.id.item_ll)
    LinearLayout itemLl;

    @BindView(R.id.money_tv)
    TextView moneyTv;



    String backAddress;
    private String startDate, endDate, carStartDate, carEndDate; //起止日期
    private String endAddress2;
    private String workStartClock; //上班时间
    private String endClock; //下班时间
    private String  dayWorkStartClock,dayWorkEndClock;
    private int accountMethod=1; //结算方式
    private String inputText = "";

    private int distanceMode = 0;
    private ProjectDetailBean.DataBean projectDetail;
    LocationClient locationClient;//定位
    BaiduMap baiduMap;
    private String cityCode = "";//城市编码,估价之用


    List<String> siteNameList = new ArrayList<>();


    private List<HashMap<String, Object>> extraItems = new ArrayList<>();//添加的site

    private int pricingMode = 1;//定价方式 传0(没有固定价格)
    String projectId = "";//项目id
    String addressText = "";

    BottomSheetBehavior bottomSheetBehavior;

    HashMap<String, Object> requestParams = new HashMap<>();//传给后台的数据
    private int orderType = 2;//订单类型

    private boolean isSubmitting=false;

    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_car;
    }



    /**
     * 询问是否放弃本次付款，放弃时取消订单并关闭支付弹窗
     */
    private void showGiveUpPaymentDialog(String projectOrderId, PayHintDialog payDialog) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.show();
        commonHintDialog.setContent("\u662f\u5426\u653e\u5f03\u672c\u6b21\u4ed8\u6b3e");
        commonHintDialog.setButtonTextColor(R.color.color_999999);
        commonHintDialog.setConfirmText("\u653e\u5f03");
        commonHintDialog.setCancelText("\u7ee7\u7eed\u4ed8\u6b3e");
        commonHintDialog.setDialogListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                HashMap<String, Object> map = new HashMap<>();
                if (!TextUtils.isEmpty(projectOrderId)) {
                    // An empty order id sends the cancel request with an empty map. A non-numeric
                    // id throws NumberFormatException.
                    map.put("projectOrderId", Long.parseLong(projectOrderId));
                }
                // The cancel request is sent before the payment dialog is dismissed, and only when
                // the user confirms.
                PublishCarActivity.this.viewModel.cancelProjectOrder(AppSession.getCachedValue(), map);
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交数据
     */
    private void submitOrder() {
        // 基本校验
        if (checkNotEmpty(projectName.getText().toString().trim(), "\u8bf7\u8f93\u5165\u9879\u76ee\u540d\u79f0")) return;
        // Order type 2 sends startDate/endDate and endClock, while type 1 sends
        // carStartDate/carEndDate and dayWorkEndClock. Any other order type adds no date or clock
        // keys.
        if (orderType == 2) {
            if (checkNotEmpty(startDate,"\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")) return;
            if (checkNotEmpty(endDate,"\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkStartTimeW.getText().toString(),"\u8bf7\u9009\u62e9\u4e0a\u73ed\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkEndTime.getText().toString(),"\u8bf7\u9009\u62e9\u4e0b\u73ed\u65f6\u95f4")) return;
            requestParams.put("startDate", startDate);
            requestParams.put("endDate", endDate);
            requestParams.put("workStartClock", tvWorkStartTimeW.getText().toString());
            requestParams.put("workEndClock", endClock);
        } else if (orderType == 1) {
            if (checkNotEmpty(carStartDate,"\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4")) return;
            if (checkNotEmpty(carEndDate,"\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkStartTimeW.getText().toString(),"\u8bf7\u9009\u62e9\u4e0a\u73ed\u65f6\u95f4")) return;
            if (checkNotEmpty(tvWorkEndTime.getText().toString(),"\u8bf7\u9009\u62e9\u4e0b\u73ed\u65f6\u95f4")) return;
            requestParams.put("startDate", carStartDate);
            requestParams.put("endDate", carEndDate);
            requestParams.put("workStartClock", tvWorkStartTimeW.getText().toString());
            requestParams.put("workEndClock", dayWorkEndClock);
        }

        // 站点校验：至少需要一条"完整站点"
        if (!hasCompleteSite()) {
            return;
        }

        // 要车数量、每车每班趟数、结算方式
        if (checkNotEmpty(carEdit.getText().toString().trim(),"\u8bf7\u586b\u5199\u8981\u8f66\u6570\u91cf")) return;
        if (checkNotEmpty(tvCar.getText().toString().trim(),"\u8bf7\u586b\u5199\u9884\u8ba1\u6bcf\u8f66\u6bcf\u73ed\u8d9f\u6570")) return;
        // Only the exact text "0" is rejected here, so input such as "00" passes this check.
        if (tvCar.getText().toString().trim().equals("0")) {
            ToastUtils.showShortToast("\u9884\u8ba1\u6bcf\u8f66\u6bcf\u73ed\u8d9f\u6570\u8981\u5927\u4e8e\u96f6");
            return;
        }
        if (accountMethod == 0) {
            ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u7ed3\u7b97\u65b9\u5f0f");
            return;
        }

        // 组装参数
        requestParams.put("capacity", 15);
        requestParams.put("orderType", orderType);
        requestParams.put("estimateRouteCount", EditTextUtils.getText((TextView) tvCar));
        requestParams.put("accountMethod", accountMethod);
        requestParams.put("projectId", projectId);
        // requestParams and extraItems are fields reused on every submit. Clearing the list keeps
        // a repeated submit from sending duplicate sites.
        extraItems.clear();
        // Each child of itemLl must be a LinearLayout holding these ids. Child i is paired with
        // siteInfoList entry i, so both lists must stay the same length and in the same order.
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = lay.findViewById(R.id.tv_distance);
            EditText priceEt = lay.findViewById(R.id.tv_price);
            EditText numberEt = lay.findViewById(R.id.tv_car_number);
            EditText tvRemark = lay.findViewById(R.id.et_remark);
            HashMap<String, Object> ite = new HashMap<>();
            ite.put("earthType", siteInfoList.get(i).getEarthType());
            ite.put("withOrWithoutSite", siteInfoList.get(i).getWithOrWithoutSite());
            ite.put("pricingMode", siteInfoList.get(i).getPricingMode());
            // 填入站点信息（根据是否有站点）
            if (siteInfoList.get(i).getWithOrWithoutSite() == 1) {
                ite.put("siteId", siteInfoList.get(i).getSiteId());
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteLng());
                }
            } else if (siteInfoList.get(i).getWithOrWithoutSite() == 2) {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteBackName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteBackName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteBackAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteBackLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteBackLng());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteRecycleName())) {
                    ite.put("siteName", siteInfoList.get(i).getSiteRecycleName());
                    ite.put("siteAddress", siteInfoList.get(i).getSiteRecycleAddress());
                    ite.put("siteLat", siteInfoList.get(i).getSiteRecycleLat());
                    ite.put("siteLng", siteInfoList.get(i).getSiteRecycleLng());
                }
            }

            // Pricing mode 0 sends the price as estimatePrice and 1 sends it as fixedPrice. Any
            // other mode sends no price.
            if (siteInfoList.get(i).getPricingMode() == 0) {
                ite.put("estimatePrice", priceEt.getText().toString().trim());
            } else if (siteInfoList.get(i).getPricingMode() == 1) {
                ite.put("fixedPrice", priceEt.getText().toString().trim());
            }
            if (siteInfoList.get(i).getWithOrWithoutSite() != 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(i).getDistrictCode())) {
                    // This throws NumberFormatException if the district code is not an integer.
                    ite.put("districtCode", Integer.parseInt(siteInfoList.get(i).getDistrictCode()));
                }
            }
            ite.put("estimateMiles", addressEt.getText().toString().trim());
            // A site goes into siteList only when type, distance, price and car count are all
            // non-empty. The same map is added by reference, so the keys put after this line (car
            // count, note, assigned owners) are still sent.
            if (!TextUtils.isEmpty(typeTv.getText().toString()) && !TextUtils.isEmpty(addressEt.getText().toString()) && !TextUtils.isEmpty(priceEt.getText().toString()) && !TextUtils.isEmpty(numberEt.getText().toString())) {
                extraItems.add(ite);
            }
            ite.put("estimateMachineCount", numberEt.getText().toString().trim());
            ite.put("siteNote",tvRemark.getText().toString());
            //此处添加指定车辆
            List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(i).getJxcAssignOwnerVoList();
            // Owners are grouped by ownerId. For example, entries (owner A, machine 5), (A, 7) and
            // (B, 9) become A→[5, 7] and B→[9].
            List jxcAssignOwnerVoList2= new ArrayList();
            if(jxcAssignOwnerVoList!=null && !jxcAssignOwnerVoList.isEmpty()){
                HashMap jxc = new HashMap<>();

                for(ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean siteInfoVoListBean : jxcAssignOwnerVoList){
                    HashMap siteOwner = new HashMap<>();
                    List machineIds = new ArrayList();
                    siteOwner.put("ownerId",siteInfoVoListBean.getOwnerId());
                    // Integer.valueOf throws if the machine id is not numeric.
                    machineIds.add(Integer.valueOf(siteInfoVoListBean.getMachineId()));
                    siteOwner.put("machineIdList",machineIds);


                    if(jxc.containsKey(siteOwner.get("ownerId"))){
                        ((List) ((HashMap)jxc.get(siteOwner.get("ownerId"))).get("machineIdList")).add(Integer.valueOf(siteInfoVoListBean.getMachineId()));
                    }else{
                        jxc.put(siteOwner.get("ownerId"),siteOwner);
                    }
                }
                for(Map.Entry<String,HashMap> siteOwner : ((Map<String,HashMap>)jxc).entrySet()){
                    jxcAssignOwnerVoList2.add(siteOwner.getValue());
                }

                ite.put("jxcAssignOwnerVoList",jxcAssignOwnerVoList2);
            }

        }
        requestParams.put("siteList", extraItems);

        // A prePaymentsFlag of 2 marks a prepaid order and 1 a non-prepaid one, chosen by
        // isSubmitting.
        if(isSubmitting){
            requestParams.put("prePaymentsFlag", 2);//是否预付费只传1和2  2预付费1非预付费
        }else{
            requestParams.put("prePaymentsFlag", 1);//是否预付费  2预付费1非预付费
        }

        // 最终完整性校验
        for (int i = 0; i < siteInfoList.size(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = (TextView) lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = (EditText) lay.findViewById(R.id.tv_distance);
            EditText priceEt = (EditText) lay.findViewById(R.id.tv_price);
            EditText numberEt = (EditText) lay.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(typeTv.getText().toString())) {
                if (TextUtils.isEmpty(addressEt.getText().toString()) || addressEt.getText().toString().equals("0")
                        || TextUtils.isEmpty(priceEt.getText().toString()) || priceEt.getText().toString().equals("0")
                        || TextUtils.isEmpty(numberEt.getText().toString()) || numberEt.getText().toString().equals("0")) {
                    showIncompleteDialog();
                    return;
                }
            } else {
                showIncompleteDialog();
                return;
            }
        }

        // This is reached only when every site is complete. Otherwise sending is left to the
        // dialog.
        showLoading();
        this.viewModel.loadRequestResult(AppSession.getCachedValue(), requestParams);
    }

    /**
     * 提示有泥口信息未完善，可选择继续发布
     */
    private void showIncompleteDialog() {
        // The missing count in the message is worked out differently by list size. With 4 sites
        // and 3 in extraItems it shows 1. With 2 sites or fewer it is always size minus 1, for
        // example 2 sites → 1.
        CommonHintDialog commonHintDialog = new CommonHintDialog(this);
        commonHintDialog.show();
        if (siteInfoList.size() > 2) {
            commonHintDialog.setTitleAndContent("\u6e29\u99a8\u63d0\u793a", "\u60a8\u5f53\u524d\u8fd8\u7f3a<font color='#FF9402'>" + (siteInfoList.size() - extraItems.size()) + "</font>\u4e2a\u6ce5\u53e3\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u662f\u5426\u786e\u8ba4\u7ee7\u7eed\u53d1\u5e03\uff0c\u82e5\u7ee7\u7eed\u53d1\u5e03\uff0c\u7cfb\u7edf\u5c06\u9ed8\u8ba4\u8ba2\u5355\u4e2d\u53ea\u5c55\u793a\u60a8\u5df2\u5b8c\u5584\u7684\u6ce5\u53e3\u4fe1\u606f\u3002", false);
        } else {
            commonHintDialog.setTitleAndContent("\u6e29\u99a8\u63d0\u793a", "\u60a8\u5f53\u524d\u8fd8\u7f3a<font color='#FF9402'>" + (siteInfoList.size() - 1) + "</font>\u4e2a\u6ce5\u53e3\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u662f\u5426\u786e\u8ba4\u7ee7\u7eed\u53d1\u5e03\uff0c\u82e5\u7ee7\u7eed\u53d1\u5e03\uff0c\u7cfb\u7edf\u5c06\u9ed8\u8ba4\u8ba2\u5355\u4e2d\u53ea\u5c55\u793a\u60a8\u5df2\u5b8c\u5584\u7684\u6ce5\u53e3\u4fe1\u606f\u3002", false);
        }
        commonHintDialog.setConfirmText("\u7ee7\u7eed\u53d1\u5e03");
        commonHintDialog.setButtonTextColor(R.color.color_333333);
        commonHintDialog.setCancelText("\u9a6c\u4e0a\u5b8c\u5584");
        commonHintDialog.setDialogListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PublishCarActivity.this.showLoading();
                // Continuing sends the params already assembled, whose siteList holds only the
                // sites that passed the completeness filter.
                PublishCarActivity.this.viewModel.loadRequestResult(AppSession.getCachedValue(), PublishCarActivity.this.requestParams);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 验证是否有完整的泥口
     */
    private boolean hasCompleteSite() {
        // A site counts as complete when type, distance and price are non-empty, price is not "0",
        // and car count is non-empty. A car count of "0" still counts here, but the final check in
        // submitOrder rejects it.
        int number = 0;
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = lay.findViewById(R.id.tv_distance);
            EditText priceEt = lay.findViewById(R.id.tv_price);
            EditText numberEt = lay.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(typeTv.getText().toString())&& !TextUtils.isEmpty(addressEt.getText().toString()) &&!TextUtils.isEmpty(priceEt.getText().toString()) && !"0".equals(priceEt.getText().toString()) && !TextUtils.isEmpty(numberEt.getText().toString())) {
                number++;
            }
        }
        if (number == 0) {
            ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
            return false;
        }
        return true;
    }

    /**
     * 校验泥口信息是否完善
     */
    private boolean validateSites() {
        // This is stricter than hasCompleteSite. Every row must be complete, the car count may not
        // be empty or "0", and the price may not be "0", "0." or "0.0".
        for (int i = 0; i < itemLl.getChildCount(); i++) {
            LinearLayout lay = (LinearLayout) itemLl.getChildAt(i);
            TextView typeTv = (TextView) lay.findViewById(R.id.select_absorption_tv);
            EditText addressEt = (EditText) lay.findViewById(R.id.tv_distance);
            EditText priceEt = (EditText) lay.findViewById(R.id.tv_price);
            EditText numberEt = (EditText) lay.findViewById(R.id.tv_car_number);
            if (!TextUtils.isEmpty(typeTv.getText().toString())) {
                if (TextUtils.isEmpty(addressEt.getText().toString())) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (TextUtils.isEmpty(priceEt.getText().toString())) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (TextUtils.isEmpty(numberEt.getText().toString().trim()) || numberEt.getText().toString().trim().equals("0")) {
                    ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                    return false;
                }
                if (priceEt.getText().toString().equals("0.0") || priceEt.getText().toString().equals("0.") || priceEt.getText().toString().equals("0")) {
                    ToastUtils.showShortToast("\u6ce5\u53e3\u7684\u5355\u4ef7\u4e0d\u53ef\u4e3a0");
                    return false;
                }
            } else {
                ToastUtils.showShortToast("\u8bf7\u5148\u5b8c\u5584\u6ce5\u53e3\u4fe1\u606f");
                return false;
            }
        }
        return true;
    }

    /**
     * 保存数据到缓存并关闭页面。
     */
    private void saveBeanAndFinish() {
        ProjectDetailBean.DataBean dataBean = new ProjectDetailBean.DataBean();
        if(projectDetail != null){
            // The existing projectDetail object is reused and changed in place, so its other
            // fields go into the cache as they are.
            dataBean = projectDetail;
        }
        dataBean.setOrderType(orderType);
        dataBean.setEarthType(distanceMode);
        dataBean.setPricingMode(pricingMode);
        // This throws NumberFormatException if the per-car trip count field is empty or not an
        // integer.
        dataBean.setEstimateRouteCount(Integer.parseInt(EditTextUtils.getText((TextView) tvCar)));
        if (orderType != 2) {
            carStartDate = startDate;
            dayWorkStartClock = endAddress2;
        }
        dataBean.setStartDate(startDate);
        dataBean.setEndDate(endDate);
        dataBean.setWorkStartClock(workStartClock);
        dataBean.setQueryResult(siteInfoList);
        dataBean.setTotalPrice(moneyTv.getText().toString());

        // The data is cached under the key "publish_map_infor_bean" before the page closes.
        CacheHelper.get(context).put("publish_map_infor_bean", dataBean);
        finish();
    }

    /**
     * 简单的非空校验并Toast提示
     */
    private boolean checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * 发起预估价请求（公共封装）
     */
    private void requestEstimate(Double estimateMiles, int earthType) {
        // No estimate is requested while cityCode is empty. An earthType of -1 means no type was
        // chosen and only shows a toast.
        if (orderType == 1) {
            if (!TextUtils.isEmpty(cityCode)) {
                if(earthType == -1){
                    ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u571f\u65b9\u7c7b\u578b");
                    return;
                }
                HashMap<String, Object> itemmp = new HashMap<>();
                // Integer.valueOf throws if cityCode is not numeric.
                itemmp.put("cityCode", Integer.valueOf(cityCode));
                itemmp.put("earthType", earthType);
                itemmp.put("estimateMiles", estimateMiles);
                this.viewModel.loadEstimaterPrice(itemmp);
            }
        } else {
            if (!TextUtils.isEmpty(cityCode)) {
                if(earthType == -1){
                    ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u571f\u65b9\u7c7b\u578b");
                    return;
                }
                HashMap<String, Object> itemmp = new HashMap<>();
                itemmp.put("cityCode", Integer.valueOf(cityCode));
                itemmp.put("earthType", earthType);
                itemmp.put("estimateMiles", estimateMiles);
                this.viewModel.loadEstimaterPrice(itemmp);
            }
        }
    }

    /**
     * 地址不为空且类型已选择时切换视图
     */
    private void refreshOnSelection(String address, int modeType) {
        // The view switches only when there is an address and a mode type other than 0.
        if (!TextUtils.isEmpty(address) && modeType != 0) {
            switchViewMode(false);
        }
    }

    /**
     * 选择结算方式
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A value of 1 selects day settlement and 2 selects week settlement. The selected state of
        // the two buttons is kept in step with accountMethod.
        if (day_pay.getId() == id) {
            accountMethod = 1;
            day_pay.setSelected(true);
            week_pay.setSelected(false);
        } else if (week_pay.getId() == id) {
            accountMethod = 2;
            day_pay.setSelected(false);
            week_pay.setSelected(true);
        }
        if (!TextUtils.isEmpty(endDate)) {

        }
    }


}
