/*
 * Shows a three-page onboarding pager with a button on the last page that records the guide as
 * seen and goes to login. initViewPager creates one AppGuideFragment per page, passing its index
 * in the "page" argument. Each page change calls updateBottomBar, which makes exactly one of the
 * three bottom views visible. onViewClicked, tied to the ok view, drops rapid repeat taps, sets
 * the click-experience flag through UserSessionManager, opens login and finishes.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.FragmentViewPageAdapter;
import com.tortelix.soillalaemployer.core.view.fragment.home.AppGuideFragment;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.widget.NoSlideViewPager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.UserSessionManager;

import java.util.ArrayList;

public class AppGuideActivity extends BaseActivity {
    @BindView(R.id.fragment_viewpager)
    NoSlideViewPager fragmentViewpager;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.bottom_ll_1)
    LinearLayout bottomLl1;
    @BindView(R.id.ok)
    TextView ok;
    private FragmentViewPageAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    @Override
    public void initView(Bundle savedInstanceState) {
        statusBar.init();
        initViewPager();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_guide;
    }

    /**
     * Pages 0, 1 and 2 differ only by the "page" argument their AppGuideFragment reads.
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", 0);
        fragment.setArguments(bundle);
        fragments.add(fragment);

        AppGuideFragment fragment1 = new AppGuideFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("page", 1);
        fragment1.setArguments(bundle1);
        fragments.add(fragment1);

        AppGuideFragment fragment2 = new AppGuideFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("page", 2);
        fragment2.setArguments(bundle2);
        fragments.add(fragment2);

        pagerAdapter = new FragmentViewPageAdapter(getSupportFragmentManager(), fragments);
        fragmentViewpager.setAdapter(pagerAdapter);
        // A limit of 4 is above the three pages, so every page stays alive while the user swipes.
        fragmentViewpager.setOffscreenPageLimit(4);
        fragmentViewpager.setScanScroll(true);
        fragmentViewpager.setCurrentItem(0);

        // The listener is attached after setCurrentItem(0), so no onPageSelected from that call
        // reaches updateBottomBar.
        fragmentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateBottomBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Page 0 shows bottomLl, page 1 shows bottomLl1 and page 2 shows ok, hiding the other two each
     * time. Any other position leaves all three as they are.
     */
    private void updateBottomBar(int currentItem) {
        switch (currentItem) {
            case 0:
                bottomLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.GONE);
                ok.setVisibility(View.GONE);
                break;
            case 1:
                bottomLl.setVisibility(View.GONE);
                bottomLl1.setVisibility(View.VISIBLE);
                ok.setVisibility(View.GONE);
                break;
            case 2:
                bottomLl.setVisibility(View.GONE);
                bottomLl1.setVisibility(View.GONE);
                ok.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ok)
    public void onViewClicked() {
        // A tap that ClickUtils reports as too fast is dropped, so login is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The flag is set before leaving, so it is stored even though this activity finishes right
        // after.
        UserSessionManager.getInstance.setClickExperience(context, true);
        // 去登陆
        CommonUtilsKt.jumpToLogin(activity);
        finish();
    }
}
