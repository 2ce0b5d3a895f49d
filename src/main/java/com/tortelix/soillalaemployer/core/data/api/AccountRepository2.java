/*
 * Wraps account, certification, wallet, bank-card, phone and feedback calls on apiService as
 * callback-style methods. Each method builds an Rx chain from one apiService call, composes
 * MainThreadScheduler.applySchedulers(), subscribes an anonymous ResultSubscriber and hands what
 * subscribe returns to requestObservable from BaseRepository. In every method that takes a
 * ResultCallback, the subscriber forwards the typed reply to onSuccess and the failure text to
 * onError; on no network it runs the base handling and then calls onComplete. Most methods take
 * the token from the caller, two read it from AppSession, and two send no token at all.
 */
package com.tortelix.soillalaemployer.core.data.api;

import android.util.Log;

import com.tortelix.soillalaemployer.callback.ResultCallback;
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
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * Declares no fields of its own, so every request relies on the apiService inherited from
 * BaseRepository; per-call state lives only in the anonymous ResultSubscriber, which captures the
 * final callback parameter.
 */
public class AccountRepository2 extends BaseRepository{

    /**
     * 获取认证信息
     * @param token
     * @param callback
     */
    public void getCertificationInfo(String token,
                       final ResultCallback<CertificationInfoBean> callback){

        // Calls getConfirmInfo with the caller's token. The scheduler transformer is composed
        // before subscribe so it applies to the whole chain. The value returned by subscribe goes
        // straight to requestObservable, and this class keeps no other reference to the running
        // request.
        requestObservable(apiService.getConfirmInfo(token)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CertificationInfoBean>() {

            @Override
            protected void onNoNetwork() {
                // Keeps ResultSubscriber's own no-network handling; dropping this call would skip
                // whatever the base class does for that case.
                super.onNoNetwork();
                // In the shown code, onComplete is called only on this no-network path; success
                // and failure paths never call it. A caller that waits on onComplete alone will
                // therefore hear nothing after a normal reply.
                callback.onComplete();
            }

            @Override
            public void onSuccess(CertificationInfoBean personInfo) {
                // The reply arrives already typed as CertificationInfoBean through the
                // subscriber's generic parameter and is passed on as is, with no checks or copying
                // here.
                callback.onSuccess(personInfo);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Only the message string reaches the callback; no exception object or status code
                // is forwarded from this method.
                callback.onError(errorMessage);
            }


        }));

    }

    /**
     * 获取个人信息
     * @param token
     * @param callback
     */
    public void getPersonInfo(String token,
                              final ResultCallback<PersonInfor> callback){

        // Same pipeline as getCertificationInfo, but it calls getPersonInfo and yields a
        // PersonInfor bean.
        requestObservable(apiService.getPersonInfo(token)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<PersonInfor>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // Because no network is reported as onComplete and not as onError, a caller should
                // treat onComplete without an earlier onSuccess as a load that produced no data.
                callback.onComplete();
            }

            @Override
            public void onSuccess(PersonInfor personInfo) {
                callback.onSuccess(personInfo);
            }

            @Override
            public void onFailure(String errorMessage) {
                // errorMessage is forwarded exactly as received, null included; no default text is
                // substituted here.
                callback.onError(errorMessage);
            }


        }));

    }

    /**
     * Sends map to editUser together with the caller's token. No keys are added, removed or
     * checked here, so the caller owns every field name and value in the request.
     */
    public void submitForm(String token, HashMap<String,Object> map,
                              final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.editUser(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // For a write request like this one, onComplete without onSuccess means no reply
                // arrived, so the caller has no confirmation that the change was applied.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * Sends map to the api call updateUserInfo with the caller's token; this is a different
     * request from this class's own updateUserInfo method, which calls logout.
     */
    public void updateForm(String token,HashMap<String,Object> map,
                              final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.updateUserInfo(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * Sends map to editUserConfirm with the caller's token. The reply type is BaseBean, so nothing
     * more specific than BaseBean reaches the callback.
     */
    public void deleteRecord(String token,HashMap<String,Object> map,
                           final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.editUserConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * cmType goes to getConfirmById unchanged, as an int next to the token and not inside a map;
     * no range check happens here, so any value accepted by the compiler is sent.
     */
    public void getIdentificationCompany(String token, int cmType,
                            final ResultCallback<GetIdentificationCompanyBean> callback){
        requestObservable(apiService.getConfirmById(token,cmType)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<GetIdentificationCompanyBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(GetIdentificationCompanyBean getIdentificationCompanyBean) {
                callback.onSuccess(getIdentificationCompanyBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * Sends map to setPayPassword with the caller's token and reports the BaseBean reply.
     */
    public void createRecord(String token, HashMap<String,Object> map,
                              final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.setPayPassword(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * Issues the same setPayPassword request as createRecord, with the same arguments and the same
     * callback handling, so from a caller's view the two methods behave alike.
     */
    public void saveSettings(String token, HashMap<String,Object> map,
                              final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.setPayPassword(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * The logout request (user/jxcUser/logout). Takes no token argument; the token is read from
     * AppSession instead.
     */
    public void updateUserInfo(HashMap<String, Object> map,
                               final ResultCallback<BaseBean> callback) {

        // The token is read from AppSession.getCachedValue() when this line runs, so the value
        // cached in the session at that moment is the one sent; map travels beside it unchanged.
        requestObservable(apiService.logout(AppSession.getCachedValue(), map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void bindBankCard(HashMap<String, String> map,
                              final ResultCallback<BaseBean> callback) {

        // Copies the String-valued map into a new HashMap<String, Object> because
        // verifyPayPasswordForUser takes Object values; the copy is taken before the request
        // starts, so later edits to the caller's map do not reach it. The token comes from
        // AppSession.getCachedValue() at call time, as in updateUserInfo.
        requestObservable(apiService.verifyPayPasswordForUser(AppSession.getCachedValue(), new HashMap<String, Object>(map) )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * 获取会员信息和钱包
     * @param token
     * @param map
     * @param callback
     */
    public void getMemberAndWallet(String token, HashMap<String,Object> map,
                              final ResultCallback<MemberAndWalletBean> callback){
        // Calls addMemberAndWallet with token and map, and hands the reply on as a
        // MemberAndWalletBean.
        requestObservable(apiService.addMemberAndWallet(token,map)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MemberAndWalletBean>() {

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
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void cancelAccount(String token,
                             final ResultCallback<BaseBean> callback){
        // Calls sendPaymentMsgCode with only the token; no body map is built or sent.
        requestObservable(apiService.sendPaymentMsgCode(token)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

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
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * 获取银行卡列表
     * @param token
     * @param map
     * @param callback
     */
    public void getBankCardList(String token, HashMap<String,Object> map,
                              final ResultCallback<BankCardListBean> callback){
        // map goes to queryBankCardList as given, so the caller supplies any query keys; the reply
        // is typed as BankCardListBean.
        requestObservable(apiService.queryBankCardList(token,map)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BankCardListBean>() {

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
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void verifyCode(String token, String code,
                              final ResultCallback<BaseBean> callback){
        // code is passed to confirmAddWallet as a separate String next to the token, not wrapped
        // in a map, and is sent exactly as given.
        requestObservable(apiService.confirmAddWallet(token,code)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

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
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * Calls getMemberWalletAccount. getWalletBalance below returns the same
     * MemberWalletAccountBean type from queryPayAccount, so one
     * ResultCallback<MemberWalletAccountBean> implementation can serve both requests.
     */
    public void getWalletAccount(String token,
                          final ResultCallback<MemberWalletAccountBean> callback){
        requestObservable(apiService.getMemberWalletAccount(token)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MemberWalletAccountBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MemberWalletAccountBean accountBean) {
                callback.onSuccess(accountBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));

    }

    public void getWalletBalance(String token,
                                 final ResultCallback<MemberWalletAccountBean> callback){

        // Same reply type as getWalletAccount, but from queryPayAccount with only the token.
        requestObservable(apiService.queryPayAccount(token)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MemberWalletAccountBean>() {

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
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void updateSetting(String token, HashMap<String,Object> map,
                              final ResultCallback<BaseBean> callback) {
        // Sends map to addUserConfirm with the caller's token.
        requestObservable(apiService.addUserConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * 获取工程项目统计数据
     * @param token
     * @param map
     * @param callback
     */
    public void getProjectStatistics(String token, HashMap<String,Object> map,
                              final ResultCallback<TenantryProjectStatisticsBean> callback){

        // Calls getTenantryProjectStatistics with token and map and types the reply as
        // TenantryProjectStatisticsBean.
        requestObservable(apiService.getTenantryProjectStatistics(token,map)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TenantryProjectStatisticsBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TenantryProjectStatisticsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * 获取企业纳税人识别号
     * @param map
     * @param callback
     */
    public void getTaxpayerIdentifiNum(HashMap<String,Object> map,
                              final ResultCallback<TaxpayerIdentifiNumBean> callback){

        // Unlike most methods here, no token is sent: getCreditCode receives only map, and nothing
        // here reads AppSession.
        requestObservable(apiService.getCreditCode(map)
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TaxpayerIdentifiNumBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TaxpayerIdentifiNumBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    /**
     * 统计分享次数
     * @param token
     */
    public void reportShareStatistics(String token){
        // A fresh map is built on every call, so nothing from an earlier report carries over.
        HashMap<String, Object> map = new HashMap<>();
        // shareType is fixed at 1; callers cannot change it through this method.
        map.put("shareType", 1);
        // There is no callback, so the outcome of this request only reaches the debug log under
        // tag share.
        requestObservable(apiService.addShareRecord(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                // Only the base no-network handling runs; there is no caller to notify.
                super.onNoNetwork();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                // The returned BaseBean is ignored; success is only logged.
                Log.d("share","统计成功");
            }

            @Override
            public void onFailure(String errorMessage) {
                // The error text is logged as given; nothing is retried or reported further.
                Log.d("share",errorMessage);
            }


        }));
    }

    public void submitFeedback(String token, HashMap<String,Object> map,
                               final ResultCallback<BaseBean> callback) {
        // Sends map to verifyPassword with the caller's token and reports the BaseBean reply.
        requestObservable(apiService.verifyPassword(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void submitComplaint(String token, HashMap<String,Object> map,
                               final ResultCallback<BaseBean> callback) {
        // Sends map to verifyChangePhone with the caller's token; it does not also call
        // changePhone.
        requestObservable(apiService.verifyChangePhone(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void submitAppeal(String token, HashMap<String,Object> map,
                                final ResultCallback<BaseBean> callback) {
        // Sends map to changePhone with the caller's token. This is a separate request from the
        // verifyChangePhone call in submitComplaint, and neither method issues the other.
        requestObservable(apiService.changePhone(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void getCodeInfo(HashMap<String,Object> map,
                              final ResultCallback<CodeInfo> callback) {
        // Sends map to sendAliShortMessage with no token, and nothing here reads AppSession; the
        // reply is typed as CodeInfo, not BaseBean.
        requestObservable(apiService.sendAliShortMessage( map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CodeInfo>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CodeInfo permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));

    }

    public void removeItem(String token,HashMap<String,Object> map,
                                final ResultCallback<BaseBean> callback) {

        // Sends the company certification in map (addCompanyConfirm); the reply is read as BaseBean.
        requestObservable(apiService.addCompanyConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // Token and map both come from the caller and reach the api call unchanged;
                // no-network ends in onComplete, as in the other methods.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void cancelOrder(String token,HashMap<String,Object> map,
                       final ResultCallback<BaseBean> callback) {

        // Sends map to addCompanyConfirmRole with the caller's token and reports the BaseBean
        // reply.
        requestObservable(apiService.addCompanyConfirmRole(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void submitPlatformFeedback(String token,HashMap<String,Object> map,
                       final ResultCallback<BaseBean> callback) {

        // 用户反馈信息; the reply is read as BaseBean.
        requestObservable(apiService.insertPlatformFeedback(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // A feedback submission that meets no network ends here with onComplete only, so
                // the caller gets no onError telling it the feedback was not sent.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void submitPersonalConfirm(String token,HashMap<String,Object> map,
                       final ResultCallback<BaseBean> callback) {

        // 提交个人认证信息; the reply is read as BaseBean.
        requestObservable(apiService.submitPersonalConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // As with the other submissions, this is the only path that calls onComplete.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void submitCompanyConfirm(String token,HashMap<String,Object> map,
                       final ResultCallback<BaseBean> callback) {

        // 公司认证; the reply is read as BaseBean.
        requestObservable(apiService.submitCompanyConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // No network gives onComplete here; the company certification submission gets
                // neither onSuccess nor onError from this class on that path.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void updateCompanyConfirm(String token,HashMap<String,Object> map,
                       final ResultCallback<BaseBean> callback) {

        // 修改公司认证信息; the reply is read as BaseBean.
        requestObservable(apiService.updateCompanyConfirm(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // The update request follows the same no-network rule: onComplete only, no error
                // text.
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

}
