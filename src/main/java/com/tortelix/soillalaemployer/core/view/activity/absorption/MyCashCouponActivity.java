/*
 * Hosts MyCashCouponFragment for one site, in either current-coupon mode or history mode. It reads
 * siteId, page, SiteName and isViewHistory from the intent, sets the title to match the mode, and
 * passes the same values to the fragment as arguments. The title-bar right action starts another
 * instance of this activity with isViewHistory set to true and the same site and page.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.MyCashCouponFragment;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 我的现金券列表页面
 */
public class MyCashCouponActivity extends AbsLifecycleActivity {
    private int siteId = 0;//目标场地id
    private int page = 0;

    /**
     * false shows the user's current coupons; true shows the history list.
     */
    private boolean isViewHistory = false;// false: 我的现金券,  true: 历史券
    private String siteName = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to 0, 0 and false, and siteName becomes null if "SiteName" is
        // absent.
        siteId = getIntent().getIntExtra("siteId", 0);
        page = getIntent().getIntExtra("page", 0);
        siteName=getIntent().getStringExtra("SiteName");
        isViewHistory = getIntent().getBooleanExtra("isViewHistory", false);
        initStatusBar();
        // The "历史土券" right text is set only in current-coupon mode; history mode changes only the
        // title.
        if (!isViewHistory) {
            setTitleRightText("历史土券");
            setTitleText(getString(R.string.my_cash_coupon));
        } else {
            setTitleText("历史消纳券");
        }

        setTitleRightTextColor(context.getResources().getColor(R.color.color_027CFF));

        // Opens a new history-mode copy of this screen on top of the current one, passing along
        // siteId, SiteName and page.
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(context, MyCashCouponActivity.class);
                intent.putExtra("siteId", siteId);
                intent.putExtra("SiteName", siteName);
                intent.putExtra("isViewHistory", true);
                intent.putExtra("page", page);
                startActivity(intent);
            }
        });

        /**
         * 传参给列表页面
         */

        MyCashCouponFragment fragment = new MyCashCouponFragment();
        // The intent key is "SiteName", but the fragment receives the name under "siteName".
        Bundle bundle = new Bundle();
        /**
         *目标场地id
         */
        bundle.putInt("siteId", siteId);
        /**
         * 目标页面，页数标识
         */
        bundle.putInt("page", page);
        bundle.putString("siteName",siteName);
        /**
         *是否为历史页面标识
         */
        bundle.putBoolean("isViewHistory", isViewHistory);

        fragment.setArguments(bundle);
        // Places the fragment into the fragment_content container of the shared activity_order
        // layout.
        addFragment(fragment, R.id.fragment_content);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}
