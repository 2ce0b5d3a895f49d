package com.tortelix.constants

import com.tortelix.soillalaemployer.R

/**
 * Shared key string; senders and readers must both use this constant.
 */
object AppConstants {
    const val backCar = "back_car"

    /**
     * Key and secret of the OCR service account; they are not part of the sources, so they stay
     * empty here.
     */
    const val appKey = ""
    const val appSecret = ""

    /**
     * Cache key of the saved accounts (AccountBean) for switching accounts.
     */
    const val accountManagerKey = "account_manager"

    const val scanHintMessage = "请扫描正确的二维码"
    const val dataErrorMessage = "数据异常，请稍后重试"
    const val waitVerifyMessage = "认证审核中，请耐心等待"

    /**
     * Bottom tabs of HomePageActivity (home work, marketplace, information, mine) and their icons.
     */
    @JvmField
    val homeTitles = arrayOf("首页", "商城", "资讯", "我的")

    @JvmField
    val homeIconsA = intArrayOf(R.drawable.tab_home_work, R.drawable.tab_marketplace,
            R.drawable.tab_information, R.drawable.tab_mine)

    /**
     * Bottom tabs of AdminHomePageActivity (home, orders, machines, mine) and their icons.
     */
    @JvmField
    val orderTitles = arrayOf("首页", "订单", "机械", "我的")

    @JvmField
    val homeIconsB = intArrayOf(R.drawable.tab_admin_home, R.drawable.tab_admin_order,
            R.drawable.tab_admin_machine, R.drawable.tab_mine)
}
