/*
 * Sends account requests through the inherited apiService for wallets, trade records, withdrawals,
 * bank cards, pay passwords, verification codes, pre-payments and recharges. Each public method
 * starts one request and reports back through the ResultCallback it is given. Every method calls
 * one apiService method, applies MainThreadScheduler's transformer, subscribes a ResultSubscriber
 * and passes the returned subscription to addSubscribe. That subscriber forwards onSuccess to
 * callback.onSuccess and onFailure to callback.onError, and on a missing network calls
 * super.onNoNetwork and then callback.onComplete, except in submitRequestResult. The class keeps
 * no state of its own, so its methods need no particular call order, and results arrive only
 * through the callback, never as return values.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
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
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawDepositBean;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawalDetailBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 类的功能描述： 用于处理与钱包和账户相关的业务需求
 */
public class AccountDataRepository extends BaseRepository{

    /**
     * Requests wallet data through queryTenantryWallet, passing v unchanged together with a new
     * empty HashMap. No extra parameters are sent, and because the map is created per call,
     * nothing carries over from one request to the next.
     */
    public void fetchWalletInfor(String v,ResultCallback<WalletInfor> callback){
        // The Subscription returned by subscribe is handed to addSubscribe, inherited through
        // BaseRepository from AbsRepository; every method below wraps its request the same way.
        addSubscribe(
                apiService.queryTenantryWallet(v,new HashMap<>())
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<WalletInfor>(){
                            @Override
                            protected void onNoNetwork() {
                                // super.onNoNetwork runs first so that ResultSubscriber's own
                                // no-network handling still happens before the callback is told.
                                super.onNoNetwork();
                                // On this path onComplete is the only callback fired, so a caller
                                // that listens only for onSuccess or onError hears nothing when
                                // there is no network.
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(WalletInfor walletInfor) {
                                // The object ResultSubscriber delivers is passed straight through,
                                // with no null check or copy here.
                                callback.onSuccess(walletInfor);
                            }
                            @Override
                            public void onFailure(String msg) {
                                // msg is forwarded exactly as ResultSubscriber produced it;
                                // callback is first dereferenced in these handlers, so a null
                                // callback fails only when a result arrives, not at call time.
                                callback.onError(msg);
                            }
                        })
        );
    }
    /**
     * Queries trade records through queryTradeRecords, forwarding map as given. The repository
     * adds, copies and validates no keys, so the caller decides every parameter, and an empty map
     * sends none.
     */
    public void fetchExchangeDetail(String v, HashMap<String,Object> map, ResultCallback<ExchangeDetailInfor> callback){
        addSubscribe(
                apiService.queryTradeRecords(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<ExchangeDetailInfor>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(ExchangeDetailInfor exchangeDetailInfor) {
                                callback.onSuccess(exchangeDetailInfor);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Submits a withdrawal through addWithdrawal with the caller's map unchanged, and the reply
     * arrives as a WithdrawDepositBean. Nothing here prevents repeats, so calling twice sends two
     * requests.
     */
    public void submitWithdrawDeposit(String v, HashMap<String,Object> map, ResultCallback<WithdrawDepositBean> callback){
        addSubscribe(
                apiService.addWithdrawal(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<WithdrawDepositBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(WithdrawDepositBean withdrawDepositBean) {
                                callback.onSuccess(withdrawDepositBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Calls checkPayPasswordExists with v only and delivers a CheckHasPayPswBean.
     * verifyPayPswStatus further down uses the same endpoint, argument and handling, so the two
     * behave identically.
     */
    public void checkHasPayPsw(String v, ResultCallback<CheckHasPayPswBean> callback){
        addSubscribe(
                apiService.checkPayPasswordExists(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CheckHasPayPswBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CheckHasPayPswBean checkHasPayPswBean) {
                                callback.onSuccess(checkHasPayPswBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Fetches the bank-card list through queryBankCardList, forwarding map unchanged, so any
     * paging or filtering depends entirely on the keys the caller puts in it.
     */
    public void fetchBankCardList(String v, HashMap<String,Object> map, ResultCallback<BankCardListBean> callback){
        addSubscribe(
                apiService.queryBankCardList(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BankCardListBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BankCardListBean bankCardListBean) {
                                callback.onSuccess(bankCardListBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Loads certification data from getConfirmInfo using only v; the reply is delivered as a
     * CertificationInfoBean.
     */
    public void fetchCertificationInfo(String v, ResultCallback<CertificationInfoBean> callback){
        addSubscribe(
                apiService.getConfirmInfo(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CertificationInfoBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CertificationInfoBean certificationInfoBean) {
                                callback.onSuccess(certificationInfoBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Sends map to comparePayPassword and hands back the reply as a plain BaseBean. The map's keys
     * are exactly what the caller set, since nothing is added or checked here.
     */
    public void requestBaseResult(String v, HashMap<String,Object> map, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.comparePayPassword(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Sends map to deleteBankCard and delivers the reply as a RequestResultBean.
     */
    public void submitRequestResult(String v, HashMap<String,Object> map, ResultCallback<RequestResultBean> callback){
        addSubscribe(
                apiService.deleteBankCard(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<RequestResultBean>(){

                            // Only onSuccess and onFailure are overridden here, so this class
                            // never calls callback.onComplete on the no-network path. What reaches
                            // the caller then depends on ResultSubscriber's default onNoNetwork.
                            @Override
                            public void onSuccess(RequestResultBean requestResultBean) {
                                callback.onSuccess(requestResultBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Fetches recharge records from queryRechargeList. Unlike the map-taking methods, it builds
     * the parameter map itself from the two paging ints.
     */
    public void fetchChargingSchedule(String v, int pageNo, int pageSize, ResultCallback<ChargingScheduleBean> callback){
        // A new map is created per call, so successive page requests share no parameters.
        HashMap<String,Object> map = new HashMap<>();
        // The keys are fixed strings and the ints autobox to Integer; for example, pageNo 2 and
        // pageSize 10 give a map holding pageNo=2 and pageSize=10. No range check is made, so 0 or
        // negative values are sent as given.
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        addSubscribe(
                apiService.queryRechargeList(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<ChargingScheduleBean>(){

                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(ChargingScheduleBean chargingScheduleBean) {
                                callback.onSuccess(chargingScheduleBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Reads withdrawal history through getWithdrawalHistory, which takes pageNo and pageSize as
     * separate arguments rather than inside a map as in fetchChargingSchedule. The values pass
     * through unchecked.
     */
    public void fetchCashingRecords(String v, int pageNo, int pageSize, ResultCallback<CashingRecordsBean> callback){
        addSubscribe(
                apiService.getWithdrawalHistory(v,pageNo,pageSize)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CashingRecordsBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CashingRecordsBean cashingRecordsBean) {
                                callback.onSuccess(cashingRecordsBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Sends map to internalTransfer unchanged and reports the reply as a BaseBean; every parameter
     * of the transfer comes from the caller's map.
     */
    public void sendBaseRequest(String v, HashMap<String,Object> map, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.internalTransfer(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Calls sendVerifyCode with the caller's map and delivers a CodeInfo. fetchCodeDetail below
     * has the same shape and result type but calls sendMsg, so the two differ only in endpoint.
     */
    public void fetchCodeInfo(String v, HashMap<String,Object> map, ResultCallback<CodeInfo> callback){
        addSubscribe(
                apiService.sendVerifyCode(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CodeInfo>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CodeInfo codeInfo) {
                                callback.onSuccess(codeInfo);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Same as fetchCodeInfo except that the request goes to sendMsg.
     */
    public void fetchCodeDetail(String v, HashMap<String,Object> map, ResultCallback<CodeInfo> callback){
        addSubscribe(
                apiService.sendMsg(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CodeInfo>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CodeInfo codeInfo) {
                                callback.onSuccess(codeInfo);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Looks up bank-card information through getBankCardInformation with map as given, delivering
     * a BankCardInformationBean.
     */
    public void fetchBankCardInformation(String v, HashMap<String,Object> map, ResultCallback<BankCardInformationBean> callback){
        addSubscribe(
                apiService.getBankCardInformation(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BankCardInformationBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BankCardInformationBean bankCardInformationBean) {
                                callback.onSuccess(bankCardInformationBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * The request goes to insertBankCard with the caller's map, while the reply is typed as a
     * MemberAndWalletBean, the same type used by fetchMemberAndWalletList and
     * fetchMemberAndWalletById.
     */
    public void fetchMemberAndWallet(String v, HashMap<String,Object> map, ResultCallback<MemberAndWalletBean> callback){
        addSubscribe(
                apiService.insertBankCard(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<MemberAndWalletBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(MemberAndWalletBean memberAndWalletBean) {
                                callback.onSuccess(memberAndWalletBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Sends map to addMemberAndWallet. The result type matches fetchMemberAndWallet and
     * fetchMemberAndWalletById, which call insertBankCard and addWallet respectively.
     */
    public void fetchMemberAndWalletList(String v, HashMap<String,Object> map, ResultCallback<MemberAndWalletBean> callback){
        addSubscribe(
                apiService.addMemberAndWallet(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<MemberAndWalletBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(MemberAndWalletBean memberAndWalletBean) {
                                callback.onSuccess(memberAndWalletBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Calls confirmAddWallet with v and memberId as two separate strings; no map is built.
     */
    public void postStringPair(String v, String memberId, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.confirmAddWallet(v,memberId)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Forwards map to updateMemberBankAccount, and the reply comes back only as a BaseBean.
     */
    public void submitMapRequest(String v, HashMap<String,Object> map, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.updateMemberBankAccount(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Forwards map to addWithdrawalRequest. In contrast, submitWithdrawDeposit calls addWithdrawal
     * and delivers a WithdrawDepositBean instead of a BaseBean.
     */
    public void requestBaseWithMap(String v, HashMap<String,Object> map, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.addWithdrawalRequest(v,map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }
    /**
     * Passes content to getWxOpenId after v and delivers the reply as a BaseBean.
     */
    public void postStringPairAlt(String v, String content, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.getWxOpenId(v,content)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Passes content to addAlipayUserId. It has the same shape as postStringPairAlt and differs
     * only in endpoint.
     */
    public void postStringPairSecondary(String v, String content, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.addAlipayUserId(v,content)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Loads PersonInfor from getPersonInfo using v only.
     */
    public void fetchPersonInfor(String v, ResultCallback<PersonInfor> callback){
        addSubscribe(
                apiService.getPersonInfo(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<PersonInfor>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(PersonInfor personInfor) {
                                callback.onSuccess(personInfor);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Loads a MemberWalletAccountBean through getMemberWalletAccount using v only.
     */
    public void fetchMemberWalletAccount(String v, ResultCallback<MemberWalletAccountBean> callback){
        addSubscribe(
                apiService.getMemberWalletAccount(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<MemberWalletAccountBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(MemberWalletAccountBean memberWalletAccountBean) {
                                callback.onSuccess(memberWalletAccountBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Sends mobile and then code to confirmPayMessage after v. Both are plain strings, so swapping
     * them at the call site would not be caught here.
     */
    public void postThreeStrings(String v, String mobile, String code, ResultCallback<BaseBean> callback){
        addSubscribe(
                apiService.confirmPayMessage(v,mobile,code)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<BaseBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                callback.onSuccess(baseBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Calls addWallet with only v and delivers the reply as a MemberAndWalletBean.
     */
    public void fetchMemberAndWalletById(String v, ResultCallback<MemberAndWalletBean> callback){
        addSubscribe(
                apiService.addWallet(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<MemberAndWalletBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(MemberAndWalletBean memberWalletAccountBean) {
                                callback.onSuccess(memberWalletAccountBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Fetches the bank list from getJxcBankList and delivers it as a SupportBanksBean.
     */
    public void fetchSupportBanks(String v, ResultCallback<SupportBanksBean> callback){
        addSubscribe(
                apiService.getJxcBankList(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<SupportBanksBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(SupportBanksBean supportBanksBean) {
                                callback.onSuccess(supportBanksBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Loads a MemberInfoBean through getMemberInfo with v only.
     */
    public void fetchMemberInfo(String v, ResultCallback<MemberInfoBean> callback){
        addSubscribe(
                apiService.getMemberInfo(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<MemberInfoBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(MemberInfoBean memberInfoBean) {
                                callback.onSuccess(memberInfoBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Queries a single withdrawal through queryWithdrawalDetail, passing cashoutLogId as given
     * with no format check.
     */
    public void fetchWithdrawalDetail(String v, String cashoutLogId, ResultCallback<WithdrawalDetailBean> callback){
        addSubscribe(
                apiService.queryWithdrawalDetail(v,cashoutLogId)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<WithdrawalDetailBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(WithdrawalDetailBean withdrawalDetailBean) {
                                callback.onSuccess(withdrawalDetailBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Matches checkHasPayPsw in endpoint, argument and callback handling.
     */
    public void verifyPayPswStatus(String v, ResultCallback<CheckHasPayPswBean> callback){
        addSubscribe(
                apiService.checkPayPasswordExists(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<CheckHasPayPswBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(CheckHasPayPswBean checkHasPayPswBean) {
                                callback.onSuccess(checkHasPayPswBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Calls getAliPayInfoStr with v and delivers a RequestResultBean. Unlike submitRequestResult,
     * which shares that result type, it overrides onNoNetwork, so onComplete fires when there is
     * no network.
     */
    public void submitRequestResultById(String v, ResultCallback<RequestResultBean> callback){
        addSubscribe(
                apiService.getAliPayInfoStr(v)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<RequestResultBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(RequestResultBean requestResultBean) {
                                callback.onSuccess(requestResultBean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }

    /**
     * Takes no v. The first argument to findPrePayments is read from AppSession.getCachedValue()
     * when this method runs, so a later change to the session affects only later calls.
     */
    public void fetchFreeZeBalanceList(HashMap<String,Object> map, ResultCallback<FreeZeBalanceListResult> callback){
        addSubscribe(
                apiService.findPrePayments(AppSession.getCachedValue(),map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<FreeZeBalanceListResult>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(FreeZeBalanceListResult freeZeBalanceListResult) {
                                callback.onSuccess(freeZeBalanceListResult);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }
    /**
     * Uses the same session-sourced first argument as fetchFreeZeBalanceList and sends it with map
     * to getPrePaymentDetailById.
     */
    public void fetchFreeZeBalanceDetail(HashMap<String,Object> map, ResultCallback<FreeZeBalanceDetailResult> callback){
        addSubscribe(
                apiService.getPrePaymentDetailById(AppSession.getCachedValue(),map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<FreeZeBalanceDetailResult>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(FreeZeBalanceDetailResult freeZeBalanceDetailResult) {
                                callback.onSuccess(freeZeBalanceDetailResult);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }
    /**
     * Sends map to addRecharge with AppSession's cached value as the first argument and delivers a
     * QyInsertBean.
     */
    public void insertQy(HashMap<String,Object> map, ResultCallback<QyInsertBean> callback){
        addSubscribe(
                apiService.addRecharge(AppSession.getCachedValue(),map)
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<QyInsertBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(QyInsertBean bean) {
                                callback.onSuccess(bean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }
    /**
     * Takes only the callback. getRechargeById receives nothing but AppSession's cached value, so
     * the lookup depends entirely on the session state at call time.
     */
    public void fetchQyById(ResultCallback<QyByIdBean> callback){
        addSubscribe(
                apiService.getRechargeById(AppSession.getCachedValue())
                        .compose(MainThreadScheduler.transformer())
                        .subscribe(new ResultSubscriber<QyByIdBean>(){
                            @Override
                            protected void onNoNetwork() {
                                super.onNoNetwork();
                                callback.onComplete();
                            }
                            @Override
                            public void onSuccess(QyByIdBean bean) {
                                callback.onSuccess(bean);
                            }
                            @Override
                            public void onFailure(String msg) {
                                callback.onError(msg);
                            }
                        })
        );
    }
}
