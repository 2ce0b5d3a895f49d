/*
 * Admin home screen: it fills an arc menu with two icon items, routes their taps, and embeds an
 * AdminHomeListFragment in content_fl. Taps are throttled with ClickUtils. One icon opens
 * ProvideCouponByCarActivity, and the other opens the same plate-scan choice used on the
 * absorption home screen.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.widget.ArcMenuView;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class AdminFragment extends AbsLifecycleFragment<HomeViewModel> {
    @BindView(R.id.title_hint)
    TextView titleHint;
    @BindView(R.id.arc_menu)
    ArcMenuView arcMenu;
    private AdminHomeListFragment homeListFragment;
    private ScanProjectUserBean.Data projectUserData;
    private String adminTitle;

    public static AdminFragment newInstance() {
        return new AdminFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_admin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();

        List<Integer> menuItems = new ArrayList<>();
        menuItems.add(R.mipmap.provide_by_car);
        menuItems.add(R.mipmap.provide_scan);
        arcMenu.setMenuItems(menuItems);
        // menu items are identified by their icon resource
        arcMenu.setClickItemListener(position -> {
            if (ClickUtils.isFastClick()) return;
            // A menu icon added above without a matching case here does nothing when tapped.
            switch (position) {
                case R.mipmap.provide_by_car:
                    openActivity(ProvideCouponByCarActivity.class);
                    break;
                case R.mipmap.provide_scan:
                    PhoneUtils.handlePlateScanChoice(activity, 1);
                    break;
                default:
                    break;
            }
        });

        // A new list fragment is created and added each time initView runs.
        homeListFragment = new AdminHomeListFragment();

        addFragment(homeListFragment, R.id.content_fl);
    }
}
