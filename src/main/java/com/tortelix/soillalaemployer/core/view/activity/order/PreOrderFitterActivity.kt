/*
 * Hosts a single GetOrderFragment, created with the arguments 9 and 0, in this screen's frame,
 * under a title bar with a transparent status bar. The activity adds no logic of its own around
 * the fragment.
 */
package com.tortelix.soillalaemployer.core.view.activity.order

import android.os.Bundle
import android.support.v4.app.Fragment
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.view.fragment.order.GetOrderFragment
import com.tortelix.soillalaemployer.core.vm.OrderViewModel
import com.lorvinix.base.AbsLifecycleActivity

class PreOrderFitterActivity : AbsLifecycleActivity<OrderViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarTransparent()
        setTitleText("预约订单")
        //直接显示预约订单列表
        var fragment: Fragment = GetOrderFragment.newInstance(9,0)
        val ctf = supportFragmentManager.beginTransaction()
        ctf.replace(R.id.frame_pre_order_flitter, fragment)
        // Commits even if the activity's state has already been saved, so this fragment swap can
        // be lost on restore instead of throwing.
        ctf.commitAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pre_order_flitter
    }


    override fun hasTitleBar(): Boolean {
        return  true
    }
}
