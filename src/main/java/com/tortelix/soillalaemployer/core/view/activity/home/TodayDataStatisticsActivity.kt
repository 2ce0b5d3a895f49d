/*
 * Previews today's project data. The count of pending reservation orders comes from the Intent. It
 * controls whether a highlighted notice row is shown, and tapping that row opens
 * PreOrderFitterActivity. A HomeListFragment fills the rest of the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.home

import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.text.Html
import android.view.View
import butterknife.OnClick
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.view.activity.order.PreOrderFitterActivity
import com.tortelix.soillalaemployer.core.view.fragment.home.HomeListFragment
import com.tortelix.soillalaemployer.core.vm.HomeViewModel
import com.lorvinix.base.AbsLifecycleActivity

/**
 *@描述           今日数据预览
 */
class TodayDataStatisticsActivity : AbsLifecycleActivity<HomeViewModel>(){
    override fun getLayoutId() = R.layout.activity_today_data_statistics

    override fun hasTitleBar() = true

    private var mPreProjectNum = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Defaults to 0 when the extra is missing, so the notice is hidden.
        mPreProjectNum = intent.getIntExtra("PreProjectNum",0)
        if(mPreProjectNum == 0){
            findViewById<LinearLayoutCompat>(R.id.ll_today_statis_pre_project_num).visibility = View.GONE
        }else{
            findViewById<LinearLayoutCompat>(R.id.ll_today_statis_pre_project_num).visibility = View.VISIBLE
            // Html.fromHtml renders the count in the font colour, so with 3 the count 3 appears
            // highlighted inside the sentence.
            findViewById<AppCompatTextView>(R.id.tv_today_statis_pre_project_num).text = Html.fromHtml("您还有<font color='#FFD600'>$mPreProjectNum</font>个预约单待开工！")
        }
        initTitleBar()
        setTitleText("今日项目数据预览")
        val todayStatisticsFragment = HomeListFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment already occupies the frame instead of stacking a
        // second one.
        fragmentTransaction.replace(R.id.frame_today_data_statistics,todayStatisticsFragment)
        // Allowing state loss avoids an exception if the state was already saved, but the
        // transaction can then be dropped on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Bound via ButterKnife. The row is gone when the count is 0, so this can only be reached when
     * orders are pending.
     */
    @OnClick(R.id.ll_today_statis_pre_project_num)
    fun onClick(view:View){
        when(view.id){
            R.id.ll_today_statis_pre_project_num ->{
                openActivity(PreOrderFitterActivity::class.java)
            }
        }
    }

}
