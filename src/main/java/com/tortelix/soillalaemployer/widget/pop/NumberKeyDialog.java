/*
 * Bottom-anchored, animated dialog that shows a numeric on-screen keyboard and forwards key
 * presses and deletes to an optional NumberKeyListener. The constructor calls show() itself.
 * initViews attaches a KeyboardHelper to the bound keyboard view, and the helper's events pass
 * through keyboardCallback to the listener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.support.annotation.NonNull;
import android.view.Gravity;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.KeyboardHelper;

/**
 * @Description 数字键盘
 */
public class NumberKeyDialog extends BaseDialog {
    @BindView(R.id.keyboard_view)
    KeyboardView keyboardView;
    public NumberKeyDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected void initViews() {
        // The cast requires the dialog to be built with an Activity context; any other context
        // throws ClassCastException here.
        KeyboardHelper keyboardHelper = new KeyboardHelper((Activity) context, keyboardView);
        keyboardHelper.setKeyboardListener(keyboardCallback);
        keyboardHelper.showKeyboard();
    }

    private NumberKeyListener listener;

    public void setListener(NumberKeyListener listener) {
        this.listener = listener;
    }

    public interface NumberKeyListener {
        void onInput(String key);

        void onDelete();
    }

    /**
     * Relays the helper's events. Both methods drop the event when no listener is set, so keys
     * pressed before setListener are lost.
     */
    KeyboardHelper.KeyboardListener keyboardCallback = new KeyboardHelper.KeyboardListener() {
        @Override
        public void onInput(String key) {
            if (listener!=null){
                listener.onInput(key);
            }
        }

        @Override
        public void onDelete() {
            if (listener!=null){
                listener.onDelete();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_number_key;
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
