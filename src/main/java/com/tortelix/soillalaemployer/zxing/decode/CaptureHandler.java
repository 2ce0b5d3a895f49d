/*
 * Runs the scan loop across the main thread, a dedicated decode thread and CameraManager.
 * restartPreview asks the camera for one frame addressed to the decode thread, and decoding posts
 * success or failure back here. Failure asks for the next frame; success stops the loop and passes
 * the Result on. A parallel focus loop re-requests auto focus each time its delayed message
 * returns, and the state field decides whether either loop continues.
 */
package com.tortelix.soillalaemployer.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.zxing.camera.CameraManager;
import com.tortelix.soillalaemployer.zxing.view.ViewfinderView;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * 扫码流程控制：在主线程创建，取预览帧交给解码线程，解码成功后以
 * what = R.id.decode_succeeded、obj = Result 的 Message 通知 OnMessageListener。
 */
public final class CaptureHandler extends Handler {

    /**
     * Private codes that only need to differ from one another, since each handler checks what
     * against this set.
     */
    private static final int MSG_DECODE = 0x7e000001;
    private static final int MSG_DECODE_SUCCEEDED = 0x7e000002;
    private static final int MSG_DECODE_FAILED = 0x7e000003;
    private static final int MSG_AUTO_FOCUS = 0x7e000004;
    private static final int MSG_QUIT = 0x7e000005;

    /**
     * PREVIEW keeps both loops running, SUCCESS pauses them after a result until restartPreview,
     * and DONE also discards late results.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ViewfinderView viewfinderView;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;
    private OnMessageListener onMessageListener;

    public CaptureHandler(Vector<BarcodeFormat> decodeFormats, String characterSet, ViewfinderView viewfinderView) {
        // Bound to the main looper, so handleMessage, state changes and the listener all run on
        // the main thread.
        super(Looper.getMainLooper());
        this.viewfinderView = viewfinderView;
        // The one reader is used only from the decode thread, so no two threads use it at the same
        // time.
        final MultiFormatReader reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> formats = decodeFormats;
        // A null or empty format list falls back to this default set of two 2D formats and six
        // linear ones.
        if (formats == null || formats.isEmpty()) {
            formats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                    BarcodeFormat.UPC_A, BarcodeFormat.UPC_E);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);

        decodeThread = new HandlerThread("zxing-decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == MSG_DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == MSG_QUIT) {
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                }
            }
        };
        // Starting from SUCCESS lets restartPreview pass its state != PREVIEW check and start both
        // loops. CameraManager.init must have run, since get() returns null before it, and frame
        // requests are ignored unless the camera is open.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreview();
    }

    public void setOnMessageListener(OnMessageListener onMessageListener) {
        this.onMessageListener = onMessageListener;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == MSG_AUTO_FOCUS) {
            // Focus stops repeating once the state leaves PREVIEW.
            if (state == State.PREVIEW) {
                CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
            }
        } else if (message.what == MSG_DECODE_SUCCEEDED) {
            // A result that was still decoding when stopDecode ran is dropped here.
            if (state == State.DONE) {
                return;
            }
            // Setting SUCCESS halts both loops until the caller calls restartPreview.
            state = State.SUCCESS;
            dispatch(R.id.decode_succeeded, message.obj);
        } else if (message.what == MSG_DECODE_FAILED) {
            if (state == State.PREVIEW) {
                // A failure just asks for the next frame, so decoding continues frame by frame
                // while in PREVIEW.
                CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
            }
        }
    }

    /**
     * 上一次解码成功或 stopDecode 后重新开始取帧解码
     */
    public void restartPreview() {
        if (state != State.PREVIEW) {
            state = State.PREVIEW;
            // Frame requests go to decodeHandler so the bytes arrive on the decode thread, while
            // focus results come back to this handler.
            CameraManager.get().requestPreviewFrame(decodeHandler, MSG_DECODE);
            CameraManager.get().requestAutoFocus(this, MSG_AUTO_FOCUS);
            if (viewfinderView != null) {
                viewfinderView.refresh();
            }
        }
    }

    /**
     * 停止解码，预览画面保留
     */
    public void stopDecode() {
        state = State.DONE;
        // Queued results and pending decode requests are removed; a decode already running can
        // still post its result, and DONE makes that result ignored.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
        decodeHandler.removeMessages(MSG_DECODE);
    }

    /**
     * 停止预览和解码线程，不等待解码线程结束
     */
    public void quit() {
        stopDecode();
        CameraManager.get().stopPreview();
        // MSG_QUIT is handled after any decode messages already queued, then stops the decode
        // looper.
        decodeHandler.sendEmptyMessage(MSG_QUIT);
        removeMessages(MSG_AUTO_FOCUS);
    }

    /**
     * 停止预览并等待解码线程结束
     */
    public void quitSynchronously() {
        quit();
        try {
            // Waits at most 500 ms; on interrupt the flag is restored rather than swallowed.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Results posted during the wait are removed again.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result rawResult = null;
        // A null frame counts as a failure, so the frame loop still continues.
        if (data != null) {
            PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(data, width, height);
            try {
                rawResult = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // 本帧未识别到条码
            } finally {
                // Reset in finally so reader state from this frame does not carry into the next,
                // whether or not it decoded.
                reader.reset();
            }
        }
        if (rawResult != null) {
            // obtainMessage on this handler posts the result to the main thread.
            obtainMessage(MSG_DECODE_SUCCEEDED, rawResult).sendToTarget();
        } else {
            obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }

    private void dispatch(int what, Object obj) {
        if (onMessageListener != null) {
            // The result is re-sent as a pooled Message with what = R.id.decode_succeeded; without
            // a listener it is dropped.
            Message message = Message.obtain();
            message.what = what;
            message.obj = obj;
            onMessageListener.onMessage(message);
        }
    }

    public interface OnMessageListener {
        void onMessage(Message message);
    }
}
