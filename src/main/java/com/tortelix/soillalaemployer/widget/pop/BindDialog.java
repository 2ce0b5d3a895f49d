/*
 * Confirm/back dialog that callers fill in after construction with a message and icon, title,
 * button labels and an optional refusal reason; the constructor has already shown it. Taps on the
 * OK and back buttons pass a fast-click check, call the BindListener, then dismiss. A dialog built
 * with type 1 also reports onConfirm for touches that no child view handles.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.util.ClickUtils;

public class BindDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView contentTv;
    private Context mContext;
    /**
     * Only the value 1 changes behaviour, in onTouchEvent.
     */
    private int dialogType;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.refuseReason_tv)
    TextView refuseReasonTv;
    @BindView(R.id.refuseReason_ll)
    LinearLayout refuseReasonLl;
    @BindView(R.id.tv_to_back)
    TextView tvToBack;

    private BindListener listener;

    public BindDialog(@NonNull Context context, int type) {
        super(context);
        this.mContext = context;
        // dialogType is stored before show() so onTouchEvent sees it from the first touch.
        dialogType = type;
        show();
    }



    @Override
    protected void initViews() {
        // Outside touches don't close the dialog. For type 1 they reach onTouchEvent instead and
        // fire onConfirm on each release.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dialog.onTouchEvent receives only touches that no view in the window consumed, such as taps
     * outside the content. Button taps take the onViewClicked path instead.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // type 1 treats any touch as a confirmation
        if (dialogType == 1 && event.getActionMasked() == MotionEvent.ACTION_UP) {
            // This runs once per gesture, when the touch is lifted. It does not dismiss.
            if (listener != null)
                listener.onConfirm();
        }
        return super.onTouchEvent(event);
    }

    public void showContentWithIcon(String msg, int iconId) {
        // Calls made before the views are bound, or with an empty message, are ignored. In both
        // cases the icon isn't set and the row keeps its layout visibility.
        if (null == contentTv || TextUtils.isEmpty(msg)) {
            return;
        }
        contentTv.setText(msg);
        titleIv.setImageResource(iconId);
        ll.setVisibility(View.VISIBLE);
    }

    public void showRefuseReason(String msg) {
        // An empty reason leaves the section as it is. This method doesn't null-check its views,
        // so they must be bound first.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        refuseReasonTv.setText(msg);
        refuseReasonLl.setVisibility(View.VISIBLE);
    }

    public void setBackText(String backText) {
        // A null view or an empty label keeps the layout's text.
        if (null == tvToBack || TextUtils.isEmpty(backText)) {
            return;
        }
        tvToBack.setText(backText);
    }

    public void setOkText(String okString) {
        if (null == okTv || TextUtils.isEmpty(okString)) {
            return;
        }
        okTv.setText(okString);
    }

    public void setTitleText(String titleText) {
        if (null == mTvTitle || TextUtils.isEmpty(titleText)) {
            return;
        }
        mTvTitle.setText(titleText);
    }

    public void setOnClick(BindListener bindListener) {
        this.listener = bindListener;
    }

    @OnClick({R.id.ok_tv, R.id.tv_to_back})
    public void onViewClicked(View view) {
        // Returns before anything runs when ClickUtils.isFastClick() reports true; this check
        // comes on top of the binding's debouncing.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ok_tv:
                if (listener != null) {
                    listener.onConfirm();
                }
                // Dismisses even when no listener is set, and the back branch does the same.
                dismiss();
                break;
            case R.id.tv_to_back:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind;
    }

    public interface BindListener {
        void onConfirm();

        void onCancel();
    }
}
