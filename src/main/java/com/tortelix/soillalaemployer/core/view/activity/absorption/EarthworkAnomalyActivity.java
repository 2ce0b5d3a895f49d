/*
 * Lets the user report a problem with an earthwork coupon: it shows the coupon from the intent's
 * ScanSiteAdminBean, takes a text description of up to 200 characters and up to three photos, and
 * submits the report through HomeViewModel. photoItems is the shared grid model. It holds the
 * chosen photos, plus a trailing "add" placeholder while there are fewer than three photos, and
 * refreshPhotoGrid derives expectedUploadCount from it. On submit, remote paths go straight into
 * uploadedImagePaths, while local files are compressed and uploaded. Once the collected count
 * reaches expectedUploadCount, uploadFinishTask runs on mainHandler and sends the report. Any
 * result from getSiteClockIn opens GateOpeningActivity, posts event 1093 and closes this screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pic.PicturePathBean;
import com.tortelix.soillalaemployer.util.pic.gallery.choose_pics.SelectPhotoAdapter;
import com.tortelix.soillalaemployer.util.pic.gallery.choose_pics.adapter.ImageAdapter;
import com.tortelix.soillalaemployer.util.pic.gallery.choose_pics.adapter.PhotoItem;
import com.tortelix.soillalaemployer.util.pic.ui.PictureWatchActivity;
import com.tortelix.soillalaemployer.util.pic.ui.SelectPhotoActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;
import com.lorvinix.util.PermissionUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EarthworkAnomalyActivity extends AbsLifecycleActivity<HomeViewModel> {public static int ANOMALY_REQUEST_CODE = 10011;
    @BindView(R.id.scan_result_title_tv)
    TextView scanResultTitleTv;//获取本地电子卡券title

    @BindView(R.id.scan_result_card_type_tv)
    TextView scanResultCardTypeTv;
    @BindView(R.id.scan_result_coupon_num_tv)
    TextView scanResultCouponNumTv;

    @BindView(R.id.scan_result_specs_tv)
    TextView scanResultSpecsTv;
    @BindView(R.id.assignable_cause_type_tv)
    TextView assignableCauseTypeTv;
    @BindView(R.id.assignable_cause_type_ll)
    LinearLayout assignableCauseTypeLl;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.lv_photos)
    GridView lvPhotos;
    @BindView(R.id.gv_ll)
    LinearLayout gvLl;
    @BindView(R.id.ticker_spec)
    TextView tickerSpec;
    int assignableCauseType = 1;
    /**
     * Placeholder text only; submitFeedback overwrites it with the edit box contents before any
     * report is built.
     */
    String feedbackText = "意见描述";
    /**
     * Stays 0 unless loadSiteCouponInfo finds coupon data; it is sent as siteCouponId in every
     * report.
     */
    private long siteCouponId = 0;
    private String machineCardNo = "";//车辆卡号
    private ScanSiteAdminBean siteAdminData;

    /**
     * Rebuilt by submitFeedback on each submit, so fields from an earlier attempt are not carried
     * into the next request.
     */
    private HashMap<String, Object> requestParams;
    private List<PhotoItem> photoItems = new ArrayList<>();
    private ImageAdapter<PhotoItem> photoAdapter;
    /**
     * Created without a Looper argument, so it posts to the thread that constructed the activity;
     * onDestroy nulls it, and the upload callback checks for null before posting.
     */
    private Handler mainHandler = new Handler();
    private List<String> uploadedImagePaths = new ArrayList<>();
    private boolean isCompressing = false;          // 是否有本地图片需要压缩上传，用于最终判断上传完成时机
    private int expectedUploadCount = 0;            // 期望上传完成的图片数量，用于统计图片实际是否全部上传成功

    // 图片全部上传完成后提交
    Runnable uploadFinishTask = () -> {
        // Joins every collected URL into abnormalImg, then clears the list so a later submit
        // starts empty. It always reports hasImage as true, even when nothing was collected.
        String s = SearchHelper.joinStrings(uploadedImagePaths);
        requestParams.put("abnormalImg", s);
        uploadedImagePaths.clear();
        submitAbnormalReport(true);
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_earthwork_anomaly;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Reads the scanned-site bean and the machine card number from the intent, then fills the
        // coupon header from them.
        if (getIntent() != null) {
            siteAdminData = (ScanSiteAdminBean) getIntent().getSerializableExtra("siteAdminData");
            machineCardNo = getIntent().getStringExtra("machineCardNo");
            loadSiteCouponInfo();

        }


        super.initData(savedInstanceState);
        initStatusBar();
        setTitleText("土方异常");
        //添加右标题
        setTitleRightText("确定");
        // The title-bar "确定" button and sure_tv both lead to submitFeedback, and each is guarded
        // by ClickUtils.isFastClick.
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                submitFeedback();
            }
        });
        //输入框监听
        EditTextUtils.bindLengthCounter(feedbackEdit, contentLength, 200);
        initPhotoGrid();
    }

    /**
     * 获取本地电子卡券信息
     */
    private void loadSiteCouponInfo() {
        // Without the bean or its data, the header views are left as they are and siteCouponId
        // stays 0.
        if (siteAdminData != null && siteAdminData.getData() != null) {
            // A couponType of 0 is shown as the wet-soil label; any other value is shown as the
            // dry-soil label.
            setText(scanResultCardTypeTv, siteAdminData.getData().getSiteCoupon().getCouponType() == 0 ? "湿土券" : "干土券");
            setText(scanResultCouponNumTv, siteAdminData.getData().getSiteCoupon().getId() + "");
            siteCouponId = siteAdminData.getData().getSiteCoupon().getId();
            // Shows the coupon capacity followed by the per-truck unit text, for example 12
            // becomes "12方/车使用".
            setText(tickerSpec, siteAdminData.getData().getSiteCoupon().getCapacity() + "方/车使用");
            setText(scanResultTitleTv, machineCardNo + "的电子券");
            setText(scanResultSpecsTv, siteAdminData.getData().getSiteCoupon().getSiteName());
        }
    }

    @OnClick({R.id.sure_tv})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.sure_tv://投诉提交确定

                submitFeedback();
                break;
        }
    }

    /**
     * 提交意见反馈信息
     */
    private void submitFeedback() {
        // 意见文本描述
        feedbackText = EditTextUtils.getText(feedbackEdit);
        requestParams = new HashMap<>();
        uploadImagesThenSubmit();
    }

    /**
     * 上传图片 然后上传申请
     */
    private void uploadImagesThenSubmit() {
        showLoading();

        // photoItems is empty only if every entry was removed. After initPhotoGrid it holds at
        // least the placeholder, which takes the upload path with zero photos. With [placeholder]
        // alone, the loop adds nothing, isCompressing stays false, and uploadFinishTask posts an
        // empty abnormalImg.
        if (photoItems.size() > 0) {
            uploadedImagePaths.clear();
            isCompressing = false;
            for (int i = 0; i < photoItems.size(); i++) {
                PhotoItem item = photoItems.get(i);
                if (item.isPhoto()) {

                    // Any path containing "http" counts as already uploaded, so it is kept as is
                    // and counts toward expectedUploadCount straight away.
                    if (item.getPath().contains("http")) {
                        uploadedImagePaths.add(item.getPath());
                    } else {
                        isCompressing = true;
                        // Compression and upload are chained through callbacks. Each uploaded URL
                        // is appended, and the report is posted only when the list size equals
                        // expectedUploadCount. For example, with 1 remote and 2 local photos,
                        // expectedUploadCount is 3: the list holds 1 after the loop and reaches 3
                        // after the second upload.
                        ImageCompressor.compress(activity, new File(item.getPath()), new ImageCompressor.CompressCallback() {
                            @Override
                            public void onCompressed(Bitmap bitmap, File file) {
                                try {
                                    Log.e("leihuajie", "before compressSuccess file size is " + file.length() / 1024);
                                } catch (Exception e) {
                                }

                                FileUploader.upload(file, new FileUploader.UploadCallback() {
                                    @Override
                                    public void onUploaded(String photoUrl) {
                                        uploadedImagePaths.add(photoUrl);
                                        if (uploadedImagePaths.size() == expectedUploadCount && mainHandler != null) {
                                            mainHandler.post(uploadFinishTask);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }

            // With no local files, every path was gathered synchronously above, so the report can
            // be posted at once.
            if (!isCompressing && mainHandler != null) {
                mainHandler.post(uploadFinishTask);
            }

        } else {
            submitAbnormalReport(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending report and nulls the handler, so upload callbacks that arrive after
        // destruction stop posting.
        mainHandler.removeCallbacks(uploadFinishTask);
        mainHandler=null;
    }

    private void submitAbnormalReport(boolean hasImage) {
        // couponAbnormalType is fixed at 1, and abnormalCauses is left out when the description is
        // empty.
        requestParams.put("couponAbnormalType", 1);
        requestParams.put("siteCouponId", siteCouponId);
        if (!TextUtils.isEmpty(feedbackText)) {
            requestParams.put("abnormalCauses", feedbackText);
        }
        viewModel.loadSiteClockIn(AppSession.getCachedValue(), requestParams);
    }


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any emitted value counts as success: the gate-opening page opens, EventBus receives
        // event 1093, and this screen closes.
        viewModel.getSiteClockIn().observe(this, s -> {
            openActivity(GateOpeningActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(1093));
            finish();
        });
    }


    //从本地相册获取图片（多选）
    private void initPhotoGrid() {
        // Adds the placeholder before the adapter is built, so the grid first shows a single "add"
        // tile.
        addAddPlaceholder();

        this.photoAdapter = new ImageAdapter<>(context, photoItems);
        // After a photo is removed, refreshPhotoGrid restores the placeholder and recounts. For
        // example, removing B from [A,B,C] gives [A,C], so expectedUploadCount becomes 2 and the
        // list becomes [A,C,placeholder].
        photoAdapter.setOnClickCloseListener(position -> {
            ViewUtils3.logDebug("删除了那个图片", position + "");

            photoItems.remove(position);
            refreshPhotoGrid();
        });
        lvPhotos.setAdapter(photoAdapter);


        // Tapping a photo opens the viewer over every photo path, starting at the tapped position.
        // Photos sit before the placeholder, so positions match. Tapping the placeholder opens the
        // picker.
        lvPhotos.setOnItemClickListener((parent, view, position, id) -> {
            ViewUtils3.logDebug("点击了那个图片", position + "");
            PhotoItem photoItem = photoItems.get(position);
            ArrayList<PicturePathBean> picturePathList = new ArrayList<>();
            if (photoItem.isPhoto()) {
                for (PhotoItem item : photoItems) {
                    if (item.isPhoto()) {
                        PicturePathBean bean = new PicturePathBean(item.getPath(), "");
                        picturePathList.add(bean);
                    }

                }
                Intent intent = new Intent(getApplicationContext(), PictureWatchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("im_picture_data", picturePathList);
                bundle.putInt("current_picture_index", position);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            } else {
                // On API 23 and above, if permission is missing, only the request is made; the
                // picker does not open in this tap.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean hasWritePermission = PermissionUtils2.hasPermission(context);
                    if (!hasWritePermission) {
                        PermissionUtils2.requestPermission(
                                activity,
                                PermissionUtils2.REQUEST_CODE,
                                PermissionUtils2.PERMISSIONS[0]);
                    } else {
                        openPhotoSelector();

                    }
                } else {
                    openPhotoSelector();
                }
            }
        });
    }

    public void openPhotoSelector() {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        intent.putExtra("sizeType", 3);
        boolean isHavePhoto = photoItems != null & photoItems.size() > 0;
        // "size" tells the picker how many photos are already chosen, leaving out a trailing
        // placeholder: [A,B,placeholder] sends 2 and [A,B,C] sends 3. An empty list sends no
        // "size".
        if (isHavePhoto) {
            if (photoItems.get(photoItems.size() - 1).isPhoto()) {
                intent.putExtra("size", photoItems.size());
            } else {
                intent.putExtra("size", photoItems.size() - 1);
            }
        }
        startActivityForResult(intent, 1003);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker must answer with 1003 as both the request code and the result code; any other
        // result is ignored.
        if (data != null && resultCode == 1003 && requestCode == 1003) {
            ArrayList<SelectPhotoAdapter.SelectPhotoEntity> selectedPhotos = data.getParcelableArrayListExtra("selectPhotos");
            ViewUtils3.logDebug("selectedPhotos", selectedPhotos.toString());


            // Entries with an empty url are skipped, and the grid refreshes once after all photos
            // are added.
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                for (int i = 0; i < selectedPhotos.size(); i++) {
                    SelectPhotoAdapter.SelectPhotoEntity item = selectedPhotos.get(i);
                    if (!TextUtils.isEmpty(item.url)) {
                        addPhoto(item.url);
                    }
                }
                refreshPhotoGrid();
            }

        }
    }


    private void removeExtraPlaceholder() {
        // A fourth entry can only appear right after an insert. Dropping index 3 keeps the list at
        // three entries, for example [A,B,C,placeholder] becomes [A,B,C].
        if (photoItems.size() == 4) {
            photoItems.remove(3);
        }
    }


    private void addAddPlaceholder() {
        // The placeholder is added only when there are fewer than three entries, so a full grid of
        // three photos has no add tile.
        if (photoItems.size() < 3) {
            photoItems.add(new PhotoItem("", R.mipmap.icon_add_pic_san, false));
        }
    }


    private void addPhoto(String url) {
        // Inserts before the last entry, which is normally the placeholder: [A,placeholder]
        // becomes [A,B,placeholder]. An empty list inserts at 0.
        int insertIndex = photoItems.size() == 0 ? 0 : photoItems.size() - 1;
        photoItems.add(insertIndex, new PhotoItem(url, 0, true));
        removeExtraPlaceholder();
    }


    private void refreshPhotoGrid() {

        // 根据添加按钮位置 更新上传的时候的期望上传成功的数量
        if (photoItems.size() > 0) {
            // If the last entry is a photo, every entry is a photo, so all of them count and a
            // placeholder is appended when there is room. Otherwise the trailing placeholder is
            // left out of the count.
            if (photoItems.get(photoItems.size() - 1).isPhoto()) {
                expectedUploadCount = photoItems.size();
                addAddPlaceholder();
            } else {
                expectedUploadCount = photoItems.size() - 1;
            }
        }


        this.photoAdapter.notifyDataSetChanged();
        ViewUtils3.measureGridHeightWithMargin(lvPhotos, this.photoAdapter, 3);
        // Logs each grid entry after the refresh.
        for (int i = 0; i < photoItems.size(); i++) {
            ViewUtils3.logDebug("selectedPhotos_bean", photoItems.get(i).toString());

        }

    }
}
