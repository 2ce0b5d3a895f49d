/*
 * Shows a result message with a title, a description and a bottom button, in a dialog two thirds
 * of the screen wide. The constructor shows the dialog at once through setupWindow; showMessage or
 * showRecordResult then fills in the text. The bottom button reports action 1 to the listener
 * given to the constructor before dismissing, while the close icon only dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.dialog.CommonDialog;

/**
 * @description 结果提示弹窗
 */
public class ErrorRecordDialog extends CommonDialog {
    @BindView(R.id.close_icon_iv)
    ImageView closeIconIv;
    @BindView(R.id.dialog_ll)
    LinearLayout dialog_ll;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;

    public ErrorRecordDialog(Context context, CommonDialog.OnDialogActionListener listener) {
        super(context, R.layout.dialog_error_record, listener);
        setupWindow();
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.close_icon_iv, R.id.bottom_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.bottom_tv) {
            // Only the bottom button reports an action; the close icon skips straight to dismiss.
            listener.onAction(1);
        }
        dismiss();
    }

    @Override
    public void setupWindow() {
        // The dialog is shown first; the window's attributes are then read and changed.
        show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Multiplying before dividing makes integer truncation happen only once: a 1001-pixel
        // screen gives 667, whereas dividing first would give 666.
        layoutParams.width = getScreenWidth(context) * 2 / 3;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(getDrawableById(R.color.transparent));
    }

    public void showMessage(String title, String desc, String bottom) {
        ViewUtils3.setTextSafe(titleTv, title);
        ViewUtils3.setTextSafe(descTv, desc);
        ViewUtils3.setTextSafe(bottomTv, bottom);
    }

    public void showRecordResult(int resultType) {
        // 1 selects the text saying certification is complete; any other value selects the text
        // saying the payment password has been set.
        if (resultType == 1) {
            showMessage("恭喜", "您已认证完成", "完成");
        } else {
            showMessage("恭喜", "您已成功设置支付密码", "完成");
        }
    }
}
