/*
 * Exposes wallet, bank-card, withdrawal, certification, verification-code and payment-password
 * requests to screens as LiveData streams backed by an AccountDataRepository. Each load or submit
 * method hands the repository an anonymous ResultCallback. Its onSuccess posts the result to one
 * lazily created MutableLiveData field, and most of its paths also post a string to the inherited
 * loadState: "3" before some requests, "4" on success, "1" or "4" from onComplete, and the raw
 * error text from onError. A screen therefore calls the matching getter to create and observe a
 * stream before it calls the load method that fills it, and watches loadState for progress and
 * errors.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.AccountDataRepository;
import com.tortelix.soillalaemployer.core.data.bean.BankCardInformationBean;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CashingRecordsBean;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.ChargingScheduleBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckHasPayPswBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.ExchangeDetailInfor;
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult;
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceListResult;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.QyByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.QyInsertBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.SupportBanksBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletAboutPswBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawDepositBean;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawalDetailBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.PayConfirmDialog;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * @Description:账户相关
 */
public class AccountViewModel extends AbsViewModel<AccountDataRepository> {
    /**
     * Every result stream below stays null until its getter is first called. The request methods
     * post to these fields directly, so a screen must call the matching getter before the request
     * whose onSuccess writes to it.
     */
    private MutableLiveData<WalletInfor> walletInfo;
    private MutableLiveData<ExchangeDetailInfor> exchangeDetail;
    private MutableLiveData<WithdrawDepositBean> withdrawDeposit;
    private MutableLiveData<CheckHasPayPswBean> hasPayPsw;
    private MutableLiveData<CertificationInfoBean> certificationInfo;
    private MutableLiveData<BaseBean> tradeResult;
    private MutableLiveData<RequestResultBean> requestResult;
    private MutableLiveData<ChargingScheduleBean> chargingSchedule;
    private MutableLiveData<CashingRecordsBean> cashingRecords;
    private MutableLiveData<BaseBean> transferResult;
    private MutableLiveData<BankCardInformationBean> bankCardInfo;
    private MutableLiveData<MemberAndWalletBean> memberWallet;
    private MutableLiveData<MemberAndWalletBean> memberWalletStatus;
    private MutableLiveData<BaseBean> bindBankResult;
    private MutableLiveData<BaseBean> unbindResult;
    private MutableLiveData<MemberWalletAccountBean> memberWalletAccount;
    private MutableLiveData<PersonInfor> personInfo;
    private MutableLiveData<BaseBean> accountResult;
    private MutableLiveData<BaseBean> modifyResult;
    private MutableLiveData<BaseBean> settingResult;
    private MutableLiveData<BankCardListBean> bankCardList;
    private MutableLiveData<WithdrawalDetailBean> withdrawalDetail;
    private MutableLiveData<MemberInfoBean> memberInfo;
    private MutableLiveData<SupportBanksBean> supportBanks;
    private MutableLiveData<WalletAboutPswBean> walletPswInfo;
    private MutableLiveData<MemberAndWalletBean> memberWalletDetail;
    private MutableLiveData<RequestResultBean> certifyResult;
    private MutableLiveData<BaseBean> bindResult;
    private MutableLiveData<FreeZeBalanceListResult> freeZeBalanceList;
    private MutableLiveData<FreeZeBalanceDetailResult> freeZeBalanceDetail;
    private MutableLiveData<QyInsertBean> qyInsert;
    private MutableLiveData<QyByIdBean> qyById;

    /**
     * Hands the application to AbsViewModel, from which this class inherits the repository and
     * loadState used by all request methods below; no result stream is created here.
     */
    public AccountViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * This getter and the five after it return read-only LiveData, so callers can observe but not
     * post; the getters from getSettingResult on return the MutableLiveData itself.
     */
    public LiveData<FreeZeBalanceDetailResult> getFreeZeBalanceDetail() {
        if (freeZeBalanceDetail == null) {
            // Created on the first call and then reused, so every observer that asks later gets
            // the same instance for the life of this ViewModel.
            freeZeBalanceDetail = new MutableLiveData<>();
        }
        return freeZeBalanceDetail;
    }

    public LiveData<QyInsertBean> getQyInsert() {
        if (qyInsert == null) {
            qyInsert = new MutableLiveData<>();
        }
        return qyInsert;
    }

    public LiveData<QyByIdBean> getQyById() {
        if (qyById == null) {
            qyById = new MutableLiveData<>();
        }
        return qyById;
    }

    public LiveData<FreeZeBalanceListResult> getFreeZeBalanceList() {
        if (freeZeBalanceList == null) {
            freeZeBalanceList = new MutableLiveData<>();
        }
        return freeZeBalanceList;
    }

    public LiveData<RequestResultBean> getCertifyResult() {
        if (certifyResult == null) {
            certifyResult = new MutableLiveData<>();
        }
        return certifyResult;
    }

    public LiveData<CheckHasPayPswBean> getHasPayPsw() {
        if (hasPayPsw == null) {
            hasPayPsw = new MutableLiveData<>();
        }
        return hasPayPsw;
    }

    /**
     * Returning MutableLiveData lets a caller post into the stream as well, for example to clear
     * an old result, alongside the posts from submitSetting.
     */
    public MutableLiveData<BaseBean> getSettingResult() {
        if (settingResult == null) {
            settingResult = new MutableLiveData<>();
        }
        return settingResult;
    }

    public MutableLiveData<BaseBean> getModifyResult() {
        if (modifyResult == null) {
            modifyResult = new MutableLiveData<>();
        }
        return modifyResult;
    }

    public MutableLiveData<BaseBean> getBindResult() {
        if (bindResult == null) {
            bindResult = new MutableLiveData<>();
        }
        return bindResult;
    }

    public MutableLiveData<MemberAndWalletBean> getMemberWalletStatus() {
        if (memberWalletStatus == null) {
            memberWalletStatus = new MutableLiveData<>();
        }
        return memberWalletStatus;
    }

    public MutableLiveData<WithdrawalDetailBean> getWithdrawalDetail() {
        if (withdrawalDetail == null) {
            withdrawalDetail = new MutableLiveData<>();
        }
        return withdrawalDetail;
    }

    public MutableLiveData<MemberInfoBean> getMemberInfo() {
        if (memberInfo == null) {
            memberInfo = new MutableLiveData<>();
        }
        return memberInfo;
    }

    public MutableLiveData<SupportBanksBean> getSupportBanks() {
        if (supportBanks == null) {
            supportBanks = new MutableLiveData<>();
        }
        return supportBanks;
    }

    public MutableLiveData<MemberAndWalletBean> getMemberWalletDetail() {
        if (memberWalletDetail == null) {
            memberWalletDetail = new MutableLiveData<>();
        }
        return memberWalletDetail;
    }

    public MutableLiveData<BaseBean> getAccountResult() {
        if (accountResult == null) {
            accountResult = new MutableLiveData<>();
        }
        return accountResult;
    }

    public MutableLiveData<MemberWalletAccountBean> getMemberWalletAccount() {
        if (memberWalletAccount == null) {
            memberWalletAccount = new MutableLiveData<>();
        }
        return memberWalletAccount;
    }

    public MutableLiveData<PersonInfor> getPersonInfo() {
        if (personInfo == null) {
            personInfo = new MutableLiveData<>();
        }
        return personInfo;
    }

    public MutableLiveData<BaseBean> getTradeResult() {
        if (tradeResult == null) {
            tradeResult = new MutableLiveData<>();
        }
        return tradeResult;
    }

    public MutableLiveData<BaseBean> getUnbindResult() {
        if (unbindResult == null) {
            unbindResult = new MutableLiveData<>();
        }
        return unbindResult;
    }

    public MutableLiveData<BaseBean> getBindBankResult() {
        if (bindBankResult == null) {
            bindBankResult = new MutableLiveData<>();
        }
        return bindBankResult;
    }

    public MutableLiveData<MemberAndWalletBean> getMemberWallet() {
        if (memberWallet == null) {
            memberWallet = new MutableLiveData<>();
        }
        return memberWallet;
    }

    public MutableLiveData<BankCardInformationBean> getBankCardInfo() {
        if (bankCardInfo == null) {
            bankCardInfo = new MutableLiveData<>();
        }
        return bankCardInfo;
    }

    public MutableLiveData<BaseBean> getTransferResult() {
        if (transferResult == null) {
            transferResult = new MutableLiveData<>();
        }
        return transferResult;
    }

    public MutableLiveData<CashingRecordsBean> getCashingRecords() {
        if (cashingRecords == null) {
            cashingRecords = new MutableLiveData<>();
        }
        return cashingRecords;
    }

    public MutableLiveData<ChargingScheduleBean> getChargingSchedule() {
        if (chargingSchedule == null) {
            chargingSchedule = new MutableLiveData<>();
        }
        return chargingSchedule;
    }

    public MutableLiveData<BankCardListBean> getBankCardList() {
        if (bankCardList == null) {
            bankCardList = new MutableLiveData<>();
        }
        return bankCardList;
    }

    public MutableLiveData<WalletAboutPswBean> getWalletPswInfo() {
        if (walletPswInfo == null) {
            walletPswInfo = new MutableLiveData<>();
        }
        return walletPswInfo;
    }

    public MutableLiveData<WithdrawDepositBean> getWithdrawDeposit() {
        if (withdrawDeposit == null) {
            withdrawDeposit = new MutableLiveData<>();
        }
        return withdrawDeposit;
    }

    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (requestResult == null) {
            requestResult = new MutableLiveData<>();
        }
        return requestResult;
    }

    public MutableLiveData<WalletInfor> getWalletInfo() {
        if (walletInfo == null) {
            walletInfo = new MutableLiveData<>();
        }
        return walletInfo;
    }

    public MutableLiveData<ExchangeDetailInfor> getExchangeDetail() {
        if (exchangeDetail == null) {
            exchangeDetail = new MutableLiveData<>();
        }
        return exchangeDetail;
    }

    /**
     * 获取钱包信息
     *
     * @param token
     */
    public void loadWalletInfo(String token) {
        // Posts "3" before the request. A callback then overwrites it with "4" on success, "1"
        // from onComplete, or the error text. postValue keeps only the latest value per LiveData
        // until the main thread runs, so a quick pair of posts can reach observers as one.
        loadState.postValue("3");
        repository.fetchWalletInfor(token, new ResultCallback<WalletInfor>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(WalletInfor result) {
                loadState.postValue("4");
                // walletInfo is written directly, so getWalletInfo() must have run first.
                walletInfo.postValue(result);
            }

            @Override
            public void onError(String error) {
                // The error string goes into the same loadState as the fixed codes, so observers
                // must tell it apart from "1", "3" and "4".
                loadState.postValue(error);
            }
        });
    }

    /**
     * Package-private cache for loadExchangeDetail. It starts as an empty instance and is replaced
     * by each successful result.
     */
    ExchangeDetailInfor lastExchangeDetail = new ExchangeDetailInfor();

    /**
     * 交易明细
     *
     * @param token
     * @param map
     */
    public ExchangeDetailInfor loadExchangeDetail(String token, HashMap<String, Object> map, boolean isShowLoading) {
        // When isShowLoading is false, no "3" is posted, and loadState changes only when one of
        // the callbacks below fires.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.fetchExchangeDetail(token, map, new ResultCallback<ExchangeDetailInfor>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ExchangeDetailInfor result) {
                loadState.postValue("4");
                exchangeDetail.postValue(result);
                // Kept after the post so a later call can hand the same result back synchronously.
                lastExchangeDetail = result;
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
        // Returns the field as it stands when fetchExchangeDetail returns. If the callback has not
        // run yet, that is the result of an earlier successful call, or the empty instance from
        // the initializer on the very first call.
        return lastExchangeDetail;
    }

    /**
     * 提交提现申请
     *
     * @param token
     * @param map
     * @param payConfirmDialog
     */
    public void submitWithdraw(String token, HashMap<String, Object> map, PayConfirmDialog payConfirmDialog) {
        // No "3" is posted before this request, so loadState moves only through the callbacks.
        repository.submitWithdrawDeposit(token, map, new ResultCallback<WithdrawDepositBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("4");
                // onComplete shows a long toast built with the context from App.getInstance() and
                // also posts "4". Unlike loadWalletInfo, this method does not post "1" here.
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(WithdrawDepositBean result) {
                loadState.postValue("4");
                withdrawDeposit.postValue(result);
                // The dialog is dismissed only here. After onError or onComplete it stays as it
                // was, and payConfirmDialog must be non-null by the time a success arrives.
                payConfirmDialog.dismiss();
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 判断支付密码状态
     *
     * @param token
     */
    public void checkPayPsw(String token) {
        // No "3" is posted first. Success changes only loadState and does not forward the result;
        // hasPayPsw is filled by checkHasPayPsw, which calls verifyPayPswStatus instead.
        repository.checkHasPayPsw(token, new ResultCallback<CheckHasPayPswBean>() {
            @Override
            public void onComplete() {
                // ToastUtils shows its network-error toast here, and loadState is left untouched
                // on this path.
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(CheckHasPayPswBean result) {
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取银行卡列表
     *
     * @param token
     */
    public void loadBankCardList(String token, HashMap<String, Object> map, boolean isShowLoading) {
        // The isShowLoading rule matches loadExchangeDetail. The map goes to fetchBankCardList
        // unchanged, and each success replaces the previous list in bankCardList.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.fetchBankCardList(token, map, new ResultCallback<BankCardListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BankCardListBean result) {
                loadState.postValue("4");
                bankCardList.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Same lazy creation as the other getters. loadCertification posts to this field, so call the
     * getter first.
     */
    public MutableLiveData<CertificationInfoBean> getCertificationInfo() {
        if (certificationInfo == null) {
            certificationInfo = new MutableLiveData<>();
        }
        return certificationInfo;
    }

    /**
     * 获取认证信息
     *
     * @param token
     */
    public void loadCertification(String token) {
        // No "3" is posted. onComplete shows the ToastUtils network-error toast and posts "4", and
        // success posts "4" before publishing to certificationInfo.
        repository.fetchCertificationInfo(token, new ResultCallback<CertificationInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CertificationInfoBean result) {
                loadState.postValue("4");
                certificationInfo.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Sends the map through requestBaseResult and publishes the BaseBean to tradeResult.
     * onComplete posts "1" without any toast.
     */
    public void submitTrade(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.requestBaseResult(token, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                tradeResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Results go to requestResult. certifyResult, which has the same bean type, is fed separately
     * by loadCertifyResult.
     */
    public void submitRequest(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.submitRequestResult(token, map, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                requestResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 交易明细
     *
     * @param token
     * @param pageNum
     */
    public void loadChargingSchedule(String token, int pageNum, int pageSize, boolean isShowLoading) {
        // No paging arithmetic happens here. pageNum and pageSize go to fetchChargingSchedule
        // unchanged, and each page replaces the previous value in chargingSchedule rather than
        // being appended.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.fetchChargingSchedule(token, pageNum, pageSize, new ResultCallback<ChargingScheduleBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ChargingScheduleBean result) {
                loadState.postValue("4");
                chargingSchedule.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 提现记录
     *
     * @param token
     * @param pageNum
     */
    public void loadCashingRecords(String token, int pageNum, int pageSize, boolean isShowLoading) {
        // Same shape as loadChargingSchedule, but it calls fetchCashingRecords and publishes to
        // cashingRecords. Loading page 2 replaces page 1 in the stream, so any accumulation of
        // pages is left to the observer.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.fetchCashingRecords(token, pageNum, pageSize, new ResultCallback<CashingRecordsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(CashingRecordsBean result) {
                loadState.postValue("4");
                cashingRecords.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * onComplete shows a toast and posts "4", so loadState moves off "3" whichever callback fires.
     */
    public void postTransfer(String token, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.sendBaseRequest(token, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                // The BaseBean goes to transferResult. submitTransfer, which takes a url and a
                // String body, publishes to accountResult instead.
                transferResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param token
     */
    public void sendVerifyCode(long timeStamp, String token, HashMap<String, Object> map) {
        // No "3" is posted. The returned CodeInfo is not published anywhere; success only shows a
        // short toast with a fixed message and posts "4".
        repository.fetchCodeInfo(token, map, new ResultCallback<CodeInfo>() {
            @Override
            public void onComplete() {
                // onComplete shows the ToastUtils network-error toast and posts "4".
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CodeInfo result) {
                ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
                // timeStamp is compared with System.currentTimeMillis(), so callers must pass
                // epoch milliseconds taken when the send started. The gap is measured when the
                // error arrives.
                long nowTimeStamp = System.currentTimeMillis();
                // If the send started at 1,000,000 and the error arrives at 1,015,000, the gap is
                // 15,000, below 60,000, so AccountHelper.resetCountdown() runs. At 1,075,000 the
                // gap is 75,000 and the countdown is left as it is. A timeStamp later than now
                // gives a negative gap, which also resets it.
                if ((nowTimeStamp - timeStamp) < 60000L) {
                    AccountHelper.resetCountdown();
                }
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param token
     */
    public void sendVerifyCodeOther(long timeStamp, String token, HashMap<String, Object> map) {
        // The flow is the same as sendVerifyCode, including the 60,000 ms countdown reset on
        // error; only the repository call differs, here fetchCodeDetail.
        repository.fetchCodeDetail(token, map, new ResultCallback<CodeInfo>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CodeInfo result) {
                ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
                long nowTimeStamp = System.currentTimeMillis();
                // Same check as in sendVerifyCode: a reset happens only while fewer than 60,000 ms
                // have passed since timeStamp.
                if ((nowTimeStamp - timeStamp) < 60000L) {
                    AccountHelper.resetCountdown();
                }
            }
        });
    }

    /**
     * 获取银行卡信息
     *
     * @param token
     */
    public void loadBankCardInfo(String token, HashMap<String, Object> map) {
        // As in postTransfer, onComplete toasts and posts "4", so loadState leaves "3" through
        // any of the callbacks.
        loadState.postValue("3");
        repository.fetchBankCardInformation(token, map, new ResultCallback<BankCardInformationBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BankCardInformationBean result) {
                loadState.postValue("4");
                // bankCardInfo is written directly, so getBankCardInfo() must have been called
                // before this request.
                bankCardInfo.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取钱包信息
     *
     * @param token
     */
    public void loadMemberWallet(String token, HashMap<String, Object> map) {
        // Posts "3" first. onComplete shows the long toast and posts "4". The result from
        // fetchMemberAndWallet goes to memberWallet.
        loadState.postValue("3");
        repository.fetchMemberAndWallet(token, map, new ResultCallback<MemberAndWalletBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberAndWalletBean result) {
                loadState.postValue("4");
                memberWallet.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取钱包信息
     *
     * @param token
     */
    public void loadMemberWalletStatus(String token, HashMap<String, Object> map) {
        // Same bean type and loading pattern as loadMemberWallet. This one calls
        // fetchMemberAndWalletList and publishes to memberWalletStatus, so the two streams fill
        // independently.
        loadState.postValue("3");
        repository.fetchMemberAndWalletList(token, map, new ResultCallback<MemberAndWalletBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberAndWalletBean result) {
                loadState.postValue("4");
                memberWalletStatus.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * Sends a String body through postStringPair. Its result lands in bindBankResult, not
     * bindResult, which only loadBindResult fills.
     */
    public void submitBind(String token, String body) {
        loadState.postValue("3");
        repository.postStringPair(token, body, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                bindBankResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * submitUnbind takes a map where submitBind takes a String. Both post "3" first, and
     * onComplete replaces it with "4".
     */
    public void submitUnbind(String token, HashMap<String, Object> param) {
        loadState.postValue("3");
        // The map goes to submitMapRequest unchanged, and success publishes to unbindResult.
        repository.submitMapRequest(token, param, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                unbindResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadBindResult(String token, String body) {
        // No "3" is posted and onComplete only shows the toast, so loadState changes just on
        // success ("4") or error. modifyPsw and submitSetting follow the same pattern.
        repository.postStringPairAlt(token, body, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                // bindResult is written directly, so getBindResult() must have run before this
                // callback fires.
                bindResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void modifyPsw(String token, String body) {
        // Same pattern as loadBindResult, but it goes through postStringPairSecondary and
        // publishes to modifyResult.
        repository.postStringPairSecondary(token, body, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                modifyResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void submitSetting(String token, HashMap<String, Object> map) {
        // Same pattern again, with a map sent through requestBaseWithMap and the result published
        // to settingResult.
        repository.requestBaseWithMap(token, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                settingResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取个人信息
     *
     * @param token
     */
    public void loadPersonInfo(String token) {
        // No "3" is posted. onComplete shows the ToastUtils network-error toast and posts "4", and
        // success publishes to personInfo after posting "4".
        repository.fetchPersonInfor(token, new ResultCallback<PersonInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(PersonInfor result) {
                loadState.postValue("4");
                personInfo.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取会员钱包账户
     *
     * @param token
     */
    public void loadMemberWalletAccount(String token) {
        // Unlike loadPersonInfo, this posts "3" before the request. All three callbacks then
        // replace it, with onComplete toasting through ToastUtils.
        loadState.postValue("3");
        repository.fetchMemberWalletAccount(token, new ResultCallback<MemberWalletAccountBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberWalletAccountBean result) {
                loadState.postValue("4");
                memberWalletAccount.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void submitTransfer(String url, String token, String param) {
        loadState.postValue("3");
        // url is forwarded as the first argument with token and a String param, so the caller
        // chooses the target. The BaseBean is published to accountResult.
        repository.postThreeStrings(url, token, param, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                accountResult.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 发送验证码
     *
     * @param timeStamp
     * @param token
     */
    public void sendSmsCode(long timeStamp, String token) {
        // Calls fetchMemberAndWalletById with only the token and ignores the returned
        // MemberAndWalletBean. Success shows a short toast with a fixed message and posts "4".
        repository.fetchMemberAndWalletById(token, new ResultCallback<MemberAndWalletBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MemberAndWalletBean result) {
                ToastUtils.showShortToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
                long nowTimeStamp = System.currentTimeMillis();
                // The error path matches sendVerifyCode: resetCountdown runs only when the error
                // arrives within 60,000 ms of timeStamp.
                if ((nowTimeStamp - timeStamp) < 60000L) {
                    AccountHelper.resetCountdown();
                }
            }
        });
    }

    /**
     * 支持的银行列表
     *
     * @param token
     */
    public void loadSupportBanks(String token, boolean isShowLoading) {
        // The isShowLoading rule matches loadBankCardList. fetchSupportBanks takes only the token,
        // and onComplete posts "1" without a toast.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.fetchSupportBanks(token, new ResultCallback<SupportBanksBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SupportBanksBean result) {
                loadState.postValue("4");
                supportBanks.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 获取会员信息
     *
     * @param fetchMemberInfo
     */
    public void loadMemberInfo(String fetchMemberInfo) {
        // fetchMemberInfo is passed where the other methods pass the token. onComplete only
        // toasts, so no "4" is posted on that path, and no "3" is posted before the request.
        repository.fetchMemberInfo(fetchMemberInfo, new ResultCallback<MemberInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(MemberInfoBean result) {
                loadState.postValue("4");
                memberInfo.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 提现详情
     *
     * @param loadWithdrawalDetail
     */
    public void loadWithdrawalDetail(String loadWithdrawalDetail, String id) {
        // loadWithdrawalDetail is passed first and id second to fetchWithdrawalDetail. "3" is
        // posted first, and onComplete shows the long toast and posts "4".
        loadState.postValue("3");
        repository.fetchWithdrawalDetail(loadWithdrawalDetail, id, new ResultCallback<WithdrawalDetailBean>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_LONG).show();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(WithdrawalDetailBean result) {
                loadState.postValue("4");
                withdrawalDetail.postValue(result);
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    /**
     * 是否有交易密码
     *
     * @param token
     */
    public void checkHasPayPsw(String token) {
        // Uses verifyPayPswStatus, not the repository's checkHasPayPsw used by checkPayPsw. The
        // result is posted before "4", the reverse of most methods here, and onComplete posts "1"
        // with no toast.
        repository.verifyPayPswStatus(token, new ResultCallback<CheckHasPayPswBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(CheckHasPayPswBean result) {
                hasPayPsw.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadCertifyResult(String token) {
        // Calls submitRequestResultById with only the token. The result goes to certifyResult
        // before "4" is posted.
        repository.submitRequestResultById(token, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                certifyResult.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadFreeZeBalanceList(HashMap<String, Object> map) {
        // Takes no token; the map alone goes to fetchFreeZeBalanceList. freeZeBalanceList must
        // have been created by its getter before a success arrives.
        repository.fetchFreeZeBalanceList(map, new ResultCallback<FreeZeBalanceListResult>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(FreeZeBalanceListResult result) {
                freeZeBalanceList.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadFreeZeBalanceDetail(HashMap<String, Object> map) {
        // Same flow as loadFreeZeBalanceList, with fetchFreeZeBalanceDetail feeding
        // freeZeBalanceDetail. Each detail replaces the previous one.
        repository.fetchFreeZeBalanceDetail(map, new ResultCallback<FreeZeBalanceDetailResult>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(FreeZeBalanceDetailResult result) {
                freeZeBalanceDetail.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadQyInsert(HashMap<String, Object> map) {
         // Sends only the map to insertQy. onComplete shows the network-error toast and posts "4",
         // and success publishes to qyInsert before posting "4".
         repository.insertQy(map, new ResultCallback<QyInsertBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QyInsertBean result) {
                qyInsert.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }

    public void loadQyById( ) {
        // Takes no arguments; fetchQyById alone decides what is fetched. The result is posted to
        // qyById, which getQyById() must have created.
        repository.fetchQyById(new ResultCallback<QyByIdBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QyByIdBean result) {
                qyById.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String error) {
                loadState.postValue(error);
            }
        });
    }
}
