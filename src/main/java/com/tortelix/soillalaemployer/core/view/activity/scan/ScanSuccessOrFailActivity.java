/*
 * Shows the outcome of a scan. Callers launch it through start with a success flag, an optional
 * status title and a description, and initView reads the same three extras back to choose the
 * icon, the status text and the detail line. The only interaction is the done button, which closes
 * the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 扫码（打卡/核销）结果页：成功或失败图标、状态标题（extra "status"，为空时显示"打卡成功"/"打卡失败"）和说明
 * （extra "desc"），点"完成"关闭。
 */
public class ScanSuccessOrFailActivity extends AbsLifecycleActivity {

    /**
     * Short form for callers without a status title; the empty status it passes makes initView
     * fall back to the default check-in text.
     */
    public static void start(Context context, boolean success, String desc) {
        start(context, success, "", desc);
    }

    public static void start(Context context, boolean success, String status, String desc) {
        Intent intent = new Intent(context, ScanSuccessOrFailActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("status", status);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_success_or_fail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing success extra reads as false, so the failure icon and failure text are the
        // defaults.
        boolean success = getIntent().getBooleanExtra("success", false);
        String status = getIntent().getStringExtra("status");
        // The screen title is fixed; only the icon, status and description vary with the extras.
        setTitleText("扫码结果");
        ((ImageView) findViewById(R.id.iv_scan_result)).setImageResource(success ? R.mipmap.icon_scan_success : R.mipmap.icon_scan_fail);
        ((TextView) findViewById(R.id.tv_scan_result_status)).setText(TextUtils.isEmpty(status) ? (success ? "打卡成功" : "打卡失败") : status);
        ((TextView) findViewById(R.id.tv_scan_result_desc)).setText(getIntent().getStringExtra("desc"));
        findViewById(R.id.tv_scan_result_done).setOnClickListener(v -> finish());
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
