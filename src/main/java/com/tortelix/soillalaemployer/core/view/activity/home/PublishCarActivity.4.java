package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleActivity;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for publishing a vehicle order, with an immediate tab and a scheduled tab, vehicle-count
 * steppers and a bottom sheet over the map.
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rl_order_back)
    RelativeLayout rlOrderBack;
    @BindView(R.id.rl_project_back)
    RelativeLayout rlProjectBack;
    @BindView(R.id.tab_site)
    TabLayout tabSite;//切换类型
    @BindView(R.id.iv_car_jian)
    ImageView ivCarJian;//车-
    @BindView(R.id.tv_car)
    EditText tvCar;//车-数量
    @BindView(R.id.iv_car_jia)
    ImageView ivCarJia;//车++
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.start_time)
    TextView startTime;//开始时间
    @BindView(R.id.end_time)
    TextView endTime;//结束时间
    @BindView(R.id.hint_tv)
    TextView hintTv;//提示

    @BindView(R.id.iv_chefang)
    ImageView ivChefang;
    @BindView(R.id.iv_saofang)
    ImageView ivSaofang;

    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.no_pay_select_iv)
    ImageView noPaySelectIv;// 免付款
    @BindView(R.id.ll_vf)
    View llVf;

    @BindView(R.id.rl_designated_vehicle)
    RelativeLayout rlDesignatedVehicle;
    @BindView(R.id.rl_date_car_use)
    RelativeLayout rlDateCarUse;
    @BindView(R.id.rl_work_start_time)
    RelativeLayout rlWorkStartTime;
    @BindView(R.id.tv_work_start_time_w)
    TextView tvWorkStartTimeW;// 实际上班时间
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;// 实际下班时间
    @BindView(R.id.tv_work_start_time_1)
    TextView tvWorkStartTime1;// 开始用车时间
    @BindView(R.id.view_edit)
    LinearLayout viewEdit;
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    private String defaultText = "";
    private int selectedSiteIndex = 0;
    BaiduMap baiduMap;
    LocationClient locationClient;
    String projectId = "";

    @BindView(R.id.tv_site)
    TextView givenAddress;// 工地地点
    String distanceText = "";
    String addressText = "";
    String carNoText = "";

    /**
     * Request parameters are collected in this map and sent through the OrderViewModel.
     */
    HashMap<String, Object> requestParams = new HashMap<>();
    private int orderType = 2;
    private String mudTypeCode = "";

    private boolean isSubmitting = false;
    BottomSheetBehavior bottomSheetBehavior;
    private String startDate, endDate, endShiftDateTime, endAddress2;
    private String workStartClock, dayWorkEndClock, carStartDate, carEndDate;
    private String endClock;

    String dateText;
    String siteName;
    String projectName;

    // true when the first decimal string is greater than the second
    private boolean isGreaterThan(String first, String second) {
        return new BigDecimal(first).compareTo(new BigDecimal(second)) > 0;
    }

    private void bindCarCountListeners() {
        tvCar.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.moveCursorToEnd(tvCar);
            }
        });
        tvCar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Every non-empty value is passed to parseInt, so this assumes the field accepts
                // digits only. Here 1 and 99 are the lower and upper ends, and each end greys out
                // its button.
                if (sequence.length() > 0) {
                    int parseInt = Integer.parseInt(sequence.toString());
                    switch (parseInt) {
                        case 1:
                            ivCarJian.setImageResource(R.mipmap.jian_b);
                            ivCarJia.setImageResource(R.mipmap.zhen_a);
                            break;
                        case 99:
                            ivCarJia.setImageResource(R.mipmap.zhen_b);
                            ivCarJian.setImageResource(R.mipmap.jian_a);
                            break;
                        default:
                            ivCarJia.setImageResource(R.mipmap.zhen_a);
                            ivCarJian.setImageResource(R.mipmap.jian_a);
                            break;
                    }
                }
                // The cursor is kept at the end of the text after each change.
                tvCar.setSelection(sequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field leaves it empty and does not recalculate the total.
                if (TextUtils.isEmpty(editable.toString())) {
                    return;
                }
                String trim = tvCar.getText().toString().trim();
                if (trim.length() > 0) {
                    // Any value with a leading zero, such as "0" or "05", is replaced by "1".
                    // setText runs this watcher again; the second pass sees "1" and stops.
                    // updateTotalMoney therefore runs once for the replaced text and once for "1".
                    boolean startWith = trim.startsWith("0");
                    if (startWith) {
                        tvCar.setText("1");
                    }
                }
                updateTotalMoney();
            }
        });
    }

    /**
     * The peek height is 625 pixels. The sheet cannot be hidden by swiping and opens fully
     * expanded, and the title bar is hidden in favour of the map back button.
     */
    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        bottomSheetBehavior.setPeekHeight(625);
        bottomSheetBehavior.setHideable(false);
        setTitleBarVisibility(View.GONE);
        ivMapBack.setVisibility(View.VISIBLE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Checked resets the form and selects site index 0; unchecked sets the session flag to true,
     * shows the editing panel with the sheet expanded and selects index 1.
     */
    private void switchViewMode(boolean checked) {
        if (checked) {
            AppSession.loggedIn = false;
            resetForm();
            selectedSiteIndex = 0;
        } else {
            AppSession.loggedIn = true;
            ivMapBack.setVisibility(View.VISIBLE);
            viewEdit.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            setTitleBarVisibility(View.GONE);
            rlOrderBack.setVisibility(View.GONE);
            rlProjectBack.setVisibility(View.GONE);
            llVf.setVisibility(View.GONE);
            ivXx.setVisibility(View.GONE);
            // The tag is set as Integer 1, but toggleXxIcon compares its string form, so this
            // matches case "1". That branch hides both icons, shows the faquan image and leaves
            // the tag as "0".
            ivXx.setTag(1);
            toggleXxIcon(ivXx);
            selectedSiteIndex = 1;
        }
    }

    private void initTabs() {

        // The listener must be registered before the tabs are added below. Adding tab 0 with
        // setSelected true runs onTabSelected, case 0, straight away, so locationClient,
        // mudTypeCode and the time fields must already be set up when initTabs runs.
        tabSite.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                customView.findViewById(R.id.iv).setVisibility(View.VISIBLE);
                // The location client is started again on every tab selection, including the first
                // selection made while the tabs are being added.
                locationClient.start();
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        // Tab 0 sends order type 2, the same as the field's default; tab 1 sends
                        // 1.
                        orderType = 2;
                        givenAddress.setText(mudTypeCode);
                        rlDateCarUse.setVisibility(View.VISIBLE);
                        rlWorkStartTime.setEnabled(true);
                        rlWorkStartTime.setClickable(true);
                        startTime.setEnabled(true);
                        startTime.setClickable(true);
                        if (TextUtils.isEmpty(workStartClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, "");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, workStartClock);
                            tvWorkStartTimeW.setHint("");

                        }
                        if (TextUtils.isEmpty(endClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, "");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, endClock);
                            tvWorkEndTime.setHint("");

                        }
                        if (TextUtils.isEmpty(startDate)) {
                            ViewUtils2.setTextOrEmpty(startTime, "");
                            startTime.setHint("请选择开始时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(startTime, startDate);
                            startTime.setHint("");
                        }
                        if (TextUtils.isEmpty(endDate)) {
                            ViewUtils2.setTextOrEmpty(endTime, "");
                            endTime.setHint("请选择结束时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, endDate);
                            endTime.setHint("");
                        }
                        updateHintVisibility();
                        break;
                    case 1:
                        orderType = 1;
                        rlOrderBack.setVisibility(View.GONE);
                        givenAddress.setText(mudTypeCode);
                        rlDesignatedVehicle.setVisibility(View.GONE);
                        rlDateCarUse.setVisibility(View.VISIBLE);
                        rlWorkStartTime.setEnabled(true);
                        rlWorkStartTime.setClickable(true);
                        startTime.setEnabled(true);
                        startTime.setClickable(true);
                        hintTv.setVisibility(View.GONE);
                        // Tab 1 fills its times from dayWorkEndClock and endShiftDateTime, while
                        // tab 0 uses endClock and workStartClock. Switching tabs therefore keeps
                        // each tab's own choices.
                        if (TextUtils.isEmpty(dayWorkEndClock)) {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, "");
                            tvWorkEndTime.setHint("请选择下班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkEndTime, dayWorkEndClock);
                            tvWorkEndTime.setHint("");
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        hour = hour + 1;
                        int minute = calendar.get(Calendar.MINUTE);
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                        //上班时间
                        if (TextUtils.isEmpty(endShiftDateTime)) {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, "");
                            tvWorkStartTimeW.setHint("请选择上班时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(tvWorkStartTimeW, endShiftDateTime);
                            tvWorkStartTimeW.setHint("");

                        }
                        sdf = new SimpleDateFormat("yyyy-MM-dd");
                        calendar = Calendar.getInstance();
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        hour = hour + 2;
                        minute = calendar.get(Calendar.MINUTE);
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
                        //开始用车时间
                        if (TextUtils.isEmpty(carStartDate)) {
                            ViewUtils2.setTextOrEmpty(startTime, "");
                            startTime.setHint("请选择开始时间");
                            ViewUtils2.setTextOrEmpty(tvWorkStartTime1, "");
                        } else {
                            ViewUtils2.setTextOrEmpty(startTime, carStartDate);
                            startTime.setHint("");
                        }
                        if (TextUtils.isEmpty(carEndDate)) {
                            ViewUtils2.setTextOrEmpty(endTime, "");
                            endTime.setHint("请选择结束时间");
                        } else {
                            ViewUtils2.setTextOrEmpty(endTime, carEndDate);
                            endTime.setHint("");
                        }
                        break;
                    default:
                        break;
                }
                refreshSiteItems();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only the indicator image inside the custom view is hidden; INVISIBLE keeps its
                // space in the layout.
                tab.getCustomView().findViewById(R.id.iv).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Tab 0 is added selected and tab 1 unselected, so the screen opens on the first title.
        String[] tabTitles = {"立即叫车", "预约叫车"};
        for (int i = 0; i < tabTitles.length; i++) {
            View tabView = View.inflate(context, R.layout.view_custom_tab, null);
            TextView textView = (TextView) tabView.findViewById(R.id.tv);
            textView.setText(tabTitles[i]);
            if (i == 0) {
                tabSite.addTab(tabSite.newTab().setCustomView(tabView), i, true);
            } else {
                tabSite.addTab(tabSite.newTab().setCustomView(tabView), i, false);
            }
        }
    }

    private void updateHintVisibility() {
        // The hint is shown only when all four values are set, the start date is not after the
        // date one hour from now, and endAddress2 is not after the clock time one hour from now.
        if (TextUtils.isEmpty(endAddress2) || TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate) || TextUtils.isEmpty(endClock)) {
            hintTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // The hour can become 24. Calendar is lenient by default, so 23:30 plus one hour rolls
        // over to 00:30 on the next day, and currentDate becomes tomorrow's date.
        int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        int minute = calendar.get(Calendar.MINUTE);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        String currentDate = dateFormat.format(calendar.getTime());

        // These are plain string comparisons. They follow time order only because both sides are
        // zero-padded, as in "2024-03-05" or "09:05".
        if (startDate.compareTo(currentDate) > 0) {
            hintTv.setVisibility(View.GONE);
            return;
        }

        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        minute = calendar.get(Calendar.MINUTE);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hour, minute);
        String currentTime = timeFormat.format(calendar.getTime());

        if (endAddress2.compareTo(currentTime) > 0) {
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips the string tag between "0" and "1" and shows or hides the two icons to match. Any
     * other tag value changes nothing, and a null tag throws on toString.
     */
    private void toggleXxIcon(ImageView imageView) {
        switch (imageView.getTag().toString()) {
            case "0":
                imageView.setTag("1");
                ivSaofang.setVisibility(View.VISIBLE);
                ivChefang.setVisibility(View.VISIBLE);
                ivXx.setImageResource(R.mipmap.iv_xx);
                break;
            case "1":
                imageView.setTag("0");
                ivSaofang.setVisibility(View.GONE);
                ivChefang.setVisibility(View.GONE);
                ivXx.setImageResource(R.mipmap.iv_faquan);
                break;
        }
    }

    /**
     * Empty text is ignored. The cap is 999, so 998 becomes 999 and the plus icon switches to
     * zhen_b.
     */
    private void increaseCount(EditText editText, ImageView decreaseImageView, ImageView increaseImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int parseInt = Integer.parseInt(editText.getText().toString());
        if (parseInt == 999) {
            return;
        }
        int newValue = parseInt + 1;
        editText.setText("" + newValue);
        if (newValue != 999) {
            increaseImageView.setImageResource(R.mipmap.zhen_a);
            decreaseImageView.setImageResource(R.mipmap.jian_a);
        } else {
            increaseImageView.setImageResource(R.mipmap.zhen_b);
            decreaseImageView.setImageResource(R.mipmap.jian_a);
        }
    }

    /**
     * Decrements only while the new count stays at or above the number of assigned vehicles. With
     * 3 in the list, a value of 3 is refused with a toast, and 4 becomes 3.
     */
    private void decreaseCountChecked(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> list, EditText editText, ImageView imageView, ImageView imageView2) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        // The count never goes below 1.
        if (newValue == 1) {
            return;
        }
        if (list != null && !list.isEmpty() && (newValue < list.size() || newValue == list.size())) {
            ToastUtils.showShortToast("要车数量不能少于指定车辆数");
            return;
        }
        editText.setText("" + (--newValue));
        if (newValue != 1) {
            imageView.setImageResource(R.mipmap.jian_a);
            imageView2.setImageResource(R.mipmap.zhen_a);
        } else {
            imageView.setImageResource(R.mipmap.jian_b);
            imageView2.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * Floor of 1, and no check against the assigned vehicles. Going from 2 to 1 greys out the
     * minus icon.
     */
    private void decreaseCount(EditText editText, ImageView decreaseImageView, ImageView increaseImageView) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        if (newValue == 1) {
            return;
        }
        editText.setText("" + (--newValue));
        if (newValue != 1) {
            decreaseImageView.setImageResource(R.mipmap.jian_a);
            increaseImageView.setImageResource(R.mipmap.zhen_a);
        } else {
            decreaseImageView.setImageResource(R.mipmap.jian_b);
            increaseImageView.setImageResource(R.mipmap.zhen_a);
        }
    }

    /**
     * The jia button caps the count at 999; every other id caps it at 99. The icon pair is greyed
     * only when its cap is reached.
     */
    private void adjustCount(EditText editText, ImageView imageView, ImageView imageView2, int clickedViewId) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        int newValue = Integer.parseInt(editText.getText().toString());
        if (clickedViewId == R.id.iv_car_number_jia) {
            if (newValue == 999) {
                return;
            }
            newValue++;
            editText.setText("" + newValue);
            if (newValue != 999) {
                imageView2.setImageResource(R.mipmap.zhen_a);
                imageView.setImageResource(R.mipmap.jian_a);
            } else {
                imageView2.setImageResource(R.mipmap.zhen_b);
                imageView.setImageResource(R.mipmap.jian_a);
            }
        } else {
            if (newValue == 99) {
                return;
            }
            newValue++;
            editText.setText("" + newValue);
            if (newValue != 99) {
                imageView2.setImageResource(R.mipmap.zhen_a);
                imageView.setImageResource(R.mipmap.jian_a);
            } else {
                imageView2.setImageResource(R.mipmap.zhen_b);
                imageView.setImageResource(R.mipmap.jian_a);
            }
        }
    }

    /**
     * Back is always consumed here and sent to handleBackPress, so super never sees KEYCODE_BACK.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call flips isSubmitting, and the icon shows the new value: voucher_select when true,
     * rb_map when false.
     */
    private void toggleNoPaySelect() {
        isSubmitting = !isSubmitting;
        if (isSubmitting) {
            noPaySelectIv.setImageResource(R.mipmap.voucher_select);
        } else {
            noPaySelectIv.setImageResource(R.mipmap.rb_map);
        }
    }
}
