// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_select_location:
// one property per view id the app's Kotlin code uses, each a findViewById on the activity.
package kotlinx.android.synthetic.main.activity_select_location

import android.app.Activity
import android.view.View
import com.tortelix.soillalaemployer.R

val Activity.ll_location_select: View
    get() = findViewById<View>(R.id.ll_location_select)!!
