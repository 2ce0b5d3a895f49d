/*
 * Drives account flows through the inherited AccountRepository: password login, parameter and code
 * logins, verification codes, registration, password reset, login refresh, the unbind submission
 * and update checks. Outcomes are posted to LiveData, and each flow has its own lazily created
 * holder. Every holder is exposed read-only as LiveData except the update-info holder. Apart from
 * the code request, the success callbacks post straight into the field, so the getter must run
 * first. Except in login, onComplete shows the network-error toast and posts "4", while onError
 * posts the message text into loadState. isPhoneValid is a local check that makes no repository
 * call.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.AccountRepository;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.RegexValidator;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class LoginViewModel extends AbsViewModel<AccountRepository> {

    /**
     * Filled by login; paramsLoginInfo, codeLoginInfo and changePhoneInfo carry the same LoginInfo
     * type for the other login-style flows, so observers pick the holder that matches the call
     * they made.
     */
    private MutableLiveData<LoginInfo> loginInfo;
    private MutableLiveData<CodeInfo> codeInfo;
    private MutableLiveData<LoginInfo> paramsLoginInfo;
    private MutableLiveData<LoginInfo> codeLoginInfo;
    private MutableLiveData<CodeInfo> verifyCodeInfo;
    private MutableLiveData<BaseBean> registerResult;
    private MutableLiveData<BaseBean> forgetPasswordResult;
    private MutableLiveData<LoginInfo> changePhoneInfo;
    private MutableLiveData<AppUpdateInfor> appUpdateInfo;
    private MutableLiveData<BaseBean> unbindResult;

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike the other getters, this one returns the MutableLiveData itself, so callers can post
     * into it.
     */
    public MutableLiveData<AppUpdateInfor> getAppUpdateInfo() {
        if (appUpdateInfo == null) {
            appUpdateInfo = new MutableLiveData<>();
        }
        return appUpdateInfo;
    }

    public LiveData<BaseBean> getUnbindResult() {
        if (unbindResult == null) {
            unbindResult = new MutableLiveData<>();
        }
        return unbindResult;
    }

    public LiveData<LoginInfo> getChangePhoneInfo() {
        if (changePhoneInfo == null) {
            changePhoneInfo = new MutableLiveData<>();
        }
        return changePhoneInfo;
    }

    public LiveData<BaseBean> getForgetPasswordResult() {
        if (forgetPasswordResult == null) {
            forgetPasswordResult = new MutableLiveData<>();
        }
        return forgetPasswordResult;
    }

    public LiveData<BaseBean> getRegisterResult() {
        if (registerResult == null) {
            registerResult = new MutableLiveData<>();
        }
        return registerResult;
    }

    public LiveData<LoginInfo> getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = new MutableLiveData<>();
        }
        return loginInfo;
    }

    public LiveData<LoginInfo> getParamsLoginInfo() {
        if (paramsLoginInfo == null) {
            paramsLoginInfo = new MutableLiveData<>();
        }
        return paramsLoginInfo;
    }

    public LiveData<CodeInfo> getCodeInfo() {
        if (codeInfo == null) {
            codeInfo = new MutableLiveData<>();
        }
        return codeInfo;
    }

    public LiveData<LoginInfo> getCodeLoginInfo() {
        if (codeLoginInfo == null) {
            codeLoginInfo = new MutableLiveData<>();
        }
        return codeLoginInfo;
    }

    public LiveData<CodeInfo> getVerifyCodeInfo() {
        if (verifyCodeInfo == null) {
            verifyCodeInfo = new MutableLiveData<>();
        }
        return verifyCodeInfo;
    }

    /**
     * 普通登录
     */
    public void login(String phone, String pwd) {
        // Unlike the other flows, onComplete here posts "1" and shows no toast.
        repository.login(phone, pwd, new ResultCallback<LoginInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoginInfo result) {
                loadState.postValue("4");
                loginInfo.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


    public void checkAppUpdate(String userId, HashMap<String, Object> params) {
        repository.checkAppUpdate(userId, params, new ResultCallback<AppUpdateInfor>() {
            @Override
            public void onComplete() {
                // This path also ends with "4", so loadState alone does not separate it from
                // success; only a new value in appUpdateInfo marks an actual result.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(AppUpdateInfor result) {
                loadState.postValue("4");
                appUpdateInfo.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });

    }

    /**
     * 登录
     */
    public void loginWithParams(HashMap<String, Object> jsonObject) {
        repository.loginWithParams(jsonObject, new ResultCallback<LoginInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(LoginInfo info) {
                loadState.postValue("4");
                paramsLoginInfo.postValue(info);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }

    /**
     * 验证码登录
     */
    public void codeLogin(HashMap<String, Object> jsonObject) {
        repository.quickLogin(jsonObject, new ResultCallback<LoginInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(LoginInfo info) {
                loadState.postValue("4");
                codeLoginInfo.postValue(info);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }


    /**
     * 获取注册码
     *
     * @param time 当前时间
     */
    public void requestVerifyCode(long time, HashMap<String, Object> jsonObject) {
        // time is compared with System.currentTimeMillis() in onError, so it is taken in
        // milliseconds since the epoch at the moment the countdown starts.
        repository.requestCode(jsonObject, new ResultCallback<CodeInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }

            @Override
            public void onSuccess(CodeInfo info) {
                ToastUtils.showShortToast("验证码已发送");
                // The next post goes through getVerifyCodeInfo, which creates the holder when it
                // is missing, so this success path does not depend on an observer calling the
                // getter first; the cast is needed because the getter is typed as LiveData.
                loadState.postValue("4");
                ((MutableLiveData<CodeInfo>) getVerifyCodeInfo()).postValue(info);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
                // The countdown is reset only if the failure arrives within 60 000 ms of time. For
                // example, if time was 10 s ago, then 10 000 < 60 000 and the countdown is reset;
                // after 75 s, 75 000 is not below the limit and the countdown is left alone.
                if (System.currentTimeMillis() - time < 60 * 1000) {
                    AccountHelper.resetCountdown();
                }
            }

        });
    }


    /**
     * 注册
     */
    public void register(HashMap<String, Object> jsonObject) {
        // register, forgetPassword, changePhone and unbindPhone follow the same toast-then-"4"
        // completion pattern, and each success goes to its own holder.
        repository.submitInfo(jsonObject, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean info) {
                loadState.postValue("4");
                registerResult.postValue(info);

            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }


    /**
     * 忘记密码
     */
    public void forgetPassword(String url, HashMap<String, Object> jsonObject) {
        repository.forgetPassword(jsonObject, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                forgetPasswordResult.postValue(result);

            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }


    /**
     * 修改手机号
     */
    public void changePhone(String userId, HashMap<String, Object> jsonObject) {
        // The login refresh returns a LoginInfo, which goes to changePhoneInfo rather than
        // loginInfo.
        repository.refreshLogin(userId, jsonObject, new ResultCallback<LoginInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(LoginInfo result) {
                loadState.postValue("4");
                changePhoneInfo.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });

    }


    /**
     * 退出登录
     */
    public void unbindPhone(String token, HashMap<String, Object> jsonObject) {
        repository.submitWithToken(jsonObject, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                unbindResult.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


    /**
     * 验证手机号码是否正确
     */
    public boolean isPhoneValid(String phone) {
        // Null or empty input returns false before the regex runs.
        if (!TextUtils.isEmpty(phone)) {
            // Accepts exactly 11 digits: a 1, a second digit from 3 to 9, any third digit, then
            // eight more. "13812345678" matches; "12812345678" fails on the 2, and "1381234567"
            // fails because it has only 10 digits.
            return RegexValidator.Rules.matches(phone, "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        }
        return false;
    }
}
