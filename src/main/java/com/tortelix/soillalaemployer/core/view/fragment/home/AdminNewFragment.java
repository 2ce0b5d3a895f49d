/*
 * Fragment that shows a city label and opens the city, message, scan and project screens from
 * taps. It also switches between a HomeListFragment list and a start-work tip image, depending on
 * the loaded person data. initView starts location updates, then either asks HomeViewModel for
 * person info or, for non-employer sessions, adds the list at once. LiveData observers set up in
 * dataObserver react to the view model: person info chooses between the list and the tip, and a
 * scan result opens ScanCodeActivity. A car number arriving through handleEvent triggers
 * scanProjectUsers, and showError may raise the ignore flags and resend the same request.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MessageNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShowScanCodeCarDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

public class AdminNewFragment extends AbsLifecycleFragment<HomeViewModel> {
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_home_empty_view)
    LinearLayout ll_empty_view;

    @BindView(R.id.img_employ_home_empty_tip)
    AppCompatImageView imgTip;

    /**
     * Set in startLocating; its listener only writes to tvCity and firstLocate.
     */
    private LocationHelper locator;
    /**
     * 首次定位
     */
    private boolean firstLocate = true;
    /**
     * Car number from the last scan event. requestCarCheck sends it, and the scan observer
     * forwards it to ScanCodeActivity.
     */
    private String carNum;
    /**
     * Passed to scanProjectUsers as they are. handleError may set them to 1. A new scan event
     * resets them to 0.
     */
    private int ignoreCarCheck = 0;
    private int ignoreCityCheck = 0;
    /**
     * Non-null once showHomeList has added the list; it is the only guard against adding the list
     * twice.
     */
    private HomeListFragment homeList;
    /**
     * Last non-null data from scanProjectUsers, passed on as the "data" extra.
     */
    private ScanProjectUserBean.Data scanData;
    /**
     * Sent as projectId when find_car_rl is tapped; it stays 0 until setProjectId is called.
     */
    private int projectId;

    public static AdminNewFragment newInstance() {
        return new AdminNewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_admin_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusHeight(root);
        initViews();
        // Locating starts before the role check, so the city label can update in both branches.
        startLocating();
        // Employer sessions wait for person info, whose observer decides between the list and the
        // tip; any other role gets the list directly.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            initViews();
            viewModel.loadPersonInfor(AppSession.getCachedValue());
        } else {
            showHomeList();
        }
    }

    /**
     * The first call adds a HomeListFragment into R.id.container; later calls do nothing. Refresh
     * is turned off after the add, on the fragment just created.
     */
    private void showHomeList() {
        if (homeList != null) {
            return;
        }
        HomeListFragment frg = new HomeListFragment();
        homeList = frg;
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", 2);
        bundle.putInt("projectId", 0);
        frg.setArguments(bundle);
        addFragment(frg, R.id.container);
        frg.setRefreshEnabled(false);
    }

    private void startLocating() {
        locator = new LocationHelper(3000);
        // The listener may fire repeatedly; only the first fix with a usable city name fixes the
        // label.
        locator.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                location.getProvince();
                final String c = location.getCity();
                if (!firstLocate) {
                    return;
                }
                if (!TextUtils.isEmpty(c)) {
                    // Drops the last character of the reported city, so a 3-character value keeps
                    // its first 2. A 1-character value leaves an empty string, so firstLocate
                    // stays true and the next fix is tried.
                    String city = c.substring(0, c.length() - 1);
                    if (!TextUtils.isEmpty(city)) {
                        firstLocate = false;
                        tvCity.setText(city);
                    }
                } else {
                    // With no city in the fix, the fixed default name is shown. firstLocate stays
                    // true, so a later fix with a city still replaces it.
                    tvCity.setText("武汉");
                }
            }

        });

    }

    @Override
    public void handleEvent(EventMessage msg) {
        if (msg == null) return;

        // Code 105 carries a chosen city in getData. Codes 1061 and 1069 both carry a car number
        // in getParams and run the same check.
        switch (msg.getCode()) {
            case 105:
                GetOpenedCityListBean.DataBean.OpenedCityListBean cityData = (GetOpenedCityListBean.DataBean.OpenedCityListBean) msg.getData().get("city");
                // Trims the last character just as the location path does, so the city name must
                // have at least one character.
                tvCity.setText(cityData.getCityName().substring(0, cityData.getCityName().length() - 1));
                // A city id of 0 still updates the label but also shows a toast.
                if (cityData.getCityId() == 0) {
                    ToastUtils.showToast("当前城市暂未开放");
                }
                break;
            case 1061:
            case 1069:
                carNum = (String) msg.getParams().get("carNum");
                // Both flags go back to 0 so that confirmations given for an earlier car do not
                // carry over to this one.
                ignoreCarCheck = 0;
                ignoreCityCheck = 0;
                requestCarCheck();
                break;
            default:
                break;
        }
    }

    /**
     * Public entry for reloading; the person-info observer then chooses between the list and the
     * tip again.
     */
    public void loadHomeData() {
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    private void onShown() {
    }

    @Override
    public void onResume() {
        super.onResume();
        onShown();
    }

    /**
     * Only the change to visible is acted on; being hidden does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            onShown();
        }

    }

    private void loadUserState() {
        viewModel.reviewStatus(AppSession.getCachedValue());
    }

    /**
     * 车辆状态检验
     */
    private void requestCarCheck() {
        // The arguments are the cached session value, the car number, ignoreCarCheck, a fixed 1,
        // ignoreCityCheck and a fixed 0. Retries from showError reuse carNum and change only the
        // flags.
        showLoading();
        viewModel.scanProjectUsers(AppSession.getCachedValue(), carNum, ignoreCarCheck, 1, ignoreCityCheck, 0);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getStatusResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean data) {
                ToastUtils.showLongToast(data.message);
            }
        });
        viewModel.getScanProjectUser().observe(this, new Observer<ScanProjectUserBean>() {
            @Override
            public void onChanged(@Nullable ScanProjectUserBean data) {
                // A result whose getData is null is ignored, so no screen opens.
                if (data != null) {
                    if (data.getData() != null) {
                        scanData = data.getData();
                        AppSession.isFirstLaunch = true;
                        Intent intent = new Intent(activity, ScanCodeActivity.class);
                        intent.putExtra("data", scanData);
                        intent.putExtra("carNum", carNum);
                        startActivity(intent);
                    }
                }
            }
        });
        viewModel.getPersonInfor().observe(this, new Observer<PersonInfor>() {
            @Override
            public void onChanged(@Nullable PersonInfor data) {
                // A non-empty startDing hides the list and shows a tip image. Values other than
                // the four below keep whatever image imgTip already had. An empty startDing shows
                // the list, adding it only once.
                if (!TextUtils.isEmpty(data.getData().getStartDing())) {
                    ll_empty_view.setVisibility(View.VISIBLE);
                    ll_root.setVisibility(View.GONE);
                    switch (data.getData().getStartDing()) {
                        case "3":
                            imgTip.setImageResource(R.mipmap.icon_start_work_three);
                            break;
                        case "2":
                            imgTip.setImageResource(R.mipmap.icon_start_work_two);
                            break;
                        case "明天开工":
                            imgTip.setImageResource(R.mipmap.icon_start_work_one);
                            break;
                        case "已结束":
                            imgTip.setImageResource(R.mipmap.icon_start_work_end);
                            break;
                        default:
                            break;
                    }
                } else {
                    ll_empty_view.setVisibility(View.GONE);
                    ll_root.setVisibility(View.VISIBLE);
                    showHomeList();
                }
            }
        });


    }

    @OnClick({R.id.tv_city, R.id.iv_msg, R.id.tv_start_work_employ_home_work, R.id.find_car_rl})
    public void onViewClicked(View view) {
        // ClickUtils.isFastClick drops rapid repeat taps, on top of the binding's own debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_city:
                openActivity(CityActivity.class);
                break;
            case R.id.iv_msg:
                openActivity(MessageNewActivity.class);
                break;
            case R.id.tv_start_work_employ_home_work:
                new ShowScanCodeCarDialog(activity);
                break;
            case R.id.find_car_rl:
                Intent intent = new Intent(activity, NewProjectDetailActivity.class);
                // Uses whatever setProjectId last stored, or 0 if it was never called.
                intent.putExtra("projectId", projectId);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    protected void showError(String message) {

        // Each branch compares the code parsed from message. 10115 and 100122 ask the user first,
        // 100130 resends without asking, and any other code goes to the base handler.
        if (getErrorCode(message) == 10115) {
            CommonHintDialog dialog = new CommonHintDialog(activity);
            dialog.setContent(getErrorMessage(message));
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Only this flag changes; ignoreCityCheck keeps its current value on the
                    // retry.
                    ignoreCarCheck = 1;
                    requestCarCheck();
                }

                // Cancelling leaves both flags as they were and sends nothing.
                @Override
                public void onCancel() {

                }
            });
        } else if (getErrorCode(message) == 100122) {
            CommonHintDialog dialog = new CommonHintDialog(activity);
            dialog.setContent(getErrorMessage(message));
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    ignoreCityCheck = 1;
                    requestCarCheck();
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (getErrorCode(message) == 100130) {
            // Unlike 100122, this code raises the city flag and retries straight away, with no
            // dialog.
            ignoreCityCheck = 1;
            requestCarCheck();
        } else {
            super.showError(message);
        }
    }
}
