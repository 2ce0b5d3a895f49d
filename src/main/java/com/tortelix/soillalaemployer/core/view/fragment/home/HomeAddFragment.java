/*
 * Runs a home screen whose radio group switches between two child fragments shown in one
 * container, with a city label and a message icon in the header. Each tab's fragment is looked up
 * in the child FragmentManager by its tag, created only if absent, and the other tabs are hidden
 * rather than removed. The selected index is saved and restored so the same tab's tag is looked up
 * after recreation. The city code comes either from the first usable location fix or from a
 * city-selection event, and the first tab's fragment receives it when it is created.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.SysMessageActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.GuideDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.util.ClickUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Child tabs are kept by tag, so tabTags order must match the position cases in
 * createChildFragment and the radio button handling.
 */
public class HomeAddFragment extends AbsLifecycleFragment<HomeViewModel> implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    List<String> tabTags;//TAB切换碎片TAG
    FragmentManager fragmentManager;
    static final String CURR_INDEX_KEY = "currIndex";
    /**
     * Index into tabTags of the visible tab; it is written before any lookup in switchToTab.
     */
    int currIndex = 0;
    @BindView(R.id.container)
    FrameLayout container;
    //地址相关
    LocationHelper locationHelper;
    /**
     * Cleared by the first location fix that has a city, or by a picked city with a non-zero id,
     * so later fixes do not overwrite the label.
     */
    boolean needLocate = true;
    //城市code
    private String cityCode = "";

    public static HomeAddFragment newInstance() {
        return new HomeAddFragment();
    }

    @Override
    public void initView(Bundle arguments) {
        super.initView(arguments);
        setStatusHeight(root);
        initViews();
        fragmentManager = getChildFragmentManager();
        tabTags = Arrays.asList("one", "two");
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.rb_one);

        // The guide dialog is constructed only while the stored guide index is 0, half a second
        // after setup.
        if (UserSessionManager.getInstance.getGuideIndex(context) == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new GuideDialog(context);
                }
            }, 500);
        }

        locationHelper = new LocationHelper(0);
        locationHelper.setLocationCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Fixes that are null or have an empty city are ignored and leave needLocate set,
                // so a later fix can still fill the label.
                if (location == null) {
                    return;
                }
                String province = location.getProvince();
                if (!TextUtils.isEmpty(location.getCity())) {
                    if (needLocate) {
                        needLocate = false;
                        cityCode = CityCodeUtil.getCityCode(province, location.getCity(), context);
                        tvCity.setText(location.getCity());
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_msg, R.id.tv_city})
    public void onViewClicked(View view) {
        // Quick repeat taps are dropped here, in addition to the debouncing listener attached in
        // the binding class.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_msg:
                openActivity(SysMessageActivity.class);
                break;
            case R.id.tv_city:
                openActivity(CityActivity.class);
                break;
        }
    }

    /**
     * Only positions 0 and 1 produce a fragment; any other position returns null. The first tab's
     * argument bundle is built only here, so it carries whatever cityCode holds at creation,
     * possibly the empty initial value.
     */
    public BaseFragment createChildFragment(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = PublishMapFragment.newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = CarServiceFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURR_INDEX_KEY, currIndex);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            currIndex = savedInstanceState.getInt(CURR_INDEX_KEY);
        }
    }

    /**
     * Uses the tag at currIndex; the size check returns null for an index past the end, for
     * example 2 with two tags.
     */
    public Fragment findCurrentFragment() {
        if (tabTags != null && tabTags.size() > currIndex) {
            return getChildFragmentManager().findFragmentByTag(tabTags.get(currIndex));
        }
        return null;
    }

    public void switchToTab(int index) {
        // currIndex must be set before findCurrentFragment, which reads it to pick the tag.
        currIndex = index;
        FragmentTransaction trans = fragmentManager.beginTransaction();
        Fragment current = findCurrentFragment();
        // For example, the first switch to index 1 finds no "two" fragment, creates one, hides
        // "one" if it is added, then adds the new one tagged "two".
        if (current == null) {
            current = createChildFragment(currIndex);
        }
        for (int i = 0; i < tabTags.size(); i++) {
            if (i != currIndex) {
                Fragment fragment = fragmentManager.findFragmentByTag(tabTags.get(i));
                if (fragment != null && fragment.isAdded()) {
                    trans.hide(fragment);
                }
            }
        }
        // An index with no fragment returns here, so the hides queued above are never committed.
        if (current == null) {
            return;
        }
        if (current.isAdded()) {
            trans.show(current);
        } else {
            trans.add(getContainerId(), current, tabTags.get(currIndex));
        }
        // Allowing state loss avoids an exception if a switch happens after state was saved;
        // executing pending work right away lets the next findFragmentByTag see the fragment just
        // added.
        trans.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The chosen tab's button text is set to 15 and the other's to 13.
        switch (checkedId) {
            case R.id.rb_one:
                switchToTab(0);
                rbOne.setTextSize(15.0f);
                rbTwo.setTextSize(13.0f);
                break;
            case R.id.rb_two:
                switchToTab(1);
                rbOne.setTextSize(13.0f);
                rbTwo.setTextSize(15.0f);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage msg) {
        if (msg == null) {
            return;
        }
        switch (msg.getCode()) {
            // Codes 1053 and 1054 show and hide rlAdd; 1056 re-checks the first button, which
            // switches tabs through onCheckedChanged.
            case 1053:
                rlAdd.setVisibility(View.VISIBLE);
                break;
            case 1054:
                rlAdd.setVisibility(View.GONE);
                break;
            case 1056:
                rg.check(R.id.rb_one);
                break;
            case 105:  //城市选择结果选中
                // The "city" entry is cast straight to the city bean.
                GetOpenedCityListBean.DataBean.OpenedCityListBean saveCityBean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) msg.getData().get("city");
                cityCode = saveCityBean.getCityId() + "";
                // The last character of the name is dropped: a six-character name shows its first
                // five. cityCode and the label change even when the id is 0, but then needLocate
                // stays set.
                tvCity.setText(saveCityBean.getCityName().substring(0, saveCityBean.getCityName().length() - 1));
                if (saveCityBean.getCityId() == 0) {
                    ToastUtils.showShortToast("当前城市暂未开放");
                } else {
                    needLocate = false;
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_add;
    }
}
