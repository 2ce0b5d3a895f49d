/*
 * Screen for creating a project, or for editing one when a project detail arrives in the "pr"
 * extra. The user enters a name, picks an address and optional construction dates, can upload a
 * land-licence image, and then submits. Picker screens send their results back as EventBus
 * messages. handleEvent stores them: code 1107 is the project address, 1052 is the disposal site,
 * and 1109 is a backfill or recycle point. selectedMode, set by the three tabs, decides which
 * target a pick, a row tap or the delete button acts on. submitProject passes a parameter map to
 * the view model's saveProject. dataObserver then posts a refresh event chosen by the "type" extra
 * and closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectUploadViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 新增项目
 */
public class AddProjectActivity extends AbsLifecycleActivity<ProjectUploadViewModel> {
    @BindView(R.id.add_tv)
    TextView addTv;//提交按钮
    @BindView(R.id.add_project_name)
    EditText addProjectName;//项目名称
    @BindView(R.id.add_project_charger)
    TextView addProjectCharger;//项目负责人
    @BindView(R.id.project_location_ll)
    LinearLayout projectLocationLl;//项目地址
    @BindView(R.id.location_name)
    TextView locationName;//项目地址名称
    @BindView(R.id.location_enter_icon)
    ImageView locationEnterIcon;//项目地址进入图标
    @BindView(R.id.manager_name)
    TextView managerName;//管理员名称
    @BindView(R.id.manager_phone)
    TextView managerPhone;//管理员联系电话
    @BindView(R.id.project_authentication_image)
    ImageView projectAuthenticationImage;// 土地使用证图片
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.project_date_rl)
    RelativeLayout projectDateRl;//开始时间结束时间区域
    @BindView(R.id.tv_site)
    TextView tvSite;//消纳地
    @BindView(R.id.tv_hui)
    TextView tvHui;//回填地
    @BindView(R.id.address_delete_iv)
    ImageView addressDeleteIv;//回填口/回收口地址清除按钮
    @BindView(R.id.select_absorption_tv)
    TextView selectAbsorptionTv;//消纳地//填土点
    @BindView(R.id.select_absorption_ll)
    RelativeLayout selectAbsorptionLl;//消纳地//填土点
    @BindView(R.id.ll_add_caretaker)
    RelativeLayout llAddCaretaker;
    @BindView(R.id.tv_hui_shou)
    TextView tvHuiShou;//回收


    /**
     * These are filled from a 1109 event while selectedMode is 1 and are emptied by the delete
     * button. An empty name means no backfill point is chosen.
     */
    String backfillCityCode = "", backfillLatitude = "", backfillLongitude = "", backfillAddress = "", backfillName = "";//回填地
    /**
     * These are filled from a 1109 event while selectedMode is 2. The tab shows the delete button
     * only when recycleName is non-empty.
     */
    String recycleLongitude = "", recycleLatitude = "", recycleAddress = "", recycleName = "";//回收地
    String recycleCityCode = "";//回收地

    String tempAddress = "", tempCityCode = "", tempName = "";

    PoiInfo projectLocation;//项目地址
    /**
     * These come from the project detail or from a 1107 event and are sent unchanged on submit.
     * submitProject only checks the address text, which is set at the same points as these values.
     */
    String longitude, latitude, districtCode;//项目经度、纬度、地区编码
    /**
     * Both stay null until the date picker sets them and are sent as null if never picked.
     * applyPickedDate compares them as strings, so the picker's format must sort in date order.
     */
    private String startDate, endDate;//新增项目时选择的施工开始结束时间
    /**
     * Taken from the intent. After a save it picks the event to post: 10 sends the saved project
     * back, 100 sends 1108, and any other value sends 103.
     */
    private int type = 0;
    private int orderType = 0;
    /**
     * 0 means no disposal site is chosen yet, which makes the site tab open the site picker
     * straight away.
     */
    private int siteId = 0;
    private LocationHelper imageUploader;
    ProjectDetailBean.DataBean projectDetail;//项目详情页面数据
    /**
     * selectedMode is -1 before any tab is tapped, 0 for the disposal site, 1 for backfill and 2
     * for recycle.
     */
    private int tempFlag = 0, tempCount = 0, selectedMode = -1;
    /**
     * 0 means a new project. A non-zero id is sent as "id" so the save applies to that project.
     */
    private int projectId = 0;
    private String tempPath = "", tempFileName = "";
    private PoiInfo backfillArea;
    private PoiInfo recycleArea;
    private String siteName = "";
    /**
     * Set only after an upload returns a non-empty URL, and sent only in that case.
     */
    private String licenseImageUrl;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        type = getIntent().getIntExtra("type", 0);
        orderType = getIntent().getIntExtra("orderType", 0);
        // When present, the detail fills the form and sets projectId, so the submit edits that
        // project rather than creating one.
        projectDetail = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("pr");
        if(projectDetail != null){
            fillProjectDetail(projectDetail);
        }
        // Both order types 1 and 2 hide the date area, so their dates stay null on submit.
        if (orderType == 2) {
            projectDateRl.setVisibility(View.GONE);
        } else if (orderType == 1) {
            projectDateRl.setVisibility(View.GONE);
        }


        loadManager.showContent();
        setTitleText("新增项目");
        // Shows the signed-in person; submitProject sends the same name and phone as the project
        // leader.
        addProjectCharger.setText(AppSession.getPersonInfo().getRealName() + " " + AppSession.getPersonInfo().getPhone());
        // The 50 limit matches the upper bound checked in submitProject.
        EditTextUtils.setMaxLength(addProjectName, 50);

    }

    private void fillProjectDetail(ProjectDetailBean.DataBean projectDetail) {
        setText(addProjectName,projectDetail.getProjectName());
        setText(locationName,projectDetail.getProjectAddress());
        projectId = projectDetail.getId();
        longitude = projectDetail.getLongitude();
        latitude = projectDetail.getLatitude();
        districtCode = projectDetail.getDistrictCode() + "";
        // Only the existing image is displayed; licenseImageUrl stays unset, so the image URL is
        // resent only after a new upload.
        ViewUtils3.loadImage(projectAuthenticationImage, projectDetail.getLandLicenseImg());
    }


    @OnClick({R.id.project_location_ll, R.id.start_time, R.id.end_time, R.id.select_absorption_ll, R.id.add_tv, R.id.tv_site, R.id.tv_hui, R.id.address_delete_iv, R.id.project_authentication_image, R.id.tv_hui_shou, R.id.ll_add_caretaker})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot start
        // two pickers or two saves.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent i;
        switch (view.getId()) {
            case R.id.project_authentication_image:
                pickLicenseImage();
                break;
            case R.id.tv_hui_shou:
                // Shows the recycle point in the shared selection row: its name plus the delete
                // button if one is stored, or an optional-choice hint otherwise.
                selectedMode = 2;

                tvSite.setSelected(false);
                tvHui.setSelected(false);
                tvHuiShou.setSelected(true);

                selectAbsorptionLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(recycleName)) {
                    addressDeleteIv.setVisibility(View.VISIBLE);
                    selectAbsorptionTv.setText(recycleName);
                    selectAbsorptionTv.setHint("");

                } else {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回收口地址,若无可不选");
                }
                break;
            case R.id.address_delete_iv:
                // Clears only the point of the active mode. For mode 0 nothing happens, and the
                // button is hidden in that mode anyway.
                if (selectedMode == 1) {
                    backfillLatitude = "";
                    backfillLongitude = "";
                    backfillAddress = "";
                    backfillName = "";
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回填口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                } else if (selectedMode == 2) {
                    recycleLongitude = "";
                    recycleLatitude = "";
                    recycleAddress = "";
                    recycleName = "";
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回收口地址,若无可不选");
                    addressDeleteIv.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_hui:
                selectedMode = 1;
                tvSite.setSelected(false);


                tvHui.setSelected(true);

                tvHuiShou.setSelected(false);

                selectAbsorptionLl.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(backfillName)) {
                    addressDeleteIv.setVisibility(View.VISIBLE);
                    selectAbsorptionTv.setText(backfillName);
                    selectAbsorptionTv.setHint("");

                } else {
                    addressDeleteIv.setVisibility(View.GONE);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择回填口地址,若无可不选");
                }
                break;
            case R.id.tv_site:
                selectedMode = 0;
                tvHui.setSelected(false);
                tvSite.setSelected(true);

                tvHuiShou.setSelected(false);

                // With no site chosen yet, tapping the tab opens the site picker at once; the
                // chosen site comes back as event 1052.
                if (siteId == 0) {
                    Intent intent = new Intent(AddProjectActivity.this.context, NewAbsorptionFieldActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地");
                } else {
                    selectAbsorptionTv.setText(siteName);
                    selectAbsorptionTv.setHint("");

                }

                addressDeleteIv.setVisibility(View.GONE);
                selectAbsorptionLl.setVisibility(View.VISIBLE);
                break;
            case R.id.project_location_ll://项目地址
                // The typed project name is passed as a search key to the location picker, whose
                // result comes back as event 1107.
                String locationSearchKey = addProjectName.getText().toString().trim();
                i = new Intent(context, LocationActivity.class);
                i.putExtra("type", 30);
                if (!TextUtils.isEmpty(locationSearchKey)) {
                    i.putExtra("locationsearchkey", locationSearchKey);
                    i.putExtra("ifjumpfromaddproject", true);
                }
                startActivity(i);

                break;
            case R.id.add_tv://提交
                submitProject();
                break;
            case R.id.start_time:
                //开始时间
                showDatePicker(R.id.start_time);
                break;
            case R.id.end_time:
                //结束时间
                showDatePicker(R.id.end_time);
                break;
            case R.id.select_absorption_ll:
                //消纳地
                if (selectedMode == 0) {
                    Intent intent = new Intent(AddProjectActivity.this.context, NewAbsorptionFieldActivity.class);
                    intent.putExtra("type", 100);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("fieldType", 1);
                    startActivity(intent);
                } else if (selectedMode == 1) {
                    // Backfill and recycle both send picker request 20. Their 1109 result is
                    // routed by the selectedMode in force when it arrives, so switching tabs
                    // before then assigns it to the new tab.
                    i = new Intent(context, LocationActivity.class);
                    i.putExtra("type", 20);
                    startActivity(i);


                } else if (selectedMode == 2) {
                    i = new Intent(context, LocationActivity.class);
                    i.putExtra("type", 20);
                    startActivity(i);

                }
                break;

        }
    }

    @SuppressLint("WrongConstant")
    private void showDatePicker(final int viewId) {

        Calendar min = Calendar.getInstance();
        // Setting only the date fields keeps the current time of day, so the lower bound is the
        // present moment.
        min.set(min.get(Calendar.YEAR), min.get(Calendar.MONTH), min.get(Calendar.DATE));

        Calendar max = Calendar.getInstance();

        // 最晚可选到两年后再多一天
        max.set(max.get(Calendar.YEAR) + 2, max.get(Calendar.MONTH), max.get(Calendar.DATE) + 1);
        // The listener keeps viewId so that one picker serves both date fields.
        DatePickerHelper.getInstance().show(this, min, max, new DatePickerHelper.CalendarSelectListener() {
            @Override
            public void onDateSelected(String date, View v) {
                applyPickedDate(viewId, date);
            }
        });
    }

    private void applyPickedDate(int viewId, String date) {
        if (viewId == R.id.end_time) {
            // The check is a plain string comparison, which orders dates correctly only for
            // zero-padded year-first strings. A rejected pick keeps the earlier value and text.
            if (startDate != null && startDate.compareTo(date) > 0) {
                ToastUtils.show("施工周期的结束日期不得早于开始日期");
                return;
            } else {
                endDate = date;
                ViewUtils2.setText(endTime, date);
            }
        } else if (viewId == R.id.start_time) {
            // This mirrors the end-date check: a start later than the chosen end is refused, with
            // no change made.
            if (endDate != null && endDate.compareTo(date) < 0) {
                ToastUtils.show("施工周期的开始日期不得晚于结束日期");
                return;
            } else {
                startDate = date;
                ViewUtils2.setText(startTime, date);
            }
        }
    }

    private void pickLicenseImage() {
        ViewUtils3.showPhotoPopup(this);
    }

    @Override
    public void onImageSelected(Bitmap bitmap, File imgFile) {
        showLoading();

        // The upload reports back through a callback. Views are touched only inside runOnUiThread,
        // because Android allows view changes only on the main thread.
        FileUploader.upload(imgFile, new FileUploader.UploadCallback() {
            @Override
            public void onUploaded(String imgUrl) {


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loader is hidden before the result is checked, so a failed upload
                        // does not leave it on screen.
                        hideLoading();

                        showLicenseImage(bitmap, imgUrl);
                    }
                });
            }
        });
    }

    private void showLicenseImage(Bitmap bitmap, String licenseImageUrl) {
        // An empty URL counts as a failed upload: the user is told to retry and the previous image
        // and URL are kept.
        if (TextUtils.isEmpty(licenseImageUrl)) {
            ToastUtils.show("图片上传失败，请重新上传");
            return;
        }
        this.licenseImageUrl   = licenseImageUrl;
        // The placeholder background is removed so it does not show behind the chosen bitmap.
        projectAuthenticationImage.setBackground(null);
        projectAuthenticationImage.setImageBitmap(bitmap);
    }

    private void submitProject() {
        HashMap<String, Object> map2 = new HashMap<>();
        if (isEmpty(addProjectName.getText().toString().trim())) {
            ToastUtils.show("项目名称不能为空！");
            return;
        }

        // A name of 1 or 51 characters only shows this message; without a return, the else branch
        // is skipped and nothing is sent.
        if (EditTextUtils.getText(addProjectName).length() < 2 || EditTextUtils.getText(addProjectName).length() > 50) {
            ToastUtils.show("项目名称为2-50个字符");

        } else {
            map2.put("projectName", EditTextUtils.getText(addProjectName));
            if (isEmpty(locationName.getText().toString().trim())) {
                ToastUtils.show("项目地址不能为空！");
                return;
            }
            if (projectId != 0) {
                map2.put("id", projectId);
            }
            map2.put("districtCode", districtCode);
            map2.put("projectAddress", locationName.getText().toString().trim());//项目地址
            map2.put("projectLeader", AppSession.getPersonInfo().getRealName());//项目负责人姓名
            map2.put("leaderPhone", AppSession.getPersonInfo().getPhone());//项目负责人联系电话
            map2.put("longitude", longitude);//经度
            map2.put("latitude", latitude);//纬度
            // These are null when dates were never picked or their area is hidden.
            map2.put("startDate", startDate);//施工开始日期
            map2.put("endDate", endDate);//施工结束日期
            if(!TextUtils.isEmpty(licenseImageUrl)){
                map2.put("landLicenseImg", licenseImageUrl);

            }
            showLoading();
            // The result comes back through dataObserver, not through this method.
            viewModel.saveProject(AppSession.getCachedValue(), map2);
        }

    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each save result posts exactly one event, chosen by type, and then closes the screen.
        // Type 10 also puts the saved project in the bundle for the caller to show.
        viewModel.getDetailWithMapData().observe(this, model -> {
            if (type == 10) {
                EventMessage event = new EventMessage(1055);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                bundle.putSerializable("project", model.getData());
                event.setData(bundle);
                EventBus.getDefault().post(event);//回显
            } else if (type == 100) {
                EventMessage event = new EventMessage(1108);
                EventBus.getDefault().post(event);//刷新
            } else {
                EventMessage event = new EventMessage(103);
                EventBus.getDefault().post(event);//刷新
            }
            finish();
        });
    }
    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }


    private String formatText(String text) {
        return ClickUtils.nullToEmpty(text);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project_new;
    }

    @Override
    public void handleEvent(EventMessage message) {
        super.handleEvent(message);
        if (message.getCode() == 1107) {
            // For event 1107, the address is shown when it is non-blank and the place name
            // otherwise; the coordinates are always taken from the place's location.
            projectLocation = message.getData().getParcelable("area");
            //项目地址
            locationName.setText(projectLocation.getAddress());
            if (!TextUtils.isEmpty(projectLocation.getAddress()) && projectLocation.getAddress().trim().length() > 0) {
                locationName.setText(projectLocation.getAddress());
            } else {
                locationName.setText(projectLocation.getName());
            }

            // The picker's cityCode is stored as the districtCode sent on submit.
            districtCode = message.getData().getString("cityCode");
            latitude = projectLocation.getLocation().latitude + "";
            longitude = projectLocation.getLocation().longitude + "";
        } else if (message.getCode() == 1052) {
            HashMap<String, Object> params = message.getParams();
            // The cast requires params to hold a non-null Integer under "siteId". Storing it makes
            // later taps on the site tab show siteName instead of reopening the picker.
            siteId = (int) params.get("siteId");
            siteName = (String) params.get("siteName");
            selectAbsorptionTv.setText(siteName);
            selectAbsorptionTv.setHint("");
        } else if (message.getCode() == 1109) {
            // A 1109 event that arrives while selectedMode is 0 or -1 is ignored.
            if (selectedMode == 1) {
                //回填地
                backfillArea = message.getData().getParcelable("area");
                selectAbsorptionTv.setText(backfillArea.getName());

                addressDeleteIv.setVisibility(View.VISIBLE);
                selectAbsorptionTv.setHint("");

                backfillCityCode = message.getData().getString("cityCode");
                backfillAddress = backfillArea.getAddress();
                backfillName = backfillArea.getName();
                backfillLatitude = backfillArea.getLocation().latitude + "";
                backfillLongitude = backfillArea.getLocation().longitude + "";
            } else if (selectedMode == 2) {
                //回收地
                recycleArea = message.getData().getParcelable("area");
                selectAbsorptionTv.setText(recycleArea.getName());

                addressDeleteIv.setVisibility(View.VISIBLE);
                selectAbsorptionTv.setHint("");

                recycleCityCode = message.getData().getString("cityCode");
                recycleAddress = recycleArea.getAddress();
                recycleName = recycleArea.getName();
                recycleLatitude = recycleArea.getLocation().latitude + "";
                recycleLongitude = recycleArea.getLocation().longitude + "";

            }
        }
    }
}
