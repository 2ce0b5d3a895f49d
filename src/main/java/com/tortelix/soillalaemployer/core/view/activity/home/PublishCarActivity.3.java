package com.tortelix.soillalaemployer.core.view.activity.home;
import android.content.Intent;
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
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.LogUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.widget.pop.DesignatedVehicleDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 发布车辆需求
 */
public class PublishCarActivity extends AbsLifecycleActivity<OrderViewModel> implements RadioGroup.OnCheckedChangeListener {

    private String selectedValue;

                /**
     * 项目详情
     */
    private ProjectDetailBean.DataBean projectDetail;

                /**
     * item容器
     */
    @BindView(R.id.item_ll)
    LinearLayout itemLl;

    BaiduMap baiduMap;

    LocationClient locationClient;

    String currentText;
    private String firstText;
    private String secondText;
    private String extraText = "";
    List<List<String>> secondLevelItems = new ArrayList<>();
    List<List<List<String>>> thirdLevelItems = new ArrayList<>();

    String projectId = "";
    String addressText = "";

    /**
     * Defaults to 2, which makes the designated-vehicle row visible in each item.
     */
    private int orderType = 2;

    /**
     * One bean per item view, in the same order as the children of itemLl, up to five.
     */
    List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoList = new ArrayList<>();

    /**
     * 1-based number of the item whose distance, earth type or pricing change last triggered an
     * estimate.
     */
    private int carCountMode = 1;
    /**
     * 1-based number of the item that last opened a site or location picker.
     */
    private int absorptionIndex = 1;

    /**
     * 1-based number of the item that last opened vehicle designation.
     */
    private int carIndex = 1;

    /**
     * Reset to false before every estimate request made from an item.
     */
    private boolean isSearching = false;

    /**
     * 添加按钮
     */
    @BindView(R.id.add_mud_rl)
    RelativeLayout addMudRl;

    /**
     * Binds one item view to siteInfoList at the given position. The tag, the initial state and
     * every listener all use that index, so child i of itemLl must always match siteInfoList entry
     * i. All initial setText calls run before the text watchers are attached, so filling in stored
     * values neither requests an estimate nor writes back into the bean.
     */
    private void setupMudItem(LinearLayout itemView, int position) {
        itemView.setTag(position);
        TextView tvNewMud = itemView.findViewById(R.id.tv_new_mud);
        ImageView mudRemovalIv = itemView.findViewById(R.id.mud_removal_iv);
        EditText tvDistance = itemView.findViewById(R.id.tv_distance);
        EditText tvPrice = itemView.findViewById(R.id.tv_price);
        TextView siteTv = itemView.findViewById(R.id.site_tv);
        TextView tvHui = itemView.findViewById(R.id.tv_hui);
        TextView tvHuiShou = itemView.findViewById(R.id.tv_hui_shou);
        ImageView addressDeleteIv = itemView.findViewById(R.id.address_delete_iv);
        TextView selectAbsorptionTv = itemView.findViewById(R.id.select_absorption_tv);
        RelativeLayout selectAbsorptionLl = itemView.findViewById(R.id.select_absorption_ll);
        TextView tvHao = itemView.findViewById(R.id.tv_hao);
        TextView tvHuai = itemView.findViewById(R.id.tv_huai);
        TextView lastPrice = itemView.findViewById(R.id.last_price);
        TextView basedKilometres = itemView.findViewById(R.id.based_kilometres);
        TextView tvDistanceName = itemView.findViewById(R.id.tv_distance_name);
        TextView tvPriceName = itemView.findViewById(R.id.tv_price_name);
        EditText tvCarNumber = itemView.findViewById(R.id.tv_car_number);
        ImageView ivCarNumberJian = itemView.findViewById(R.id.iv_car_number_jian);
        ImageView ivCarNumberJia = itemView.findViewById(R.id.iv_car_number_jia);
        RelativeLayout rlCarNumber = itemView.findViewById(R.id.rl_car_number);
        RelativeLayout rlDesignatedVehicle = itemView.findViewById(R.id.rl_designated_vehicle);
        TextView tvDesignatedVehicle = itemView.findViewById(R.id.tv_designated_vehicle);
        TextView tvRemarkLength = itemView.findViewById(R.id.tv_remark_length);
        EditText etRemark = itemView.findViewById(R.id.et_remark);

        rlCarNumber.setVisibility(View.VISIBLE);

        // The designated-vehicle row appears only for orderType 2, which is the default.
        rlDesignatedVehicle.setVisibility(orderType == 2 ? View.VISIBLE : View.GONE);

        tvNewMud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a new item is blocked when validateSites() returns false.
                if (!validateSites()) return;


                // Relies on itemLl having exactly siteInfoList.size() children. The add link is
                // hidden on the current last item before a new one is appended.
                LinearLayout itemLl2 = (LinearLayout) itemLl.getChildAt(siteInfoList.size() - 1);
                TextView tvNewMud2 = itemLl2.findViewById(R.id.tv_new_mud);
                tvNewMud2.setVisibility(View.GONE);


                LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                itemLl.addView(itemView);

                ProjectDetailBean.DataBean.SiteInfoVoListBean siteInfoVoListBean2 = new ProjectDetailBean.DataBean.SiteInfoVoListBean();
                siteInfoVoListBean2.setEarthType(1);
                siteInfoVoListBean2.setPricingMode(1);
                // 有无场地
                siteInfoVoListBean2.setWithOrWithoutSite(1);
                // 消纳场ID
                siteInfoVoListBean2.setSiteId(0);
                // 是否泥口
                siteInfoVoListBean2.setIsMudMouth(0);

                // The bean must be in the list before setupMudItem runs, because setupMudItem
                // reads siteInfoList.get(position) straight away. size() - 1 is then the new
                // item's index.
                siteInfoList.add(siteInfoVoListBean2);

                setupMudItem(itemView, siteInfoList.size() - 1);
            }
        });

        // Site mode 1, 2 or anything else each keep their own name, miles and price fields.
        // Switching modes keeps the other modes' values.
        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
            tvHui.setSelected(false);
            siteTv.setSelected(true);
            tvHuiShou.setSelected(false);

//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteName())) {
                showText(selectAbsorptionTv, siteInfoList.get(position).getSiteName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳场");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateMiles()) && siteInfoList.get(position).getEstimateMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateMiles());
            }

            // Pricing mode 1 reads the fixed price. Any other value reads the estimated price.
            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedPrice()) && siteInfoList.get(position).getFixedPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedPrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimatePrice()) && siteInfoList.get(position).getEstimatePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimatePrice());
                }
            }

        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
            siteTv.setSelected(false);
            tvHui.setSelected(true);
            tvHuiShou.setSelected(false);

//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteBackName())) {
                showText(selectAbsorptionTv, siteInfoList.get(position).getSiteBackName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳地址");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackMiles()) && siteInfoList.get(position).getEstimateBackMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateBackMiles());
            }

            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedBackPrice()) && siteInfoList.get(position).getFixedBackPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedBackPrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackPrice()) && siteInfoList.get(position).getEstimateBackPrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimateBackPrice());
                }
            }


        } else {
            siteTv.setSelected(false);
            tvHui.setSelected(false);
            tvHuiShou.setSelected(true);


//            消纳场为空显示
            if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteRecycleName())) {
                showText(selectAbsorptionTv, siteInfoList.get(position).getSiteRecycleName());
                selectAbsorptionTv.setHint("");
                addressDeleteIv.setVisibility(View.VISIBLE);
            } else {
                selectAbsorptionTv.setText("");
                selectAbsorptionTv.setHint("请选择消纳地址");
                addressDeleteIv.setVisibility(View.GONE);
            }

//            预计公里数
            if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecycleMiles()) && siteInfoList.get(position).getEstimateRecycleMiles() != null) {
                tvDistance.setText(siteInfoList.get(position).getEstimateRecycleMiles());
            }

            if (siteInfoList.get(position).getPricingMode() == 1) {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedRecyclePrice()) && siteInfoList.get(position).getFixedRecyclePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getFixedRecyclePrice());
                }
            } else {
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecyclePrice()) && siteInfoList.get(position).getEstimateRecyclePrice() != null) {
                    tvPrice.setText(siteInfoList.get(position).getEstimateRecyclePrice());
                }
            }

        }

        // Earth type 0 selects tvHuai. Any other value selects tvHao.
        if (siteInfoList.get(position).getEarthType() == 0) {
            tvHao.setSelected(false);
            tvHuai.setSelected(true);
        } else {
            tvHao.setSelected(true);
            tvHuai.setSelected(false);
        }

        // A machine count of 0 means unset, and the field is left empty.
        if (siteInfoList.get(position).getEstimateMachineCount() != 0) {
            tvCarNumber.setText(siteInfoList.get(position) .getEstimateMachineCount() + "");
        }

        if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteNote())) {
            etRemark.setText(siteInfoList.get(position).getSiteNote());
        } else {
            etRemark.setText("");
        }

        // The counter is filled by hand here because the remark watcher is not attached yet.
        tvRemarkLength.setText(etRemark.getText().toString().length() + "");

        if (siteInfoList.get(position).getPricingMode() == 1) {
            lastPrice.setSelected(true);
            basedKilometres.setSelected(false);
            tvDistanceName.setText("公里数");
            tvPriceName.setText("单价");
            tvPrice.setEnabled(true);

        } else {
            lastPrice.setSelected(false);
            basedKilometres.setSelected(true);
            tvDistanceName.setText("预计公里数");
            tvPriceName.setText("预计单价");
            tvPrice.setEnabled(false);
        }

        // The first item is always marked as the mud mouth when it is the only item. With more
        // items, it is marked only when hasNoMudMouth() returns true.
        if (itemLl.getChildCount() > 1) {
            if (hasNoMudMouth()) {
                siteInfoList.get(0).setIsMudMouth(1);
            }
        } else {
            siteInfoList.get(0).setIsMudMouth(1);

        }

        // One item: it cannot be removed and it shows the add link. Five items: the limit is
        // reached and no add link is shown. Otherwise the add link is shown only on the last item.
        if (itemLl.getChildCount() == 1) {
            mudRemovalIv.setVisibility(View.GONE);
            addMudRl.setVisibility(View.GONE);
            tvNewMud.setVisibility(View.VISIBLE);

        } else if (itemLl.getChildCount() == 5) {
            mudRemovalIv.setVisibility(View.VISIBLE);
            addMudRl.setVisibility(View.GONE);
            tvNewMud.setVisibility(View.GONE);
        } else {
            mudRemovalIv.setVisibility(View.VISIBLE);
            addMudRl.setVisibility(View.GONE);
            if (siteInfoList.size() - 1 == position) {
                tvNewMud.setVisibility(View.VISIBLE);
            } else {
                tvNewMud.setVisibility(View.GONE);
            }
        }

        // Removing an item rebuilds every view rather than removing one child. Each item's
        // listeners captured their own position, so after a removal the later items would point at
        // shifted indices. Fresh views are inflated, one per remaining bean, and then
        // refreshSiteItems() is called.
        mudRemovalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLl.removeAllViews();
                siteInfoList.remove(position);
                for (int i = 0; i < siteInfoList.size(); i++) {
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_add_mud, null);
                    itemLl.addView(itemView);
                }

                refreshSiteItems();

                updateTotalMoney();
            }
        });


        selectAbsorptionLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // absorptionIndex becomes the 1-based item number, for example position 2 gives 3.
                // It is set before the project check, so it changes even when the picker does not
                // open. Positions above 4 keep the previous value.
                if (position == 0) {
                    absorptionIndex = 1;
                } else if (position == 1) {
                    absorptionIndex = 2;
                } else if (position == 2) {
                    absorptionIndex = 3;
                } else if (position == 3) {
                    absorptionIndex = 4;
                } else if (position == 4) {
                    absorptionIndex = 5;
                }

                // A picker cannot open until projectId has been filled in.
                if (TextUtils.isEmpty(projectId)) {
                    ToastUtils.showShortToast("请先填写项目信息");
                    return;
                }

                // Mode 1 opens the site list with the project details. Modes 2 and 3 both open the
                // location page with type 20.
                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    Intent intent4 = new Intent(activity, NewAbsorptionFieldActivity.class);
                    intent4.putExtra("projectInfo", projectDetail);
                    intent4.putExtra("type", 100);
                    intent4.putExtra("projectId", projectId);
                    intent4.putExtra("fieldType", 1);
                    startActivity(intent4);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    Intent intent5 = new Intent(activity, LocationActivity.class);
                    intent5.putExtra("type", 20);
                    startActivity(intent5);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 3) {
                    Intent intent5 = new Intent(activity, LocationActivity.class);
                    intent5.putExtra("type", 20);
                    startActivity(intent5);
                }
            }

        });

        // Only the name, address and coordinates of the current mode are cleared. siteId is reset
        // to 0 in every mode.
        addressDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    siteInfoList.get(position).setSiteLng("");
                    siteInfoList.get(position).setSiteLat("");
                    siteInfoList.get(position).setSiteAddress("");
                    siteInfoList.get(position).setSiteName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳场");

                    addressDeleteIv.setVisibility(View.GONE);
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    siteInfoList.get(position).setSiteBackLng("");
                    siteInfoList.get(position).setSiteBackLat("");
                    siteInfoList.get(position).setSiteBackAddress("");
                    siteInfoList.get(position).setSiteBackName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");

                    addressDeleteIv.setVisibility(View.GONE);
                } else {
                    siteInfoList.get(position).setSiteRecycleLng("");
                    siteInfoList.get(position).setSiteRecycleLat("");
                    siteInfoList.get(position).setSiteRecycleAddress("");
                    siteInfoList.get(position).setSiteRecycleName("");
                    siteInfoList.get(position).setSiteId(0);

                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");

                    addressDeleteIv.setVisibility(View.GONE);
                }
            }
        });

        // The mode is stored before the fields are refilled. The distance and price watchers fire
        // on these setText calls and write into the fields of whichever mode is current. Unlike
        // the initial bind, an empty stored value clears the field here.
        siteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(1);
                tvHui.setSelected(false);
                siteTv.setSelected(true);
                tvHuiShou.setSelected(false);
//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳场");
                    addressDeleteIv.setVisibility(View.GONE);
                }

//            预计公里数
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedPrice());
                    } else {
                        tvPrice.setText("");

                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimatePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimatePrice());
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });

        tvHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(2);
                siteTv.setSelected(false);
                tvHui.setSelected(true);
                tvHuiShou.setSelected(false);

//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteBackName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteBackName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }

//            预计公里数
                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateBackMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedBackPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedBackPrice());
                    } else {
                        tvPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateBackPrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimateBackPrice());
                    } else {
                        tvPrice.setText("");
                    }
                }

            }
        });

        tvHuiShou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setWithOrWithoutSite(3);
                siteTv.setSelected(false);
                tvHui.setSelected(false);
                tvHuiShou.setSelected(true);

//            消纳场为空显示
                if (!TextUtils.isEmpty(siteInfoList.get(position).getSiteRecycleName())) {
                    selectAbsorptionTv.setText(siteInfoList.get(position).getSiteRecycleName());
                    selectAbsorptionTv.setHint("");
                    addressDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    selectAbsorptionTv.setText("");
                    selectAbsorptionTv.setHint("请选择消纳地址");
                    addressDeleteIv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecycleMiles())) {
                    tvDistance.setText(siteInfoList.get(position).getEstimateRecycleMiles());
                } else {
                    tvDistance.setText("");
                }

                if (siteInfoList.get(position).getPricingMode() == 1) {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getFixedRecyclePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getFixedRecyclePrice());
                    } else {
                        tvPrice.setText("");
                    }
                } else {
                    if (!TextUtils.isEmpty(siteInfoList.get(position).getEstimateRecyclePrice())) {
                        tvPrice.setText(siteInfoList.get(position).getEstimateRecyclePrice());
                    } else {
                        tvPrice.setText("");
                    }
                }
            }
        });


        tvHao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setEarthType(1);
                tvHao.setSelected(true);
                tvHuai.setSelected(false);

                String trim = tvDistance.getText().toString().trim();

                // Re-requests the estimate only when a distance is present. carCountMode records
                // the 1-based item number of the request.
                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });

        tvHuai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setEarthType(0);
                tvHao.setSelected(false);
                tvHuai.setSelected(true);

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {

                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        lastPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setPricingMode(1);
                lastPrice.setSelected(true);
                basedKilometres.setSelected(false);
                tvDistanceName.setText("公里数");
                tvPriceName.setText("单价");

                // Both branches enable the price field in fixed-price mode.
                if (!"0".equals(tvPrice.getText().toString())&&!TextUtils.isEmpty(tvPrice.getText().toString())){
                    tvPrice.setEnabled(true);
                }else{
                    tvPrice.setEnabled(true);
                }

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        basedKilometres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siteInfoList.get(position).setPricingMode(0);
                lastPrice.setSelected(false);
                basedKilometres.setSelected(true);
                tvDistanceName.setText("预计公里数");
                tvPriceName.setText("预计单价");

                // In estimate mode the price cannot be edited, because the price comes from the
                // estimate.
                tvPrice.setEnabled(false);

                String trim = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(trim)) {
                    if (position == 0) {
                        carCountMode = 1;
                    } else if (position == 1) {
                        carCountMode = 2;
                    } else if (position == 2) {
                        carCountMode = 3;
                    } else if (position == 3) {
                        carCountMode = 4;
                    } else if (position == 4) {
                        carCountMode = 5;
                    }
                    isSearching = false;

                    Double miles = Double.valueOf(trim);
                    requestEstimate(miles, siteInfoList.get(position).getEarthType());

                }
            }
        });


        tvDistance.setFilters(new InputFilter[]{new DecimalInputFilter(999)});

        tvDistance.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvDistance);
            }
        });

        tvDistance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the cursor at the end after every change, including changes made by
                // setText.
                tvDistance.setSelection(charSequence.length());
            }

            // Non-zero distance: the text is stored in the miles field of the current site mode
            // and an estimate is requested. Zero, for example "0" or "0.0": the distance, the
            // price and both stored values are cleared. The setText("") re-enters this watcher and
            // takes the empty branch. Empty: only the price, in the field of the current pricing
            // mode, is cleared.
            @Override
            public void afterTextChanged(Editable editable) {
                String miless = tvDistance.getText().toString().trim();

                if (!TextUtils.isEmpty(miless)) {
                    double var = Double.valueOf(miless);
                    if (var != 0) {
                        if (position == 0) {
                            carCountMode = 1;
                        } else if (position == 1) {
                            carCountMode = 2;
                        } else if (position == 2) {
                            carCountMode = 3;
                        } else if (position == 3) {
                            carCountMode = 4;
                        } else if (position == 4) {
                            carCountMode = 5;
                        }
                        isSearching = false;

                        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                            siteInfoList.get(position).setEstimateMiles(miless);
                        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                            siteInfoList.get(position).setEstimateBackMiles(miless);
                        } else {
                            siteInfoList.get(position).setEstimateRecycleMiles(miless);
                        }

                        requestEstimate(var, siteInfoList.get(position).getEarthType());

                    } else {

                        if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedPrice("");
                            } else {
                                siteInfoList.get(position).setEstimatePrice("");
                            }
                        } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateBackMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedBackPrice("");
                            } else {
                                siteInfoList.get(position).setEstimateBackPrice("");
                            }
                        } else {
                            tvDistance.setText("");
                            tvPrice.setText("");
                            siteInfoList.get(position).setEstimateRecycleMiles("");

                            if (siteInfoList.get(position).getPricingMode() == 1) {
                                siteInfoList.get(position).setFixedRecyclePrice("");
                            } else {
                                siteInfoList.get(position).setEstimateRecyclePrice("");
                            }
                        }

                    }
                } else {
                    if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                        tvPrice.setText("");

                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedPrice("");
                        } else {
                            siteInfoList.get(position).setEstimatePrice("");
                        }
                    } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                        tvPrice.setText("");

                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedBackPrice("");
                        } else {
                            siteInfoList.get(position).setEstimateBackPrice("");
                        }
                    } else {
                        tvPrice.setText("");
                        if (siteInfoList.get(position).getPricingMode() == 1) {
                            siteInfoList.get(position).setFixedRecyclePrice("");
                        } else {
                            siteInfoList.get(position).setEstimateRecyclePrice("");
                        }
                    }
                }
            }
        });


        tvPrice.setFilters(new InputFilter[]{new DecimalInputFilter(99999)});

        tvPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvPrice);
            }
        });

        tvPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvPrice.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text returns early. Nothing is written back to the bean and the total is
                // not recalculated.
                if (TextUtils.isEmpty(editable.toString())) return;
                String etPriceStr = tvPrice.getText().toString().trim();
                //如果第一位是. 则前面加上0
                if (etPriceStr.startsWith(".")) {
                    tvPrice.setText("0.");
                } else {
                    //输入的长度>1
                    if (etPriceStr.length() > 1) {
                        //去掉开头多余的0
                        if (etPriceStr.startsWith("0") && etPriceStr.startsWith("0", 1)) {
                            tvPrice.setText(etPriceStr.substring(1));
                        }
                        if (etPriceStr.startsWith("0") && !etPriceStr.startsWith(".", 1)) {
                            tvPrice.setText(etPriceStr.substring(1));
                        }

                    }
                }

                // Only text longer than three characters is checked. "0.09" is cleared with a
                // toast. "0.10" is kept by the equals check. A three-character "0.1" is not
                // checked here.
                if (etPriceStr.length() > 3) {
                    if (!isGreater(etPriceStr, "0.10")) {
                        if (!etPriceStr.equals("0.10")){
                            tvPrice.setText("");
                            ToastUtils.showShortToast("单价不能低于0.10元");
                        }
                    }
                }

                // The price goes into one of six fields, chosen by site mode (1, 2, other) and
                // pricing mode (1 fixed, otherwise estimate).
                if (siteInfoList.get(position).getWithOrWithoutSite() == 1) {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedPrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimatePrice(tvPrice.getText().toString().trim());
                    }
                } else if (siteInfoList.get(position).getWithOrWithoutSite() == 2) {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedBackPrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimateBackPrice(tvPrice.getText().toString().trim());
                    }
                } else {
                    if (siteInfoList.get(position).getPricingMode() == 1) {
                        siteInfoList.get(position).setFixedRecyclePrice(tvPrice.getText().toString().trim());
                    } else {
                        siteInfoList.get(position).setEstimateRecyclePrice(tvPrice.getText().toString().trim());
                    }
                }

                updateTotalMoney();
            }
        });

        ivCarNumberJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the view tag, which setupMudItem sets to position, to look up this item's
                // designated vehicles.
                int index = (int) itemView.getTag();

                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(index).getJxcAssignOwnerVoList();

                decreaseCountChecked(listBeanList, tvCarNumber, ivCarNumberJian, ivCarNumberJia);

            }
        });

        ivCarNumberJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                increaseCount(tvCarNumber, ivCarNumberJian, ivCarNumberJia);
            }
        });

        tvCarNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(tvCarNumber);
            }
        });

        tvCarNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole text is parsed as an int. The minus icon changes at 1 and the plus
                // icon at 999.
                if (charSequence.length() > 0) {
                    int i3 = Integer.parseInt(charSequence.toString());

                    if (i3 == 1) {
//                        减
                        ivCarNumberJian.setImageResource(R.mipmap.jian_b);
//                        加
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_a);

                    } else if (i3 == 999) {
//                        减
                        ivCarNumberJian.setImageResource(R.mipmap.jian_a);
//                        加
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_b);

                    } else {
                        ivCarNumberJian.setImageResource(R.mipmap.jian_a);
                        ivCarNumberJia.setImageResource(R.mipmap.zhen_a);

                    }
                }
                tvCarNumber.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) return;

                String trim = tvCarNumber.getText().toString();
                if (trim.length() > 0) {
                    // Any text starting with 0, such as "0" or "05", is replaced by "1". The count
                    // therefore never starts at zero.
                    if (trim.startsWith("0")) {
                        tvCarNumber.setText("1");
                    }
                }

                List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(position).getJxcAssignOwnerVoList();

                int i = Integer.parseInt(trim);

                // The car count may not fall below the number of designated vehicles. For example,
                // with 3 assigned and "2" typed, the text is reset to "3". That setText re-runs
                // this watcher, which stores 3. The return keeps 2 from being stored.
                if (listBeanList != null && (!listBeanList.isEmpty())) {

                    if (i < listBeanList.size()) {
                        ToastUtils.showShortToast("要车数量不能少于指定车辆数");
                        tvCarNumber.setText(String.valueOf(listBeanList.size()));
                        return;
                    }
                }

                siteInfoList.get(position).setEstimateMachineCount(Integer.parseInt(tvCarNumber.getText().toString()));
                updateTotalMoney();
            }
        });

        etRemark.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditTextUtils.handleFocus(etRemark);
            }
        });

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                etRemark.setSelection(charSequence.length());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    tvRemarkLength.setText("0");
                    siteInfoList.get(position).setSiteNote("");
                } else {
                    String trim = etRemark.getText().toString();
                    tvRemarkLength.setText(trim.length() + "");
                    siteInfoList.get(position).setSiteNote(trim);
                }

            }
        });

        // 显示车牌号
        if (siteInfoList.get(position).getJxcAssignOwnerVoList() != null && !siteInfoList.get(position).getJxcAssignOwnerVoList().isEmpty()) {
            int i = siteInfoList.get(position).getJxcAssignOwnerVoList().size();
            if (i > 1) {
                tvDesignatedVehicle.setText(siteInfoList.get(position).getJxcAssignOwnerVoList().get(0).getMachineCarNo() + "等" + i + "辆");
            } else {
                tvDesignatedVehicle.setText(siteInfoList.get(position).getJxcAssignOwnerVoList().get(0).getMachineCarNo());
            }
        } else {
            tvDesignatedVehicle.setText("");
        }

        // A non-zero car count is required before designating vehicles. The machine-state entries
        // of every item's owner query results are pooled, not only this item's.
        rlDesignatedVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = (int) itemView.getTag();

                String trim = tvCarNumber.getText().toString().trim();

                if (!TextUtils.isEmpty(trim) && !tvCarNumber.getText().toString().trim().equals("0")) {

                    int carNumbers = Integer.parseInt(tvCarNumber.getText().toString().trim());

                    if (index == 0) {
                        carIndex = 1;
                    } else if (index == 1) {
                        carIndex = 2;
                    } else if (index == 2) {
                        carIndex = 3;
                    } else if (index == 3) {
                        carIndex = 4;
                    } else if (index == 4) {
                        carIndex = 5;
                    }

                    List<CarCollectorListBean.DataBean.QueryResultBean> listBeanList2 = new ArrayList<>();

                    for (ProjectDetailBean.DataBean.SiteInfoVoListBean bean : siteInfoList) {
                        List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList = bean.getQueryResultBeanList();
                        if (queryResultBeanList != null && !queryResultBeanList.isEmpty()) {
                            listBeanList2.addAll(queryResultBeanList);
                        }
                    }

                    List<CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean> allList = new ArrayList<>();
                    if (!listBeanList2.isEmpty()) {
                        for (CarCollectorListBean.DataBean.QueryResultBean bean : listBeanList2) {
                            // Each collected query result must carry a non-null machine-state
                            // list, since addAll throws on null.
                            allList.addAll(bean.getJxcMcahineStateVoList());
                        }
                    }

                    LogUtil.e("PublishCarActivity", "allList=" + new f_2().b(allList));

                    // The displayed plate text decides whether this item already has designations.
                    // That text is set from getJxcAssignOwnerVoList() when the item is bound. With
                    // designations, the dialog is shown first and the already chosen plates are
                    // filtered out of allList.
                    if (!TextUtils.isEmpty(tvDesignatedVehicle.getText().toString())) {

                        // 指定车辆数据
                        List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeanList = siteInfoList.get(index).getJxcAssignOwnerVoList();
                        // 车主列表数据
                        List<CarCollectorListBean.DataBean.QueryResultBean> queryResultBeanList = siteInfoList.get(index).getQueryResultBeanList();

                        // 移除已选车牌号
                        for (int i = allList.size() - 1; i >= 0; i--) {
                            for (ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean bean : listBeanList) {
                                if (allList.get(i).getMachineCarNo().equals(bean.getMachineCarNo())) {
                                    allList.remove(i);
                                    break;
                                }
                            }
                        }

                        LogUtil.e("PublishCarActivity", "filterList=" + new f_2().b(allList));

                        DesignatedVehicleDialog dialog = new DesignatedVehicleDialog(context, listBeanList);
                        dialog.show();
                        dialog.setOnClickListener(new DesignatedVehicleDialog.OnVehicleSelectListener() {
                            @Override
                            public void onVehicleSelected(List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean> listBeans) {
                                // The selection page receives capacity 15, the requested car
                                // count, this item's query results and the filtered pool.
                                Intent intent3 = new Intent(activity, SelectDesignatedOwnerActivity.class);
                                intent3.putExtra("capacity", 15);
                                intent3.putExtra("carNumber", carNumbers);
                                intent3.putExtra("listBeanList", (Serializable) queryResultBeanList);
                                intent3.putExtra("allList", (Serializable) allList);
                                startActivity(intent3);
                            }
                        });

                    } else {
                        // With no designations yet, the page opens straight away without this
                        // item's query results.
                        Intent intent3 = new Intent(activity, SelectDesignatedOwnerActivity.class);
                        intent3.putExtra("capacity", 15);
                        intent3.putExtra("carNumber", carNumbers);
                        intent3.putExtra("allList", (Serializable) allList);
                        startActivity(intent3);
                    }
                } else {
                    ToastUtils.showShortToast("请先输入车辆数");
                }
            }
        });
    }
}
