package com.tortelix.soillalaemployer.core.view.activity.home;

import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.d.a.f_2;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.LogUtil;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.TextWatcherUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.DesignatedVehicleDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each child of itemLl is an item_add_mud row bound to the siteInfoList entry at the same index.
 * Row handlers write edits straight back to that entry, and at most five rows are offered.
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.item_ll)
    LinearLayout itemLl;
    @BindView(R.id.add_mud_rl)
    RelativeLayout addMudRl;



    /**
     * Inflates and binds one row per entry. Display values are read from siteInfo, but edits go to
     * siteInfoList at the same index, so the two must line up.
     */
    private void renderSiteItems(List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfo) {
        for (int i = 0; i < siteInfo.size(); i++) {
            final LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_add_mud, null);
            itemLl.addView(item);
            // Row i is fetched back by index, so itemLl must be empty when this runs; any earlier
            // child would put every row on the wrong entry.
            final LinearLayout m = (LinearLayout) itemLl.getChildAt(i);
            // The tag holds the row position that the minus and designated-vehicle handlers read
            // back.
            m.setTag(i);
            final TextView tv_add =  m.findViewById(R.id.tv_new_mud);
            final ImageView mud_delete =  m.findViewById(R.id.mud_removal_iv);
            final EditText tv_distance =  m.findViewById(R.id.tv_distance);
            final EditText tv_price =  m.findViewById(R.id.tv_price);
            final TextView site_tv=m.findViewById(R.id.site_tv);
            final TextView tv_hui=m.findViewById(R.id.tv_hui);
            final TextView tv_hui_shou=m.findViewById(R.id.tv_hui_shou);
            final ImageView delete_site =  m.findViewById(R.id.address_delete_iv);
            final TextView select_absorption_tv = m.findViewById(R.id.select_absorption_tv);
            final RelativeLayout road_data_rl = m.findViewById(R.id.select_absorption_ll);
            final TextView tv_hao = m.findViewById(R.id.tv_hao);
            final TextView tv_huai = m.findViewById(R.id.tv_huai);
            final TextView last_price_tv = m.findViewById(R.id.last_price);
            final TextView based_kilometres_tv = m.findViewById(R.id.based_kilometres);
            final TextView tv_distance_name = m.findViewById(R.id.tv_distance_name);
            final TextView tv_price_name = m.findViewById(R.id.tv_price_name);
            //车辆数
            final EditText tv_car_number =  m.findViewById(R.id.tv_car_number);
            final ImageView iv_car_number_jian =  m.findViewById(R.id.iv_car_number_jian);
            final ImageView iv_car_number_jia =  m.findViewById(R.id.iv_car_number_jia);
            final RelativeLayout rl_car_number =  m.findViewById(R.id.rl_car_number);
            final RelativeLayout rl_designated_vehicle =  m.findViewById(R.id.rl_designated_vehicle);
            final TextView tv_designated_vehicle =  m.findViewById(R.id.tv_designated_vehicle);
            final EditText et_remark = m.findViewById(R.id.et_remark);
            final TextView tv_remark_length = m.findViewById(R.id.tv_remark_length);
            rl_car_number.setVisibility(View.VISIBLE);
            // The designated-vehicle row is shown only when orderType is 2.
            rl_designated_vehicle.setVisibility(orderType==2?View.VISIBLE:View.GONE);

            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When canAddNewSite returns false, no row is added and nothing changes.
                    boolean isMudEmpty = canAddNewSite();
                    if (!isMudEmpty) {

                        return;
                    }
                    // 倒数第二个的new隐藏，所有的前面的都不显示
                    LinearLayout llm = (LinearLayout) itemLl.getChildAt(siteInfoList.size() - 1);
                    TextView tv = llm.findViewById(R.id.tv_new_mud);
                    tv.setVisibility(View.GONE);
                    final LinearLayout item1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(item1);
                    // New rows start with earth type 1, pricing mode 1, mode 1 and siteId 0.
                    // refreshSiteItems then binds every row by index, the new view included.
                    ProjectDetailBean.DataBean.SiteInfoVoListBean m = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                    m.setEarthType(1);
                    m.setPricingMode(1);
                    m.setWithOrWithoutSite(1);
                    m.setSiteId(0);
                    m.setIsMudMouth(0);  //0 不是  1 是
                    siteInfoList.add(m);
                    refreshSiteItems();
                }
            });
            // Any value other than 1 or 2 takes the Recycle branch.
            if (siteInfo.get(i).getWithOrWithoutSite()==1){  //1 有排放地  2 返回消纳场 3 返回回收单位
                tv_hui.setSelected(false);
                site_tv.setSelected(true);
                tv_hui_shou.setSelected(false);
                // Mode 1 shows a site name only when it is non-empty and siteId is non-zero; modes
                // 2 and 3 check the name alone.
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteName())&&siteInfo.get(i).getSiteId()!=0) {
                    showSiteText(select_absorption_tv, siteInfo.get(i).getSiteName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳场");
                    delete_site.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateMiles())&&siteInfo.get(i).getEstimateMiles()!=null) {
                    // These fills run before the distance and price watchers are attached further
                    // down, so restoring saved values neither requests an estimate nor recomputes
                    // the total.
                    tv_distance.setText(siteInfo.get(i).getEstimateMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedPrice())&&siteInfo.get(i).getFixedPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedPrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimatePrice())&&siteInfo.get(i).getEstimatePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimatePrice());
                    }
                }
            }else if (siteInfo.get(i).getWithOrWithoutSite()==2){
                site_tv.setSelected(false);
                tv_hui.setSelected(true);
                tv_hui_shou.setSelected(false);
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteBackName())) {
                    showSiteText(select_absorption_tv, siteInfo.get(i).getSiteBackName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳地址");
                    delete_site.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateBackMiles())&&siteInfo.get(i).getEstimateBackMiles()!=null) {
                    tv_distance.setText(siteInfo.get(i).getEstimateBackMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedBackPrice())&&siteInfo.get(i).getFixedBackPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedBackPrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateBackPrice())&&siteInfo.get(i).getEstimateBackPrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimateBackPrice());
                    }
                }
            }else {
                site_tv.setSelected(false);
                tv_hui.setSelected(false);
                tv_hui_shou.setSelected(true);
                if (!TextUtils.isEmpty(siteInfo.get(i).getSiteRecycleName())) {
                    showSiteText(select_absorption_tv, siteInfo.get(i).getSiteRecycleName());
                    select_absorption_tv.setHint("");
                    delete_site.setVisibility(View.VISIBLE);
                }else {
                    select_absorption_tv.setText("");
                    select_absorption_tv.setHint("请选择消纳地址");
                    delete_site.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateRecycleMiles())&&siteInfo.get(i).getEstimateRecycleMiles()!=null) {
                    tv_distance.setText(siteInfo.get(i).getEstimateRecycleMiles());
                }
                if (siteInfo.get(i).getPricingMode()==1){
                    if (!TextUtils.isEmpty(siteInfo.get(i).getFixedRecyclePrice())&&siteInfo.get(i).getFixedRecyclePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getFixedRecyclePrice());
                    }
                }else {
                    if (!TextUtils.isEmpty(siteInfo.get(i).getEstimateRecyclePrice())&&siteInfo.get(i).getEstimateRecyclePrice()!=null) {
                        tv_price.setText(siteInfo.get(i).getEstimateRecyclePrice());
                    }
                }
            }

            // Earth type 0 selects 坏; any other value selects 好.
            if (siteInfo.get(i).getEarthType()==0){
                tv_hao.setSelected(false);
                tv_huai.setSelected(true);
            }else {
                tv_hao.setSelected(true);
                tv_huai.setSelected(false);
            }
            // Only pricing mode 1 leaves the price editable; any other value shows the estimate
            // labels and disables the field.
            if (siteInfo.get(i).getPricingMode() == 1) {
                last_price_tv.setSelected(true);
                based_kilometres_tv.setSelected(false);
                tv_distance_name.setText("公里数");
                tv_price_name.setText("单价");
                tv_price.setEnabled(true);
            } else {
                last_price_tv.setSelected(false);
                based_kilometres_tv.setSelected(true);
                tv_distance_name.setText("预计公里数");
                tv_price_name.setText("预计单价");
                tv_price.setEnabled(false);
            }

            // This makes sure some entry carries isMudMouth 1. With one row the first entry is
            // always marked; with more rows the first is marked only when no entry already is.
            // siteInfoList must be non-empty here.
            if (itemLl.getChildCount() > 1) {
                 boolean isMud = hasNoMudMouth();
                if (isMud){
                 siteInfoList.get(0).setIsMudMouth(1);
                }
            } else {
                siteInfoList.get(0).setIsMudMouth(1);
            }

            // getChildCount() is read while rows are still being added, so for row i it is i + 1.
            // With three entries, row 0 sees 1 and gets neither a delete icon nor an add button.
            // Row 1 sees 2 and gets a delete icon only. Row 2 sees 3 and gets both a delete icon
            // and an add button.
            if (itemLl.getChildCount() == 1) {  //无新增泥运底部添加
                mud_delete.setVisibility(View.GONE);
                addMudRl.setVisibility(View.GONE);
                if (siteInfoList.size()==1){
                    tv_add.setVisibility(View.VISIBLE);
                }else {
                    tv_add.setVisibility(View.GONE);
                }
            } else if (itemLl.getChildCount() == 5) {   //最多只能新增5条泥运底部添加
                mud_delete.setVisibility(View.VISIBLE);
                addMudRl.setVisibility(View.GONE);
                tv_add.setVisibility(View.GONE);
            } else {
                mud_delete.setVisibility(View.VISIBLE);
                addMudRl.setVisibility(View.GONE);
                if (i == siteInfoList.size() -1) {  //最后一条有新增
                    tv_add.setVisibility(View.VISIBLE);
                } else {
                    tv_add.setVisibility(View.GONE);
                }
            }
            // Listeners reach their entry through this index, so siteInfoList order must match the
            // order of rows in itemLl.
            final int rowPos = i;
            mud_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All rows are rebuilt instead of removing one view, so child index and
                    // siteInfoList index stay equal for every remaining row. One blank row is
                    // inflated per remaining entry before refreshSiteItems binds them.
                    itemLl.removeAllViews();
                    siteInfoList.remove(rowPos);

                    for (int j = 0; j < siteInfoList.size(); j++) {
                        LinearLayout item = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_add_mud, null);
                        itemLl.addView(item);
                    }
                    refreshSiteItems();
                    updateTotalMoney();
                }
            });

            //选择消纳场
            final int curIndex = i;
            road_data_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // absorptionIndex records the 1-based row the site pick is for; positions past
                    // 4 leave the previous value.
                    if (curIndex == 0) {
                        absorptionIndex = 1;
                    } else if (curIndex == 1) {
                        absorptionIndex = 2;
                    } else if (curIndex == 2) {
                        absorptionIndex = 3;
                    } else if (curIndex == 3) {
                        absorptionIndex = 4;
                    } else if (curIndex == 4) {
                        absorptionIndex = 5;
                    }
                    // No site can be picked until a project id is set.
                    if (TextUtils.isEmpty(projectId)){
                        ToastUtils.showShortToast("请先填写项目信息");
                        return;
                    }
                    // Mode 1 opens NewAbsorptionFieldActivity. Modes 2 and 3 both open
                    // LocationActivity with type 20 through plain startActivity.
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 1) {
                        NewAbsorptionFieldActivity.start(mActivity, projectDetail, 100, projectId, 1);
                    } else if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 2) {
                        Intent intent = new Intent(mActivity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite() == 3){
                        Intent intent = new Intent(mActivity, LocationActivity.class);
                        intent.putExtra("type", 20);
                        startActivity(intent);
                    }

                }
            });
            delete_site.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing touches only the current mode's coordinates, address and name;
                    // siteId is reset to 0 in every mode.
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                        siteInfoList.get(rowPos).setSiteLng("");
                        siteInfoList.get(rowPos).setSiteLat("");
                        siteInfoList.get(rowPos).setSiteAddress("");
                        siteInfoList.get(rowPos).setSiteName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                        siteInfoList.get(rowPos).setSiteBackLng("");
                        siteInfoList.get(rowPos).setSiteBackLat("");
                        siteInfoList.get(rowPos).setSiteBackAddress("");
                        siteInfoList.get(rowPos).setSiteBackName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳地址");
                        delete_site.setVisibility(View.GONE);
                    }else {
                        siteInfoList.get(rowPos).setSiteRecycleLng("");
                        siteInfoList.get(rowPos).setSiteRecycleLat("");
                        siteInfoList.get(rowPos).setSiteRecycleAddress("");
                        siteInfoList.get(rowPos).setSiteRecycleName("");
                        siteInfoList.get(rowPos).setSiteId(0);
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳地址");
                        delete_site.setVisibility(View.GONE);
                    }
                }
            });
            final int finalClickIndex = i;
            site_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is stored before the setText calls below because setText runs the
                    // distance and price watchers at once, and they write into the fields of
                    // whatever mode is current. An empty distance for this mode also makes the
                    // distance watcher clear this mode's stored price before the price line below
                    // reads it.
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(1);
                    tv_hui.setSelected(false);
                    site_tv.setSelected(true);
                    tv_hui_shou.setSelected(false);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedPrice());
                        }else {
                           tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimatePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimatePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            tv_hui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order as the handler above: mode 2 is set first so the watchers fired
                    // by the setText calls below store into the Back fields.
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(2);
                    site_tv.setSelected(false);
                    tv_hui.setSelected(true);
                    tv_hui_shou.setSelected(false);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteBackName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteBackName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateBackMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateBackMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedBackPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedBackPrice());
                        }else {
                            tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateBackPrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimateBackPrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            tv_hui_shou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same order: mode 3 is set first so the watchers fired by the setText calls
                    // below write into the Recycle fields.
                    siteInfoList.get(finalClickIndex).setWithOrWithoutSite(3);
                    site_tv.setSelected(false);
                    tv_hui.setSelected(false);
                    tv_hui_shou.setSelected(true);
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getSiteRecycleName())) {
                        select_absorption_tv.setText(siteInfoList.get(finalClickIndex).getSiteRecycleName());
                        select_absorption_tv.setHint("");
                        delete_site.setVisibility(View.VISIBLE);
                    }else {
                        select_absorption_tv.setText("");
                        select_absorption_tv.setHint("请选择消纳场");
                        delete_site.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateRecycleMiles())) {
                        tv_distance.setText(siteInfoList.get(finalClickIndex).getEstimateRecycleMiles());
                    }else {
                        tv_distance.setText("");
                    }
                    if (siteInfoList.get(finalClickIndex).getPricingMode()==1){
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getFixedRecyclePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getFixedRecyclePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }else {
                        if (!TextUtils.isEmpty(siteInfoList.get(finalClickIndex).getEstimateRecyclePrice())) {
                            tv_price.setText(siteInfoList.get(finalClickIndex).getEstimateRecyclePrice());
                        }else {
                            tv_price.setText("");
                        }
                    }
                }
            });
            /**
             * 土质属性   0：坏 1：好
             */
            final int clickIndex = i;
            tv_hao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A change of earth type re-requests an estimate only when a distance has been
                    // entered; isSearching is reset first.
                    siteInfoList.get(clickIndex).setEarthType(1);
                    tv_hao.setSelected(true);
                    tv_huai.setSelected(false);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });
            tv_huai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    siteInfoList.get(clickIndex).setEarthType(0);
                    tv_hao.setSelected(false);
                    tv_huai.setSelected(true);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });

            /**
             * 定价模式  0：预计单价  1：固定单价
             */

            last_price_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The price field stays enabled whatever its current text.
                    siteInfoList.get(clickIndex).setPricingMode(1);
                    last_price_tv.setSelected(true);
                    based_kilometres_tv.setSelected(false);
                    tv_distance_name.setText("公里数");
                    tv_price_name.setText("单价");
                    if (tv_price.getText().toString().equals("0")||TextUtils.isEmpty(tv_price.getText().toString())){
                        tv_price.setEnabled(true);
                    }else {
                        tv_price.setEnabled(true);
                    }
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;

                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }
                }
            });
            based_kilometres_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In estimate mode the price cannot be typed.
                    siteInfoList.get(clickIndex).setPricingMode(0);
                    last_price_tv.setSelected(false);
                    based_kilometres_tv.setSelected(true);
                    tv_distance_name.setText("预计公里数");
                    tv_price_name.setText("预计单价");
                    tv_price.setEnabled(false);
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        if (clickIndex == 0){
                            carCountMode = 1;
                        }else if(clickIndex==1){
                            carCountMode = 2;
                        }else if (clickIndex==2){
                            carCountMode = 3;
                        }else if (clickIndex==3){
                            carCountMode = 4;
                        }else if(clickIndex==4){
                            carCountMode = 5;
                        }
                        isSearching = false;
                        double distance = Double.valueOf(distanceStr);
                        requestEstimate(distance,siteInfoList.get(clickIndex).getEarthType());
                    }

                }
            });

            tv_distance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});
            tv_distance.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    TextWatcherUtils.handleFocus(tv_distance);
                }
            });
            tv_distance.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Keeps the cursor at the end, also after the programmatic setText calls
                    // elsewhere.
                    tv_distance.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String distanceStr = tv_distance.getText().toString().trim();
                    if (!TextUtils.isEmpty(distanceStr)) {
                        double distance = Double.valueOf(distanceStr);
                        // A distance of zero empties both fields and clears this mode's miles and
                        // price. Clearing the distance text re-enters this watcher through the
                        // empty branch below.
                        if (distance != 0) {
                            // carCountMode is the 1-based row number, from row 0 → 1 to row 4 → 5;
                            // rows past index 4 leave it unchanged.
                            if (rowPos == 0){
                                carCountMode = 1;
                            }else if(rowPos==1){
                                carCountMode = 2;
                            }else if (rowPos==2){
                                carCountMode = 3;
                            }else if (rowPos==3){
                                carCountMode = 4;
                            }else if(rowPos==4){
                                carCountMode = 5;
                            }
                            isSearching = false;
                            //有排放地消纳场
                            if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                                // For example, typing "12.5" in mode 1 stores "12.5" as
                                // EstimateMiles and requests an estimate with 12.5 and this row's
                                // earth type.
                                siteInfoList.get(rowPos).setEstimateMiles(distanceStr);
                                //返回消纳场
                            }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                                siteInfoList.get(rowPos).setEstimateBackMiles(distanceStr);
                            }else {
                                siteInfoList.get(rowPos).setEstimateRecycleMiles(distanceStr);
                            }
                            requestEstimate(distance, siteInfoList.get(rowPos).getEarthType());
                        } else { //等于0
                            //有排放地消纳场
                            if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedPrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimatePrice("");
                                }
                                //返回消纳场
                            }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateBackMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedBackPrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimateBackPrice("");
                                }
                            }else {
                                tv_distance.setText("");
                                tv_price.setText("");
                                siteInfoList.get(rowPos).setEstimateRecycleMiles("");
                                if (siteInfoList.get(rowPos).getPricingMode()==1){
                                    siteInfoList.get(rowPos).setFixedRecyclePrice("");
                                }else {
                                    siteInfoList.get(rowPos).setEstimateRecyclePrice("");
                                }
                            }

                        }
                    } else { //为空
                        //1 有排放地消纳场 2 返回消纳场 3 返回回收单位
                        if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                            // With no distance, only the price for the current mode and pricing
                            // mode is cleared; the stored miles are kept.
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedPrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimatePrice("");
                            }
                        }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedBackPrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimateBackPrice("");
                            }
                        }else {
                            tv_price.setText("");
                            if (siteInfoList.get(rowPos).getPricingMode()==1){
                                siteInfoList.get(rowPos).setFixedRecyclePrice("");
                            }else {
                                siteInfoList.get(rowPos).setEstimateRecyclePrice("");
                            }
                        }
                    }
                }
            });
            tv_price.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});
            tv_price.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    TextWatcherUtils.handleFocus(tv_price);
                }
            });
            tv_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    tv_price.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty price returns before storing, so clearing the field leaves the
                    // stored price and the total unchanged. The distance watcher is what clears
                    // stored prices.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String str_price = tv_price.getText().toString().trim();
                    // Normalisation works on the string captured before any change: ".5" becomes
                    // "0.", "05" becomes "5", and "00" ends as "0". Each setText re-enters this
                    // watcher with the new text.
                    if (str_price.substring(0, 1).equals(".")) {
                        tv_price.setText("0.");
                    } else if (str_price.length() > 1) {
                        if (str_price.substring(0, 1).equals("0") && str_price.substring(1, 2).equals("0")) {
                            tv_price.setText(str_price.substring(1, str_price.length()));
                        }
                        if (str_price.substring(0, 1).equals("0") && !str_price.substring(1, 2).equals(".")) {
                            tv_price.setText(str_price.substring(1, str_price.length()));
                        }
                    }
                    // Only texts longer than three characters are checked, so "0" and "0.0" pass.
                    // "0.05" is cleared with a toast, while "0.10" and anything isGreater reports
                    // above "0.10" is kept. The check uses the captured text, even if
                    // normalisation above has already changed the field.
                    if (str_price.length() > 3 && (!isGreater(str_price, "0.10") && !str_price.equals("0.10"))) {
                        tv_price.setText("");
                        ToastUtils.showShortToast("单价不能低于0.10元");
                    }
                    //有排放地消纳场
                    if (siteInfoList.get(rowPos).getWithOrWithoutSite()==1){
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedPrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimatePrice(tv_price.getText().toString().trim());
                        }
                        //返回消纳场
                    }else if (siteInfoList.get(rowPos).getWithOrWithoutSite()==2){
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedBackPrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimateBackPrice(tv_price.getText().toString().trim());
                        }
                    }else {
                        if (siteInfoList.get(rowPos).getPricingMode()==1){
                            siteInfoList.get(rowPos).setFixedRecyclePrice(tv_price.getText().toString().trim());
                        }else {
                            siteInfoList.get(rowPos).setEstimateRecyclePrice(tv_price.getText().toString().trim());
                        }
                    }
                    updateTotalMoney();
                }
            });
            //加减
            iv_car_number_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position comes from the view tag set at render time, not from a
                    // captured index.
                    int pos = (int) m.getTag();
                    List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(pos).getJxcAssignOwnerVoList();
                    decreaseCountChecked(jxcAssignOwnerVoList,tv_car_number, iv_car_number_jian, iv_car_number_jia);
                }
            });
            iv_car_number_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseCount(tv_car_number, iv_car_number_jian, iv_car_number_jia);
                }
            });
            // A saved count of zero leaves the field at its layout default. It is filled before
            // the watcher is attached, so this neither stores the count nor updates the total.
            if (siteInfoList.get(i).getEstimateMachineCount()!=0){
                tv_car_number.setText(siteInfoList.get(i).getEstimateMachineCount()+"");
            }
            // Filled before the remark watcher is attached, so restoring a note does not write it
            // back.
            if (!TextUtils.isEmpty(siteInfoList.get(i).getSiteNote())){
                et_remark.setText(siteInfoList.get(i).getSiteNote());
            }else {
                et_remark.setText("");
            }

            //设置备注
            String remark_length = et_remark.getText().toString().length() + "";
            // The counter shows the note's character count.
            tv_remark_length.setText(remark_length);
            tv_car_number.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    TextWatcherUtils.handleFocus(tv_car_number);
                }
            });
            tv_car_number.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts of 1 and 999 switch the minus or plus icon to its b variant; any
                    // other number shows both a variants.
                    if (s.length() > 0) {
                        int carnumber = Integer.parseInt(s.toString());
                        switch (carnumber) {
                            case 1:
                                iv_car_number_jian.setImageResource(R.mipmap.jian_b);
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_a);
                                break;
                            case 999:
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_b);
                                iv_car_number_jian.setImageResource(R.mipmap.jian_a);
                                break;
                            default:
                                iv_car_number_jia.setImageResource(R.mipmap.zhen_a);
                                iv_car_number_jian.setImageResource(R.mipmap.jian_a);
                                break;
                        }
                    }
                    tv_car_number.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    String number = tv_car_number.getText().toString();
                    if (number.length() > 0) {
                        // A count starting with 0 is replaced by 1, not stripped, so "05" becomes
                        // "1". The setText re-enters this watcher, and the parse below reads the
                        // replaced text.
                        if (number.startsWith("0")) {
                            tv_car_number.setText("1");
                        }
                    }
                    siteInfoList.get(rowPos).setEstimateMachineCount(Integer.parseInt(tv_car_number.getText().toString()));
                    updateTotalMoney();
                }
            });
            //设置备注
            et_remark.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    TextWatcherUtils.handleFocus(et_remark);
                }
            });
            et_remark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    et_remark.setSelection(s.length());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty remark stores "" and resets the counter to 0.
                    if (TextUtils.isEmpty(s.toString())) {
                        siteInfoList.get(rowPos).setSiteNote("");
                        tv_remark_length.setText("0");
                        return;
                    }
                    String length = et_remark.getText().toString();
                    tv_remark_length.setText(length.length() + "");
                    siteInfoList.get(rowPos).setSiteNote(length);
                }
            });
            //指定机主
            if (siteInfoList.get(i).getJxcAssignOwnerVoList()!=null&&!siteInfoList.get(i).getJxcAssignOwnerVoList().isEmpty()){
                // The summary shows the plate alone for one vehicle, or the first plate followed
                // by "等3辆" for three.
                if (siteInfoList.get(i).getJxcAssignOwnerVoList().size()>1){
                    tv_designated_vehicle.setText(siteInfoList.get(i).getJxcAssignOwnerVoList().get(0).getMachineCarNo()+"等"+siteInfoList.get(i).getJxcAssignOwnerVoList().size()+"辆");
                }else {
                    tv_designated_vehicle.setText(siteInfoList.get(i).getJxcAssignOwnerVoList().get(0).getMachineCarNo());
                }
            }
            rl_designated_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) m.getTag();
                    String carNumberStr = tv_car_number.getText().toString().trim();
                    // A vehicle count is required before picking vehicles; an empty count or "0"
                    // stops here with a toast.
                    if (TextUtils.isEmpty(carNumberStr) || carNumberStr.equals("0")) {
                        ToastUtils.showShortToast("请先输入车辆数");
                        return;
                    }
                    int carNumber = Integer.parseInt(tv_car_number.getText().toString().trim());
                    // carIndex is the 1-based row number for this pick; positions past 4 keep the
                    // previous value.
                    if (pos == 0){
                        carIndex = 1;
                    }else if(pos==1){
                        carIndex = 2;
                    }else if (pos==2){
                        carIndex = 3;
                    }else if (pos==3){
                        carIndex = 4;
                    }else if(pos==4){
                        carIndex = 5;
                    }

                    // Candidates are gathered from every row's query results, not only this row's.
                    List<CarCollectorListBean.DataBean.QueryResultBean> allListBean = new ArrayList<>();
                    for (ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean : siteInfoList) {
                        List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = siteInfoVoListBean.getQueryResultBeanList();
                        if (listBeanList != null && !listBeanList.isEmpty()) {
                            allListBean.addAll(listBeanList);
                        }
                    }
                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> allList = new ArrayList<>();
                    if (!allListBean.isEmpty()) {
                        for (CarCollectorListBean.DataBean.QueryResultBean listBean : allListBean) {
                            allList.addAll(listBean.getJxcMcahineStateVoList());
                        }
                    }
                    LogUtil.e("PublishCarActivity", "allList=" + new f_2().b(allList));
                    // When this row already has a summary, machines whose plate is already
                    // assigned to this row are dropped from the candidates before the dialog
                    // opens.
                    if (!TextUtils.isEmpty(tv_designated_vehicle.getText().toString())) {
                        List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> jxcAssignOwnerVoList = siteInfoList.get(pos).getJxcAssignOwnerVoList();
                        List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList = siteInfoList.get(pos).getQueryResultBeanList();
                            // After remove(j) the next element shifts into slot j, so j-- keeps it
                            // from being skipped. The break moves on as soon as a plate matches.
                            for (int j = 0; j < allList.size(); j++) {
                                for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean jxcAssignOwnerVoListBean : jxcAssignOwnerVoList) {
                                    if (allList.get(j).getMachineCarNo().equals(jxcAssignOwnerVoListBean.getMachineCarNo())) {
                                        allList.remove(j);
                                        j--;
                                        break;
                                    }
                                }
                            }
                        LogUtil.e("PublishCarActivity", "filterList=" + new f_2().b(allList));
                        // The dialog opens with this row's assigned list. Choosing continues to
                        // SelectDesignatedOwnerActivity with this row's query results and the
                        // filtered candidates.
                        DesignatedVehicleDialog dialog = new DesignatedVehicleDialog(mContext, jxcAssignOwnerVoList);
                        dialog.show();
                        dialog.setOnClickListener(new DesignatedVehicleDialog.OnVehicleSelectListener() {
                            @Override
                            public void onVehicleSelected(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> vehicleList) {
                                    Intent intent = new Intent(mActivity, SelectDesignatedOwnerActivity.class);
                                    intent.putExtra("capacity", 15);
                                    intent.putExtra("carNumber", carNumber);
                                    intent.putExtra("listBeanList", (Serializable) listBeanList);
                                    intent.putExtra("allList", (Serializable) allList);
                                    startActivity(intent);
                            }
                        });
                    } else {
                        // With no summary yet, the picker opens with all candidates and without
                        // per-row query results.
                        Intent intent = new Intent(mActivity, SelectDesignatedOwnerActivity.class);
                        intent.putExtra("capacity", 15);
                        intent.putExtra("carNumber", carNumber);
                        intent.putExtra("allList", (Serializable) allList);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Returns true when no entry has isMudMouth 1, including for an empty list.
     */
    private boolean hasNoMudMouth() {
        for (ProjectDetailBean.DataBean.SiteInfoVoListBean bean : siteInfoList) {
            if (bean.getIsMudMouth() == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds entry i to child i, so itemLl must hold at least siteInfoList.size() item_add_mud
     * rows.
     */
    private void refreshSiteItems() {
        for (int i = 0; i < siteInfoList.size(); i++) {
            bindSiteItem((LinearLayout) itemLl.getChildAt(i), i);
        }
    }

    private String siteName;
    BaiduMap baiduMap;
    private ProjectDetailBean.DataBean projectDetail;
    LocationClient locationClient;
    BottomSheetBehavior bottomSheetBehavior;
    String selectedText;
    private String dayWorkEndClock;
    private String endAddress2;
    private String textValue = "";
    List<String> siteNameList = new ArrayList<>();
    List<List<String>> siteNameGroups = new ArrayList<>();
    List<List<List<String>>> siteNameSubGroups = new ArrayList<>();
    String projectId = "";
    String optionText = "";
    String detailText = "";
    private int orderType = 2;
    /**
     * Holds one entry per row, in the same order as itemLl's children; every row handler indexes
     * into it.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();
    /**
     * carCountMode, absorptionIndex and carIndex hold 1-based row numbers set by the row handlers.
     */
    private int carCountMode = 1;
    private int absorptionIndex=1;
    private int carIndex =1;
    private boolean isSearching = false;


}
