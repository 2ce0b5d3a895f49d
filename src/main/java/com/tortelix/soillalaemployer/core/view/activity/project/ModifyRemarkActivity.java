/*
 * Edits the note on each site of an order and submits all of them at once. start passes the order
 * as the "projectDetail" extra. initData reads that extra, styles the confirm button and inflates
 * one row per site into llItem, in siteList order. Each row shows the site type, name and address,
 * plus an editable note whose character counter updates as the user types. Submitting reads each
 * row's note back by position and posts the orderId with a list of {siteNote, id} through
 * updateSiteNote. When the request's callback runs, it hides the loading view, shows a toast and
 * closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改备注
 */
public class ModifyRemarkActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Replaced in showSites by the order's own list. Row i in llItem belongs to element i here,
     * and submitRemarks depends on that.
     */
    List<OrderDetailInfo.DataBean.SiteListBean> siteList = new ArrayList<>();
    OrderDetailInfo.DataBean orderDetail;


    /**
     * 开启activity
     */
    public static void start(Context context, OrderDetailInfo.DataBean dataBean) {
        // The order travels as an extra and is read back with getSerializableExtra, so its type
        // must be Serializable.
        Intent intent = new Intent(context, ModifyRemarkActivity.class);
        intent.putExtra("projectDetail", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_remark;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initTitleBar();
        // The order must be read before showSites uses it to build the rows.
        orderDetail = (OrderDetailInfo.DataBean) getIntent().getSerializableExtra("projectDetail");
        setupViews();
        showSites(orderDetail);
    }


    private void setupViews() {
        setTitleText("修改备注");
        // Fills the confirm button with a left-to-right gradient between the two colours.
        CommonUtilsKt.setGradientBackground(tvSure, new int[]{
                CommonUtilsKt.colorById(R.color.color_ffd246), CommonUtilsKt.colorById(R.color.color_ffe25f)
        }, 29, true, true, true, true, GradientDrawable.Orientation.LEFT_RIGHT);

    }


    /**
     * 展示场地内容
     */
    private void showSites(OrderDetailInfo.DataBean orderDetail) {

        if (orderDetail != null) {
            siteList = orderDetail.getSiteList();
            // When there are no sites, no rows are added and the container stays empty.
            if (siteList == null || siteList.isEmpty()) {
                return;
            }
            for (int i = 0; i < siteList.size(); i++) {
                // Each row is inflated without a parent, added to the container, and then filled
                // in, which keeps the rows in list order.
                LinearLayout siteItem = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_modify_remark, null);
                llItem.addView(siteItem);
                bindSiteItem(siteList.get(i), siteItem);
            }
        }
    }

    //绑定每个场地的内容
    private void bindSiteItem(final OrderDetailInfo.DataBean.SiteListBean siteBean, LinearLayout siteItem) {
        TextView tvSite = siteItem.findViewById(R.id.tv_site); //填/收/纳
        // A value of 1 shows 消纳场 and 2 shows 回填口; any other value, including 0, shows 回收口.
        if (siteBean.getWithOrWithoutSite() == 1) {
            tvSite.setText("消纳场");
        } else if (siteBean.getWithOrWithoutSite() == 2) {
            tvSite.setText("回填口");
        } else {
            tvSite.setText("回收口");
        }
        TextView tvSiteName = siteItem.findViewById(R.id.tv_project_name);
        tvSiteName.setText(siteBean.getSiteName());
        TextView tvAddress = siteItem.findViewById(R.id.tv_project_address);
        tvAddress.setText(siteBean.getSiteAddress());
        TextView tvRemarkNum = siteItem.findViewById(R.id.tvRemarkNum);
        EditText remark = siteItem.findViewById(R.id.etRemark);
        // An existing note is prefilled with the cursor at its end. For example, a 12-character
        // note formats the counter with 12, and an empty note formats it with 0.
        if (!TextUtils.isEmpty(siteBean.getSiteNote())) {
            remark.setText(siteBean.getSiteNote());
            remark.setSelection(siteBean.getSiteNote().length());
            tvRemarkNum.setText(getString(R.string.str_remark_num, siteBean.getSiteNote().length()));
        } else {
            tvRemarkNum.setText(getString(R.string.str_remark_num, 0));
        }
        // Colours the count part of the counter once when the row is built.
        updateRemarkCount(tvRemarkNum);
        remark.setOnFocusChangeListener((v, hasFocus) -> {

        });
        remark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty note resets the counter to 0, and this path does not reapply the colour
                // span.
                if (TextUtils.isEmpty(s.toString())) {
                    tvRemarkNum.setText(getString(R.string.str_remark_num, 0));
                } else {
                    tvRemarkNum.setText(getString(R.string.str_remark_num, s.length()));
                    updateRemarkCount(tvRemarkNum);
                }

            }
        });
    }

    //更换已填字符数的颜色
    private void updateRemarkCount(TextView tvRemarkNum) {
        // Applies a colour span from the start of the counter text up to the first "/", so only
        // the part before the slash is recoloured.
        tvRemarkNum.setText(CommonUtilsKt.getColorSpan(tvRemarkNum.getText().toString(), R.color.color_333333, 0, tvRemarkNum.getText().toString().indexOf("/")));
    }

    @OnClick({R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                submitRemarks();
                break;
        }
    }

    //提交备注信息
    private void submitRemarks() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        // The order id comes from the order's projectOrderListVo part.
        map.put("orderId", orderDetail.getProjectOrderListVo().getOrderId());
        List<HashMap<String, Object>> siteParamList = new ArrayList<>();
        HashMap<String, Object> siteParam;
        for (OrderDetailInfo.DataBean.SiteListBean siteBean : siteList) {
            // The row is found through the site's position in siteList, which matches its child
            // index because rows were added in list order.
            EditText itemTv = llItem.getChildAt(siteList.indexOf(siteBean)).findViewById(R.id.etRemark);
            siteParam = new HashMap<>();
            // Each site is sent as its refId together with the note text after getStr is applied
            // to it.
            siteParam.put("siteNote", CommonUtilsKt.getStr(itemTv.getText().toString()));
            siteParam.put("id", siteBean.getRefId());
            siteParamList.add(siteParam);

        }
        map.put("siteList", siteParamList);
        // The request is asynchronous; the loading view shown above is hidden only inside this
        // callback, just before the toast and finish.
        viewModel.request(viewModel.getApiService().updateSiteNote(AppSession.getCachedValue(), map), (ValueCallback<BaseBean>) baseBean -> {
            hideLoading();
            ToastUtils.showLongToast("泥口备注信息修改成功");
            finish();
        });
    }

}
