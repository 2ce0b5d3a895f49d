/*
 * Shows the liquidated-damages list for one project order and machine, then pays the total through
 * a chosen payment channel. getRemoData reads the intent extras and asks OrderViewModel for the
 * list. The falsifyListMoney observer fills the list and stores the total and items in fields. The
 * pay button opens PayHintDialog, and confirming it records the channel and sends a second query.
 * The falsifyListMoneyByOrder observer then builds the payment map from those stored fields, so
 * paying before the list has loaded sends an empty amount and a null item list.
 */
package com.tortelix.soillalaemployer.core.view.activity.order

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.base.MyBaseListActivity
import com.tortelix.soillalaemployer.core.data.bean.PayInformation
import com.tortelix.soillalaemployer.core.data.bean.QueryFalsifyListMoney
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity
import com.tortelix.soillalaemployer.core.view.activity.order.holder.LiquidateDamagesListAdapter
import com.tortelix.soillalaemployer.core.vm.OrderViewModel
import com.tortelix.soillalaemployer.util.ToastUtils
import com.tortelix.soillalaemployer.util.pay.LoadingHelper
import com.tortelix.soillalaemployer.util.pay.PaymentFlow
import com.tortelix.soillalaemployer.util.pay.PaymentHelper
import com.tortelix.soillalaemployer.widget.SwipeRefreshLayout
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog
import com.lorvinix.event.EventMessage

import io.rong.eventbus.EventBus

class LiquidatedDamagesActivity  : MyBaseListActivity<OrderViewModel, QueryFalsifyListMoney.FalsifyBean>(){

    /**
     * Stays empty until getRemoData reads the "orderProjectId" extra. It is sent as projectOrderId
     * in both queries and as tenantryOrderId in the payment map.
     */
    private var mOrderProjectId: String = ""

    var machineId:Int=0
    /**
     * Holds the total taken from the last non-empty list result and is copied into both
     * PayHintDialog and tradeAmount. It stays an empty string until that result arrives.
     */
    var totalAmount:String=""
    var operationType:Int=0

    internal var payUtil = PaymentHelper()
    /**
     * Set when PayHintDialog is confirmed and read only later, when the falsifyListMoneyByOrder
     * result arrives. Values 0, 2, 3 and 4 each pick a payment call, and any other value starts no
     * payment.
     */
    var mPayType=0
    /**
     * Items from the last non-empty list result. They are passed unchanged as
     * defaultAmountListVoList, so the payment covers the same items that are shown.
     */
    var falsifyListBean:List<QueryFalsifyListMoney.FalsifyBean>?=null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("违约金")
        findViewById<TextView>(R.id.tv_liquidate_datedamages_pay).setOnClickListener {
            dealPay()
        }
    }

    /**
     * Builds the payment summary from the stored totalAmount and opens the pay dialog. No payment
     * starts here: confirming only records the channel and sends a query whose result drives the
     * payment.
     */
    private fun dealPay() {
        val info = PayInformation()
        info.payInformation = 1
        info.payType = 0
        info.totalAmount = totalAmount
        info.title = "订单支付"
        info.orderInformation="违约金"
        val payHintDialog = PayHintDialog(activity, info)
        payHintDialog.setProjectOrderId(mOrderProjectId)

        payHintDialog.setOnClickConfirmListener(object : PayHintDialog.ConfirmListener {
            override fun onConfirm(payType: Int) {
                mPayType = payType
                val cMap: HashMap<String, String> = HashMap()
                cMap.put("projectOrderId", mOrderProjectId)
                cMap.put("machineId", machineId.toString())

                // Re-queries the damages for this order and machine. A result with code 200 in
                // falsifyListMoneyByOrder is what starts the actual payment.
                viewModel.queryFalsifyListMoney(AppSession.getCachedValue(), cMap);
            }

            override fun onClose() {
                showIsGiveUpPay(payHintDialog)
            }


        })
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the current loading helper to the pay util
        if (null != payUtil.getLoadingHelper()) {
            payUtil.setLoadingHelper(payUtil.getLoadingHelper() as LoadingHelper?)
        }
    }

    override fun handleEvent(event: EventMessage?) {
        if (null == event) {
            return
        }
        // 120 is posted after a successful payment
        if (event!!.code === 120) {
            startActivity(Intent(activity, PaySuccessActivity::class.java))
            finish()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Asks whether to abandon the payment when the pay dialog is closed. Only the cancel choice
     * dismisses payHintDialog.
     */
    private fun showIsGiveUpPay(payHintDialog: PayHintDialog) {
        val commonHintDialog = CommonHintDialog(context)
        commonHintDialog.show()
        commonHintDialog.setContent("是否放弃本次付款")
        commonHintDialog.setCancelTextColor(R.color.color_999999)
        commonHintDialog.setCancelText("放弃")
        commonHintDialog.setConfirmText("继续付款")
        commonHintDialog.setConfirmListener(object : CommonHintDialog.ConfirmListener {
            override fun onCancel() {
                payHintDialog.dismiss()
            }

            // Left empty, so choosing to continue keeps the pay dialog open for another attempt.
            override fun onConfirm() {

            }
        })
    }

    override fun createAdapter(): BaseQuickAdapter<QueryFalsifyListMoney.FalsifyBean, BaseViewHolder>? {
        return LiquidateDamagesListAdapter(context)
    }

    override fun createEmptyView(): View? {
        TODO("Not yet implemented")
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(context)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_liquidated_damages
    }

    /**
     * Reads the order, operation type and machine from the launching intent, with missing int
     * extras defaulting to 0. It then loads the list. showError also calls it to reload after
     * error 100140.
     */
    override fun getRemoData() {
        mOrderProjectId = intent.getStringExtra("orderProjectId")
        operationType= intent.getIntExtra("operationType",0)
        machineId= intent.getIntExtra("machineId",0)
        viewModel.loadFalsifyListMoney(AppSession.getCachedValue(), mOrderProjectId, machineId.toString())
    }


    override fun hasTitleBar(): Boolean {
        return true

    }

    override fun dataObserver() {
        super.dataObserver()

        viewModel.falsifyListMoney.observe(this, Observer {
            val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
            // Stops the pull-to-refresh spinner for every result, whether empty or not, so a
            // reload never leaves it spinning.
            swipeRefreshLayout.isRefreshing = false
            // Counts as data only when the result, its data and its list are all non-null and the
            // list has at least one item. Every other case goes to the else branch.
            if (null != it && null!=it.data&&null != it.data.list && it.data.list.size > 0) {
                falsifyListBean = it.data.list
                                // Stored here because the later payment map reads totalAmount, not
                                // the displayed text.
                                totalAmount =  it.data.totalAmount
                findViewById<AppCompatTextView>(R.id.tv_liquidate_datedamages_pay_money).setText(it.data.totalAmount)
                findViewById<AppCompatTextView>(R.id.tv_liquidated_amount).setText(it.data.amount)
                setData(falsifyListBean)
            } else {
                val commonHintDialog = CommonHintDialog(context)
                commonHintDialog.setContent("车辆已主动退出该订单，您无需支付违约金！")
                commonHintDialog.setCenterText("好的，我知道了")
                commonHintDialog.setOnClickCenter(object : CommonHintDialog.CenterClickListener {
                    override fun onCenterClick() {
                        finish()
                    }
                });
            }

        })

        // Starts payment only when the response code is 200. The map mixes the stored order id,
        // total, operation type and items with fixed tradeType 13 and paymentMethod 4.
        viewModel.falsifyListMoneyByOrder.observe(this, Observer {
            if (it!!.code == 200) {
                val cartMap: HashMap<String, Any?> = HashMap()
                cartMap.put("tenantryOrderId", mOrderProjectId)
                cartMap.put("tradeAmount", totalAmount)
                cartMap.put("operationType", operationType)
                cartMap.put("tradeType", 13)
                cartMap.put("paymentMethod", 4)
                cartMap.put("defaultAmountListVoList",falsifyListBean)
                // Case 0 is the only branch that takes a result callback: on success it opens
                // PaySuccessActivity, posts event 120 and finishes. Cases 2, 3 and 4 only hand the
                // map to the WeChat, Alipay or other helper call.
                when (mPayType) {
                    0 -> payUtil.startPayWithResult(cartMap, activity, object : PaymentFlow.PayResultListener {
                        override fun onResult(payResult: Boolean, info: String) {
                            if (payResult) {
                                val intent = Intent(activity, PaySuccessActivity::class.java)
                                startActivity(intent)
                                val event = EventMessage(120)
                                EventBus.getDefault().post(event)
                                finish()
                            }
                        }
                    }, true)
                    2 -> payUtil.payByWechat(cartMap, activity)
                    3 -> payUtil.payByAlipay(cartMap, activity)
                    4 -> payUtil.payByOther(cartMap, activity)
                }
            }

        })
    }

    /**
     * Picks the handling from the code that getErrorCode finds in msg. For 100139 the dialog's
     * button closes the screen, for 100140 it reloads the list, and any other code shows its
     * message as a short toast.
     */
    override fun showError(msg: String?) {
        if(getErrorCode(msg) == 100139){
            val commonHintDialog = CommonHintDialog(context)
            commonHintDialog.setContent( getErrorMessage(msg))
            commonHintDialog.setCenterText("好的，我知道了")
            commonHintDialog.setOnClickCenter(object : CommonHintDialog.CenterClickListener {
                override fun onCenterClick() {
                    finish()
                }
            });
        }else if( getErrorCode(msg) == 100140){
            val commonHintDialog = CommonHintDialog(context)
            commonHintDialog.setContent( getErrorMessage(msg))
            commonHintDialog.setCenterText("好的，我知道了")
            commonHintDialog.setOnClickCenter(object : CommonHintDialog.CenterClickListener {
                override fun onCenterClick() {
                    getRemoData()
                }
            });
        }else{
            ToastUtils.showShortToast( getErrorMessage(msg))
        }
    }
}
