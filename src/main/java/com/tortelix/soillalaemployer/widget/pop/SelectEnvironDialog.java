/*
 * Shows a fixed notice dialog on construction; its confirm view is wired through a ButterKnife
 * @OnClick annotation rather than in initViews, and it only dismisses the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 环境说明提示框：创建即显示，点"确定"关闭。
 */
public class SelectEnvironDialog extends BaseDialog {

    public SelectEnvironDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_environ;
    }

    /**
     * Left empty because the only click is wired by the annotation below.
     */
    @Override
    protected void initViews() {
    }

    @OnClick(R.id.tv_select_environ_sure)
    public void onViewClicked(View view) {
        dismiss();
    }
}
