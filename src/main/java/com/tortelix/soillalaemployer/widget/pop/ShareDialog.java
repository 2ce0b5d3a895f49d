/*
 * Bottom-sheet dialog that lets the user pick a share platform and reports it through
 * ShareListener. Each platform button maps to one SHARE_MEDIA value, the listener is called with
 * it and the dialog closes, while the cancel button only closes it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends BaseDialog {
    private SHARE_MEDIA shareMedia;
    private ShareListener listener;

    public ShareDialog(Context context, ShareListener listener) {
        super(context);
        this.listener = listener;
        show();
    }

    @Override
    protected void initViews() {
        // Outside taps do not close the dialog, so it ends through a platform choice or cancel.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.cancel_share, R.id.wchat_ll, R.id.friend_ll, R.id.qq_ll, R.id.qq_zone_ll, R.id.weibo_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wchat_ll:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.friend_ll:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.qq_ll:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.qq_zone_ll:
                shareMedia = SHARE_MEDIA.QZONE;
                break;
            case R.id.weibo_ll:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            case R.id.cancel_share:
                dismiss();
                break;
        }
        // After cancel, shareMedia is still null when no platform was chosen, so nothing is
        // reported. With a null listener, a chosen platform is ignored and the dialog stays open.
        if (shareMedia == null || listener == null) return;
        listener.onShareSelected(shareMedia);
        dismiss();
    }

    public interface ShareListener {
        /**
         * 分享平台选择事件
         */
        void onShareSelected(SHARE_MEDIA shareMedia);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }
}
