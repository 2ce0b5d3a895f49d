/*
 * Carries account, certification, wallet, bank-card, taxpayer and project-statistics results from
 * the inherited AccountRepository2 repository to observers as LiveData. Each action method passes
 * its arguments to one repository call with an anonymous ResultCallback. onSuccess posts the
 * returned bean into one result field, while onComplete and onError only write status strings to
 * the inherited loadState. Result fields are created lazily inside their getters, so a screen must
 * fetch the getter before the matching action's onSuccess runs. Several actions share one result
 * field, and every action shares loadState.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.AccountRepository2;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.TaxpayerIdentifiNumBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * The type argument fixes the class of the inherited repository that every action calls.
 * loadState, also inherited, is one status channel for all actions, so two requests running at
 * once overwrite each other's status in whatever order their callbacks post.
 */
public class PersonInforViewModel extends AbsViewModel<AccountRepository2> {


    /**
     * Each result field stays null until its getter runs. The getter then creates one
     * MutableLiveData and returns that same instance on every later call, so all observers of a
     * field share one stream.
     */
    private MutableLiveData<BaseBean> cancelResult;
    private MutableLiveData<BaseBean> verifyResult;
    private MutableLiveData<CodeInfo> codeInfo;
    private MutableLiveData<BaseBean> removeResult;
    private MutableLiveData<BaseBean> modifyResult;
    private MutableLiveData<BaseBean> authResult;
    private MutableLiveData<TaxpayerIdentifiNumBean> taxpayerNum;
    private MutableLiveData<PersonInfor> personInfor;
    private MutableLiveData<CertificationInfoBean> certificationInfo;
    /**
     * Only hands the Application to AbsViewModel and creates none of the result fields.
     */
    public PersonInforViewModel(@NonNull Application application) {
        super(application);
    }
    private MutableLiveData<TenantryProjectStatisticsBean> projectStatistics;
    private MutableLiveData<BaseBean> baseInfoResult;
    private MutableLiveData<BaseBean> deleteResult;
    private MutableLiveData<MemberWalletAccountBean> walletAccount;
    private MutableLiveData<MemberWalletAccountBean> withdrawAccount;
    private MutableLiveData<BaseBean> bindResult;
    private MutableLiveData<BaseBean> updateResult;
    private MutableLiveData<GetIdentificationCompanyBean> identificationCompany;
    private MutableLiveData<BaseBean> saveResult;
    private MutableLiveData<BaseBean> submitResult;
    private MutableLiveData<BaseBean> addResult;
    /**
     * Filled only by unbindBankCard's onSuccess.
     */
    public MutableLiveData<BaseBean> getCancelResult(){
        if (cancelResult==null){
            cancelResult = new MutableLiveData<>();
        }return cancelResult;
    }

    /**
     * Filled by verifyIdentity's onSuccess.
     */
    public MutableLiveData<BaseBean> getVerifyResult() {
        if (verifyResult==null){
            verifyResult= new MutableLiveData<>();
        }
        return verifyResult;
    }

    public MutableLiveData<CodeInfo> getCodeInfo() {
        if (codeInfo==null){
            codeInfo = new MutableLiveData<>();
        }
        return codeInfo;
    }

    /**
     * Filled by cancelRecord's onSuccess, not by removeRecord, which posts to deleteResult.
     */
    public MutableLiveData<BaseBean> getRemoveResult() {
        if (removeResult==null){
            removeResult = new MutableLiveData<>();
        }
        return removeResult;
    }

    /**
     * Shared by modifyInfo and updateConfirm. An observer cannot tell from the value alone which
     * of the two requests produced it.
     */
    public MutableLiveData<BaseBean> getModifyResult() {
        if (modifyResult==null){
            modifyResult= new MutableLiveData<>();
        }
        return modifyResult;
    }

    /**
     * Filled by authenticate's onSuccess.
     */
    public MutableLiveData<BaseBean> getAuthResult() {
        if (authResult==null){
            authResult = new MutableLiveData<>();
        }
        return authResult;
    }

    /**
     * Despite the name, this field is filled by verifyInfo's onSuccess.
     */
    private MutableLiveData<BaseBean> saveUserInfoResult;

    private MutableLiveData<MemberAndWalletBean> memberAndWallet;
    private MutableLiveData<BankCardListBean> bankCardList;
    private MutableLiveData<BaseBean> bindBankCardResult;
    /**
     * Filled by bindBankCard, which posts here after repository.verifyCode succeeds.
     */
    public MutableLiveData<BaseBean> getBindBankCardResult() {
        if (bindBankCardResult == null) {
            bindBankCardResult = new MutableLiveData<>();
        }
        return bindBankCardResult;
    }

    /**
     * Filled by loadBankCardList on success, whether or not the dialog status was requested.
     */
    public MutableLiveData<BankCardListBean> getBankCardList() {
        if (bankCardList == null) {
            bankCardList = new MutableLiveData<>();
        }
        return bankCardList;
    }

    /**
     * Returned as read-only LiveData, like the next four getters. The other getters return the
     * MutableLiveData itself, which lets callers post into it too.
     */
    public LiveData<MemberAndWalletBean> getMemberAndWallet() {
        if (memberAndWallet == null) {
            memberAndWallet = new MutableLiveData<>();
        }
        return memberAndWallet;
    }

    /**
     * Filled by verifyInfo, which is the only action that writes here.
     */
    public LiveData<BaseBean> getSaveUserInfoResult() {
        if (saveUserInfoResult == null) {
            saveUserInfoResult = new MutableLiveData<>();
        }
        return saveUserInfoResult;
    }

    /**
     * Filled by addRecord's onSuccess.
     */
    public LiveData<BaseBean> getAddResult() {
        if (addResult == null) {
            addResult = new MutableLiveData<>();
        }
        return addResult;
    }

    /**
     * Filled by loadTaxpayerNum's onSuccess, which posts here before it posts status "4".
     */
    public LiveData<TaxpayerIdentifiNumBean> getTaxpayerNum() {
        if (taxpayerNum == null) {
            taxpayerNum = new MutableLiveData<>();
        }
        return taxpayerNum;
    }

    /**
     * Filled by loadProjectStatistics, which posts the data before the status.
     */
    public LiveData<TenantryProjectStatisticsBean> getProjectStatistics() {
        if (projectStatistics == null) {
            projectStatistics = new MutableLiveData<>();
        }
        return projectStatistics;
    }

    /**
     * Filled by removeRecord, not by cancelRecord or unbindBankCard.
     */
    public MutableLiveData<BaseBean> getDeleteResult() {
        if (deleteResult == null) {
            deleteResult = new MutableLiveData<>();
        }
        return deleteResult;
    }

    /**
     * Holds the same bean type as walletAccount but is filled separately, by loadWithdrawAccount
     * through repository.getWalletBalance.
     */
    public MutableLiveData<MemberWalletAccountBean> getWithdrawAccount() {
        if (withdrawAccount == null) {
            withdrawAccount = new MutableLiveData<>();
        }
        return withdrawAccount;
    }

    /**
     * Filled by loadCertificationInfo's onSuccess.
     */
    public MutableLiveData<CertificationInfoBean> getCertificationInfo() {
        if (certificationInfo == null) {
            certificationInfo = new MutableLiveData<>();
        }
        return certificationInfo;
    }

    /**
     * Filled by loadWalletAccount through repository.getWalletAccount.
     */
    public MutableLiveData<MemberWalletAccountBean> getWalletAccount() {
        if (walletAccount == null) {
            walletAccount = new MutableLiveData<>();
        }
        return walletAccount;
    }

    /**
     * Shared by submitForm, submitIdentification and submitConfirm, so one observer sees the
     * results of all three requests.
     */
    public MutableLiveData<BaseBean> getSubmitResult() {
        if (submitResult == null) {
            submitResult = new MutableLiveData<>();
        }
        return submitResult;
    }

    /**
     * Filled by updateBaseInfo's onSuccess.
     */
    public MutableLiveData<BaseBean> getBaseInfoResult() {
        if (baseInfoResult == null) {
            baseInfoResult = new MutableLiveData<>();
        }
        return baseInfoResult;
    }

    /**
     * Shared by saveRecord and updateIdentification.
     */
    public MutableLiveData<BaseBean> getSaveResult() {
        if (saveResult == null) {
            saveResult = new MutableLiveData<>();
        }
        return saveResult;
    }

    /**
     * Filled by loadIdentificationCompany's onSuccess.
     */
    public MutableLiveData<GetIdentificationCompanyBean> getIdentificationCompany() {
        if (identificationCompany == null) {
            identificationCompany = new MutableLiveData<>();
        }
        return identificationCompany;
    }

    /**
     * Filled by updateInfo's onSuccess.
     */
    public MutableLiveData<BaseBean> getUpdateResult() {
        if (updateResult == null) {
            updateResult = new MutableLiveData<>();
        }
        return updateResult;
    }

    /**
     * Filled by bindBaseInfo's onSuccess.
     */
    public MutableLiveData<BaseBean> getBindResult() {
        if (bindResult == null) {
            bindResult = new MutableLiveData<>();
        }
        return bindResult;
    }

    /**
     * Filled by loadPersonInfor's onSuccess.
     */
    public MutableLiveData<PersonInfor> getPersonInfor() {
        if (personInfor == null) {
            personInfor = new MutableLiveData<>();
        }
        return personInfor;
    }

    /**
     * 获取个人信息
     */
    public void loadPersonInfor(String type) {
        // No "3" is posted before this request, so loadState keeps whatever it held until a
        // callback posts. onComplete shows the shared network-error toast and posts "4" but no
        // data, so personInfor keeps its previous value.
        repository.getPersonInfo(type, new ResultCallback<PersonInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }

            @Override
            public void onSuccess(PersonInfor params) {
                // Status is posted before data. Both go through postValue, so observers get them
                // on the main thread as two separate dispatches.
                loadState.postValue("4");
                personInfor.postValue(params);
            }

            @Override
            public void onError(String message) {
                // The server message itself goes into loadState. The same LiveData therefore
                // carries either a fixed code string or free text.
                loadState.postValue(message);
            }
        });
    }

    /**
     * 获取认证详情
     */
    public void loadCertificationInfo(String type) {
        // Same flow as loadPersonInfor, with no leading "3". Success goes to certificationInfo.
        repository.getCertificationInfo(type, new ResultCallback<CertificationInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }

            @Override
            public void onSuccess(CertificationInfoBean params) {
                loadState.postValue("4");
                certificationInfo.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * The url and map go unchanged to repository.submitForm, and no "3" is posted first. On
     * success, baseInfoResult receives the bean.
     */
    public void updateBaseInfo(String url, HashMap<String, Object> params) {
        repository.submitForm(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            // Inside these callbacks, params names the returned bean and shadows the outer request
            // map, so the map cannot be reached here under that name.
            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                baseInfoResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Posts "3" before the request. postValue dispatches only the latest pending value when the
     * main thread runs, so if a callback posts "4" very soon after, observers may see only "4".
     */
    public void bindBaseInfo(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // Sends the request through repository.updateForm. Success lands in bindResult.
        repository.updateForm(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                bindResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void updateInfo(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // Uses repository.deleteRecord, the same call as updateIdentification. The two differ only
        // in where success goes: updateResult here, saveResult there.
        repository.deleteRecord(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                updateResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * useRfId and useRfType go to the repository as given. Success lands in identificationCompany.
     */
    public void loadIdentificationCompany(String useRfId, int useRfType) {
        loadState.postValue("3");
        repository.getIdentificationCompany(useRfId, useRfType, new ResultCallback<GetIdentificationCompanyBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(GetIdentificationCompanyBean params) {
                loadState.postValue("4");
                identificationCompany.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void saveRecord(String url, HashMap<String, Object> params) {
        // Sends through repository.createRecord without posting "3" first. Success goes to
        // saveResult, which updateIdentification also writes.
        repository.createRecord(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                saveResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void submitForm(String url, HashMap<String, Object> params) {
        // Sends through repository.saveSettings. Success goes to the shared submitResult.
        repository.saveSettings(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                submitResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void addRecord(String url, HashMap<String, Object> params) {
        // Calls repository.updateUserInfo with the map only. Success goes to addResult.
        repository.updateUserInfo(params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                addResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Takes a String-to-String map, unlike the Object-valued maps of the other actions, and passes
     * it to repository.bindBankCard.
     */
    public void verifyInfo(HashMap<String, String> stringHashMap) {
        repository.bindBankCard(stringHashMap, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                // Writes to saveUserInfoResult, not to any bank-card field.
                saveUserInfoResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Posts "3", then calls repository.getMemberAndWallet. Success fills memberAndWallet.
     */
    public void loadMemberAndWallet(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.getMemberAndWallet(url, params, new ResultCallback<MemberAndWalletBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberAndWalletBean params) {
                loadState.postValue("4");
                memberAndWallet.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void sendSmsCode(long startTime, String tel) {
        // Sends tel through repository.cancelAccount. startTime is read only in onError, to decide
        // whether to reset the countdown.
        repository.cancelAccount(tel,new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                // Success shows a short toast before posting "4". The returned bean is not stored
                // in any field.
                ToastUtils.showShortToast("验证码已发送");
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
                // 60秒内失败则重置倒计时
                if ((System.currentTimeMillis() - startTime) < (60 * 1000)) {
                    AccountHelper.resetCountdown();
                }
            }
        });
    }

    /**
     * When showDialog is false, no "3" is posted, so a refresh changes loadState only when a
     * callback posts.
     */
    public void loadBankCardList(String url, HashMap<String, Object> param, boolean showDialog) {
        if (showDialog)
            loadState.postValue("3");
        repository.getBankCardList(url, param, new ResultCallback<BankCardListBean>() {
            @Override
            public void onComplete() {
                // This onComplete posts "1" and shows no toast. loadProjectStatistics and
                // loadTaxpayerNum handle onComplete the same way; the other actions post "4" with
                // a toast.
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BankCardListBean params) {
                loadState.postValue("4");
                bankCardList.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Always posts "3", then sends smsCode and tel to repository.verifyCode. Success is posted to
     * bindBankCardResult.
     */
    public void bindBankCard(String smsCode, String tel) {
        loadState.postValue("3");
        repository.verifyCode(smsCode, tel, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // This onComplete posts "4" to loadState, so the "3" posted at the start is moved
                // on here as well as by onSuccess or onError. The toast text is given inline
                // rather than through ToastUtils.showNetworkError().
                Toast.makeText(App.getInstance().getContext(), "网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                bindBankCardResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 获取钱包账号信息
     */
    public void loadWalletAccount(String type) {
        // Posts "3", then calls repository.getWalletAccount with type. Success fills
        // walletAccount.
        loadState.postValue("3");
        repository.getWalletAccount(type, new ResultCallback<MemberWalletAccountBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberWalletAccountBean params) {
                loadState.postValue("4");
                walletAccount.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Uses repository.getWalletBalance rather than getWalletAccount. Its result goes to
     * withdrawAccount, so the two wallet screens observe different fields.
     */
    public void loadWithdrawAccount(String mType) {
        loadState.postValue("3");
        repository.getWalletBalance(mType, new ResultCallback<MemberWalletAccountBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberWalletAccountBean params) {
                loadState.postValue("4");
                withdrawAccount.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void removeRecord(String url, HashMap<String, Object> params) {
        // Sends through repository.updateSetting without posting "3". Success goes to
        // deleteResult.
        repository.updateSetting(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                deleteResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * showDialog decides whether "3" is posted first. The map goes to the repository unchanged,
     * together with mType.
     */
    public void loadProjectStatistics(String mType, HashMap<String, Object> stringStringHashMap, boolean showDialog) {
        if (showDialog) {
            loadState.postValue("3");
        }
        repository.getProjectStatistics(mType, stringStringHashMap, new ResultCallback<TenantryProjectStatisticsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TenantryProjectStatisticsBean params) {
                // Data is posted before the status here, the reverse of most actions.
                projectStatistics.postValue(params);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // The error message is dropped and the fixed code "2" is posted instead, so
                // observers of loadState get no server text from this request.
                loadState.postValue("2");
            }
        });
    }

    /**
     * Follows the same status scheme as loadProjectStatistics: an optional "3", "1" on complete,
     * "2" on error and "4" after the data.
     */
    public void loadTaxpayerNum(HashMap<String, Object> param, boolean showDialog) {
        if (showDialog) {
            loadState.postValue("3");
        }
        repository.getTaxpayerIdentifiNum(param, new ResultCallback<TaxpayerIdentifiNumBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TaxpayerIdentifiNumBean params) {
                taxpayerNum.postValue(params);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // As in loadProjectStatistics, the message is replaced by "2".
                loadState.postValue("2");
            }
        });
    }

    /**
     * Posts "3", then calls repository.submitFeedback. Success goes to authResult.
     */
    public void authenticate(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.submitFeedback(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                authResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Posts "3", then calls repository.submitComplaint. Success goes to modifyResult, which
     * updateConfirm shares.
     */
    public void modifyInfo(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.submitComplaint(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                modifyResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * Posts "3", then calls repository.submitAppeal. Success goes to removeResult.
     */
    public void cancelRecord(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.submitAppeal(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                removeResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void sendVerifyCode(long startTime, HashMap<String, Object> params) {
        // Calls repository.getCodeInfo with the map. Unlike sendSmsCode, onError here only posts
        // the message and never resets the countdown.
        repository.getCodeInfo(params, new ResultCallback<CodeInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CodeInfo params) {
                // Shows the same toast as sendSmsCode, then posts "4". The CodeInfo argument is
                // not posted to the codeInfo field.
                ToastUtils.showShortToast("验证码已发送");
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void unbindBankCard(String url, HashMap<String, Object> params) {
        // Sends through repository.removeItem without posting "3". Success goes to cancelResult.
        repository.removeItem(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                cancelResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void verifyIdentity(String url, HashMap<String, Object> params) {
        // Sends through repository.cancelOrder without posting "3". Success goes to verifyResult.
        repository.cancelOrder(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                verifyResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 提交个人认证
     */
    public void submitIdentification(String url, HashMap<String, Object> params) {
        // Posts "3", then calls repository.submitPersonalConfirm. Success lands in the shared
        // submitResult.
        loadState.postValue("3");
        repository.submitPersonalConfirm(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                submitResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 修改个人认证信息（editUserConfirm）
     */
    public void updateIdentification(String url, HashMap<String, Object> params) {
        // Reaches the server through repository.deleteRecord and reports success into saveResult,
        // which saveRecord also writes.
        loadState.postValue("3");
        repository.deleteRecord(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                saveResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 提交公司认证
     */
    public void submitConfirm(String url, HashMap<String, Object> params) {
        // Company counterpart of submitIdentification. It calls repository.submitCompanyConfirm
        // and writes the same submitResult.
        loadState.postValue("3");
        repository.submitCompanyConfirm(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                submitResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 修改公司认证信息
     */
    public void updateConfirm(String url, HashMap<String, Object> params) {
        // Calls repository.updateCompanyConfirm and posts success into modifyResult, which
        // modifyInfo also writes.
        loadState.postValue("3");
        repository.updateCompanyConfirm(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean params) {
                loadState.postValue("4");
                modifyResult.postValue(params);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }
}
