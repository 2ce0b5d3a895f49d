/*
 * Scan screen: onCreate places a CommonCameraView at the low size level, lays out the overlay and
 * sets the recognition region once the camera reports its preview size; onStart initialises
 * PlateAPI. Frames pass one at a time to a single-thread executor: a failed recognition re-enables
 * scanning, a success vibrates, collects plate number and colour, optionally saves images, opens
 * ScanCarResultActivity with the number and finishes. onDestroy queues the engine release behind
 * any pending recognition.
 */
package com.minovel.plate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCarResultActivity;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PlateScanActivity extends Activity implements View.OnClickListener, CommonCameraView.PreviewFrameListener {
    private CommonCameraView cameraView;
    private ImageButton backButton;
    private TextView cueText;
    private FrameLayout previewContainer;

    private ImageView flashIcon;
    private LinearLayout flashLayout;
    private TextView zoomText;
    private SeekBar zoomSeekBar;
    private double zoomBase = 1.0;

    private ImageView scanLine;
    private int screenWidth;
    private int screenHeight;
    private int previewWidth;
    private int previewHeight;
    private boolean flashOn = false;
    /**
     * Cleared in onFrame before a frame is queued, so at most one frame is recognised at a time;
     * recognizePlate sets it again only on failure, so scanning stops after a success.
     */
    private boolean scanEnabled = true;
    
    private PlateAPI plateApi;
	private int[] plateRoi;
	/**
	 * The buffer and its length are both passed to RecognizePlateNV21.
	 */
	private int resultBufferSize = 256;
	private char[] resultBuffer = new char[resultBufferSize];
	private int[] plateOutBuffer = new int[144000];

    /**
     * One worker thread and an unbounded queue run tasks in submission order, which onDestroy
     * relies on to release the engine last.
     */
    private ThreadPoolExecutor recognizeExecutor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    
   @Override
   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//先保持屏幕唤醒
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.etop_activity_plate_scan);
		// Screen size feeds the camera view's aspect-ratio choice and the overlay margins in
		// bindViews.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		//创建图片存储目录
		File file = new File(PlateConfig.IMAGE_DIR);
		// recognizePlate saves images only when this directory exists.
		if (!file.exists() || !file.isDirectory()) file.mkdirs();
		previewContainer = (FrameLayout) findViewById(R.id.aps_frame_layout);
		cameraView = new CommonCameraView(this, screenWidth, screenHeight, CommonCameraView.SIZE_LEVEL_LOW);
		previewContainer.addView(cameraView);
		bindViews();
		//设置预览事件
		cameraView.setOnPreviewFrameListener(this);
		cameraView.setOnCameraSizeListener(new CommonCameraView.CameraSizeListener() {
			@Override
			public void onCameraSize(int[] size) {
				// Null means the camera could not be opened; otherwise the preview size is what
				// recognition and the region use.
				if (size != null) {
					previewWidth = size[0];
					previewHeight = size[1];
					updateRoi();//设置感兴趣区域
				}else{
					cueText.setText("请开启相机权限！");
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		//调用车牌识别引擎初始化接口
		plateApi = PlateAPI.getInstance();
		// Runs on every onStart; after one success init returns 0 straight away. A non-zero code
		// is shown with the message from PlateConfig.getErrorInfo.
		int result = plateApi.init(this,"6994EC56A7D667003A08.lic",3);
		if(result != 0){
			cueText.setText("授权激活失败，ErrorCode:"+result+"\r\n错误信息："+PlateConfig.getErrorInfo(result));
		}
	}

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_ib_left:
                this.finish();
                break;
            case R.id.aps_ll_flashlight: //闪光灯
                flashOn = !flashOn;
                // 3 and 2 index torch and off in CommonCameraView's flashModes.
                if (cameraView.setFlashMode(flashOn ? 3 : 2)) {
                    flashIcon.setBackgroundResource(flashOn ? R.mipmap.etop_flash_light_on : R.mipmap.etop_flash_light);
                } else {
                    Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    //每一帧会执行的动作的
    @Override
    public void onFrame(final byte[] frame) {
        // Frames that arrive while a recognition is queued or running are dropped.
        if (scanEnabled) {
        	scanEnabled = false;
            recognizeExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (this) {
                    	recognizePlate(frame);
                    }
                }
            });
        }
    }

    private void recognizePlate(byte[] data){//进行识别的动作
        if (plateApi != null) {
        	// The frame is read with the preview size the camera listener reported.
        	int result = plateApi.RecognizePlateNV21(data,1,previewWidth, previewHeight,resultBuffer,resultBufferSize,plateOutBuffer);
        	if(result == 0){
        		//成功识别
        		scanEnabled = false;
        		 Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                 vibrator.vibrate(50);	
                 //获取结果
                 JSONObject json = new JSONObject();
                 try {
					json.put("plateNumber", plateApi.GetRecogResult(0));
					json.put("plateColor", plateApi.GetRecogResult(1));
				} catch (JSONException e) {
					e.printStackTrace();
				}
                 String ret = json.toString();
				 File file = new File(PlateConfig.IMAGE_DIR);
				 if (file.exists() && file.isDirectory()) {
					 // Both images share one timestamp, so a full image and its region image can
					 // be paired by name.
					 long time = System.currentTimeMillis();
					 if(PlateConfig.SAVE_FULL_IMAGE){
						 String bmpPath = PlateConfig.IMAGE_DIR + "Plate_" + time + ".jpg";
						 plateApi.SavePlateImg(bmpPath, 0);
					 }
					 if(PlateConfig.SAVE_ROI_IMAGE){
						 String bmpPath = PlateConfig.IMAGE_DIR + "Plate_ROI_" + time + ".jpg";
						 plateApi.SavePlateImg(bmpPath, 1);
					 }
				 }
				 Log.e("PlateScan", "result " + ret);
				 try {
					 JSONObject jsonObject = new JSONObject(ret);
					 String carNum = jsonObject.getString("plateNumber");
					 Intent intent = new Intent(this, ScanCarResultActivity.class);
					 intent.putExtra("carNum", carNum);
					 startActivity(intent);
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
				 // scanEnabled stays false here, so no further frame is queued before the activity
				 // closes.
				 this.finish();
            } else{
        		//识别失败
        		scanEnabled = true;
        	}
        }
    }
    
    /**
     * The region spans 27% to 65% of the preview width and the full height; for a 1280x720 preview
     * the array is {345, 0, 832, 720}.
     */
    public void updateRoi(){
    	//获取感兴趣区域参数并设置
    	//自定义的取景框大小
		plateRoi = new int[]{(int)(previewWidth*0.27), 0, (int)(previewWidth*0.65), previewHeight};
    	plateApi.ETSetPlateROI(plateRoi, previewWidth, previewHeight);
    }

    private void bindViews() {
        backButton = (ImageButton) findViewById(R.id.title_ib_left);
        cueText = (TextView) findViewById(R.id.aps_tv_cue);
        flashIcon = (ImageView) findViewById(R.id.aps_iv_flashlight);
        flashLayout = (LinearLayout) findViewById(R.id.aps_ll_flashlight);
        scanLine = (ImageView) findViewById(R.id.aps_iv_scanline);
        zoomText = (TextView) findViewById(R.id.aps_tv_roll);
        zoomSeekBar = (SeekBar) findViewById(R.id.aps_seekbar);

        RelativeLayout.LayoutParams cueParams = (RelativeLayout.LayoutParams) cueText.getLayoutParams();
        // Margins are fractions of the screen height, placing the cue text and scan line at 44%
        // and the flash button at 65%.
        cueParams.topMargin = (int) (screenHeight * 0.44);
        cueText.setLayoutParams(cueParams);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) scanLine.getLayoutParams();
        ivParams.topMargin = (int) (screenHeight * 0.44);
        scanLine.setLayoutParams(ivParams);

        RelativeLayout.LayoutParams flashParams = (RelativeLayout.LayoutParams) flashLayout.getLayoutParams();
        flashParams.topMargin = (int) (screenHeight * 0.65);
        flashLayout.setLayoutParams(flashParams);

        // The scan line moves between 18.5% above and 18.5% below its position relative to the
        // parent, reversing every 2 s without end.
        TranslateAnimation ta = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.185f,
                Animation.RELATIVE_TO_PARENT, -0.185f);
        ta.setDuration(2000);
        ta.setRepeatMode(Animation.REVERSE);
        ta.setRepeatCount(Animation.INFINITE);
        scanLine.startAnimation(ta);
        scanLine.setVisibility(View.VISIBLE);

        zoomSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        zoomSeekBar.setOnSeekBarChangeListener(zoomChangeListener);

        backButton.setOnClickListener(this);
        flashLayout.setOnClickListener(this);
    }
    private SeekBar.OnSeekBarChangeListener zoomChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress is snapped to multiples of 5: progress 23 gives number 4, zoom step 4, the
            // bar reset to 20 and the label "x1.4". The setProgress call re-enters this listener
            // once with 20, which maps to the same number, so it settles.
            int number = progress / 5;
            cameraView.setSeekNumber(number);
            zoomSeekBar.setProgress(number * 5);
            double zoom = zoomBase + number / 10.0;
            zoomText.setText("x" + zoom);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


	@Override
    protected void onDestroy() {
		// Copied into a final local so the queued task can reach the engine.
		final PlateAPI api = plateApi;
		if(recognizeExecutor != null && !recognizeExecutor.isShutdown()){
			// Releases the engine after any queued or running recognition, then stops new tasks from being accepted.
			recognizeExecutor.execute(new Runnable() {
				@Override
				public void run() {
					api.release();
				}
			});
			// shutdown lets queued tasks finish, including the release queued above, while
			// refusing new ones.
			recognizeExecutor.shutdown();
		} else {
			// With the executor already shut down, the engine is released on this thread.
			api.release();
		}
    	super.onDestroy();
    }

}
