/*
 * Runs a QR scanning screen in which the camera preview on a SurfaceView feeds a CaptureHandler,
 * whose decode-success messages reach handleResult. Images picked from the gallery are decoded on
 * a worker thread with ZXing's QRCodeReader and sent into that same handleResult. A payload that
 * parses to type "addFriends" opens FriendInfoActivity with the user id. Any other payload clears
 * resultHandled and restarts the preview. setupScanner must run before the camera can open,
 * because it builds the surface callback, inactivity timer and sound pool; onResume then opens the
 * camera or waits for the surface, and onPause releases the handler and camera driver. A light
 * sensor shows or hides the torch button.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.QRCodeInfor;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.zxing.camera.CameraManager;
import com.tortelix.soillalaemployer.zxing.decode.BitmapLuminanceSource;
import com.tortelix.soillalaemployer.zxing.decode.CaptureHandler;
import com.tortelix.soillalaemployer.zxing.decode.InactivityTimer;
import com.tortelix.soillalaemployer.zxing.util.ImageDecodeUtil;
import com.tortelix.soillalaemployer.zxing.view.ViewfinderView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;
import com.lorvinix.util.PermissionUtils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * @Description: 扫二维码界面
 */

public class ScanCodeActivity extends AbsLifecycleActivity<ImViewModel> {

    @BindView(R.id.scan_surfaceview)
    SurfaceView scanSurfaceview;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderContent;
    @BindView(R.id.scan_layout_line_iv)
    ImageView scanLayoutLineIv;
    @BindView(R.id.open_light_iv)
    ImageView openLightIv;
    @BindView(R.id.scan_crop_view_rl)
    RelativeLayout scanCropViewRl;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.scan_container_rl)
    RelativeLayout scanContainerRl;
    /**
     * While true, light readings no longer change the torch button's visibility; setTorch sets it
     * and the button toggles it.
     */
    private boolean torchOn = false;                     //闪光灯开启标志位
    /**
     * Recomputed on every onResume from the ringer mode; it only decides whether initBeepPlayer
     * builds a MediaPlayer.
     */
    private boolean playBeep;
    /**
     * Applied to both the left and right channels of the MediaPlayer, on a 0.0 to 1.0 scale.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private boolean resumed;
    private ProgressDialog progressDialog;               //解析图库图片的进度条
    /**
     * Created lazily in openCamera and nulled in onPause after quitSynchronously, so each resume
     * gets a fresh handler.
     */
    private CaptureHandler captureHandler;
    private TranslateAnimation scanLineAnimation;
    /**
     * Both decodeFormats and characterSet are reset to null in onResume and passed into the
     * CaptureHandler constructor.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private SoundPool soundPool;
    private SensorManager sensorManager;
    private SurfaceHolder surfaceHolder;
    private SurfaceHolder.Callback surfaceCallback;      //surfaceView 回调
    /**
     * Keeps the camera from being opened twice for one surface; onResume also reads it to choose
     * between opening at once and waiting for surfaceCreated.
     */
    private boolean surfaceReady;                        //surfaceView是否创建或销毁的标志
    /**
     * Once set, later decode results are dropped until processQrContent clears it for non-friend
     * content.
     */
    private boolean resultHandled;                       //扫描结果是否被处理的标志
    private String unusedText;
    private String[] permissions;
    /**
     * Replaced on every gallery decode and recycled only in onDestroy.
     */
    private Bitmap scannedBitmap;                        //解析图库二维码所用的图片
    /**
     * Starts true so onDestroy unregisters the light listener exactly once, then clears it.
     */
    private boolean sensorRegistered = true;
    private MediaPlayer mediaPlayer;                     //播放声音
    /**
     * Matched in onRequestPermissionsResult to tell the camera request apart from the 10002
     * storage request.
     */
    private final int cameraPermissionRequestCode = 10004;  //相机权限请求code


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pushes the scan container down by the status bar height so its content is not drawn
        // under the status bar.
        scanContainerRl.setPadding(0, getStatusBarHeight(), 0, 0);
        statusBar.init();
        // 请求相机权限
        if (PermissionUtils2.hasPermissions(activity, new String[]{})) {
            setupScanner();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !PermissionUtils2.hasPermissions(activity, new String[]{})) {
            // On API 23 and above a runtime request is sent, and onRequestPermissionsResult either
            // calls setupScanner or finishes. Below API 23 a failed check leaves the scanner
            // unset.
            PermissionUtils2.requestPermissions(activity, new String[]{}, cameraPermissionRequestCode);
        }
        setTitleText("");
        setTitleRightText("");
        setTitleTextColor(ContextCompat.getColor(context, R.color.white));
        setTitleRightTextColor(ContextCompat.getColor(context, R.color.white));
        setBackIcon(R.mipmap.back_white);
        // 设置从图库选择二维码图片监听器
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Debounces repeated taps so the gallery is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // 10002 is the request code that onActivityResult checks before decoding the
                // picked image.
                ImageCompressor.openGallery(activity, 10002);
            }
        });
    }

    /**
     * 初始化二维码扫描工具
     */
    private void setupScanner() {
        // 初始化 CameraManager
        CameraManager.init(activity.getApplicationContext());
        // 初始化surface创建、销毁时的监听回调
        createSurfaceCallback();
        // Both flags are cleared before any surface exists; the first surfaceCreated then opens
        // the camera through the callback built just above.
        surfaceReady = false;
        resultHandled = false;
        // 用于扫码活动后闲置计算
        inactivityTimer = new InactivityTimer(activity);
        // 开启扫描线的移动动画
        startScanLineAnimation();
        // 初始化声音池
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        // The openlock sample loaded here is the one that the soundPool.play(1, ...) calls in
        // handleResult and playScanSound refer to by ID.
        soundPool.load(activity, R.raw.openlock, 1);
        // 注册光照传感器监听器
        registerLightSensor();
    }

    /**
     * 开启扫描线的移动动画
     */
    private void startScanLineAnimation() {
        // Moves only vertically, from the top of the parent (0.0) to 90% of its height (0.9).
        scanLineAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        // Each sweep takes 4500 ms; RESTART jumps the line back to the top instead of reversing.
        scanLineAnimation.setDuration(4500);
        scanLineAnimation.setRepeatCount(Animation.INFINITE);             //无限循环扫描
        scanLineAnimation.setRepeatMode(Animation.RESTART);
        scanLayoutLineIv.startAnimation(scanLineAnimation);
    }

    /**
     * 初始化surface创建、删除时的监听器
     */
    private void createSurfaceCallback() {
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Opens the camera only on the first creation; surfaceDestroyed clears the flag so
                // a recreated surface opens it again.
                if (!surfaceReady) {
                    surfaceReady = true;
                    openCamera(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
            }
        };
    }

    /**
     * 打开相机并开始扫描
     *
     * @param holder renderview
     */
    private void openCamera(SurfaceHolder holder) {
        // If openDriver throws IOException or RuntimeException, the method returns without
        // creating a handler, so no decoding takes place.
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler is reused while one exists; onPause nulls it so the next call builds a new
        // one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(decodeFormats, characterSet, viewfinderContent);
            captureHandler.setOnMessageListener(new CaptureHandler.OnMessageListener() {
                @Override
                public void onMessage(Message msg) {
                    // decode_succeeded carries the ZXing Result in msg.obj; return_scan_result
                    // closes the screen; launch_product_query is only logged.
                    switch (msg.what) {
                        case R.id.launch_product_query:
                            Log.d("ScanActivity", "Got product query message");
                            break;
                        case R.id.return_scan_result:
                            Log.d("ScanActivity", "Got return scan result message");
                            finish();
                            break;
                        case R.id.decode_succeeded:
                            handleResult((Result) msg.obj);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * 添加好友
     */
    private void addFriend(String id) {
        // Sends the friend id and the session user id through submitRequest; the reply arrives at
        // the getRequestResult observer in dataObserver.
        HashMap<String, Object> map = new HashMap<>();
        map.put("friendId", id);
        map.put("userId", UserSessionManager.getInstance.getUserId(context));
        viewModel.submitRequest(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // 添加好友结果返回
        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRequestResult((RequestResultBean) o);
            }

            public void handleRequestResult(@Nullable RequestResultBean object) {
                ToastUtils.showLongToast(object.message);
                finish();
            }
        });
    }

    /**
     * 注册光照传感器监听器
     */
    @SuppressLint("WrongConstant")
    private void registerLightSensor() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // Readings arrive at lightSensorListener at the SENSOR_DELAY_NORMAL rate until onDestroy
        // unregisters it.
        sensorManager.registerListener(lightSensorListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }


    /**
     * 根据当前光照亮度自动改变闪光灯按钮的显示
     */
    private SensorEventListener lightSensorListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {
        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            Log.e("当前光照强度", sensorEvent.values[0] + "");
            // For TYPE_LIGHT, values[0] holds the ambient light level in lux.
            float value = sensorEvent.values[0];
            try {
                // A reading of 8 or below counts as dark: 5.0 shows the torch button and 20.0
                // hides it. Exceptions are swallowed so a failed view update does not escape the
                // sensor callback.
                updateLightIcon(value <= 8);
            } catch (Exception e2) {
            }
        }

    };

    /**
     * 判断当前环境更换闪光灯按钮的显示
     *
     * @param isDark 是否显示闪光灯
     */
    private void updateLightIcon(boolean isDark) {
        // The check keeps the button visible while the torch is on, so it can still be switched
        // off in bright light.
        if (!torchOn) {
            // 当前闪光灯已开启时，则不再根据光照强度切换闪光灯按钮
            ViewUtils2.setVisible(openLightIv, isDark);
        }
    }

    /**
     * 开启/关闭闪光灯,及切换闪光灯背景图片
     *
     * @param open true 要开启闪光灯
     */
    private void setTorch(boolean open) {
        // Switches the flash, swaps the icon between light_select and light_default, and records
        // the state that updateLightIcon reads.
        CameraManager.get().setFlashlight(open);
        final int openLightBgResID = open ? R.mipmap.light_select : R.mipmap.light_default;
        openLightIv.setImageResource(openLightBgResID);
        torchOn = open;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 每次唤醒创建画面都要重新注册surface状态监听器
        surfaceHolder = scanSurfaceview.getHolder();
        // If the surface survived the pause, the camera is opened directly; otherwise
        // surfaceCreated on the attached callback will open it.
        if (surfaceReady) {
            openCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        // 根据手机周围环境静音/播放声音
        AudioManager audioService = (AudioManager) activity.getSystemService(AUDIO_SERVICE);
        // Silent and vibrate modes turn playBeep off, so initBeepPlayer creates no player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepPlayer();
        resumed = true;
    }

    /**
     * 初始化播放器
     */
    private void initBeepPlayer() {
        // The player is built at most once; later resumes reuse it while it is non-null.
        if (playBeep && mediaPlayer == null) {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            // The raw resource is read by file descriptor plus start offset and length, because it
            // sits inside the packaged APK rather than in its own file.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, so the next onResume tries to build it again.
                mediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds to the start after each playback so the next start plays the whole sound.
            mediaPlayer.seekTo(0);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (null != captureHandler) {
            // The handler is stopped before closeDriver releases the camera; nulling it makes
            // openCamera build a new one on resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    public void onDestroy() {
        // Each resource is released only if it was created, because setupScanner may never have
        // run when permission was denied.
        if (null != inactivityTimer) {
            inactivityTimer.shutdown();
        }
        if (sensorRegistered && sensorManager != null) {
            sensorManager.unregisterListener(lightSensorListener);
            sensorRegistered = false;
        }
        // 回收解析二维码所用的图片
        if (scannedBitmap != null && !scannedBitmap.isRecycled()) {
            // Frees the last gallery bitmap's pixel memory and drops the reference.
            scannedBitmap.recycle();
            scannedBitmap = null;
        }
        super.onDestroy();
    }

    /**
     * 处理扫描结果
     *
     * @param result 扫描得到的结果
     */
    public void handleResult(Result result) {
        // 重置闲置计时
        inactivityTimer.onActivity();
        // 播放扫描提示音
        playScanSound();
        String resultText = result.getText();
        // Empty text shows a toast and leaves resultHandled untouched.
        if (TextUtils.isEmpty(resultText)) {
            ToastUtils.showShortToast("");
        } else {
            // A second result that arrives while one is being handled still plays the sound above
            // but is otherwise ignored.
            if (resultHandled) {
                return;
            }
            resultHandled = true;
            // 重置闲置计时
            inactivityTimer.onActivity();
            if (captureHandler != null) {
                // Stops further decoding while this content is processed; processQrContent
                // restarts the preview if scanning should go on.
                captureHandler.stopDecode();
            }
            soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
            processQrContent(resultText);

        }
    }

    private void playScanSound() {
        // Plays sample ID 1 at full volume on both channels, priority 0, no loop, normal rate 1.0.
        soundPool.play(1, 1.0f, 1.0f, 0, 0, 1.0f);
    }


    /**
     * 解析二维码内容，添加好友类型时跳转到好友信息页，其他内容继续扫描
     *
     * @param oldContent 原字符串
     */
    private void processQrContent(String oldContent) {
        try {
            // A bean whose type is "addFriends" and whose content user id is 42 starts
            // FriendInfoActivity with "42" as a string extra and finishes the screen.
            QRCodeInfor bean = JsonUtil.fromJson(oldContent, QRCodeInfor.class);

            if (bean != null && TextUtils.equals(bean.getType(), "addFriends")) {
                int id = bean.getContent().getUserId();
                startActivity(new Intent(context, FriendInfoActivity.class).putExtra("", id + ""));
                finish();
                return;
            }
        } catch (Exception e) {
            // A parse failure, or a null content on a friend code, is logged and toasted, then
            // falls through to restart scanning.
            e.printStackTrace();
            ToastUtils.showLongToast("");
        }
        // 非添加好友的二维码：重新开始扫描
        resultHandled = false;
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
    }

    /**
     * 解析图库图片
     *
     * @param uri 图片Uri
     */
    public void decodeGalleryImage(final Uri uri) {
        // A non-cancelable dialog keeps the user waiting until the worker thread reports back.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // 开始解析图片
        new Thread(new Runnable() {
            public void run() {
                // 开始解析Uri图片中的二维码信息。
                final Result result = decodeQrFromUri(uri);
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // 隐藏进度条
                        progressDialog.dismiss();
                        if (result != null) {
                            // Gallery results take the same handleResult path as camera scans,
                            // including the resultHandled guard.
                            handleResult(result);
                        } else {
                            ToastUtils.showShortToast("");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 解析二维码图片
     *
     * @param uri 图片Uri
     * @return 解析结果，失败时为 null
     */
    public Result decodeQrFromUri(Uri uri) {
        if(uri == null)
        {
            return null;
        }
        Result result = null;
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        // Asks ZXing to read byte-mode content as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
        // The image is loaded with 500 by 500 as the requested size and kept in scannedBitmap so
        // onDestroy can recycle it.
        scannedBitmap = ImageDecodeUtil.decodeBitmap(activity, uri, 500, 500);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);
        // HybridBinarizer turns the luminance values into the black and white matrix that
        // QRCodeReader scans.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // NotFoundException, ChecksumException and FormatException are each logged and leave
            // result null, and the caller then shows a toast.
            result = reader.decode(bitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_car_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(context, R.color.color_333333);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == cameraPermissionRequestCode) {
            boolean isPassed = true;
            // Every entry must be granted. An empty grantResults array, which happens when the
            // request is interrupted, counts as passed because the loop never runs.
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    isPassed = false;
                    break;
                }
            }
            if (isPassed) {
                setupScanner();
            } else {
                // Without the camera the screen cannot work, so it closes after the toast.
                Toast.makeText(activity, "请允许开启相机权限，否则无法使用", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
        } else {
            if (requestCode == 10002) {
                // For the storage request, a grant reopens the gallery. On denial a dialog is
                // shown only when a rationale should be shown; its positive button asks again with
                // the same 10002 code.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageCompressor.openGallery(this, 10002);
                } else {
                    boolean bl = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 如果用户没有授权，那么应该说明意图
                    if (bl) {
                        new AlertDialog.Builder(this).setMessage("拒绝该权限将无法使用相册功能").setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(activity, new String[]{PermissionUtils2.STORAGE_PERMISSION}, 10002);

                            }
                        }).setNegativeButton("", null).create().show();
                    }
                }
            }
        }
    }

    @OnClick({R.id.open_light_iv})
    public void onViewClicked(View view) {
        // Drops taps that come too fast, so the torch does not flicker on and off.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.open_light_iv:
                setTorch(!torchOn);  //闪光灯开启还是关闭
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick usually returns no Intent, so nothing is decoded.
        if (data == null) {
            return;
        }
        // Only a successful result for the gallery request code 10002 with a non-null Uri is
        // decoded.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            decodeGalleryImage(uri);
        }
    }
}
