// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_scan_code:
// one property per view id the app's Kotlin code uses, each a findViewById on the activity.
package kotlinx.android.synthetic.main.activity_scan_code

import android.app.Activity
import android.widget.TextView
import android.view.View
import com.tortelix.soillalaemployer.R

/**
 * These getters look the view up again on every read, with no per-activity cache, and fail with
 * NullPointerException on a missing id. The plugin's synthetic properties cache found views and
 * return null in that case.
 */
val Activity.root_rl: View
    get() = findViewById<View>(R.id.root_rl)!!

val Activity.scan_hint: TextView
    get() = findViewById<TextView>(R.id.scan_hint)!!

val Activity.hint: TextView
    get() = findViewById<TextView>(R.id.hint)!!

val Activity.soild_ticker_rl: View
    get() = findViewById<View>(R.id.soild_ticker_rl)!!

val Activity.rootSv: View
    get() = findViewById<View>(R.id.rootSv)!!

val Activity.scan_result_hint: View
    get() = findViewById<View>(R.id.scan_result_hint)!!

val Activity.left_count: TextView
    get() = findViewById<TextView>(R.id.left_count)!!

val Activity.car_num: TextView
    get() = findViewById<TextView>(R.id.car_num)!!

val Activity.soild_type: TextView
    get() = findViewById<TextView>(R.id.soild_type)!!

val Activity.ticker_number: TextView
    get() = findViewById<TextView>(R.id.ticker_number)!!

val Activity.ticker_spec: TextView
    get() = findViewById<TextView>(R.id.ticker_spec)!!

val Activity.site_name: TextView
    get() = findViewById<TextView>(R.id.site_name)!!

val Activity.cancel: TextView
    get() = findViewById<TextView>(R.id.cancel)!!

val Activity.confirm: TextView
    get() = findViewById<TextView>(R.id.confirm)!!

val Activity.cvSiteView: View
    get() = findViewById<View>(R.id.cvSiteView)!!

val Activity.tv_status_info_text: View
    get() = findViewById<View>(R.id.tv_status_info_text)!!

val Activity.tv_route_counter_time: TextView
    get() = findViewById<TextView>(R.id.tv_route_counter_time)!!

val Activity.ll_route_site_vew: View
    get() = findViewById<View>(R.id.ll_route_site_vew)!!

val Activity.tvRouteInfoTitle: TextView
    get() = findViewById<TextView>(R.id.tvRouteInfoTitle)!!

val Activity.tvSiteStatus: TextView
    get() = findViewById<TextView>(R.id.tvSiteStatus)!!

val Activity.tv_time_start: TextView
    get() = findViewById<TextView>(R.id.tv_time_start)!!

val Activity.tv_address: TextView
    get() = findViewById<TextView>(R.id.tv_address)!!

val Activity.tv_site_address: TextView
    get() = findViewById<TextView>(R.id.tv_site_address)!!
