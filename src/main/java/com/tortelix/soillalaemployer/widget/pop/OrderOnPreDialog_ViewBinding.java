/*
 * Binds the radio buttons, radio group, input field, add text and image of an OrderOnPreDialog,
 * and routes clicks on tvAdd and iv to the dialog's onViewClicked(View). Each clickable view is
 * also kept in a private field so unbind can detach its debouncing listener. unbind nulls every
 * bound dialog field and may succeed only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * @Description 充值金额选择
 */
public class OrderOnPreDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private OrderOnPreDialog target;

    /**
     * References kept only so unbind can remove the click listeners set below.
     */
    private View viewIv;
    private View viewTvAdd;

    @UiThread
    public OrderOnPreDialog_ViewBinding(OrderOnPreDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOnPreDialog_ViewBinding(final OrderOnPreDialog target, View source) {
        this.target = target;

        View view;
        // The radios, group and edit text are only assigned to fields; the dialog tracks checked
        // changes through its own RadioGroup listener instead of click bindings.
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // tv_add and iv share one handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        // The debouncing listener ignores a second tap that arrives while an earlier one is still
        // pending, so the amount is reported once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
        target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
        viewIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderOnPreDialog target = this.target;
        // A second unbind stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rg = null;
        target.et = null;
        target.tvAdd = null;
        target.iv = null;

        // Detaching the listeners releases the views' references to the binder and the dialog
        // before the fields are nulled.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewIv.setOnClickListener(null);
        viewIv = null;
    }
}
