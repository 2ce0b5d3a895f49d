package com.tortelix.soillalaemployer.core.view.activity.order;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.map.overlay.DrivingRouteOverlay;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.QyByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.OrderDetailFragment;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.pay.LoadingHelper;
import com.tortelix.soillalaemployer.widget.MoreDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.MapAdminTimeDialog;
import com.tortelix.soillalaemployer.widget.pop.MapTimeDialog;
import com.tortelix.soillalaemployer.widget.pop.ModifyStartTimeDialog;
import com.tortelix.soillalaemployer.widget.pop.NewManagerDialog;
import com.tortelix.soillalaemployer.widget.pop.OrderOnDialog;
import com.tortelix.soillalaemployer.widget.pop.OrderOnPreDialog;
import com.tortelix.soillalaemployer.widget.pop.OrderOnYPreDialog;
import com.tortelix.soillalaemployer.widget.pop.SelectManagerDialog;
import com.tortelix.soillalaemployer.widget.pop.SelectMudDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.http.rx.MainThreadScheduler;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xw.library.view.SimpleCountDownTimer;
import xw.library.view.TextCountDownTimer;

public class OrderOnDetailActivity extends AbsLifecycleActivity<OrderViewModel> {
    private long orderId;
    private boolean fromPublish = false;
    int selectedTabIndex;
    ProjectOrderDetailBean.DataBean.MachineListVoListBean selectedMachine;
    private String machineCardNo;
    private int retryType = 0;
    private int clockInType = 0;
    private Handler handler = new Handler();
    private Runnable collapseRunnable = new Runnable() {
        @Override
        public void run() {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            nestedScrollView.scrollTo(0, ll.getTop());
        }
    };
    ProjectOrderDetailBean.DataBean orderDetail;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.ll_pre)
    View llPre;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.ll_b)
    View llRealOrder;
    @BindView(R.id.tab_real_order)
    TabLayout tabRealOrder;
    @BindView(R.id.rl_cz)
    RelativeLayout rlCz;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_rolling)
    LinearLayout llRolling;
    @BindView(R.id.ll_c)
    View llC;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status_info)
    TextView tvStatusInfo;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    ImageView ivTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_pf)
    TextView tvPf;
    @BindView(R.id.ll_a)
    LinearLayout llScanCode;
    @BindView(R.id.ll_c_c)
    LinearLayout llCC;
    @BindView(R.id.ll_c_b)
    LinearLayout llCB;
    @BindView(R.id.tv_chePaiFa)
    TextView tvChePaiFa;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_y_a)
    View llYA;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.iv_modify_start_time)
    ImageView ivModifyStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.tv_y_info)
    TextView tvYInfo;
    @BindView(R.id.tv_y_number)
    TextView tvYNumber;
    @BindView(R.id.tv_y_time)
    TextView tvYTime;
    @BindView(R.id.tv_y_start_time)
    TextView tvYStartTime;
    @BindView(R.id.tv_y_end_time)
    TextView tvYEndTime;
    @BindView(R.id.tv_y_fb)
    TextView tvYFb;
    @BindView(R.id.tv_y_pre_name)
    TextView tvYPreName;
    @BindView(R.id.tv_y_pre_pf)
    TextView tvYPrePf;
    @BindView(R.id.tv_chePai)
    TextView tvChePai;
    @BindView(R.id.tv_ewm)
    TextView tvEwm;
    @BindView(R.id.ll_y_b)
    View llYB;
    @BindView(R.id.tv_y_pre_num)
    TextView tvYPreNum;
    @BindView(R.id.tv_y_pre_cancel)
    TextView tvYPreCancel;
    @BindView(R.id.tv_y_pre_call)
    TextView tvYPreCall;
    @BindView(R.id.ll_pre_tab)
    LinearLayout llPreTab;
    @BindView(R.id.y_pre_tab)
    TabLayout yPreTab;
    @BindView(R.id.ll_y_pre_rolling)
    LinearLayout llYPreRolling;
    @BindView(R.id.ll_y_pre)
    View llYPre;
    ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList selectedReservation;
    @BindView(R.id.ll_title)
    LinearLayout titleLl;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_fire_driver)
    TextView tvFireDriver;
    @BindView(R.id.iv_dw)
    ImageView ivDw;
    @BindView(R.id.iv_sx)
    ImageView ivSx;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_map_back)
    ImageView ivMapBack;
    @BindView(R.id.iv_cz)
    ImageView ivCz;
    @BindView(R.id.rl_ShowThanksAmount)
    LinearLayoutCompat rlShowThanksAmount;
    @BindView(R.id.iv_add_memory)
    ImageView ivAddMemory;
    @BindView(R.id.tv_memory_info)
    TextView tvMemoryInfo;
    @BindView(R.id.tv_modify_manager)
    TextView tvModifyManager;
    /**
     * Title to restore whenever the sheet collapses.
     */
    String statusTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.img_send_msg_point_home_work)
    ImageView imgPointSendMsg;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.ll_send_msg_home_work)
    ConstraintLayout consLayoutSendMsg;
    BaiduMap baiduMap;
    LocationClient locationClient;
    BottomSheetBehavior bottomSheetBehavior;
    boolean sheetSlidingUp;
    /**
     * Last slide offset of the sheet, from 0 (collapsed) to 1 (expanded).
     */
    float sheetOffset;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.tv_status_info_text)
    TextView tvStatusInfoText;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_replace_mud)
    TextView tvReplaceMud;
    TextCountDownTimer countDownTimer;
    /**
     * Start and end clock strings hold a date and a time separated by a space.
     */
    String workStartClock, workEndClock,endDate;
    LatLng currentLatLng;
    private String managerName;
    private String managerAccount;
    SimpleCountDownTimer pendingTimer;

    /**
     * Only the order id is passed, so ifFromPublish stays false for screens opened this way.
     */
    public static void start2(Context context, long orderId) {
        Intent intent = new Intent(context, OrderOnDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_on;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        tvBaseTitle.setText("订单详情");
        tvChePaiFa.setVisibility(View.GONE);
        ivBaseTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the title row below the status bar.
        titleLl.setPadding(0, getStatusBarHeight(), 0, 0);
        fromPublish = getIntent().getBooleanExtra("ifFromPublish", false);
        // A missing extra gives order id 0. start2 always supplies one, but never the publish
        // flag, which then defaults to false.
        orderId = getIntent().getLongExtra("orderId", 0);
        OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ifFromPublish", fromPublish);
        bundle.putLong("orderId", orderId);
        orderDetailFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        ft.replace(R.id.content, orderDetailFragment);
        // Committing with state loss allowed means the commit does not throw if the activity's
        // state has already been saved.
        ft.commitAllowingStateLoss();
        tabRealOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes getMachineListVoList(), so tabs must be built from that
                // same list and in the same order. The map and panel are then redrawn by showOrder
                // for the same position.
                switch (orderDetail.getMachineListVoList().get(tab.getPosition()).getRouteFlag()) {
                    case 0:
                        llYA.setVisibility(View.VISIBLE);
                        llOrder.setVisibility(View.GONE);
                        tvOrderInfo.setVisibility(View.VISIBLE);
                        tvOrderInfo.setText("待车主确认接单中…");
                        tvText.setText("开工时间:");
                        tvWorkStartTime.setText(orderDetail.getReservStartDateStr());
                        tvYInfo.setText("系统正在通知预约车主确认接单，请耐心等待...");
                        tvWorkEndTime.setVisibility(View.GONE);
                        ivModifyStartTime.setVisibility(View.GONE);
                        llScanCode.setVisibility(View.GONE);
                        break;
                    case 1:
                        llYA.setVisibility(View.GONE);
                        llScanCode.setVisibility(View.VISIBLE);
                        break;
                    case 5:
//                        狀態改變
                        statusTitle = "未出车";
                        tvBaseTitle.setText("未出车");
                        tv.setVisibility(View.GONE);
                        llRealOrder.setVisibility(View.VISIBLE);
                        llYA.setVisibility(View.GONE);
                        llC.setVisibility(View.VISIBLE);
                        tvStatusInfoText.setVisibility(View.VISIBLE);
                        tvStatusInfo.setVisibility(View.VISIBLE);
                        tvStatusInfoText.setText("待司机出车后前往施工地！");
                        tvStatusInfo.setText(Html.fromHtml("司机已接单，等待<font color='#9EA4B9'>出车…</font>"));
                        break;
                }
                showOrder(orderDetail, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        yPreTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reservation tabs are built from getProjectOrderReservVoList(), so the position
                // indexes that list. showOrder only uses the position when machines exist, and in
                // that case these tabs are not built.
                showOrder(orderDetail, tab.getPosition());
                // selectedReservation is what the refuse and call buttons act on, so it must
                // follow the selected tab.
                selectedReservation = orderDetail.getProjectOrderReservVoList().get(tab.getPosition());
                tvYPreName.setText(selectedReservation.getOwnerUserName());
                tvYPrePf.setText(selectedReservation.getScore() + "分");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // The map must be assigned before startLocating, which uses it right away. The route
        // planner is set up before any order data arrives, because showOrder may search for a
        // route.
        baiduMap = mapView.getMap();
        startLocating();
        initRoutePlanner();
        initBottomSheet();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // tabRealOrder is null only before the views are bound. In that case there is nothing to
        // reset or refresh.
        if (tabRealOrder != null) {
            // This method also serves as the refresh path for the observers and the refresh
            // button. It hides the status panels so the next showOrder can show only those that
            // apply. It then relocates, and the first fix reloads the order detail.
            EventBus.getDefault().post(new EventMessage(136));
            llPre.setVisibility(View.GONE);
            ivCz.setVisibility(View.GONE);
            rlCz.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            llYA.setVisibility(View.GONE);
            llYB.setVisibility(View.GONE);
            llYPre.setVisibility(View.GONE);
            // runOnUiThread from another thread defers the peek height and relocation to a later
            // UI message, after the panels above are hidden and laid out.
            new Thread(() -> {
                runOnUiThread(() -> {
                    bottomSheetBehavior.setPeekHeight(ll.getHeight());
                    startLocating();
                });
            }).start();
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectOrderDetail().observe(this, new Observer<ProjectOrderDetailBean>() {
            @Override
            public void onChanged(@Nullable ProjectOrderDetailBean projectOrderDetailBean) {
                // A null bean throws on getData(). A null data object leaves the screen unchanged.
                // Order type 1 builds the reservation view and 2 builds the machine view, while
                // other types are ignored.
                orderDetail = projectOrderDetailBean.getData();
                if (orderDetail != null) {
                    switch (orderDetail.getOrderType()) {
                        case 1:
                            setupReservationTabs();
                            break;
                        case 2:
                            setupMachineTabs();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        viewModel.getScanProjectUser().observe(this, new Observer<ScanProjectUserBean>() {
            @Override
            public void onChanged(@Nullable ScanProjectUserBean scanProjectUserBean) {
                if (scanProjectUserBean != null && scanProjectUserBean.getData() != null) {
                    ScanProjectUserBean.Data data = scanProjectUserBean.getData();
                    // A null single-site flag is treated like a single site: scanning goes
                    // straight on. Any other value than 1 opens the list of sites to choose from.
                    // All three routes need selectedMachine to be set.
                    if (data.getIsSingleSite() == null) {
                        Intent intent = new Intent(activity, ScanCodeActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("carNum", selectedMachine.getMachineCardNo());
                        startActivity(intent);
                    } else if (data.getIsSingleSite() == 1) {
                        //单个施工地可直接进
                        Intent intent = new Intent(activity, ScanCodeActivity.class);
                        intent.putExtra("data", data);
                        intent.putExtra("carNum", selectedMachine.getMachineCardNo());
                        startActivity(intent);
                    } else {
//                        多个施工地选择
                        Intent intent = new Intent(activity, SelectSiteListActivity.class);
                        intent.putExtra("carNum", selectedMachine.getMachineCardNo());
                        intent.putExtra("siteList", data.getJxcSiteInfoVoList());
                        startActivity(intent);
                    }
                }
            }
        });

        viewModel.getZoneResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // Each of these results only triggers onRestart, which reloads the detail once a
                // location fix arrives.
                onRestart();
            }
        });

        viewModel.getCarStatusResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                ToastUtils.showLongToast("已结束订单");
                // The event is posted before finishing, so other screens learn that the order has
                // ended.
                EventBus.getDefault().post(new EventMessage(125));
                activity.finish();
            }
        });

        viewModel.getRegionResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                onRestart();
            }
        });

        viewModel.getScopeResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                onRestart();
            }
        });

        viewModel.getClockInCheck().observe(this, new Observer<CheckClockInTimeAndMachineRouteBean>() {
            @Override
            public void onChanged(@Nullable CheckClockInTimeAndMachineRouteBean checkClockInTimeAndMachineRouteBean) {
                if (checkClockInTimeAndMachineRouteBean != null) {
                    // The check result decides how firing goes: 0 asks for confirmation and then
                    // opens the leave screen with type 2, 1 refuses because the car is mid-trip,
                    // and 2 needs a penalty payment. Other values do nothing.
                    switch (checkClockInTimeAndMachineRouteBean.getData()) {
                        case 0:
                            CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                            commonHintDialog.setContent("确定解雇该车辆吗？");
                            commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    if (selectedMachine != null) {
                                        Intent intent = new Intent(context, AskForLeaveActivity.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("machineId", selectedMachine.getMachineId());
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            break;
                        case 1:
                            ToastUtils.showLongToast("该车辆正在跑趟中，无法解雇");
                            break;
                        case 2:
                            CommonHintDialog dialogPay = new CommonHintDialog(context);
                            // In the employer role the penalty dialog turns into a call to the
                            // project user instead of the payment screen.
                            if (AppSession.sessionState == AppSession.roleEmployer) {
                                dialogPay.setConfirmText("联系雇主");
                            }
                            dialogPay.setContent("该车辆正在赶来的路上，需支付违约金后才可顺利解雇，是否确定前往支付？");
                            dialogPay.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    if (AppSession.sessionState == AppSession.roleEmployer) {
                                        PhoneUtils.callPhone(context, orderDetail.getProjectUserPhone());
                                    } else {
//                                        支付违约金
                                        Intent intent = new Intent(activity, LiquidatedDamagesActivity.class);
                                        intent.putExtra("orderProjectId", String.valueOf(orderId));
                                        intent.putExtra("operationType", 1);
                                        intent.putExtra("machineId", selectedMachine.getMachineId());
                                        activity.startActivity(intent);
                                    }

                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        viewModel.getFlagResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                onRestart();
            }
        });


        viewModel.getSiteList().observe(this, new Observer<SiteListBean>() {
            @Override
            public void onChanged(@Nullable SiteListBean siteInfoVoListBeans) {
                if (siteInfoVoListBeans != null) {
                    // getData() is dereferenced once the bean is non-null, so a response with null
                    // data throws here.
                    List<SiteListBean.DataBean.SiteInfoVoListBean> siteList = siteInfoVoListBeans.getData().getSiteInfoVoList();
                    SelectMudDialog selectMudDialog = new SelectMudDialog(context, siteList);
                    selectMudDialog.show();
                    selectMudDialog.setOnItemClickListener(new SelectMudDialog.OnMudSelectListener() {
                        @Override
                        public void onMudSelected(int i) {
//                            弹窗选择弃土场后，进入修改弃土场页面
                            Intent intent = new Intent(activity, ModifyMudActivity.class);
                            // The chosen site is copied field by field into the ProjectDetailBean
                            // type, which is what goes out as the extra for the modify screen.
                            ProjectDetailBean.DataBean.SiteInfoVoListBean bean = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                            bean.setSiteName(siteList.get(i).getSiteName());
                            bean.setSiteAddress(siteList.get(i).getSiteAddress());
                            bean.setSiteId(siteList.get(i).getSiteId());
                            bean.setId(siteList.get(i).getId());
                            bean.setWithOrWithoutSite(siteList.get(i).getWithOrWithoutSite());
                            bean.setEarthType(siteList.get(i).getEarthType());
                            bean.setPricingMode(siteList.get(i).getPricingMode());
                            bean.setEstimateMiles(siteList.get(i).getEstimateMiles());
                            bean.setFixedPrice(siteList.get(i).getFixedPrice());
                            bean.setEstimatePrice(siteList.get(i).getEstimatePrice());
                            intent.putExtra("siteInfoVoListBean", bean);
                            intent.putExtra("projectId", siteInfoVoListBeans.getData().getProjectId());
                            intent.putExtra("orderId", siteInfoVoListBeans.getData().getProjectOrderId());
                            intent.putExtra("isOrderFrom", true);
                            startActivity(intent);
                            selectMudDialog.dismiss();
                        }
                    });
                }
            }
        });

        viewModel.getManagerList().observe(this, new Observer<ManagerListBean>() {
            @Override
            public void onChanged(@Nullable ManagerListBean managerListBean) {
                if (managerListBean != null) {
                    List<ManagerListBean.DataBean.QueryResultBean> queryResult = managerListBean.getData().getQueryResult();
                    SelectManagerDialog selectMudDialog = new SelectManagerDialog(context, queryResult, orderDetail.getProjectId(), orderDetail.getProjectName());
                    selectMudDialog.show();
                    selectMudDialog.setOnConfirm(new SelectManagerDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(int projectId, String name, String phone) {
                            viewModel.loadPageResult(AppSession.getCachedValue(), orderDetail.getProjectId(), projectId);
                            // The new manager's name and phone are kept here because the
                            // change-manager response carries only a BaseBean. That observer then
                            // shows them in NewManagerDialog.
                            managerName = name;
                            managerAccount = phone;
                        }
                    });
                }
            }
        });


        viewModel.getPageResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // The confirmation dialog is shown before the screen is refreshed by onRestart.
                new NewManagerDialog(context, managerName, managerAccount).show();
                onRestart();
            }
        });
    }


    /**
     * With no machines assigned, the "calling a car" state is shown. Otherwise one tab is built
     * per machine.
     */
    private void setupMachineTabs() {
        List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machineListVoList = orderDetail.getMachineListVoList();
        if (machineListVoList == null || machineListVoList.isEmpty()) {
            llRealOrder.setVisibility(View.GONE);
            llPre.setVisibility(View.VISIBLE);
            tvPre.setText(TextUtils.isEmpty(orderDetail.getMessage()) ? "系统正在为您叫车，请耐心等待..." : orderDetail.getMessage());
            statusTitle = "叫车中";
            tvBaseTitle.setText("叫车中");
            //展示轮播图
            if (orderDetail != null) {
                showOrder(orderDetail, -1);
            }
        } else {
            // The current tab position is read before the tabs are removed, so a refresh keeps the
            // same machine selected. With no tabs yet the position is -1, and the first machine is
            // used instead.
            selectedTabIndex = tabRealOrder.getSelectedTabPosition();
            if (selectedTabIndex == -1)
                selectedTabIndex = 0;
//            避免重复添加tab
            tabRealOrder.removeAllTabs();
            for (int i = 0; i < machineListVoList.size(); i++) {
                ProjectOrderDetailBean.DataBean.MachineListVoListBean bean = machineListVoList.get(i);
                View view = View.inflate(context, R.layout.view_order_tab, null);
                ImageView iv = view.findViewById(R.id.iv);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(bean.getMachineCardNo());
                Glide.with(context)
                        .load(bean.getMachineImg())
                        .dontAnimate()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iv);

                if (i == selectedTabIndex) {
                    // Adding a tab with selected set to true fires onTabSelected, which calls
                    // showOrder. That listener is what draws the map and panel for the chosen
                    // machine.
                    tabRealOrder.addTab(tabRealOrder.newTab().setCustomView(view), i, true);
                } else {
                    tabRealOrder.addTab(tabRealOrder.newTab().setCustomView(view), i, false);
                }
            }
            if (machineListVoList.size() < 5) {
                llTab.setGravity(Gravity.CENTER);
                llRolling.setVisibility(View.GONE);
            } else {
                // The number shows how many machines lie past the fourth. For example, 7 machines
                // display "+4" is wrong; the formula gives 7 - 5 + 1 = 3, so "+3". With fewer than
                // 5 machines the rolling button is hidden and the tabs are centred instead.
                tvNum.setText("+" + (machineListVoList.size() - 5 + 1));
            }
        }
    }

    /**
     * Without machines the view depends on the reservation list and reservFlag. Once any machine
     * exists, this builds the same tabs as setupMachineTabs.
     */
    private void setupReservationTabs() {
        List<ProjectOrderDetailBean.DataBean.MachineListVoListBean> machineListVoList = orderDetail.getMachineListVoList();
        List<ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList> reservList = orderDetail.getProjectOrderReservVoList();
        if (machineListVoList == null || machineListVoList.isEmpty()) {
//            没有跑趟单时根据预约名单显示
            if (reservList == null || reservList.isEmpty()) {
//            预约名单数据为空
                llPre.setVisibility(View.VISIBLE);
                llYPre.setVisibility(View.GONE);
            } else {
//                预约名单数据不为空
                yPreTab.removeAllTabs();
                for (int i = 0; i < reservList.size(); i++) {
                    ProjectOrderDetailBean.DataBean.ProjectOrderReservVoList reserv = reservList.get(i);
                    View view = View.inflate(context, R.layout.view_order_tab, null);
                    ImageView iv = view.findViewById(R.id.iv);
                    TextView tv = view.findViewById(R.id.tv);
                    tv.setText(reserv.getMachineCardNo());
                    Glide.with(context)
                            .load(reserv.getMachineImg())
                            .dontAnimate()
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(iv);
                    // Unlike the machine tabs, reservation tabs always reselect the first entry on
                    // every refresh.
                    if (i == 0) {
                        yPreTab.addTab(yPreTab.newTab().setCustomView(view), i, true);
                    } else {
                        yPreTab.addTab(yPreTab.newTab().setCustomView(view), i, false);
                    }

                }
                if (reservList.size() < 5) {
                    llPreTab.setGravity(Gravity.CENTER);
                    llYPreRolling.setVisibility(View.GONE);
                } else {
                    // Same count as for machines: 6 reservations give 6 - 5 + 1, shown as "+2".
                    tvYPreNum.setText("+" + (reservList.size() - 5 + 1));
                }
                llPre.setVisibility(View.GONE);
                llYPre.setVisibility(View.VISIBLE);
            }

            // reservFlag values outside 0 to 3 leave the panels as set above.
            switch (orderDetail.getReservFlag()) {
                case 0:
                    llPre.setVisibility(View.VISIBLE);
                    tvPre.setText(TextUtils.isEmpty(orderDetail.getMessage()) ? "正在为您预约车辆，请耐心等待..." : orderDetail.getMessage());
                    llYA.setVisibility(View.VISIBLE);
                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderInfo.setVisibility(View.GONE);
                    tvText.setText("开工时间:");
                    tvWorkStartTime.setText(orderDetail.getReservStartDateStr());
                    tvYInfo.setText("若超时依然无车主预约，系统将快速为您匹配...");
                    tvWorkEndTime.setVisibility(View.GONE);
                    ivModifyStartTime.setVisibility(View.GONE);
                    break;
                case 1:
                    llYA.setVisibility(View.VISIBLE);
                    tvYInfo.setText("开工前2小时需要您再次核实施工时间，可修改。若超时未确认，系统自动帮您确认，记得及时处理哦！");
                    tvYNumber.setText("" + orderDetail.getReservationMachineCount());
                    tvPre.setText("正在为您预约司机，请耐心等待...");
                    tvWorkStartTime.setText(orderDetail.getReservStartDateStr());
                    if (!TextUtils.isEmpty(orderDetail.getReservStartDateStr())) {
                        // The deadline for changing the start time is one hour (3600000 ms) before
                        // the reserved start. For example, a start of 09:30 shows 08:30 in the
                        // same format.
                        String stopTime = DateUtils.formatTime(DateUtils.getMinuteTimeMillis(orderDetail.getReservStartDateStr()) - 60 * 60 * 1000, "yyyy-MM-dd HH:mm");
                        tvWorkEndTime.setText(Html.fromHtml("截止<font color='#FF9402'>" + stopTime + "</font>之前您可修改开工时间"));
                    }
                    tvYInfo.setVisibility(View.GONE);
                    break;
                case 2:
                    llYA.setVisibility(View.VISIBLE);
                    llYB.setVisibility(View.GONE);
                    tvWorkStartTime.setText(orderDetail.getReservStartDateStr());
                    if (!TextUtils.isEmpty(orderDetail.getReservStartDateStr())) {
                        String stopTime = DateUtils.formatTime(DateUtils.getMinuteTimeMillis(orderDetail.getReservStartDateStr()) - 60 * 60 * 1000, "yyyy-MM-dd HH:mm");
                        tvWorkEndTime.setText(Html.fromHtml("截止<font color='#FF9402'>" + stopTime + "</font>之前您可修改开工时间"));
                    }
                    tvYInfo.setText("请再次确认以下信息，若临时调整可点击修改");
                    tvYInfo.setVisibility(View.GONE);
                    tvPre.setText("正在为您预约司机，请耐心等待...  ");
                    tvYNumber.setText("" + orderDetail.getReservationMachineCount());
                    // Only this reservFlag case fills workStartClock, workEndClock and endDate.
                    // The time picker and submitReservation depend on these values.
                    workStartClock = orderDetail.getReservStartDateStr();
                    tvYStartTime.setText(orderDetail.getReservStartDateStr());
                    workEndClock = orderDetail.getReservEndDateStr();
                    tvYEndTime.setText(orderDetail.getReservEndDateStr());
                    endDate=orderDetail.getEndDate();
                    tv.setText("若您在" + orderDetail.getReservTime() + "之前未确认，订单将自动确认!");
                    tv.setVisibility(View.GONE);
                    break;
                case 3:
                    if (reservList == null || reservList.isEmpty()) {
                        llYB.setVisibility(View.GONE);
                        tvPre.setText("正在为您预约车辆，请耐心等待...");
                    } else {
                        tvYNumber.setText("" + orderDetail.getReservationMachineCount());
                        llYB.setVisibility(View.GONE);
                        tvYPreCancel.setVisibility(View.GONE);
                    }
                    llYA.setVisibility(View.VISIBLE);
                    llOrder.setVisibility(View.VISIBLE);
                    tvOrderInfo.setVisibility(View.GONE);
                    tvText.setText("开工时间:");
                    tvWorkStartTime.setText(orderDetail.getReservStartDateStr());
                    tvYInfo.setText("若超时依然无车主预约，系统将快速为您匹配...");
                    tvWorkEndTime.setVisibility(View.GONE);
                    ivModifyStartTime.setVisibility(View.GONE);
                    break;
            }

            statusTitle = "叫车中";
            tvBaseTitle.setText("叫车中");

            //展示轮播图
            showOrder(orderDetail, -1);
        } else {
//            存在跑趟单，则为跑趟状态
            selectedTabIndex = tabRealOrder.getSelectedTabPosition();
            if (selectedTabIndex == -1)
                selectedTabIndex = 0;
//            避免重复添加tab
            tabRealOrder.removeAllTabs();

            for (int i = 0; i < machineListVoList.size(); i++) {
                ProjectOrderDetailBean.DataBean.MachineListVoListBean bean = machineListVoList.get(i);
                View view = View.inflate(context, R.layout.view_order_tab, null);
                ImageView iv = view.findViewById(R.id.iv);
                TextView tv = view.findViewById(R.id.tv);
                tv.setText(bean.getMachineCardNo());
                Glide.with(context)
                        .load(bean.getMachineImg())
                        .dontAnimate()
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iv);


                if (i == selectedTabIndex) {
                    tabRealOrder.addTab(tabRealOrder.newTab().setCustomView(view), i, true);
                } else {
                    tabRealOrder.addTab(tabRealOrder.newTab().setCustomView(view), i, false);
                }
            }
            if (machineListVoList.size() < 5) {
                llTab.setGravity(Gravity.CENTER);
                llRolling.setVisibility(View.GONE);
            } else {
                tvNum.setText("+" + (machineListVoList.size() - 5 + 1));
            }
        }
    }

    private void initRoutePlanner() {
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                // A failed search or one with no routes leaves the map without a route line. Only
                // the first returned route is drawn.
                if (drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR || drivingRouteResult.getRouteLines().isEmpty()) {
                    return;
                }
                DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(baiduMap);
                overlay.setData(routeLine);
                overlay.addToMap();
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        });
    }

    /**
     * True only between a locate-button tap and the next valid fix.
     */
    boolean locateRequested;

    private void drawDrivingRoute(LatLng from, LatLng to) {
        drivingOption = new DrivingRoutePlanOption();
        // Routes are planned with the fee-first policy and include live traffic on the path.
        drivingOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST);
        drivingOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC);
        PlanNode fromNode = PlanNode.withLocation(from);
        PlanNode toNode = PlanNode.withLocation(to);
        DrivingRoutePlanOption option = drivingOption.from(fromNode).to(toNode);
        routePlanSearch.drivingSearch(option);
    }

    DrivingRoutePlanOption drivingOption;

    private Animation createPulseAnimation(Marker currentAddressMarker) {
        ScaleAnimation pulseAnimation = new ScaleAnimation(1.0f, 1.5f, 1.0f);
        pulseAnimation.setDuration(2000);
        pulseAnimation.setRepeatMode(Animation.RepeatMode.RESTART);
        pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                currentAddressMarker.startAnimation();
            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });
        return pulseAnimation;
    }

    RoutePlanSearch routePlanSearch = null;

    private void initBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView);
        // The peek height starts at 0 and is only set after the order is shown and ll has a
        // height.
        bottomSheetBehavior.setPeekHeight(0);
//        设置为true,可通过swipe down完全隐藏该view,默认为false
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
//                        处理BottomSheet状态变化
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    tvBaseTitle.setText("订单详情");
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    tvBaseTitle.setText(statusTitle);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // sheetOffset 0 means the sheet was fully collapsed and 1 means fully
                    // expanded. From fully expanded it is forced back to collapsed. In between,
                    // the last slide direction decides: moving up scrolls the content to ll's
                    // bottom, moving down collapses it again.
                    if (sheetOffset == 0)
                        nestedScrollView.scrollTo(0, ll.getBottom());
                    else if (sheetOffset == 1) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        nestedScrollView.scrollTo(0, ll.getTop());
                    }

                    else if (sheetSlidingUp)
                        nestedScrollView.scrollTo(0, ll.getBottom());
                    else {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        nestedScrollView.scrollTo(0, ll.getTop());
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
//                        处理BottomSheet滑动中offset变化
                //记录bottomSheet滑动时是向上还是向下
                if (slideOffset > sheetOffset) {
                    sheetSlidingUp = true;
                } else if (slideOffset < sheetOffset) {
                    sheetSlidingUp = false;
                } else if (slideOffset == sheetOffset) {
                    sheetSlidingUp = false;
                }
                sheetOffset = slideOffset;
            }
        });
    }

    public void startLocating() {
//        隐藏地图上的第二个子控件
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
//        去掉缩放键
        mapView.showZoomControls(false);
//        去掉比例尺
        mapView.showScaleControl(false);
//        关闭定位图层
        baiduMap.setMyLocationEnabled(false);
//        初始化定位sdk
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
//                地图销毁后不再处理新接收的位置
                if (location == null || mapView == null) {
                    return;
                }
//                获取定位数据
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);
//                移动百度地图到定位位置
                if (locateRequested) {
                    moveToLocation(location);
                } else {
                    moveToLocationAndMark(location);
                }
            }
        });
//        定位初始化
        LocationClientOption option = new LocationClientOption();
//        不需要开GPS定位
        option.setOpenGps(false);
//        返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
//        设置发起定位请求的时间间隔,单位ms
        option.setScanSpan(1000);
        locationClient.setLocOption(option);
//        启动定位sdk
        locationClient.start();

    }

    private void moveToLocation(BDLocation location) {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int x = screenWidth / 2;
        int y = screenHeight / 2;
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
//        设置百度地图中心为用户经纬度
        mapStatusBuilder.target(currentLatLng).targetScreen(new Point(x, y)).zoom(16f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
//        获取到有效位置后停止定位
        if (!String.valueOf(Double.MIN_VALUE).equals("" + location.getLatitude())) {
//            停止定位
            locationClient.stop();
            locateRequested = false;
        }
    }

    private void moveToLocationAndMark(BDLocation location) {
        // Clearing removes every overlay, including order markers, before the current-location
        // marker is added.
        baiduMap.clear();
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        int x = screenWidth / 2;
        int y = screenHeight / 2;
        currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        MapStatus.Builder mapStatusBuilder = new MapStatus.Builder();
//        设置百度地图中心为用户经纬度
        mapStatusBuilder.target(currentLatLng).targetScreen(new Point(x, y)).zoom(16f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusBuilder.build()));
//        添加当前位置标识
        addCurrentMarker();
//        获取到有效位置后停止定位
        if (!String.valueOf(Double.MIN_VALUE).equals("" + location.getLatitude())) {
//            停止定位
            locationClient.stop();
            loadOrderDetail();
        }
    }

    private void addCurrentMarker() {
//                添加覆盖物
        BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory.fromView(View.inflate(activity, R.layout.view_order_marker, null));
        MarkerOptions markerOptions = new MarkerOptions()
                .position(currentLatLng)
                .icon(currentLocationIcon)
                .perspective(false);
        baiduMap.addOverlay(markerOptions);
    }

    private void showOrder(ProjectOrderDetailBean.DataBean orderDetail, int position) {
        // Every call starts by clearing all overlays, so markers, circle and route are rebuilt
        // from this detail alone. This also removes the current-location marker added in
        // addCurrentMarker.
        baiduMap.clear();
        llC.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.GONE);
        llCC.setVisibility(View.GONE);


        // The thanks-amount row shows only when the flag equals 1.
        rlShowThanksAmount.setVisibility(orderDetail.getIsShowThanksAmount() == 1 ? View.VISIBLE : View.GONE);

        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        //        显示停靠车辆
        List<ProjectOrderDetailBean.DataBean.AddressListBean> addressList = orderDetail.getAddressList();
        if (addressList != null && !addressList.isEmpty()) {

            for (int j = 0; j < addressList.size(); j++) {
                ProjectOrderDetailBean.DataBean.AddressListBean addressListBean = addressList.get(j);
                //                添加覆盖物
                //                当前地址经纬度
                LatLng addressLatLng = new LatLng(addressListBean.getLat(), addressListBean.getLng());
                View mView = View.inflate(context, R.layout.view_order_marker, null);
                ImageView mIv = mView.findViewById(R.id.iv);
                mIv.setImageResource(R.mipmap.order_m_car);
                //                设置按钮的图标
                BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory.fromView(mView);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(addressLatLng)
                        .icon(currentLocationIcon)
                        .perspective(false);
                baiduMap.addOverlay(markerOptions);
                boundsBuilder.include(addressLatLng);
            }
        }


        //        显示施工地
        LatLng projectLatLng = new LatLng(orderDetail.getProjectLat(), orderDetail.getProjectLng());
        View mView = View.inflate(context, R.layout.view_order_marker, null);
        ImageView mIv = mView.findViewById(R.id.iv);
        mIv.setImageResource(R.mipmap.order_start);
        // The circle has a 400 m radius. The colour is ARGB with alpha 0x20, about 12.5% opacity,
        // so the map stays visible beneath it.
        CircleOptions ooCircle = new CircleOptions().fillColor(Color.parseColor("#20ffd800"))
                .center(projectLatLng)
                .radius(400);
        baiduMap.addOverlay(ooCircle);
        BitmapDescriptor currentLocationIcon = BitmapDescriptorFactory.fromView(mView);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(projectLatLng)
                .icon(currentLocationIcon)
                .perspective(false);

        Marker currentAddressMarker = (Marker) baiduMap.addOverlay(markerOptions);

//                添加动画
        currentAddressMarker.setAnimation(createPulseAnimation(currentAddressMarker));
        currentAddressMarker.startAnimation();


        boundsBuilder.include(projectLatLng);

        final List<ProjectOrderDetailBean.DataBean.MessageListBean> messageList = orderDetail.getMessageList();
        if (messageList != null && messageList.size() > 0) {
            rlCz.setVisibility(View.VISIBLE);
            // Old messages are removed before adding, so repeated refreshes do not stack
            // duplicates. Each message stays for 15000 ms before flipping.
            vf.removeAllViews();
            vf.setAutoStart(true);
            vf.setFlipInterval(15000);
            vf.startFlipping();
            vf.setOutAnimation(activity, R.anim.push_up_out);
            vf.setInAnimation(activity, R.anim.push_down_in);
            for (int i = 0; i < messageList.size(); i++) {
                ProjectOrderDetailBean.DataBean.MessageListBean bean = messageList.get(i);
                View vfView3 = LayoutInflater.from(activity).inflate(R.layout.view_vf_order_on, null);
                TextView tvInfo = vfView3.findViewById(R.id.tv_cz_info);
                TextView tvOn = vfView3.findViewById(R.id.tv_cz_on);
                // Display type 1 offers recharge and 2 offers payment. Any other type adds the
                // message with no click action.
                switch (bean.getMessageDisplay()) {
                    case 1:
                        tvInfo.setText(bean.getMessage());
                        tvOn.setText("去充值");
                        //  充值
                        vfView3.setOnClickListener(v -> {
                            // Confirm type 2 first queries the account to choose between the two
                            // recharge screens. Any other type goes straight to the voucher
                            // centre.
                            if (AppSession.getPersonInfo().getConfirmType() == 2) {
                                checkQyRecharge();
                            } else {
                                openActivity(VoucherCenterActivity.class);
                            }
                        });
                        break;
                    case 2:
                        tvInfo.setText(bean.getMessage());
                        tvOn.setText("去支付");
                        vfView3.setOnClickListener(v -> {
                            // Employers cannot open the payment screen from a message; the tap is
                            // ignored.
                            if (AppSession.sessionState == AppSession.roleEmployer) return;
                            Intent intent = new Intent(context, ProjectWaitPayActivity.class);
                            intent.putExtra("projectId", orderDetail.getProjectId());
                            intent.putExtra("orderId", orderDetail.getProjectOrderId());
                            context.startActivity(intent);
                        });

                        break;

                }
                vf.addView(vfView3, i);
            }
        } else {
            rlCz.setVisibility(View.GONE);
            llScanCode.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(orderDetail.getThanksAmount()) && Double.parseDouble(orderDetail.getThanksAmount()) != 0) {
            ivAddMemory.setImageResource(R.mipmap.iv_on_tianjia_to);
            tvMemoryInfo.setText(Html.fromHtml("已添加首趟<font color='#FF9402'>" + orderDetail.getThanksAmount() + "元</font>感谢费"));
            tvMemoryInfo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMemoryInfo.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }

        //        添加弃土场与通往弃土场的路线
        if (!TextUtils.isEmpty(orderDetail.getSiteLat()) && !TextUtils.isEmpty(orderDetail.getSiteLng())) {
            LatLng end = new LatLng(Double.parseDouble(orderDetail.getSiteLat()), Double.parseDouble(orderDetail.getSiteLng()));
            View mView0 = View.inflate(context, R.layout.view_order_marker, null);
            ImageView mIv0 = mView0.findViewById(R.id.iv);
            mIv0.setImageResource(R.mipmap.order_end);
            BitmapDescriptor currentLocationIcon0 = BitmapDescriptorFactory.fromView(mView0);
            MarkerOptions markerOptions0 = new MarkerOptions()
                    .position(end)
                    .icon(currentLocationIcon0)
                    .perspective(false);
            baiduMap.addOverlay(markerOptions0);
            boundsBuilder.include(end);
//           绘制路线图
            drawDrivingRoute(projectLatLng, end);
        }


        //        显示跑趟单车辆信息
        if (orderDetail.getMachineListVoList() != null && orderDetail.getMachineListVoList().size() > 0) {
//            底部车辆信息
            currentAddressMarker.cancelAnimation();
            // position indexes the machine list only. This branch is reached only when that list
            // is non-empty, so the -1 passed while no machine is assigned is never used as an
            // index here.
            selectedMachine = orderDetail.getMachineListVoList().get(position);
            //            设置未读消息、发信息
            if (selectedMachine != null && !TextUtils.isEmpty(String.valueOf(selectedMachine.getOwnerUserId()))) {
                checkUnreadMessages(String.valueOf(selectedMachine.getOwnerUserId()));
            }
            //车主信息
            tvName.setText(selectedMachine.getOwnerName());
            tvPf.setText(selectedMachine.getScore() + "分");
            // Work state 1 shows the replace-site button and the clock-in marker. Any other state
            // shows only the waiting layout, and only for route flag 0.
            if (selectedMachine.getWorkState() == 1) {
//                出勤状态
                tvReplaceMud.setVisibility(View.VISIBLE);
//                显示停车点
                LatLng clickLatLng = new LatLng(selectedMachine.getClockLat(), selectedMachine.getClockLng());
                View mView0 = View.inflate(context, R.layout.view_order_marker, null);
                ImageView mIv0 = mView0.findViewById(R.id.iv);
                mIv0.setImageResource(R.mipmap.order_m_car);
                BitmapDescriptor currentLocationIcon0 = BitmapDescriptorFactory.fromView(mView0);
                MarkerOptions markerOptions0 = new MarkerOptions()
                        .position(clickLatLng)
                        .icon(currentLocationIcon0)
                        .perspective(false);
                baiduMap.addOverlay(markerOptions0);
                boundsBuilder.include(clickLatLng);

                // In the pending session state the messaging, manager and more controls are shown.
                // Otherwise fire-driver and alarm are shown.
                if (AppSession.sessionState == AppSession.pendingState) {
                    consLayoutSendMsg.setVisibility(View.VISIBLE);
                    tvModifyManager.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                    tvFireDriver.setVisibility(View.GONE);
                    tvAlarm.setVisibility(View.GONE);
                } else {
                    consLayoutSendMsg.setVisibility(View.GONE);
                    tvModifyManager.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                    tvFireDriver.setVisibility(View.VISIBLE);
                    tvAlarm.setVisibility(View.VISIBLE);
                }


//                司机动态
                if (selectedMachine.getRouteFlag() == 0) {
//                跑趟中
                    statusTitle = "跑趟中";
                    tvBaseTitle.setText("跑趟中");
                    llRealOrder.setVisibility(View.VISIBLE);
                    llC.setVisibility(View.VISIBLE);
                    consLayoutSendMsg.setVisibility(AppSession.sessionState == AppSession.pendingState ? View.VISIBLE : View.GONE);
                    tvStatusInfoText.setVisibility(View.VISIBLE);
                    tvStatusInfo.setVisibility(View.VISIBLE);
                    if (selectedMachine.isFirstRouteFlag()) {
                        //                        司机正在前去
                        tvStatusInfo.setText(Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>"));
                    } else {
                        //                    挖掘完毕正在返回
                        if (selectedMachine.getWithOrWithoutSite() == 1) {
                            tvStatusInfo.setText(Html.fromHtml("司机已核销,正在返回<font color='#9EA4B9'>施工地...</font>"));
                        } else {
                            tvStatusInfo.setText(Html.fromHtml("司机已倾倒,正在返回<font color='#9EA4B9'>施工地...</font>"));
                        }
                    }
                } else if (selectedMachine.getRouteFlag() == 1) {
//                进场中
                    tvReplaceMud.setVisibility(View.VISIBLE);
                    statusTitle = "跑趟中";
                    tvBaseTitle.setText("跑趟中");
                    llScanCode.setVisibility(View.VISIBLE);
                    llRealOrder.setVisibility(View.VISIBLE);
                    llC.setVisibility(View.VISIBLE);

                    tvTime.setVisibility(View.VISIBLE);
                    llCC.setVisibility(View.VISIBLE);


                    tvStatusInfoText.setVisibility(View.GONE);
                    tvStatusInfo.setText(Html.fromHtml("司机已装土,正在前往<font color='#9EA4B9'>泥口...</font>"));
                    if (selectedMachine.getWithOrWithoutSite() == 1) {
                        tvStatus.setText("待核销");
                    } else {
                        tvStatus.setText("待倾倒");
                    }
                    tv.setText("若超过8小时司机未确认将造成跑趟异常!");
                    tv.setVisibility(View.VISIBLE);
                    tvTimeStart.setText("装土时间：" + selectedMachine.getProjectClockTime());
                    tvAddress.setText(orderDetail.getProjectName());
                    Drawable drawableWithin = context.getResources().getDrawable(R.mipmap.icon_site);
                    drawableWithin.setBounds(0, 0, drawableWithin.getMinimumWidth(), drawableWithin.getMinimumHeight());
                    Drawable drawableHex = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
                    drawableHex.setBounds(0, 0, drawableHex.getMinimumWidth(), drawableHex.getMinimumHeight());
                    Drawable drawableOut = context.getResources().getDrawable(R.mipmap.icon_back_port);
                    drawableOut.setBounds(0, 0, drawableOut.getMinimumWidth(), drawableOut.getMinimumHeight());
                    tvSiteAddress.setText(selectedMachine.getSiteName());
                    // Site types 1, 2 and 3 each get their own right-hand icon. Any other value
                    // leaves the previous icon in place.
                    switch (selectedMachine.getWithOrWithoutSite()) {
                        case 1:
                            tvSiteAddress.setCompoundDrawables(null, null, drawableWithin, null);
                            break;
                        case 2:
                            tvSiteAddress.setCompoundDrawables(null, null, drawableHex, null);
                            break;
                        case 3:
                            tvSiteAddress.setCompoundDrawables(null, null, drawableOut, null);
                            break;
                    }

                    // 装土后8小时倒计时
                    long mRemainTime = 28800000;
                    // The previous timer is cancelled first, so refreshing or switching tabs never
                    // leaves two timers writing into tvTime.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    if (!TextUtils.isEmpty(selectedMachine.getProjectClockTime())) {
                        long inTime = Calendar.getInstance().getTimeInMillis();
                        long curTime = DateUtils.getTimeMillis(selectedMachine.getProjectClockTime());
                        mRemainTime = mRemainTime - (inTime - curTime);
                        countDownTimer = new TextCountDownTimer(tvTime, mRemainTime);
                        countDownTimer.setListener(new TextCountDownTimer.OnFinishListener() {
                            @Override
                            public void onFinish() {
                            }
                        });
                        countDownTimer.start();
                    }
                } else if (selectedMachine.getRouteFlag() == 2 || selectedMachine.getRouteFlag() == 3) {
//                出场中或者已停车
                    statusTitle = "在途中";
                    tvBaseTitle.setText("在途中");
                    llScanCode.setVisibility(View.VISIBLE);
                    llRealOrder.setVisibility(View.VISIBLE);
                    llC.setVisibility(View.VISIBLE);
                    tvStatusInfoText.setVisibility(View.VISIBLE);
                    tvStatusInfo.setVisibility(View.VISIBLE);
                    if (selectedMachine.isFirstRouteFlag()) {
                        //                        司机正在前去
                        tvStatusInfo.setText(Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>"));
                        tvStatusInfoText.setText("司机已出车，到达项目工地后请及时发券放行！");
                    } else {
                        //                    挖掘完毕正在返回
                        if (selectedMachine.getWithOrWithoutSite() == 1) {
                            tvStatusInfo.setText(Html.fromHtml("司机已核销,正在返回<font color='#9EA4B9'>施工地...</font>"));
                        } else {
                            tvStatusInfo.setText(Html.fromHtml("司机已倾倒,正在返回<font color='#9EA4B9'>施工地...</font>"));
                        }
                        tvStatusInfoText.setText("到达后请及时放行,否则将影响项目进度！");
                    }
                } else if (selectedMachine.getRouteFlag() == 4) {
//                下班或者收车
                    statusTitle = "未出车";
                    tvBaseTitle.setText("未出车");
                    tv.setVisibility(View.GONE);
                    llScanCode.setVisibility(View.VISIBLE);
                    llRealOrder.setVisibility(View.VISIBLE);
                    llC.setVisibility(View.VISIBLE);
                    tvStatusInfoText.setVisibility(View.VISIBLE);
                    tvStatusInfo.setVisibility(View.VISIBLE);
                    tvStatusInfoText.setText("司机已下班，待上班后开启新一轮跑趟任务！");
                    tvStatusInfo.setText(Html.fromHtml("司机<font color='#9EA4B9'>已收车…</font>"));
                } else if (selectedMachine.getRouteFlag() == 5) {
//                    待出车
                    statusTitle = "未出车";
                    tvBaseTitle.setText("未出车");
                    tv.setVisibility(View.GONE);
                    llScanCode.setVisibility(View.VISIBLE);
                    llRealOrder.setVisibility(View.VISIBLE);
                    llC.setVisibility(View.VISIBLE);
                    tvStatusInfoText.setVisibility(View.VISIBLE);
                    tvStatusInfo.setVisibility(View.VISIBLE);
                    tvStatusInfoText.setText("待司机出车后前往施工地！");
                    tvStatusInfo.setText(Html.fromHtml("司机已接单，等待<font color='#9EA4B9'>出车…</font>"));
                }
            } else {
                if (selectedMachine.getRouteFlag() == 0) {
                    statusTitle = "叫车中";
                    tvBaseTitle.setText("叫车中");
                    llRealOrder.setVisibility(View.VISIBLE);
                    llScanCode.setVisibility(View.GONE);
                    llC.setVisibility(View.GONE);
                    consLayoutSendMsg.setVisibility(View.GONE);
                    tvReplaceMud.setVisibility(View.GONE);
                    tvModifyManager.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                    tvFireDriver.setVisibility(View.GONE);
                    tvAlarm.setVisibility(View.GONE);
                }
            }
        } else {
            statusTitle = "叫车中";
            tvBaseTitle.setText("叫车中");
            llScanCode.setVisibility(View.GONE);
        }
        // The work is handed to runOnUiThread from another thread, so it runs as a later UI
        // message rather than inline. By then the views changed above have been laid out and
        // ll.getHeight() reflects them.
        new Thread(() -> {
            runOnUiThread(() -> {
//                根据内容调整展开的高度
                bottomSheetBehavior.setPeekHeight(ll.getHeight() + 190);
                // The camera fits every point added to boundsBuilder: parked cars, the project,
                // the site and the clock-in point. The fit area is the screen width minus 300 px
                // by 900 px.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), ScreenUtils.getScreenWidth(context) - 300, 900));
            });
        }).start();
        // When the sheet is fully expanded, the title stays "订单详情" even though the branches above
        // wrote the status title.
        if (sheetOffset == 1) {
            tvBaseTitle.setText("订单详情");
        }

    }

    private IUnReadMessageObserver unreadObserver;

    private void checkUnreadMessages(String userId) {
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        unreadObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                // A positive total only means some conversation has unread messages. The count for
                // this owner is then fetched, so the dot shows only when that chat itself has
                // unread messages.
                if (i > 0) {
                    RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, userId, new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer unReadCount) {
                            if (unReadCount > 0) {
                                //有未读消息
                                if (imgPointSendMsg != null)
                                    imgPointSendMsg.setVisibility(View.VISIBLE);
                            } else {
                                //没有未读消息
                                if (imgPointSendMsg != null)
                                    imgPointSendMsg.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {

                        }
                    });
                } else {
                    if (imgPointSendMsg != null)
                        imgPointSendMsg.setVisibility(View.INVISIBLE);
                }
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unreadObserver, Conversation.ConversationType.PRIVATE);
    }

    /**
     * The request's result arrives in the order-detail observer, which rebuilds the tabs and the
     * map.
     */
    private void loadOrderDetail() {
        viewModel.loadProjectOrderDetail(AppSession.getCachedValue(), orderId);
    }

    //    倒计时
    public static String formatCountdown(long mRemainTime) {
        // Integer division drops the milliseconds, so anything under 1000 ms shows as 00分00秒. For
        // example, 125000 ms becomes 125 s and shows "02分05秒".
        long mTime = mRemainTime / 1000;
        if (mTime <= 0)
            return "<font color='#FF9402'>00</font>分<font color='#FF9402'>00</font>秒";
        // Minutes wrap at 60, and the hour value is computed separately from minutes and seconds.
        long presentMinute = (mTime / 60) % 60;
        long presentHour = (mTime / 60) / 60;//获取分钟和小时
        long presentSecond = mTime % 60;
        String hour;
        if (presentHour >= 10) {
            hour = String.valueOf(presentHour);
        } else {
            hour = "0" + presentHour;
        }
        return "<font color='#FF9402'>" + (presentMinute >= 10 ? String.valueOf(presentMinute) : "0" + presentMinute)
                + "</font>分<font color='#FF9402'>" + (presentSecond >= 10 ? String.valueOf(presentSecond) : "0" + presentSecond)
                + "</font>秒";
    }

    /**
     * Sends the chosen work start and end clocks for this order. Success triggers onRestart
     * through the confirm observer.
     */
    private void submitReservation() {
        if (TextUtils.isEmpty(tvYEndTime.getText().toString())) {
            ToastUtils.showLongToast("请选择下班时间");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("workStartClock", workStartClock);
        map.put("workEndClock", workEndClock);
        viewModel.loadScopeResult(AppSession.getCachedValue(), map);
    }


    private void showTimePicker(final int type) {
//         type 0=上班时间 1=下班时间
        final Calendar calendar = Calendar.getInstance();
        // The hour, minute and second are set to zero, so only the calendar day takes part in the
        // comparison below.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar calendarEndDate;
        // With no end date on the order, the limit is two years ahead and one day later, taken
        // from today at midnight.
        if (TextUtils.isEmpty(orderDetail.getEndDate())) {
            calendarEndDate = Calendar.getInstance();
            calendarEndDate.set(calendarEndDate.get(Calendar.YEAR) + 2, calendarEndDate.get(Calendar.MONTH), calendarEndDate.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);

        } else {
            calendarEndDate = DateUtils.getCalendar(endDate);
        }
        String date1 = DateUtils.formatTime(calendar.getTimeInMillis(), "yyyy-MM-dd");
        String date2 = DateUtils.formatTime(calendarEndDate.getTimeInMillis(), "yyyy-MM-dd");
        boolean dateStatus = DateUtils.isAfterDate(date1, date2, "yyyy-MM-dd");
        // If DateUtils reports today after the end date, a dialog replaces the picker. Employers
        // get one with no action, while others can open the project detail to extend it.
        if (dateStatus) {
            //work is end
            if (AppSession.sessionState == AppSession.roleEmployer) {
                final MapAdminTimeDialog mapAdminTimeDialog = new MapAdminTimeDialog(context);
                mapAdminTimeDialog.setOnClick(new MapAdminTimeDialog.AdminTimeConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                });
                mapAdminTimeDialog.show();
            } else {
                final MapTimeDialog mapTimeDialog = new MapTimeDialog(context);
                mapTimeDialog.setOnClick(new MapTimeDialog.TimeConfirmListener() {
                    @Override
                    public void onConfirm() {
                        NewProjectListInfo.DataBean.QueryResultBean queryResultBean = new NewProjectListInfo.DataBean.QueryResultBean();
                        queryResultBean.setId(orderDetail.getProjectId());
                        Intent intent = new Intent(context, NewProjectDetailActivity.class);
                        intent.putExtra("projectId", queryResultBean.getId());
                        intent.putExtra("type", 1);
                        context.startActivity(intent);
                        mapTimeDialog.dismiss();
                    }
                });
                mapTimeDialog.show();
            }
        } else {
            if (type == 0) {
                // The reserved start string must contain a space between date and time, otherwise
                // split[1] throws.
                String[] split = orderDetail.getReservStartDateStr().split(" ");
                TimeSlotndWorkDialog timeSlotndWorkDialog=new TimeSlotndWorkDialog(this, split[1], "", split[0], endDate);
                timeSlotndWorkDialog.setTitle("请选择上班时间");
                timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String startTime) {
//                        给tvStartTime赋值：开始时间
                        workStartClock = startTime;
                        tvYStartTime.setText(startTime);
                        // Choosing a new start clears the end time, so submitReservation refuses
                        // to send until an end time has been picked again.
                        tvYEndTime.setText("");
                    }
                });
            } else if (type == 1) {
                // workStartClock must hold a date and a time separated by one space, because
                // split[1] is read. Picking a start time sets it, and otherwise it comes from the
                // reservation detail.
                String[] split = workStartClock.split(" ");
                TimeSlotndWorkDialog timeSlotndWorkDialog=new TimeSlotndWorkDialog(this, split[1], "", split[0], endDate);
                timeSlotndWorkDialog.setTitle("请选择下班时间");
                timeSlotndWorkDialog.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(String endTime) {
//                        给tvEndTime赋值：结束时间
                        workEndClock = endTime;
                        tvYEndTime.setText(endTime);
                    }
                });
            }
        }
    }

    /**
     * The amount comes from the dialog as a whole number. Success triggers onRestart through the
     * thanks-amount observer.
     */
    private void submitThanksAmount(int num) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", orderDetail.getProjectOrderId());
        map.put("thanksAmount", num);
        viewModel.loadRegionResult(AppSession.getCachedValue(), map);
    }

    /**
     * id is the record id handed back by the modify dialog. Success triggers onRestart through the
     * modify observer.
     */
    private void modifyWorkTime(String startDate, String endDate, String startTime, String endTime, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("workStartClock", startTime);
        map.put("workEndClock", endTime);
        map.put("id", id);
        viewModel.loadFlagResult(AppSession.getCachedValue(), map);
    }


    @OnClick({R.id.iv_add_memory, R.id.tv_y_end_time, R.id.tv, R.id.tv_y_pre_cancel, R.id.ll_y_pre_rolling, R.id.tv_y_pre_call, R.id.tv_y_start_time, R.id.iv_sx,
            R.id.iv_dw, R.id.iv_cz, R.id.tv_cancel, R.id.tv_y_fb, R.id.iv_map_back, R.id.iv, R.id.ll_rolling, R.id.ll_send_msg_home_work, R.id.tv_call,
            R.id.tv_fire_driver, R.id.tv_alarm, R.id.tv_chePaiFa, R.id.tv_ewm, R.id.tv_chePai, R.id.iv_modify_start_time, R.id.tv_replace_mud, R.id.tv_modify_manager, R.id.iv_more})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored for all buttons bound here.
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv:
//                展开或收起底部详情
                switch (bottomSheetBehavior.getState()) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_y_pre_cancel:
//                拒绝该预约车主
                CommonHintDialog cancelReservDialog = new CommonHintDialog(context);
                cancelReservDialog.setConfirmText("确认拒绝");
                cancelReservDialog.setCancelText("暂不拒绝");
                cancelReservDialog.setContent("确认拒绝该车主吗，拒绝后将取消该车主预约名额！");
                cancelReservDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // Refusing goes through the selected reservation's machine and user id.
                        // Success triggers onRestart through the refuse observer.
                        cancelReservation();
                    }
                });
                break;
            case R.id.tv_y_pre_call:
//                拨打车主电话
                if (selectedReservation != null) {
                    PhoneUtils.callPhone(context, selectedReservation.getOwnerPhone());
                }
                break;
            case R.id.tv_y_fb:
//                发布订单
                submitReservation();
                break;
            case R.id.tv_y_start_time:
//                开始时间
                showTimePicker(0);
                break;
            case R.id.tv_y_end_time:
//                结束时间
                showTimePicker(1);
                break;
            case R.id.tv_call:
//                车主打电话
                if (selectedMachine != null) {
                    PhoneUtils.callPhone(context, selectedMachine.getOwnerPhone());
                }
                break;
            case R.id.tv_ewm:
//                扫码
                Intent intent = new Intent(activity, ScanActivity.class);
                intent.putExtra("projectOrderId", orderId);
                activity.startActivity(intent);
                break;
            case R.id.tv_chePai:
//                车牌
                PhoneUtils.handlePlateScanChoice(activity, 0);
                break;
            case R.id.iv_sx:
//                刷新
                onRestart();
                break;
            case R.id.iv_dw:
                locateRequested = true;
                startLocating();
                break;
            case R.id.iv_more:
                MoreDialog moreDialog = new MoreDialog(context);
                moreDialog.show();
                moreDialog.setOnClickListener(new MoreDialog.MoreClickListener() {
                    @Override
                    public void onFireDriver() {
                        if (selectedMachine != null)
                            fireDriver();
                    }
                });
                break;
            case R.id.tv_fire_driver:
//                解雇车主
                if (selectedMachine != null)
                    fireDriver();
                break;
            case R.id.tv:
                tv.setVisibility(View.GONE);
                break;
            case R.id.tv_modify_manager:
//                修改管理员
                HashMap<String, Object> map = new HashMap<>();
                map.put("projectId", orderDetail.getProjectId());
                viewModel.loadManagerList(AppSession.getCachedValue(), map);
                break;

            case R.id.tv_replace_mud:
//                修改渣土场
                HashMap<String, Object> mapSite = new HashMap<>();
                mapSite.put("projectOrderId", orderId);
                viewModel.loadSiteList(AppSession.getCachedValue(), mapSite);
                break;
            case R.id.tv_cancel:
                CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
                commonHintDialog.setContent("确定结束订单吗？");
                commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // The loading state is shown before the request. The end-order observer
                        // then finishes this screen.
                        showLoading();
                        viewModel.updateCarStatus(AppSession.getCachedValue(), orderId, 1);

                    }
                });
                break;

            case R.id.iv_map_back:
                finish();
                break;
            case R.id.iv_cz:
//                充值
                if (AppSession.getPersonInfo().getConfirmType() == 2) {
                    checkQyRecharge();
                } else {
                    openActivity(VoucherCenterActivity.class);
                }
                break;
            case R.id.iv_add_memory:
//                添加感谢费
                OrderOnPreDialog orderOnPreDialog = new OrderOnPreDialog(context);
                orderOnPreDialog.setOnClick(thanksAmount -> submitThanksAmount(thanksAmount));
                orderOnPreDialog.show();
                break;
            case R.id.iv_modify_start_time:
//                修改时间
                ModifyStartTimeDialog modifyStartTimeDialog = new ModifyStartTimeDialog(context, orderDetail);
                modifyStartTimeDialog.setOnClickListener(new ModifyStartTimeDialog.ModifyListener() {
                    @Override
                    public void onModify(String startDate, String endDate, String startTime, String endTime, int id) {
                        // Both times are required. On a missing time the dialog stays open with a
                        // toast and nothing is sent.
                        if (TextUtils.isEmpty(startTime)) {
                            ToastUtils.showShortToast("请选择上班时间");
                            return;
                        }
                        if (TextUtils.isEmpty(endTime)) {
                            ToastUtils.showShortToast("请选择下班时间");
                            return;
                        }
                        modifyWorkTime(startDate, endDate, startTime, endTime, id);
                        modifyStartTimeDialog.dismiss();
                    }
                });
                break;
            case R.id.ll_rolling:
                int currentPosition = tabRealOrder.getSelectedTabPosition();
                // All check flags are cleared first, so exactly one entry, the current tab, is
                // marked when the dialog opens.
                for (int i = 0; i < orderDetail.getMachineListVoList().size(); i++) {
                    orderDetail.getMachineListVoList().get(i)
                            .setCheck(false);
                }
                orderDetail.getMachineListVoList().get(currentPosition)
                        .setCheck(true);
//                底部滚动
                OrderOnDialog orderOnDialog = new OrderOnDialog(context, orderDetail.getMachineListVoList());
                orderOnDialog.setOnClick(new OrderOnDialog.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int i) {
                        // Selecting the tab fires the tab listener, which updates the map and
                        // panel. The dialog index must match the tab order.
                        tabRealOrder.getTabAt(i).select();
                    }
                });
                orderOnDialog.show();
                break;
            case R.id.ll_y_pre_rolling:
                int currentPosition1 = yPreTab.getSelectedTabPosition();
                for (int i = 0; i < orderDetail.getProjectOrderReservVoList().size(); i++) {
                    orderDetail.getProjectOrderReservVoList().get(i)
                            .setCheck(false);
                }
                orderDetail.getProjectOrderReservVoList().get(currentPosition1)
                        .setCheck(true);
//                预约名单滚动
                OrderOnYPreDialog orderOnYPreDialog = new OrderOnYPreDialog(context, orderDetail.getProjectOrderReservVoList());
                orderOnYPreDialog.setOnClick(new OrderOnYPreDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int i) {
                        // Selecting the tab fires the reservation tab listener, which updates
                        // selectedReservation and the owner name and score.
                        yPreTab.getTabAt(i).select();
                    }
                });
                orderOnYPreDialog.show();
                break;
            case R.id.ll_send_msg_home_work:
//                消息
                if (RongIM.getInstance() != null) {
                    if (selectedMachine != null) {
                        // The owner's name and car image are cached under the owner id before the
                        // chat opens, so the chat shows them.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(""+selectedMachine.getOwnerUserId(),selectedMachine.getOwnerName(),Uri.parse(selectedMachine.getMachineImg())));
                        RongIM.getInstance().startPrivateChat(context,""+selectedMachine.getOwnerUserId() , selectedMachine.getOwnerName());
                    }
                }
                break;
            case R.id.tv_alarm:
                PhoneUtils.callPhone(context, "110");
                break;
            case R.id.tv_chePaiFa:
                // The card number is kept so the retry dialogs in showError can reopen the coupon
                // screen. clockInType 0 marks this as a plain coupon issue.
                machineCardNo = selectedMachine.getMachineCardNo();
                clockInType = 0;
                openCoupon(machineCardNo);
                break;

        }
    }

    private void checkQyRecharge() {
        LoadingHelper loadingHelper=new LoadingHelper() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        loadingHelper.showLoading();
        loadingHelper.addSubscription(loadingHelper.apiService.getRechargeById(AppSession.getCachedValue()).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QyByIdBean>() {
            @Override
            public void onSuccess(QyByIdBean result) {
                // Loading is dismissed on both success and failure, so the spinner never stays up.
                if (loadingHelper != null) {
                    loadingHelper.dismissLoading();
                }
                // A non-zero user id means the account already has recharge info, and its email
                // flag is passed on. Zero opens the first-time recharge screen.
                if (result.getData().getUserId() != 0) {
                    startActivity(new Intent(activity, RechargeQyInfoActivity.class).putExtra("sendEmail",result.getData().getSendEmail()));
                } else {
                    startActivity(new Intent(activity, RechargeQyActivity.class));
                }
            }

            @Override
            public void onFailure(String msg) {
                if (loadingHelper != null) {
                    loadingHelper.dismissLoading();
                }
                ToastUtils.showLongToast(msg);
            }
        }));
    }

    private void fireDriver() {
        HashMap<String, Object> map = new HashMap<>();
        // Firing first asks the server whether the car can be released. The answer is handled in
        // the check-clock-in observer.
        map.put("machineId", selectedMachine.getMachineId());
        map.put("projectOrderId", orderId);
        viewModel.loadClockInCheck(AppSession.getCachedValue(), map);
    }

    private void cancelReservation() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineId", selectedReservation.getMachineId());
        map.put("reservUserId", selectedReservation.getReservUserId());
        viewModel.loadZoneResult(AppSession.getCachedValue(), map);
    }

    private void confirmStartWork() {
        if (selectedMachine == null)
            return;
        String hint;
        // Any site flag other than 1 words the confirmation as a clock-in at the project site. 1
        // words it as issuing an electronic coupon.
        if (orderDetail.getSiteFlag() != 1) {
            hint = "是否确认对" + selectedMachine.getMachineCardNo() + "进行施工地打卡开始本次记趟，此操作无法撤回";
        } else {
            hint = "是否确认对" + selectedMachine.getMachineCardNo() + "发放电子消纳券,此操作无法撤回";
        }

        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.setContent(hint);
        commonHintDialog.setConfirmText("确认");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // clockInType 1 marks the coupon as issued after confirming start of work.
                clockInType=1;
                openCoupon(selectedMachine.getMachineCardNo());
            }
        });
    }

    private void openCoupon(String machineCardNo) {
        // The coupon screen is opened with type 1 and this order id.
        startActivity(new Intent(context, ProvideCouponByCarActivity.class).putExtra("type", 1).putExtra("orderId", orderId));
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Every resume requests the detail again, besides the request made after the first
        // location fix.
        loadOrderDetail();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view gets the saved state as well, as its lifecycle requires.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Timers are cancelled and locating is stopped before the map is destroyed, and super runs
        // last.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pendingTimer != null) {
            pendingTimer.cancel();
        }
        if (locationClient != null) {
            locationClient.stop();
        }
        if (routePlanSearch != null) {
            routePlanSearch.destroy();
        }
        if (unreadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unreadObserver);
        }
        if (baiduMap != null) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void showError(String msg) {
        // Error codes are matched one by one. 10115 and 100122 offer to reopen the coupon screen,
        // 100125 closes this screen once acknowledged, 100130 asks to confirm start of work, and
        // 100139/100140 reload the detail once acknowledged. All others fall back to the default
        // handling.
        if (getErrorCode(msg) == 10115) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
            commonHintDialog.setContent(getErrorMessage(msg));
            commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    retryType =1;
                    openCoupon(machineCardNo);
                }
            });

        } else if (getErrorCode(msg) == 100125) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
            commonHintDialog.setContent("温馨提示", getErrorMessage(msg), false);
            commonHintDialog.setCenterText("知道了");
            commonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                @Override
                public void onCenterClick() {
                    finish();
                }
            });
        } else if (getErrorCode(msg) == 100122) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
            commonHintDialog.setContent(getErrorMessage(msg));
            commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    clockInType=1;
                    openCoupon(machineCardNo);
                }
            });
        } else if (getErrorCode(msg) == 100130) {
            confirmStartWork();
        } else if (getErrorCode(msg) == 100139 || getErrorCode(msg) == 100140) {
            CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
            commonHintDialog.setContent(getErrorMessage(msg));
            commonHintDialog.setCenterText("好的，知道了");
            commonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                @Override
                public void onCenterClick() {
                    loadOrderDetail();
                }
            });
        } else {
            super.showError(msg);
        }
    }


}
