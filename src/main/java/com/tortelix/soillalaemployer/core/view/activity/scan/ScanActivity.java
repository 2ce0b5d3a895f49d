/*
 * Runs a live camera QR scanner with a sweeping scan line, a click sound and a flashlight control
 * that shows in dim light. initData does the one-time setup, and onResume opens the camera through
 * CameraManager once the preview surface exists. A CaptureHandler created in initCamera posts
 * decode results back through its message listener, while a code picked from the gallery comes in
 * through onActivityResult. Both paths meet in handleDecodeSuccess, where the hasScanned flag in
 * handleDecodeResult admits one result at a time, and processScanText parses it as JSON and opens
 * the matching result screen. onPause quits the handler and closes the camera driver, and
 * onDestroy releases the timer, the sensor listener and both sound players.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.zxing.camera.CameraManager;
import com.tortelix.soillalaemployer.zxing.decode.BitmapLuminanceSource;
import com.tortelix.soillalaemployer.zxing.decode.CaptureHandler;
import com.tortelix.soillalaemployer.zxing.decode.InactivityTimer;
import com.tortelix.soillalaemployer.zxing.util.ImageDecodeUtil;
import com.tortelix.soillalaemployer.zxing.view.ViewfinderView;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

@SuppressLint("WrongConstant")
public class ScanActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        statusBar.init();
        // On API 23+ without camera permission this calls finish(). finish() does not return from
        // initData, so the setup below still runs and the activity closes afterwards.
        checkCameraPermission();
        // CameraManager must be initialised here, before onResume or surfaceCreated reach
        // CameraManager.get().openDriver.
        CameraManager.init(getApplication());
        setTitleText("扫描二维码");
        // Defaults to 0 when the extra is missing. It is later sent to ScanCarResultActivity as a
        // string, so a missing extra arrives as "0".
        projectOrderId = getIntent().getLongExtra("projectOrderId",0);
        requestCode = getIntent().getIntExtra("requestCode", -1);
        eventId = getIntent().getIntExtra("eventId", -1);
        // The callback must exist before onResume, which registers it on the holder when no
        // surface is ready yet.
        initSurfaceCallback();
        hasSurface = false;
        hasScanned = false;
        inactivityTimer = new InactivityTimer(this);
        startLineAnimation();
        // Both play calls in this class use the literal sample id 1, so they rely on this being
        // the first sample the pool loads.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.openlock, 1);
        registerLightSensor();
    }

    /**
     * Mirrors the flashlight state last set through setLightOn, so each tap on the icon flips it.
     * It starts off.
     */
    private boolean lightOn = false;
    /**
     * Starts true because initData always registers the listener. It is cleared on the first
     * manual light toggle or in onDestroy, so the listener is unregistered once.
     */
    private boolean sensorRegistered = true;
    private int requestCode = -1;
    private int eventId = -1;
    private Button button;
    long projectOrderId;
    @BindView(R.id.viewfinder_content)
    ViewfinderView viewfinderView;
    @BindView(R.id.scan_layout_line_iv)
    ImageView mLine;
    @BindView(R.id.open_light_iv)
    ImageView openLightIv;
    @BindView(R.id.light_desc_tv)
    TextView lightDescTv;
    @BindView(R.id.light_ll)
    LinearLayout lightLl;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    @OnClick({R.id.hint_tv,R.id.open_light_iv})
    public void onClick(View view) {
        // A second tap within ClickUtils' fast-click window is dropped, on top of the debouncing
        // listener the view binding installs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.hint_tv:
                //重新扫描
                resetScanner();
                break;
            case R.id.open_light_iv:
                //切换手电筒
                setLightOn(!lightOn);
                // After the first manual toggle the light sensor is detached. Ambient light then
                // no longer shows or hides the flashlight control while the user is using it.
                if (sensorRegistered) {
                    sensorManager.unregisterListener(lightSensorListener);
                    sensorRegistered = false;
                }
                break;
        }
    }


    /**
     * 识别结果回调
     *
     * @param result 识别结果
     */
    public void handleDecodeResult(Result result) {
        // Drops any result that arrives while one is being handled. processScanText calls
        // resetScanner first, so the flag is cleared again before the next screen opens.
        if (hasScanned) {
            return;
        }
        hasScanned = true;
        inactivityTimer.onActivity();
        if (captureHandler != null) {
            // Restarting the preview makes the CaptureHandler decode frames again after a hit.
            captureHandler.restartPreview();
        }
        // Plays sample 1 at full left and right volume, priority 0, no loop, at normal rate.
        soundPool.play(1, 1, 1, 0, 0, 1);
        String scanText = result.getText();
        Log.e("zhangsan", scanText);
        processScanText(scanText);
    }

    /**
     * 处理扫描结果
     *
     * @param text 扫描结果
     */
    private void processScanText(String text) {
        try {
            resetScanner();
            // If fromJson returns null, isCar is false and the non-car branch runs. If it throws,
            // the catch block shows the failure screen instead.
            QRCodeInfor codeInfor = JsonUtil.fromJson(text, QRCodeInfor.class);
            boolean isCar = codeInfor != null && TextUtils.equals(codeInfor.getType(), "carCode");
            if (isCar) {
                // For a car code the scanner stays open underneath the result screen. A null
                // content object throws here and ends in the catch block.
                ScanCarResultActivity.start(this, projectOrderId+"", codeInfor.getContent().getCarNum());
            } else {
                // Non-car codes lead admins to the failure screen with scanHintMessage and
                // everyone else to ScanCodeActivity. Both cases then close this screen.
                if (AppSession.sessionState == AppSession.roleAdmin) {
                    ScanSuccessOrFailActivity.start(this, false, AppConstants.scanHintMessage);
                } else {
                    ScanCodeActivity.Companion.start(this, null, "");
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ScanSuccessOrFailActivity.start(this, false, AppConstants.scanHintMessage);
            finish();
        }

    }

    private String[] permissions;

    private void checkCameraPermission() {
        permissions = new String[]{"android.permission.CAMERA"};
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils2.hasCameraPermission((Context) this)) {
            ClickUtils.showToast(context, "扫描二维码需添加照相机权限。");
            finish();
        }
    }

    private void startLineAnimation() {
        // The line moves vertically from the top (0) to 0.9 of the parent's height, with X fixed.
        // Each pass takes 4500 ms, repeats forever (-1), and RESTART jumps it back to the top.
        lineAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        lineAnimation.setDuration(4500);
        lineAnimation.setRepeatCount(-1);
        lineAnimation.setRepeatMode(Animation.RESTART);

        mLine.startAnimation(lineAnimation);
    }

    private void initSurfaceCallback() {
        surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Opens the camera once per surface. surfaceDestroyed clears the flag, so the next
                // created surface opens it again.
                if (!hasSurface) {
                    hasSurface = true;
                    initCamera(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                hasSurface = false;

            }

        };
    }

    /**
     * Used both to launch the image picker in onRequestPermissionsResult and to recognise its
     * answer in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 100;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only a successful answer from the image picker is handled; cancelled or other requests
        // are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    decodeFromIntent(data);
                    break;
            }
        }
    }

    private ProgressDialog progressDialog;
    private Bitmap scannedBitmap;

    /**
     * Returns null for a null uri or when zxing cannot find, checksum or parse a QR code. The
     * picked image is loaded through ImageDecodeUtil with 500, 500 size arguments, kept in
     * scannedBitmap, and binarised with HybridBinarizer before QRCodeReader runs.
     */
    public Result decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        scannedBitmap = ImageDecodeUtil.decodeBitmap(this, uri, 500, 500);
        BitmapLuminanceSource source = new BitmapLuminanceSource(scannedBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void decodeFromIntent(Intent data) {
        final Uri uri = data.getData();
        // The dialog is not cancelable, so it stays up until the decode below dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在扫描...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // onActivityResult runs on the main thread, so runOnUiThread runs this block at once.
        // Decoding, dismissal and dispatch all finish inside this call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = decodeUri(uri);
                progressDialog.dismiss();
                if (result != null) {
                    // A decoded image takes the same path as a camera decode, including the sound
                    // and the hasScanned guard.
                    handleDecodeSuccess(result);
                } else {
                    ToastUtils.showShortToast("识别失败");
                }
            }
        });

    }

    /**
     * The preview restarts only with a live captureHandler, which exists only between initCamera
     * and onPause; without one the rest still runs.
     */
    private void resetScanner() {
        hasScanned = false;
        // Clears hasScanned before the rest so the next decode result is accepted even if no
        // handler exists.
        inactivityTimer.restart();
        hintTv.setText(getResources().getString(R.string.scan_desc));
        if (captureHandler != null) {
            captureHandler.restartPreview();
        }
    }

    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;
    private TranslateAnimation lineAnimation;
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private SurfaceHolder.Callback surfaceCallback;
    private CaptureHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private boolean hasSurface, resumed;
    private SoundPool soundPool;

    private boolean hasScanned;

    @Override
    protected void onResume() {
        super.onResume();
        // The view and holder are looked up on every resume. If the surface survived the pause the
        // camera opens at once; otherwise surfaceCreated opens it later.
        surfaceView = (SurfaceView) findViewById(R.id.scan_surfaceview);
        surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(surfaceCallback);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep player is prepared only in normal ringer mode, so silent or vibrate mode skips
        // initBeepSound's setup.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The handler is quit and nulled so the next initCamera builds a fresh one. The camera
        // driver is closed on every pause.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }

        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        // The sensorRegistered check skips unregistering when a manual light toggle has already
        // done it.
        if (sensorRegistered && sensorManager != null) {
            sensorManager.unregisterListener(lightSensorListener);
            sensorRegistered = false;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        super.onDestroy();
    }

    public void handleDecodeSuccess(Result obj) {
        inactivityTimer.onActivity();
        playBeepSound();
        // Empty text goes straight to processScanText, bypassing the hasScanned guard and the
        // preview restart. Non-empty text goes through handleDecodeResult.
        if (TextUtils.isEmpty(obj.getText())) {
            processScanText("");
        } else {
            handleDecodeResult(obj);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the driver throws, the method returns without a handler, so no frames are
        // decoded until the surface is created again or the activity resumes.
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // A handler left over from before is reused. onPause nulls it, so each resume after a
        // pause gets a new one.
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(decodeFormats, characterSet, viewfinderView);
            captureHandler.setOnMessageListener(new CaptureHandler.OnMessageListener() {
                @Override
                public void onMessage(Message message) {
                    switch (message.what) {
                        // The message id picks the action: a decoded Result is handled like any
                        // scan, a URL string opens in an ACTION_VIEW intent, and a return-result
                        // message closes the screen.
                        case R.id.decode_succeeded:
                            handleDecodeSuccess((Result) message.obj);
                            break;
                        case R.id.launch_product_query:
                            Log.d(TAG, "Got product query message");
                            String url = (String) message.obj;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            break;
                        case R.id.return_scan_result:
                            Log.d(TAG, "Got return scan result message");
                            ScanActivity.this.finish();
                            break;
                    }
                }
            });
        }
    }

    public void refreshViewfinder() {
        viewfinderView.refresh();
    }

    private static final String TAG = ScanActivity.class.getSimpleName();

    private void initBeepSound() {
        // Builds the player once: it runs on the music stream at volume 0.10 and rewinds after
        // each play. If loading the raw beep fails, beepPlayer stays null and a later resume tries
        // again.
        if (playBeep && beepPlayer == null) {
            // Also makes the hardware volume keys adjust the music stream while this screen is in
            // front.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(beepCompletionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                beepPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                beepPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer = null;
            }
        }
    }

    private static final float BEEP_VOLUME = 0.10f;

    private void playBeepSound() {
        soundPool.play(1, 1, 1, 0, 0, 1);
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding to 0 lets the same prepared player be started again for the next beep.
            mediaPlayer.seekTo(0);
        }
    };

    private SensorEventListener lightSensorListener;
    private SensorManager sensorManager;

    @SuppressLint("WrongConstant")
    private void registerLightSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        sensorManager.registerListener(lightSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    {
        lightSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                Log.e("当前光照强度", event.values[0] + "勒克斯");
                float lux = event.values[0];
                try {
                    // At 8 lux or less the flashlight control shows; above that it is hidden. For
                    // example, 5 lux shows it and 20 lux hides it. Exceptions from the view update
                    // are swallowed.
                    setLightLayoutVisible(lux <= 8 ? true : false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {

            }
        };
    }

    private void setLightLayoutVisible(boolean visible) {
        ViewUtils3.setVisibleOrInvisible(lightLl, visible);
    }

    /**
     * Switches the torch through CameraManager, then swaps the label and icon and records the new
     * state in lightOn.
     */
    private void setLightOn(boolean on) {

        CameraManager.get().setFlashlight(on);
        String desc = on ? "轻触关闭" : "轻触开灯";
        lightDescTv.setText(desc);
        int resId = on ? R.mipmap.light_close_11 : R.mipmap.light_open;
        openLightIv.setImageDrawable(ContextCompat.getDrawable(this, resId));
        lightOn = on;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When granted, the image picker opens and its result returns through onActivityResult as
        // REQUEST_PICK_IMAGE. When denied while a storage rationale is due, a dialog's confirm
        // button requests WRITE_STORAGE again under the same code.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                innerIntent.setType("image/*");
                startActivityForResult(innerIntent, REQUEST_PICK_IMAGE);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(this).setMessage("拒绝该权限将无法使用相册功能").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            ActivityCompat.requestPermissions(ScanActivity.this, new String[]{PermissionUtils2.WRITE_STORAGE}, REQUEST_CAMERA_PERMISSION);
                        }
                    }).setNegativeButton("取消", null).create().show();
                }
            }
        }
    }

    private final static long DEBOUNCE_MS = 200L;
    public static final String CALL_NUMBER = "10010";
    public static final int REQUEST_CODE_A = 0x2711;
    public static final int REQUEST_CAMERA_PERMISSION = 0x2712;
    public static final int REQUEST_CODE_D = 0x2713;
    public static final int REQUEST_CODE_E = 0x2714;
    public static final int REQUEST_CODE_F = 0x2712;
    public final int REQUEST_CODE_G = REQUEST_CODE_A;
    private ScanActivity activity;

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(context, R.color.color_ffd169);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_new;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}
