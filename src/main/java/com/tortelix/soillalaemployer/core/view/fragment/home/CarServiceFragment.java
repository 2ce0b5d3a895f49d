package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.information.InformationActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MarketplaceActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

/**
 * Car service screen with two cards, one for information and one for the marketplace. Taps are
 * throttled by ClickUtils.
 */
public class CarServiceFragment extends AbsLifecycleFragment<OrderViewModel> {
    @BindView(R.id.cv_marketplace)
    CardView cvMarketplace;
    @BindView(R.id.cv_information)
    CardView cvInformation;

    public static CarServiceFragment newInstance() {
        return new CarServiceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_service;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }

    @OnClick({R.id.cv_information, R.id.cv_marketplace})
    public void onViewClicked(View view) {
        // Quick repeat taps are ignored, so a double tap does not open the same screen twice.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.cv_information:
                openActivity(InformationActivity.class);
                break;
            case R.id.cv_marketplace:
                openActivity(MarketplaceActivity.class);
                break;
            default:
                break;
        }
    }
}
