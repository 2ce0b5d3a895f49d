/*
 * Stateless holder whose methods each build a new CommonHintDialog, which shows itself, and map
 * its two-button ConfirmListener to a simpler callback.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;

/**
 * 通用的两按钮提示（单例入口），建立在 CommonHintDialog 上。
 * showDialog 回调按钮序号：0 取消，1 确定；showScheduleDialog 回调是否确认。
 */
public class CommonDialog {

    /**
     * The class holds no other fields, so sharing one instance carries no state between calls.
     */
    private static final CommonDialog INSTANCE = new CommonDialog();

    public interface OnIndexListener {
        void onIndex(int index);
    }

    public interface OnConfirmListener {
        void onResult(boolean isTrue);
    }

    public static CommonDialog getInstance() {
        return INSTANCE;
    }

    public void showDialog(Context context, OnIndexListener listener) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        // Cancelable is true, so back or an outside touch closes the dialog without calling
        // onIndex at all.
        dialog.setContent("提示", "确定继续吗？", true);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onIndex(1);
            }

            @Override
            public void onCancel() {
                listener.onIndex(0);
            }
        });
    }

    public void showScheduleDialog(Context context, OnConfirmListener listener) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("温馨提示", "您的申请正在处理中，是否查看进度？", true);
        // Only the confirm text changes; the cancel button keeps the layout's own text.
        dialog.setConfirmText("查看进度");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                listener.onResult(true);
            }

            @Override
            public void onCancel() {
                // As in showDialog, closing with back or an outside touch reports nothing rather
                // than false.
                listener.onResult(false);
            }
        });
    }
}
