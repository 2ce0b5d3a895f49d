/*
 * Hosts a two-mode scanning screen, QR code and license plate, with a ScanCodeFragment in
 * fragment_content. The bottom tabs switch currentMode between 0 (code) and 1 (plate) and swap the
 * title, icons, text colours and the visibility of the right title button. That button opens the
 * image picker, and the picked result is forwarded to the current fragment in onActivityResult.
 * Plate mode on API 23+ first needs READ_PHONE_STATE: the request uses code 50, and the answer is
 * handled in onRequestPermissionsResult. The camera permission is rechecked on every resume.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ApkInstaller;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

/**
 * 扫描车牌
 */
public class ScanCarInformationActivity extends BaseActivity {

    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.scan_code)
    TextView scanCode;
    @BindView(R.id.scan_car)
    TextView scanCar;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    private static final int REQUEST_PICK_IMAGE = 100;
    private ScanCodeFragment scanCodeFragment;
    /**
     * Decides whether onDestroy unbinds serviceConnection. It is cleared again when the service
     * disconnects.
     */
    private boolean serviceBound = false;
    /**
     * 0 is code mode and 1 is plate mode. It starts at 0 to match the fragment added in initData.
     */
    private int currentMode = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        statusBar.init();
        // Without a full-screen status bar, the root is padded by the status bar height so the
        // title bar sits below it.
        if (!isStatusBarFullScreen()) {
            //标题栏适配
            rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        scanCodeFragment = new ScanCodeFragment();
        addFragment(scanCodeFragment, R.id.fragment_content);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume means a permission revoked while paused closes the screen on
        // return.
        checkCameraPermission();

    }

    private String[] permissions;

    private void checkCameraPermission() {
        permissions = new String[]{"android.permission.CAMERA"};
        //检查权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils2.hasCameraPermission((Context) this)) {
            ToastUtils.showShortToast("扫描二维码需添加照相机权限。");
            activity.finish();
        }

    }

    @OnClick({R.id.iv_base_title_left, R.id.tv_base_title_right, R.id.scan_car, R.id.scan_code})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_base_title_left:
                finish();
                break;
            case R.id.tv_base_title_right:
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, REQUEST_PICK_IMAGE);
                break;
            case R.id.scan_code:
                //切换到扫码模式
                if (currentMode != 0) {
                    currentMode = 0;
                    setTitleText("二维码");
                    tvBaseTitleRight.setVisibility(View.VISIBLE);
                    scanCode.setCompoundDrawablesWithIntrinsicBounds(null,
                            activity.getDrawable(R.mipmap.scan_code_select), null, null);
                    scanCar.setCompoundDrawablesWithIntrinsicBounds(null,
                            activity.getDrawable(R.mipmap.scan_car_default), null, null);
                    ViewUtils2.setTextColorRes(context, scanCode, R.color.color_F96A0E);
                    ViewUtils2.setTextColorRes(context, scanCar, R.color.color_FFFFFF_60);
                    // Each return to code mode adds a new fragment and repoints scanCodeFragment,
                    // so picked images go to the newest one.
                    scanCodeFragment = new ScanCodeFragment();
                    addFragment(scanCodeFragment, R.id.fragment_content);
                }
                break;
            case R.id.scan_car:
                // The plate branch is inside this API 23+ check, so on older versions a tap on
                // this tab changes nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!ApkInstaller.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                        // Request code 50 must match the check in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},50);
                    }else {
                        //切换到车牌模式
                        if (currentMode != 1) {
                            setTitleText("扫描车牌");
                            tvBaseTitleRight.setVisibility(View.GONE);
                            currentMode = 1;
                            scanCode.setCompoundDrawablesWithIntrinsicBounds(null,
                                    activity.getDrawable(R.mipmap.scan_code_default), null, null);
                            scanCar.setCompoundDrawablesWithIntrinsicBounds(null,
                                    activity.getDrawable(R.mipmap.scan_car_select), null, null);
                            ViewUtils2.setTextColorRes(context, scanCar, R.color.color_F96A0E);
                            ViewUtils2.setTextColorRes(context, scanCode, R.color.color_FFFFFF_60);
                            // Binding happens only when no connection is recorded, so switching
                            // tabs back and forth does not bind twice.
                            if (!serviceBound) {
                                bindCarService();
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful image picks are forwarded, and only if a fragment exists to receive
        // them.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            if (scanCodeFragment != null) {
                scanCodeFragment.onImagePicked(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as after a cancelled request, is ignored. A grant repeats
        // the plate-mode switch from onViewClicked; a denial shows a toast and closes the screen.
        if (requestCode == 50 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //切换到车牌模式
                if (currentMode != 1) {
                    setTitleText("扫描车牌");
                    tvBaseTitleRight.setVisibility(View.GONE);
                    currentMode = 1;
                    scanCode.setCompoundDrawablesWithIntrinsicBounds(null,
                            activity.getDrawable(R.mipmap.scan_code_default), null, null);
                    scanCar.setCompoundDrawablesWithIntrinsicBounds(null,
                            activity.getDrawable(R.mipmap.scan_car_select), null, null);
                    ViewUtils2.setTextColorRes(context, scanCar, R.color.color_F96A0E);
                    ViewUtils2.setTextColorRes(context, scanCode, R.color.color_FFFFFF_60);
                    bindCarService();
                }
            } else {
                ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
                finish();
            }
        }
        // The base class also receives the result, for any other request codes it or its fragments
        // handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }

    private void bindCarService() {
    }

    private void unbindCarService() {
    }

    /**
     * On disconnect it clears serviceBound, so onDestroy skips unbinding. On connect it calls
     * unbindCarService.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceConnection = null;
            serviceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            unbindCarService();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_car_information;
    }

}
