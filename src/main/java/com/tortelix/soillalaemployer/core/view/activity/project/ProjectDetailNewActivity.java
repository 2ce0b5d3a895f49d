/*
 * Shows one project's details and lets the user attach a land licence image to it. initView reads
 * the project bean passed in the intent and asks the view model for fresh details. The
 * project-detail observer passes the result to bindProject, which fills the views and keeps the
 * values that later clicks and uploads read: coordinates, dates, image path and projectId. A
 * chosen image is sent through FileUploader, and the returned URL goes to
 * viewModel.removeProjectInfo. That result's observer, like event codes 103 and 104 and onRetry,
 * reloads the details, so the screen always shows data from the server.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.OrderDetailSiteListAdapter;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.map.MapNavigator;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PictureShowDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The generic argument types the inherited viewModel as ProjectListViewModel. loadManager,
 * activity, showLoading and the error-message helpers used below also come from
 * AbsLifecycleActivity.
 */
public class ProjectDetailNewActivity extends AbsLifecycleActivity<ProjectListViewModel> {

    @BindView(R.id.add_project_name)
    TextView addProjectName;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.project_location_ll)
    RelativeLayout projectLocationLl;
    @BindView(R.id.earthwork_type_tv)
    TextView earthworkTypeTv;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.project_date_ll)
    LinearLayout projectDateLl;
    @BindView(R.id.commute_time_tv)
    TextView commuteTimeTv;
    @BindView(R.id.add_project_charger)
    TextView addProjectCharger;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.absorption_ground_tv)
    TextView absorptionGroundTv;
    @BindView(R.id.absorption_address_tv)
    TextView absorptionAddressTv;
    @BindView(R.id.tv_pricing_method)
    TextView tvPricingMethod;
    @BindView(R.id.tv_num_kilom)
    TextView tvNumKilom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_view_image)
    TextView tvViewImage;
    @BindView(R.id.location_enter_icon)
    ImageView locationEnterIcon;
    @BindView(R.id.upload_ll)
    LinearLayout uploadLl;
    @BindView(R.id.ll_view_image)
    LinearLayout llViewImage;
    @BindView(R.id.absorption_address_iv)
    ImageView absorptionAddressIv;
    @BindView(R.id.manager_name)
    TextView managerName;
    @BindView(R.id.manager_phone)
    TextView managerPhone;
    @BindView(R.id.commute_time)
    TextView commuteTime;
    @BindView(R.id.location_name_ll)
    LinearLayout locationNameLl;
    @BindView(R.id.absorption_address_ll)
    LinearLayout absorptionAddressLl;
    @BindView(R.id.rl_view_image)
    RelativeLayout rlViewImage;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.absorption_hint_tv)
    TextView absorptionHintTv;
    @BindView(R.id.rv_site_order_detail)
    RecyclerView rvSiteList;
    @BindView(R.id.rl_commute_time)
    RelativeLayout rlCommuteTime;
    @BindView(R.id.line_commute)
    View lineCommute;
    @BindView(R.id.ll_manager_admin)
    LinearLayoutCompat llManagerAdmin;
    @BindView(R.id.ll_commute_time)
    LinearLayoutCompat llCommuteTime;

    /**
     * Taken from the bound project in bindProject and sent with the licence upload, so it stays 0
     * until the first detail response arrives.
     */
    private int projectId;

    private int projectType;

    private LocationHelper projectPresenter;

    /**
     * The bean passed through the intent. Its id is the one reloaded in the pending session state
     * and after events 103 and 104.
     */
    ProjectDetailBean.DataBean projectInfo;

    /**
     * Latest data received from the server. bindProject replaces it on every reload.
     */
    private ProjectDetailBean.DataBean boundProject;

    /**
     * Server path of the licence image, shown by PictureShowDialog when the view-image row is
     * tapped.
     */
    private String landLicenseImgPath;

    /**
     * Project and site coordinates are kept as strings. They are parsed with Double.parseDouble
     * only after a non-empty check in onViewClicked, so a tap before the first bind does nothing.
     */
    private String longitude;

    private String latitude;

    private String siteLongitude;

    private String siteLatitude;

    private String landLicenseUrl;

    private String workStartClock, workEndClock;

    private String startDate, endDate;

    private String extraText;

    private int selectedIndex;

    /**
     * Kept between taps and passed back to ViewUtils3.showLocationHint, so the helper receives the
     * previous instance on repeated taps.
     */
    private CommonHintDialog hintDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Shows the content layout at once instead of waiting for the first response. Missing
        // fields stay blank until bindProject runs.
        loadManager.showContent();
        setTitleText("");
        projectType = getIntent().getIntExtra("type", 0);
        if (null != getIntent() && null != getIntent().getExtras()) {
            projectInfo = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("project_infor");
            loadProjectDetail(projectInfo.getId());
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 获取项目详情结果
        viewModel.getProjectDetailData().observe(this, bean -> {// 获取项目详情结果监听
            // bean.getData() may be null, in which case bindProject closes the screen.
            bindProject(bean.getData());
        });

        // 更新项目信息结果
        viewModel.getRemoveProjectInfoData().observe(this, bean -> {
            ToastUtils.showShortToast("");
            // After a licence update, the pending session state reloads by the passed project id
            // and the employer role reloads with id 0. Any other state shows the toast but does
            // not reload.
            if (AppSession.sessionState == AppSession.pendingState) {
                loadProjectDetail(projectInfo.getId());
            } else if (AppSession.sessionState == AppSession.roleEmployer) {
                loadProjectDetail(0);
            }
        });

    }

    /**
     * Every detail request goes through here with the cached session value and the fixed arguments
     * 2 and true. Only the id varies, and the response arrives through getProjectDetailData.
     */
    private void loadProjectDetail(int id) {
        viewModel.requestProjectDetail(AppSession.getCachedValue(), id, 2, true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        if (AppSession.sessionState == AppSession.pendingState) {
            loadProjectDetail(projectInfo.getId());
        } else {
            loadProjectDetail(0);
        }
    }

    /**
     * Copies the response into fields and views. It must run before the address and upload
     * handlers can use coordinates or projectId.
     */
    private void bindProject(ProjectDetailBean.DataBean data) {
        if (data == null) {
            // A response with no data closes the screen instead of showing empty fields.
            finish();
            return;
        }
        if (data.getBarcode() != null) {
            // Gives the barcode content the same project name as the project itself.
            data.getBarcode().getContent().setProjectName(data.getProjectName());
        }

        boundProject = data;
        projectId = boundProject.getId();
        workStartClock = data.getWorkStartClock();
        workEndClock = data.getWorkEndClock();
        landLicenseImgPath = data.getLandLicenseImg();
        startDate = data.getStartDate();
        endDate = data.getEndDate();
        // getFirst() == 0 shows the first-commute label; any other value clears it.
        if (boundProject.getFirst() == 0) {
            commuteTime.setText("首次上下班时间");
        } else {
            commuteTime.setText("");
        }
        // Stop status 2 hides both the commute row and its divider line.
        rlCommuteTime.setVisibility(data.getStopStatus() == 2 ? View.GONE : View.VISIBLE);
        lineCommute.setVisibility(data.getStopStatus() == 2 ? View.GONE : View.VISIBLE);
        // 项目名称
        addProjectName.setText(data.getProjectName());
        // 项目地址
        locationName.setText(data.getProjectAddress());
        // 项目地址的经度
        longitude = data.getLongitude();
        // 项目地址的纬度
        latitude = data.getLatitude();
        // 土方类型
        if (data.getEarthType() == 1) {
            earthworkTypeTv.setText("");
        } else {
            earthworkTypeTv.setText("");
        }

        // 开始时间
        setText(startTime, data.getStartDate());
        // 结束时间
        setText(endTime, data.getEndDate());
        // 上班下班时间
        setText(commuteTimeTv, data.getWorkStartClock() + "" + data.getWorkEndClock());
        // 项目负责人
        if (AppSession.sessionState == AppSession.pendingState) {
            addProjectCharger.setText(AppSession.getPersonInfo().getRealName() + " " + AppSession.getPersonInfo().getPhone());
        } else if (AppSession.sessionState == AppSession.roleEmployer) {
            addProjectCharger.setText(data.getTenName() + " " + data.getTenPhone());
        }
        // The manager phone is shown only when both name and number are non-empty. For example,
        // number 123 is displayed as "(123)".
        if (!TextUtils.isEmpty(data.getTenManagerName()) && data.getTenManagerName() != null && !TextUtils.isEmpty(data.getTenManagerNum()) && data.getTenManagerNum() != null) {
            setText(managerName, data.getTenManagerName());
            managerPhone.setVisibility(View.VISIBLE);
            setText(managerPhone, "(" + data.getTenManagerNum() + ")");
        } else {
            setText(managerName, "");
            managerPhone.setVisibility(View.GONE);
        }
        // Only values 1, 2 and 3 set tvSite; any other value leaves the previous text in place.
        if (data.getWithOrWithoutSite() == 1) {
            setText(tvSite, "");
        } else if (data.getWithOrWithoutSite() == 2) {
            setText(tvSite, "");
        } else if (data.getWithOrWithoutSite() == 3) {
            setText(tvSite, "");
        }
        //场地名称
        if (!TextUtils.isEmpty(data.getSiteName())) {
            setText(absorptionGroundTv, data.getSiteName());
        } else {
            setText(absorptionGroundTv, "");
        }
        // 场地地址
        if (!TextUtils.isEmpty(data.getSiteAddress())) {
            setText(absorptionAddressTv, data.getSiteAddress());
        } else {
            absorptionAddressTv.setText("");
        }
        siteLongitude = data.getSiteLng();
        siteLatitude = data.getSiteLat();
        // The site pin is shown only when both site latitude and longitude are non-empty.
        if (TextUtils.isEmpty(data.getSiteLat()) || data.getSiteLat() == null || TextUtils.isEmpty(data.getSiteLng()) || data.getSiteLng() == null) {
            absorptionAddressIv.setVisibility(View.GONE);
        } else {
            absorptionAddressIv.setVisibility(View.VISIBLE);
        }

        // 计价方式
        if (data.getPricingMode() == 0) {
            tvPricingMethod.setText("按公里数计价");
            setText(tvPrice, data.getEstimatePrice());
        } else {
            tvPricingMethod.setText("");
            setText(tvPrice, data.getFixedPrice());
        }
        // 预估公里数
        setText(tvNumKilom, data.getEstimateMiles());
        //项目应用场地设置
        List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteList = data.getQueryResult();
        // The adapter takes order-detail site beans, so each project site is copied field by field
        // into a new SiteDetailBean in the same order. If the list is null or empty, the hint
        // stays visible and no adapter is set here.
        if (siteList != null && siteList.size() > 0) {
            absorptionHintTv.setVisibility(View.GONE);
            OrderDetailSiteListAdapter adapter = new OrderDetailSiteListAdapter(this);
            List<OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean> siteDetailBeans = new ArrayList<>();
            for (ProjectDetailBean.DataBean.SiteInfoVoListBean vo : siteList) {
                OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean siteDetailBean = new OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean();
                siteDetailBean.setCapacity(vo.getCapacity());
                siteDetailBean.setCouponCount(vo.getCouponCount());
                siteDetailBean.setEarthType(vo.getEarthType());
                siteDetailBean.setEstimateMiles(vo.getEstimateMiles());
                siteDetailBean.setEstimatePrice(vo.getEstimatePrice());
                siteDetailBean.setFixedPrice(vo.getFixedPrice());
                siteDetailBean.setIsMudMouth(vo.getIsMudMouth());
                siteDetailBean.setOrderPrice(vo.getOrderPrice());
                siteDetailBean.setPricingMode(vo.getPricingMode());
                siteDetailBean.setSiteAddress(vo.getSiteAddress());
                siteDetailBean.setSiteId(vo.getSiteId());
                siteDetailBean.setSiteLat(vo.getSiteLat());
                siteDetailBean.setSiteLng(vo.getSiteLng());
                siteDetailBean.setSiteName(vo.getSiteName());
                siteDetailBean.setWithOrWithoutSite(vo.getWithOrWithoutSite());
                siteDetailBean.setSiteNote(vo.getSiteNote());
                siteDetailBean.setEstimateMachineCount(vo.getEstimateMachineCount());
                siteDetailBeans.add(siteDetailBean);
            }
            adapter.setNewData(siteDetailBeans);
            rvSiteList.setNestedScrollingEnabled(false);
            // Declares that adapter changes do not alter the RecyclerView's own size, so it can
            // skip relayout when items change.
            rvSiteList.setHasFixedSize(true);
            rvSiteList.setAdapter(adapter);
        }

        // With a licence image, the view row is clickable and the upload row is hidden. Without
        // one, the upload row is shown, and at stop status 2 the whole image row is hidden.
        if (!TextUtils.isEmpty(data.getLandLicenseImg())) {
            tvViewImage.setClickable(true);
            tvViewImage.setText("");
            locationEnterIcon.setVisibility(View.VISIBLE);
            uploadLl.setVisibility(View.GONE);
        } else {
            tvViewImage.setClickable(false);
            tvViewImage.setText("");
            locationEnterIcon.setVisibility(View.GONE);
            uploadLl.setVisibility(View.VISIBLE);
            if (data.getStopStatus() == 2) {
                rlViewImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event.getCode() == 104 || event.getCode() == 103) {
            loadProjectDetail(projectInfo.getId());
        }
    }

    @Override
    protected void showError(String msg) {
        // Error code 10011 shows its message and closes the screen without the base error
        // handling. Any other error runs the base handling and then shows the message.
        if (getErrorCode(msg) == 10011) {
            ToastUtils.showShortToast(getErrorMessage(msg));
            finish();
        } else {
            super.showError(msg);
            ToastUtils.showShortToast(getErrorMessage(msg));
        }
    }

    @OnClick({R.id.location_name_ll, R.id.absorption_address_ll, R.id.tv_view_image, R.id.upload_ll})
    public void onViewClicked(View view) {
        // Drops taps that ClickUtils counts as too fast, on top of the debouncing in the binding
        // class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both address rows follow the same path. If location services are off, a hint is
            // shown. Otherwise navigation starts only when checkPermissions succeeds and both
            // stored coordinates are non-empty.
            case R.id.location_name_ll:
                if (!PermissionUtils2.isLocationEnabled(activity)) {
                    hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
                } else {
                    boolean success = PermissionUtils2.checkPermissions(activity, new String[]{});
                    if (success && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        MapNavigator.navigate(activity, Double.parseDouble(latitude), Double.parseDouble(longitude));
                    }
                }
                break;
            case R.id.tv_view_image:
                new PictureShowDialog(activity, landLicenseImgPath);
                break;
            case R.id.upload_ll:
                // Selection is handed to ViewUtils3.showCertificationDialog; the upload itself
                // starts in onImageSelected.
                openImagePicker();
                break;
            case R.id.absorption_address_ll:
                if (!PermissionUtils2.isLocationEnabled(activity)) {
                    hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
                } else {
                    boolean success = PermissionUtils2.checkPermissions(activity, new String[]{});
                    if (success && !TextUtils.isEmpty(siteLatitude) && !TextUtils.isEmpty(siteLongitude)) {
                        MapNavigator.navigate(activity, Double.parseDouble(siteLatitude), Double.parseDouble(siteLongitude));
                    }
                }
                break;
            default:
                break;
        }
    }

    private void openImagePicker() {
        ViewUtils3.showCertificationDialog(this);
    }

    /**
     * An empty URL only shows the failure toast. Otherwise the URL is kept and sent with
     * projectId, and the observer on getRemoveProjectInfoData then reloads the details.
     */
    private void uploadLandLicense(Bitmap thumbBitmap, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("图片上传失败，请重新上传");
        } else {
            landLicenseUrl = url;
            HashMap<String, Object> map = new HashMap<>();
            map.put("", projectId);//项目id
            map.put("landLicenseImg", url);
            viewModel.removeProjectInfo(AppSession.getCachedValue(), map);
        }
    }

    @Override
    public void onImageSelected(final Bitmap thumbBitmap, File file) {
        showLoading();
        FileUploader.upload(file, new FileUploader.UploadCallback() {
            @Override
            public void onUploaded(String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadLandLicense(thumbBitmap, url);
                    }
                });
            }
        });
    }
}
