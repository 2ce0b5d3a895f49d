/*
 * Collects app-wide helpers that build styled text spans, convert between dp and px, paint
 * gradient backgrounds, round numbers to fixed decimals, set up WebViews, remove already-assigned
 * machines from collector lists and run the app-update download flow. Most helpers read the
 * application context through App.mInstance, so the App singleton must exist before they are
 * called. The update flow gives the version-check library its own dialogs for the prompt, the
 * progress and the failure, then starts the mission.
 */
@file:JvmName("CommonUtilsKt")

package com.tortelix.soillalaemployer.util.extend

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
import com.tortelix.soillalaemployer.App
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity
import com.tortelix.soillalaemployer.util.ScreenUtils
import com.tortelix.soillalaemployer.widget.pop.UpdateDialog
import com.tortelix.soillalaemployer.widget.pop.UpdateFailDialog
import com.tortelix.soillalaemployer.widget.pop.UpdateLoadingDialog
import com.lorvinix.dialog.LoadingCircleDialog
import java.math.BigDecimal

/**
 * The color argument is a color resource id resolved through ContextCompat; start and end must lie
 * within source or setSpan throws IndexOutOfBoundsException, and SPAN_EXCLUSIVE_INCLUSIVE lets
 * text inserted at end join the span while text inserted at start does not.
 */
fun getColorSpan(
    source: CharSequence,
    color: Int,
    start: Int,
    end: Int
): SpannableString {
    val spannableString = SpannableString(source)
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(App.mInstance.getContext(), color))
    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * Any Typeface style constant works for bold, for example Typeface.ITALIC or Typeface.BOLD_ITALIC.
 */
fun getTypefaceSpan(
    source: CharSequence,
    start: Int,
    end: Int,
    bold: Int = Typeface.BOLD
): SpannableString {
    val spannableString = SpannableString(source)
    val styleSpan = StyleSpan(bold)
    spannableString.setSpan(styleSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * With isDip true the size is in dp, so the default gives 15 dp; with isDip false it is raw
 * pixels.
 */
fun getSizeSpan(
    source: CharSequence,
    start: Int,
    end: Int,
    size: Int = 15,
    isDip: Boolean = true
): SpannableString {
    val spannableString = SpannableString(source)
    val sizeSpan = AbsoluteSizeSpan(size, isDip)
    spannableString.setSpan(sizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    return spannableString
}

/**
 * The receiver is taken as dp and the result is in pixels.
 */
fun Int.px(): Int {
    return ScreenUtils.dp2px(App.mInstance.getContext(), this)
}

/**
 * The receiver is taken as pixels and the result is in dp.
 */
fun Int.dp(): Int {
    return ScreenUtils.px2dp(App.mInstance.getContext(), this)
}

fun Float.px(): Int {
    return ScreenUtils.dp2px(App.mInstance.getContext(), this)
}

/**
 * The receiver must be a color resource id; the result is the resolved ARGB value.
 */
fun Int.colorById(): Int {
    return ContextCompat.getColor(App.mInstance.getContext(), this)
}

fun View.setGradientBackground(
    @ColorInt colors: IntArray,
    radiusDp: Float = 0f,
    topLeft: Boolean = true, topRight: Boolean = true, bottomRight: Boolean = true, bottomLeft: Boolean = true,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.shape = GradientDrawable.RECTANGLE
    gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
    gradientDrawable.colors = colors
    // The dp radius is converted to whole pixels, then back to float for cornerRadii.
    val r = radiusDp.px().toFloat()
    // cornerRadii needs eight values, an x/y pair per corner in the order top-left, top-right,
    // bottom-right, bottom-left; with r = 10 and only the top flags true this gives
    // [10,10,10,10,0,0,0,0].
    val c = floatArrayOf(
        if (topLeft) r else 0f, if (topLeft) r else 0f,
        if (topRight) r else 0f, if (topRight) r else 0f,
        if (bottomRight) r else 0f, if (bottomRight) r else 0f,
        if (bottomLeft) r else 0f, if (bottomLeft) r else 0f
    )
    gradientDrawable.cornerRadii = c
    gradientDrawable.orientation = orientation
    // Replaces whatever background the view had before.
    background = gradientDrawable
}

/**
 * The receiver is in metres, so 1250.0 becomes 1.25 km, and saveN(1) rounds it HALF_UP to "1.3".
 */
fun Double.mToKm(saveIndex: Int = 1): String {
    val km = this / 1000
    return km.saveN(saveIndex)
}

/**
 * The double's shortest decimal form is rounded, so 2.675 rounds HALF_UP to "2.68". NaN or
 * infinity throw NumberFormatException.
 */
fun Double.saveN(saveIndex: Int = 2): String {
    val bigDecimal = BigDecimal.valueOf(this)
    // A negative saveIndex rounds left of the point, and toString then uses exponent form, so
    // 1234.0 with -1 gives "1.23E+3".
    return bigDecimal.setScale(saveIndex, BigDecimal.ROUND_HALF_UP).toString()
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.initWebView() {
    val webSettings = settings
    webSettings.javaScriptEnabled = true//设置WebView属性,运行执行js脚本
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    // The strict comparison leaves API 21 on its default mixed-content mode; only API 22 and above
    // get compatibility mode.
    if (Build.VERSION.SDK_INT > 21) {
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
    webSettings.blockNetworkImage = false
    // A plain WebChromeClient replaces any client set earlier.
    webChromeClient = WebChromeClient()
}

/**
 * For each selected assignment, machines with its machineId are removed from every collector, and
 * collectors with no machines left are dropped. For example, collectors A [1,2] and B [3] with
 * selected machine 3 give [A]. The beans in list are changed in place, and an empty selectedList
 * returns list as it is.
 */
fun filterList(
    selectedList: List<ProjectDetailBean.DataBean.SiteInfoVoListBean.JxcAssignOwnerVoListBean>,
    list: List<CarCollectorListBean.DataBean.QueryResultBean>
): List<CarCollectorListBean.DataBean.QueryResultBean> {
    var result = list
    selectedList.forEach { bean ->
        result.forEach { oneMan ->
            oneMan.jxcMcahineStateVoList = oneMan.jxcMcahineStateVoList.filter { ownCar ->
                ownCar.machineId != bean.machineId
            }
        }
        // Filtering inside the loop means later passes only visit collectors that still have
        // machines.
        result = result.filter { it.jxcMcahineStateVoList.isNotEmpty() }
    }
    return result
}

/**
 * Both null and "" give ""; whitespace-only strings are returned unchanged.
 */
fun getStr(str: String?): String {
    return when {
        str == null -> ""
        str.isEmpty() -> ""
        else -> str
    }
}

/**
 * Only builds the dialog, so the caller has to show and dismiss it.
 */
fun showLoadingDialog(context: Context): LoadingCircleDialog {
    return LoadingCircleDialog(context)
}

fun updateShow(mContext: Context, data: AppUpdateInfor.DataBean) {
    // A needUpdate of 0 means no update; any other value starts the download flow.
    if (data.needUpdate != 0) {
        val builder = AllenVersionChecker
            .getInstance()
            .downloadOnly(
                UIData
                    .create()
                    .setContent("亲，发现新版本，请前往下载最新版本！")
                    .setTitle("温馨提示")
                    .setDownloadUrl(data.downloadUrl)
            )
        builder.setCustomVersionDialogListener(object : CustomVersionDialogListener {
            override fun getCustomVersionDialog(
                context: Context,
                uiData: UIData
            ): Dialog {
                return UpdateDialog(context, data)
            }
        })
        builder.setCustomDownloadingDialogListener(object : CustomDownloadingDialogListener {
            override fun getCustomDownloadingDialog(
                context: Context,
                progress: Int,
                versionBundle: UIData
            ): Dialog {
                return UpdateLoadingDialog(context)
            }

            // The views are looked up by id, so the layout of UpdateLoadingDialog must contain
            // progressBar and tv_title, or the property writes below throw.
            override fun updateUI(
                dialog: Dialog,
                progress: Int,
                versionBundle: UIData
            ) {
                val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
                val textView = dialog.findViewById<TextView>(R.id.tv_title)
                progressBar.progress = progress
                // A progress of 42 shows "42%".
                textView.text = "$progress%"
            }
        })
        builder.setCustomDownloadFailedListener { context, _ -> UpdateFailDialog(context) }
        builder.setForceRedownload(true)
        // Runs only after every listener above has been set, so that the library uses the custom
        // dialogs.
        builder.executeMission(mContext)
    }
}

fun vibrator(time: Long = 40L) {
    // Uses App.instance() for the context; the default is a 40 ms pulse, and the app needs the
    // VIBRATE permission.
    val vibrator = App.instance().getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // API 26 and above use a one-shot VibrationEffect at default amplitude; older versions
        // fall back to vibrate(long).
        vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(time)
    }
}

fun Context.jumpToLogin(){
    GuideLoginActivity.start(this)
}
