// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_base_list:
// one property per view id the app's Kotlin code uses, each a findViewById on the activity.
package kotlinx.android.synthetic.main.fragment_base_list

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.support.v4.widget.SwipeRefreshLayout
import com.tortelix.soillalaemployer.R

val Activity.swipe_refresh_layout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!

val Activity.recycler_view: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler_view)!!
