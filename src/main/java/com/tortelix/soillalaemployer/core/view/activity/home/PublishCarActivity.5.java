package com.tortelix.soillalaemployer.core.view.activity.home;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.project.AddProjectActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.StatementAdvancPaymentDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.callkit.util.SPUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

// Lets the user publish a car order.
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_project)
    TextView projectName;

    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.iv_car_jian)
    ImageView ivCarJian;
    @BindView(R.id.tv_car)
    EditText tvCar;
    @BindView(R.id.iv_car_jia)
    ImageView ivCarJia;
    /**
     * End chosen for orderType 2, in "yyyy-MM-dd HH:mm". It is compared against each new start.
     */
    private String workEndTime;
    String pickedValue;
    String pickedLabel;
    String pickedKey;
    /**
     * End chosen for orderType 1. It plays the same role as workEndTime.
     */
    private String secondWorkEndTime;
    private String workStartClock;
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;

    @BindView(R.id.rl_order_back)
    RelativeLayout rlOrderBack;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.ll_advance_payment)
    LinearLayout llAdvancePayment;
    @BindView(R.id.ll_route_payment)
    LinearLayout llRoutePayment;
    @BindView(R.id.money_tv)
    TextView moneyTv;

    BaiduMap baiduMap;
    LocationClient locationClient;
    BottomSheetBehavior bottomSheetBehavior;

    private String carEndDate;
    private String secondStartDate;
    private String secondEndDate;
    private String workStartTime;
    private String secondWorkStartTime;
    private String ruleUrl = "";

    /**
     * "" and "0" both mean no project has been chosen.
     */
    String projectId = "";
    String extraInfo = "";
    String extraNote = "";

    List<String> optionItems = new ArrayList<>();
    List<List<String>> subOptionItems = new ArrayList<>();
    HashMap<String, Object> params = new HashMap<>();
    private boolean isRoutePayment = false;
    PaymentHelper paymentHelper = new PaymentHelper();
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteList = new ArrayList<>();

    private ProjectDetailBean.DataBean projectBean;
    /**
     * Order kind. Branches here handle only 1 and 2. Type 2 pickers use carStartDate/carEndDate,
     * and type 1 pickers use secondStartDate/secondEndDate.
     */
    private int orderType = 2;
    private String secondWorkStartClock;


    /**
     * Asks before leaving whenever a draft bean is cached under "publish_map_infor_bean". "不保存"
     * drops that cache entry, so the key must match the one saveBeanAndFinish writes.
     */
    private void handleBackPress() {
        ProjectDetailBean.DataBean tempBean = (ProjectDetailBean.DataBean) CacheHelper.get(activity).getAsObject("publish_map_infor_bean");
        if (tempBean != null) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(context);
            commonHintDialog.setContent("是否保存此次编辑？");
            commonHintDialog.setConfirmText("保存");
            commonHintDialog.setCancelText("不保存");
            commonHintDialog.setListener(new CommonHintDialog.ConfirmListener() {
                                   @Override
                                   public void onCancel() {
                                       CacheHelper.get(activity).remove("publish_map_infor_bean");
                                       finish();
                                   }

                                   @Override
                                   public void onConfirm() {
                                    saveBeanAndFinish();
                                   }
                               }
            );
        } else {
            // With no cached draft, no project bean and the car count still at "1", the form
            // counts as untouched. The screen closes without asking and clears the cache key.
            if (projectBean == null && EditTextUtils.getText((TextView) tvCar).equals("1")) {
                CacheHelper.get(activity).remove("publish_map_infor_bean");
                finish();
            } else {
                CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                commonHintDialog.setContent("是否保存此次编辑？");
                commonHintDialog.setConfirmText("保存");
                commonHintDialog.setCancelText("不保存");
                commonHintDialog.setListener(new CommonHintDialog.ConfirmListener() {
                                       @Override
                                       public void onCancel() {
                                           CacheHelper.get(activity).remove("publish_map_infor_bean");
                                           finish();
                                       }

                                       @Override
                                       public void onConfirm() {
                                           saveBeanAndFinish();
                                       }
                                   }
                );
            }

        }
    }



    @OnClick({2131297399, 2131297408, 2131297407, 2131297411, 2131297410, 2131298573, 2131297451, 2131299048,
            2131298600, 2131298599, 2131298555, 2131297445, 2131297648, 2131297455, 2131297412, 2131297473, 2131299173,
            2131299185, 2131297672, 2131297437, 2131299333, 2131299316, 2131297788, 2131297484, 2131296594, 2131298557,
            2131298835, 2131296965, 2131296359, 2131297856, 2131299334, 2131298719, 2131298791, 2131299186, 2131299187,
            2131296474, 2131296425, 2131297819, 2131297552, 2131297624, 2131297454})
    public void onViewClicked(View view) {
        // Every click is dropped when ViewUtils3.checkConfirm fails, before any case below runs.
        if (!ViewUtils3.checkConfirm(activity)) {
            return;
        }

        View tempView = null;

        switch (view.getId()) {
            case R.id.iv_xx:

                toggleXxIcon((ImageView) view);

                break;
            case R.id.account_for_payment:
                new StatementAdvancPaymentDialog(context);
                break;
            case R.id.no_pay_select_iv:

                toggleNoPaySelect();

                break;
            case R.id.ll_advance_payment:

                // Advance payment recomputes the total. Route payment below only zeroes the shown
                // amount.
                isRoutePayment = false;
                llAdvancePayment.setBackgroundResource(R.mipmap.icon_advance_payment_bg);
                llRoutePayment.setBackgroundResource(R.mipmap.icon_route_payment_bg);
                updateTotalMoney();
                break;
            case R.id.ll_route_payment:

                isRoutePayment = true;
                if (isRoutePayment) {
                    moneyTv.setText("0.00");

                }
                // The two backgrounds are swapped, not restyled, so the selected option always
                // carries icon_advance_payment_bg.
                llAdvancePayment.setBackgroundResource(R.mipmap.icon_route_payment_bg);
                llRoutePayment.setBackgroundResource(R.mipmap.icon_advance_payment_bg);
                break;
            case R.id.add_mud_rl:

                    // A new row is added only when the existing sites pass validation.
                    if (validateSites()) {
                        // The view row and its bean are appended together, so their positions in
                        // itemLl and siteList line up.
                        tempView = View.inflate(context, R.layout.item_add_mud, null);
                        itemLl.addView(tempView);
                        ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                        siteInfoVoListBean.setEarthType(1);
                        siteInfoVoListBean.setPricingMode(1);
                        siteInfoVoListBean.setWithOrWithoutSite(1);
                        siteInfoVoListBean.setSiteId(0);
                        siteInfoVoListBean.setIsMudMouth(0);
                        siteList.add(siteInfoVoListBean);
                        refreshSiteItems();

                    }

                break;

            case R.id.tv_rules_1:
                // Rules open only once a project is set. An empty projectId means none has been
                // chosen.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先填写项目信息");
                    return;
                }

                if (orderType == 1) {
                    PhoneUtils.openRuleUrl(activity, ruleUrl);

                } else {
                    PhoneUtils.openRuleUrl(activity, ruleUrl);

                }
                break;

            case R.id.iv_remind_close:


                llRemind.setVisibility(View.GONE);
                SPUtils.put(context, "isRemind", true);
                break;
            case R.id.iv_order_back:

                rlOrderBack.setVisibility(View.GONE);
                break;
            case R.id.rl_project:
                // The employer role cannot change the project here.
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }

                // Only orderType 1 and 2 open the project screen. Any other value does nothing.
                if (orderType == 1) {
                    // Both "" and "0" mean no project yet, so AddProjectActivity opens blank.
                    // Otherwise the current bean goes along as "pr".
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        Intent intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        context.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectBean);
                        startActivity(intent);
                    }
                } else if (orderType == 2) {
                    if (TextUtils.isEmpty(projectId) || projectId.equals("0")) {
                        Intent intent = new Intent(context, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        context.startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(activity, AddProjectActivity.class);
                        intent.putExtra("type", 10);
                        intent.putExtra("orderType", orderType);
                        intent.putExtra("pr", projectBean);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_chefang:
                launchActivity(ProvideCouponByCarActivity.class);
                break;
            case R.id.iv_saofang:
                PhoneUtils.openProjectDetail(activity);
                break;
            case R.id.tv_release:

                submitOrder();
                break;
            case R.id.iv_back:
                handleBackPress();
                break;
            case R.id.locate_current_address:

                locationClient.start();
                break;
            case R.id.iv_car_jian:

                decreaseCount(tvCar, ivCarJian, ivCarJia);
                break;
            case R.id.iv_car_jia:
                adjustCount(tvCar, ivCarJian, ivCarJia, R.id.iv_car_jia);
                break;
            case R.id.start_time:
                // isFastClick debounces the pickers so a double tap cannot open two dialogs.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                } else if (orderType == 1) {
                    showDatePicker(R.id.start_time);
                }
                break;
            case R.id.end_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                    showDatePicker(R.id.end_time);
                } else {
                    // For orderType 1 the end date needs a start date first, because the pickers
                    // read secondStartDate.
                    if (TextUtils.isEmpty(secondStartDate)) {
                        ToastUtils.showShortToast("请先选择开始时间");
                        return;
                    }
                    showDatePicker(R.id.end_time);
                }
                break;
            case R.id.rl_work_start_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                if (orderType == 2) {
                    if (TextUtils.isEmpty(carEndDate)) {
                        ToastUtils.showShortToast("请先选择用车日期");

                    } else {
                        showStartTimePicker();
                    }

                } else if (orderType == 1) {
                    if (TextUtils.isEmpty(secondStartDate)) {
                        ToastUtils.showShortToast("请先选择用车日期");

                    } else {
                        showSecondStartTimePicker();
                    }

                }
                break;
            case R.id.rl_work_end_time:
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (orderType == 2) {
                    if (checkNotEmpty(projectName.getText().toString().trim(), "请先输入项目")) return;
                }


                // The end-clock picker needs a chosen date, shown in endTime, and a start clock:
                // tvWorkStartTimeW for type 2, secondWorkStartClock for type 1.
                if (!TextUtils.isEmpty(endTime.getText().toString())) {

                    if (orderType == 2) {
                        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
                            showEndTimePicker();
                        } else {
                            ToastUtils.showShortToast("请先选择上班时间");

                        }
                    } else if (orderType == 1) {
                        if (!TextUtils.isEmpty(secondWorkStartClock)) {
                        showSecondEndTimePicker();
                    } else {
                        ToastUtils.showShortToast("请先选择上班时间");
                    }
                    }
                } else {
                    ToastUtils.showShortToast("请先选择用车日期");

                }
                break;
            default:
        }
    }



    private String carStartDate;

    /**
     * Start-clock picker for orderType 2. A start date after today allows any clock from 00:00.
     * Today allows only clocks from now on.
     */
    private void showStartTimePicker() {

        TimeSlotndWorkDialog timeSlotndWorkDialog;
        if (DateUtils.dateToMillis(carStartDate) - DateUtils.dateToMillis(DateUtils.todayDate()) > 0) {

            timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, "00:00", "", carStartDate, carStartDate);
        } else {
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            final Calendar c = Calendar.getInstance();
            final Calendar c2 = Calendar.getInstance();
            int nowHour = c.get(Calendar.HOUR_OF_DAY);
            int upHour = c2.get(Calendar.MINUTE);
            // Rebuilds the current clock from HOUR_OF_DAY and the minute, so the lower bound is
            // the present HH:mm.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), nowHour, upHour);
            workStartClock = simpleDateFormat.format(c.getTime());
            Date date = new Date();
            SimpleDateFormat xb = new SimpleDateFormat("HH");
            long a = Long.parseLong(xb.format(date));//获取现在的时间
            // b is the number of whole hours left today. At 20:xx, a = 20 and b = 4.
            long b = 24 - a;
            // With more than 6 hours left, the 6-hour window fits inside carStartDate. Otherwise
            // the range runs to carEndDate so the window can cross midnight.
            if (b > 6) {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", carStartDate, carStartDate);
            } else {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", carStartDate, carEndDate);
            }
        }


        timeSlotndWorkDialog.setTitle("请选择首次上班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                workStartTime = t;
                // t is a date and a clock separated by one space, so element 1 is the clock.
                String[] taim = t.split(" ");
                workStartClock = taim[1];
                // 21600000 ms is 6 hours. Starts more than 6 hours from now are rejected and
                // nothing is shown.
                if (DateUtils.dateTimeToMillis(t) - DateUtils.dateTimeToMillis(DateUtils.nowDateTime()) > 21600000L) {
                    ToastUtils.showShortToast("上班时间超过可选范围6小时以内！");
                } else {
                    // Reformats to "yyyy-MM-dd HH:mm" so later comparisons and splits see one
                    // layout.
                    String startTiem = DateUtils.formatMillis(DateUtils.dateTimeToMillis(taim[0] + " " + workStartClock), "yyyy-MM-dd HH:mm");
                    if (!TextUtils.isEmpty(workEndTime)) {
                        // A new start after the saved end clears the end field and asks for it
                        // again. Otherwise the saved end is shown again.
                        if (DateUtils.dateTimeToMillis(startTiem) - DateUtils.dateTimeToMillis(workEndTime) > 0) {
                            tvWorkStartTimeW.setText(startTiem);
                            tvWorkStartTimeW.setHint("");
                            tvWorkEndTime.setText("");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            tvWorkStartTimeW.setText(startTiem);
                            tvWorkStartTimeW.setHint("");
                            tvWorkEndTime.setText(workEndTime);
                            tvWorkEndTime.setHint("");
                        }
                    } else {
                        tvWorkStartTimeW.setText(startTiem);
                        tvWorkStartTimeW.setHint("");

                    }
                }
            }
        });

    }

    /**
     * Start-clock picker for orderType 1. Here the earliest start is now plus 6 hours, the reverse
     * of the type 2 rule.
     */
    private void showSecondStartTimePicker() {

        TimeSlotndWorkDialog timeSlotndWorkDialog;

        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        final Calendar c = Calendar.getInstance();
        // The hour can pass 23. Calendar.set is lenient by default and rolls over, so 20:15 gives
        // hour 26, which is 02:15 the next day.
        int nowHour = c.get(Calendar.HOUR_OF_DAY) + 6;
        int upHour = c.get(Calendar.MINUTE);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), nowHour, upHour);
        Date date = new Date();
        SimpleDateFormat xb = new SimpleDateFormat("HH");
        long a = Long.parseLong(xb.format(date));//获取现在的时间
        // Hours left today, as in showStartTimePicker.
        long b = 24 - a;
        if (b > 6) {
            // A start date after today may begin at 00:00. Today starts at now + 6h.
            if (DateUtils.dateToMillis(secondStartDate) - DateUtils.dateToMillis(DateUtils.todayDate()) > 0) {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, "00:00", "", secondStartDate, secondEndDate);
            } else {

                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", secondStartDate, secondEndDate);
            }

        } else {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
            // 明天的日期
            Calendar d = Calendar.getInstance();
            // Tomorrow's date. Day + 1 rolls over the end of a month by leniency.
            d.set(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH) + 1);
            // With 6 hours or less left, now + 6h already lands tomorrow. So only dates after
            // tomorrow are free from 00:00. Tomorrow itself keeps the now + 6h floor.
            if (DateUtils.dateToMillis(secondStartDate) - DateUtils.dateToMillis(simpleDateFormat1.format(d.getTime())) > 0) {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, "00:00", "", secondStartDate, secondEndDate);
            } else {
                timeSlotndWorkDialog = new TimeSlotndWorkDialog(context, simpleDateFormat.format(c.getTime()), "", secondStartDate, secondEndDate);
            }
        }
        timeSlotndWorkDialog.setTitle("请选择首次上班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                secondWorkStartTime = t;
                String[] taim = t.split(" ");
                secondWorkStartClock = taim[1];
                String startTime = DateUtils.formatMillis(DateUtils.dateTimeToMillis(taim[0] + " " + secondWorkStartClock), "yyyy-MM-dd HH:mm");

                // Same end check as type 2: an end before the new start is cleared, otherwise
                // secondWorkEndTime is shown again.
                if (!TextUtils.isEmpty(secondWorkEndTime)) {
                    if (DateUtils.dateTimeToMillis(startTime) - DateUtils.dateTimeToMillis(secondWorkEndTime) > 0) {
                        tvWorkStartTimeW.setText(startTime);
                        tvWorkStartTimeW.setHint("");
                        tvWorkEndTime.setText("");
                        tvWorkEndTime.setHint("请选择下班时间");
                    } else {
                        tvWorkStartTimeW.setText(startTime);
                        tvWorkStartTimeW.setHint("");
                        tvWorkEndTime.setText(secondWorkEndTime);
                        tvWorkEndTime.setHint("");
                    }

                } else {
                    tvWorkStartTimeW.setText(startTime);
                    tvWorkStartTimeW.setHint("");

                }

            }
        });

    }


    /**
     * End-clock picker for orderType 2. The earliest end is the shown start plus one hour.
     */
    private void showEndTimePicker() {

        String mDate = "";
        String mTime = "";
        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
            mDate = tvWorkStartTimeW.getText().toString().split(" ")[0];
            mTime = tvWorkStartTimeW.getText().toString().split(" ")[1];
        }
        // 1 * 60 * 60 * 1000 = 3,600,000 ms. A start of 23:30 gives an earliest end of 00:30 the
        // next day.
        long gaps = DateUtils.dateTimeToMillis(mDate + " " + mTime) + 1 * 60 * 60 * 1000;
        String endTiem = DateUtils.formatMillis(gaps, "yyyy-MM-dd HH:mm");
        String[] taims = endTiem.split(" ");


        // If start + 1h falls on a day after carEndDate, no valid end exists, so the picker is not
        // opened.
        if (DateUtils.dateToMillis(taims[0]) - DateUtils.dateToMillis(carEndDate) > 0) {
            ToastUtils.showShortToast("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
            return;
        }

        TimeSlotndWorkDialog timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, taims[1], "", taims[0], carEndDate);
        timeSlotndWorkDialog.setTitle("请选择首次下班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                // Guards again in the listener, since the dialog could still return a clock before
                // the start.
                if (DateUtils.dateTimeToMillis(t) < DateUtils.dateTimeToMillis(tvWorkStartTimeW.getText().toString())) {
                    ToastUtils.showShortToast("下班时间不能早于上班时间");
                    return;
                }
                // Kept so a later start pick can tell whether this end is still valid.
                workEndTime = t;
                tvWorkEndTime.setText(t);
                updateHintVisibility();

            }
        });
    }

    /**
     * Same as showEndTimePicker, bounded by secondEndDate and storing secondWorkEndTime for
     * orderType 1.
     */
    private void showSecondEndTimePicker() {

        String mDate = "";
        String mTime = "";
        if (!TextUtils.isEmpty(tvWorkStartTimeW.getText().toString())) {
            mDate = tvWorkStartTimeW.getText().toString().split(" ")[0];
            mTime = tvWorkStartTimeW.getText().toString().split(" ")[1];
        }
        long times = DateUtils.dateTimeToMillis(mDate + " " + mTime) + 1 * 60 * 60 * 1000;
       String endTim = DateUtils.formatMillis(times, "yyyy-MM-dd HH:mm");
       String[] taim = endTim.split(" ");


        // The day of start + 1h must not pass secondEndDate, or no end can be picked.
        if (DateUtils.dateToMillis(taim[0]) - DateUtils.dateToMillis(secondEndDate) > 0) {
            ToastUtils.showShortToast("下班时间与上班时间必须间隔1小时，请重新选择结束时间");
            return;
        }

        TimeSlotndWorkDialog timeSlotndWorkDialog = new TimeSlotndWorkDialog(this, taim[1], "", taim[0], secondEndDate);
        timeSlotndWorkDialog.setTitle("请选择首次下班时间");
        timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String t) {
                if (DateUtils.dateTimeToMillis(t) < DateUtils.dateTimeToMillis(tvWorkStartTimeW.getText().toString())) {
                    ToastUtils.showShortToast("下班时间不能早于上班时间");
                    return;
                }
                // Read back by showSecondStartTimePicker to keep or clear the end.
                secondWorkEndTime = t;
                tvWorkEndTime.setText(t);
                updateHintVisibility();
            }
        });
    }
}
