/*
 * Binds the single keyboard view of a NumberKeyDialog by id, with no click listeners, so unbind
 * only has to null that one field. A second unbind throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * @Description 数字键盘
 */
public class NumberKeyDialog_ViewBinding implements Unbinder {
    private NumberKeyDialog target;

    @UiThread
    public NumberKeyDialog_ViewBinding(NumberKeyDialog target) {
        // Looks up views in the window's decor view, so the dialog's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NumberKeyDialog_ViewBinding(final NumberKeyDialog target, View source) {
        this.target = target;

        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumberKeyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.keyboardView = null;
    }
}
