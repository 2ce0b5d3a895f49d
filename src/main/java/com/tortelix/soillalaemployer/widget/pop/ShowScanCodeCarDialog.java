/*
 * Bottom sheet, shown on construction, that offers two scan modes. Either choice dismisses it and
 * passes the chosen mode to PhoneUtils.handlePlateScanChoice: 0 for the plate-recognition image
 * and 1 for the code-scan image.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.util.ClickUtils;

/**
 * 开工扫码方式选择：车牌识别或扫一扫（扫二维码）。创建即显示，选择后关闭并打开对应的扫描页。
 */
public class ShowScanCodeCarDialog extends BaseDialog {

    public ShowScanCodeCarDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_scan_code_car;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.img_scan_car_home_work, R.id.img_scan_code_home_work})
    public void onViewClicked(View view) {
        // A tap for which ClickUtils.isFastClick() returns true is dropped before dismissing.
        if (ClickUtils.isFastClick()) return;
        dismiss();
        if (view.getId() == R.id.img_scan_car_home_work) {
            // The cast requires the dialog to have been built with an Activity context; any other
            // Context throws ClassCastException here.
            PhoneUtils.handlePlateScanChoice((Activity) context, 0);
        } else if (view.getId() == R.id.img_scan_code_home_work) {
            PhoneUtils.handlePlateScanChoice((Activity) context, 1);
        }
    }
}
