/*
 * Shows a guide prompt that can be closed only with its two buttons. OK opens WebViewActivity on
 * the guide URL from ApiUrls, and cancel opens nothing. Either button then calls the optional
 * action listener and dismisses the dialog.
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
import com.tortelix.soillalaemployer.core.view.activity.home.WebViewActivity;
import com.tortelix.soillalaemployer.session.ApiUrls;

/**
 * 新手指引
 */
public class NewGuideDialog extends BaseDialog{

    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnActionListener listener;

    /**
     * Unlike the dialogs that show themselves, this constructor does not call show(), so the
     * caller must.
     */
    public NewGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_guide;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        // Together with the line above, the dialog ignores both outside touches and the back key.
        setCancelable(false);
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                String url = ApiUrls.newEmployerHtmlUrl;
                // Passes the title, the guide url from ApiUrls and type 1 as extras to
                // WebViewActivity.
                context.startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("title","新手指引")
                        .putExtra("url", url)
                        .putExtra("type", 1));
                break;
            case R.id.tv_cancel:
                // Cancel adds no step of its own and falls through to the listener and dismiss
                // below.
                break;
        }
        // The listener fires for either button, so it cannot tell which one was pressed.
        if (null != listener){
            listener.onAction();
        }
        dismiss();
    }

    /**
     * Replaces any earlier listener, and null turns the callback off.
     */
    public void setOnClick(OnActionListener onAction){
        this.listener = onAction;
    }

    public interface OnActionListener{
        void onAction();
    }
}
