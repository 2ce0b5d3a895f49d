/*
 * Connects AccountManageActivity's annotated fields and its onClick handler to views in the
 * activity's window. The constructors look up each required view by id and cast it, attach
 * debouncing click listeners to the eye icon and the freeze-list link, and keep those two views so
 * that unbind can detach them. unbind may run only once; it nulls the activity's fields and the
 * listeners so the binding no longer holds the view tree.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
    private AccountManageActivity target;
    private View accountOpenIvView;
    private View checkFreezeMoneyListView;

    @UiThread
    public AccountManageActivity_ViewBinding(AccountManageActivity target) {
        // Uses the activity's decor view as the root, so every bound id must exist in the inflated
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the id is missing or the
        // view has another type.
        target.home_ll = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'home_ll'", LinearLayout.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        target.freezeMoneyDescTv = Utils.findRequiredViewAsType(source, R.id.freeze_money_desc_tv, "field 'freezeMoneyDescTv'", TextView.class);
        target.freezeMoneyTv = Utils.findRequiredViewAsType(source, R.id.freeze_money_tv, "field 'freezeMoneyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_open_iv, "field 'accountOpenIv' and method 'onClick'");
        target.accountOpenIv = Utils.castView(view, R.id.account_open_iv, "field 'accountOpenIv'", ImageView.class);
        accountOpenIvView = view;
        // The debouncing listener suppresses rapid repeat clicks and then forwards to the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        //添加点击事件监听
        view = Utils.findRequiredView(source, R.id.tv_check_freeze_money_list, "method 'onClick'");
        checkFreezeMoneyListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountManageActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.home_ll = null;
        target.moneyTv = null;
        target.freezeMoneyDescTv = null;
        target.freezeMoneyTv = null;
        target.accountOpenIv = null;

        // Both kept views get their listeners removed so they stop referencing the activity.
        accountOpenIvView.setOnClickListener(null);
        accountOpenIvView = null;
        checkFreezeMoneyListView.setOnClickListener(null);
        checkFreezeMoneyListView = null;
    }
}
