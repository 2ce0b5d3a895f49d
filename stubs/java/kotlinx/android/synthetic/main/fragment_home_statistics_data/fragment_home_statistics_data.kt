// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_home_statistics_data:
// one property per view id the app's Kotlin code uses, each a findViewById on the fragment.
package kotlinx.android.synthetic.main.fragment_home_statistics_data

import android.support.v4.app.Fragment
import android.widget.TextView
import android.view.View
import android.widget.ViewFlipper
import com.tortelix.soillalaemployer.R

/**
 * view!! throws when the fragment has no view yet or no longer has one. The plugin's synthetic
 * properties return null there and cache the views they find.
 */
val Fragment.vf_home_statis_project: ViewFlipper
    get() = view!!.findViewById<ViewFlipper>(R.id.vf_home_statis_project)!!

val Fragment.tv_home_statistic_wait_todo: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_home_statistic_wait_todo)!!

val Fragment.ll_home_statistics_root: View
    get() = view!!.findViewById<View>(R.id.ll_home_statistics_root)!!

val Fragment.ll_home_statistics_empty_view: View
    get() = view!!.findViewById<View>(R.id.ll_home_statistics_empty_view)!!

val Fragment.ll_home_statis_project_expire_num: View
    get() = view!!.findViewById<View>(R.id.ll_home_statis_project_expire_num)!!

val Fragment.tv_home_statis_today_trip: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_home_statis_today_trip)!!

val Fragment.tv_home_statis_today_freight: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_home_statis_today_freight)!!

val Fragment.tv_home_statis_take_car_num: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_home_statis_take_car_num)!!

val Fragment.tv_home_statis_project_order_going: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_home_statis_project_order_going)!!
