/*
 * Shows a one-button hint dialog as soon as it is constructed and closes it when its bottom button
 * is tapped. setContent replaces the message text afterwards.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class MsgCodeHintDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.bottom_center)
    TextView bottomCenter;

    public MsgCodeHintDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_msg_code_hint;
    }

    @Override
    protected void initViews() {
        // Touches outside the dialog do not close it; the bottom button does.
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String text) {
        // contentTv stays null until the views are bound, and then this call does nothing. Null or
        // empty text keeps the message currently shown.
        if (contentTv != null) {
            if (!TextUtils.isEmpty(text)) {
                contentTv.setText(text);
            }
        }
    }

    @OnClick(R.id.bottom_center)
    public void onViewClicked() {
        // Tapping the button only closes the dialog and notifies no one.
        dismiss();
    }
}
