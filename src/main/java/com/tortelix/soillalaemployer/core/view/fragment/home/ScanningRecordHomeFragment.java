/*
 * Builds a two-tab scan-record screen whose tabs are list pages of scan records. initView hides
 * the base title bar, styles the header row and fills tabTitles with two labels. initData then
 * copies those labels into titleArray, creates two ScanningRecordListFragment pages whose
 * arguments carry 1 and 2 under "scannsingType", and calls setupViewPager. getTabTitles and
 * getFragments return titleArray and fragments, which this class uses without declaring them.
 * initView must run before initData, because initTabs reads tabTitles at indexes 0 and 1.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 扫码记录主页fragment
 */
public class ScanningRecordHomeFragment extends BaseViewPagerFragment<CommonModel> {
    /**
     * Same values as the literals 1 and 2 that createPages stores under "scannsingType".
     */
    public static final int TYPE_NORMAL = 1;//正常记录
    public static final int TYPE_ABNORMAL = 2;//异常记录
    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title_left)
    TextView tvBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.iv_base_title_right)
    ImageView ivBaseTitleRight;
    @BindView(R.id.iv_base_title_right_another)
    ImageView ivBaseTitleRightAnother;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    /**
     * List position is tab position: index 0 is the normal tab and index 1 the abnormal tab,
     * matching the page order in createPages.
     */
    private List<String> tabTitles = new ArrayList<>();

    public ScanningRecordHomeFragment() {
    }

    public static ScanningRecordHomeFragment newInstance() {
        ScanningRecordHomeFragment fragment = new ScanningRecordHomeFragment();
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideTitleBar();
        HeaderStyler.applyHeaderStyle(homeTitleLl,true);
        tvBaseTitle.setText("扫码记录");
        tabTitles.add("正常记录");
        tabTitles.add("异常记录");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTabs();
    }

    @Override
    protected String[] getTabTitles() {
        return titleArray;
    }

    @Override
    protected List<Fragment> getFragments() {
        return fragments;
    }

    private void initTabs() {
        // The array size is fixed at 2, so only the first two labels are copied; if tabTitles held
        // fewer than two, get(i) would throw IndexOutOfBoundsException.
        titleArray = new String[2];
        for (int i = 0; i < titleArray.length; i++) {
            titleArray[i] = tabTitles.get(i);
        }
        // Pages are added before setupViewPager so that getFragments already returns both pages
        // when the pager is set up.
        createPages();
        setupViewPager();
    }

    private void createPages() {
        ScanningRecordListFragment recordListFragment = new ScanningRecordListFragment();
        Bundle bundle = new Bundle();
        // The key spelling must match what ScanningRecordListFragment.initView reads, or that page
        // falls back to a scanning type of 0.
        bundle.putInt("scannsingType", 1);//正常记录
        recordListFragment.setArguments(bundle);
        fragments.add(recordListFragment);
        ScanningRecordListFragment recordListFragment2 = new ScanningRecordListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("scannsingType", 2);//异常记录
        recordListFragment2.setArguments(bundle2);
        fragments.add(recordListFragment2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scanning_record_home;
    }

}
