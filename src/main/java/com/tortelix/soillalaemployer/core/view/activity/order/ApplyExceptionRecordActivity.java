/*
 * Screen for submitting an exception appeal on a route: it loads the route identified by the
 * "routeId" intent extra, shows its project, owner, vehicle, estimated and actual figures, and
 * posts the user's written description. Work goes through LoadingRecordViewModel: initView
 * triggers requestRouteInfo, and dataObserver registers two LiveData observers, one that fills the
 * views when route info arrives and one that closes the screen when submission returns. The route
 * observer fills routeData, and submission starts only from the submit button, which is guarded by
 * a fast-click check.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.soillalaemployer.core.vm.LoadingRecordViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * <pre>
 *     desc   :  申请上传异常记录
 * </pre>
 */
public class ApplyExceptionRecordActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {

    @BindView(R.id.project_icon)
    ImageView projectIcon;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.owner_tv)
    TextView ownerTv;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.owner_phone)
    TextView ownerPhone;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.time_start)
    TextView timeStart;
    @BindView(R.id.predict_km_tv)
    TextView predictKmTv;
    @BindView(R.id.predict_km)
    TextView predictKm;
    @BindView(R.id.predict_price_tv)
    TextView predictPriceTv;
    @BindView(R.id.predict_price)
    TextView predictPrice;
    @BindView(R.id.actual_km_tv)
    TextView actualKmTv;
    @BindView(R.id.actual_km)
    TextView actualKm;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.actual_price)
    TextView actualPrice;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.exception_time_rl)
    LinearLayout exceptionTimeRl;

    /**
     * Maximum description length handed to the counter bound in limitContentLength.
     */
    private final int maxContentLength = 500;

    /**
     * Set from each route info emission; stays null until the first one arrives or if it carries
     * no data.
     */
    private RouteInfo.DataBean routeData;
    /**
     * Raw intent extra used for both the route lookup and the submission.
     */
    private String routeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exception_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.exception_record_apply));
        // routeId is read before requestRouteInfo so the request carries it; a missing extra
        // passes null along.
        routeId = getIntent().getStringExtra("routeId");
        requestRouteInfo();
        limitContentLength();

    }

    private void limitContentLength() {
        EditTextUtils.bindLengthCounter(contentEdit, contentLength, maxContentLength);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Taps that ClickUtils judges too quick are ignored, on top of the debouncing listener
        // that delivers this call.
        if (ClickUtils.isFastClick())
            return;
        submitException();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Any emitted value counts as success, including null; the bean's content is never
        // examined.
        viewModel.getRequestResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                onRequestSuccess(requestResultBean);
            }

            private void onRequestSuccess(@Nullable RequestResultBean requestResultBean) {
                // Subscribers to EventMessage 123 on the default bus are told of the submission
                // before this screen finishes.
                FeedBackResultActivity.start(ApplyExceptionRecordActivity.this, "申诉提交成功");

                EventMessage eventMessage = new EventMessage(123);
                EventBus.getDefault().post(eventMessage);

                finish();
            }
        });

        viewModel.getRouteInfo().observe(this, new Observer<RouteInfo>() {
            @Override
            public void onChanged(@Nullable RouteInfo routeInfo) {
                onRouteLoaded(routeInfo);
            }

            private void onRouteLoaded(@Nullable RouteInfo routeInfo) {
                routeData = routeInfo.getData();
                // With no data, the views keep their layout defaults.
                if (routeData == null)
                    return;
                ViewUtils2.setTextOrEmpty(projectName, routeData.getProjectName());
                ViewUtils2.setTextOrEmpty(ownerName, routeData.getOwnerName());
                ViewUtils2.setTextOrEmpty(ownerPhone, routeData.getOwnerPhone());
                ViewUtils2.setTextOrEmpty(carNumber, routeData.getMachineCardNo());
                ViewUtils2.setTextOrEmpty(predictKm, routeData.getEstimateMiles() + "公里");
                ViewUtils2.setTextOrEmpty(predictPrice, routeData.getEstimatePrice() + "元");
                // Types 1, 2 and 4 reuse the actual-figure rows for times: the time row is hidden,
                // the labels become exit and entry time, and an empty or null time shows the
                // placeholder text instead.
                if (1==routeData.getAbnormalType()||routeData.getAbnormalType()==2||routeData.getAbnormalType()==4){
                    exceptionTimeRl.setVisibility(View.GONE);
                    ViewUtils2.setTextOrEmpty(actualKmTv, "出场时间：");
                    ViewUtils2.setTextOrEmpty(actualPriceTv, "进场时间：");
                    if (!TextUtils.isEmpty(routeData.getStartTime())) {
                        ViewUtils2.setTextOrEmpty(actualKm, routeData.getStartTime());
                    }else {
                        ViewUtils2.setTextOrEmpty(actualKm, "暂无信息");
                    }
                    if (!TextUtils.isEmpty(routeData.getEndTime())) {
                        ViewUtils2.setTextOrEmpty(actualPrice, routeData.getEndTime());
                    }else {
                        ViewUtils2.setTextOrEmpty(actualPrice, "暂无信息");
                    }
                } else if (3==routeData.getAbnormalType()) {
                    ViewUtils2.setTextOrEmpty(actualKmTv, "轨迹里程：");
                    ViewUtils2.setTextOrEmpty(actualPriceTv, "付款金额：");
                    exceptionTimeRl.setVisibility(View.VISIBLE);
                    ViewUtils2.setTextOrEmpty(timeStart, routeData.getStartTime() + "至" + routeData.getEndTime());
                    ViewUtils2.setTextOrEmpty(actualKm, routeData.getFactMileage() + "公里");
                    ViewUtils2.setTextOrEmpty(actualPrice, routeData.getAmount() + "元");
                }
            }
        });
    }

    private void submitException() {
        String content = EditTextUtils.getText(contentEdit);
        // An empty description is dropped silently: no loading indicator and no request.
        if (TextUtils.isEmpty(content))
            return;
        showLoading();
        HashMap<String, Object> recordMap = new HashMap<>();
        // Sent as a Long; Long.parseLong throws NumberFormatException for a null or non-numeric
        // routeId.
        recordMap.put("routeId", Long.parseLong(routeId));
        recordMap.put("abnormalDescription", content);
        // The result arrives through getRequestResult and is handled in dataObserver.
        viewModel.submitRequest(AppSession.getCachedValue(), recordMap);
    }

    private void requestRouteInfo() {
        // The answer comes back through getRouteInfo and fills the views in dataObserver.
        viewModel.requestRouteInfo(AppSession.getCachedValue(), routeId);
    }

    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }
}
