/*
 * Shows the user's balance split into available and frozen parts, with the frozen-balance list
 * below it. initAmount reads both parts as decimal strings from the Intent, sums them with
 * BigDecimal and fills the text views and a progress bar. The list itself comes from
 * MyFreezeBalanceListFragment, which is added to the container.
 */
package com.tortelix.soillalaemployer.core.view.activity.account

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.widget.ProgressBar
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.vm.AccountViewModel
import com.tortelix.soillalaemployer.widget.pop.PreFreezeBalanceTipDialog
import com.lorvinix.base.AbsLifecycleActivity
import java.math.BigDecimal

/**
 *@描述    预冻结列表
 */
class MyPreFreeZeBalanceListActivity : AbsLifecycleActivity<AccountViewModel>() {
    private var fragment: MyFreezeBalanceListFragment? = null
    override fun getLayoutId(): Int = R.layout.activity_my_freeze_balance_list
    override fun hasTitleBar() = true


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleBar()
        setTitleText("我的余额")
        // Run before the fragment is added, so the header figures do not depend on the list.
        initAmount()
        fragment = MyFreezeBalanceListFragment()
        addFragment(fragment, R.id.container_my_freeze_balance)

    }

    private fun initAmount() {
        // Both extras are assigned to non-null String, so a missing extra throws here; a
        // non-numeric value makes the BigDecimal constructor throw below.
        val availableBalance: String = intent.getStringExtra("available_balance")
        val freezeBalance: String = intent.getStringExtra("freeze_balance")
        // BigDecimal keeps decimal amounts exact; for example 30.50 + 10.25 gives 40.75.
        val totalAmount = BigDecimal(availableBalance).add(BigDecimal(freezeBalance))
        findViewById<AppCompatTextView>(R.id.tv_mybalance_total_monney).text = "$totalAmount"
        findViewById<AppCompatTextView>(R.id.tv_mybalance_freeze_monney).text = "$freezeBalance"
        /**
         * max
         */
        findViewById<ProgressBar>(R.id.progressbar_mybalance_freeze_monney).max =
                totalAmount.multiply(BigDecimal(100)).toInt()
        /**
         * 可用余额
         */
        findViewById<ProgressBar>(R.id.progressbar_mybalance_freeze_monney).progress =
                BigDecimal(availableBalance).multiply(BigDecimal(100)).toInt()
        // The progress bar works in hundredths: with available 30.50 and frozen 10.25, max is 4075
        // and progress is 3050. The bar therefore shows the available share, and toInt drops any
        // digits past the second decimal place.
        findViewById<AppCompatTextView>(R.id.tv_mybalance_available_monney).text = "$availableBalance"
        findViewById<AppCompatTextView>(R.id.tv_mybalance_freeze_monney_bottom).text = "$freezeBalance"

        // A new tip dialog is constructed on every tap.
        findViewById<AppCompatTextView>(R.id.tv_mybalance_freeze_monney_tip).setOnClickListener {
            PreFreezeBalanceTipDialog(context)
        }
    }
}
