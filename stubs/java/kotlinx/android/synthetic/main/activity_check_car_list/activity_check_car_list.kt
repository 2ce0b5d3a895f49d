// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_check_car_list:
// one property per view id the app's Kotlin code uses, each a findViewById on the activity.
package kotlinx.android.synthetic.main.activity_check_car_list

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.view.View
import com.tortelix.soillalaemployer.R

/**
 * Each getter calls findViewById on every read and throws NullPointerException through !! when the
 * id is missing. The plugin's real synthetic properties instead cache each view in a per-activity
 * map and give null for an id the activity's layout lacks.
 */
val Activity.tv_route_status_info_check_car_list: TextView
    get() = findViewById<TextView>(R.id.tv_route_status_info_check_car_list)!!

val Activity.tv_route_counter_time: TextView
    get() = findViewById<TextView>(R.id.tv_route_counter_time)!!

val Activity.ll_route_view: View
    get() = findViewById<View>(R.id.ll_route_view)!!

val Activity.tv_site_address: TextView
    get() = findViewById<TextView>(R.id.tv_site_address)!!

val Activity.tv_project_name_take_order_car_list_item: TextView
    get() = findViewById<TextView>(R.id.tv_project_name_take_order_car_list_item)!!

val Activity.tv_time_start: TextView
    get() = findViewById<TextView>(R.id.tv_time_start)!!

val Activity.tv_status_info_text: View
    get() = findViewById<View>(R.id.tv_status_info_text)!!

val Activity.tv_site_status_check_car_list: TextView
    get() = findViewById<TextView>(R.id.tv_site_status_check_car_list)!!

val Activity.tv_msg_check_car_list: View
    get() = findViewById<View>(R.id.tv_msg_check_car_list)!!

val Activity.ll_route_site_vew: View
    get() = findViewById<View>(R.id.ll_route_site_vew)!!

val Activity.ll_no_car_route_check_car_list: View
    get() = findViewById<View>(R.id.ll_no_car_route_check_car_list)!!

val Activity.ll_car_list_route_check_car_list: View
    get() = findViewById<View>(R.id.ll_car_list_route_check_car_list)!!

val Activity.grid_view_check_car_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.grid_view_check_car_list)!!

val Activity.tv_total_route_check_car_list: TextView
    get() = findViewById<TextView>(R.id.tv_total_route_check_car_list)!!

val Activity.tv_site_num_check_car_list: TextView
    get() = findViewById<TextView>(R.id.tv_site_num_check_car_list)!!

val Activity.tv_project_address_take_order_car_list_item: TextView
    get() = findViewById<TextView>(R.id.tv_project_address_take_order_car_list_item)!!

val Activity.tv_car_score: TextView
    get() = findViewById<TextView>(R.id.tv_car_score)!!

val Activity.tv_car_owner_name: TextView
    get() = findViewById<TextView>(R.id.tv_car_owner_name)!!

val Activity.tv_car_num_check_car_list: TextView
    get() = findViewById<TextView>(R.id.tv_car_num_check_car_list)!!

val Activity.tv_address: TextView
    get() = findViewById<TextView>(R.id.tv_address)!!
