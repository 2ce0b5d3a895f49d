/*
 * Wraps a legacy android.hardware.Camera in a SurfaceView: the camera opens when the surface is
 * created, configureCamera picks preview and picture sizes close to the screen's aspect ratio,
 * starts the preview and reports the chosen sizes through CameraSizeListener, and every preview
 * frame is forwarded to PreviewFrameListener. Zoom, flash, picture taking and preview resumption
 * all act on the camera opened here, so they expect surfaceCreated or resumePreview to have run
 * first. When only FOCUS_MODE_AUTO is available, a timer restarts autofocus every 2500 ms, and
 * pictureFocusPending, checked under the view's monitor, keeps that timer away from the focus run
 * that precedes a picture. surfaceDestroyed stops the timer and releases the camera.
 */
package com.minovel.plate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommonCameraView extends SurfaceView implements Camera.PreviewCallback,SurfaceHolder.Callback{
    private Activity activity;
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Read and written only by setSeekNumber; every other method fetches its own local copy of the
     * parameters.
     */
    private Camera.Parameters parameters;
    private final String TAG = "CommonCameraView";

    /**
     * Small, medium and large picture candidates filled by configureCamera from pickPictureSizes;
     * sizeLevel decides which one becomes pictureWidth and pictureHeight.
     */
    private Camera.Size pictureSizeSmall;
    private Camera.Size pictureSizeMedium;
    private Camera.Size pictureSizeLarge;
    /**
     * Stay 0 until configureCamera picks a preview size; a zero width or height makes
     * configureCamera keep the camera's current preview size instead.
     */
    private int previewWidth;
    private int previewHeight;
    private int pictureWidth;
    private int pictureHeight;
    /**
     * Used only to compute the target aspect ratio in pickPreviewSizes and pickPictureSizes.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Values for sizeLevel: HIGH selects the large picture and a preview height between 900 and
     * 1300, MEDIUM and LOW select the medium or small picture and a preview height between 600 and
     * 900.
     */
    public static final int SIZE_LEVEL_HIGH = 111;
    public static final int SIZE_LEVEL_MEDIUM = 222;
    public static final int SIZE_LEVEL_LOW = 333;
    private int sizeLevel;
    public PreviewFrameListener previewFrameListener;
    /**
     * Indexed by setFlashMode, so mode must be 0 to 3: 0 auto, 1 on, 2 off, 3 torch.
     */
    private String[] flashModes = new String[]{ Camera.Parameters.FLASH_MODE_AUTO,
                                                Camera.Parameters.FLASH_MODE_ON,
                                                Camera.Parameters.FLASH_MODE_OFF,
                                                Camera.Parameters.FLASH_MODE_TORCH };
    private boolean shutterEnabled = false;
    /**
     * Set only in configureCamera, when continuous-picture focus is missing but auto focus exists;
     * it switches on the periodic autofocus timer.
     */
    private boolean autoFocusEnabled = false;
    /**
     * A cancelled Timer cannot schedule again, which is why configureCamera replaces this instance
     * before scheduling.
     */
    private Timer autoFocusTimer = new Timer();
    /**
     * Set by setTakePicture before its autoFocus call and cleared in that callback or in
     * surfaceDestroyed; while true the timer task skips its cycle, so cancelAutoFocus cannot abort
     * the focus that triggers the picture.
     */
    private volatile boolean pictureFocusPending = false;
    /**
     * Plays a beep on the system stream at shutter time; passed to takePicture only when
     * shutterEnabled is true.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_SYSTEM, 0);
            tg.startTone(ToneGenerator.TONE_PROP_BEEP);
        }
    };
    public CameraSizeListener cameraSizeListener;
    /**
     * The context is cast to Activity, so anything else throws ClassCastException; the camera is
     * not opened here but in surfaceCreated, through the callback registered below.
     */
    public CommonCameraView(Context context,int screenWidth, int screenHeight,int sizeLevel) {
        super(context);
        activity = (Activity) context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.sizeLevel = sizeLevel;
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // resumePreview may already have opened the camera, so it is opened only when the field is
        // null.
        if (camera == null) {
            try {
                camera = Camera.open();
                camera.setPreviewDisplay(surfaceHolder);
            }
            catch (Exception e){
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                if (cameraSizeListener != null) {
                    cameraSizeListener.onCameraSize(null);
                }
                Log.e(TAG,"提示相机权限为打开");
                return;
            }
        }
        configureCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The timer is cancelled before release so its thread stops issuing focus calls on this
        // camera.
        autoFocusTimer.cancel();
        pictureFocusPending = false;
        if (camera != null) {
            // The frame callback is cleared before stopping and releasing, so no further frames
            // reach onPreviewFrame.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Candidates arrive widest first; at HIGH the first one with height in (900, 1300) wins,
     * otherwise the loop keeps overwriting and ends on the narrowest. Example: heights 1080 and
     * 720 give 1080 at HIGH and 720 at other levels, while heights 1440 and 1200 give 1200 at any
     * level.
     */
    public void configureCamera() {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        List<Camera.Size> choicePreviewSizes = pickPreviewSizes(previewSizes,screenWidth,screenHeight);
        if (choicePreviewSizes != null && choicePreviewSizes.size() > 0) {
            if(choicePreviewSizes.size() > 1){
                for (Camera.Size previewSize : choicePreviewSizes) {
                    if (sizeLevel==SIZE_LEVEL_HIGH){
                        if(previewSize.height>900 && previewSize.height<1300){
                            previewWidth=previewSize.width;
                            previewHeight=previewSize.height;
                            break;
                        }
                        else {
                            previewWidth=previewSize.width;
                            previewHeight=previewSize.height;
                        }
                    }else {
                        if(previewSize.height>600 && previewSize.height<900) {
                            previewWidth = previewSize.width;
                            previewHeight = previewSize.height;
                            break;
                        }
                        else {
                            previewWidth=previewSize.width;
                            previewHeight=previewSize.height;
                        }
                    }
                }
            }else {
                previewWidth = choicePreviewSizes.get(0).width;
                previewHeight = choicePreviewSizes.get(0).height;
            }
        }

        List<Camera.Size> choicePictureSizes = pickPictureSizes(pictureSizes,screenWidth,screenHeight);

        // Tiers by count: one candidate fills all three, two give large=first and
        // medium=small=second, three map in order; with more than three, each tier takes the first
        // (widest) size whose height lies in its band.
        if (choicePictureSizes!=null && choicePictureSizes.size()>0){
            if (choicePictureSizes.size()==1){
                pictureSizeLarge=choicePictureSizes.get(0);
                pictureSizeMedium=choicePictureSizes.get(0);
                pictureSizeSmall=choicePictureSizes.get(0);
            }else if (choicePictureSizes.size()==2){
                pictureSizeLarge=choicePictureSizes.get(0);
                pictureSizeMedium=choicePictureSizes.get(1);
                pictureSizeSmall=choicePictureSizes.get(1);
            }else if (choicePictureSizes.size()==3){
                pictureSizeLarge=choicePictureSizes.get(0);
                pictureSizeMedium=choicePictureSizes.get(1);
                pictureSizeSmall=choicePictureSizes.get(2);
            }else if (choicePictureSizes.size()>3){
                for (Camera.Size pictureSize : choicePictureSizes) {
                    // Bands are open intervals: large 3000–4000, medium 2000–3000, small
                    // 1000–2000, so a height of exactly 3000 or 2000 matches none.
                    if (pictureSize.height>3000 && pictureSize.height<4000){
                        if (pictureSizeLarge==null){
                            pictureSizeLarge=pictureSize;
                        }
                        continue;
                    }

                    if (pictureSize.height>2000 && pictureSize.height<3000){
                        if (pictureSizeMedium==null){
                            pictureSizeMedium=pictureSize;
                        }
                        continue;
                    }

                    if (pictureSize.height>1000 && pictureSize.height<2000){
                        if (pictureSizeSmall==null){
                            pictureSizeSmall=pictureSize;
                        }
                    }
                }

                // Without a large band match, large takes the widest size and medium the second
                // widest, replacing any medium band match.
                if (pictureSizeLarge==null){
                    pictureSizeLarge=choicePictureSizes.get(0);
                    pictureSizeMedium=choicePictureSizes.get(1);
                }

                if (pictureSizeMedium==null){
                    // Fallback medium index is (n+1)/2 truncated; with 5 candidates, (5+1)*0.5 = 3
                    // picks the fourth widest.
                    pictureSizeMedium=choicePictureSizes.get((int)((choicePictureSizes.size()+1)*0.5));
                }

                if (pictureSizeSmall==null) {
                    // Fallback small is the narrowest candidate, the last in the sorted list.
                    pictureSizeSmall = choicePictureSizes.get(choicePictureSizes.size() - 1);
                }
            }

            switch (sizeLevel){
                case SIZE_LEVEL_HIGH:
                    pictureWidth =  pictureSizeLarge.width;
                    pictureHeight = pictureSizeLarge.height;
                    break;
                case SIZE_LEVEL_MEDIUM:
                    pictureWidth =  pictureSizeMedium.width;
                    pictureHeight = pictureSizeMedium.height;
                    break;
                case SIZE_LEVEL_LOW:
                    pictureWidth =  pictureSizeSmall.width;
                    pictureHeight = pictureSizeSmall.height;
                    break;
            }
            // When no preview candidate was chosen, the camera's current preview size is read back
            // so the listener still receives real dimensions.
            if (previewWidth > 0 && previewHeight > 0) {
                parameters.setPreviewSize(previewWidth, previewHeight);
            } else {
                previewWidth = parameters.getPreviewSize().width;
                previewHeight = parameters.getPreviewSize().height;
            }
            parameters.setPictureSize(pictureWidth, pictureHeight);
        }

        parameters.setPictureFormat(ImageFormat.JPEG);
        Log.e("previewSize", "preWidth:"+previewWidth+
                ",preHeight:"+previewHeight);
        Log.e("pictureSize", "pictureWidth:"+pictureWidth+
                ",pictureHeight:"+pictureHeight);

        // Continuous-picture focus is preferred; plain auto focus needs the periodic timer below;
        // with neither, the focus mode is left as it is.
        List<String> focusModes = parameters.getSupportedFocusModes();
        if(focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }else if(focusModes.contains( Camera.Parameters.FOCUS_MODE_AUTO)) {
            autoFocusEnabled = true;
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        // Orientation, frame callback and parameters are all set before startPreview, so the
        // chosen preview size is in effect when frames start.
        int rotateDegree = getPreviewRotateDegree();
        camera.setDisplayOrientation(rotateDegree);
        camera.setPreviewCallback(this);
        camera.setParameters(parameters);
        camera.startPreview();
        if (cameraSizeListener != null) {
            // Order is preview width, preview height, picture width, picture height;
            // PlateScanActivity reads only the first two.
            int[] data = {previewWidth,previewHeight,pictureWidth,pictureHeight};
            cameraSizeListener.onCameraSize(data);
        }
        if(autoFocusEnabled) {
            // Every 2500 ms from now, unless a picture's focus is pending, cancel and restart one
            // autofocus cycle. RuntimeException is
            // caught because this runs on the timer thread, and the camera can be stopped or
            // released between the null check and the call.
            autoFocusTimer.cancel();
            // Cancelling the old timer first keeps repeated configureCamera calls from running two
            // schedules at once.
            autoFocusTimer = new Timer();
            autoFocusTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Shares the view's monitor with setTakePicture, so the pending check and the
                    // focus restart cannot interleave with the start of a picture's focus.
                    synchronized (CommonCameraView.this) {
                        if (camera != null && !pictureFocusPending) {
                            try {
                                camera.cancelAutoFocus();
                                camera.autoFocus(null);
                            }catch(RuntimeException e){
                                Log.e(TAG,"对焦异常！");
                            }
                        }
                    }
                }
            }, 0, 2500);
        }
    }

    /**
     * Combines the display rotation, converted to degrees, with the sensor orientation reported by
     * getCameraInfo to get the angle for setDisplayOrientation.
     */
    private int getPreviewRotateDegree() {
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getOrientation();
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, info);
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
            // Example for the back camera: sensor orientation 90 with display ROTATION_0 gives (90
            // - 0 + 360) % 360 = 90; with ROTATION_90 it gives 0.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Maps number 0..20 linearly onto 0..getMaxZoom(), multiplying before the integer division;
     * with maxZoom 60, number 10 gives 30 and number 20 gives 60. The camera must already be open.
     */
    public void setSeekNumber(int number) {
        parameters = camera.getParameters();
        if (parameters != null) {
            int zoom = number * parameters.getMaxZoom() / 20;
            Log.e("" + number, "" + zoom);
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    public void setOnShutter(boolean enabled) {
        shutterEnabled = enabled;
    }

    /**
     * Switches to FOCUS_MODE_AUTO when supported, because the picture is taken from an autoFocus
     * callback; if focus fails, no picture is taken and pictureCallback is never called. On models
     * whose Build.MODEL contains "MI" the focus step is skipped and the picture is taken at once.
     */
    public void setTakePicture(final Camera.PictureCallback pictureCallback) {
        if(camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if( focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            if(!getSystemModel().contains("MI")) {
                synchronized (this) {
                    // Set inside the lock before autoFocus starts, so the timer task cannot cancel
                    // this focus run.
                    pictureFocusPending = true;
                    camera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean result, Camera camera) {
                            // Cleared whatever the focus result, so the periodic refocus resumes
                            // even when no picture follows.
                            pictureFocusPending = false;
                            if(result) {
                                CommonCameraView.this.camera.takePicture(shutterEnabled?shutterCallback:null, null, pictureCallback);
                            }
                        }
                    });
                }
            }else{
                camera.takePicture(shutterEnabled?shutterCallback:null, null, pictureCallback);
            }
        }
    }

    public String getSystemModel() {
        return Build.MODEL;
    }
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (previewFrameListener != null) {
            previewFrameListener.onFrame(data);
        }
    }

    public interface PreviewFrameListener {
        public void onFrame(byte[] data);
    }

    public void setOnPreviewFrameListener(PreviewFrameListener previewFrameListener) {
        this.previewFrameListener = previewFrameListener;
    }

    /**
     * With the camera still open, restarts the preview, restores continuous focus when supported
     * and re-registers this view for frames; with the camera released, reopens and configures it
     * just as surfaceCreated does, including the null notification on failure.
     */
    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
            Camera.Parameters parameters=camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if(focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)){
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            camera.setPreviewCallback(this);
        }else {
            try {
                surfaceHolder = this.getHolder();
                surfaceHolder.addCallback(this);
                camera = Camera.open();
                camera.setPreviewDisplay(surfaceHolder);
            }
            catch (Exception e){
                e.printStackTrace();
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                if (cameraSizeListener != null) {
                    cameraSizeListener.onCameraSize(null);
                }
                Log.e(TAG,"提示相机权限为打开");
                return;
            }
            configureCamera();
        }
    }

    /**
     * Returns false and leaves the camera unchanged when the device reports no flash feature;
     * otherwise applies flashModes[mode].
     */
    public boolean setFlashMode(int mode) {
        Camera.Parameters parameters = camera.getParameters();
        if(getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            parameters.setFlashMode(flashModes[mode]);
            camera.setParameters(parameters);
            return true;
        }
        return false;
    }

    /**
     * Receives the four sizes from configureCamera, or null when the camera could not be opened.
     */
    public interface CameraSizeListener{
        public void onCameraSize(int[] size);
    }

    public void setOnCameraSizeListener(CameraSizeListener cameraSizeListener) {
        this.cameraSizeListener = cameraSizeListener;
    }

    /**
     * The target is the layout's short side over its long side; the first pass finds the smallest
     * ratio difference among sizes at least 700 tall, the second keeps every such size within that
     * difference plus 0.001. Example for 1080x1920: target 0.5625, 1920x1080 and 1280x720 match
     * exactly, 1440x1080 (0.75) is dropped. No size at least 700 tall gives an empty list.
     */
    public List<Camera.Size> pickPreviewSizes(List<Camera.Size> supportedSizeList, int layoutWidth, int layoutHeight) {
        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>();
        double targetRatio = (double) layoutWidth / layoutHeight;
        if (targetRatio > 1.0) {
            targetRatio = (double) layoutHeight / layoutWidth;
        }
        double diffRatio = 1;
        for (Camera.Size size : supportedSizeList) {
            double ratio = (double) size.height / size.width;
            if (size.height >= 700 && Math.abs(ratio - targetRatio) < diffRatio) {
                diffRatio = Math.abs(ratio - targetRatio);
            }
        }
        for (Camera.Size size : supportedSizeList) {
            double ratio = (double) size.height / size.width;
            if (size.height >= 700 && Math.abs(ratio - targetRatio) < diffRatio + 0.001) {
                sortedSizes.add(size);
            }
        }

        // widest first
        Collections.sort(sortedSizes, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
            }

            public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
                return lhs.width < rhs.width ? 1 : -1;
            }
        });

        return sortedSizes;
    }

    /**
     * Same selection as pickPreviewSizes with a minimum height of 1000; for a 16:9 screen,
     * 4000x2250 (0.5625) is kept and 4000x3000 (0.75, difference 0.1875) is dropped.
     */
    public List<Camera.Size> pickPictureSizes(List<Camera.Size> supportedSizeList, int layoutWidth, int layoutHeight) {
        List<Camera.Size> sortedSizes = new ArrayList<Camera.Size>();
        double targetRatio = (double) layoutWidth / layoutHeight;
        if (targetRatio > 1.0) {
            targetRatio = (double) layoutHeight / layoutWidth;
        }
        double diffRatio = 1;
        for (Camera.Size size : supportedSizeList) {
            double ratio = (double) size.height / size.width;
            if (size.height >= 1000 && Math.abs(ratio - targetRatio) < diffRatio) {
                diffRatio = Math.abs(ratio - targetRatio);
            }
        }
        for (Camera.Size size : supportedSizeList) {
            double ratio = (double) size.height / size.width;
            if (size.height >= 1000 && Math.abs(ratio - targetRatio) < diffRatio + 0.001) {
                sortedSizes.add(size);
            }
        }

        // widest first
        Collections.sort(sortedSizes, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
            }

            public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
                return lhs.width < rhs.width ? 1 : -1;
            }
        });

        return sortedSizes;
    }

}
