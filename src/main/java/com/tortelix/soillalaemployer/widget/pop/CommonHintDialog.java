/*
 * Shows itself from the constructor. initViews looks up every view, hides the title, center button
 * and close icon, and binds each button to dismiss and then call its own listener. Setters then
 * change text, colour or which button layout is visible. A dismiss listener set in the constructor
 * forwards any close to ConfirmListener.onDismiss.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 通用提示框：标题、内容，左边取消、右边确定两个按钮，或者中间一个按钮（单按钮模式），可选右上角关闭按钮。
 * 创建即显示；每个按钮先关闭对话框再回调。内容按 Html 显示（调用方用 font 标签给数字上色）。
 */
public class CommonHintDialog extends BaseDialog {

    private TextView titleTv;
    private TextView contentTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private TextView centerTv;
    private LinearLayout buttonLl;
    private ImageView closeIv;

    private ConfirmListener confirmListener;
    private CenterClickListener centerClickListener;
    private OnCloseListener onCloseListener;

    public CommonHintDialog(@NonNull Context context) {
        super(context);
        // Fires for every dismissal, including those the buttons trigger, so a confirm tap leads
        // to both onConfirm and onDismiss.
        setOnDismissListener(dialog -> {
            if (confirmListener != null) {
                confirmListener.onDismiss();
            }
        });
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_hint;
    }

    @Override
    protected void initViews() {
        titleTv = findViewById(R.id.tv_hint_title);
        contentTv = findViewById(R.id.tv_hint_content);
        cancelTv = findViewById(R.id.tv_hint_cancel);
        confirmTv = findViewById(R.id.tv_hint_confirm);
        centerTv = findViewById(R.id.tv_hint_center);
        buttonLl = findViewById(R.id.ll_hint_buttons);
        closeIv = findViewById(R.id.iv_hint_close);
        // These start hidden; setTitle, the single-button setters and showCloseButton or
        // setOnCloseListener bring them back.
        titleTv.setVisibility(View.GONE);
        centerTv.setVisibility(View.GONE);
        closeIv.setVisibility(View.GONE);
        cancelTv.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the dialog is already closing when onCancel
            // runs.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onCancel();
            }
        });
        confirmTv.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        centerTv.setOnClickListener(v -> {
            dismiss();
            if (centerClickListener != null) {
                centerClickListener.onCenterClick();
            }
        });
        closeIv.setOnClickListener(v -> {
            dismiss();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Setters write to views found in initViews and work only once those lookups have run; an
        // empty or null title hides the title view.
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(String content) {
        // Parsed as HTML, so "<font color='#FF0000'>3</font>" shows a red 3; null shows empty
        // text.
        contentTv.setText(content == null ? "" : Html.fromHtml(content));
    }

    /**
     * @param cancelable 为 true 时返回键和点击外部也可关闭
     */
    public void setContent(String title, String content, boolean cancelable) {
        setTitle(title);
        setContent(content);
        // Both flags take the same value, so back and outside touch are allowed or blocked
        // together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void setContentColor(int colorRes) {
        contentTv.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setCancelText(String text) {
        cancelTv.setText(text);
    }

    public void setConfirmText(String text) {
        confirmTv.setText(text);
    }

    public void setCancelTextColor(int colorRes) {
        cancelTv.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setConfirmTextColor(int colorRes) {
        confirmTv.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setCancelVisible(boolean visible) {
        cancelTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 单按钮模式：隐藏取消/确定，只显示中间按钮
     */
    public void setSingleButton(boolean single) {
        // The row and the center button are always opposite, so true hides cancel and confirm
        // together.
        buttonLl.setVisibility(single ? View.GONE : View.VISIBLE);
        centerTv.setVisibility(single ? View.VISIBLE : View.GONE);
    }

    public void setCenterText(String text) {
        centerTv.setText(text);
        // Setting the center text also switches to single-button mode.
        setSingleButton(true);
    }

    public void setCenterTextColor(int colorRes) {
        centerTv.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setOnClickCenter(CenterClickListener listener) {
        this.centerClickListener = listener;
        // Registering a center listener also switches to single mode, so no separate call is
        // needed.
        setSingleButton(true);
    }

    public void hideButtons() {
        // Unlike setSingleButton(false), this hides both layouts and leaves no button at all.
        buttonLl.setVisibility(View.GONE);
        centerTv.setVisibility(View.GONE);
    }

    public void showCloseButton(boolean show) {
        closeIv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
        // Setting the listener also shows the close icon that triggers it.
        showCloseButton(true);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * 左边按钮回调 onCancel，右边按钮回调 onConfirm；对话框关闭时（无论哪种方式）回调 onDismiss
     */
    public interface ConfirmListener {
        void onConfirm();

        /**
         * Empty defaults, so a caller that implements only onConfirm gets nothing on cancel or
         * dismiss.
         */
        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    public interface CenterClickListener {
        void onCenterClick();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
