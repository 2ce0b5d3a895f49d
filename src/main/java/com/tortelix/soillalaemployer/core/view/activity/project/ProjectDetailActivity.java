/*
 * Runs one screen that creates, shows or edits a construction project, picked by the "type" intent
 * extra that initData reads into mode. In create mode the leader fields are prefilled from the
 * session's person info. In detail and edit modes, loadProjectInfo requests the project and the
 * getDetailByRangeData observer passes the result to fillProjectData. Location and absorption-site
 * choices arrive as EventBus messages in handleEvent, which sets shared fields such as
 * selectedPoi, cityCode, latitude, longitude and siteId that the submit paths read later. submit
 * runs updateProject or createProject; each validates in a fixed order, stops at the first failure
 * with a toast, and otherwise calls the view model, whose observers post an event and close the
 * screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.json.mapper.JsonMapper;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveFieldActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectUploadViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.DatePickerHelper;
import com.tortelix.soillalaemployer.util.StringUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.filter.EmojiInputFilter;
import com.tortelix.soillalaemployer.widget.pop.TimeDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 项目详情界面
 * 创建项目 查看项目信息  修改项目信息
 */
public class ProjectDetailActivity extends AbsLifecycleActivity<ProjectUploadViewModel> {

    /**
     * Values for mode, read from the "type" extra; 100 is also the default when that extra is
     * absent. submit picks its path from editable, not from the value passed to it.
     */
    public static final int TYPE_CREATE = 100;
    public static final int TYPE_SAVE = 101;

    public static final int TYPE_DETAIL = 102;

    public static final int TYPE_EDIT = 103;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.add_project_name)
    EditText addProjectName;
    @BindView(R.id.add_project_charger)
    EditText addProjectCharger;
    @BindView(R.id.add_project_charger_phone)
    EditText addProjectChargerPhone;
    @BindView(R.id.project_location_ll)
    LinearLayout projectLocationLinear;
    @BindView(R.id.select_absorption_ll)
    LinearLayout selectAbsorptionLl;
    @BindView(R.id.add_tv)
    TextView addTv;
    @BindView(R.id.select_absorption_tv)
    TextView selectAbsorptionTv;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.office_hours_tv)
    TextView officeHoursTv;
    @BindView(R.id.off_hours_tv)
    TextView offHoursTv;
    @BindView(R.id.tv_off_name)
    TextView tvOffName;
    @BindView(R.id.tv_office_name)
    TextView tvOfficeName;

    @BindView(R.id.office_hours_ll)
    LinearLayout officeHoursLl;

    @BindView(R.id.off_hours_ll)
    LinearLayout offHoursLl;
    @BindView(R.id.location_enter_icon)
    ImageView locationEnterIcon;
    @BindView(R.id.project_authentication_image)
    ImageView projectAuthenticationImage;
    /**
     * 联系人
     **/
    @BindView(R.id.contact_name_tv)
    EditText contactNameTv;
    /**
     * 联系电话
     **/
    @BindView(R.id.contact_phone_tv)
    EditText contactPhoneTv;
    /**
     * When 10, updateProject skips the location block and the submit observers post event 1055
     * carrying the project, instead of their plain events.
     */
    private int typePublish;
    /**
     * 默认为0
     */
    private int typeBack;
    /**
     * JSON of the loaded barcode, with the project name copied into its content before
     * serialization; it is set only in fillProjectData.
     */
    private String barcodeContent;
    private int mode;
    /**
     * Stays empty until fillProjectData runs, so updateProject sends "id" only for a loaded
     * project; it is also passed to the site picker.
     */
    private String projectId = "";
    private String contactName = "";
    private String contactPhone = "";
    /**
     * 0 means no site has been chosen or loaded, and both submit paths then leave out "siteId".
     */
    private int siteId = 0;
    /**
     * Set by the 1044 location event and sent as "districtCode"; it stays null until a location is
     * picked.
     */
    String cityCode;
    String latitude;
    String longitude;
    /**
     * Clock text sent to the server; workEndTime may carry the "次日  " prefix when the shift ends
     * after midnight.
     */
    String workStartTime;
    String workEndTime;
    /**
     * Upload URL from setLandLicenseImage; it is sent only when non-empty.
     */
    private String landLicenseImg;
    int districtCode;
    /**
     * Stays false in create and detail modes, and loadData sets it to true in edit mode. It
     * decides which submit path runs and whether the fields accept input.
     */
    private boolean editable;
    /**
     * Project passed in through the "project_infor" extra in detail and edit modes; its address is
     * the baseline for updateProject and showError.
     */
    NewProjectListInfo.DataBean.QueryResultBean projectInfo;
    /**
     * Date strings compared with String.compareTo in setDateValue, so the order checks are
     * lexicographic; null means no date is set yet.
     */
    private String startDate;
    private String endDate;
    /**
     * Bare HH:mm clocks used only for the before/after test, without the next-day prefix. Both
     * default to "00:00", so a first start pick is compared against midnight.
     */
    String officeStartClock = "00:00";
    String officeEndClock = "00:00";


    /**
     * Turned on so handleEvent receives the location (1044) and site (1060) messages.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }


    @Override
    public void handleEvent(EventMessage event) {
        // Code 1044 carries a PoiInfo under "area" and a "cityCode" string. Code 1060 carries a
        // params map with the site id, name, contact and phone. Casting params.get("siteId") to
        // int unboxes an Integer, so a missing key throws NullPointerException.
        super.handleEvent(event);
        if (event.getCode() == 1044) {
            // Kept in selectedPoi because createProject and updateProject later read its
            // coordinates, and updateProject also reads its name.
            selectedPoi = event.getData().getParcelable("area");
            locationName.setText(selectedPoi.getAddress());//选取位置后  显示位置地址信息
            cityCode = event.getData().getString("cityCode");
            // Coordinates are stored as strings by concatenating the double with "", for example
            // 30.5 becomes "30.5".
            latitude =  selectedPoi.getLocation().latitude+"";
            longitude =  selectedPoi.getLocation().longitude+"";
        } else if (event.getCode() == 1060) {
            HashMap<String, Object> params = event.getParams();
            // A non-zero siteId makes both submit paths send "siteId".
            siteId = (int) params.get("siteId");
            String siteName = (String) params.get("siteName");
            contactName = (String) params.get("shoulder");
            contactPhone = (String) params.get("phone");
            // The contact name and phone are only shown here; neither submit path sends them.
            selectAbsorptionTv.setText(siteName);
            contactNameTv.setText(contactName);
            contactPhoneTv.setText(contactPhone);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_project;
    }

    /**
     * Unreadable extras fall back to TYPE_CREATE, leaving typeBack and typePublish at 0.
     */
    @Override
    public void initData(Bundle bundle) {
        statusBar.init();
        if (getIntent() != null && getIntent().getExtras() != null) {
            mode = getIntent().getExtras().getInt("type", 100);
            typeBack = getIntent().getExtras().getInt("typeBack", 0);
            typePublish = getIntent().getIntExtra("typePublish", 0);
        } else {
            mode = TYPE_CREATE;
        }
        // Reading mode and the flags before super.initData(bundle) means they are already set for
        // anything the base class runs from it.
        super.initData(bundle);
        if (mode == TYPE_CREATE) {
            setTitleText("新增项目");
        } else if (mode == TYPE_DETAIL) {
            setTitleText("项目详情");
        } else if (mode == TYPE_EDIT) {
            setTitleText("编辑项目");
            // The emoji filter is installed on the project name only in edit mode.
            InputFilter[] contentFilters = new InputFilter[]{new EmojiInputFilter()};
            addProjectName.setFilters(contentFilters);

        }
        // In create mode the labels switch to the first-shift wording, and the leader name and
        // phone come from the session person info.
        if (mode == 100) {
            tvOfficeName.setText("首次上班时间");
            tvOffName.setText("首次下班时间");
            addProjectCharger.setText(AppSession.getPersonInfo().getRealName());
            addProjectChargerPhone.setText(AppSession.getPersonInfo().getPhone());
            EditTextUtils.moveCursorToEnd(addProjectCharger);
        }
    }


    /**
     * Create mode only enables inputs. Detail mode leaves editable false, so setEditable locks the
     * fields, while edit mode sets it true first. Both then read the passed project and request
     * its full detail, which comes back through the getDetailByRangeData observer. onRetry calls
     * this again.
     */
    public void loadData() {

        if (mode == TYPE_CREATE) {
            enableEditing();
        } else if (mode == TYPE_DETAIL) {
            int sessionState = AppSession.sessionState;
            int pendingState = AppSession.pendingState;
            setEditable();
            projectInfo = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
            loadProjectInfo(projectInfo.getId());
        } else if (mode == TYPE_EDIT) {
            editable = true;
            setEditable();
            projectInfo = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
            loadProjectInfo(projectInfo.getId());
        }
    }

    private void loadProjectInfo(int projectId) {
        // Requests the detail with the session's cached value, the project id and a fixed 1; the
        // observer in dataObserver receives the response.
        viewModel.requestDetailByRange(AppSession.getCachedValue(), projectId, 1);
    }


    /**
     * Same branching as the add_tv click: create submits at once. In edit mode with editable
     * false, the first press turns on editing and relabels the button "完成", and a later press
     * submits.
     */
    private void initTitleRightListener() {
        setTitleRightListener(view -> {
            if (mode == TYPE_CREATE) {
                submit(TYPE_CREATE);
            } else if (mode == TYPE_EDIT) {
                if (!editable) {
                    editable = true;
                    setTitleText("编辑项目");
                    setEditable();
                    setTitleRightText("完成");
                } else {
                    submit(TYPE_SAVE);
                }
            } else if (mode == TYPE_EDIT) {
                editable = true;
                submit(TYPE_SAVE);
            }
        });
    }

    /**
     * Used for create mode; unlike setEditable it does not change the date views or the location
     * icon.
     */
    private void enableEditing() {
        addProjectName.setEnabled(true);
        addProjectCharger.setEnabled(true);
        addProjectChargerPhone.setEnabled(true);
        projectLocationLinear.setClickable(true);
        selectAbsorptionLl.setClickable(true);
    }

    /**
     * The location row stays clickable whatever editable is. The arrow icon uses INVISIBLE, so the
     * layout keeps its space.
     */
    private void setEditable() {
        addProjectName.setEnabled(editable);
        addProjectCharger.setEnabled(editable);
        addProjectChargerPhone.setEnabled(editable);
        projectLocationLinear.setClickable(true);
        startTime.setClickable(editable);
        endTime.setClickable(editable);
        locationEnterIcon.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R.id.add_tv, R.id.end_time, R.id.off_hours_ll, R.id.office_hours_ll, R.id.project_authentication_image, R.id.project_location_ll, R.id.select_absorption_ll, R.id.start_time})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped, so one tap does not open two pickers
        // or submit twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_tv:
                // Same branching as the title-right listener, but the button text is not changed.
                if (mode == TYPE_CREATE) {
                    submit(TYPE_CREATE);
                } else if (mode == TYPE_EDIT) {
                    if (!editable) {
                        editable = true;
                        setTitleText("编辑项目");
                        setEditable();
                    } else {
                        submit(TYPE_SAVE);
                    }
                } else if (mode == TYPE_EDIT) {
                    editable = true;
                    submit(TYPE_SAVE);
                }
                break;
            case R.id.project_location_ll://选取项目地点
                openActivity(LocationActivity.class);
                break;
            case R.id.start_time://施工开始日期
                showDatePicker(R.id.start_time);
                break;
            case R.id.end_time://施工结束日期
                showDatePicker(R.id.end_time);
                break;
            case R.id.office_hours_ll://上班时间
                pickWorkStartTime();
                break;
            case R.id.off_hours_ll://下班时间
                pickWorkEndTime();
                break;
            case R.id.select_absorption_ll://选择土方吸纳地
                // Passes the current cityCode and coordinates to the site picker; these are null
                // until a location is picked or a project is loaded.
                Intent intent = new Intent(context, NewSelectiveFieldActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("type", 10);
                intent.putExtra("projectId", projectId);
                intent.putExtra("fieldType", 1);
                intent.putExtra("currentLat", latitude);
                intent.putExtra("currentLng", longitude);
                startActivity(intent);
                break;
            case R.id.project_authentication_image:
                // The licence image can be picked only while editable or in create mode; otherwise
                // the tap does nothing.
                if (editable || mode == TYPE_CREATE) {
                    pickLandLicenseImage();
                }
                break;
        }
    }

    /**
     * Worked examples. Start 08:00 with end 18:00 counts as before, so both are shown and
     * workEndTime becomes "18:00". Start 20:00 with end 06:00 does not, so if an end is already
     * shown it becomes "次日  06:00". With no end shown yet, only the start is displayed.
     */
    private void pickWorkStartTime() {
        TimeDialog timeDialog = new TimeDialog(activity);
        timeDialog.setTitle("请选择上班时间");
        timeDialog.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                officeStartClock = time;
                workStartTime = time;
                // Compares the two bare clocks in HH:mm format; the next-day prefix is never part
                // of this comparison.
                if (DateUtils.isTimeBefore(officeStartClock, officeEndClock, "HH:mm")) {
                    officeHoursTv.setText(workStartTime);
                    offHoursTv.setText(officeEndClock);
                    workEndTime = officeEndClock;
                } else {
                    if (TextUtils.isEmpty(offHoursTv.getText().toString())) {
                        officeHoursTv.setText(officeStartClock);
                    } else {
                        officeHoursTv.setText(officeStartClock);
                        workEndTime = "次日  " + officeEndClock;
                        offHoursTv.setText(workEndTime);
                    }
                }
            }
        });
    }

    /**
     * Mirrors pickWorkStartTime. With no start shown yet, the picked end is displayed as is.
     * Otherwise an end that is not after the start gains the "次日  " prefix, e.g. start 22:00 with
     * end 05:00 gives "次日  05:00".
     */
    private void pickWorkEndTime() {
        TimeDialog timeDialog = new TimeDialog(activity);
        timeDialog.setTitle("请选择下班时间");
        timeDialog.setOnTimeSelectedListener(new TimeDialog.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                officeEndClock = time;
                workEndTime = time;
                if (DateUtils.isTimeBefore(officeStartClock, officeEndClock, "HH:mm")) {
                    if (TextUtils.isEmpty(officeHoursTv.getText().toString())) {
                        offHoursTv.setText(workEndTime);
                    } else {
                        offHoursTv.setText(officeEndClock);
                        officeHoursTv.setText(officeStartClock);
                    }
                } else {
                    if (TextUtils.isEmpty(officeHoursTv.getText().toString())) {
                        offHoursTv.setText(workEndTime);
                    } else {
                        officeHoursTv.setText(officeStartClock);
                        // fillProjectData removes this prefix by splitting on spaces and keeping
                        // the last part.
                        workEndTime = "次日  " + officeEndClock;
                        offHoursTv.setText(workEndTime);
                    }
                }
            }
        });
    }

    private void pickLandLicenseImage() {
        ViewUtils3.showPhotoPopup(this);
    }


    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
        showLoading();
        // The upload callback may run off the main thread, so hiding the loader and changing the
        // ImageView are posted with runOnUiThread.
        FileUploader.upload(file, new FileUploader.UploadCallback() {


            @Override
            public void onUploaded(String url) {
                runOnUiThread(() -> {
                    hideLoading();
                    setLandLicenseImage(bitmap, url);
                });
            }
        });
    }

    @SuppressLint("WrongConstant")
    private void showDatePicker(int viewId) {
        // Passing today's own fields to set() leaves the date unchanged but keeps the current time
        // of day.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.set(calendarStart.get(Calendar.YEAR), calendarStart.get(Calendar.MONTH), calendarStart.get(Calendar.DAY_OF_MONTH));
        Calendar calendarEnd = Calendar.getInstance();
        // The upper bound is two years ahead plus one day. Calendar is lenient by default, so on
        // the last day of a month the extra day rolls into the next month.
        calendarEnd.set(calendarEnd.get(Calendar.YEAR) + 2, calendarEnd.get(Calendar.MONTH), calendarEnd.get(Calendar.DAY_OF_MONTH) + 1);

        DatePickerHelper
                .getInstance()
                .show(this, calendarStart,
                        calendarEnd, new DatePickerHelper.CalendarSelectListener() {

                            @Override
                            public void onDateSelected(String date, View v) {
                                setDateValue(viewId, date);
                            }
                        });
    }

    /**
     * Rejects an end earlier than the start and a start later than the end; equal dates pass
     * because compareTo returns 0. A null counterpart skips the check, and a rejected pick leaves
     * the previous value and text untouched.
     */
    private void setDateValue(int viewId, String date) {
        if (viewId == R.id.end_time) {
            if (startDate != null && startDate.compareTo(date) > 0) {
                ToastUtils.showShortToast("施工周期的结束日期不得早于开始日期");
                return;
            }
            endDate = date;
            // startDate and endDate are set here and from the dates loaded by fillProjectData,
            // so the order checks also cover loaded dates.
            ViewUtils2.setTextOrEmpty(endTime, date);
        } else if (viewId == R.id.start_time) {
            if (endDate != null && endDate.compareTo(date) < 0) {
                ToastUtils.showShortToast("施工周期的开始日期不得晚于结束日期");
                return;
            }
            startDate = date;
            ViewUtils2.setTextOrEmpty(startTime, date);
        }
    }


    /**
     * An empty URL means the upload failed, so the previous image and URL are kept. The background
     * is cleared so the picked bitmap replaces the placeholder.
     */
    private void setLandLicenseImage(Bitmap bitmap, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortToast("图片上传失败，请重新上传");
            return;
        }
        landLicenseImg = url;
        projectAuthenticationImage.setBackground(null);
        projectAuthenticationImage.setImageBitmap(bitmap);

    }


    /**
     * editable true means update and false means create, so create and detail modes both reach
     * createProject.
     */
    private void submit(int actionType) {
        if (editable) {
            updateProject();
        } else {
            createProject();
        }
    }

    /**
     * Checks name, leader, phone, location (unless typePublish is 10), dates and clocks in that
     * order. Each failure shows a toast and returns before any request is sent. The name must be 2
     * to 50 characters and the leader 2 to 16.
     */
    private void updateProject() {
        HashMap<String, String> values = new HashMap<>();
//修改项目名称
        if (isEmpty(addProjectName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目名称不能为空！");
            return;
        } else if (EditTextUtils.getTextValue(addProjectName).length() < 2 || EditTextUtils.getTextValue(addProjectName).length() > 50) {
            ToastUtils.showShortToast("项目名称为2-50个字符");
            return;
        } else {
            values.put("projectName", EditTextUtils.getTextValue(addProjectName));

        }
//修改负责人
        if (isEmpty(EditTextUtils.getTextValue(addProjectCharger))) {
            ToastUtils.showShortToast("负责人姓名不能为空！");
            return;
        } else if (EditTextUtils.getTextValue(addProjectCharger).length() < 2 || EditTextUtils.getTextValue(addProjectCharger).length() > 16) {
            ToastUtils.showShortToast("负责人姓名为2-50个字符");
            return;
        } else {
            values.put("projectLeader", EditTextUtils.getTextValue(addProjectCharger));
        }
//修改负责人手机号
        if (isEmpty(EditTextUtils.getTextValue(addProjectChargerPhone))) {
            ToastUtils.showShortToast("负责人电话不能为空！");
            return;
        } else if (!ClickUtils.isMobile(EditTextUtils.getTextValue(addProjectChargerPhone))) {
            ToastUtils.showShortToast("请填写正确的负责人电话！");
            return;
        } else {
            values.put("leaderPhone", EditTextUtils.getTextValue(addProjectChargerPhone));
        }
//修改工地位置

        if (typePublish != 10) {
            // Location keys are sent only when the shown address differs from the passed project's
            // address. In that case the address comes from selectedPoi's name, not from the
            // displayed text.
            if (!locationName.getText().toString().equals(projectInfo.getProjectAddress())) {
                values.put("districtCode", cityCode);
                values.put("projectAddress", selectedPoi.getName());
                // Coordinates are read again from selectedPoi and formatted with
                // ClickUtils.formatCoordinate, rather than taken from the latitude and longitude
                // fields.
                String lat = convertCoordinate(selectedPoi.getLocation().latitude + "");
                String lng = convertCoordinate(selectedPoi.getLocation().longitude + "");
                values.put("longitude", lng);
                values.put("latitude", lat);

            }
        }
//修改施工日期
        if (isEmpty(startTime.getText().toString())) {
            ToastUtils.showShortToast("请选择开始施工时间");
            return;
        } else {
            // Dates are taken from the TextViews, which setDateValue and fillProjectData keep in
            // step with startDate and endDate.
            values.put("startDate", startTime.getText().toString());
        }
        if (isEmpty(endTime.getText().toString())) {
            ToastUtils.showShortToast("请选择结束施工时间");
            return;
        } else {
            values.put("endDate", endTime.getText().toString());
        }
//修改上下班时间
        if (isEmpty(workStartTime)) {
            ToastUtils.showShortToast("请选择上班时间");
            return;
        } else {
            values.put("workStartClock", workStartTime);
        }

        if (isEmpty(workEndTime)) {
            ToastUtils.showShortToast("请选择下班时间");
            return;
        } else {
            values.put("workEndClock", workEndTime);
        }
        if (siteId != 0) {
            values.put("siteId", siteId + "");
        }
        if (!TextUtils.isEmpty(landLicenseImg)) {
            values.put("landLicenseImg", landLicenseImg);
        }

        if (!TextUtils.isEmpty(projectId)) {
            values.put("id", projectId);
        }


        // The loader is shown only after every check passes, so a validation toast never leaves it
        // visible.
        showLoading();

        viewModel.submitProject(AppSession.getCachedValue(), values);

    }

    /**
     * Adds the key only when value differs from originalValue; a null originalValue counts as
     * changed, and a null value throws in equals.
     */
    private void putIfChanged(HashMap<String, String> values, String key, String value, String originalValue) {
        if (value.equals(originalValue)) {
            return;
        }
        values.put(key, value);

    }

    /**
     * Uses the same order and limits as updateProject. Here the address is required and every
     * location key is sent, with projectAddress taken from the displayed text and coordinates from
     * selectedPoi.
     */
    private void createProject() {
        HashMap<String, String> values = new HashMap<>();

        if (isEmpty(addProjectName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目名称不能为空！");
            return;
        } else if (EditTextUtils.getTextValue(addProjectName).length() < 2 || EditTextUtils.getTextValue(addProjectName).length() > 50) {
            ToastUtils.showShortToast("项目名称为2-50个字符");
            return;

        }
        values.put("projectName", EditTextUtils.getTextValue(addProjectName));

        if (isEmpty(EditTextUtils.getTextValue(addProjectCharger))) {
            ToastUtils.showShortToast("负责人姓名不能为空！");
            return;
        } else if (EditTextUtils.getTextValue(addProjectCharger).length() < 2 || EditTextUtils.getTextValue(addProjectCharger).length() > 16) {
            ToastUtils.showShortToast("负责人姓名为2-50个字符");
            return;
        }
        values.put("projectLeader", EditTextUtils.getTextValue(addProjectCharger));

        if (isEmpty(EditTextUtils.getTextValue(addProjectChargerPhone))) {
            ToastUtils.showShortToast("负责人电话不能为空！");
            return;
        } else if (!ClickUtils.isMobile(EditTextUtils.getTextValue(addProjectChargerPhone))) {
            ToastUtils.showShortToast("请填写正确的负责人电话！");
            return;
        }
        values.put("leaderPhone", EditTextUtils.getTextValue(addProjectChargerPhone));


        if (isEmpty(locationName.getText().toString().trim())) {
            ToastUtils.showShortToast("项目地址不能为空！");
            return;
        }
        values.put("districtCode", cityCode);
        values.put("projectAddress", locationName.getText().toString().trim());
        String lat = convertCoordinate(selectedPoi.getLocation().latitude + "");
        String lng = convertCoordinate(selectedPoi.getLocation().longitude + "");
        values.put("longitude", lng);
        values.put("latitude", lat);


        if (isEmpty(startTime.getText().toString())) {
            ToastUtils.showShortToast("请选择开始施工时间");
            return;
        }
        values.put("startDate", startTime.getText().toString());

        if (isEmpty(endTime.getText().toString())) {
            ToastUtils.showShortToast("请选择结束施工时间");
            return;
        }
        values.put("endDate", endTime.getText().toString());


        if (isEmpty(workStartTime)) {
            ToastUtils.showShortToast("请选择上班时间");
            return;
        }
        values.put("workStartClock", workStartTime);


        if (isEmpty(workEndTime)) {
            ToastUtils.showShortToast("请选择下班时间");
            return;
        }
        values.put("workEndClock", workEndTime);
        if (siteId != 0) {
            values.put("siteId", siteId + "");
        }
        if (!TextUtils.isEmpty(landLicenseImg)) {
            values.put("landLicenseImg", landLicenseImg);
        }
        showLoading();
        viewModel.saveProject(AppSession.getCachedValue(), values);
    }


    /**
     * True for null or zero length. Whitespace counts as content unless the caller trims first, as
     * the project-name checks do.
     */
    private boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * 项目详情填充到页面去
     */
    private void fillProjectData(ProjectDetailBean.DataBean data) {
        // A response without data closes the screen instead of showing empty fields.
        if (data == null) {
            finish();
            return;
        }
        if (data.getBarcode() != null) {
            data.getBarcode().getContent().setProjectName(data.getProjectName());
            barcodeContent = new JsonMapper().toJson(data.getBarcode());
        }
        // A first value of 0 gives the same first-shift labels as create mode.
        if (data.getFirst() == 0) {
            tvOfficeName.setText("首次上班时间");
            tvOffName.setText("首次下班时间");

        } else {
            tvOfficeName.setText("上班时间");
            tvOffName.setText("下班时间");
        }
        // These loaded values replace the ones from earlier events, so a later submit sends the
        // server's site id and id.
        projectId = data.getId() + "";
        siteId = data.getSiteId();
        districtCode = data.getCityCode();
        longitude = data.getLongitude();
        latitude = data.getLatitude();
        addProjectName.setText(data.getProjectName());
        addProjectCharger.setText(data.getProjectLeader());
        EditTextUtils.moveCursorToEnd(addProjectCharger);
        addProjectChargerPhone.setText(data.getLeaderPhone());
        locationName.setText(data.getProjectAddress());
        setText(startTime, data.getStartDate());
        setText(endTime, data.getEndDate());
        // Empty dates become null so the order checks in setDateValue are skipped for them.
        startDate = TextUtils.isEmpty(data.getStartDate()) ? null : data.getStartDate();
        endDate = TextUtils.isEmpty(data.getEndDate()) ? null : data.getEndDate();
        setText(officeHoursTv, data.getWorkStartClock());
        workStartTime = data.getWorkStartClock();
        officeStartClock = data.getWorkStartClock();
        setText(offHoursTv, data.getWorkEndClock());
        workEndTime = data.getWorkEndClock();
        officeEndClock = data.getWorkEndClock();
        // A stored end such as "次日  06:00" splits on single spaces into "次日", "" and "06:00". The
        // last part becomes the bare clock, while workEndTime keeps the prefixed text for the next
        // submit. Any exception resets both to "00:00".
        if (officeEndClock.contains("次日")) {
            try {
                String[] split = officeEndClock.split(" ");
                officeEndClock = split[split.length - 1];
            } catch (Exception e) {
                workEndTime = "00:00";
                officeEndClock = "00:00";
            }
        } else {
            officeEndClock = data.getWorkEndClock();
        }

        setText(selectAbsorptionTv, data.getSiteName());
        setText(contactNameTv, data.getSiteShoulder());
        setText(contactPhoneTv, data.getSitePhone());

        if (!TextUtils.isEmpty(data.getLandLicenseImg())) {
            projectAuthenticationImage.setBackground(null);
            Glide.with(this).load(data.getLandLicenseImg()).into(projectAuthenticationImage);
        }

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getDetailWithMapData().observe(this, data -> {
            // With typePublish 10 the new project is sent back under event 1055, with type 10 in
            // the bundle; otherwise event 103 is posted.
            if (typePublish == 10) {
                EventMessage eventMessage = new EventMessage(1055);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                bundle.putSerializable("project", data.getData());
                eventMessage.setData(bundle);
                EventBus.getDefault().post(eventMessage);
                finish();
            } else {
                EventMessage eventMessage = new EventMessage(103);
                EventBus.getDefault().post(eventMessage);
                finish();
            }
        });
        viewModel.getDetailAltData().observe(this, data -> {
            if (typePublish == 10) {
                EventMessage eventMessage = new EventMessage(1055);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 10);
                bundle.putSerializable("project", data.getData());
                eventMessage.setData(bundle);
                EventBus.getDefault().post(eventMessage);
                finish();
            } else {
                // Event 104 is posted before the toast and finish, so listeners see it even though
                // the screen closes.
                EventMessage eventMessage = new EventMessage(104);
                EventBus.getDefault().post(eventMessage);
                ToastUtils.showShortToast("修改成功");
                finish();
            }
        });
        viewModel.getDetailByRangeData().observe(this, data -> {
            ProjectDetailBean.DataBean dataBean = data.getData();
            fillProjectData(dataBean);
        });
    }


    @Override
    protected void showError(String error) {
        // On error 10103 the shown address is reset to the passed project's address. A later
        // update then compares equal and leaves out the location keys.
        if (getErrorCode(error) == 10103) {
            ToastUtils.showShortToast(getErrorMessage(error));
            locationName.setText(projectInfo.getProjectAddress());
        } else {
            ToastUtils.showShortToast(getErrorMessage(error));
        }
    }


    /**
     * Retrying repeats the mode-specific load, including the detail request in detail and edit
     * modes.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    /**
     * Delegates the formatting to ClickUtils.formatCoordinate.
     */
    private String convertCoordinate(String value) {
        return ClickUtils.formatCoordinate(value);
    }


    /**
     * Set only by the 1044 location event, so it stays null until a location has been picked on
     * this screen.
     */
    PoiInfo selectedPoi;
}
