/*
 * Shows the travel record of one route and lets the user confirm or dispute an abnormal record.
 * initView reads the routeId extra and asks OrderViewModel for the route detail. The getRouteInfo
 * observer stores routeData, fills the fare, distance, address and time views, marks abnormal
 * records, and then draws the track and loads the web trace page. The radio group picks the track
 * source, and each change redraws through drawTraceOrShowError. The machine-location observer also
 * recomputes the mileage and fee through checkMileage and calculateFee, while the lifecycle hooks
 * pass pause, resume and destroy on to traceHelper once it exists.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.SortType;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.baidutrace.TraceMapHelper;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.LocationByManyMachineNoBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.data.bean.TraceBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.coord.CoordinateUtil;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic argument fixes viewModel as OrderViewModel; every request here goes through it, and
 * each result comes back through an observer registered in dataObserver.
 */
public class TravelingTrackActivity extends AbsLifecycleActivity<OrderViewModel> {


    @BindView(R.id.tracing_mapView)
    TextureMapView tracingMapView;
    @BindView(R.id.action_parent_ll)
    View actionLl;
    @BindView(R.id.apply_exception_rl)
    RelativeLayout applyExceptionRl;
    @BindView(R.id.apply_exception)
    TextView applyException;
    @BindView(R.id.confir)
    TextView confirNormal;
    @BindView(R.id.route_rl)
    RelativeLayout routeRl;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.car_img_iv)
    ImageView carImgIv;
    @BindView(R.id.km)
    TextView km;
    @BindView(R.id.pre_km)
    TextView preKm;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.pre_amount)
    TextView preAmount;
    @BindView(R.id.start_address_tv)
    TextView startAddressTv;
    @BindView(R.id.end_address_tv)
    TextView endAddressTv;
    @BindView(R.id.ll_thanks_money)
    LinearLayout llThanksMoney;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.erro_tips)
    TextView erroTips;
    @BindView(R.id.order_detail_right_ll)
    LinearLayout orderDetailRightLl;
    @BindView(R.id.line_dote1_iv)
    View lineDote1Iv;
    @BindView(R.id.order_detail_left_ll)
    LinearLayout orderDetailLeftLl;
    @BindView(R.id.rl_ykj)
    RelativeLayout rlYkj;
    @BindView(R.id.order_detail_title_ll)
    LinearLayout orderDetailTitleLl;
    @BindView(R.id.exception_hint)
    TextView exceptionHint;
    @BindView(R.id.price_mode)
    TextView priceMode;
    @BindView(R.id.manager_hint)
    TextView managerHint;
    @BindView(R.id.manager_hint_rl)
    RelativeLayout managerHintRl;
    @BindView(R.id.tv_pre_amount)
    TextView tvPreAmount;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.exception_ll)
    LinearLayout exceptionLl;
    @BindView(R.id.left_no_record)
    TextView leftNoRecord;
    @BindView(R.id.right_no_record)
    TextView rightNoRecord;
    @BindView(R.id.tv_thanks_money)
    TextView tvThanksMoney;

    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.trace_exception_tv)
    TextView traceExceptionTv;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Null until drawTrackOnMap first gets past its map-view check; each later call replaces it
     * with a new helper bound to the same map view, which is why the lifecycle hooks null-check
     * it.
     */
    private TraceMapHelper traceHelper;
    /**
     * Taken from the launching intent; used for the detail request, for retry, for the confirm
     * submission and as the extra passed to ApplyExceptionRecordActivity.
     */
    private String routeId;
    private String orderNo;
    private String remark;
    private String extraNote;
    private String machineCardNo;
    private String thirdId;
    private String startTime;
    private String endTime;
    private String projectId;
    /**
     * Text for the confirm dialog, set by updateAbnormalView and checkMileage from the abnormal
     * type or from distance against the estimate; it stays null if neither sets it.
     */
    private String confirmHint;
    /**
     * The latest route detail; null until the route observer gets non-null data, and read later by
     * the radio listener, drawTrackOnMap and checkMileage.
     */
    private RouteInfo.DataBean routeData;

    @Override
    protected boolean isLoadingEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_traveling_track;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        initTitleBar();

        // Read before the request because loadRouteDetail sends it; a missing extra means null is
        // sent.
        routeId = this.getIntent().getStringExtra("routeId");
        loadRouteDetail();


        // Switching buttons reruns the same drawing path with the stored route times; the checked
        // button decides the track source inside drawTrackOnMap.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // routeData is set only by the route-info observer, so this listener does nothing
                // until the route detail has arrived.
                if (routeData == null) {
                    return;
                }
                // Appending "" turns the numeric machine id into the string that drawTrackOnMap
                // receives.
                drawTraceOrShowError(routeData.getStartTime(), routeData.getEndTime(), routeData.getMachineId() + "", routeData.getMachineCardNo());

            }
        });
    }


    private void loadRouteDetail() {
        // Also called from onRetry; the answer arrives in the getRouteInfo observer registered in
        // dataObserver.
        viewModel.loadRouteInfo(AppSession.getCachedValue(), routeId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Fires after the confirm dialog's onConfirm submits; the result's content is not
        // inspected, even when null, before showing a success toast, posting event code 124 on the
        // default EventBus and closing this screen.
        viewModel.getCodeSubmitResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {

                ToastUtils.showShortToast("确认成功");
                EventMessage eventMessage = new EventMessage(124);
                EventBus.getDefault().post(eventMessage);
                finish();

            }
        });


        // routeData is assigned before anything else because updateAbnormalView, the drawing calls
        // and the later observers all read it.
        viewModel.getRouteInfo().observe(this, new Observer<RouteInfo>() {
            @Override
            public void onChanged(@Nullable RouteInfo routeInfo) {
                if (routeInfo == null || routeInfo.getData() == null) {
                    return;
                }

                routeData = routeInfo.getData();

                // Runs before the status block below, so that block can hide again the action bar
                // that updateAbnormalView may have shown.
                updateAbnormalView(routeData);

                // Mode 0 keeps the per-kilometre layout; mode 1 relabels the amount and hides the
                // rl_ykj row. Any other value leaves both labels as the layout set them.
                if (routeData.getPricingMode() == 0) {
                    priceMode.setText("按公里数计价");
                } else if (routeData.getPricingMode() == 1) {
                    tvPreAmount.setText("付款金额：");
                    priceMode.setText("一口价计费");
                    rlYkj.setVisibility(View.GONE);
                }

                exceptionHint.setText(routeData.getMachineCardNo());
                amount.setText(routeData.getAmount() + "元");

                preAmount.setText(routeData.getEstimatePrice() + "元");
                km.setText(routeData.getFactMileage() + "公里");
                preKm.setText(routeData.getEstimateMiles() + "公里");
                projectName.setText(routeData.getProjectName());
                startAddressTv.setText(routeData.getProjectAddress());
                endAddressTv.setText(routeData.getSiteAddress());

                thirdId = routeData.getThirdId();
                startTimeTv.setText(routeData.getStartTime());
                endTimeTv.setText(routeData.getEndTime());
                // An empty string or one that parses to zero hides the row and its divider; for
                // example "0.00" hides them, while "5" shows "5元".
                if (TextUtils.isEmpty(routeData.getThanksAmountStr()) || Double.valueOf(routeData.getThanksAmountStr()) == 0) {
                    llThanksMoney.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                } else {
                    llThanksMoney.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    tvThanksMoney.setText(routeData.getThanksAmountStr() + "元");
                }

                // For status 1 the apply-exception row is hidden, and for status 0 it is shown;
                // both statuses hide the error hint and the action bar, so neither button row
                // stays available. Other statuses keep what updateAbnormalView set.
                if (routeData.getAbnormalStatus() == 0 || routeData.getAbnormalStatus() == 1) {

                    if (routeData.getAbnormalStatus() == 1) {
                        applyExceptionRl.setVisibility(View.GONE);

                    } else if (routeData.getAbnormalStatus() == 0) {
                        applyExceptionRl.setVisibility(View.VISIBLE);
                    }
                    errorHint.setVisibility(View.GONE);
                    actionLl.setVisibility(View.GONE);
                }

                // The web page is loaded regardless of the checked button, so switching to rb4
                // later shows a page that is already loaded.
                drawTraceOrShowError(routeData.getStartTime(), routeData.getEndTime(), routeData.getMachineId() + "", routeData.getMachineCardNo());

                loadTraceWebPage(routeData.getStartTime(), routeData.getEndTime(), routeData.getMachineId() + "");
            }
        });

        // Answers requestMachineRecord, which drawTrackOnMap calls only while rb1 is checked.
        viewModel.getMachineLocation().observe(this, new Observer<LocationByManyMachineNoBean>() {
            @Override
            public void onChanged(@Nullable LocationByManyMachineNoBean gpsResult) {

                if (gpsResult == null) {
                    return;
                }

                List<LatLng> response = new ArrayList<>();
                List<LocationByManyMachineNoBean.DataBean> data = gpsResult.getData();
                for (LocationByManyMachineNoBean.DataBean point : data) {
                    // 原始经纬度以 1/600000 度为单位
                    double[] cLatLng = CoordinateUtil.convertCoordinate(Double.parseDouble(point.getLat()) / 600000, Double.parseDouble(point.getLon()) / 600000);
                    response.add(new LatLng(cLatLng[0], cLatLng[1]));
                }

                // An empty result draws nothing and skips the mileage check.
                if (response.size() > 0) {
                    traceHelper.drawOverlays(response, SortType.asc);

                    // Only per-kilometre pricing recounts distance, using the mlg of the last
                    // point minus that of the first, with blank values taken as 0, each times 100;
                    // for example first "1.5" and last "3.0" give 300 − 150 = 150.
                    if (routeData.getPricingMode() == 0) {
                        String lastMlgStr = !TextUtils.isEmpty(data.get(data.size() - 1).getMlg()) ? data.get(data.size() - 1).getMlg() : "0";
                        String firstMlgStr = !TextUtils.isEmpty(data.get(0).getMlg()) ? data.get(0).getMlg() : "0";
                        checkMileage(Double.parseDouble(lastMlgStr) * 100 - Double.parseDouble(firstMlgStr) * 100);
                    }
                }
            }
        });

        // Answers loadTrace (rb3); these points are used as latitude and longitude directly, with
        // no conversion and no mileage check.
        viewModel.getTrace().observe(this, new Observer<TraceBean>() {
            @Override
            public void onChanged(@Nullable TraceBean gpsResult) {
                if (gpsResult == null) {
                    return;
                }

                List<LatLng> response = new ArrayList<>();
                for (TraceBean.DataBean.PointsBean point : gpsResult.getData().getPoints()) {
                    response.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }

                if (response.size() > 0) {
                    traceHelper.drawOverlays(response, SortType.asc);
                }
            }
        });
    }

    /**
     * Called from the route observer and from checkMileage. It first resets the title, button
     * styling, action bar and trace-exception label, then adjusts the views by abnormal type: 1
     * hides the start time and address behind leftNoRecord, 2 or 4 hides the end ones, and 3 shows
     * a mileage message.
     */
    private void updateAbnormalView(RouteInfo.DataBean routeData) {
        setTitleText("行驶轨迹");

        // Gives the confirm button a left-to-right gradient of two colours with radius 19f.
        CommonUtilsKt.setGradientBackground(confirNormal, new int[]{CommonUtilsKt.colorById(R.color.color_ffd246), CommonUtilsKt.colorById(R.color.color_ffe25f)}, 19f, true, true, true, true, GradientDrawable.Orientation.LEFT_RIGHT);

        actionLl.setVisibility(View.GONE);

        traceExceptionTv.setVisibility(View.GONE);

        // Type 1 has no start record, so the start time and address are replaced by the left
        // no-record label.
        if (routeData.getAbnormalType() == 1) {
            setTitleText("异常记录");
            confirmHint = "同意本次异常按预计距离计价吗？";
            actionLl.setVisibility(View.VISIBLE);
            exceptionLl.setVisibility(View.VISIBLE);
            leftNoRecord.setVisibility(View.VISIBLE);
            startTimeTv.setVisibility(View.GONE);
            startAddressTv.setVisibility(View.GONE);
        }
        //结束时异常，缺结束轨迹记录
        else if (routeData.getAbnormalType() == 2 || routeData.getAbnormalType() == 4) {
            setTitleText("异常记录");
            confirmHint = "同意本次异常按预计距离计价吗？";
            actionLl.setVisibility(View.VISIBLE);
            exceptionLl.setVisibility(View.VISIBLE);
            rightNoRecord.setVisibility(View.VISIBLE);
            endAddressTv.setVisibility(View.GONE);
            endTimeTv.setVisibility(View.GONE);
        }
        //公里数异常
        else if (routeData.getAbnormalType() == 3) {
            setTitleText("异常记录");
            actionLl.setVisibility(View.VISIBLE);
            exceptionLl.setVisibility(View.VISIBLE);
            // A child type of 3 or 4 selects the over- or under-estimate wording; any other child
            // type gets the general mileage message.
            if (routeData.getAbnormalTypeChild() == 3) {

                ViewUtils2.setTextOrEmpty(errorHint, "公里数异常，超出预计公里数25%，请联系车主核实原因");
            } else if (routeData.getAbnormalTypeChild() == 4) {
                ViewUtils2.setTextOrEmpty(errorHint, "公里数异常，低于预计公里数25%，请联系车主核实原因");
            } else {
                ViewUtils2.setTextOrEmpty(errorHint, "公里数异常，请联系车主核实原因");
            }
            ViewUtils2.setViewVisible(errorHint, true);
            traceExceptionTv.setText("公里数异常");
            // Both values must be non-empty, or confirmHint keeps any earlier value. For example,
            // fact 12 against estimate 10 asks about actual distance, while 10 against 10 asks
            // about estimated distance.
            if (!TextUtils.isEmpty(routeData.getFactMileage()) && !TextUtils.isEmpty(routeData.getEstimateMiles())) {
                Double factMileageDouble = Double.valueOf(routeData.getFactMileage());
                Double estimateMilesDouble = Double.valueOf(routeData.getEstimateMiles());
                if (factMileageDouble > estimateMilesDouble) {
                    confirmHint = "同意本次异常按实际距离计价吗？";
                } else {
                    confirmHint = "同意本次异常按预计距离计价吗？";
                }
            }
        }
        // This runs last, so statuses 0 and 1 hide the action bar whatever the abnormal type
        // showed.
        if (routeData.getAbnormalStatus() == 0 || routeData.getAbnormalStatus() == 1) {
            actionLl.setVisibility(View.GONE);

        }
    }

    /**
     * The times go out as the original strings, not milliseconds, under the key "machineCarNo";
     * the answer arrives in the getMachineLocation observer.
     */
    private void requestMachineRecord(String machineCardNo, String startTime, String endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("machineCarNo", machineCardNo);
        params.put("startTime", startTime);
        params.put("endTime", endTime);

        viewModel.loadLocationByMachineNos(AppSession.getCachedValue(), params);
    }

    @Override
    protected void onRetry() {
        super.onRetry();

        loadRouteDetail();
    }

    /**
     * A missing start or end time hides the map and shows the error view; later calls do not
     * reverse this.
     */
    private void drawTraceOrShowError(String startTime, String endTime, String thirdId, String cardNo) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            tracingMapView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        } else {
            drawTrackOnMap(startTime, endTime, thirdId, cardNo);
        }
    }

    /**
     * The map-view null check comes first; after it, a new helper is created and bound before the
     * times are parsed, so a parse result of 0 for either time still leaves that helper in place
     * but draws nothing.
     */
    private void drawTrackOnMap(String startTime, String endTime, String machineId, String machineCardNo) {
        if (tracingMapView == null) {
            return;
        }
        traceHelper = new TraceMapHelper(this);
        traceHelper.bindMapView(tracingMapView);
        traceHelper.setLineColor(ContextCompat.getColor(this, R.color.color_ff9606));

        long startTimeLong = DateUtils.parseToMillis(startTime);
        long endTimeLong = DateUtils.parseToMillis(endTime);
        if (startTimeLong == 0 || endTimeLong == 0) {
            return;
        }

        // For rb4, INVISIBLE rather than GONE keeps the map's layout space while the web view is
        // shown.
        if (rb4.isChecked()) {
            webView.setVisibility(View.VISIBLE);
            tracingMapView.setVisibility(View.INVISIBLE);
            return;
        }

        webView.setVisibility(View.GONE);
        tracingMapView.setVisibility(View.VISIBLE);

        // A RadioGroup allows at most one checked button, so at most one of the branches below
        // starts a query; with none checked, nothing is drawn.
        if (rb2.isChecked()) {
            // With handovers, each segment is queried with its own thirdId and times, and the
            // combined points are drawn once at the end.
            if (routeData.getHandoverFlag() != 0) {
                //绘制拉手轨迹
                collectHandoverTrack(routeData.getHandoverList(), 0, new ArrayList<>(), list -> traceHelper.drawOverlays(list, SortType.asc));
                return;
            } else {
                // Without handovers, the machine id is queried once; an empty answer leads to the
                // same query a second time, and its result is drawn even if empty.
                traceHelper.queryHistoryTrack(startTimeLong, endTimeLong, routeData.getMachineId() + "", response -> {
                    if (response.size() != 0) {
                        traceHelper.drawOverlays(response, SortType.asc);
                    } else {
                        traceHelper.queryHistoryTrack(startTimeLong,
                                endTimeLong, "" + routeData.getMachineId(), response1 -> traceHelper.drawOverlays(response1, SortType.asc));
                    }
                });
            }
        }
        if (rb1.isChecked()) {
            requestMachineRecord(routeData.getMachineCardNo(), startTime, endTime);
        }

        if (rb3.isChecked()) {
            // Unlike rb1, this request takes times in milliseconds and the card number passed in
            // by the caller.
            viewModel.loadTrace(AppSession.getCachedValue(), machineCardNo, startTimeLong, endTimeLong);
        }

    }


    /**
     * Queries the handover segments one at a time, in list order. Each step hands the next one the
     * points gathered so far with its own segment's points appended. The final callback gets the
     * combined list, or the initial list at once if handoverList is empty.
     */
    private void collectHandoverTrack(List<RouteInfo.HandOver> handoverList, int index, List<LatLng> originTrack, ValueCallback<List<LatLng>> callback) {
        if (index >= handoverList.size()) {
            callback.accept(originTrack);
            return;
        }

        long startTime = DateUtils.parseToMillis(handoverList.get(index).getStartTime());
        long endTime = DateUtils.parseToMillis(handoverList.get(index).getEndTime());
        traceHelper.queryHistoryTrack(startTime, endTime, handoverList.get(index).getThirdId(),
                list -> {
                    // Building a new list leaves the list passed in unchanged, so each step hands
                    // the next a list of its own.
                    List<LatLng> merged = new ArrayList<>(originTrack);
                    merged.addAll(list);
                    collectHandoverTrack(handoverList, index + 1, merged, callback);
                });
    }

    private void fetchDistance(RouteInfo.DataBean routeData) {
        if (routeData.getPricingMode() != 0) return;//如果不是公里数计价不计算
        if (traceHelper == null) return;
        long start = DateUtils.parseToMillis(routeData.getStartTime());
        long end = DateUtils.parseToMillis(routeData.getEndTime());
        if (routeData.getHandoverFlag() == 0) {
            traceHelper.queryDistance(start, end, routeData.getThirdId(), true, (distance) -> checkMileage((double) distance));
        } else {
            sumHandoverDistance(routeData.getHandoverList(), 0, 0, (distance) -> checkMileage((double) distance));
        }
    }

    private void sumHandoverDistance(List<RouteInfo.HandOver> handoverList, int index, double distanceOri, ValueCallback<Double> callback) {
        if (index >= handoverList.size()) {
            callback.accept(distanceOri);
            return;
        }

        long start = DateUtils.parseToMillis(handoverList.get(index).getStartTime());
        long end = DateUtils.parseToMillis(handoverList.get(index).getEndTime());
        Log.e("onDistanceCallback", handoverList.get(index).getStartTime());
        Log.e("onDistanceCallback", handoverList.get(index).getEndTime());
        traceHelper.queryDistance(start, end, handoverList.get(index).getThirdId(), true,
                x -> sumHandoverDistance(handoverList, index + 1, distanceOri + x, callback));
    }

    /**
     * The thresholds are 1.25 and 0.75 of the estimate. With an estimate of 10, 12.6 counts as
     * overflow, 7.4 counts as low, and anything from 7.5 to 12.5 is normal. An empty estimate
     * skips both checks.
     */
    @SuppressLint("StringFormatMatches")
    private void checkMileage(double distanceOri) {
        boolean mileageOverflow = false;
        boolean mileageLow = false;

        // mToKm returns a string that is parsed back, so distance carries that string's precision.
        double distance = Double.parseDouble(CommonUtilsKt.mToKm(distanceOri, 1));
        if (!TextUtils.isEmpty(routeData.getEstimateMiles()) && distance > Double.parseDouble(routeData.getEstimateMiles()) * 1.25) {
            mileageOverflow = true;
        }

        if (!TextUtils.isEmpty(routeData.getEstimateMiles()) && distance < Double.parseDouble(routeData.getEstimateMiles()) * 0.75) {
            mileageLow = true;
        }

        if (mileageOverflow || mileageLow) {
            // This reruns the abnormal layout first, then shows the action bar again unless the
            // status is 0 or 1.
            updateAbnormalView(routeData);
            if (routeData.getAbnormalStatus() != 0 && routeData.getAbnormalStatus() != 1) {
                actionLl.setVisibility(View.VISIBLE);
            }

            if (mileageOverflow) {
                ViewUtils2.setTextOrEmpty(errorHint, "公里数异常，超出预计公里数25%，请联系车主核实原因");

            } else if (mileageLow) {
                ViewUtils2.setTextOrEmpty(errorHint, "公里数异常，低于预计公里数25%，请联系车主核实原因");

            }
            ViewUtils2.setViewVisible(errorHint, true);

            traceExceptionTv.setText("公里数异常");
            traceExceptionTv.setVisibility(View.VISIBLE);
            setTitleText("异常记录");
            if (!TextUtils.isEmpty(routeData.getFactMileage()) && !TextUtils.isEmpty(routeData.getEstimateMiles())) {
                // This compares the recomputed distance, not factMileage, with the estimate,
                // though factMileage must still be non-empty.
                if (distance > Double.parseDouble(routeData.getEstimateMiles())) {
                    confirmHint = "同意本次异常按实际距离计价吗？";
                } else {
                    confirmHint = "同意本次异常按预计距离计价吗？";
                }
            }
        }
        // Runs whether or not the distance is abnormal, replacing the server's mileage and amount
        // text with the recomputed distance and a fee rounded by saveN to 2.
        km.setText(String.format("%s公里", distance));
        amount.setText(String.format("%s元", CommonUtilsKt.saveN(calculateFee(routeData.getEarthType(), distance), 2)));
    }


    // 按土方类型和公里数计算费用
    private double calculateFee(int earthType, double km) {
        // Stays 0 for km ≤ 0 or an unknown earthType. For type 1, up to 1 km costs 80; below 20 km
        // the cost is 80 plus 15 per kilometre after the first, so 5 km costs 140; from 20 km on,
        // it is 18 per kilometre, so 20 km costs 360, while 19.9 km costs 363.5.
        double amount = 0;

        switch (earthType) {
            case 1:
                if (km > 0 && km <= 1) {
                    amount = 80;
                } else if (km > 1 && km < 20) {
                    amount = 80 + (km - 1) * 15;
                } else if (km > 1) {
                    amount = 18 * km;
                }
                break;

            // Type 0 adds 50 to each type-1 band: 1 km costs 130, 5 km costs 190 and 20 km costs
            // 410.
            case 0:
                if (km > 0 && km <= 1) {
                    amount = 130;
                } else if (km > 1 && km < 20) {
                    amount = 50 + 80 + (km - 1) * 15;
                } else if (km > 1) {
                    amount = 50 + 18 * km;
                }

            default:
                break;
        }

        return amount;
    }


    private void loadTraceWebPage(String startTime, String endTime, String thirdId) {
        // The page takes epoch seconds, so the millisecond values are divided by 1000.
        long timeStampStart = DateUtils.parseToMillis(startTime) / 1000;
        long timeStampEnd = DateUtils.parseToMillis(endTime) / 1000;

        CommonUtilsKt.initWebView(webView);
        // The thirdId parameter receives the machine id from the route observer, and service_id
        // comes from TraceMapHelper.
        String url = ApiUrls.carTraceHtmlUrl + "?thirdId=" + thirdId + "&startTime=" + timeStampStart + "&endTime=" + timeStampEnd + "&service_id=" + TraceMapHelper.serviceId;
        webView.loadUrl(url);
        // Returning true after loading in the same view keeps followed links inside this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("WebView", url);
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void showError(String message) {
        super.showError(message);
    }


    @Override
    protected void onDestroy() {
        // Map teardown, pause and resume go through the helper; before the first draw creates it,
        // they have nothing to forward.
        super.onDestroy();

        if (traceHelper != null)
            traceHelper.destroyMap();
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (traceHelper != null)
            traceHelper.pauseMap();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (traceHelper != null)
            traceHelper.resumeMap();
    }

    /**
     * The dialog is titled "确认同意" and carries confirmHint. Confirming shows the loading state and
     * submits routeId, and the getCodeSubmitResult observer handles the outcome, while cancelling
     * does nothing.
     */
    private void showConfirmDialog(){
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.setContent("确认同意",confirmHint,true);
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                showLoading();
                viewModel.submitCodeRequest(AppSession.getCachedValue(), routeId);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @OnClick({R.id.apply_exception, R.id.confir})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any other check.
        if (ClickUtils.isFastClick())
            return;

        // When the session state equals roleEmployer, both buttons only show a toast and stop.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            ToastUtils.showShortToast("请联系雇主执行该操作");
            return;
        }

        Intent intent;
        switch (view.getId()) {
            case R.id.apply_exception:
                intent = new Intent(activity, ApplyExceptionRecordActivity.class);
                intent.putExtra("routeId", routeId);
                activity.startActivity(intent);
                break;
            case R.id.confir:
                showConfirmDialog();
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null)
            return;

        switch (message.getCode()) {
            case 123:
                applyExceptionRl.setVisibility(View.VISIBLE);
                errorHint.setVisibility(View.GONE);
                actionLl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
