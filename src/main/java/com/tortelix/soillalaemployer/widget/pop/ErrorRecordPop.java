/*
 * Error-record popup that closes when either the bottom text or the close icon is tapped. Only a
 * tap on the bottom text also reports the value 1 to its listener. Every dismissal, however it is
 * triggered, runs dismissAndUnbind through the dismiss listener set in the constructor.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;

/**
 * 错误录单提示弹窗。
 */
public class ErrorRecordPop extends BasePopupWindow {

    @BindView(R.id.close_icon_iv)
    ImageView closeIconIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.bottom_tv)
    TextView bottomTv;

    public ErrorRecordPop(Activity activity) {
        super(activity, true, null);
        initWindow();
        setOnDismissListener(() -> {
            dismissAndUnbind();
        });
    }


    /**
     * Both ids fall through to dismiss(), but only bottom_tv notifies the listener, so closing
     * with the icon gives no callback.
     */
    @OnClick({R.id.bottom_tv, R.id.close_icon_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_tv:

                listener.onItemSelected(1);
                break;
        }
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_error_record;
    }

    @Override
    public void initWindow() {
        setContentWidth();
        setBackgroundDrawable(getDrawableById(R.color.transparent));
    }


}
