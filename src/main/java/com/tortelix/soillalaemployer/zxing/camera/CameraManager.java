/*
 * Process-wide holder of the camera used for scanning. init must run once before get returns
 * anything; callers then call openDriver and startPreview and request one frame or one focus cycle
 * at a time, each result arriving as a Message on the Handler passed in. It also derives a
 * centered square scan area on screen, maps it into preview-frame coordinates, and turns a frame
 * into a luminance source cropped to that area, rotating the frame first in portrait. closeDriver
 * releases the camera and drops the cached rectangles.
 */
package com.tortelix.soillalaemployer.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * 扫码相机管理：单例，持有相机、预览尺寸与取景框。
 * 预览帧和自动对焦结果以 Message 的形式发给调用方给出的 Handler。
 */
public final class CameraManager {

    /**
     * Smallest side of the scan square in pixels, used when three-fifths of the short screen side
     * falls below it.
     */
    private static final int MIN_FRAME_SIZE = 240;
    /**
     * Delay before a focus result is delivered, which sets the pace of the repeated focus loop.
     */
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private boolean previewing;
    private Point screenResolution;
    private Point previewResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;

    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    public static void init(Context context) {
        // Keeps the application context so the singleton does not hold on to the Activity that
        // first called init; later calls do nothing.
        if (cameraManager == null) {
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        // Returns null until init has run.
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
    }

    /**
     * 打开相机并把预览画面输出到 holder。
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while a camera is open does nothing, so the preview holder is not
        // switched.
        if (camera == null) {
            camera = Camera.open();
            // Camera.open returns null when the device has no back-facing camera.
            if (camera == null) {
                throw new IOException("camera not available");
            }
            camera.setPreviewDisplay(holder);
            configure(camera);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            // Only the rectangles are cleared and rebuilt on the next use; the screen size and
            // preview size stay cached.
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        // The previewing flag guards against starting twice, and frame and focus requests are
        // refused while it is false.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            // Clearing the handlers makes a frame or focus callback still in flight drop its
            // result instead of messaging a stopped caller.
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * 下一帧预览数据作为 message（obj 为 byte[]，arg1/arg2 为宽高）发给 handler。
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            // Only the latest handler is kept, because the callback reads this field when the
            // frame arrives.
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Handler target = previewHandler;
                    Point size = previewResolution;
                    if (target != null && size != null) {
                        // arg1 and arg2 carry the preview size chosen in configure, for example
                        // 1920 and 1080, not the screen size.
                        target.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
                        // Cleared after one delivery, matching the one-shot callback.
                        previewHandler = null;
                    }
                }
            });
        }
    }

    /**
     * 对焦完成后隔一段时间把 message 发给 handler，由它再次请求对焦。
     */
    public void requestAutoFocus(Handler handler, int message) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = message;
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera cam) {
                        Handler target = autoFocusHandler;
                        if (target != null) {
                            // obj is the boxed success flag and the message arrives 1500 ms later,
                            // so a receiver that re-requests focus gets about one attempt per 1.5
                            // s plus focus time.
                            target.sendMessageDelayed(target.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                            autoFocusHandler = null;
                        }
                    }
                });
            } catch (RuntimeException e) {
                // 部分设备不支持自动对焦
            }
        }
    }

    /**
     * 开关闪光灯
     */
    public void setFlashlight(boolean on) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Modes the device does not list are skipped silently, and so is a null list from a camera
        // without flash.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * 屏幕上的取景框（居中的正方形）
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            Point screen = getScreenResolution();
            // Example for a 1080x1920 screen: size = 1080*3/5 = 648, left = (1080-648)/2 = 216,
            // top = (1920-648)/3 = 424, giving (216, 424, 864, 1072). A 320x480 screen gives 192,
            // which is raised to 240.
            int size = Math.min(screen.x, screen.y) * 3 / 5;
            if (size < MIN_FRAME_SIZE) {
                size = Math.min(MIN_FRAME_SIZE, Math.min(screen.x, screen.y));
            }
            int left = (screen.x - size) / 2;
            // Dividing the spare height by 3 instead of 2 places the square above the vertical
            // center.
            int top = (screen.y - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 取景框换算到预览帧坐标（竖屏时预览帧是横向的）
     */
    public Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            // Copies the rectangle so the cached screen rectangle is not scaled in place.
            Rect rect = new Rect(getFramingRect());
            Point screen = getScreenResolution();
            // Falls back to the screen size when configure has not set a preview size yet.
            Point preview = previewResolution != null ? previewResolution : screen;
            // In portrait the rotated frame from buildLuminanceSource has preview.y columns and
            // preview.x rows, so x scales by preview.y and y by preview.x; multiplying before
            // dividing keeps integer precision. Example: a 1080x1920 screen and a 1280x720 preview
            // turn (216, 424, 864, 1072) into (144, 282, 576, 714).
            boolean portrait = screen.x < screen.y;
            if (portrait) {
                rect.left = rect.left * preview.y / screen.x;
                rect.right = rect.right * preview.y / screen.x;
                rect.top = rect.top * preview.x / screen.y;
                rect.bottom = rect.bottom * preview.x / screen.y;
            } else {
                rect.left = rect.left * preview.x / screen.x;
                rect.right = rect.right * preview.x / screen.x;
                rect.top = rect.top * preview.y / screen.y;
                rect.bottom = rect.bottom * preview.y / screen.y;
            }
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * 由一帧预览数据生成只含取景框部分的亮度源
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Point screen = getScreenResolution();
        // Rotates only in portrait and only when the frame is wider than tall, which is the layout
        // the scaling in getFramingRectInPreview assumes.
        if (screen.x < screen.y && width > height) {
            // 竖屏：预览帧顺时针旋转 90 度后再裁剪
            byte[] rotated = new byte[width * height];
            // Only the first width*height luminance bytes are rotated; any bytes after them in the
            // frame are left out, and the source built below reads luminance only.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Source pixel (x, y) lands at row x, column height-1-y of the rotated image,
                    // a clockwise turn; with width 4 and height 2, pixel (0, 0) goes to index 1
                    // and pixel (0, 1) to index 0.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        Rect rect = getFramingRectInPreview();
        // Clamping keeps the crop inside the frame: with width 1080, rect.left 600 and a rect
        // width of 648, w becomes 480.
        int left = Math.max(0, Math.min(rect.left, width - 1));
        int top = Math.max(0, Math.min(rect.top, height - 1));
        int w = Math.min(rect.width(), width - left);
        int h = Math.min(rect.height(), height - top);
        // If the clamped crop is empty, the whole frame is decoded instead.
        if (w <= 0 || h <= 0) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        return new PlanarYUVLuminanceSource(data, width, height, left, top, w, h, false);
    }

    private Point getScreenResolution() {
        // Read once and cached, so a later rotation or size change is not picked up.
        if (screenResolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
        }
        return screenResolution;
    }

    private void configure(Camera cam) {
        Camera.Parameters parameters = cam.getParameters();
        Point screen = getScreenResolution();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            // 取与屏幕（横向）面积最接近的预览尺寸
            long target = (long) Math.max(screen.x, screen.y) * Math.min(screen.x, screen.y);
            // The target is long side times short side, so aspect ratio is ignored and only area
            // is compared. For a 1080x1920 screen the target is 2,073,600, and 1920x1080 wins with
            // difference 0 over 1280x720 with difference 1,152,000; the strict comparison keeps
            // the earlier size on a tie.
            long bestDiff = Long.MAX_VALUE;
            for (Camera.Size size : sizes) {
                long diff = Math.abs((long) size.width * size.height - target);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            previewResolution = new Point(best.width, best.height);
        } else {
            // Without a supported size list, the current preview size is used, or failing that the
            // screen size in landscape order.
            Camera.Size current = parameters.getPreviewSize();
            previewResolution = current != null ? new Point(current.width, current.height)
                    : new Point(Math.max(screen.x, screen.y), Math.min(screen.x, screen.y));
        }
        try {
            // If the camera rejects the parameters, the exception is ignored and the camera keeps
            // its defaults.
            cam.setParameters(parameters);
        } catch (RuntimeException e) {
            // 保持相机默认参数
        }
        if (screen.x < screen.y) {
            // This turns only the on-screen preview; frame data still arrives unrotated, which is
            // why buildLuminanceSource rotates it.
            cam.setDisplayOrientation(90);
        }
    }
}
