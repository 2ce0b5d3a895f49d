/*
 * Runs a one-tap phone-number login through the UMVerify SDK and hands the result to callbacks.
 * getToken stores a token callback and an other-login callback, configures a custom auth page,
 * then asks the lazily built helper for a token. The shared listener reads the returned code and
 * forwards the token, the marker "600001" or an empty string. After a token or any failure,
 * loginRelease closes the page and detaches the listener, so each later request attaches it again,
 * as getToken and getVerifyToken do; release also clears the stored callbacks.
 */
package com.tortelix.soillalaemployer.util.extend

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.tortelix.soillalaemployer.App
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.session.ApiUrls
import com.tortelix.soillalaemployer.util.ScreenUtils
import com.lorvinix.util.ClickUtils
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig

/**
 *一键登录
 */
object UMAuthUtil {

    private const val SECRET = "YOUR_UMVERIFY_AUTH_SDK_INFO"


    /**
     * One listener serves every request and reads callBack when a result arrives, so whichever
     * getToken ran last receives it.
     */
    private val mTokenResultListener = object : UMTokenResultListener {
        override fun onTokenSuccess(msg: String?) {
            Log.i("UMAuthUtil", "获取token成功")
            val tokenRet = UMTokenRet.fromJson(msg)
            // Only code "600000" passes the real token and closes the page; any other code on this
            // path sends "600001" and leaves the page and listener in place.
            if ("600000" == tokenRet?.code) {
                callBack?.invoke(tokenRet.token)
                loginRelease()
            } else {
                callBack?.invoke("600001")//用于标记不支持本机，走验证码流程
            }
        }

        override fun onTokenFailed(msg: String?) {
            Log.e("UMau", "获取token失败：${msg}")
            val tokenRet = UMTokenRet.fromJson(msg)
            // For codes "700000" and "700001" the callback gets nothing; any other code, or a
            // message that parses to null, sends an empty string. The page is released in every
            // case.
            if ("700000" != tokenRet?.code && "700001" != tokenRet?.code) {
                callBack?.invoke("")//用于提示网络或运营商服务等出错导致的失败
            }
            loginRelease()
        }
    }

    /**
     * Both callbacks live in this object, so they outlive the screen that set them until release
     * clears them.
     */
    private var callBack: ((token: String) -> Unit)? = null
    private var otherLoginCallBack: ((otherLoginType: Int) -> Unit)? = null


    private const val TAG = "UMAuthUtil"

    /**
     * Built on first use with the application context and the shared listener; the SDK info is set
     * only then.
     */
    private val uMAuthHelper: UMVerifyHelper by lazy {
        UMVerifyHelper.getInstance(App.mInstance.getAppContext(), mTokenResultListener).apply {
            setAuthSDKInfo(SECRET)
        }
    }

    private const val TIME_OUT = 5000

    fun getToken(context: Context, tokenBack: (token: String) -> Unit = {}, otherLoginBack: (otherLoginType: Int) -> Unit = {}) {
        // Stored before the request starts so the listener finds them when a result comes back.
        callBack = tokenBack
        otherLoginCallBack = otherLoginBack
        uMAuthHelper.apply {
            setAuthListener(mTokenResultListener)
            // Clears any page registrations left from an earlier call before adding the custom
            // layout.
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()
            addAuthRegisterXmlConfig(
                UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.quick_login_layout, LoginViewDelegate())//自定义窗口
                    .build()
            )
            // One hundredth of the screen height after dp(); the offsets below are multiples of it
            // minus 50. If this comes to 8, the logo sits at 78, the number field at 206 and the
            // login button at 278.
            var lowHeight=ScreenUtils.getScreenHeight(context).dp().div(100)
            setAuthUIConfig(
                UMAuthUIConfig.Builder()
                    .setStatusBarHidden(false)
                    .setStatusBarColor(R.color.white.colorById())
                    .setWebViewStatusBarColor(R.color.transparent.colorById())
                    .setWebNavColor(R.color.transparent.colorById())
                    .setWebNavTextColor(R.color.black.colorById())
                    .setWebNavReturnImgPath("back")
                    .setLightColor(true)
                    .setNavHidden(false)
                    .setNavColor(R.color.white.colorById())
                    .setNavText(" ")
                    .setNavReturnImgPath("back") //返回按钮图标
                    .setSloganHidden(true)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setLogoOffsetY(lowHeight * 16 - 50)
                    .setLogoImgPath("logo")
                    .setLogoWidth(61)
                    .setLogoHeight(61)
                    .setNumberColor(R.color.color_333333.colorById())
                    .setNumberSize(23)
                    .setNumFieldOffsetY(lowHeight * 32 - 50)
                    .setSwitchAccHidden(true)
                    .setLogBtnText(" ")
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnTextSize(16)
                    .setLogBtnWidth(322)
                    .setLogBtnHeight(48)
                    .setLogBtnMarginLeftAndRight(19)
                    .setLogBtnBackgroundPath("quick_login_button")
                    .setLogBtnOffsetY(lowHeight * 41 - 50)
                    .setAppPrivacyOne("《用户协议》", "${ApiUrls.rulesHtmlUrl}userType=0&descriptType=0")
                    .setAppPrivacyTwo("《隐私条款》", "${ApiUrls.rulesHtmlUrl}userType=0&descriptType=5")
                    .setAppPrivacyColor(R.color.color_666666.colorById(), R.color.color_ff9402.colorById())

                    .setPrivacyOffsetY_B(38)//设置协议栏相对屏幕底部的y偏移(>距离为正值;<距离为负值)，单位dp
                    .setCheckboxHidden(true)
                    .setPrivacyBefore("登录即表示同意")
                    .setPrivacyTextSize(12)
                    .setPrivacyMargin(29)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setLogBtnToastHidden(false)
                    .setCheckBoxWidth(14)
                    .setCheckBoxHeight(14)
                    .setProtocolLayoutGravity(Gravity.CENTER)
                    .setProtocolGravity(Gravity.CENTER)//以上的这两个函数需设置文字居中对齐
                    .create()
            )
            // The result arrives later through mTokenResultListener, not as a return value.
            getLoginToken(context, TIME_OUT)
        }
    }

    /**
     * Attached to the custom layout above; when the SDK creates that view, it wires the
     * account-login entry.
     */
    private class LoginViewDelegate : UMAbstractPnsViewDelegate() {
        override fun onViewCreated(view: View) {
            initOtherLoginView(view)//代码注册其他登录方式及监听
        }

    }

    /**
     * Reports type 0 through otherLoginCallBack; the auth page is not closed here.
     */
    private val LoginClickListener = View.OnClickListener {
        // 忽略快速重复点击
        if (ClickUtils.isFastClick()) {
            return@OnClickListener
        }
        otherLoginCallBack?.invoke(0)
    }

    private fun initOtherLoginView(view: View) {
        view.findViewById<TextView>(R.id.tvAccountLogin)
            .setOnClickListener(
                LoginClickListener
            )
    }


    /**
     * There is no UI here. Results go to whatever callback the last getToken call stored, and
     * nothing is delivered if none was set or release has cleared it.
     */
    fun getVerifyToken() {
        uMAuthHelper.apply {
            // Needed because loginRelease sets the listener to null after each result.
            setAuthListener(mTokenResultListener)
            getVerifyToken(TIME_OUT)
        }
    }

    /**
     * Runs after a real token and after every failure; it keeps callBack and otherLoginCallBack,
     * which only release clears.
     */
    fun loginRelease() {
        uMAuthHelper.apply {
            quitLoginPage()
            setAuthListener(null)
            setUIClickListener(null)
            removeAuthRegisterViewConfig()
            removeAuthRegisterXmlConfig()
        }
    }

    /**
     * loginRelease, and the callbacks are dropped too, so the screen that set them is not kept;
     * for that screen's onDestroy. loginRelease alone keeps them for a later getVerifyToken.
     */
    fun release() {
        loginRelease()
        callBack = null
        otherLoginCallBack = null
    }

}
