/*
 * Verification prompt that the user can leave only through its two buttons. Confirming starts
 * SelectRoleActivity from the context given to the constructor and then closes the dialog, and
 * declining only closes it. Taps that the shared click check treats as fast repeats are ignored.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.view.activity.setting.SelectRoleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 提示验证框
 */

public class CertifiHintDialog extends BaseDialog {

    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.tv_no_sure)
    TextView tvNoSure;
    /**
     * Context from the constructor, kept to build and start the intent. The intent adds no flags,
     * so the activity starts in this context's task.
     */
    private Context mContext;

    public CertifiHintDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_certifi_hint;
    }

    @Override
    protected void initViews() {
        // Back and outside touches do not close it, so only the two buttons lead out of the
        // dialog.
        setCancelable(false);

    }


    @OnClick({R.id.sure_tv, R.id.tv_no_sure})
    public void onViewClicked(View view) {
        // Fast repeat taps return here, which avoids starting the activity twice from a double
        // tap.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.sure_tv:
                Intent intent = new Intent(mContext, SelectRoleActivity.class);
                // The activity is started before dismiss is called.
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.tv_no_sure:
                dismiss();
                break;
        }
    }
}
