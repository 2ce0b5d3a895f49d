/*
 * Shows an app update prompt, then downloads the package and polls its progress until the download
 * completes. The caller passes text, update type, URL and total size through showUpdateInfo.
 * Tapping update starts the download once and calls refreshProgress, which reads progress from
 * ApkInstallUtil, hands it to updateProgress to filter and draw, and reposts itself every 500 ms.
 * Reaching 100 stops the loop and reports completion to ApkInstallUtil, and the back key does
 * nothing for type 2.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.DownloadProgressBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.network.NetworkUtils;
import com.tortelix.soillalaemployer.util.update.ApkInstallUtil;
import com.lorvinix.dialog.MvvmDialog;

/**
 * @Description: 更新App对话框
 */
public class UpdateAppDialog extends MvvmDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.desc_tv)
    TextView descTv;
    
    /**
     * 立即更新
     */
    @BindView(R.id.update_now_tv)
    TextView updateNowTv;

    /**
     * 忽略此版本
     */
    @BindView(R.id.ignore_update_tv)
    TextView ignoreUpdateTv;
    
    @BindView(R.id.desc_ll)
    LinearLayout descLl;
    
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    
    @BindView(R.id.progress_tv)
    TextView progressTv;
    
    @BindView(R.id.progress_ll)
    LinearLayout progressLl;
    
    private Activity activity;
    
    /**
     * 下载地址
     */
    private String downloadUrl;
    
    /**
     * Size text from showUpdateInfo, used as the denominator of the progress label and as the
     * prefix that marks a finished download in refreshProgress.
     */
    private String totalSize;
    
    /**
     * Polling task, cancelled by removeCallbacks on titleTv once progress reaches 100.
     */
    private Runnable updateRunnable;

    /**
     * 更新类型
     * 1.非强制更新，显示忽略按钮
     * 2.强制更新，返回键无效
     */
    private int updateType;

    /**
     * 获取下载进度失败的次数
     */
    private int retryCount;
    
    /**
     * Set once progress reaches 100; it stops polling and turns any later updateProgress call into
     * a completion report.
     */
    private boolean downloadFinished = false;
    
    /**
     * Guards startDownload so repeated taps start only one download.
     */
    private boolean downloading = false;
    
    /**
     * Highest progress drawn so far; smaller readings are dropped so the bar never moves
     * backwards.
     */
    private int lastProgress = 0;
    
    private boolean noNetwork = false;
    
    
    /**
     * setupWindow() calls show() before initState() resets the counters and draws progress 0, so
     * the window already exists when the progress bar is first touched.
     */
    public UpdateAppDialog(Activity activity, DialogListener listener) {
        super(activity, R.layout.dialog_update_app, listener);
        this.activity = activity;
        setupWindow();
        initState();
    }

    private void initState() {
        retryCount = 0;
        downloadFinished = false;
        downloading = false;
        // Runs only while unfinished, so a task still queued after completion does nothing.
        updateRunnable = new Runnable() {
            @Override
            public void run() {
                if(!downloadFinished) {
                    refreshProgress();
                }
            }
        };
        updateProgress(0);
    }

    @Override
    public void onBackPressed() {
        if(updateType == 2) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && downloadFinished) {
            ApkInstallUtil.checkInstall(context);
        }
    }

    @OnClick({R.id.update_now_tv, R.id.ignore_update_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_now_tv:
                startDownload();
                break;
            case R.id.ignore_update_tv:
                dismiss();
                break;
        }
    }

    /**
     * Must run before the update button is tapped, because startDownload and refreshProgress read
     * the URL and size stored here; for a total of 12.5M the label starts as 0.0M/12.5M.
     */
    public void showUpdateInfo(String desc, int type, String url, String totalSize) {
        setViewVisible(ignoreUpdateTv, type == 1);
        showText(descTv, desc);
        showText(progressTv, "0.0M/" + totalSize);
        downloadUrl = url;
        updateType = type;
        this.totalSize = totalSize;
        setUncancelable(type == 2);
    }

    private void startDownload() {
        if(downloading) {
            return;
        }
        downloading = true;
        
        // The first refreshProgress call follows at once and also schedules the 500 ms loop.
        ApkInstallUtil.startDownload(activity, downloadUrl);
        
        refreshProgress();
        
        showText(titleTv, "正在下载");
        setViewVisible(descLl, false);
        setViewVisible(progressLl, true);
    }
    
    private void updateProgress(int progress) {
        // Once finished, any call pins the bar at 100 and reports result 0 to the listener instead
        // of reading progress.
        if(downloadFinished) {
            progressBar.setProgress(100);
            dialogListener.onResult(0);
            return;
        }
        
        noNetwork = !NetworkUtils.isConnected(context);
        if(noNetwork) {
            //没网络
            return;
        }
        
        // A negative reading counts as a failed fetch. Failures one to three are drawn as 0; from
        // the fourth on the call returns, though refreshProgress keeps polling.
        if(progress < 0) {
            //获取下载进度失败，超过3次不再更新
            retryCount ++;
            if(retryCount > 3) {
                return;
            }
            progress = 0;
        }
        
        if(progress < lastProgress) {
            //进度小于最后一次进度不更新
            return;
        }
        
        // Readings above 100 are clamped, so 104 draws as 100 and finishes the download.
        if(progress > 100) {
            progress = 100;
        }

        progressBar.setProgress(progress);
        lastProgress = progress;
        
        if(progress == 100) {
            downloadFinished = true;

            showText(titleTv, "下载完成");
            showText(progressTv, totalSize + "/" + totalSize);

            //清除刷新任务
            titleTv.removeCallbacks(updateRunnable);
            
            ApkInstallUtil.onDownloadComplete();
        }
    }
    
    private void refreshProgress() {
        int progress = 0;
        DownloadProgressBean downloadProgress = ApkInstallUtil.getDownloadProgress(activity);
        if(downloadProgress != null) {
            progress = downloadProgress.getProgress();
            String text = ViewUtils3.formatCacheUsage(downloadProgress.getDesc(), totalSize);
            showText(progressTv, text);
            // A label that starts with the total, such as 12.5M/12.5M when the total is 12.5M,
            // counts as complete even if the reported percentage is lower.
            if(text.startsWith(totalSize)) {
                //当前下载大小和总大小一样，手动设置100
                updateProgress(100);
            } else {
                updateProgress(progress);
            }
        }

        //下载未完成（含无网络时忽略的100%）继续刷新，500ms刷新一次
        if(!downloadFinished) {
            titleTv.postDelayed(updateRunnable, 500);
        }
    }
    
    private void showText(TextView textView, String text) {
        ViewUtils3.setTextSafe(textView, text);
    }
    
    public static void setViewVisible(View v, boolean visible) {
        ViewUtils3.setVisibleOrGone(v, visible);
    }

    @Override
    public void setupWindow() {
        show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dialog width is four fifths of the screen width in integer arithmetic, so 1080 gives
        // 864.
        lp.width = getScreenWidth(context) * 4 / 5;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_white_30));
    }
}
