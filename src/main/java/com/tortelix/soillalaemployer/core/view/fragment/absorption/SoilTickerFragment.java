/*
 * Shows a coupon-type header and hosts a child list fragment that loads the coupons. It reads
 * type, siteId, siteName and isViewHistory from its arguments and shows the site name. It then
 * passes type, siteId and isViewHistory to a new SoilTickerListFragment placed in content_fl. When
 * a page loads, the child posts a message on the event bus. handleEvent uses it to set the
 * total-count text and a two-column grid of per-capacity counts, but only when the message's
 * coupon kind matches this fragment's type.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleFragment;

/**
 * 描述：土券
 */
public class SoilTickerFragment extends AbsLifecycleFragment<CommonModel> {
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerViewRight;
    @BindView(R.id.ticker_count)
    TextView tickerCount;
    @BindView(R.id.content_fl)
    FrameLayout contentFl;
    //0:湿土券 1：干土券
    private int type = 0;
    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    private int siteId = 0;
    /**
     * Stays "" only when there is no arguments bundle at all; getString returns null if the key is
     * absent.
     */
    private String siteName = "";
    @BindView(R.id.site_name)
    TextView site_name;
    /**
     * The child that loads the pages and posts the messages handled in handleEvent.
     */
    private SoilTickerListFragment listFragment;
    private boolean isViewHistory=false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_soil_ticker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read before super.initData, so the fields hold their final values by the
        // time the child is built below.
        if (getArguments() != null) {
            type =  getArguments().getInt("type", 0);
            siteId = getArguments().getInt("siteId", 0);
            siteName= getArguments().getString("siteName");
            isViewHistory = getArguments().getBoolean("isViewHistory");
        }
        super.initData(savedInstanceState);
        initViews();
        site_name.setText(siteName);
        // The child gets the same type, siteId and isViewHistory, so the codes it posts match the
        // type checks in handleEvent.
        listFragment = new SoilTickerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("siteId", siteId);
        bundle.putBoolean("isViewHistory", isViewHistory);
        listFragment.setArguments(bundle);
        addFragment(listFragment, R.id.content_fl);
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        if (eventMessage == null) {
            return;
        }
        // Codes map to kinds as follows: 110 current wet, 109 current dry, 104 history dry, 105
        // history wet. The type check drops a message for the other kind; for example, a type 1
        // fragment ignores code 110.
        if (eventMessage.getCode() == 110) {
            //湿土列表赋值
            if (type == 0) {
                // Assumes the params map holds a DataBean under this key, as the list fragment's
                // postCouponEvent puts it.
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) eventMessage.getParams().get("SoilTickerListBean");
                tickerCount.setText("湿土券：" + dataBean.getTotalNum() + "张");
                // A new layout manager and adapter are set on every matching message, so the grid
                // shows only the latest page's capacity list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManager);
                SoilTickerTitleAdapter specsAdapter = new SoilTickerTitleAdapter(context, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(specsAdapter);
            }
        } else if (eventMessage.getCode() == 109) {
            // Dry coupons only (type 1).
            if (type == 1) {
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) eventMessage.getParams().get("SoilTickerListBean");
                tickerCount.setText("干土券：" + dataBean.getTotalNum() + "张");
                //规格列表
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManager);
                SoilTickerTitleAdapter specsAdapter = new SoilTickerTitleAdapter(context, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(specsAdapter);
            }
        } else if (eventMessage.getCode() == 104) {
//            历史干土劵
            if (type == 1) {
                // Same handling as code 109, for the history list.
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) eventMessage.getParams().get("SoilTickerListBean");
                tickerCount.setText("干土券：" + dataBean.getTotalNum() + "张");
                //规格列表
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManager);
                SoilTickerTitleAdapter specsAdapter = new SoilTickerTitleAdapter(context, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(specsAdapter);
            }
        }else if (eventMessage.getCode() == 105) {
            //历史湿土券
            if (type == 0) {
                // Same handling as code 110, for the history list.
                SoilTickerListBean.DataBean dataBean = (SoilTickerListBean.DataBean) eventMessage.getParams().get("SoilTickerListBean");
                tickerCount.setText("湿土券：" + dataBean.getTotalNum() + "张");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                recyclerViewRight.setLayoutManager(gridLayoutManager);
                SoilTickerTitleAdapter specsAdapter = new SoilTickerTitleAdapter(context, dataBean.getCapacityList());
                recyclerViewRight.setAdapter(specsAdapter);
            }
        }
    }
}
