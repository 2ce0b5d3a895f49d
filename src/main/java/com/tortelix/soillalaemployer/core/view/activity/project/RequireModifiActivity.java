/*
 * Holds the on-screen state of a vehicle-requirement form for one project. initView reads the
 * project from the launching intent, shows its name and puts the three choice groups into their
 * defaults. Taps routed to onViewClicked are then dispatched by view id to small helpers that flip
 * selected flags or clamp counters. The choices live only in the selected state of their views, so
 * the views themselves are the form's state. The absorption-site picker and the manager screen are
 * separate activities launched with the project's id.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 修改用车需求：土质（好土/坏土）、计价方式（一口价/按公里）、车辆数与趟数（加减）、去向（消纳场/回填/回收）、
 * 消纳地、距离与单价、管理员。项目取自 extra "project_infor"。页面只维护这些输入的状态；
 * 提交（submit_tv）还没有接到任何接口。
 */
public class RequireModifiActivity extends AbsLifecycleActivity {

    ImageView deleteIv;
    LinearLayout titleLl;
    TextView tvTypeName;
    TextView tvHao;
    TextView tvHuai;
    TextView tvWayName;
    TextView basedKilometres;
    TextView lastPrice;
    ImageView tvWayImg;
    TextView tvWay;
    TextView tvCarNumberName;
    TextView ivCarNumberImg;
    ImageView ivCarNumberJian;
    EditText tvCarNumber;
    ImageView ivCarNumberJia;
    RelativeLayout rlCarNumber;
    TextView carNumberTv;
    TextView tvCarName;
    TextView ivCarImg;
    ImageView ivCarJian;
    EditText tvCar;
    ImageView ivCarJia;
    TextView tvSite;
    TextView tvHui;
    TextView tvHuiShou;
    TextView absorptionGroundTv;
    EditText tvDistance;
    EditText tvPrice;
    TextView tvRules;
    TextView tvRulesInfo;
    TextView managerName;
    TextView managerPhone;
    RelativeLayout llAddCaretaker;
    TextView tvDistanceName;
    TextView tvPriceName;
    ImageView addressDeleteIv;
    TextView tvTitle;
    TextView tvTitle1;
    LinearLayout rlAddCaretaker;
    TextView submitTv;
    LinearLayout ll;

    /**
     * Null when the launching intent carries no project extra; each use below checks for that.
     */
    private ProjectDetailBean.DataBean projectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_require_modifi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectInfo = (ProjectDetailBean.DataBean) getIntent().getSerializableExtra("project_infor");
        if (projectInfo != null) {
            tvTitle.setText(projectInfo.getProjectName());
        }
        // Defaults are good soil, fixed price and the first destination, so each group has exactly
        // one selected view before any tap.
        selectEarthType(true);
        selectPricingMode(true);
        selectSiteMode(tvSite);
    }

    public void onViewClicked(View view) {
        // A tap that ClickUtils counts as too soon after the previous one is dropped before any
        // branch runs.
        if (ClickUtils.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.delete_iv) {
            finish();
        } else if (id == R.id.tv_hao) {
            selectEarthType(true);
        } else if (id == R.id.tv_huai) {
            selectEarthType(false);
        } else if (id == R.id.last_price) {
            selectPricingMode(true);
        } else if (id == R.id.based_kilometres) {
            selectPricingMode(false);
        } else if (id == R.id.iv_car_number_jian) {
            // The vehicle count steps by one within 0..999; for example 999 plus one stays 999,
            // and 0 minus one stays 0.
            step(tvCarNumber, -1, 999);
        } else if (id == R.id.iv_car_number_jia) {
            step(tvCarNumber, 1, 999);
        } else if (id == R.id.iv_car_jian) {
            // The second counter has a lower ceiling of 99.
            step(tvCar, -1, 99);
        } else if (id == R.id.iv_car_jia) {
            step(tvCar, 1, 99);
        } else if (id == R.id.tv_site || id == R.id.tv_hui || id == R.id.tv_hui_shou) {
            // The three destination views share one branch; the tapped view itself is passed so
            // selectSiteMode can mark it alone.
            selectSiteMode((TextView) view);
        } else if (id == R.id.absorption_ground_tv) {
            Intent intent = new Intent(this, NewAbsorptionFieldActivity.class);
            intent.putExtra("type", 100);
            // Without a project, the id extra is an empty string rather than being left out.
            intent.putExtra("projectId", projectInfo == null ? "" : String.valueOf(projectInfo.getId()));
            intent.putExtra("fieldType", 1);
            startActivity(intent);
        } else if (id == R.id.address_delete_iv) {
            // Clearing the chosen site also hides its delete icon, since there is nothing left to
            // remove.
            absorptionGroundTv.setText("");
            addressDeleteIv.setVisibility(View.GONE);
        } else if (id == R.id.tv_rules) {
            // Toggles the rules text between shown and hidden.
            tvRulesInfo.setVisibility(tvRulesInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ll_add_caretaker) {
            // With no project there is nothing to attach a manager to, so the tap does nothing.
            if (projectInfo != null) {
                AddManagerActivity.start(this, projectInfo.getId(), projectInfo.getProjectName(), 1);
            }
        }
    }

    /**
     * Soil choice is a two-way radio built from selected flags: exactly one of the two views ends
     * up selected.
     */
    private void selectEarthType(boolean good) {
        tvHao.setSelected(good);
        tvHuai.setSelected(!good);
    }

    /**
     * @param fixed true 一口价（单价可填），false 按公里预估（单价由估价给出，不可填）
     */
    private void selectPricingMode(boolean fixed) {
        lastPrice.setSelected(fixed);
        basedKilometres.setSelected(!fixed);
        // Switching mode only relabels the distance and price fields and turns price entry on or
        // off; values already typed are kept.
        tvDistanceName.setText(fixed ? "公里数" : "预计公里数");
        tvPriceName.setText(fixed ? "单价" : "预计单价");
        tvPrice.setEnabled(fixed);
    }

    /**
     * Selection is by reference comparison, so only the passed view is marked; a view outside the
     * three would leave all three unselected.
     */
    private void selectSiteMode(TextView selected) {
        tvSite.setSelected(selected == tvSite);
        tvHui.setSelected(selected == tvHui);
        tvHuiShou.setSelected(selected == tvHuiShou);
    }

    /**
     * Adds delta to the number in the field and clamps the sum into 0..max before writing it back
     * as text.
     */
    private void step(EditText editText, int delta, int max) {
        String text = editText.getText().toString();
        // An empty field counts as 0, so the first plus tap on an empty counter shows 1.
        int value = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        value = Math.max(0, Math.min(max, value + delta));
        editText.setText(String.valueOf(value));
    }
}
