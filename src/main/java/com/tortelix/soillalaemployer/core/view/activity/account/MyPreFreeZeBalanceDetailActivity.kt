/*
 * Shows the frozen-balance detail for one project. initView takes the project id from the
 * launching Intent and passes it in an arguments Bundle to a MyFreezeBalanceDetailFragment, which
 * is given this activity in its constructor and placed in the container view. The header amounts
 * are filled separately, whenever initFreeZeAmount receives a DataBean.
 */
package com.tortelix.soillalaemployer.core.view.activity.account

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult
import com.tortelix.soillalaemployer.core.vm.AccountViewModel
import com.lorvinix.base.AbsLifecycleActivity

/**
 *@描述           预冻结 查明细
 */
class MyPreFreeZeBalanceDetailActivity : AbsLifecycleActivity<AccountViewModel>() {

    /**
     * Kept so the fragment instance stays reachable after it has been added.
     */
    private var fragment: MyFreezeBalanceDetailFragment? = null
    private var projectId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_my_freeze_balance_detail

    override fun hasTitleBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleBar()
        setTitleText("冻结详情")
        // getStringExtra gives null when the extra is absent; the null is still forwarded to the
        // fragment unchanged.
        projectId = intent.getStringExtra("projectId")
        val args = Bundle()
        args.putString("projectId", projectId)
        fragment = MyFreezeBalanceDetailFragment(this)
        fragment!!.arguments = args
        addFragment(fragment, R.id.container_my_freeze_balance)
    }

    /**
     * The amounts are concatenated with a fixed unit suffix rather than taken from resources, so
     * the lint check is suppressed.
     */
    @SuppressLint("SetTextI18n")
    fun initFreeZeAmount(data: FreeZeBalanceDetailResult.DataBean) {
        findViewById<AppCompatTextView>(R.id.prePaymentTotalAmount).text = data.prePaymentTotalAmount + "元"
        findViewById<AppCompatTextView>(R.id.frozenAmount).text = data.frozenAmount + "元"
        findViewById<AppCompatTextView>(R.id.tvProjectNameFreeZeDetail).text = data.projectName
    }
}
