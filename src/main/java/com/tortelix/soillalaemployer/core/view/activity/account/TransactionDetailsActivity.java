/*
 * Shows the full details of one trade record received as the Serializable extra "entity".
 * bindTradeRecord fills the amount, direction, payment method, time, record id and success state,
 * and shows a project or disposal-site section only for trade types 1, 5, 7 and 13. Tapping that
 * section opens the detail screen for the same four types, passing the record's tradeTenantryId,
 * so the visibility rule and the click routing must stay in step.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 交易明细
 */
public class TransactionDetailsActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.trans_type_tv)
    TextView transTypeTv;
    @BindView(R.id.trans_tncome_tv)
    TextView transTncomeTv;
    @BindView(R.id.yuan_tv)
    TextView yuanTv;
    @BindView(R.id.rl_project_detail)
    RelativeLayout rlProjectDetail;
    @BindView(R.id.ll_site_list_item)
    LinearLayout ll_site_list_item;
    @BindView(R.id.transaction_tncome_type_tv)
    TextView transactionTncomeTypeTv;
    @BindView(R.id.transaction_tncome_tv)
    TextView transactionTncomeTv;
    @BindView(R.id.transaction_balance_tv)
    TextView transactionBalanceTv;
    @BindView(R.id.transaction_details_type_tv)
    TextView transactionDetailsTypeTv;
    @BindView(R.id.transaction_details_method_tv)
    TextView transactionDetailsMethodTv;
    @BindView(R.id.transaction_details_time_tv)
    TextView transactionDetailsTimeTv;
    @BindView(R.id.transaction_details_dhnum_tv)
    TextView transactionDetailsDhnumTv;
    @BindView(R.id.transaction_details_pay_type_tv)
    TextView transactionDetailsPayTypeTv;
    @BindView(R.id.transaction_details_pay_met_tv)
    TextView transactionDetailsPayMetTv;
    @BindView(R.id.transaction_details_pay_time_tv)
    TextView transactionDetailsPayTimeTv;
    @BindView(R.id.transaction_details_pay_dh_tv)
    TextView transactionDetailsPayDhTv;
    @BindView(R.id.transaction_cost_name_rl)
    RelativeLayout transactionCostNameRl;
    @BindView(R.id.transaction_cost_name_tv)
    TextView transactionCostNameTv;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_project_address)
    TextView tvProjectAddress;
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;



    /**
     * Kept after binding because onClick reads the trade type and id from it.
     */
    private TradeRecordListBean tradeRecord;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("收支详情");
        // bindTradeRecord dereferences the record at once, so the caller must put the "entity"
        // extra.
        tradeRecord=(TradeRecordListBean) getIntent().getSerializableExtra("entity");
        bindTradeRecord(tradeRecord);
    }
    private void bindTradeRecord(TradeRecordListBean entity){
        // The cost name row is hidden for every record.
        transactionCostNameRl.setVisibility(View.GONE);
        transactionDetailsTypeTv.setText(entity.getRemark());
        //运输费 附加费 消纳券 违约金
        if(entity.getTradeType()==1||entity.getTradeType()==5||entity.getTradeType()==7||entity.getTradeType()==13) {
            ll_site_list_item.setVisibility(View.VISIBLE);
            // Type 7 shows the site name, address and the 消纳场详情 label; types 1, 5 and 13 show the
            // project's.
            tvProjectName.setText(entity.getTradeType()==7?entity.getSiteName():entity.getProjectName());
            tvProjectAddress.setText(entity.getTradeType()==7?entity.getSiteAddress():entity.getProjectAddress());
            tvProjectDetail.setText(entity.getTradeType()==7?"消纳场详情":"项目详情");
        }else{
            ll_site_list_item.setVisibility(View.GONE);
        }
        // Direction 1 always shows "+" in orange. Direction 2 shows "-" in dark grey when
        // tradeStatus is 1, otherwise "+" in orange, e.g. amount 50 with status 0 reads "+50". Any
        // other direction leaves these views as the layout set them.
        switch (entity.getChargeUpType()){
            case 1:
                transactionTncomeTypeTv.setText("收入:");
                int colorCompat = ViewUtils3.getColorCompat(context,  R.color.color_ff9402);
                transTncomeTv.setTextColor(colorCompat);
                yuanTv.setTextColor(colorCompat);
                transTncomeTv.setText("+"+entity.getTradeAmount());
                break;
            case 2:
                transactionTncomeTypeTv.setText("支出:");
                transTncomeTv.setTextColor(entity.getTradeStatus()==1?ViewUtils3.getColorCompat(context,  R.color.color_333333):ViewUtils3.getColorCompat(context,  R.color.color_ff9402));
                yuanTv.setTextColor(entity.getTradeStatus()==1?ViewUtils3.getColorCompat(context,  R.color.color_333333):ViewUtils3.getColorCompat(context,  R.color.color_ff9402));

                transTncomeTv.setText(entity.getTradeStatus()==1?"-"+entity.getTradeAmount():"+"+entity.getTradeAmount());

                break;
        }


        // The balance line shows only the unit, with no amount.
        transactionTncomeTv.setText(entity.getTradeAmount()+"元");
        transactionBalanceTv.setText("元");
        // Maps payment method codes 4, 1, 2, 3 and 5 to labels; any other code leaves the method
        // text unchanged.
        if (entity.getPaymentMethod() ==4) {
            transactionDetailsMethodTv.setText( "账户余额");
        }else if (entity.getPaymentMethod() ==1) {
            transactionDetailsMethodTv.setText( "银行卡");
        }else if (entity.getPaymentMethod() ==2) {
            transactionDetailsMethodTv.setText( context.getResources().getString(R.string.pay_wei));

        }else if (entity.getPaymentMethod() ==3) {
            transactionDetailsMethodTv.setText( context.getResources().getString(R.string.pay_zhi));
        }else if (entity.getPaymentMethod() ==5) {
            transactionDetailsMethodTv.setText( "转账充值");
        }
        transactionDetailsTimeTv.setText(entity.getCreateTime());
        // Concatenating with an empty string turns the id into text before setText.
        transactionDetailsDhnumTv.setText(entity.getTradeTenantryId()+"");
        // Any status other than 1 is shown as a failed trade with the failure icon.
        if(entity.getTradeStatus()!=1){
            transTypeTv.setText("交易失败");
            ivIcon.setImageResource(R.mipmap.icon_failed);
        }else{
            transTypeTv.setText("交易成功");
            ivIcon.setImageResource(R.mipmap.icon_success);
        }
    }
    @Override
    protected int getStatusBarColor() {
        // Makes the status bar white to match this screen.
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_details;
    }

    protected boolean isBackgroundColorEnabled() {
        return true;
    }


    @OnClick(R.id.rl_project_detail)
    public void onClick() {
        int tradeType= tradeRecord.getTradeType();
        switch (tradeType){
            case 1:
                Intent intent=new Intent(activity, TradePayRouteActivity.class);
                intent.putExtra("tradeTenantryId",tradeRecord.getTradeTenantryId());
                startActivity(intent);
                break;
            case 5:
                intent=new Intent(activity, TradeSurchargeDetailActivity.class);
                intent.putExtra("tradeTenantryId",tradeRecord.getTradeTenantryId());
                startActivity(intent);
                break;
            case 7:
                intent=new Intent(activity, TradeOrderDetailActivity.class);
                intent.putExtra("tradeTenantryId",tradeRecord.getTradeTenantryId());
                startActivity(intent);
                break;
            case 13:
                intent = new Intent(activity,PaymentLiquidatedDamagesDetailActivity.class);
                intent.putExtra("tradeTenantryId",tradeRecord.getTradeTenantryId());
                startActivity(intent);
                break;
        }
    }
}
