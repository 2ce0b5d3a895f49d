/*
 * Serves as the entry screen of the app: it offsets the logo below the status bar, runs an app
 * update check on start, and offers three buttons, one for token-based one-tap login and two that
 * open LoginActivity with a role index of 1 or 2. A successful login saves the account info,
 * clears MsgCache, opens one of three home pages chosen by AppSession.sessionState, and finishes
 * this screen. An error with code 100051 opens a dialog whose confirm retries with forceType 2, so
 * forceType is the state shared between the click handler, the dialog and login().
 */
package com.tortelix.soillalaemployer.core.view.activity.login

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache
import com.tortelix.soillalaemployer.core.vm.LoginViewModel
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.util.CacheHelper
import com.tortelix.soillalaemployer.util.ScreenUtils
import com.tortelix.soillalaemployer.util.DeviceUtils
import com.tortelix.soillalaemployer.util.ToastUtils
import com.tortelix.soillalaemployer.util.extend.UMAuthUtil
import com.tortelix.soillalaemployer.util.extend.updateShow
import com.tortelix.soillalaemployer.util.sms.AccountHelper
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog
import com.lorvinix.base.AbsLifecycleActivity
import com.lorvinix.event.UserSessionManager
import com.lorvinix.util.ClickUtils
import com.lorvinix.util.StatusBarUtil

class GuideLoginActivity : AbsLifecycleActivity<LoginViewModel>() {

    /**
     * Read from the "isT" extra that start() writes; when true, loginDialog is shown as soon as
     * the view is built.
     */
    private var isT: Boolean = false
    /**
     * Set to 1 by the tvJoin button and to 2 by confirming the 100051 dialog, then sent as
     * "forceType" by login().
     */
    private var forceType = 1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        hideTitleBar()
        val intent=intent
        if(intent!=null){
            isT=intent.getBooleanExtra("isT",false)
            if(isT){
                loginDialog.show()
            }
        }
        // One percent of the screen height, so for a height of 2000 the logo's top margin is the
        // status bar height plus 320.
        val scale=ScreenUtils.getScreenHeight(context)/100
        val ivLogo=findViewById<ImageView>(R.id.ivLogo)
        val layoutParams=ivLogo.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin=StatusBarUtil.getStatusBarHeight(context)+16*scale
        ivLogo.layoutParams=layoutParams
        findViewById<TextView>(R.id.tvJoin).setOnClickListener(onclick)
        findViewById<TextView>(R.id.tvEmployerAdmin).setOnClickListener(onclick)
        findViewById<TextView>(R.id.tvMudAdmin).setOnClickListener(onclick)
        // Shows loading here; it is hidden by the appUpdateInfo observer or by showError.
        update()
    }

    /**
     * Only umToken and forceType vary between calls, and the remaining fields are fixed values;
     * the result arrives through paramsLoginInfo in dataObserver.
     */
    private fun login(token: String) {
        val hashMap = HashMap<String, Any?>()
        hashMap["clientType"] = 2
        hashMap["deviceId"] = DeviceUtils.getDeviceId(context)
        hashMap["forceType"] = forceType
        hashMap["loginType"] = 3
        hashMap["systemType"] = 1
        hashMap["umToken"] = token
        viewModel.loginWithParams(hashMap)
    }

    fun update() {
        showLoading()
        val version = "" + DeviceUtils.getPackageInfo2(this).versionName
        val params = HashMap<String, Any?>()
        params["version"] = version
        params["appClient"] = 2
        params["isTest"] = 0
        viewModel.checkAppUpdate(AppSession.cachedValue, params)
    }

    override fun dataObserver() {
        super.dataObserver()
        viewModel.paramsLoginInfo.observe(this, Observer<LoginInfo> { data ->
            UserSessionManager.getInstance.setIsGuide(context, data?.data?.isGuide ?: 0)
            if (null == data) {
                return@Observer
            }
            if (null == data.getData()) {
                return@Observer
            }
            // Empties the cached user bean before the new login info is saved, so the stale
            // profile is not reused.
            CacheHelper.get(context).put("person_nforv_user_bean", "")
            AccountHelper.saveLoginInfo(context, data.getData().getPhone(), "", data)// 保存用户的信息
            MsgCache.getInstance().clearAll()
            UserSessionManager.getInstance.setIsGuide(context, data.getData().getIsGuide())
            val sessionState = AppSession.sessionState
            // When the state matches none of the three roles, no home page opens, but the toast
            // and finish() still run.
            if (sessionState == AppSession.pendingState) {
                openActivity(HomePageActivity::class.java)
            } else if (sessionState == AppSession.roleEmployer) {
                openActivity(AdminHomePageActivity::class.java)
            } else if (sessionState == AppSession.roleAdmin) {
                openActivity(AbsorptionHomePageActivity::class.java)
            }
            ToastUtils.showShortToast("登录成功")
            this@GuideLoginActivity.finish()
        })
        viewModel.appUpdateInfo.observe(this, Observer<AppUpdateInfor> { appUpdateInfor ->
            hideLoading()
            val data = appUpdateInfor?.data
            if (data != null) {
                updateShow(context, data)
            }
        })
    }

    override fun showError(errMsg: String?) {
        // The code is parsed from the message by the base class. Loading is hidden on both
        // branches, including a failed login.
        if (getErrorCode(errMsg) == 100051) {
            showBeatPop()
        } else {
            super.showError(errMsg)
        }
        hideLoading()
    }

    //其他设备已登陆提示
    private fun showBeatPop() {
        val dialog = CommonHintDialog(context)
        dialog.show()
        dialog.setContent("您的账号已在其他设备登录，\n请注意账号安全")
        dialog.setCancelText("取消登录")
        dialog.setConfirmText("踢下线")
        // Confirm switches to forceType 2 and asks UMAuthUtil for a verify token. Cancel does
        // nothing, which leaves the user on this screen.
        dialog.setConfirmListener(object : CommonHintDialog.ConfirmListener {
            override fun onConfirm() {
                forceType=2
                showLoading()
                UMAuthUtil.getVerifyToken()
            }

            override fun onCancel() {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // loginDialog is lazy, so this line creates the dialog if it was never shown, and then
        // dismisses it.
        loginDialog.dismiss()
        UMAuthUtil.release()
    }

    private val loginDialog: CommonHintDialog by lazy {
        val dialog = CommonHintDialog(context)
        dialog.setContent("您的账号在其它设备登录或密码已被修改，请您重新登录！")
        dialog.setCenterText("我知道了")
        dialog
    }

    private val onclick=ClickListener()

    companion object launcher {
        // showT becomes the "isT" extra that initView reads.
        fun start(context:Context,showT:Boolean=false){
            val intent=Intent(context,GuideLoginActivity::class.java)
            intent.putExtra("isT",showT)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.guide_login_layout
    }

    private inner class ClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Repeated taps that ClickUtils treats as too fast are dropped.
            if (ClickUtils.isFastClick()) {
                return
            }
            when (v?.id) {
                R.id.tvJoin -> {
                    forceType=1
                    showLoading()
                    // In the success callback, a non-empty token other than "600001" starts
                    // login() with loading shown again. "600001" leaves the user here with loading
                    // hidden, and an empty token falls back to LoginActivity with index 0, as the
                    // failure callback does.
                    UMAuthUtil.getToken(this@GuideLoginActivity, { resultToken ->
                        hideLoading()
                        if (resultToken.isNotEmpty()) {
                            if (resultToken != "600001") {
                                showLoading()
                                login(resultToken)
                            }
                        }
                        if (resultToken.isEmpty()) {
                            LoginActivity.start(context,false,false,"",0)
                        }

                    }, {
                        LoginActivity.start(context,false,false,"",0)
                    })
                }
                // The two admin buttons skip token login and pass index 1 or 2 as LoginActivity's
                // last argument.
                R.id.tvEmployerAdmin->{
                    LoginActivity.start(context,false,false,"",1)
                }
                R.id.tvMudAdmin->{//泥方管理
                    LoginActivity.start(context,false,false,"",2)
                }
            }
        }
    }
}
