/*
 * Hosts a two-tab recharge center, online recharge and transfer, and shows each tab as a fragment
 * in the content frame. currentTab records the selected tab and starts on online. A tap on the
 * other tab updates the tab colours and underline, then switchFragment builds a fresh fragment for
 * the new tab and replaces the old one. Activity results are passed to the most recently created
 * online-recharge fragment.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.account.OnLineVoucherFragment;
import com.tortelix.soillalaemployer.core.view.fragment.account.TransferVoucherFragment;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;

public class VoucherCenterActivity extends BaseActivity {
    @BindView(R.id.online_voucher)
    TextView onlineVoucher;
    @BindView(R.id.online_view)
    View onlineView;
    @BindView(R.id.online_voucher_rl)
    RelativeLayout onlineVoucherRl;
    @BindView(R.id.transfer)
    TextView transfer;
    @BindView(R.id.transfer_view)
    View transferView;
    @BindView(R.id.transfer_rl)
    RelativeLayout transferRl;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * 1 means the online tab and 0 the transfer tab; starting at 1 makes initView show the online
     * fragment.
     */
    private int currentTab = 1;
    /**
     * The last online fragment created, kept so onActivityResult can reach it; switching to the
     * transfer tab does not clear it.
     */
    OnLineVoucherFragment onLineVoucherFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        statusBar.init();
        setTitleText("充值中心");
        switchFragment();
    }

    @OnClick({R.id.online_voucher_rl, R.id.transfer_rl})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.online_voucher_rl:
                // Tapping the tab already shown does nothing, so no fragment is rebuilt.
                if (currentTab != 1) {
                    currentTab = 1;
                    // The selected tab gets the darker text colour and its underline view; the
                    // other tab is dimmed and its underline is removed from the layout.
                    onlineVoucher.setTextColor(ContextCompat.getColor(context, R.color.color_292D39));
                    transfer.setTextColor(ContextCompat.getColor(context, R.color.color_a8abbe));
                    onlineView.setVisibility(View.VISIBLE);
                    transferView.setVisibility(View.GONE);
                    switchFragment();
                }
                break;
            case R.id.transfer_rl:
                if (currentTab != 0) {
                    currentTab = 0;
                    transfer.setTextColor(ContextCompat.getColor(context, R.color.color_292D39));
                    onlineVoucher.setTextColor(ContextCompat.getColor(context, R.color.color_a8abbe));
                    onlineView.setVisibility(View.GONE);
                    transferView.setVisibility(View.VISIBLE);
                    switchFragment();
                }
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 切换标签页
     */
    private void switchFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Each switch creates a new fragment, so nothing from an earlier visit to that tab is
        // kept; replace removes whatever fragment the frame held.
        if (currentTab == 0) {
            Fragment mTransferVoucherFragment = new TransferVoucherFragment();
            ft.replace(R.id.content, mTransferVoucherFragment);
        } else if (currentTab == 1) {
            onLineVoucherFragment = new OnLineVoucherFragment();
            ft.replace(R.id.content, onLineVoucherFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, at the risk that the change is not restored later.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the online fragment receives results from here; the transfer fragment gets none.
        if (onLineVoucherFragment != null) {
            onLineVoucherFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_center;
    }
}
